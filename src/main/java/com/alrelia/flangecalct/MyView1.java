/*
 * Draws a dimensioned flange cross-section on a black canvas from values read once, in the
 * constructor, out of the spreadsheet FlangeLis.xls in the app's files directory. The constructor
 * fills numeric fields and their display strings, formatting through subMarume, which hands back
 * its result in the shared field stOut. onDraw then lays out lines, arcs and labels on a
 * 720-unit-wide grid whose shape is chosen by inGMTy, flangeType and inGasZa. Most drawing goes
 * through subHVLin, subLin, subEnko, subSunM and subYa; all but subYa add the centring offset XCho
 * to x and, when flangeType is 7, mirror y about flCFDrw. onDraw sets XCho, flCFDrw and flCFDrwM
 * first because the helpers read them from the fields.
 */
package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Lint's DrawAllocation check is silenced because onDraw builds a new Paint on each pass and the
 * helpers allocate RectF and DashPathEffect objects while drawing.
 */
@SuppressLint("DrawAllocation") public class MyView1 extends View {
	// doはdouble、stはStringを意味する

	// 画面幅720を超える分の左右オフセット
	private float XCho;

	// subMarumeの出力
	private String stOut;

	// flangeType == 7 のときの上下反転基準
	private float flCFDrw=0,flCFDrwM=0;

	/**
	 * Prefix text read from row 0, column 1, placed before "n=" or " =" in several labels.
	 */
	private String stCAl;
	// 寸法
	private double doGasG;
	private String stGasG;
	private double doBtoGo;
	private String stBtoGo;
	private double doGitoSh;
	private String stGitoSh;
	private double doFitoSo;
	private String stFitoSo;
	private double doFlaId;
	private String stFlaId;
	private double doFlaG1;
	private String stFlaG1;
	private double doFlaG0;
	private String stFlaG0;
	/**
	 * stSheTc is built from doSheTc minus doSheC, not from doSheTc alone.
	 */
	private double doSheTc;
	private double doSheC;
	private String stSheTc;
	private String stSheC;
	private double doFlaTB;
	private String stFlaTB;
	private double doFlaTG;
	private double doFlaC;
	/**
	 * stFlaTG keeps the full value, while stFlaTGC is doFlaTG minus doFlaC.
	 */
	private String stFlaTG;
	private String stFlaTGC;
	private double doFlaR;
	private String stFlaR;
	private double doFlaE;
	private String stFlaE;
    /**
     * doCFc is subtracted from doCFT, doFlaTB and doFlaTG to give stCFT, stCFTB and stCFTG; stCFTi
     * keeps doCFT whole.
     */
    private double doCFT;
    private double doCFc;
	
	/**
	 * Read from a boolean cell; true moves the G dimension line to x 391 instead of 395.
	 */
	private boolean flGasBRu;
	
	/**
	 * Cell value truncated to int; the bracketed stFFlaNS header text and the stFFlaBCD label are
	 * drawn only when this is 0.
	 */
	private int inChorKe;

private double doBHtoGo;
private double doFlHmd;
private double doFlHsd;

private String stND;


private String stBHtoGo;
private String stFlHmd;
private String stFlHsd;
	/**
	 * stHabH is doFlaG1 minus doFlaG0, drawn as the h1 label for flangeType 0 and 4.
	 */
	private String stCFTi,stCFT,stCFc,stHabH,stCFTB,stCFTG;
	/**
	 * Parsed from text cells of row 2. inGMTy picks the starting y values and the body outline,
	 * flangeType the flange profile and, for 7, the mirrored layout.
	 */
	private int inGMTy;
	private int flangeType;
	/**
	 * Compared with the literal "false"; only on an exact match is stYID forced to "0".
	 */
	private String stTawamiYN;
	/**
	 * Values 3, 4 and 5 open a notch between x 383 and 407 and add the w dimension; 3 and 4 also
	 * add the Tg callout.
	 */
	private int inGasZa;
	// 寸法文字列
	private String stBolN, stBolYK;
	private String stFlaA, stFlaBC;
	private String stGasOD, stGasN, stGasW, stGasT;
	private String stFlaH;
	private String stBolOD;
	private String stFlaC;
	private String stFlaHa;
	private String stYID;
	private String stFFlaNS,stFFlaBCD;
	// 六角ボルト H
	private String stBolH;
	
	/**
	 * Reads the workbook during construction, which the (Context, AttributeSet) signature ties to
	 * layout inflation, so the fields are filled before the first onDraw.
	 */
	public MyView1(Context context, AttributeSet attrs) {
		super(context, attrs);

		setFocusable(true);
		/* パラメタファイル読込 */
		try {
			// Opened by fixed name from internal storage; if the file is absent, FileInputStream
			// throws and the catch below leaves every field at its default.
			File outExlF = new File(context.getFilesDir(), "FlangeLis.xls");
        FileInputStream myInput = new FileInputStream(outExlF);
	
			// POIFSFileSystem with HSSFWorkbook reads the binary .xls format; getSheet returns
			// null when no sheet is named EData, and the first getRow call then throws into the
			// catch.
			POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
			Sheet mySheet = myWorkBook.getSheet("EData");

			Row myRow;
			Cell myCell;

			// Row and cell indexes are zero-based, so getRow(0).getCell(1) is the second cell of
			// the first row.
			myRow = mySheet.getRow(0);
			myCell = myRow.getCell(1);
			stCAl = myCell.getStringCellValue();

			// Row 1 holds numbers; a blank cell reads as 0, while a text cell makes
			// getNumericCellValue throw, ending the read there with earlier fields already set.
			myRow = mySheet.getRow(1);
			// 寸法
			myCell = myRow.getCell(9);
			doGasG = myCell.getNumericCellValue();
			// Code 12 means two decimals: subMarume formats with ####.##, so 12.50 gives "12.5"
			// and 12.0 gives "12".
			subMarume(12, doGasG);
			stGasG = stOut;
			myCell = myRow.getCell(11);
			doBtoGo = myCell.getNumericCellValue();
			// Code 19 takes subMarume's default branch: String.valueOf text with a trailing ".0"
			// removed, so 8.0 gives "8" and 8.25 stays "8.25".
			subMarume(19, doBtoGo);
			stBtoGo = stOut;
			myCell = myRow.getCell(12);
			doGitoSh = myCell.getNumericCellValue();
			subMarume(19, doGitoSh);
			stGitoSh = stOut;
			myCell = myRow.getCell(13);
			doFitoSo = myCell.getNumericCellValue();
			subMarume(19, doFitoSo);
			stFitoSo = stOut;
			myCell = myRow.getCell(14);
			doFlaId = myCell.getNumericCellValue();
			subMarume(19, doFlaId);
			stFlaId = stOut;
			myCell = myRow.getCell(15);
			doFlaG1 = myCell.getNumericCellValue();
			subMarume(19, doFlaG1);
			stFlaG1 = stOut;
			myCell = myRow.getCell(16);
			doFlaG0 = myCell.getNumericCellValue();
			subMarume(19, doFlaG0);
			stFlaG0 = stOut;
			myCell = myRow.getCell(17);
			doSheTc = myCell.getNumericCellValue();
			myCell = myRow.getCell(18);
			doSheC = myCell.getNumericCellValue();
			// Two strings come from one pair of cells; each subMarume call is followed at once by
			// copying stOut, since the next call overwrites it.
			subMarume(19, doSheTc - doSheC); 
			stSheTc = stOut;
			subMarume(19, doSheC); 
			stSheC = stOut;
			myCell = myRow.getCell(21);
			doFlaTB = myCell.getNumericCellValue();
			subMarume(19, doFlaTB);
			stFlaTB = stOut;
			myCell = myRow.getCell(22);
			
			doFlaTG = myCell.getNumericCellValue();
			myCell = myRow.getCell(23);
			doFlaC = myCell.getNumericCellValue();
			// The full value and the value less doFlaC are formatted in turn from the same two
			// cells.
			subMarume(19, doFlaTG); 
			stFlaTG = stOut;
			subMarume(19, doFlaTG-doFlaC); 
			stFlaTGC = stOut;
		
			myCell = myRow.getCell(24);
			doFlaR = myCell.getNumericCellValue();
			subMarume(19, doFlaR);
			stFlaR = stOut;
			myCell = myRow.getCell(25);
			doFlaE = myCell.getNumericCellValue();
			subMarume(19, doFlaE);
			stFlaE = stOut;
			myCell = myRow.getCell(26);
			doCFT = myCell.getNumericCellValue();
			myCell = myRow.getCell(27);
			doCFc = myCell.getNumericCellValue();
			myCell = myRow.getCell(28);
			// getBooleanCellValue needs a boolean cell; a text TRUE or FALSE makes POI throw,
			// which skips every later field.
			flGasBRu = myCell.getBooleanCellValue();
			myCell = myRow.getCell(30);
			// The cast truncates toward zero, so a cell holding 0.9 reads as 0.
			inChorKe = (int) myCell.getNumericCellValue();
			myCell = myRow.getCell(31);
			doBHtoGo =myCell.getNumericCellValue();
			myCell = myRow.getCell(32);
			doFlHmd =myCell.getNumericCellValue();
			myCell = myRow.getCell(33);
			doFlHsd =myCell.getNumericCellValue();
			
			myCell = myRow.getCell(34);
			stND =myCell.getStringCellValue();
			// These three strings are formatted only after the text cell in column 34 is read, so
			// a failure there leaves them null.
			subMarume(19,doBHtoGo); 
			stBHtoGo = stOut;
			subMarume(19,doFlHmd); 
			stFlHmd = stOut;
			subMarume(19,doFlHsd); 
			stFlHsd = stOut;
			
			// stCFTi, stCFT and stCFc are shown as the ti, t and corrosion-style labels in the
			// mirrored flangeType 7 drawing.
			subMarume(19,doCFT); 
			stCFTi = stOut;
			subMarume(19,doCFT-doCFc); 
			stCFT = stOut;
			subMarume(19,doCFc); 
			stCFc= stOut;
			// Example: doFlaG1 12 and doFlaG0 9 give stHabH "3".
			subMarume(19,doFlaG1-doFlaG0); 
			stHabH= stOut;
			subMarume(19,doFlaTB-doCFc); 
			stCFTB= stOut;
			subMarume(19,doFlaTG-doCFc); 
			stCFTG= stOut;

			// Row 2 stores codes and preformatted text as strings; Integer.parseInt throws
			// NumberFormatException for text such as "1.0" or an empty cell, ending the read
			// there.
			myRow = mySheet.getRow(2);

			myCell = myRow.getCell(9);
			inGMTy = Integer.parseInt(myCell.getStringCellValue());
			// For inGMTy 0 the tb label shows the same text as tg, replacing the value formatted
			// from cell 21.
			if(inGMTy==0) {
				stFlaTB=stFlaTG;
			}
			myCell = myRow.getCell(10);
			flangeType = Integer.parseInt(myCell.getStringCellValue());
			myCell = myRow.getCell(11);
			stTawamiYN = myCell.getStringCellValue();
			myCell = myRow.getCell(33);
			inGasZa = Integer.parseInt(myCell.getStringCellValue());

			// 寸法の文字列抽出
			myCell = myRow.getCell(27);
			// From here on the cells are already text and are shown as read, without passing
			// through subMarume.
			stBolN = myCell.getStringCellValue();
			myCell = myRow.getCell(23);
			stBolYK = myCell.getStringCellValue();
			// フランジA文字列
			myCell = myRow.getCell(38);
			stFlaA = myCell.getStringCellValue();
			// フランジC文字列
			myCell = myRow.getCell(39);
			stFlaBC = myCell.getStringCellValue();
			// ガス外径文字列
			myCell = myRow.getCell(37);
			stGasOD = myCell.getStringCellValue();
			myCell = myRow.getCell(34);
			stGasN = myCell.getStringCellValue();
			myCell = myRow.getCell(35);
			stGasW = myCell.getStringCellValue();
			myCell = myRow.getCell(36);
			stGasT = myCell.getStringCellValue();
			// フランジh
			myCell = myRow.getCell(41);
			stFlaH = myCell.getStringCellValue();
			// ボルトOD
			myCell = myRow.getCell(25);
			stBolOD = myCell.getStringCellValue();
			// フランジc
			myCell = myRow.getCell(48);
			stFlaC = myCell.getStringCellValue();
			// フランジh1
			myCell = myRow.getCell(50);
			stFlaHa = myCell.getStringCellValue();

			myCell = myRow.getCell(70);
			stYID = myCell.getStringCellValue();
			// Any text other than exactly "false", including "FALSE", keeps the value read from
			// column 70.
			if(stTawamiYN.equals("false")) {
				stYID ="0";
			}
			
			myCell = myRow.getCell(75);
			stFFlaNS = myCell.getStringCellValue();
			myCell = myRow.getCell(76);
			stFFlaBCD = myCell.getStringCellValue();
			myCell = myRow.getCell(78);
			stBolH = myCell.getStringCellValue(); // 六角ボルト H
		
			myWorkBook.close();
			myInput.close();
		} catch (Exception e) {
			// Any Exception from opening, parsing or formatting lands here; the view is still
			// built, and fields not reached keep their null or zero defaults when onDraw runs.
			e.printStackTrace();
			Log.w("tly2: ", "stView: 読込エラー");
		}

	}

	/**
	 * Repaints the whole drawing from the fields on every pass; nothing here changes the dimension
	 * fields, only XCho and the mirror values.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 背景を黒に
		canvas.drawColor(Color.BLACK);

		// One Paint is shared by every helper during this pass; helpers change its color, style,
		// stroke width, path effect and text settings without restoring them, so such settings
		// carry over from one call to the next.
		Paint paint = new Paint();

		// アンチエイリアス
		paint.setAntiAlias(true);

		// 初期線色
		paint.setColor(Color.RED);

		// Example: a 1080-wide view gives XCho (1080 - 720) / 2 = 180; a view 720 or narrower
		// gives 0 and the layout starts at the left edge, with content past the view's width not
		// shown.
		XCho = this.getWidth();
		if(XCho<=720) {
			 XCho =0;
		}else {
			XCho = (XCho-720)/2;
		}

		// Stays 0 unless a flangeType branch below sets it; it is the right end of the c2
		// dimension in the non-mirrored layouts.
		float XGasIDS = 0;
		float YODTop = 0;
		float YGTop = 0;
		float YSTop = 0;
		float YFlaDN = 0;
		float YNavU = 0, YNavD = 0;

	// Mirror line and text nudge for flangeType 7, assigned here before any helper reads them.
	flCFDrw=630;
	flCFDrwM=6;

	float XGasC;
	if(flGasBRu) XGasC = 391; else XGasC = 395;

	float XGasOD = 370;
	float XGasID = 420;
	float YGasOD = 390;
	// Y軸の開始位置
	switch (inGMTy) {
	case 0: // ノズル 本体 鏡板
		YODTop = 420;
		YGTop = 420;
		YSTop = 420;
		YNavU = 417;
		YNavD = 420;
		break;
	case 1: // 馬乗り
		YODTop = 440;
		YGTop = 420;
		YSTop = 420;
		YNavU = 417;
		YNavD = 420;
		break;
	case 2: // 管
		YODTop = 420;
		YGTop = 440;
		YSTop = 440;
		YNavU = 437;
		YNavD = 440;
		break;
	case 3: // 鏡板馬乗り3:補強板
		YODTop = 440;
		YGTop = 420;
		YSTop = 440;
		YNavU = 417;
		YNavD = 420;
		break;
	case 4: // 馬乗り4:補強板
		YODTop = 420;
		YGTop = 440;
		YSTop = 420;
		YNavU = 437;
		YNavD = 440;
		break;
	case 5: // ナベ
		YODTop = 440;
		XGasC = 405;
		XGasOD = 385;
		YGTop = 445;
		YSTop = 420;
		YGasOD = 365;
		XGasID = 425;
		// For inGMTy 5 YODTop depends on the thickness pair: equal gives 445, doFlaTG larger gives
		// 460, and doFlaTG smaller keeps 440; the outline switch further down repeats the same
		// three-way choice.
		if(doFlaTG-doFlaTB==0) {
			 YODTop = 445; 
		}else if(doFlaTG > doFlaTB){
			YODTop = 460;
		}
		break;
	case 6: // 内垂れナベ
		YODTop = 440;
		YGTop = 420;
		YSTop = 400;
		YNavU = 417;
		YNavD = 420;
		break;
	default:
		break;
	}
	float X1, X2;
	float Y1, Y2, Y3, Y4, Y5, Y21;
	float X3, X4, X5, X6, X11, X21, X22;
	float Y11, Y12, Y22, Y23, Y31;

	// =============================================================================
	// フランジ以外
	// =============================================================================
	Y1 = 565;
	// Splits the vertical C line at x 315 into three runs with two 10-unit gaps; with YODTop 420,
	// Y2 is 470, so the runs cover 130-470, 480-490 and 500-565.
	Y2 = (550 + YODTop) / 2 - 15;
	Y3 = Y2 + 10;
	Y4 = Y3 + 10;
	Y5 = Y4 + 10;

	// フランジ 寸法A
	subSunM(canvas, paint, 1, 520, 77, 0, 0, "A =" + stFlaA);
	// subHVLin takes (type, x, second value, y): horizontal types draw from x to the second value
	// at y, vertical types draw at x from the second value down to y.
	subHVLin(canvas, paint, 1, 250, 700, 80); // 上部矢線
	subHVLin(canvas, paint, 5, 250, 70, YODTop); // 上部縦矢線
	// フランジ 寸法C
	subSunM(canvas, paint, 1, 520, 137, 0, 0, "C =" + stFlaBC);
	subHVLin(canvas, paint, 1, 315, 700, 140);
	subHVLin(canvas, paint, 5, 315, 130, Y2);
	subHVLin(canvas, paint, 5, 315, Y3, Y4);
	subHVLin(canvas, paint, 5, 315, Y5, Y1);

	// GAS外径
	subSunM(canvas, paint, 1, 520, 197, 0, 0, "Dg=" + stGasOD);
	subHVLin(canvas, paint, 1, XGasOD, 700, 200);
	subHVLin(canvas, paint, 5, XGasOD, 190, YGasOD);
	if (flangeType == 7) {
		subSunM(canvas, paint, 1, 520, 257, 0, 0, "G,d=" + stGasG);
	}else {
		subSunM(canvas, paint, 1, 520, 257, 0, 0, "G =" + stGasG);
	}
	subHVLin(canvas, paint, 1, XGasC, 700, 260);
	subHVLin(canvas, paint, 5, XGasC, 250, YODTop);
	if(inGMTy == 5) {
		subSunM(canvas, paint, 1, XGasID, 317, 0, 0, "w =" + stGasW);
	}else {
		subSunM(canvas, paint, 1, XGasID, 317, 0, 0, "N =" + stGasN);
	}
	subHVLin(canvas, paint, 3, XGasOD, XGasID, 320); // 水平線320
	subHVLin(canvas, paint, 0, XGasID, 510, 320); // 水平線510
	subHVLin(canvas, paint, 5, XGasOD, 310, YGasOD);
	subHVLin(canvas, paint, 5, XGasID, 310, YGasOD);

	// ======================================================================
	// 左図
	// ======================================================================
    double doI1 =  Double.parseDouble(stFlaTG);
    double doI2 =  Double.parseDouble(stFlaTB);
    double doI0 = doI1 -Double.parseDouble( stFlaC)-doI2;
    if(( inGMTy == 1||inGMTy == 3||inGMTy == 6)&&(  doI0 <=0 )) {
    	Y1 = YODTop+8; 
    }else {
    	Y1 = YGTop + 8;
    }
	 Y21 = YGTop-70; 
	 X1=60;
	 X2=360;
	 
	 // The corrosion-style label sits 25 above YGTop for inGMTy 1, 3 and 6, and 25 above YODTop
	 // otherwise.
	 if(inGMTy == 1||inGMTy == 3||inGMTy == 6) {
		 Y3 = YGTop-25;
	 }else{
		 Y3 = YODTop-25;
	 }
	 	    	
	// inGasZa 3, 4 and 5 put Y4 on the notch's upper edge YNavU instead of YGTop, so the t arrows
	// and the leader at x 160 reach the notch.
	if (inGasZa == 3||inGasZa == 4||inGasZa == 5   ) {
		Y4 =YNavU;
	}else {
		Y4 = YGTop;
	}
	// Rotation -90 turns the text to read bottom-to-top about its anchor; the anchor y is the
	// midpoint between 550 and the top edge.
	subSunM(canvas, paint, 0, 77, (550 + YODTop) / 2, -90, 0, ("tb=" + stFlaTB));
	if (flangeType == 7) {
		subSunM(canvas, paint, 0, 167, (550 + Y1) / 2, -90, 0, ("tn=" + stFlaTGC));
		subSunM(canvas, paint, 1, 167, Y3, -90, 0, stCAl + "n=" + stFlaC);
	}else {
		subSunM(canvas, paint, 0, 167, (550 + Y1) / 2, -90, 0, ("t =" + stFlaTGC));
		subSunM(canvas, paint, 1, 167, Y3, -90, 0, stCAl + " =" + stFlaC);
	}
	subHVLin(canvas, paint, 0, 70, 250, YODTop); // フランジtb
	subHVLin(canvas, paint, 0, 70, 250, 550);
	subHVLin(canvas, paint, 0, 160, X2, Y1); 
	subHVLin(canvas, paint, 0, 160, 395, Y4);
	// フランジtb矢線
	subHVLin(canvas, paint, 8, 80, YODTop, 550);
	subHVLin(canvas, paint, 8, 170, Y1, 550);
	subHVLin(canvas, paint, 7, 170, Y21, Y4);
	subHVLin(canvas, paint, 5, 170, Y4, Y1);
	//斜め点線
		for (int i = 0; i <= (int) Math.floor(X1 / 15); i++) {
			X21 = 365 + i * 15;
			X3 = X21 + 10;
			subHVLin(canvas, paint, 0, X21, X3, Y1); 
		}
		
		// Each flangeType branch sets XGasIDS and draws that profile's own labels; flangeType 7
		// instead adds the shell and neck of the mirrored layout, and any value without a branch
		// draws only the shared parts.
		if (flangeType == 0||flangeType == 4) {
			XGasIDS = 510;
			if(flangeType == 0) {//ブラインド
				X1 = 420;
				X3 = 470;
				Y12 = 670;
			}else {
				X1 = 435;
				X3 = 475;
				Y12 = 590;
			}

			// Centre of the R span; e.g. flangeType 0 gives (315 + 420) / 2 = 367.5.
			X22 = (315+X1)/2;
			Y21 = 580;
			
			subSunM(canvas, paint, 1, 520, 677, 0, 0, ("B =" + stFlaId)); // 内径
			subHVLin(canvas, paint, 1, 502, 700, 680); // 水平線
			// フランジ封板r
			subSunM(canvas, paint, 0, X22, 737, 0, 0, ("R =" + stFlaR));
			subHVLin(canvas, paint, 3, 315, X1, 740);
			subHVLin(canvas, paint, 5, 315, 550, 750);
			subHVLin(canvas, paint, 5, X1, 550, 750);
	    	// フランジ e
			subHVLin(canvas, paint, 0, 170, 250, 740);
			subSunM(canvas, paint, 12, 247, 737, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 740);
			subHVLin(canvas, paint, 5, 250, 550, 750);
			// フランジ g1
			subSunM(canvas, paint, 1, 520, 737, 0, 0, ("g1=" + stFlaG1));
			subHVLin(canvas, paint, 3, X1, 502, 740);
			subHVLin(canvas, paint, 0, 502, 630, 740);
			// フランジ go
			subSunM(canvas, paint, 2, X3-10, 797, 0, 0, ("go=" + stFlaG0));
			subSunM(canvas, paint, 1, 520, 797, 0, 0, (stCAl + "n=" + stSheC));
			subHVLin(canvas, paint, 4, 510, X3, 800);
			subHVLin(canvas, paint, 0, 360, 630, 800);
			// subYa is given XCho already added because it draws raw canvas coordinates and
			// applies no offset or mirror itself.
			subYa(canvas, paint, 5, 502 + XCho, 800);
			// フランジh
			subSunM(canvas, paint, 2, 167, Y21, -90, 0, ("h =" + stFlaH));
			subHVLin(canvas, paint, 8, 170, 550, Y12);
			subHVLin(canvas, paint, 0, 160, X3, Y12);
			
		} else if (flangeType == 1) {// 馬乗り
			XGasIDS = 510;
			X21 = 392.5f;
			subSunM(canvas, paint, 1, 520, 677, 0, 0, ("B =" + stFlaId)); // 内径
			subHVLin(canvas, paint, 1, 502, 700, 680); // 水平線
			// フランジ封板r
			subSunM(canvas, paint, 0, X21, 737, 0, 0, ("R =" + stFlaR));
			subHVLin(canvas, paint, 3, 315, 470, 740);
			subHVLin(canvas, paint, 5, 315, 550, 750);
	    	// フランジ e
			subHVLin(canvas, paint, 0, 170, 250, 740);
			subSunM(canvas, paint, 12, 247, 737, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 740);
			subHVLin(canvas, paint, 5, 250, 550, 750);
			// フランジ go(G1)
			subSunM(canvas, paint, 1, 520, 737, 0, 0, ("g1=go=" + stFlaG1));
			subHVLin(canvas, paint, 3, 470, 502, 740);
			subHVLin(canvas, paint, 0, 502, 630, 740);
			// フランジ底板厚さ/鏡板厚さ
			subSunM(canvas, paint, 2, 460, 797, 0, 0, stSheTc);
			subSunM(canvas, paint, 1, 520, 797, 0, 0, (stCAl + "n=" + stSheC));
			subHVLin(canvas, paint, 4, 510, 470, 800);
			subHVLin(canvas, paint, 0, 400, 630, 800);
			subYa(canvas, paint, 5, 502 + XCho, 800);

		} else if (flangeType == 2 || flangeType == 3||flangeType == 9) {
			// flangeType 2 ends the c2 dimension at x 467; 3 and 9 end it at 510.
			if (flangeType == 2) {
				XGasIDS = 467;
			} else {
				XGasIDS = 510;
			}
			X21 = 357.5f;
			Y22 = 580;
			subSunM(canvas, paint, 1, 520, 677, 0, 0,  ("B =" + stFlaId));
			subHVLin(canvas, paint, 1, 467, 700, 680);
			subHVLin(canvas, paint, 5, 467, 600, 750);
			// The go width is dimensioned between x 415 and 467 at y 680, with its text
			// right-aligned at x 390.
			subSunM(canvas, paint, 2, 390, 677, 0, 0,  ("go=" + stFlaG0));//go幅
			subHVLin(canvas, paint, 3, 415, 467, 680);
			subHVLin(canvas, paint, 0, 355, 415, 680);
			subHVLin(canvas, paint, 5, 415, 600, 690);
			//フランジ封板r
			subSunM(canvas, paint, 10, X21, 737, 0, 0, ("R=" + stFlaR));
			subHVLin(canvas, paint, 3, 315, 400, 740);
			subHVLin(canvas, paint, 5, 315, 550, 750);
			// フランジ e
			subHVLin(canvas, paint, 0, 170, 250, 740);
			subSunM(canvas, paint, 12, 247, 737, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 740);
			subHVLin(canvas, paint, 5, 250, 550, 750);
			//フランジ g1
			subSunM(canvas, paint, 1, 520, 737, 0, 0,  ("g1=" + stFlaG1));
			subHVLin(canvas, paint, 3, 400, 467, 740);
			subHVLin(canvas, paint, 5, 400, 550, 750);
			subHVLin(canvas, paint, 0, 467, 630, 740);
			// フランジ底板厚さ/鏡板厚さ
			subSunM(canvas, paint, 2, 465, 797, 0, 0, (stSheTc));
			subSunM(canvas, paint, 1, 520, 797, 0, 0, (stCAl + "n=" + stSheC));// 底板/鏡板
			subHVLin(canvas, paint, 4, 510, 475, 800);
			subHVLin(canvas, paint, 0, 400, 630, 800);
			subYa(canvas, paint, 5, 502 + XCho, 800);
			// フランジh
			subSunM(canvas, paint, 2, 167, Y22, -90, 0, ("h =" + stFlaH));//h
			subHVLin(canvas, paint, 8, 170, 550, 600);
			subHVLin(canvas, paint, 0, 160, 415, 600);
		}else if (flangeType == 5 || flangeType == 6||flangeType == 10) {
			// Same split as above: flangeType 5 ends the c2 dimension at x 467, and 6 and 10 at
			// 510.
			if (flangeType == 5) {
				XGasIDS = 467;
			} else {
				XGasIDS = 510;
			}
			subSunM(canvas, paint, 1, 520, 677, 0, 0, ("B =" + stFlaId));
			subHVLin(canvas, paint, 1, 467, 700, 680);
			subHVLin(canvas, paint, 5, 467, 550, 690);
			subSunM(canvas, paint, 2, 465, 737, 0, 0,  ("go=" + stFlaG0));//go幅
			subSunM(canvas, paint, 1, 520, 737, 0, 0, (stCAl + "n=" + stSheC));// 底板/鏡板
			subHVLin(canvas, paint, 4, 510, 475, 740);
			subHVLin(canvas, paint, 0, 360, 630, 740);
			subYa(canvas, paint, 5, 502 + XCho, 740);
			//フランジ封板r
			subSunM(canvas, paint, 10, 375, 797, 0, 0, ("R=" + stFlaR));
			subHVLin(canvas, paint, 3, 315, 435, 800);
			subHVLin(canvas, paint, 5, 315, 550, 810);
			subHVLin(canvas, paint, 5, 435, 550, 700);
			subHVLin(canvas, paint, 5, 435, 750, 810);
			// フランジ e
			subHVLin(canvas, paint, 0, 170, 250, 800);
			subSunM(canvas, paint, 12, 247, 797, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 800);
			subHVLin(canvas, paint, 5, 250, 550, 810);
			// フランジh1
			subSunM(canvas, paint, 12, 470, 827, 0, 0, ("h1=" + stFlaHa));
			subHVLin(canvas, paint, 3, 435, 475, 800);
		}else if (flangeType == 8) {
			XGasIDS = 510;
			subSunM(canvas, paint, 1, 520, 677, 0, 0, ("B =" + stFlaId));// 内径
			subHVLin(canvas, paint, 1, 502, 700, 680);
			subSunM(canvas, paint, 2, 465, 737, 0, 0, ("go=" + stFlaG0)); 
			subSunM(canvas, paint, 1, 520, 737, 0, 0, (stCAl + "n=" + stSheC));// 底板/鏡板
			subHVLin(canvas, paint, 4, 510, 475, 740);
			subHVLin(canvas, paint, 0, 360, 630, 740);
			subYa(canvas, paint, 5, 502 + XCho, 740);// 矢印

			subSunM(canvas, paint,10, 375, 797, 0, 0,  "R=" + stFlaR);
			subHVLin(canvas, paint, 3, 315, 435, 800);
			subHVLin(canvas, paint, 5, 315, 550, 810);
			subHVLin(canvas, paint, 5, 435, 550, 700);
			subHVLin(canvas, paint, 5, 435, 750, 810);
			subHVLin(canvas, paint, 0, 170, 250, 800);
			subSunM(canvas, paint,12, 247, 797, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 800);
			subHVLin(canvas, paint, 5, 250, 550, 810);
			subSunM(canvas, paint,12, 470, 827, 0, 0, ("h1=" + stFlaHa));//h1幅フランジ
			subHVLin(canvas, paint, 3, 435, 475, 800);
		} else if (flangeType == 7) { // 鏡板横
			// The thickness label depends on inGMTy: 5 or 6 use stCFT, 3 or 4 use stCFTB, and any
			// other value uses stCFTG.
			String stTSun;
			 if(inGMTy == 5||inGMTy == 6) {
				 stTSun = stCFT;
			 }else if(inGMTy == 3||inGMTy == 4) {
				 stTSun = stCFTB;
			 }else {
				 stTSun = stCFTG;
			 }
			// 鏡板線
			subHVLin(canvas, paint, 7, 650, 365, YSTop);
			// 寸法線 t
			subHVLin(canvas, paint, 8, 650, YSTop + 8, 550);
			subHVLin(canvas, paint, 5, 650, YSTop, YSTop + 8);
			Y11 = (550 + YSTop + 8) / 2;
			subSunM(canvas, paint, 0, 647, Y11, -90, 0, ("t =" + stTSun));
			subSunM(canvas, paint, 1, 647, YSTop-10, -90, 0, (stCAl + " =" + stCFc)); // 寸法文字のみ
			// =====================
			// ネック
			// =====================
			Y11 = YSTop + 8;
			// Seven 10-unit dashes stepping left from x 700, since floor(95 / 15) = 6 and i runs 0
			// to 6.
			X11 = 95;
			for (int i = 0; i <= (int) Math.floor(X11 / 15); i++) {
				X21 = 700-i*15;
				X3= X21-10;
				subHVLin(canvas, paint, 0, X21, X3, Y11); 
			}
			subHVLin(canvas, paint, 0, 170, 250, 140);
			subSunM(canvas, paint, 12, 247, 137, 0, 0, ("E=" + stFlaE));
			subHVLin(canvas, paint, 3, 250, 315, 140);
		}

	// The w dimension and Tg callout are skipped for inGMTy 5, which already printed its w label
	// at the top.
	if (inGMTy != 5) {
		X11 = 360;
		if (inGasZa == 3 || inGasZa == 4 || inGasZa == 5) {
			if (flangeType == 7) {
				subSunM(canvas, paint, 1, 425, 497, 0, 0, "w =" + stGasW);
				subHVLin(canvas, paint, 0, X11, 510, 500);
				subHVLin(canvas, paint, 4, 407, 383, 500);
			} else {
				subSunM(canvas, paint, 1, 520, 497, 0, 0, "w =" + stGasW);
				subHVLin(canvas, paint, 0, X11, 630, 500);
				subHVLin(canvas, paint, 4, 407, 383, 500);
			}
			subHVLin(canvas, paint, 5, 407, YNavD, 510);
			subHVLin(canvas, paint, 5, 383, YNavD, 510);
		}
		if (inGasZa == 3 || inGasZa == 4) {
			// Tg callout at x 582.5: two leaders at y 390 and 405, a type 9 pair of arrowheads
			// outside that span pointing in, and a vertical from 370 to 425.
			X11 = 582.5f;
			subSunM(canvas, paint, 1, X11 - 3, 380, -90, 0, "Tg=" + stGasT);
			subHVLin(canvas, paint, 0, 420, X11 + 10, 390);
			subHVLin(canvas, paint, 0, 420, X11 + 10, 405);
			subHVLin(canvas, paint, 9, X11, 405, 390);
			Y12 = 370;
			Y22 = 425;
			subHVLin(canvas, paint, 5, X11, Y12, Y22);
		}
	}
	Y12 = YSTop - 8;
	Y22 = YSTop + 20;
	subHVLin(canvas, paint, 5, 700, Y12, Y22);
	// Dashed vertical at x 502 for non-mirrored layouts: Y12 = 225 gives floor(225 / 15) = 15, so
	// 16 dashes from y 855 up to 620.
	if (flangeType != 7) {
		Y12 = 225;
		for (int i = 0; i <= (int) Math.floor(Y12 / 15); i++) {
			Y23 = 855 - i * 15;
			Y31 = Y23 - 10;
			subHVLin(canvas, paint, 5, 502, Y23, Y31);
		}
		if (flangeType == 0 || flangeType == 1) {
			X6 = 470;
			X5 = 490;
		} else {
			X6 = 475;
			X5 = 492.5f;
		}
		// 破断線
		X11 = X6 - 10;
		X22 = X5 - 6;
		X3 = X5 - 3;
		X4 = X5 + 3;
		float X51 = X5 + 6;
		X6 = 520;
		Y12 = 845;
		Y22 = 865;
		subHVLin(canvas, paint, 0, X11, X22, 855);
		subLin(canvas, paint, 0, X22, 855, X3, Y12);
		subLin(canvas, paint, 0, X3, Y12, X4, Y22);
		subLin(canvas, paint, 0, X4, Y22, X51, 855);
		subHVLin(canvas, paint, 0, X51, X6, 855);
		subHVLin(canvas, paint, 3, XGasID, XGasIDS, 365);
		// The c2 label sits 10 right of the midpoint between XGasID and XGasIDS.
		X11 = (XGasID + XGasIDS) / 2 + 10;
		subSunM(canvas, paint, 10, X11, 362, 0, 0, "c2=" + stGitoSh);
		subHVLin(canvas, paint, 5, XGasIDS, 355, YSTop);
	} else {
		Y11 = 530;
		Y23 = 558;
		subHVLin(canvas, paint, 5, 700, Y11, Y23);
		// For inGMTy 5 or 6 the mirrored layout adds the ti thickness dimension at x 605.
		if (inGMTy == 5 || inGMTy == 6) {
			Y11 = (550 + YSTop) / 2;
			subSunM(canvas, paint, 10, 602, Y11, -90, 0, ("ti=" + stCFTi));
			subHVLin(canvas, paint, 8, 605, YSTop, 550);
		}
	}

	// The c1 dimension spans x 350 to XGasOD at y 365, with a plain leader running left to x 280
	// for the label.
	float xx=345;
	subHVLin(canvas, paint, 3, xx+5, XGasOD, 365); //
	subHVLin(canvas, paint, 0, xx-65,xx+5, 365); //
	subHVLin(canvas, paint, 5, xx+5,355,YODTop ); //
	subSunM(canvas, paint, 12, xx, 362, 0, 0, ("c1="+stBHtoGo));//
	xx = XGasOD+10;
	// Cyan verticals at x 285 and 345 bound the dimension at y 200 labelled with stBtoGo.
	subHVLin(canvas, paint, 25, 285, 320, 405 ); //
	subHVLin(canvas, paint, 25, 345, 320, 405 ); //
	subHVLin(canvas, paint, 3, 285, 345, 200 ); //
	subHVLin(canvas, paint, 5, 285, 320, 190 ); //
	subHVLin(canvas, paint, 5, 345, 320, 190 ); //
	subHVLin(canvas, paint, 0, 345, XGasOD, 200); //
	subSunM(canvas, paint, 11, xx, 197, 0, 0, stBtoGo);

	subHVLin(canvas, paint, 3, 280, 350, 500 ); //
	subSunM(canvas, paint, 10, 315, 497, 0, 0, stBolH);

	// The mirror reverses vertical order, so the two strings swap heights: with flangeType 7 "Db="
	// lands at 630 - 227 - 6 = 397 and the value at 427, keeping the label above the value as in
	// the normal layout (197 and 227).
	if (flangeType == 7) {
		subSunM(canvas, paint, 10, 315, 497-270, 0, 0, "Db=");
		subSunM(canvas, paint, 10, 315, 497-300, 0, 0, stBolOD);
	}else {
		subSunM(canvas, paint, 10, 315, 497-300, 0, 0, "Db=");
		subSunM(canvas, paint, 10, 315, 497-270, 0, 0, stBolOD);
	}

	//中凸マーク
	xx = 280-1;
	X4 = xx+40+2;
	Y12 = 315-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,225,90);
	
	xx = 310-1;
	X4 = xx+40+2;
	Y12 = 315-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,225,90);

	xx = 310-1;
	X4 = xx+40+2;
	Y12 = 285-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,45,90);

	xx = 280-1;
	X4 = xx+40+2;
	Y12 = 370-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,45,90);

	xx = 310-1;
	X4 = xx+40+2;
	Y12 = 370-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,45,90);
	
	xx = 280-1;
	X4 = xx+40+2;
	Y12 = 400-1;
	Y22 = Y12+40+2;
	subEnko(canvas, paint,1,xx,Y12,X4,Y22,225,90);
	
	// Profiles with a second wall at x 475 get the stFitoSo dimension at y 620.
	if ((flangeType == 2 || flangeType == 3||flangeType == 5||flangeType == 6||flangeType == 9||flangeType == 10)) {
		//管選択時の大管径線
		xx=437;
		subHVLin(canvas, paint, 4, 475, 467, 620);        
		subHVLin(canvas, paint, 0,xx,630, 620);
		subSunM(canvas, paint, 11, 520, 617, 0, 0, ( stFitoSo));
	}

	//管外法寸法線
	X22 = 125;
	Y12 = (550+YGTop)/2;
	subSunM(canvas, paint, 10, X22-3, Y12, -90, 0,  ("tg=" +stFlaTG));//寸法
	// 矢印線
	subHVLin(canvas, paint, 0, X22-10, 170, Y4);
	subHVLin(canvas, paint, 8, X22, Y4, 550);

		if(flangeType==0||flangeType==4){
			if (flangeType == 0) {
				xx = 420;
			} else {
				xx = 435;
			}
			subHVLin(canvas, paint, 5, xx, 810, 900); //
			subHVLin(canvas, paint, 3, xx, 470, 845); //
			subHVLin(canvas, paint, 0, 315, xx, 845); //
			subSunM(canvas, paint, 12, xx-3, 842, 0, 0, ("h1="+stHabH));//
			subHVLin(canvas, paint, 1, xx, 700, 890); //
		    subSunM(canvas, paint, 11, 520, 887, 0, 0, ("D1="+stFlHmd));//
	         
		}else if(flangeType==2 || flangeType==3||flangeType==9){
				 subHVLin(canvas, paint, 5, 415, 810, 855); //
				subHVLin(canvas, paint, 1, 415, 700, 845); //
			    subSunM(canvas, paint, 11, 520, 842, 0, 0, ("D0="+stFlHsd));//
			    subHVLin(canvas, paint, 5, 400, 810, 900); //
				subHVLin(canvas, paint, 1, 400, 700, 890); //
			    subSunM(canvas, paint, 11, 520, 887, 0, 0, ("D1="+stFlHmd));//
		}

//=============================================================================
// 中央上部の寸法記号 
//=============================================================================
	//ボルトの数と径
	X11 = 20;
	X22 = 220;
	Y12 = YODTop;
	X3 = 310;
	X4 = 315;
	Y22 = Y12-9;
	Y31 = Y12-8;
	X5 = (X11+X22)/2;

	  subSunM(canvas, paint, 0, X5, 77, 0, 0,  stBolN + "-" + stBolYK);
	 
	// The bracketed stFFlaNS line, the resource text and the stFFlaBCD label all depend on one
	// condition: not mirrored, non-empty text and inChorKe 0.
	if(flangeType != 7 && !stFFlaNS.equals("") && inChorKe==0) {
			 subSunM(canvas, paint, 10, X5, 47, 0, 0,  "("+stFFlaNS + ")");
			 Resources res = getResources();
			 String stTmp = res.getString(R.string.fflange0);
			 subSunM(canvas, paint, 12, 700, 47, 0, 0,  "（" +stTmp+ "）");//

			 subSunM(canvas, paint, 11, 510, 107, 0, 0,  "(C =" + stFFlaBCD + ")");//
	}

	subHVLin(canvas, paint, 0, X11, X22, 80);

	subLin(canvas, paint, 0, X22, 80, 315, Y12);

	// Width 2 affects the two short strokes at the leader's end; width 3 then holds through the
	// outline below, whose line types never call subYa, until setStrokeWidth(0).
	paint.setStrokeWidth(2);

	subLin(canvas, paint, 0, X3, Y31, 315, Y12);
	subLin(canvas, paint, 0, X4, Y22, 315, Y31);
	paint.setStrokeWidth(3);
	if(inGMTy == 5){
		subHVLin(canvas, paint, 10, 395, 415, 350); //
		subHVLin(canvas, paint, 15, 385, 365, 385); //
		subHVLin(canvas, paint, 10, 395, 415, 400); //
		subHVLin(canvas, paint, 15, 425, 365, 385); //
		subLin(canvas, paint, 10, 395, 350, 385, 365); //
		subLin(canvas, paint, 10, 415, 350, 425, 365); //
		subLin(canvas, paint, 10, 385, 385, 395, 400); //
		subLin(canvas, paint, 10, 425, 385, 415, 400); //
	}else{
		// STROKE is set because an earlier subYa dot can leave the Paint in FILL, which would fill
		// the rectangle; drawRect bypasses the helpers, so the offset and mirror are applied
		// inline, 630 - 405 = 225 and 630 - 390 = 240 keeping top above bottom.
		paint.setColor(Color.parseColor("green"));
		paint.setStyle(Paint.Style.STROKE);
		if(flangeType == 7) {
			canvas.drawRect(370 + XCho, flCFDrw-405, 420 + XCho, flCFDrw-390, paint);//
		}else {
			canvas.drawRect(370 + XCho, 390, 420 + XCho, 405, paint);//
		}
	}

	subHVLin(canvas, paint, 15, 280, YODTop, 550);//ガス左部
	subHVLin(canvas, paint, 15, 350, YODTop, 550);//ガス右部
	
	// =============================================================================
	// 長方形 名称,寸法
	// =============================================================================
	switch (inGMTy) {
		case 0:
			if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
				subHVLin(canvas, paint, 10, 250, 383, 420);
				subHVLin(canvas, paint, 10, 407, 700, 420); 
			}else {
				subHVLin(canvas, paint, 10, 250, 700, 420); 
			}
			subHVLin(canvas, paint, 15, 250, 420, 550);//上端
			subHVLin(canvas, paint, 15, 280, YODTop, 550);//ガス左部
			subHVLin(canvas, paint, 15, 350, YODTop, 550);//ガス右部
			break;

		case 1:
			subHVLin(canvas, paint, 10, 250, 370, 440);
			if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
				subHVLin(canvas, paint, 10, 370, 383, 420);
				subHVLin(canvas, paint, 10, 407, 700, 420);
			}else {
				subHVLin(canvas, paint, 10, 370, 700, 420);
			}
			subHVLin(canvas, paint, 15, 370, 440, 420); //
			subHVLin(canvas, paint, 15, 250, 440, 550);//縦線下端
		break;
		case 2:
			subHVLin(canvas, paint, 10, 250, 365, 420); //
			if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
				subHVLin(canvas, paint, 10, 365, 383, 440);
				subHVLin(canvas, paint, 10, 407, 700, 440);
			}else {
				subHVLin(canvas, paint, 10, 365, 700, 440);
			}
			subHVLin(canvas, paint, 15, 365, 420, 440); //
			subHVLin(canvas, paint, 15, 250, 420, 550);//縦線下端
			break;

		case 3:
			subHVLin(canvas, paint, 10, 250, 370, 440); //
			if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
				subHVLin(canvas, paint, 10, 370, 383, 420);
				subHVLin(canvas, paint, 10, 407, 420, 420);
			}else {
				subHVLin(canvas, paint, 10, 370, 420, 420);
			}
			
			subHVLin(canvas, paint, 10, 420, 700, 440);
		
			subHVLin(canvas, paint, 15, 370, 440, 420); //
			subHVLin(canvas, paint, 15, 420, 440, 420); //
			subHVLin(canvas, paint, 15, 250, 440, 550);//縦線下端
		break;

		case 4:
			subHVLin(canvas, paint, 10, 250, 365, 420); //
			if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
				subHVLin(canvas, paint, 10, 365, 383, 440);
				subHVLin(canvas, paint, 10, 407, 420.0F+5, 440);
			}else {
				subHVLin(canvas, paint, 10, 365, 420.0F+5, 440);
			}
			subHVLin(canvas, paint, 10, 420.0F+5.0F, 700, 420); //
			subHVLin(canvas, paint, 15, 365, 420, 440); //
			subHVLin(canvas, paint, 15, 420.0F+5.0F, 420, 440); //
			subHVLin(canvas, paint, 15, 250, 420, 550);//縦線下端
		break;
		// Same three-way choice as the YODTop setting for inGMTy 5, so this outline meets the gas
		// lines drawn from YODTop.
		case 5:// ナベ
			if(doFlaTG-doFlaTB==0) {
				 Y11 = 445; 
			}else if(doFlaTG <= doFlaTB){
				Y11 =440;
			}else {
				Y11 =460; 
			}
			subHVLin(canvas, paint, 10, 250, 370, Y11); //
			subHVLin(canvas, paint, 10, 370, 385, 420); //
			subHVLin(canvas, paint, 10, 395, 415, 445); //
			subHVLin(canvas, paint, 10, 425, 700, 420); //
			subHVLin(canvas, paint, 15, 370.0F, Y11, 420); //
			subLin(canvas, paint, 10, 385, 420, 395, 445); //
			subLin(canvas, paint, 10, 425, 420, 415, 445); //
			subHVLin(canvas, paint, 15, 250, Y11, 550);//縦線下端
			break;
	case 6:// 内垂れナベ
		subHVLin(canvas, paint, 10, 250, 370, 440); //
		if(inGasZa == 3||inGasZa == 4 || inGasZa == 5 ) {
			subHVLin(canvas, paint, 10, 370, 383, 420);
			subHVLin(canvas, paint, 10, 407, 420+5, 420);
		}else {
			subHVLin(canvas, paint, 10, 370, 420+5, 420);
		}
		subHVLin(canvas, paint, 10, 420.0F+5, 700, 400);
	
		subHVLin(canvas, paint, 15, 370, 440, 420); //
		subHVLin(canvas, paint, 15, 420.0F+5, 420, 400); //
		subHVLin(canvas, paint, 15, 250, 440, 550);//縦線下端
		break;
	default:
		break;
	}// inGMTy

		// With inGMTy 0, YNavU 417 and YNavD 420 give a notch 3 units deep between x 383 and 407.
		if(inGMTy != 5 && (inGasZa == 3 || inGasZa == 4|| inGasZa == 5 )) {
			subHVLin(canvas, paint, 10, 383, 407, YNavU);
			subHVLin(canvas, paint, 15, 383, YNavU, YNavD);
			subHVLin(canvas, paint, 15, 407, YNavU, YNavD);
		}

		if(flangeType == 0) {
				//フランジ図 鏡板フランジ横線
				subHVLin(canvas, paint, 10, 250, 420, 550);
				subLin(canvas, paint, 10, 420, 550, 470, 670);
				subHVLin(canvas, paint, 10, 470, 510, 670);
				subHVLin(canvas, paint, 15, 470, 670, 855);
				subHVLin(canvas, paint, 15, 510, YSTop, 855);
		}else if(flangeType == 1) {
				//フランジ図 鏡板フランジ横線
			 float FAGO0A = 50;
			 float FAGO0B = 50;
			 float FAGO1 = 25;
			 float FAGO2 = 25;
			
			subHVLin(canvas, paint, 10, 250, 470-FAGO1, 550);//小さいフランジ
			subLin(canvas, paint, 30, 470-FAGO0B, 550, 470, 550+FAGO0A);// 中
			subHVLin(canvas, paint, 15, 470, 550+FAGO2, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
			
		}else if(flangeType == 2 || flangeType == 3||flangeType == 9) {
				//フランジ図 鏡板フランジ横線
				subHVLin(canvas, paint, 10, 250, 400, 550);
				subHVLin(canvas, paint, 10, 415, 475, 600);
				subLin(canvas, paint, 10, 400, 550, 415, 600);
				subLin(canvas, paint, 10, 435, 600, 475, 640);
				// YFlaDN is the lower end of the x 467 wall drawn in the next chain; it stays 0
				// for flangeType 0, 1 and 7.
				YFlaDN = 600;
		}else if(flangeType == 4 || flangeType == 5 || flangeType == 6 || flangeType == 8 || flangeType == 10) {
				if(flangeType == 8) {
					subHVLin(canvas, paint, 10, 250, 510, 550);
				}else if(flangeType == 4) {
					X11 = 35;
					X21 = 470 - X11;
					subHVLin(canvas, paint, 10, 250, X21, 550);
				}else {
					subHVLin(canvas, paint, 10, 250, 475, 550);
				}
				subLin(canvas, paint, 10, 435, 550, 475, 590);
				YFlaDN = 550;
		}else if(flangeType == 7) {
				subHVLin(canvas, paint, 10, 250, 700, 550);
		}

			if(flangeType == 2 || flangeType == 5) {
				// Example with YSTop 420: Y22 = 425 and Y31 = 468, so a slanted line joins (467,
				// 425) to (510, 468).
				Y12 = 43;
				Y22 = YSTop+5;
				Y31 = Y12+Y22;
				subHVLin(canvas, paint, 15, 467, YSTop, YFlaDN);
				subHVLin(canvas, paint, 15, 475, Y31, 855);
				subHVLin(canvas, paint, 15, 510, Y31, 855);
				subHVLin(canvas, paint, 10, 467, 510, Y31);// 横線
				subLin(canvas, paint, 10, 467, Y22, 510, Y31);
			}else if(flangeType == 3 || flangeType == 4 || flangeType == 6) {
				// Example with YSTop 420: X21 = 435 and Y11 = 455, so the slope runs from (435,
				// 420) to (467, 455); flangeType 4 also cuts a 35-unit step at the foot of the x
				// 467 wall.
				X11 = 35;
				X21 = 470-X11;
				Y11 = YSTop+X11;
				if(flangeType == 4) {
					subHVLin(canvas, paint, 15, 467, Y11, YFlaDN-X11);
					subHVLin(canvas, paint, 10, 467, 475, YFlaDN-X11);
					subLin(canvas, paint, 10, X21, YFlaDN, 467, YFlaDN-X11);
				}else {
					subHVLin(canvas, paint, 15, 467, Y11, YFlaDN);
				}
				subHVLin(canvas, paint, 15, 475, YSTop, 855);
				subHVLin(canvas, paint, 15, 510, YSTop, 855);
				subLin(canvas, paint, 10, X21, YSTop, 467, Y11);
				subHVLin(canvas, paint, 10, 467, 475, Y11);
			}else if(flangeType == 9 || flangeType == 10) {
				// Example with YSTop 420: Y11 = 450, Y23 = 455 and Y32 = 485.
				X11 = 35;
				Y11 = YSTop+X11-5;
				Y23 = YSTop+X11;
				float Y32 = Y11+X11;
				subLin(canvas, paint, 10, 467, Y23, 510, Y11);
				subHVLin(canvas, paint, 15, 467, Y23, YFlaDN);
				subHVLin(canvas, paint, 15, 475, Y32, 855);
				subHVLin(canvas, paint, 15, 510, YSTop, 855);
				subHVLin(canvas, paint, 10, 467, 510, Y32);// 横線
			}else if(flangeType == 8) {
				subHVLin(canvas, paint, 15, 475, 550, 855);
				subHVLin(canvas, paint, 15, 510, YSTop, 855);
			}
			// Width 0 draws hairlines until a later call sets another width.
			paint.setStrokeWidth(0);
			
			// Values written as y * -1 + flY are mirrored again inside the helpers: 630 - (420 -
			// y) = y + 210, so these parts move down by 210 instead of flipping; e.g. flY2 430 is
			// drawn at 640.
			if(flangeType == 7) {
			float flY = 420;
			float flY2 = 430;
			Y12 = 35;
			Y22 = -120;
			X11 = (510+XGasID)/2;
			// Plain y values here are still mirrored: the c2 text at 32 lands at 630 - 32 - 6 =
			// 592, and its line at 35 at 595.
			subSunM(canvas, paint, 10, X11, Y12-3, 0, 0,  "c2=" + stGitoSh);//
			
			subHVLin(canvas, paint, 3, XGasID, 510, Y12); //
			subHVLin(canvas, paint, 5, XGasID, Y12-10, 70); //
			subHVLin(canvas, paint, 5, 510, Y12+10,  flY2*-1+flY); //管縦

			//nd 
			subSunM(canvas, paint, 11, 520, Y22-3, 0, 0, "ND=" +stYID);//
			subHVLin(canvas, paint, 1, 510, 700, Y22);// 
			Y22 = Y22-40;
			subSunM(canvas, paint, 11, 520, Y22, 0, 0, "(" +stND+ ")");//

			Y12 = flY2-15;
			Y22 = (550+flY2)/2-15;
			subHVLin(canvas, paint, 25, 315, Y12*-1+flY, Y22*-1+flY);
			Y12 = 565;
			Y31 = Y22+10;
			Y4 = Y31+10;
			Y5 = Y4+10;
			subHVLin(canvas, paint, 25, 315, Y31*-1+flY, Y4*-1+flY);
			subHVLin(canvas, paint, 25, 315, Y5*-1+flY, Y12*-1+flY);

			subHVLin(canvas, paint, 20, 250, 700, flY2*-1+flY); 
			subHVLin(canvas, paint, 25, 250, flY2*-1+flY, -550+flY);
			subHVLin(canvas, paint, 20, 250, 420, -550+flY); 
			subLin(canvas, paint, 20, 420, -550+flY, 470, -660+flY);
			subHVLin(canvas, paint, 20, 470, 510, -660+flY); 
			float flY1 = 690;
			subHVLin(canvas, paint, 25, 470, -660+flY, flY1*-1+flY);
			subHVLin(canvas, paint, 25, 510, flY2*-1+flY, flY1*-1+flY);
			Y12 = flY2-8;
			Y22 = flY2+20;
			subHVLin(canvas, paint, 25, 700, Y12*-1+flY, Y22*-1+flY);
			// 破断線
			X5 = 490;
			X11 = 460;
			X22 = X5-6;
			X3 = X5-3;
			X4 = X5+3;
			X5 += 6;
			X6 = 520;
			Y12 = flY1-10;
			Y22 = flY1+10;
			subHVLin(canvas, paint, 20, X11, X22, flY1*-1+flY);
			subLin(canvas, paint, 20, X22, flY1*-1+flY, X3, Y12*-1+flY);
			subLin(canvas, paint, 20, X3, Y12*-1+flY, X4, Y22*-1+flY);
			subLin(canvas, paint, 20, X4, Y22*-1+flY, X5, flY1*-1+flY);
			subHVLin(canvas, paint, 20, X5, X6, flY1*-1+flY);
		}

	}
	//=========================
	//矢印
	//=========================
	
	public void subYa(Canvas canvas,Paint paint, int inTy,float inX,float inY) {
		// Draws an arrowhead or dot on raw canvas coordinates. Types 1 and 2 put the tip at (inX,
		// inY) with 9-unit arms to the right or left; types 3 and 4 have arms 9 below or above.
		// Type 5 and any other value draw a filled dot of radius 3 and leave the Paint in FILL
		// style.
		paint.setColor(Color.parseColor("yellow"));
	    paint.setStrokeWidth(2);
	    switch (inTy) {
	    case 1: // 右矢No1
	      canvas.drawLine(inX, inY, inX+9, inY-3, paint); //
	      canvas.drawLine(inX, inY, inX+9, inY+3, paint); //
	      break;
	    case 2: // 左矢No2
	      canvas.drawLine(inX, inY, inX-9, inY-3, paint); //
	      canvas.drawLine(inX, inY, inX-9, inY+3, paint); //
	      break;
	    case 3: // 下矢No3
	      canvas.drawLine(inX, inY, inX-3, inY+9, paint); //
	      canvas.drawLine(inX, inY, inX+3, inY+9, paint); //
	      break;
	    case 4: // 上矢No4
	      canvas.drawLine(inX, inY, inX-3, inY-9, paint); //
	      canvas.drawLine(inX, inY, inX+3, inY-9, paint); //
	      break;
	    case 5: // 黒丸No5
	    default:
	      paint.setStrokeWidth(1);
	      paint.setStyle(Paint.Style.FILL);
	      canvas.drawCircle(inX, inY, 3, paint);
	      break;
	    }
	    // Every path resets the width to 1, which later lines drawn without a width of their own
	    // inherit.
	    paint.setStrokeWidth(1);
	}
 
	//=========================
	//線
	//=========================
	public void subLin(Canvas canvas,Paint paint, int inTy,float inX1,float inY1,float inX2,float inY2) {
		// Joins two points after adding XCho to both x values and, for flangeType 7, mirroring
		// both y values about flCFDrw. Type 0 is yellow, 1 dotted yellow, 10 green, 20 cyan and 30
		// a green arc inside the box the points span; any other type draws nothing.
		float inXS1,inXS2; 
		inXS1= inX1 + XCho ; inXS2= inX2 + XCho;
		if(flangeType == 7) {
			inY1= (inY1*-1) + flCFDrw;
			inY2= (inY2*-1) + flCFDrw;
		}
	    if (inTy == 0) { // 普通の線
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS1, inY1, inXS2, inY2, paint);
	    } else if (inTy == 1) { // 点線
	      paint.setColor(Color.parseColor("yellow"));
	      paint.setStyle(Paint.Style.STROKE);
	      float[] pts = {inXS1, inY1,inXS2, inY2};
	      // 10 on, 20 off; afterwards the effect is replaced by one with a zero gap so later
	      // strokes on this Paint come out continuous.
	      paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
	      canvas.drawLines(pts, paint);
	      paint.setPathEffect(new DashPathEffect(new float[]{10, 0}, 0));
	    } else if (inTy == 10) { //色変わり
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS1, inY1, inXS2, inY2, paint);
	    } else if (inTy == 20) { //色変わり
	      paint.setColor(Color.parseColor("CYAN"));
	      canvas.drawLine(inXS1, inY1, inXS2, inY2, paint);
	    } else if (inTy == 30) { //円弧
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(Color.GREEN);
	        // A start of 0 and a sweep of -90 run counter-clockwise from 3 o'clock to 12 o'clock
	        // on the box's oval.
	        canvas.drawArc(new RectF(inXS1, inY1, inXS2, inY2), 0, -90, false, paint);
	      }
	}
	//=========================
	//基本寸法
	//=========================
	public void subHVLin(Canvas canvas,Paint paint, int inTy,float inX,float inXY,float inY) {
	    // The second value gets XCho for types up to 4, 10 to 14 and 20, where it is a second x;
	    // for the vertical types it is a start y and is mirrored with inY under flangeType 7.
	    float inXS = inX + XCho;
	    if (inTy <= 4 || (inTy >= 10 && inTy <= 14)||inTy==20 ) {
	      inXY = inXY + XCho;
	    }
		if(flangeType == 7) {
			inY = (inY*-1) + flCFDrw;
			// Example under flangeType 7: a vertical from 420 to 550 becomes one from 210 to 80.
			if ((inTy >= 5 && inTy <= 9)||(inTy >= 15 && inTy <= 18)||(inTy >= 25 && inTy <= 28) ) {
				inXY = (inXY*-1) + flCFDrw;
			} 
		}
	    // Extension in units used by types 11 to 13 to push a green line past one or both ends.
	    int inPX = 4; // 矢印サイズ
	    switch (inTy) {
	    case 0: // 黄色横線
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS, inY, inXY, inY, paint);
	      break;
	    case 1:
	      // 右に向ける矢印
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS, inY, inXY, inY, paint);
	      subYa(canvas,paint, 1, inXS, inY);
	      break;
	    case 2:
	      // 左に向ける矢印
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS, inY, inXY, inY, paint);
	      subYa(canvas,paint, 2, inXY, inY);
	      break;
	    case 3:
	      // 右左に向ける矢印
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS, inY, inXY, inY, paint);
	      // Tips sit on both ends with arms toward the inside of the line, whichever end is
	      // further left.
	      if (inXS < inXY) {
	        subYa(canvas,paint, 1, inXS, inY);
	        subYa(canvas,paint, 2, inXY, inY);
	      } else {
	        subYa(canvas,paint, 2, inXS, inY);
	        subYa(canvas,paint, 1, inXY, inY);
	      }
	      break;
	    case 4:
	      // 外側から向ける矢印(線なし)
	      paint.setColor(Color.parseColor("yellow"));
	      // Same ends, but the arms point outward, so the heads sit outside the span aiming in; no
	      // line is drawn.
	      if (inXS < inXY) {
	        subYa(canvas,paint, 2, inXS, inY);
	        subYa(canvas,paint, 1, inXY, inY);
	      } else {
	        subYa(canvas,paint, 1, inXS, inY);
	        subYa(canvas,paint, 2, inXY, inY);
	      }
	      break;
	    case 5: // 縦線
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inX+XCho, inXY, inX+XCho, inY, paint);
	      break;
	    // The line takes the Paint's current color, then the arrowhead at the inY end is drawn in
	    // yellow; its direction swaps for flangeType 7 because the mirror reverses up and down.
	    case 6:
	      canvas.drawLine(inXS, inXY, inXS, inY, paint);
	      paint.setColor(Color.parseColor("yellow"));
		  if(flangeType == 7) {
			      subYa(canvas,paint, 4, inXS, inY);
			  }else {
				      subYa(canvas,paint, 3, inXS, inY);
				  }
	      break;
	    case 7:
	      canvas.drawLine(inXS, inXY, inXS, inY, paint);
	      paint.setColor(Color.parseColor("yellow"));
		  if(flangeType == 7) {
			      subYa(canvas,paint, 3, inXS, inY);
			  }else {
			      subYa(canvas,paint, 4, inXS, inY);
			  }
	      break;
	    case 8:
	      paint.setColor(Color.parseColor("yellow"));
	      canvas.drawLine(inXS, inXY, inXS, inY, paint);
	      // Tips on both ends with arms toward the inside, whichever end is higher.
	      if (inXY < inY) {
	        subYa(canvas,paint, 3, inXS, inXY);
	        subYa(canvas,paint, 4, inXS, inY);
	      } else {
	        subYa(canvas,paint, 4, inXS, inXY);
	        subYa(canvas,paint, 3, inXS, inY);
	      }
	      break;
	    case 9:
	      paint.setColor(Color.parseColor("yellow"));
	      // Same ends as type 8 but with the arms outward and no line, so the heads aim in from
	      // outside.
	      if (inXY < inY) {
	        subYa(canvas,paint, 4, inXS, inXY);
	        subYa(canvas,paint, 3, inXS, inY);
	      } else {
	        subYa(canvas,paint, 3, inXS, inXY);
	        subYa(canvas,paint, 4, inXS, inY);
	      }
	      break;
	    case 10: // 緑横線
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS, inY, inXY, inY, paint);
	      break;
	    case 11: // 緑横線(左へ延長)
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS - inPX, inY, inXY, inY, paint);
	      break;
	    case 12: // 緑横線(右へ延長)
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS, inY, inXY + inPX, inY, paint);
	      break;
	    case 13: // 緑横線(両側へ延長)
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS - inPX, inY, inXY + inPX, inY, paint);
	      break;
	    case 15: // 緑縦線
	      paint.setColor(Color.parseColor("green"));
	      canvas.drawLine(inXS, inXY, inXS, inY, paint);
	      break;
	    case 20: // シアン横線
		    paint.setColor(Color.parseColor("cyan"));
		      canvas.drawLine(inXS, inY, inXY, inY, paint);
		      break;
	    case 25: // シアン縦線
	    	paint.setColor(Color.parseColor("cyan"));
		      canvas.drawLine(inXS, inXY, inXS, inY, paint);
		      break;
	    default:
	      break;
	    }
	  }
  
	  //=========================
	  //溶接の円弧
	  //=========================
	 	public void subEnko(Canvas canvas,
	 				Paint paint,
					int inTyp,
					float inX1,float inY1,float inX2, float inY2,
					float inL1, float inL2 ) {
		// Draws part of the oval in the given box after adding XCho to x. For flangeType 7 the y
		// edges are mirrored and swapped so top stays above bottom, e.g. 314 and 356 become 274
		// and 316, and the start angle turns by 180 degrees. inTyp 0 draws green; any other value
		// draws cyan.
		float inXS1,inXS2; 
		inXS1= inX1 + XCho ; 
		inXS2= inX2 + XCho;
		float inYTmp;
		inYTmp = inY1;
		if(flangeType == 7) {
			inY1= (inY2*-1) + flCFDrw;
			inY2= (inYTmp*-1) + flCFDrw;
			inL1 = 180+inL1;
		 }

		
		// STROKE draws only the arc, not a filled wedge, even after a subYa dot has left FILL set.
		paint.setStyle(Paint.Style.STROKE);
	    if (inTyp == 0) {
	    	paint.setColor(Color.GREEN);
	    }else {
	    	paint.setColor(Color.CYAN);
	    }
	    canvas.drawArc(new RectF(inXS1,inY1,inXS2,inY2), inL1, inL2, false, paint);
	  }

	  //=========================
	  //寸文字ローテーションデータ
	  //=========================

	public void subSunM(Canvas canvas,
				Paint paint,
	          int inTy, float inX, float inY,
	          float inL, float inH, String  stM) {
	//寸文字
	/*
	Type 0 CENTER センター
	Type 1 LEFT 左詰
	Type 2 RIGHT 右詰
	Type 10 第２系統 CENTER センター
	Type 11 第２系統 LEFT 左詰
	Type 12 第２系統 RIGHT 右詰
	flangeType 7 の縦書きでは左右が逆になる
	*/
	  float inXS;
	  // Draws stM at (inX + XCho, inY) turned by inL degrees, at size 30 sans-serif; types below
	  // 10 are white and the rest cyan. Types 0 and 10 centre the text, 1 and 11 align it left,
	  // and any other type aligns it right.
	  inXS = inX + XCho ;
		if(flangeType == 7) {
			// Under flangeType 7 the baseline is mirrored and raised by flCFDrwM; e.g. y 737
			// becomes 630 - 737 - 6 = -113.
			inY = (inY*-1)+flCFDrw - flCFDrwM;
		}
	    if(inTy == 0 || inTy ==10){
	      paint.setTextAlign(Paint.Align.CENTER);
	    }else if(inTy == 1 || inTy ==11){
	    	// With the mirror and a ±90 rotation, LEFT and RIGHT swap so the text grows from its
	    	// anchor in the direction matching the mirrored drawing.
	    	if((flangeType == 7)&&((inL ==-90)||(inL ==90))) {
		        paint.setTextAlign(Paint.Align.RIGHT);
	    	}else {
	    		paint.setTextAlign(Paint.Align.LEFT);
	    	}
	    }else{
	    	if((flangeType == 7)&&((inL ==-90)||(inL ==90))) {
		        paint.setTextAlign(Paint.Align.LEFT);
		    	 }else {
					paint.setTextAlign(Paint.Align.RIGHT);
				}
			}
	    
	    // Rotating about the anchor keeps the anchor fixed; the rotate by -inL afterwards restores
	    // the canvas for later helpers, which do not save or restore it.
	    canvas.rotate(inL,inXS,inY);

	    paint.setTextSize(30);// 文字サイズ
	    // Width 0 stays set after this call, so later lines drawn without an explicit width are
	    // hairlines until another call changes it.
	    paint.setStrokeWidth(0);

	    if(inTy<10) paint.setColor(Color.parseColor("white"));
	    else paint.setColor(Color.parseColor("cyan"));

	    paint.setTypeface(Typeface.SANS_SERIF);
	    canvas.drawText(stM, inXS,inY, paint);
	    // ローテーションを元に戻す
	    canvas.rotate(inL * -1,inXS,inY);

	  }

 
	  //=========================
	  // 数字を四捨五入して文字列化(結果はstOut)
	  //=========================
	  public void subMarume(int inKeta, double doIn) {
	    // Writes its result to stOut instead of returning it. Codes above 10 use code - 10 as the
	    // decimal count and then strip a trailing ".0"; counts 0 to 3 use patterns with that many
	    // optional decimals, and any other count falls back to String.valueOf.
	    int inI;
	    // '#' digits drop trailing zeros, so 2.50 formats as "2.5"; DecimalFormat rounds HALF_EVEN
	    // by default, unlike the HALF_UP step below.
	    DecimalFormat df0 = new DecimalFormat("####");
	    DecimalFormat df1 = new DecimalFormat("####.#");
	    DecimalFormat df2 = new DecimalFormat("####.##");
	    DecimalFormat df3 = new DecimalFormat("####.###");
	    // 浮動小数点誤差対策
	    double doOut = new BigDecimal(String.valueOf(doIn)).setScale(9, RoundingMode.HALF_UP).doubleValue();

	    if (inKeta > 10) {
	      inI = inKeta - 10;
	    } else {
	      inI = inKeta;
	    }

	    switch (inI) {
	    case 0:
	      stOut = df0.format(doOut);
	      break;
	    case 1:
	      stOut = df1.format(doOut);
	      break;
	    case 2:
	      stOut = df2.format(doOut);
	      break;
	    case 3:
	      stOut = df3.format(doOut);
	      break;
	    default:
	      // String.valueOf always shows at least one decimal digit, e.g. "8.0", which the strip
	      // below removes for codes above 10; from 1e7 upward it switches to E notation such as
	      // "1.0E7", which is kept as is.
	      stOut = String.valueOf(doOut);
	      break;
	    }

	    // inKetaが10を超える場合は末尾の".0"を切る
	    if ((inKeta > 10)) {
	      if (stOut.endsWith(".0")) {
	        // Cuts at the first ".0"; e.g. "100.0" has it at index 3 and becomes "100".
	        stOut = stOut.substring(0, stOut.indexOf(".0"));
	      }
	    }

	  }

}
