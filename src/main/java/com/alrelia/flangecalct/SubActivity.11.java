package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * Activity that also writes the calculation report into an Apache POI sheet. Output rows are
 * either counted from a start row iR or fixed (rows 30 to 32 and 64).
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SubActivity extends Activity implements View.OnClickListener, Runnable {

	private double doBolJP;   //ボルトピッチ
	private double doBolMaxP; //最大ボルトピッチ
	private double doDL0;
	private double doDL1;
	private double doFlT;   //フランジの厚さ
	private double doGasMN;
	private int inFTy;
	private int inJorE;
	private int inLasR;
	private String stCAl;
	private String stDorM;
	private String stPI314;
	private String stSSi;
	private String stUP2;
	private double[] doStr;
	private String[] stInD;
	private boolean flgPM;   //true:P, false:Pe
	private boolean flgSiYN;
	private CellRangeAddress region;
	private double doND;
	private boolean flNote1;
	private boolean flNote2;

	//文字配列 (Excel出力用)
	private final String[][] stMojStr;
	/**
	 * Both tables are indexed [entry][inJorE], so inJorE must be a valid column for every entry
	 * used.
	 */
	private final String[][] stMojNote;

	/**
	 * Rows from iR: iR heading, iR+1 thickness, iR+2 and iR+7 titles, iR+4..iR+5 and iR+9..iR+10
	 * two-row formulas. With iR = 40, the second formula fills rows 49 and 50.
	 */
	public void subExSOStr(Workbook book,Sheet sheet,final int iR){
		subKetugo(sheet,iR,iR,30,57,0);
		subKetugo(sheet,iR + 1,iR + 1,35,39,0);
		subKetugo(sheet,iR + 2,iR + 2,30,57,0);
		subKetugo(sheet,iR + 4,iR + 5,31,33,0);
		subKetugo(sheet,iR + 4,iR + 5,40,41,0);
		subKetugo(sheet,iR + 4,iR + 5,42,46,0);
		subKetugo(sheet,iR + 4,iR + 5,47,51,0);
		subKetugo(sheet,iR + 4,iR + 5,52,57,0);
		subKetugo(sheet,iR + 4,iR + 5,35,39,1);
		subKetugo(sheet,iR + 7,iR + 7,30,57,0);
		subKetugo(sheet,iR + 9,iR + 10,31,33,0);
		subKetugo(sheet,iR + 9,iR + 10,40,41,0);
		subKetugo(sheet,iR + 9,iR + 10,42,46,0);
		subKetugo(sheet,iR + 9,iR + 10,47,51,0);
		subKetugo(sheet,iR + 9,iR + 10,52,57,0);
		subKetugo(sheet,iR + 9,iR + 10,35,39,1);

		//名称
		subMoSuSet(sheet,iR,30, 2, stMojStr[0][inJorE],0.0);

		subMojiSet(sheet,iR + 1,31, 2, "t =");
		subMojiSet(sheet,iR + 1, 41, 0,"mm");
		subMoSuSet(sheet,iR + 1, 35, -42,"",doFlT);
		subMoSuSet(sheet,iR + 2,30, 2, stMojStr[1][inJorE] + " (" + getString(R.string.nmm2) + ")",0.0);

		//シグマ
		String stT = stSSi + "\u0442 =";
		String stI = "Y\uff65Mo";
		String stI1 = "t" + stUP2 + " \uff65B";

		subMoSuSet(sheet,iR + 4,31, 4, stT,0.0);
		subMoSuSet(sheet,iR + 4, 35, 2, stI,0.0);
		subMoSuSet(sheet,iR + 5, 35, 2, stI1,0.0);
		subMoSuSet(sheet,iR + 4, 40, 4, "=",0.0);
		// doStr needs at least 8 entries, because index 7 is read for the second formula.
		subMoSuSet(sheet,iR + 4, 42, -122,"",doStr[2]);
		subMoSuSet(sheet,iR + 4, 47, 4,"\u2266 " + stSSi + "fo =",0.0);
		// stInD[6] must be numeric text: parseDouble throws NumberFormatException otherwise, or
		// NullPointerException on null.
		final double doWiS = Double.parseDouble(stInD[6]);
		subMoSuSet(sheet,iR + 4, 52, -142,"",doWiS);

		subMoSuSet(sheet,iR + 7,30, 2, stMojStr[2][inJorE] + " (" + getString(R.string.nmm2) + ")",0.0);

		stI = "Y\uff65Mg";
		subMoSuSet(sheet,iR + 9,31, 4, stT,0.0);
		subMoSuSet(sheet,iR + 9, 35, 2, stI,0.0);
		subMoSuSet(sheet,iR + 10, 35, 2, stI1,0.0);
		subMoSuSet(sheet,iR + 9, 40, 4, "=",0.0);
		subMoSuSet(sheet,iR + 9, 42, -122,"",doStr[7]);
		subMoSuSet(sheet,iR + 9, 47, 4,"\u2266 " + stSSi + "fa =",0.0);
		// The same parse rule applies to stInD[7].
		final double doWiA = Double.parseDouble(stInD[7]);
		subMoSuSet(sheet,iR + 9, 52, -142,"",doWiA);

		//罫線 (1:細線, 2:中線, 7:極細線)
		region = new CellRangeAddress(iR,iR,2,57);
		RegionUtil.setBorderTop(2,region,sheet,book);
		region = new CellRangeAddress(iR + 1,iR + 1,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		region = new CellRangeAddress(iR + 2,iR + 2,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(7,region,sheet,book);
		region = new CellRangeAddress(iR + 7,iR + 7,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(7,region,sheet,book);
		region = new CellRangeAddress(iR + 5,iR + 9,35,39);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(1,region,sheet,book);
		// The left border always ends at row 64, so it depends on the sheet ending there, not on
		// iR.
		region = new CellRangeAddress(iR,64,30,57);
		RegionUtil.setBorderLeft(2,region,sheet,book);
	}

	/**
	 * Writes to fixed rows 30 to 32 whatever the current layout is.
	 */
	public void subSamKaju(final Sheet sheet){
		String stIs;
		String stD = "\u1d05";
		String stG = "\u0262";
		String stT = "\u0442";
		String stI = "H" + stD;
		//呼び圧力の選択の時
		if(flgPM){
			// Any value other than the π symbol gives the numeric form: 0.785 ≈ 3.1416 / 4.
			if(!stPI314.equals("\u03c0")) {
				stIs = stI + "=0.785B" + stUP2 + "\uff65P";
			}else{
				stIs = stI + "=\u03c0\uff65B" + stUP2 + "\uff65P/4";
			}
		}else{
			if(!stPI314.equals("\u03c0")) {
				stIs = stI + "=0.785\uff65B" + stUP2 + "\uff65Pe";
			}else{
				stIs = stI + "=\u03c0\uff65B" + stUP2 + "\uff65Pe/4";
			}
		}
		subMojiSet(sheet,30, 2, 2, stIs);
		// Row 31 is written only when flgPM is true, so the Ht line stays on row 32 in both cases.
		if(flgPM){
			stIs = "H" + stG + "=Wo-H";
			subMojiSet(sheet,31, 2, 2, stIs);
		}
		stIs = "H" + stT + "=H-H" + stD;
		subMojiSet(sheet,32, 2, 2, stIs);
	}

	public void subExNote(final Workbook book, final Sheet sheet, final int iR){
		//注　
		int i=1;
		subKetugo(sheet,iR,iR,30,57,0);
		subMoSuSet(sheet,iR,30, 2,stMojNote[0][inJorE],0.0);
		//注1
		flNote1 = false;
		if(flNote1){
			subKetugo(sheet,iR + i,iR + i + 2,51,54,1);
			subMojiSet(sheet,iR + i,30, 2, stMojNote[1][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B1 = 2Db+6tb/(m+0.5)");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doBolMaxP);
			i++;
			subMojiSet(sheet,iR + i,30, 2, stMojNote[2][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B2 = C\uff65Sin(\u03c0/n)");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doBolJP);
			i++;
			subMojiSet(sheet,iR + i,30, 2, stMojNote[3][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B3");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-10,"",Double.valueOf(stInD[25]));
			i++;
			subMojiSet(sheet,iR + i,50, 2, "B1\u2267B2\u2267B3");
			i++;
			subMojiSet(sheet,iR + i,30, 2, "tb" + stMojNote[10][inJorE]);
			i++;
		}
		//注２
		flNote2 = false;
		if(flNote2){
			subKetugo(sheet,iR + i,iR + i,51,54,0);
			subMojiSet(sheet,iR + i,28, 2, stMojNote[4][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"Nr = Ab\uff65\u03c3a/" + getString(R.string.sub_gasr));
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doGasMN);
			i++;
			subMojiSet(sheet,iR + i,50, 2, "N\u2267Nr");
		}
		String stI;
		if(inFTy == 7) {
			stI = "t\uff0ctn";
		}else{
			stI = "t";
		}
		//注3 (注1，注2の有無によらず iR + 1 行目から)
		i = 1;
		subMojiSet(sheet, iR + i, 30, 2, "A" + stMojNote[5][inJorE]);
		i++;
		// For type 7 the B line is left out and the later lines move up one row.
		if(inFTy != 7) {
			subMojiSet(sheet, iR + i, 30, 2, "B" + stMojNote[6][inJorE]);
			i++;
		}
		subMojiSet(sheet, iR + i, 30, 2, "C" + stMojNote[7][inJorE]);
		i++;
		subMojiSet(sheet, iR + i, 30, 2, stI + stMojNote[8][inJorE]);
		i++;
		subMojiSet(sheet, iR + i, 30, 2, stCAl + "\uff0c" + stCAl + "n" + stMojNote[9][inJorE]);
		i++;
		// Types 0, 1 and 4 fill column 44 from iR+1. Type 1 leaves out entry 14, so entry 15 moves
		// up a row.
		if(inFTy == 0 || inFTy == 1 || inFTy == 4){
			int inJ = iR + 1;
			subMojiSet(sheet, inJ, 44, 2, stMojNote[12][inJorE]);
			inJ++;
			subMojiSet(sheet, inJ, 44, 2, stMojNote[13][inJorE]);
			inJ++;
			if(inFTy != 1) {
				subMojiSet(sheet, inJ, 44, 2, stMojNote[14][inJorE]);
				inJ++;
			}
			subMojiSet(sheet, inJ, 44, 2, stMojNote[15][inJorE]);
		}else if(inFTy == 2 || inFTy == 3 || inFTy == 9){
			subMojiSet(sheet, iR + 1, 44, 2, stMojNote[12][inJorE]);
			subMojiSet(sheet, iR + 2, 44, 2, stMojNote[13][inJorE]);
			subMojiSet(sheet, iR + 3, 44, 2, stMojNote[14][inJorE]);
		}
		else if(inFTy == 5 || inFTy == 6 || inFTy == 8 || inFTy == 10){
			subMojiSet(sheet, iR + i,30, 2, stMojNote[12][inJorE]);
		}else if(flgSiYN && flgPM) {
			subMojiSet(sheet, iR + i,30, 2, stMojNote[16][inJorE]);
			i++;
			subMojiSet(sheet, iR + i,30, 2, stMojNote[17][inJorE]);
			i++;
			subKetugo(sheet,iR + i,iR + i + 1,34,36,1);
			subKetugo(sheet,iR + i,iR + i + 1,41,45,1);
			// doND is written in column 34 on both rows. The first row shows doDL0 and the second
			// shows doDL1.
			subMoSuSet(sheet, iR + i, 34, -20, "", doND);
			subMoSuSet(sheet, iR + i, 41, -20, "", doDL0);
			subMojiSet(sheet,iR + i,31, 2, "ND\u2266");
			i++;
			subMojiSet(sheet,iR + i,37, 0,"\uff1a Y=");
			subMoSuSet(sheet, iR + i, 34, -20, "", doND);
			subMoSuSet(sheet, iR + i, 41, -10, "", doDL1);
			subMojiSet(sheet,iR + i,31, 2, "ND\uff1e");
			subMojiSet(sheet,iR + i,37, 0,"\uff1a Y=");
			subMojiSet(sheet,iR + i,46,0, "ND");
		}
		region = new CellRangeAddress(iR,iR,30,57);
		RegionUtil.setBorderTop(2,region,sheet,book);
		RegionUtil.setBorderBottom(1,region,sheet,book);
		region = new CellRangeAddress(iR,inLasR,30,57);
		RegionUtil.setBorderLeft(2,region,sheet,book);
		// The closing line goes below inLasR only if it still fits at or above row 64.
		if(inLasR < 64){
			subKetugo(sheet,inLasR+1,inLasR+1,2,57,0);
			subMoSuSet(sheet,inLasR+1, 2, 2, stMojNote[11][inJorE],0.0);

			region = new CellRangeAddress(inLasR+1,inLasR+1,2,57);
			RegionUtil.setBorderTop(2,region,sheet,book);
			RegionUtil.setBorderBottom(1,region,sheet,book);
		}
		// stDorM must not be null. The MAW line is written at fixed cell row 64, column 57.
		if(inJorE == 1 && stDorM.equals("MAW")){
			subMoSuSet(sheet, 64, 57, 3, "(MAW\uff1aMaximum Allowable Working)",0.0);
		}
	}
}
