package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import java.math.BigDecimal;
import java.math.RoundingMode;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * Writes the stress check and required thickness sections of the calculation sheet. Every row and
 * column is an offset from the start row inR that the caller passes in.
 */
@SuppressLint("NewApi")
@TargetApi(19) public class SubActivity extends Activity implements View.OnClickListener,Runnable {
	/**
	 * in15S picks the section layout. 31 and 32 draw the local section with two factored values,
	 * and 20 and 21 draw the general one. Only 32 uses 2.5 for the no and na terms.
	 */
	private int inJorE, in15S, inFTy;
	private double do15Sa1, do15Sa2, do15So1, do15So2;
	private double doTr1,doTr2;//計算結果の厚さ
	/**
	 * Must hold at least ten values. Entries 0 to 4 fill rows inR+4 to inR+8, and entries 5 to 9
	 * fill rows inR+11 to inR+15.
	 */
	private double[] doStr;//計算結果　応力強さ
	private double doFlT;//実際のフランジ厚さ
	private String st15Sfa;
	private String st15Sfo;
	private double doLL;
	private final String[][] stMojStr;
	private final String[][] stMojSOTr;
	private String stUP2;
	private String stSSi;//応力強さ
	private String[] stInD;

	private CellRangeAddress region;

	/**
	 * Relative to inR, rows 0 to 8 hold the fo block and rows 9 to 15 hold the fa block.
	 */
	public void subExSChk(Workbook wb, Sheet sheet1, int inR){
		subKetugo(sheet1,inR + 0 , inR + 0  ,30,57,0);
		subKetugo(sheet1,inR + 1 , inR + 1  ,33,37,0);
		subKetugo(sheet1,inR + 1 , inR + 1  ,51,57,0);
		subKetugo(sheet1,inR + 2 , inR + 2  ,30,57,0);
		subKetugo(sheet1,inR + 9 , inR + 9  ,30,57,0);

		subKetugo(sheet1,inR + 4 , inR + 8  ,47,51,1);
		subKetugo(sheet1,inR + 4 , inR + 8  ,53,57,1);

		subKetugo(sheet1,inR + 11 , inR + 15  ,47,51,1);
		subKetugo(sheet1,inR + 11 , inR + 15  ,53,57,1);

		// These merges on rows inR+3 and inR+10 must match the value slots written below: three
		// slots for the local section and two for the general one.
		if(in15S ==31 || in15S ==32){
			subKetugo(sheet1,inR + 3 , inR + 3  ,33,37,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,43,47,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,53,57,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,33,37,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,43,47,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,53,57,0);
		}else{
			subKetugo(sheet1,inR + 3 , inR + 3  ,33,39,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,48,54,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,33,39,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,48,54,0);
		}
		int cellR ;// セルの位置

		 cellR= inR +0;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[0][inJorE] ,0);

		 cellR= inR +1;
		 subMojiSet(sheet1,cellR, 30,2, "t");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 String sT = "L = (t\uff65e+1)/T+t" + getString(R.string.up3) + "/d";
		 subMojiSet(sheet1,cellR, 38,0, "mm");
		 subMojiSet(sheet1,cellR, 41,0, sT);
		 subMojiSet(sheet1,cellR, 50,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",doFlT);
		 subMoSuSet(sheet1,cellR,51,-62,"",doLL);

		 cellR= inR +2;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[1][inJorE]+" ("+ getString(R.string.nmm2) +")",0);
		 cellR= inR +3;
		if(in15S ==31 || in15S ==32){//局部断面の計算
			String stCel0 = stSSi + "fo";
			String stCel1 = "1.5" + stSSi + "fo";
			String stCel2 = "";
			if(in15S == 32){
				stCel2 = "2.5" + stSSi + "no";
			}else{
				stCel2 = "1.5" + stSSi + "no";
			}
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fo");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMojiSet(sheet1,cellR, 38,0, "1.5" + stSSi + "fo");
		 subMojiSet(sheet1,cellR, 42,0, "=");
		 subMojiSet(sheet1,cellR, 48,0, stCel2);
		 subMojiSet(sheet1,cellR, 52,0, "=");
		 // Double.parseDouble throws NumberFormatException on a non-numeric stInD[6] and
		 // NullPointerException on null, which aborts the whole sheet.
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[6]));
		 subMoSuSet(sheet1,cellR,43,-22,"",do15So1);
		 subMoSuSet(sheet1,cellR,53,-22,"",do15So2);
		}else{//一般断面
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fo");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[6]));
		 // For in15S other than 20 or 21, only the plain fo value is written and the second slot
		 // stays empty.
		 if(in15S ==21){
			String stCel1 = "1.5" + stSSi + "fo";
			subMojiSet(sheet1,cellR, 43,0,stCel1);
			 subMojiSet(sheet1,cellR, 47,0, "=");
			 subMoSuSet(sheet1,cellR,48,-22,"",do15So1);
		 }else if (in15S == 20){
			subMojiSet(sheet1,cellR, 43,0, stSSi + "no");
			 subMojiSet(sheet1,cellR, 47,0, "=");
			 subMoSuSet(sheet1,cellR,48,-22,"",do15So1);
		 }
		}
		//応力強さ
		 String stCel1 = stSSi + "\u043d";
		 String stCel2 = stSSi + "\u0280";
		 String stCel3 = stSSi + "\u0442";
		 //断面種別を補正
		 String stCel7 = stSSi + st15Sfo;
		 if(in15S == 32){
			 if(st15Sfo.equals("no")){
				 stCel7 = "2.5" + stCel7;
			 }else{
				 stCel7 = "1.5" + stCel7;
			 }
		 }else if(in15S == 31 || in15S == 21){
			 stCel7 = "1.5" + stCel7;
		 }

		 String stCel4 = "f\uff65Mo/(L\uff65g1"+ stUP2 +"\uff65B)";
		 cellR = inR + 4;
		 subMojiSet(sheet1,cellR, 30,2, stCel1);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[0]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel7 = stSSi + "fo";
		 stCel4 = "(1.33t\uff65e+1)\uff65Mo/(L\uff65t"+ stUP2 +"\uff65B)";
		 cellR = inR + 5;
		 subMojiSet(sheet1,cellR, 30,2, stCel2);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[1]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = "Y\uff65Mo/(t"+ stUP2 +"\uff65B)-Z\uff65"+stCel2;
		 cellR = inR + 6;
		 subMojiSet(sheet1,cellR, 30,2, stCel3);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[2]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel2 + ")/2";
		 cellR = inR + 7;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[3]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel3 + ")/2";
		 cellR = inR + 8;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[4]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);
		 // The ≦ sign sits in column 52, between the merged value cells 47 to 51 and the allowable
		 // cells 53 to 57.
		 for(int z=4; z<9; z++){
			 subMoSuSet(sheet1,inR + z,52,2, "\u2266",0);
		 }

		 cellR = inR + 9;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[2][inJorE] +" ("+ getString(R.string.nmm2) +")",0);

		 cellR = inR + 10;
		 if(in15S ==31 || in15S ==32){//局部断面の計算
			String stCel0 = stSSi + "fo";
			String stCel5 = "1.5" + stSSi + "fa";
			if(in15S == 32){
				// stCel4 holds the row label here and is overwritten by the formula text further
				// down, so nothing carries over from this value.
				stCel4 = "2.5" + stSSi + "na";
			}else{
				stCel4 = "1.5" + stSSi + "na";
			}
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fa");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMojiSet(sheet1,cellR, 38,0, "1.5" + stSSi + "fa");
		 subMojiSet(sheet1,cellR, 42,0, "=");
		 subMojiSet(sheet1,cellR, 48,0, stCel4);
		 subMojiSet(sheet1,cellR, 52,0, "=");
		 // Same parse rule as stInD[6]: a non-numeric or null entry throws.
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[7]));
		 subMoSuSet(sheet1,cellR,43,-22,"",do15Sa1);
		 subMoSuSet(sheet1,cellR,53,-22,"",do15Sa2);
		}else{//一般断面
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fa");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[7]));
		 if(in15S ==21){
			 	stCel4 = "1.5" + stSSi + "fa";
				subMojiSet(sheet1,cellR, 43,0,stCel4);
				subMojiSet(sheet1,cellR, 47,0, "=");
				subMoSuSet(sheet1,cellR,48,-22,"",do15Sa1);
			 }else if (in15S == 20){
				stCel4 = stSSi + "na";
				subMojiSet(sheet1,cellR, 43,0, stCel4);
				 subMojiSet(sheet1,cellR, 47,0, "=");
				 subMoSuSet(sheet1,cellR,48,-22,"",do15Sa1);
			 }
		}
		 //断面種別を補正
		 stCel7 = stSSi + st15Sfa;
		 if(in15S == 32){
			 if(st15Sfa.equals("na")){
				 stCel7 = "2.5" + stCel7;
			 }else{
				 stCel7 = "1.5" + stCel7;
			 }
		 }else if(in15S == 31 || in15S == 21){
			 stCel7 = "1.5" + stCel7;
		 }

		 stCel4 = "f\uff65Mg/(L\uff65g1"+ stUP2 +"\uff65B)";
		 cellR = inR + 11;
		 subMojiSet(sheet1,cellR, 30,2, stCel1);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[5]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel7 = stSSi + "fa";
		 stCel4 = "(1.33t\uff65e+1)\uff65Mg/(L\uff65t"+ stUP2 +"\uff65B)";
		 cellR = inR + 12;
		 subMojiSet(sheet1,cellR, 30,2, stCel2);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[6]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = "Y\uff65Mg/(t"+ stUP2 +"\uff65B)-Z\uff65"+stCel2;
		 cellR = inR + 13;
		 subMojiSet(sheet1,cellR, 30,2, stCel3);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[7]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel2 + ")/2";
		 cellR = inR + 14;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[8]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel3 + ")/2";
		 cellR = inR + 15;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[9]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);
		 for(int z=11; z<=15; z++){
			 subMoSuSet(sheet1,inR + z,52,2, "\u2266",0);
		 }
		 //ボーダー
			//上枠
		 region = new CellRangeAddress(inR, inR, 2,57);
	     // Border codes follow POI: 1 is thin, 2 is medium and 7 is hair. Calls that touch the
	     // same edge overwrite one another, so the later call decides that edge.
	     RegionUtil.setBorderTop(2, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 1, inR + 1, 30,57);
	        RegionUtil.setBorderTop(1, region, sheet1, wb);
	        RegionUtil.setBorderBottom(1, region, sheet1, wb);

		 region = new CellRangeAddress(inR + 1, inR + 1, 30,40);
	        RegionUtil.setBorderRight(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 3 , inR + 3 , 30,57);
	        RegionUtil.setBorderTop(7, region, sheet1, wb);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 9 , inR + 9 , 30,57);
	        RegionUtil.setBorderTop(1, region, sheet1, wb);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 10 , inR + 10 , 30,57);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 15 , inR + 15 , 30,57);
	        RegionUtil.setBorderBottom(2, region, sheet1, wb);
	        // The vertical separators on rows inR+3 and inR+10 follow the merged slots. Flange
	        // types other than 0 and 4 get a single line after column 42, whatever in15S is.
	        if(inFTy == 0 || inFTy == 4){
	    		if(in15S == 31 || in15S == 32){
	    			region = new CellRangeAddress(inR + 3 , inR + 3 , 38,47);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    	        RegionUtil.setBorderRight(7, region, sheet1, wb);
	    			region = new CellRangeAddress(inR + 10 , inR + 10 , 38,47);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    	        RegionUtil.setBorderRight(7, region, sheet1, wb);
	    		}else{
	    		 region = new CellRangeAddress(inR + 3 , inR + 3 , 42,57);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    		 region = new CellRangeAddress(inR + 10 , inR + 10 , 42,57);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    		}
	        }else{
			 region = new CellRangeAddress(inR + 3 , inR + 3 , 30,42);
		        RegionUtil.setBorderRight(7, region, sheet1, wb);
			 region = new CellRangeAddress(inR + 10 , inR + 10 , 30,42);
		        RegionUtil.setBorderRight(7, region, sheet1, wb);
	        }

		//左枠
		region = new CellRangeAddress(inR, 64, 30,57);
        RegionUtil.setBorderLeft(2, region, sheet1, wb);


	}
	/**
	 * Writes tr for Mo on rows inR to inR+5 and tr for Mg on rows inR+7 to inR+12, each compared
	 * with the actual flange thickness doFlT.
	 */
	public void subExSOtr(Workbook wb, Sheet sheet1, int inR){
		subKetugo(sheet1,inR + 0 , inR + 0  ,30,57,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,31,33,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,34,35,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,38,45,1);
		subKetugo(sheet1,inR + 5 , inR + 5  ,34,35,0);
		subKetugo(sheet1,inR + 5 , inR + 5  ,36,42,0);
		subKetugo(sheet1,inR + 5 , inR + 5  ,48,53,0);
		subKetugo(sheet1,inR + 7 , inR + 7  ,30,57,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,31,33,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,34,35,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,38,45,1);
		subKetugo(sheet1,inR + 12 , inR + 12  ,34,35,0);
		subKetugo(sheet1,inR + 12 , inR + 12  ,36,42,0);
		subKetugo(sheet1,inR + 12 , inR + 12  ,48,53,0);
		int cellR ;// セルの位置

		 cellR= inR +0;
		 subMoSuSet(sheet1,cellR,30,2, stMojSOTr[0][inJorE]+stMojSOTr[1][inJorE],0);

		 cellR= inR +2;
		 subMoSuSet(sheet1,cellR,31,4, "tr",0) ;
		 subMoSuSet(sheet1,cellR,34,4, "=",0) ;
		 subMoSuSet(sheet1,cellR,38,2, "Y\u30fbMo",0) ;
		 cellR= inR +3;
		 subMoSuSet(sheet1,cellR,38,2, stSSi + "fo" +"\u30fbB",0) ;

		 cellR= inR +5;
		 subMoSuSet(sheet1,cellR,34,2, "=",0) ;
		 subMojiSet(sheet1,cellR,43,0, "\u2266   t  =");
		 subMojiSet(sheet1,cellR,54,0, "mm");

		 // Building the BigDecimal from the decimal string keeps the printed digits rather than
		 // the binary expansion. CEILING rounds toward positive infinity, so 12.341 shows as 12.35
		 // and the printed tr is never below the computed one. NaN or infinity makes this
		 // constructor throw NumberFormatException.
		 BigDecimal bd = new BigDecimal(String.valueOf(doTr1));
		 subMoSuSet(sheet1,cellR,36,-22,"",bd.setScale(2, RoundingMode.CEILING).doubleValue()) ;
		 subMoSuSet(sheet1,cellR,48,-20,"",doFlT) ;
		 cellR= inR +7;
		 subMoSuSet(sheet1,cellR,30,2, stMojSOTr[0][inJorE]+stMojSOTr[2][inJorE],0);

		 cellR= inR +9;
		 subMoSuSet(sheet1,cellR,31,4, "tr",0) ;
		 subMoSuSet(sheet1,cellR,34,4, "=",0) ;
		 subMoSuSet(sheet1,cellR,38,2, "Y\u30fbMg",0) ;
		 cellR= inR +10;
		 subMoSuSet(sheet1,cellR,38,2, stSSi + "fa" +"\u30fbB",0) ;

		 cellR= inR +12;
		 subMoSuSet(sheet1,cellR,34,2, "=",0) ;
		 subMojiSet(sheet1,cellR,43,0, "\u2266   t  =");
		 subMojiSet(sheet1,cellR,54,0, "mm");

		 bd = new BigDecimal(String.valueOf(doTr2));
		 subMoSuSet(sheet1,cellR,36,-22,"",bd.setScale(2, RoundingMode.CEILING).doubleValue()) ;
		 subMoSuSet(sheet1,cellR,48,-20,"",doFlT) ;

		//罫線
			short c1 = 36;
			short c2 = 45;
			subRute(sheet1,c1, c2, inR +2, inR +3);
			subRute(sheet1,c1, c2, inR +9, inR +10);
			//上枠
			 region = new CellRangeAddress(inR, inR, 2,57);
			 RegionUtil.setBorderTop(2, region, sheet1, wb);
			region = new CellRangeAddress(inR, inR, 30,57);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			region = new CellRangeAddress(inR + 7, inR + 7, 30,57);
		    RegionUtil.setBorderTop(1, region, sheet1, wb);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			// One region draws both fraction bars. setBorderTop marks only the top of row inR+3,
			// under "Y・Mo", and setBorderBottom marks only the bottom of row inR+9, under "Y・Mg".
			region = new CellRangeAddress(inR + 3, inR + 9, 38,45);
		    RegionUtil.setBorderTop(1, region, sheet1, wb);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			//左枠
			region = new CellRangeAddress(inR, 64, 30,57);
		    RegionUtil.setBorderLeft(2, region, sheet1, wb);

	}
}
