package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener, Runnable  {
	private double doAb;
	private double doAm;
	private double doAm1;
	private double doAm2;
	private double doH;
	private double doHp;
	private double doWg;
	private double doWm1;
	private double doWm2;
	private String stPI314;

	private boolean flgBolDb;

	private CellRangeAddress region;
	private String[] stInD;
	private String stSSi;
	private final String[][] stMojBolD;
	private final String stMojBolL[][];

	private int inJorE;
	private boolean flgPM;
	private String stUP2;

	/**
	 * Fills rows inR to inR+8. Labels go in column 31, the written formula in 35 and the unit in
	 * 51 or 55. inJorE must be a valid second index of stMojBolD.
	 */
	public void subExBol(Workbook wb, Sheet sheet1, int inR){
		String stMM2 = "mm" + stUP2;

		subKetugo(sheet1,inR+1,inR+3,42,50,1);
		subKetugo(sheet1,inR+5,inR+5,42,50,1);
		subKetugo(sheet1,inR+7,inR+8,45,54,1);

		subMojiSet(sheet1, inR, 30, 2, stMojBolD[0][inJorE]);

		subMojiSet(sheet1, inR+1, 31, 2, "Am1");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, "Wm1/" + stSSi + "bo");
		subMojiSet(sheet1, inR+1, 41, 0, "=");
		subMojiSet(sheet1, inR+1, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+1, 42, -3, "", doAm1);

		subMojiSet(sheet1, inR+2, 31, 2, "Am2");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, "Wm2/" + stSSi + "ba");
		subMojiSet(sheet1, inR+2, 41, 0, "=");
		subMojiSet(sheet1, inR+2, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+2, 42, -3, "", doAm2);

		String stI,stI1;
		// On a tie the label names Am2. Only the label depends on this comparison; the printed
		// value is always doAm.
		if (doAm1 > doAm2){
			stI = "Am1";
		}else{
			stI = "Am2";
		}
		subMojiSet(sheet1, inR+3, 31, 2, "Am");
		subMojiSet(sheet1, inR+3, 34, 0, "=");
		subMojiSet(sheet1, inR+3, 35, 0, stI);
		subMojiSet(sheet1, inR+3, 41, 0, "=");
		subMojiSet(sheet1, inR+3, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+3, 42, -3, "", doAm);


		subMojiSet(sheet1, inR+4, 30, 2, stMojBolD[1][inJorE]);
		subMojiSet(sheet1, inR+5, 31, 2, "Ab");
		subMojiSet(sheet1, inR+5, 34, 0, "=");
		if (flgBolDb){
			stI1 = "n\uff65\u03c0\uff65db"+stUP2+"/4";
			subMojiSet(sheet1, inR+5, 35, 0, stI1);
		}else{
			stI1 = "n\uff65ab";
			subMojiSet(sheet1, inR+5, 35, 0, stI1);
		}	
		subMojiSet(sheet1, inR+5, 41, 0, "=");
		// The unit cell carries "≧ Am" so that the row reads as the check that Ab is at least Am.
		subMojiSet(sheet1, inR+5, 51, 0, stMM2 + " \u2267 Am" );
		subMoSuSet(sheet1, inR+5, 42, -3, "", doAb);

		// flgPM switches both the label and whether the formula uses Am or Am2. The printed value
		// is doWg in either case.
		if(flgPM){
			stI = "Wg";
			stI1 = "0.5(Am+Ab)\uff65" + stSSi+"ba";
		}else{
			stI = "W";
			stI1 = "0.5(Am2+Ab)\uff65" + stSSi+"ba";
		}
		subMojiSet(sheet1, inR+6, 30, 2, stMojBolD[2][inJorE]);
		subMojiSet(sheet1, inR+7, 31, 2, "Wo");
		subMojiSet(sheet1, inR+7, 34, 0, "=");
		subMojiSet(sheet1, inR+7, 35, 0, "Wm1");
		subMojiSet(sheet1, inR+7, 45, 0, "=");
		subMojiSet(sheet1, inR+7, 55, 0, "N");
		subMoSuSet(sheet1, inR+7, 45, -3, "", doWm1);

		subMojiSet(sheet1, inR+8, 31, 2, stI);
		subMojiSet(sheet1, inR+8, 34, 0, "=");
		subMojiSet(sheet1, inR+8, 35, 0, stI1);
		subMojiSet(sheet1, inR+8, 44, 0, "=");
		subMojiSet(sheet1, inR+8, 55, 0, "N");
		subMoSuSet(sheet1, inR+8, 45, -3, "", doWg);

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		// These are POI border style codes: 2 is medium, 1 is thin and 7 is hair. Each heading row
		// gets a medium or thin line above and a hair line below.
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+4,  inR+4, 30, 57);
		RegionUtil.setBorderTop(1, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+6,  inR+6, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		// The left border starts at row 2 rather than inR, so it also runs down through every row
		// above this block.
		region=new CellRangeAddress(  2,  inR+8, 30, 57);
		RegionUtil.setBorderLeft(2, region, sheet1, wb);
	}

	/**
	 * Fills rows inR to inR+9. stInD entries 51, 52, 64 and 65 must parse as numbers, or
	 * Double.parseDouble throws.
	 */
	public void subExKaju(Workbook wb, Sheet sheet1, int inR){
		String stGG,stGm;
		String stI,stI1;
		String stPI = "\u03c0";


		subKetugo(sheet1,inR+1,inR+6,45,54,1);
		subKetugo(sheet1,inR+8,inR+9,45,54,1);


		subMojiSet(sheet1, inR, 30, 2, stMojBolL[0][inJorE]);
		// formulas are written with 3.14 instead of the pi sign when stPI314 is not the pi sign
		if (flgPM){
			stGG = stPI + "\uff65G" + stUP2 + "\uff65P/4";
			stGm = "2" + stPI + "\uff65b\uff65G\uff65m\uff65P";
			// stPI314 must not be null. When it is not the pi sign, 3.14 is written instead, and
			// pi/4 becomes 0.785 (3.14 / 4 = 0.785).
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65P";
				stGm="2b\uff653.14G\uff65m\uff65P";
				// stPI is replaced here so that later rows built from it also show 3.14; this must
				// happen before those strings are assembled.
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}else{//if (flgPM)
			stGG=stPI + "\uff65G" + stUP2 + "\uff65Pe/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65Pe";
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65Pe";
				stGm="2b\uff653.14G\uff65m\uff65Pe";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}//if (flgPM)

		subMojiSet(sheet1, inR+1, 31, 2, "H");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, stGG);
		subMojiSet(sheet1, inR+1, 44, 0, "=");
		subMojiSet(sheet1, inR+1, 55, 0, "N");
		subMoSuSet(sheet1, inR+1, 45, -3, "", doH);

		subMojiSet(sheet1, inR+2, 31, 2, "Hp");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, stGm);
		subMojiSet(sheet1, inR+2, 44, 0, "=");
		subMojiSet(sheet1, inR+2, 55, 0, "N");
		subMoSuSet(sheet1, inR+2, 45, -3, "", doHp);

		subMojiSet(sheet1, inR+3, 35, 2, "H+Hp");
		subMojiSet(sheet1, inR+3, 44, 0, "=");
		subMojiSet(sheet1, inR+3, 55, 0, "N");
		subMoSuSet(sheet1, inR+3, 45, -3, "", Double.parseDouble(stInD[64]));

		stI1 = stPI + "\uff65b\uff65G\uff65y";
		subMojiSet(sheet1, inR+4, 35, 2, stI1);
		subMojiSet(sheet1, inR+4, 44, 0, "=");
		subMojiSet(sheet1, inR+4, 55, 0, "N");
		subMoSuSet(sheet1, inR+4, 45, -3, "", Double.parseDouble(stInD[65]));

		// A tie picks H+Hp. The label names whichever of H+Hp and Wm1p is not smaller, while the
		// value printed is always doWm1.
		if (Double.parseDouble(stInD[64]) >= Double.parseDouble(stInD[51])){
			stI = "H+Hp";
		}else{
			stI = "Wm1p";
		}
		subMojiSet(sheet1, inR+5, 31, 2, "Wm1");
		subMojiSet(sheet1, inR+5, 34, 0, "=");
		subMojiSet(sheet1, inR+5, 35, 0, stI);
		subMojiSet(sheet1, inR+5, 44, 0, "=");
		subMojiSet(sheet1, inR+5, 55, 0, "N");
		subMoSuSet(sheet1, inR+5, 45, -3, "", doWm1);

		// Same rule for Wm2: a tie picks the pi·b·G·y expression.
		if (Double.parseDouble(stInD[65]) >= Double.parseDouble(stInD[52])){
			stI1 = stPI + "\uff65b\uff65G\uff65y";
		}else{
			stI1 = "Wm2p";
		}
		subMojiSet(sheet1, inR+6, 31, 2, "Wm2");
		subMojiSet(sheet1, inR+6, 34, 0, "=");
		subMojiSet(sheet1, inR+6, 35, 0, stI1);
		subMojiSet(sheet1, inR+6, 44, 0, "=");
		subMojiSet(sheet1, inR+6, 55, 0, "N");
		subMoSuSet(sheet1, inR+6, 45, -3, "", doWm2);

		subMojiSet(sheet1, inR+7, 30, 2, stMojBolL[1][inJorE]);
		subMojiSet(sheet1, inR+8, 31, 2, stMojBolL[2][inJorE]);
		subMojiSet(sheet1, inR+8, 40, 0, "Wm1p");
		subMojiSet(sheet1, inR+8, 44, 0, "=");
		subMojiSet(sheet1, inR+8, 55, 0, "N");
		subMoSuSet(sheet1, inR+8, 45, -3, "", Double.parseDouble(stInD[51]));

		subMojiSet(sheet1, inR+9, 31, 2, stMojBolL[3][inJorE]);
		subMojiSet(sheet1, inR+9, 40, 0, "Wm2p");
		subMojiSet(sheet1, inR+9, 44, 0, "=");
		subMojiSet(sheet1, inR+9, 55, 0, "N");
		subMoSuSet(sheet1, inR+9, 45, -3, "", Double.parseDouble(stInD[52]));

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+7,  inR+7, 30, 57);
		RegionUtil.setBorderTop(1, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
	}

	/**
	 * Shorter form of subExKaju over rows inR to inR+4. Wm1 is always labelled H+Hp and Wm2 always
	 * shows the pi·b·G·y expression, with no comparison against Wm1p or Wm2p.
	 */
	public void subExKaju1(Workbook wb, Sheet sheet1, int inR){
		String stGG,stGm;
		String stI;
		String stPI = "\u03c0";

		subKetugo(sheet1,inR+1,inR+4,45,54,1);

		// formulas are written with 3.14 instead of the pi sign when stPI314 is not the pi sign
		if (flgPM){
			stGG=stPI + "\uff65G" + stUP2 + "\uff65P/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65P";
			// Same 3.14 substitution as in subExKaju; it must run before stI is built from stPI.
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65P";
				stGm="2b\uff653.14G\uff65m\uff65P";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}else{//if (flgPM)
			stGG=stPI + "\uff65G" + stUP2 + "\uff65Pe/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65Pe";
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65Pe";
				stGm="2b\uff653.14G\uff65m\uff65Pe";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}//if (flgPM)

		subMojiSet(sheet1, inR, 30, 2, stMojBolL[0][inJorE]);
		subMojiSet(sheet1, inR+1, 31, 2, "H");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, stGG);
		subMojiSet(sheet1, inR+1, 44, 0, "=");
		subMojiSet(sheet1, inR+1, 55, 0, "N");
		subMoSuSet(sheet1, inR+1, 45, -3, "", doH);

		subMojiSet(sheet1, inR+2, 31, 2, "Hp");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, stGm);
		subMojiSet(sheet1, inR+2, 44, 0, "=");
		subMojiSet(sheet1, inR+2, 55, 0, "N");
		subMoSuSet(sheet1, inR+2, 45, -3, "", doHp);

		subMojiSet(sheet1, inR+3, 31, 2, "Wm1");
		subMojiSet(sheet1, inR+3, 34, 0, "=");
		subMojiSet(sheet1, inR+3, 35, 0, "H+Hp");
		subMojiSet(sheet1, inR+3, 44, 0, "=");
		subMojiSet(sheet1, inR+3, 55, 0, "N");
		subMoSuSet(sheet1, inR+3, 45, -3, "", doWm1);

		stI = stPI + "\uff65b\uff65G\uff65y";
		subMojiSet(sheet1, inR+4, 31, 2, "Wm2");
		subMojiSet(sheet1, inR+4, 34, 0, "=");
		subMojiSet(sheet1, inR+4, 35, 0, stI);
		subMojiSet(sheet1, inR+4, 44, 0, "=");
		subMojiSet(sheet1, inR+4, 55, 0, "N");
		subMoSuSet(sheet1, inR+4, 45, -3, "", doWm2);

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
	}

}
