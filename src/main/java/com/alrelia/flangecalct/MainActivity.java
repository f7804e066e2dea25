/*
 * Runs a one-screen calculator for bolted flange strength. The user fills the design, flange,
 * shell, bolt, gasket, dimension and factor groups, and the activity parses that text into double
 * fields, checks it, and computes gasket widths, bolt loads, flange moments and the required
 * flange thickness. The results then go to SubActivity in an Intent. Selection codes such as
 * stFgs, stFty and inGasZa decide which rows are visible, and visibility decides what subKuuhaku
 * checks, subKakuSun parses and subInputData saves. A calculation must run subKuuhaku, subKakuSun,
 * subEDataR and subBolGas, in that order, before the moment and thickness routines. The form is
 * saved in row 2 of the EData sheet of FlangeLis.xls in app storage.
 */
package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * One activity owns every widget, field and calculation step. onClick is the listener for nearly
 * all buttons, and the code also calls it directly with a button object to replay a selection.
 * Restoring or clearing the form therefore reuses the click handlers to get the visibility right,
 * instead of setting each row by hand. Most results live in fields rather than return values, so
 * the order in which the sub… methods run matters.
 */
@SuppressLint({ "CutPasteId", "NewApi" }) public class MainActivity extends Activity implements View.OnClickListener {
	
    // Option menu item ids, 0 to 3 in the order the items are added.
    public final static int MENU_PRECHECK = 0;
    public final static int MENU_SETTING = 1;
    public final static int MENU_CLEAR = 2;
    public final static int MENU_CANCEL = 3;
    
 // 外部ファイル
 	private String stSdDir = "";
 	// Workbook name used only for the factor-table export in stSdDir. Deleting or writing it does
 	// not touch the FlangeLis.xls kept in app storage.
 	private String stSdFile = "FlangeFact.xls";
 	// Text read by subEDataR from cell 3 of EData row 0. subBolGas and subFlgMoment use
 	// full-precision pi only when this is exactly "π" and 3.14 otherwise. Because of that,
 	// subEDataR must have run before either of them.
 	private String stPI;
 	private String stTitle;
 	// Labels for the gasket size dialog, one per row copied into stGasTable. In a Japanese locale
 	// they come from column 5, otherwise from column 1.
 	private String[] stGasTable0;
 	private String stGasType;
 	private String stGasTypeEn;
 // 変数設定
 	private int inTorTD = 0;
 	// Guards the list dialogs. A handler returns at once while this is false, and each dialog
 	// button sets it back to true, so quick repeated taps cannot stack two dialogs.
 	private boolean flgDlg = true;
	// Cells 0 to 8 of EData row 0, loaded by subErrCheck. Indexes 5 to 8 are the pressure,
	// temperature, g0 and B/g0 limits checked only for the SOa, SOb, SOc and FO types.
	private String[] stIni =  {"", "", "", "", "", "", "", "", "",};
 	private double doDsnPr = 0;				// 設計圧力
 	private double doDsnTmp = 0;			// 設計温度
 	private boolean flgPM = true;			// SI/重力単位系
 	private double doFlgSa = 0 ;			// Sa
 	private double doFlgSo = 0 ;			// So
 	private double doFlgId = 0 ;			// Inside Diameter
 	private double doFlgJe = 0 ;			// 継手効率
 	private double doFlgY = 0 ;				// ガスケット係数
 	private double doFlgYoD = 0 ;			// デグレ-ション値

	// Code of the chosen flange type from stFT, or empty when none is chosen. Many visibility and
	// calculation branches compare against these exact strings.
	private String stFty = "";
	// Code of the chosen gasket face from stGM, or empty. The gasket type and gasket material
	// dialogs refuse to open while it is empty.
	private String stFgs = "";

    /**
	 *  リストボックスのインデックス
	 */
	private int inFty = -1;
	// Index of the chosen face in stGM and btnFgs, or -1 for none. It is saved as an integer
	// string, and subOutputData uses it to click the matching button again.
	private int inFgs = -1;
	// Code set by subWNTr that names which allowable-stress rule was applied (10, 20, 21, 31 or
	// 32). It is passed to SubActivity with the chosen limits.
	private int in15S;

	// Yes/No choice toggled by btnYes and btnNo. For a CF flange under internal pressure it shows
	// the y and deflection rows and enables the Tr5 deflection term in subCFTr.
	private boolean flgPYN = true;
	// Loaded from cell 13 of EData row 0 by subEDataR. In subWNTr, false keeps the plain allowable
	// stresses and true selects the 1.5 and 2.5 multiples.
	private boolean flgCoYN = true;

	// Face codes indexed by inFgs, in the same order as btnFgs, so index 5 is RTJ. A saved integer
	// maps straight back to a button and a label.
	final String[] stGM = { "FF", "MF-M", "MF-F", "TG-T", "TG-G", "RTJ",
			"MF3" };
    // Type codes indexed by inFty, in the same order as btnFty. The code relies on index 7 being
    // CF and index 8 being FO, for example in onClick(btnFty[8]).
    final String[] stFT = { "WN", "LWN", "SOHa", "SOHb", "SOh", "SOa", "SOb", "CF", "FO", "SOHc", "SOc" };

    //	境界条件
	private String str15Sfo; 
	// Tag set by subWNTr next to do15Sfa: "fa" when the flange allowable governs and "na" when the
	// smaller shell value is used. str15Sfo does the same for the bending side.
	private String str15Sfa; 

  	private ScrollView sc1;
  	// True when the basic width Bo exceeded doBoD and subBolGas used the square-root rule for b.
  	// It is sent to SubActivity and written to EData.
  	private boolean flBoGaRu;

	// Row chosen in the open single-choice list dialog. It is set to the last row index before the
	// dialog opens, so pressing OK without a tap picks the last entry.
	private int inData;
	// 11.シェルデータ
	private boolean flgShellD = true;
	// Shell values. The wat0 watcher refreshes D, T and C on every edit, treating empty text or
	// "." as 0, so subFlgB can derive the flange ID while typing. subKakuSun parses them all again
	// before a calculation.
	private double doShellSo = 0;
	private double doShellSa = 0;
	private double doShellD = 0;
	private double doShellT = 0;
	private double doShellC = 0;
	// 12.ボルトデータ
	private int inBolN = 0;
	// Bolt allowable stresses and sizes parsed by subKakuSun. doBolMD is a root diameter when
	// flgBolSdb is true and a root area when it is false.
	private double doBolSo = 0;
	private double doBolSa = 0;
	private double doBolMD = 0;
	private double doBolOD = 0;
	private double doBolMP = 0;

	// 13.ガスケットのガスのデータ
	private String stGas = "0";

	// Text of the cap applied to Bo. It is set only for the (w+Tg)/2 rule and stays empty for
	// every other rule.
	private String stMaxBo = "";
	private TextView tvSdb;
	private Button btnSdb;
	private TextView tvSdb1;
	private boolean flgBolSdb = true;
	// ガスケットのデータの設定
	private EditText etGasT;
	private EditText etGasMat;
	private EditText etGasW;
	private EditText etGasType;
	private EditText etGasTypeE;
	private EditText etGasTypeJ;
	private EditText etGasSeat;
	private EditText etGasFac;
	private EditText etGasN;
	private EditText etGasOD;
	private EditText etGasZa;
	private EditText etGasBasW;
	//
	private LinearLayout llGasType;
	private LinearLayout loGasT0;
	private LinearLayout loGasT;
	private LinearLayout loGasketT;
	private LinearLayout loGasketW;
	private LinearLayout loGasketN;
	private LinearLayout loFacGh;
	private HorizontalScrollView hsGasT;
	// Seven gasket-type buttons. Indexes 0 to 5 open types "1" to "6" of the Gasket sheet; index 6
	// opens type "7" and is the only one shown for an RTJ face.
	private ImageButton[] btnGasTyp = new ImageButton[7];
	// Twelve seating-face buttons. Indexes 0 to 8 are faces 1a, 1b, 1c, 1d, 2, 3, 4, 5 and 6.
	// Indexes 9, 10 and 11 are second copies of 1a, 1b and 6 placed in the alternative layouts.
	private ImageButton[] btnGasZa = new ImageButton[12];
	
	// Last row index of the most recently read sheet. Every list dialog shares it and reads it
	// again in its button handlers.
	private int inRows;
	// Index of the last row copied into stGasTable, or -1 when no row of the Gasket sheet matched
	// the type code.
	private int inGasTable;

	// Basic gasket width formula taken from GasBasWTable. subBolGas compares it as a string to
	// choose the Bo expression, so the table and those comparisons must spell it the same way.
	private String stGasBasW = "";
	private String stGasZa = "";
	private LinearLayout grGasket;

	// Seating face number, 1 to 9 in the order of btnGasZa 0 to 8, or 0 when none is chosen. Value
	// 9 (face 6) makes subKakuSun take the gasket inner diameter from W instead of N.
	private int inGasZa = 0;
	// Type code "1" to "7" of the pressed gasket-type button, compared with column 0 of the Gasket
	// sheet.
	private String stGasTable1;
	private String[] stBolTable0;
	// Bolt size rows from the MBol or UBol sheet, eight text columns each. Its size allows at most
	// 21 rows; a longer sheet throws inside the try and the dialog is left with the previous list.
	private String[][] stBolTable = new String[21][8];
	// Gasket group label Ⅰ or Ⅱ, paired with inGasBasGr 1 or 2. The gasket type watcher sets group
	// Ⅰ for types 6 and 7 and group Ⅱ for any other non-zero type.
	private String stGasBasGr = "";
	private int inGasBasGr = 0;
	// Basic width formula by face (row inGasZa-1) and group (column inGasBasGr-1). For example,
	// face "2" (inGasZa 5) in group Ⅱ gives row 4, column 1, which is "(w+3N)/8". Face 6 in group
	// Ⅱ gives an empty formula.
	final String[][] GasBasWTable = { { "N/2", "N/2" },
			{ "N/2", "N/2" }, { "(w+Tg)/2", "(w+Tg)/2" },
			{ "(w+Tg)/2", "(w+Tg)/2" }, { "(w+N)/4", "(w+3N)/8" },
			{ "N/4", "3N/8" }, { "3N/8", "7N/16" }, { "N/4", "3N/8" },
			{ "w/8", "" } };

	private double doGasFac = 0;
	private double doGasSeat = 0;;
	private double doGasN = 0;
	private double doGasW = 0;
	private double doGasT = 0;
	private double doGasOD = 0;
	// True when etDimHh holds the hub outer diameter. False when it holds a hub thickness, which
	// subKakuSun adds on both sides of the shell OD and subG1G0 adds to g0.
	private boolean flgDimHd = true;
	private double doDimOd = 0;
	private double doDimBcd = 0;
	private double doDimC = 0;
	private double doDimHl = 0;
	private double doDimHh = 0;
	private double doDimHd0 = 0;
	private double doDimHd1 = 0;
	private double doDimId = 0;
	private double doDimTh = 0;
	private double doDimThcf = 0;
	private double doDimCc = 0;
	private double doDimThBol = 0;
	private double doDimWel = 0;
	// ^フランジ形式タブの位置
	private ImageButton[] btnDimFty = new ImageButton[2];
	private EditText etDimOd;
	private EditText etDimBcd;
	private EditText etDimC;
	private EditText etDimHl;
	private EditText etDimHh;
	private EditText etDimHd0;
	private EditText etDimHd1;
	private EditText etDimId;
	private EditText etDimTh;
	private EditText etDimThcf;
	private EditText etDimCc;
	private EditText etDimThBol;
	private EditText etDimWel;
	private LinearLayout loDimId;
	private LinearLayout loDimThBol;
	private LinearLayout loDimThCF;
	private LinearLayout loDimColCF;
	private LinearLayout loDimHabH;
	private LinearLayout loDimHabD0;
	private LinearLayout loDimHabD1;
	private LinearLayout loDimHabL;
	private LinearLayout loDimWel;

	private TextView tvSab;
	private Button btnSab;
	// Three blocking messages from subBolGas, for gasket width, bolt count and bolt pitch. btnCalc
	// shows the first non-empty one and stops before the moment stage.
	private String stErBolGas[] = { "", "", "" };
	// Four warnings from subErrCheck: edge distance, radial distance, bolt to gasket OD, and hub
	// taper. They are recorded but do not stop the calculation.
	private String stWoSun[] = { "", "", "", "" };
	// First blocking message from subErrCheck, or empty when every check passed. btnCalc continues
	// to the load stage only when it is empty.
	private String stErSun = "0";
	private String stWoBolGas[] = { "", "" };
	private boolean flgBGOk = false;
	// Result of subKuuhaku. Once a check sets it false, every later check in the same pass skips
	// itself, so only the first problem gets a toast and the focus.
	private boolean flgKuuhaku = false;
	
	// Loads carried over from a saved flange through the free-flange group. subBolGas uses each as
	// a floor for Wm1 and Wm2, and a CF flange sets both to 0.
	private double doFelWm1 = 0;
	private double doFelWm2 = 0;
	// ユーザー記号
	private EditText etDsnDis;
	private EditText etDsnPr;
	private EditText etDsnTmp;
	private EditText etDsnSym;
	// フランジ計算のためのデーたの設定
	private double doMoMT = 0;
	private double doMoMG = 0;
	private double doMoHT = 0;
	private double doMoHG = 0;
	private double doMohT = 0;
	private double doMohG = 0;
	private double doBolHd = 0;
	private double doShOD = 0;
	private double doShID = 0;
	private double doBolE = 0;

	private double doFlR = 0;
	private double doFlHmd = 0;
	private double doMoHD = 0;
	private double doMoMD = 0;
	private double doMohD = 0;

	// Results of subBolGas: required bolt areas, Bo, b, G, the loads Wm1, Wm2 and Wg, the required
	// bolt count and gasket width, and the actual bolt pitch doBoGaJp.
	private double doBoGaAm1 = 0;
	private double doBoGaAm2 = 0;
	private double doBoGaAm = 0;
	private double doBoGaBo = 0;
	private double doBoGaBgy = 0;
	private double doBoGaG = 0;
	private double doBoGaGpy = 0;
	private double doBoGaWm1 = 0;
	private double doBoGaWm2 = 0;
	private double doBoGaWba = 0;

	private double doBoGaH = 0;
	private double doBoGaMn = 0;
	private double doBoGaMng = 0;
	private double doBoGaN1 = 0;
	private double doBoGaB = 0;
	private double doBoGaBoM = 0;
	private double doBoGaHhp = 0;
	private double doBoGaHp = 0;
	private double doBoGaJp = 0;
	private double doBoGaAb = 0;
	
	// True when the default locale equals Locale.JAPAN. It chooses the Japanese names in gasket
	// lists and shows the Japanese gasket type row.
	private boolean flgJE;
	private double doMaxBo = 0;
	private EditText etBolE;
	private double doBolR = 0;
	private double doKeie = 0;
	private double doKeid = 0;
	private double doBtoGo = 0;
	private double doBHtoGo = 0;
	// Clearances worked out in subKakuSun and written to EData by subEdata, together with the
	// b-rule and deflection constants that subEDataR reads from EData row 0.
	private double doFIdtoSOd = 0;
	private double doGitoSh = 0;
	private double doND = 0;
	private double doBD = 0;
	private double doGasId = 0;
	private double doBoD = 0;

	// Deflection constants from cells 10 and 11 of EData row 0. subCFTr uses doDL0 when y2 is at
	// most doND and doDL1 times y2 above it.
	private double doDL0 = 0;
	private double doDL1 = 0;

	private double doTawami = 0;
	private double doLL = 0;
	private double doFlBg0;
	private double doFlTrn;

	private Button btnCalc;
	// 計算結果の表示
	private Button btnP;
	private Button btnUp;
	private Button btnDwn;
	private Button btnFin;
	private Button btnRead;
	private Button btnHd;
	private Button btnHh;
	private Button btnDis;
	private Button btnFCal;
	private Button btnFInp;
	private Button btnOd;
	private Button btnM;
	private Button btnId;

	private LinearLayout grBolt;
	private LinearLayout grBoltIn;
	private LinearLayout grFlange;
	private LinearLayout grFFlange;
	private LinearLayout grFlgIn;
	private LinearLayout grShell;
	private LinearLayout grShellIn;
	private LinearLayout grDimension;
	private LinearLayout grDimFTyp;
	private LinearLayout grFFactor;

	private EditText etBolYD;
	private Button btnFMat;
	private EditText etBolHd;
	private Button btnBolDwn;
	private Button btnBolUp;

	private Button btnYes;
	private Button btnNo;
	// Output of subFlgFVf: [0] F, [1] V, [2] the stress factor, [3] g1/g0, [4] h0 and [5] h/h0.
	private double doKeiK1[] = { 0, 0, 0, 0, 0, 0 };
	private TextView tvDimNote;

	// Gasket sheet rows that match the chosen type code, six columns each. Its size allows at most
	// 13 matching rows.
	private String[][] stGasTable = new String[13][6];
	// Output of subFlgKTZYU for the flange on screen: [0] K = OD/ID, then T, Z, Y and U.
	private double[] doKeiK = { 0, 0, 0, 0, 0 };
	private double doKeiG1 = 0;

	private Button btnBoltU;
	private Button btnBoltM;
	private Button btnWm1;
	private Button btnWm2;
	private double doFlE = 0;
	private EditText etFelWm1;
	private EditText etFelWm2;

	// Set while the saved-flange dialog fills the Wm1 and Wm2 fields, so that wat3 does not clear
	// the comparison rows the dialog is showing.
	private boolean flgFel = false;
	private double doMoMo1 = 0;
	private double doMoMo2 = 0;
	private EditText etFacT;
	private EditText etFacFL;
	private EditText etFacVL;
	private EditText etFacZ;
	private EditText etFacY;
	private EditText etFacU;
	private EditText etFacF;
	private EditText etFacV;
	private EditText etFacK;
	private double doFacT = 0;
	private double doFacZ = 0;
	private double doFacY = 0;
	private double doFacU = 0;
	private double doFacF = 0;
	private double doFacV = 0;

	private EditText etFacFoff;
	private EditText etFacUoff;
	private EditText etFacSF;
	private EditText etFacSFoff;
	private EditText etFacToff;
	private EditText etFacYoff;
	private EditText etFacVoff;
	private EditText etFacZoff;
	private EditText etFacGg1;
	private EditText etFacHho;

	private EditText etFacVoff0;
	private EditText etFacFoff0;
	private EditText etFacToff0;
	private EditText etFacZoff0;
	private EditText etFacYoff0;
	private EditText etFacUoff0;
	private EditText etFacVLoff;
	private EditText etFacFLoff;
	private EditText etFacSFoff0;
	private EditText etFacFLoff0;
	private EditText etFacVLoff0;

	private double doFacFL = 0;
	private double doFacVL = 0;
	private double doFacSF = 0;
	private LinearLayout loFacT;
	private LinearLayout loFacZ;
	private LinearLayout loFacU;
	private LinearLayout loFacSf;

	private LinearLayout grDsnDat;
	// ^計算条件タブの位置
	private Button btnBMat;

	private Button btnSMat;
	private Button btnGMat;

	// True when the factors T, Z, Y, U, F, V, FL, VL and S come from the computed values. False
	// when the user types them in.
	private boolean flgCalInp = true;
	
	private double doKeiG0 = 0;
	private double doFlTr1 = 0;
	private double doFlTr2 = 0;
	private double doFlTr3 = 0;
	private double doFlTr4 = 0;
	private double doFlTr5 = 0;
	private double doFlTr = 0;
	// Allowable stresses and limits chosen by subWNTr and compared in subFlgStr. When flgCoYN is
	// true they are truncated to two decimals.
	private double do15Sfo = 0;
	private double do15Sfa = 0;
	private double do15So1 = 0;
	private double do15So2 = 0;
	private double do15Sa1 = 0;
	private double do15Sa2 = 0;
	private double doTr = 0;

	// Ten stresses from subFlgStr. Slots 0 to 4 come from Mo1 and slots 5 to 9 from Mo2, each
	// rounded up to two decimals.
	private double[] doStr = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	// Pass or fail of the last subFlgStr call: true when every stress is within its limit. The
	// search loops in subWNTr stop on it.
	private boolean flgI=true;;

	// ^計算結果
	private String[][] stCc1 = new String[10][79];
	// Points at whichever workbook the latest handler opened. The delete buttons of the list
	// dialogs write back to this file, so it must still name the listed workbook when they run.
	private File fiData10 = null;

	private LinearLayout loFacHab;
	private LinearLayout loFelBM;
	private LinearLayout loFelBCD;
	private LinearLayout loFelBStr;
	private LinearLayout loFelNYd;
	private EditText etFelBM;
	private EditText etFelBCD;
	private EditText etFelBStr;
	private EditText etFelNYd;
	private EditText etBolMat;
	private EditText etFlgSa;
	private EditText etFlgSo;
	private EditText etFlgJe;
	private EditText etFlgY;
	private EditText etFlgYoD;
	private EditText etBolSa;
	private EditText etBolSo;
	private EditText etBolN;
	private LinearLayout loFlg7;
	private LinearLayout loFlgY;
	private LinearLayout loFlgJe;
	private LinearLayout loFlgDT;
	private EditText etFlgMat;
	private LinearLayout loFacWn;

	private EditText etBolMD;
	private EditText etBolMP;
	private EditText etBolOD;
	private EditText etBolR;
	private ImageButton[] btnFgs = new ImageButton[7];
	private ImageButton[] btnFty = new ImageButton[11];
	private EditText etFtygs;
	
	private String[] stWoFVf = { "", "", "" };
	private EditText etShellSa;
	private EditText etShellSo;
	private EditText etShellD;
	private EditText etShellM;
	private EditText etShellT;
	private EditText etShellC;

	// Sheet name of the open material or description list. The OK handler reads it to decide which
	// fields receive the chosen row.
	private String stSN = "";


	// Builds the screen, picks the export folder, looks up every widget, attaches listeners and
	// text watchers, and then restores the last session from the app workbook. The watchers are
	// attached before the restore, so the setText calls made during restore already update the
	// derived fields.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//画面方向固定
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//ソフトキーボードを常に隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_main);

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    // On API 19 and later the export folder comes from the app-specific external
		    // directories for documents. On older versions it is a folder under the external
		    // storage root.
		    File[] dirs = getExternalFilesDirs(android.os.Environment.DIRECTORY_DOCUMENTS);
		    // The last entry of getExternalFilesDirs is taken; the primary volume comes first, so
		    // this is the primary directory only when no secondary volume is listed, or when the
		    // last one is unavailable and its entry is null.
		    File dir = dirs[dirs.length - 1 ];
		    if (dir == null) {dir = dirs[0];}
	    	stSdDir = dir.toString();
	    }else{
	    	stSdDir = Environment.getExternalStorageDirectory().getPath()
					+ "/FlangeCalculp2";
	    }

		//日本語ロケールの判定
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			flgJE=true;
		}else{
			flgJE=false;
		}

	    // When the app workbook is missing, IniActivity starts with IniSyori 0. startActivity
	    // returns at once, so in that case the load further down finds no file and the form stays
	    // empty.
	    File NyuFile=new File(getFilesDir(),"FlangeLis.xls");
		NyuFile.getParentFile().mkdir();
		if (!NyuFile.exists()) {
		Intent intent = new Intent(this, IniActivity.class);
		intent.putExtra("IniSyori", 0);
		startActivity(intent);
		}
		//	スクロールビュー
		sc1=(ScrollView)findViewById(R.id.scroll);

		//操作ボタン
		btnFin=(Button)findViewById(R.id.btn_fin);
		btnFin.setOnClickListener(this);
		btnUp=(Button)findViewById(R.id.btn_up);
		btnUp.setOnClickListener(this);
		btnDwn=(Button)findViewById(R.id.btn_dwn);
		btnDwn.setOnClickListener(this);
		btnCalc=(Button)findViewById(R.id.btn_calc);
		btnCalc.setOnClickListener(this);
		btnRead=(Button)findViewById(R.id.btn_read);
		btnRead.setOnClickListener(this);

	    //設計データのグループ
		grDsnDat=(LinearLayout)findViewById(R.id.grp_design);
		btnP=(Button)grDsnDat.findViewById(R.id.btn_p);
		btnP.setOnClickListener(this);
		btnM=(Button)grDsnDat.findViewById(R.id.btn_m);
		btnM.setOnClickListener(this);
		btnDis=(Button)grDsnDat.findViewById(R.id.btn_dis);
		btnDis.setOnClickListener(this);
		etDsnSym=(EditText) grDsnDat.findViewById(R.id.et_symb);
		etDsnDis=(EditText) grDsnDat.findViewById(R.id.et_disc);
		etDsnPr=(EditText) grDsnDat.findViewById(R.id.et_designp);
		etDsnTmp=(EditText) grDsnDat.findViewById(R.id.et_designt);

		//フランジのグループ
		grFlange=(LinearLayout)findViewById(R.id.grp_flange);
		grFlgIn=(LinearLayout)grFlange.findViewById(R.id.gr_mat_flg);
		etFlgMat=(EditText) grFlgIn.findViewById(R.id.et_flg_mat);
		etFlgSo=(EditText) grFlgIn.findViewById(R.id.et_flg_asd);
		etFlgSa=(EditText) grFlgIn.findViewById(R.id.et_flg_asa);
		etFlgJe=(EditText) findViewById(R.id.et_flg_je);
		etFlgY=(EditText) findViewById(R.id.et_flg_y);
		etFlgYoD=(EditText) findViewById(R.id.et_flg_dt);
		btnFMat=(Button)grFlgIn.findViewById(R.id.btn_mat);
		btnFMat.setOnClickListener(this);
		etFtygs= (EditText) grFlange.findViewById(R.id.et_flg_tag);
		// imageButonのオブジェクトを取得
		btnFgs[0] = (ImageButton) grFlange.findViewById(R.id.btn_ff);
		btnFgs[0].setOnClickListener(this);
		btnFgs[1] = (ImageButton) grFlange.findViewById(R.id.btn_mfm);
		btnFgs[1].setOnClickListener(this);
		btnFgs[2] = (ImageButton) grFlange.findViewById(R.id.btn_mff);
		btnFgs[2].setOnClickListener(this);
		btnFgs[3] = (ImageButton) grFlange.findViewById(R.id.btn_ttm);
		btnFgs[3].setOnClickListener(this);
		btnFgs[4] = (ImageButton) grFlange.findViewById(R.id.btn_ttf);
		btnFgs[4].setOnClickListener(this);
		btnFgs[5] = (ImageButton) grFlange.findViewById(R.id.btn_rtj);
		btnFgs[5].setOnClickListener(this);
		btnFgs[6] = (ImageButton) grFlange.findViewById(R.id.btn_mf3);
		btnFgs[6].setOnClickListener(this);

		btnFty[0] = (ImageButton) grFlange.findViewById(R.id.btn_wn);
		btnFty[0].setOnClickListener(this);
		btnFty[1] = (ImageButton) grFlange.findViewById(R.id.btn_lwn);
		btnFty[1].setOnClickListener(this);
		btnFty[2] = (ImageButton) grFlange.findViewById(R.id.btn_soha);
		btnFty[2].setOnClickListener(this);
		btnFty[3] = (ImageButton) grFlange.findViewById(R.id.btn_sohb);
		btnFty[3].setOnClickListener(this);
		btnFty[4] = (ImageButton) grFlange.findViewById(R.id.btn_soh);
		btnFty[4].setOnClickListener(this);
		btnFty[5] = (ImageButton) grFlange.findViewById(R.id.btn_soa);
		btnFty[5].setOnClickListener(this);
		btnFty[6] = (ImageButton) grFlange.findViewById(R.id.btn_sob);
		btnFty[6].setOnClickListener(this);
		btnFty[7] = (ImageButton) grFlange.findViewById(R.id.btn_cf);
		btnFty[7].setOnClickListener(this);
		btnFty[8] = (ImageButton) grFlange.findViewById(R.id.btn_fo);
		btnFty[8].setOnClickListener(this);
		btnFty[9] = (ImageButton) grFlange.findViewById(R.id.btn_sohc);
		btnFty[9].setOnClickListener(this);
		btnFty[10] = (ImageButton) grFlange.findViewById(R.id.btn_soc);
		btnFty[10].setOnClickListener(this);
		btnYes=(Button)grFlange.findViewById(R.id.btn_yes);
		btnYes.setOnClickListener(this);
		btnNo=(Button)grFlange.findViewById(R.id.btn_no);
		btnNo.setOnClickListener(this);
		loFlg7=(LinearLayout)grFlange.findViewById(R.id.inlo_flg7);
		// CF-only flange rows start hidden; choosing CF in onClick shows the ones it needs.
		loFlg7.setVisibility(View.GONE);
		loFlgJe=(LinearLayout)grFlange.findViewById(R.id.inlo_flgje);
		loFlgJe.setVisibility(View.GONE);
		loFlgY=(LinearLayout)grFlange.findViewById(R.id.inlo_flgy);
		loFlgY.setVisibility(View.GONE);
		loFlgDT=(LinearLayout)grFlange.findViewById(R.id.inlo_flgdt);
		loFlgDT.setVisibility(View.GONE);

		//胴体のグループ
		grShell=(LinearLayout)findViewById(R.id.grp_shell);
		btnId=(Button) grShell.findViewById(R.id.btn_id);
		btnId.setOnClickListener(this);
		btnOd=(Button) grShell.findViewById(R.id.btn_od);
		btnOd.setOnClickListener(this);
		btnSMat=(Button)grShell.findViewById(R.id.btn_mat);
		btnSMat.setOnClickListener(this);
		grShellIn=(LinearLayout)grShell.findViewById(R.id.gr_mat_she);
		etShellM=(EditText) grShellIn.findViewById(R.id.et_flg_mat);
		etShellD=(EditText) grShell.findViewById(R.id.et_she_dia);
		etShellT=(EditText) grShell.findViewById(R.id.et_she_th);
		etShellC = (EditText) grShell.findViewById(R.id.et_she_ca);
		etShellSo=(EditText) grShellIn.findViewById(R.id.et_flg_asd);
		etShellSa=(EditText) grShellIn.findViewById(R.id.et_flg_asa);

		//ボルトのグループ
		grBolt=(LinearLayout)findViewById(R.id.grp_bolt);
		grBoltIn=(LinearLayout)grBolt.findViewById(R.id.gr_mat_bol);
		etBolMat = (EditText) grBoltIn.findViewById(R.id.et_flg_mat);
		etBolSo = (EditText) grBoltIn.findViewById(R.id.et_flg_asd);
		etBolSa = (EditText) grBoltIn.findViewById(R.id.et_flg_asa);
    	btnBoltM=(Button) grBolt.findViewById(R.id.btn_boltm);
    	btnBoltM.setOnClickListener(this);
    	btnBoltU=(Button) grBolt.findViewById(R.id.btn_boltu);
    	btnBoltU.setOnClickListener(this);
    	btnBolUp=(Button) grBolt.findViewById(R.id.btn_bol_up);
    	btnBolUp.setOnClickListener(this);
    	btnBolDwn=(Button) grBolt.findViewById(R.id.btn_bol_dwn);
    	btnBolDwn.setOnClickListener(this);
    	btnBMat=(Button) grBolt.findViewById(R.id.btn_mat);
    	btnBMat.setOnClickListener(this);
    	etBolYD = (EditText) grBolt.findViewById(R.id.et_bol_ydia);
    	etBolMD = (EditText) grBolt.findViewById(R.id.et_bol_mdia);
    	etBolOD = (EditText) grBolt.findViewById(R.id.et_bol_odia);
    	etBolMP = (EditText) grBolt.findViewById(R.id.et_bol_mpich);
    	etBolE = (EditText) grBolt.findViewById(R.id.et_bol_E);
    	etBolR = (EditText) grBolt.findViewById(R.id.et_bol_R);
    	etBolHd = (EditText) grBolt.findViewById(R.id.et_bol_hd);
    	etBolN = (EditText) grBolt.findViewById(R.id.et_bol_num);
		btnSdb=(Button) grBolt.findViewById(R.id.btn_sdb);
		btnSdb.setOnClickListener(this);
		btnSab=(Button) grBolt.findViewById(R.id.btn_sab);
		btnSab.setOnClickListener(this);
		tvSdb=(TextView)grBolt.findViewById(R.id.tv_sdb);
		tvSdb1=(TextView)grBolt.findViewById(R.id.tv_sdb1);
		tvSab=(TextView)grBolt.findViewById(R.id.tv_sab);

		//ガスケットのグループ
		grGasket =(LinearLayout)findViewById(R.id.grp_gasket);
		hsGasT=(HorizontalScrollView)grGasket.findViewById(R.id.horizontalScrollView0);
		loGasT0=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ0);
		loGasT=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ);
		tvDimNote=(TextView)findViewById(R.id.tv_flgNote);

       	// Seating-face buttons start in the horizontal strip. The type-2 and RTJ layouts stay
       	// hidden until a gasket type or face asks for them.
       	hsGasT.setVisibility(View.VISIBLE);
	    loGasT.setVisibility(View.GONE);
    	loGasT0.setVisibility(View.GONE);

		btnGasTyp[0] = (ImageButton) grGasket.findViewById(R.id.btn_gas_seet);
		btnGasTyp[0].setOnClickListener(this);
		btnGasTyp[1] = (ImageButton) grGasket.findViewById(R.id.btn_gas_spir);
		btnGasTyp[1].setOnClickListener(this);
		btnGasTyp[2] = (ImageButton) grGasket.findViewById(R.id.btn_gas_cofi);
		btnGasTyp[2].setOnClickListener(this);
		btnGasTyp[3] = (ImageButton) grGasket.findViewById(R.id.btn_gas_corr);
		btnGasTyp[3].setOnClickListener(this);
		btnGasTyp[4] = (ImageButton) grGasket.findViewById(R.id.btn_gas_gmet);
		btnGasTyp[4].setOnClickListener(this);
		btnGasTyp[5] = (ImageButton) grGasket.findViewById(R.id.btn_gas_smet);
		btnGasTyp[5].setOnClickListener(this);
		btnGasTyp[6] = (ImageButton) grGasket.findViewById(R.id.btn_gas_rj);
		btnGasTyp[6].setOnClickListener(this);
		btnGMat=(Button) grGasket.findViewById(R.id.btn_gas_mat);
		btnGMat.setOnClickListener(this);
		btnGasZa[0] = (ImageButton) grGasket.findViewById(R.id.btn_gas1a);
		btnGasZa[0].setOnClickListener(this);
		btnGasZa[1] = (ImageButton) grGasket.findViewById(R.id.btn_gas1b);
		btnGasZa[1].setOnClickListener(this);
		btnGasZa[2] = (ImageButton) grGasket.findViewById(R.id.btn_gas1c);
		btnGasZa[2].setOnClickListener(this);
		btnGasZa[3] = (ImageButton) grGasket.findViewById(R.id.btn_gas1d);
		btnGasZa[3].setOnClickListener(this);

		btnGasZa[4] = (ImageButton) grGasket.findViewById(R.id.btn_gas2);
		btnGasZa[4].setOnClickListener(this);
		btnGasZa[5] = (ImageButton) grGasket.findViewById(R.id.btn_gas3);
		btnGasZa[5].setOnClickListener(this);
		btnGasZa[6] = (ImageButton) grGasket.findViewById(R.id.btn_gas4);
		btnGasZa[6].setOnClickListener(this);
		btnGasZa[7] = (ImageButton) grGasket.findViewById(R.id.btn_gas5);
		btnGasZa[7].setOnClickListener(this);
		btnGasZa[8] = (ImageButton) grGasket.findViewById(R.id.btn_gas6);
		btnGasZa[8].setOnClickListener(this);
		btnGasZa[9] = (ImageButton) grGasket.findViewById(R.id.btn_gas1a1);
		btnGasZa[9].setOnClickListener(this);
		btnGasZa[10] = (ImageButton) grGasket.findViewById(R.id.btn_gas1b1);
		btnGasZa[10].setOnClickListener(this);

		btnGasZa[11] = (ImageButton) grGasket.findViewById(R.id.btn_gas61);
		btnGasZa[11].setOnClickListener(this);

		llGasType= (LinearLayout)findViewById(R.id.ll_gas_type1);

    	etGasMat =(EditText) grGasket.findViewById(R.id.et_gas_mat);
    	etGasZa = (EditText) grGasket.findViewById(R.id.et_gas_face);

    	etGasType =(EditText) grGasket.findViewById(R.id.et_gas_type);
    	etGasTypeJ =(EditText) grGasket.findViewById(R.id.et_gas_type1);
    	etGasTypeE =(EditText) grGasket.findViewById(R.id.et_gas_type2);
    	etGasBasW =(EditText) grGasket.findViewById(R.id.et_gas_basw);
    	loGasketN = (LinearLayout) grGasket.findViewById(R.id.inlo_gasket_n);
    	loGasketW = (LinearLayout) grGasket.findViewById(R.id.inlo_gasket_w);
    	loGasketT = (LinearLayout) grGasket.findViewById(R.id.inlo_gasket_t);

     	etGasFac =(EditText) grGasket.findViewById(R.id.et_gas_facter);
    	etGasSeat =(EditText) grGasket.findViewById(R.id.et_gas_seatload);
     	etGasN =(EditText) grGasket.findViewById(R.id.et_gas_n);
     	etGasW =(EditText) grGasket.findViewById(R.id.et_gas_w);
     	etGasT =(EditText) grGasket.findViewById(R.id.et_gas_t);
     	etGasOD =(EditText) grGasket.findViewById(R.id.et_gas_od);

     	//寸法のグループ
		grDimension =(LinearLayout)findViewById(R.id.grp_dimension);
		grDimFTyp=(LinearLayout)findViewById(R.id.gr_dim_ftyp);
		loDimHabL=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habl);
		loDimHabH=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habh);
		loDimHabD0=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd0);
		loDimHabD1=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd1);
		loDimWel=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_wel);
		loDimWel.setVisibility(View.GONE);
		loDimId=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_id);
		loDimThBol=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thbol);
		loDimThCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thcf);
		loDimThCF.setVisibility(View.GONE);
		loDimColCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_colcf);
		loDimColCF.setVisibility(View.GONE);
		btnHd=(Button)grDimension.findViewById(R.id.btn_hd);
		btnHd.setOnClickListener(this);
		btnHh=(Button)grDimension.findViewById(R.id.btn_hh);
		btnHh.setOnClickListener(this);
		etDimOd=(EditText)grDimension.findViewById(R.id.et_dim_od);
		etDimBcd=(EditText)grDimension.findViewById(R.id.et_dim_bcd);
		etDimId=(EditText)grDimension.findViewById(R.id.et_dim_id);
		etDimHh=(EditText) grDimension.findViewById(R.id.et_dim_habh);
		etDimHl=(EditText) grDimension.findViewById(R.id.et_dim_habl);
		etDimHd0=(EditText) grDimension.findViewById(R.id.et_dim_habd0);
		etDimHd1=(EditText) grDimension.findViewById(R.id.et_dim_habd1);
		etDimWel=(EditText)grDimension.findViewById(R.id.et_dim_wel);
		etDimThBol=(EditText)grDimension.findViewById(R.id.et_dim_thbol);
		etDimTh=(EditText)grDimension.findViewById(R.id.et_dim_th);
		etDimThcf=(EditText)grDimension.findViewById(R.id.et_dim_thcf);
		etDimC=(EditText)grDimension.findViewById(R.id.et_dim_col);
		etDimCc=(EditText)grDimension.findViewById(R.id.et_dim_colcf);
		// imageButonのオブジェクトを取得
		btnDimFty[0] = (ImageButton) grDimFTyp.findViewById(R.id.btn_ff);
		btnDimFty[1] = (ImageButton) grDimFTyp.findViewById(R.id.btn_wn);

		//フリーフランジのグループ
		grFFlange = (LinearLayout)findViewById(R.id.grp_fflange);
		loFelBM = (LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bmat);
		loFelBStr = (LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bstr);
		loFelNYd = (LinearLayout)grFFlange.findViewById(R.id.inlo_fell_nyd);
		loFelBCD = (LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bcd);

		etFelWm1 = (EditText) grFFlange.findViewById(R.id.et_fflg_wm1);
		etFelWm2 = (EditText) grFFlange.findViewById(R.id.et_fflg_wm2);
		etFelBM = (EditText) grFFlange.findViewById(R.id.et_fell_bmat);
		etFelBStr = (EditText) grFFlange.findViewById(R.id.et_fell_bstr);
		etFelNYd = (EditText) grFFlange.findViewById(R.id.et_fell_nyd);
		etFelBCD = (EditText) grFFlange.findViewById(R.id.et_fell_bcd);
		loFelBM.setVisibility(View.GONE);
		loFelBStr.setVisibility(View.GONE);
		loFelNYd.setVisibility(View.GONE);
		loFelBCD.setVisibility(View.GONE);
		btnWm1 = (Button) grFFlange.findViewById(R.id.btn_wm1);
		btnWm1.setOnClickListener(this);
		btnWm2 = (Button) grFFlange.findViewById(R.id.btn_wm2);
		btnWm2.setOnClickListener(this);

		//C_Fのグループ
    	btnFCal=(Button) findViewById(R.id.btn_cal);
    	btnFCal.setOnClickListener(this);
    	btnFInp=(Button) findViewById(R.id.btn_inp);
		btnFInp.setOnClickListener(this);
		grFFactor=(LinearLayout)findViewById(R.id.grp_factor);

		loFacT = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_t);
		loFacZ = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_z);
		loFacU = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_u);
		loFacGh = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_gh);
		loFacSf = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_sf);
		loFacWn = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_wn);
		loFacHab = (LinearLayout) grFFactor.findViewById(R.id.inlo_fac_hab);
		loFacHab.setVisibility(View.GONE);

		etFacGg1 = (EditText) grFFactor.findViewById(R.id.et_fac_gg1);
		etFacHho = (EditText) grFFactor.findViewById(R.id.et_fac_hho);
		etFacK = (EditText) grFFactor.findViewById(R.id.et_fac_k);

		etFacToff = (EditText) grFFactor.findViewById(R.id.et_fac_toff);
		etFacZoff = (EditText) grFFactor.findViewById(R.id.et_fac_zoff);
		etFacYoff = (EditText) grFFactor.findViewById(R.id.et_fac_yoff);
		etFacUoff = (EditText) grFFactor.findViewById(R.id.et_fac_uoff);
		etFacFoff = (EditText) grFFactor.findViewById(R.id.et_fac_foff);
		etFacVoff = (EditText) grFFactor.findViewById(R.id.et_fac_voff);
		etFacFLoff = (EditText) grFFactor.findViewById(R.id.et_fac_floff);
		etFacVLoff = (EditText) grFFactor.findViewById(R.id.et_fac_vloff);
		etFacSFoff = (EditText) grFFactor.findViewById(R.id.et_fac_sfoff);

		etFacToff0 = (EditText) grFFactor.findViewById(R.id.et_fac_toff0);
		etFacZoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_zoff0);
		etFacYoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_yoff0);
		etFacUoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_uoff0);
		etFacFoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_foff0);
		etFacVoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_voff0);
		etFacFLoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_floff0);
		etFacVLoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_vloff0);
		etFacSFoff0 = (EditText) grFFactor.findViewById(R.id.et_fac_sfoff0);

		etFacT = (EditText) grFFactor.findViewById(R.id.et_fac_t);
		etFacZ = (EditText) grFFactor.findViewById(R.id.et_fac_z);
		etFacY = (EditText) grFFactor.findViewById(R.id.et_fac_y);
		etFacU = (EditText) grFFactor.findViewById(R.id.et_fac_u);
		etFacF = (EditText) grFFactor.findViewById(R.id.et_fac_f);
		etFacV = (EditText) grFFactor.findViewById(R.id.et_fac_v);
		etFacFL = (EditText) grFFactor.findViewById(R.id.et_fac_fl);
		etFacVL = (EditText) grFFactor.findViewById(R.id.et_fac_vl);
		etFacSF = (EditText) grFFactor.findViewById(R.id.et_fac_sf);

		// Outside a Japanese locale the row with the Japanese gasket type is hidden.
		if (!flgJE) {
			llGasType.setVisibility(View.GONE);
		}

    	//ガスケットタイプが変更された時
		etGasType.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
            @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
            // Fires whenever the gasket type code changes, including from the dialogs, btn20Hyouji
            // and subOutputData. It clears the face choice, sets the group, presses a default face
            // through onClick, and then shows only the faces the type allows.
            @Override
            public void afterTextChanged(Editable s) {
            	btn20Syoki();
				// Types 6 and 7 belong to group Ⅰ, and type 7 defaults to face 6 (btnGasZa[11]).
				// Other non-zero types belong to group Ⅱ with face 1a, and type 2 then presses the
				// 1a button of its own layout. These clicks run before the visibility switch, so
				// etGasBasW already reflects the new group.
				if (stGas.equals("6") || stGas.equals("7")) {
					stGasBasGr="Ⅰ";inGasBasGr = 1;
			        if (stGas.equals("7")){
			        	onClick(btnGasZa[11]);
			        }else{
			        	onClick(btnGasZa[0]);
			        }

				}else if (!stGas.equals("0") ) {
					stGasBasGr="Ⅱ";inGasBasGr = 2;
			        onClick(btnGasZa[0]);
					if (stGas.equals("2")){
				        onClick(btnGasZa[9]);
					}
        		}

            	// stGas must be an integer string. "0" and codes without a case fall to default,
            	// which shows faces 1a to 6.
            	switch (Integer.parseInt(stGas)) {
    			// Type 2 uses the loGasT0 layout, which holds buttons 9 and 10. 1a and 1b stay
    			// visible there, and 1c and 1d keep their space but are hidden.
    			case 2:
    	    		hsGasT.setVisibility(View.GONE);
	    		    loGasT.setVisibility(View.GONE);
	    	    	loGasT0.setVisibility(View.VISIBLE);

    	    		btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.INVISIBLE);
    	    		btnGasZa[3].setVisibility(View.INVISIBLE);

    	    		btnGasZa[4].setVisibility(View.GONE);
    	    		btnGasZa[5].setVisibility(View.GONE);
    	    		btnGasZa[6].setVisibility(View.GONE);
    	    		btnGasZa[7].setVisibility(View.GONE);
    	    		btnGasZa[8].setVisibility(View.GONE);
    				break;
    			case 1:
    				hsGasT.setVisibility(View.VISIBLE);
    			    loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

	    	    	btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.VISIBLE);
    	    		btnGasZa[3].setVisibility(View.VISIBLE);

    	    		btnGasZa[4].setVisibility(View.GONE);
    	    		btnGasZa[5].setVisibility(View.GONE);
    	    		btnGasZa[6].setVisibility(View.VISIBLE);
    	    		btnGasZa[7].setVisibility(View.VISIBLE);
    	    		btnGasZa[8].setVisibility(View.GONE);

    				break;
    			case 3:
    				hsGasT.setVisibility(View.VISIBLE);
    			    loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

	    	    	btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.VISIBLE);
    	    		btnGasZa[3].setVisibility(View.VISIBLE);

    	    		btnGasZa[4].setVisibility(View.GONE);
    	    		btnGasZa[5].setVisibility(View.GONE);
    	    		btnGasZa[6].setVisibility(View.GONE);
    	    		btnGasZa[7].setVisibility(View.GONE);
    	    		btnGasZa[8].setVisibility(View.GONE);

    				break;
    			case 4:
    				hsGasT.setVisibility(View.VISIBLE);
    			    loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

	    	    	btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.VISIBLE);
    	    		btnGasZa[3].setVisibility(View.VISIBLE);

    	    		btnGasZa[4].setVisibility(View.VISIBLE);
    	    		btnGasZa[5].setVisibility(View.GONE);
    	    		btnGasZa[6].setVisibility(View.GONE);
    	    		btnGasZa[7].setVisibility(View.GONE);
    	    		btnGasZa[8].setVisibility(View.GONE);

    				break;
    			case 5:
    				hsGasT.setVisibility(View.VISIBLE);
    				loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

    	    		btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.VISIBLE);
    	    		btnGasZa[3].setVisibility(View.VISIBLE);

    	    		btnGasZa[4].setVisibility(View.VISIBLE);
    	    		btnGasZa[5].setVisibility(View.VISIBLE);
    	    		btnGasZa[6].setVisibility(View.GONE);
    	    		btnGasZa[7].setVisibility(View.GONE);
    	    		btnGasZa[8].setVisibility(View.GONE);
    				break;
    			case 6:
    	    		hsGasT.setVisibility(View.VISIBLE);
    			    loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

    	    		btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		btnGasZa[2].setVisibility(View.VISIBLE);
    	    		btnGasZa[3].setVisibility(View.VISIBLE);

    	    		btnGasZa[4].setVisibility(View.VISIBLE);
    	    		btnGasZa[5].setVisibility(View.VISIBLE);
    	    		btnGasZa[6].setVisibility(View.VISIBLE);
    	    		btnGasZa[7].setVisibility(View.VISIBLE);
    	    		btnGasZa[8].setVisibility(View.GONE);
    				break;
    			// Type 7 switches to the RTJ layout and keeps only face 6.
    			case 7:
    	    		hsGasT.setVisibility(View.GONE);
    			    loGasT.setVisibility(View.VISIBLE);
    		    	loGasT0.setVisibility(View.GONE);


    	    		btnGasZa[0].setVisibility(View.GONE);
    	    		btnGasZa[1].setVisibility(View.GONE);
    	    		btnGasZa[2].setVisibility(View.GONE);
    	    		btnGasZa[3].setVisibility(View.GONE);

    	    		btnGasZa[4].setVisibility(View.GONE);
    	    		btnGasZa[5].setVisibility(View.GONE);
    	    		btnGasZa[6].setVisibility(View.GONE);
    	    		btnGasZa[7].setVisibility(View.GONE);
    	    		btnGasZa[8].setVisibility(View.VISIBLE);
    				break;
    			default:
    	       		hsGasT.setVisibility(View.VISIBLE);
    			    loGasT.setVisibility(View.GONE);
    		    	loGasT0.setVisibility(View.GONE);

    				btnGasZa[0].setVisibility(View.VISIBLE);
    				btnGasZa[1].setVisibility(View.VISIBLE);
    				btnGasZa[2].setVisibility(View.VISIBLE);
    				btnGasZa[3].setVisibility(View.VISIBLE);
    				btnGasZa[4].setVisibility(View.VISIBLE);
    				btnGasZa[5].setVisibility(View.VISIBLE);
    	    		btnGasZa[6].setVisibility(View.VISIBLE);
    				btnGasZa[7].setVisibility(View.VISIBLE);
    				btnGasZa[8].setVisibility(View.VISIBLE);
    				break;
    	    	}
            }
        });

		//胴体
		TextWatcher wat0 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }
            @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
            @Override
            public void afterTextChanged(Editable s) {
        		// Each value resets to 0 first, so clearing a field also clears its number. A lone
        		// "." counts as empty, which avoids a parse error while a decimal is being typed.
        		doShellD=0;
        		doShellT=0;
        		doShellC=0;
        		if (etShellD.getText().toString().equals("")||(etShellD.getText().toString().equals("."))==true){}
        		else{doShellD = Double.parseDouble(etShellD.getText().toString());}
        		if (etShellT.getText().toString().equals("")||(etShellT.getText().toString().equals("."))==true){}
        		else{doShellT = Double.parseDouble(etShellT.getText().toString());}
        		if (etShellC.getText().toString().equals("")||(etShellC.getText().toString().equals("."))==true){}
        		else{doShellC = Double.parseDouble(etShellC.getText().toString());}

        		// subFlgB recomputes the flange ID from the new shell values and writes it into
        		// etDimId, which in turn fires wat1 and wat2.
        		subFlgB();
            }
        };

		etShellD.addTextChangedListener(wat0);
		etShellT.addTextChangedListener(wat0);
		etShellC.addTextChangedListener(wat0);

		//寸法
		TextWatcher wat1 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
            @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
            @Override
            public void afterTextChanged(Editable s) {

			    // Recomputes K = OD/ID and the T, Z, Y and U factors whenever OD or ID changes;
			    // with either field empty or "." the factor fields are cleared instead. For OD 700
			    // and ID 500, K is 1.4 and Z = (1.96 + 1)/(1.96 − 1) ≈ 3.083.
			    String stFlgOd=etDimOd.getText().toString();
			    String stFlgId=etDimId.getText().toString();
			    double doFlgOd,doFlgId;
			    if (etDimOd.getText().toString().equals("")||(etDimOd.getText().toString().equals("."))==true){
			    	subTZYUSet(0);
			    }else if (etDimId.getText().toString().equals("")||(etDimId.getText().toString().equals("."))==true){
			    	subTZYUSet(0);
			    }else{
			        // Only "" and "." are screened, so text such as "-" would throw here.
			        doFlgOd=Double.parseDouble(stFlgOd);
	            	doFlgId=Double.parseDouble(stFlgId);
					subFlgKTZYU(doFlgOd, doFlgId, doKeiK);
					subTZYUSet(1);
	    		}
            }
        };

		etDimOd.addTextChangedListener(wat1);
		etDimId.addTextChangedListener(wat1);

		//寸法
		TextWatcher wat2 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
            @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {

            	// Hub dimensions are reset and parsed again. The f and v factors are cleared, then
            	// recomputed only when the flange type has the inputs it needs.
            	doDimHl=0;
            	doDimHh=0;
            	doDimHd1=0;
            	doDimHd0=0;
            	if (etDimHl.getText().toString().equals("") || (etDimHl.getText().toString().equals("."))==true){}
            	else{doDimHl = Double.parseDouble(etDimHl.getText().toString());}

            	if (etDimHh.getText().toString().equals("") || (etDimHh.getText().toString().equals("."))==true){}
            	else{doDimHh = Double.parseDouble(etDimHh.getText().toString());}

            	if (etDimHd1.getText().toString().equals("") || (etDimHd1.getText().toString().equals("."))==true){}
            	else{doDimHd1 = Double.parseDouble(etDimHd1.getText().toString());}

            	if (etDimHd0.getText().toString().equals("") || (etDimHd0.getText().toString().equals("."))==true){}
            	else{doDimHd0 = Double.parseDouble(etDimHd0.getText().toString());}

            	// Clearing first means that a type with incomplete inputs shows empty factor
            	// fields rather than stale values from an earlier type.
            	subFVfSet(0);
            	if (etDimId.getText().toString().equals("") || (etDimId.getText().toString().equals("."))==true){}
            	else{
					//WN,SOh
            		if ((stFty.equals("WN")||stFty.equals("SOh"))
						&& (!etDimHl.getText().toString().equals("") 
							&& !(etDimHl.getText().toString().equals(".")))
						&& (!etDimHh.getText().toString().equals("") 
							&& !(etDimHh.getText().toString().equals(".")))) {
	            		// doFlgId here is the value last set by subFlgB or subKakuSun, not the
	            		// current text of etDimId.
	            		subG1G0();
	            		subFlgFVf(doDimHl, doKeiG1, doKeiG0, doFlgId, stFty,doKeiK1);
	            		subFVfSet(1);
	    			}
					//LWN
					if (stFty.equals("LWN") ){
	            		subG1G0();
	            		subFlgFVf(doDimHl, doKeiG1, doKeiG0, doFlgId, stFty,doKeiK1);
	            		subFVfSet(1);
	    			}
					//SOHa,SOHb,SOHc
					if ((stFty.equals("SOHa") ||stFty.equals("SOHb") ||stFty.equals("SOHc"))
						&& (!etDimHd1.getText().toString().equals("") 
							&& !(etDimHd1.getText().toString().equals(".")))
						&& (!etDimHd0.getText().toString().equals("") 
						&& !(etDimHd0.getText().toString().equals(".")))){
	            		// The SOH types read the ID straight from the field, because their g0 and
	            		// g1 are half the differences between the hub diameters and this ID.
	            		doFlgId=Double.parseDouble(etDimId.getText().toString());
	            		subG1G0();
	            		subFlgFVf(doDimHl, doKeiG1, doKeiG0, doFlgId, stFty,doKeiK1);
	            		subFVfSet(1);
	    			}

					if ((stFty.equals("SOa") ||stFty.equals("SOb")
							||stFty.equals("SOc") ||stFty.equals("FO"))){
	            		// SO and FO types only refresh g0 and g1 here; they use no f or v factors.
	            		doFlgId=Double.parseDouble(etDimId.getText().toString());
	            		subG1G0();
	             	}
    			}
            }
        };

		etDimId.addTextChangedListener(wat2);
		etDimHl.addTextChangedListener(wat2);
		etDimHh.addTextChangedListener(wat2);
		etDimHd1.addTextChangedListener(wat2);
		etDimHd0.addTextChangedListener(wat2);

		//フリーフランジ
		TextWatcher wat3 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }
            @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
            }
            @Override
            public void afterTextChanged(Editable s) {
				
            	// Editing Wm1 or Wm2 by hand breaks the link to a saved flange, so the rows with
            	// its bolt data are hidden and emptied. The saved-flange dialog sets flgFel true
            	// while filling these fields to skip this.
            	if (!flgFel){
                	loFelBM.setVisibility(View.GONE);
                	loFelBStr.setVisibility(View.GONE);
                	loFelNYd.setVisibility(View.GONE);
                	loFelBCD.setVisibility(View.GONE);
					
					etFelBM.setText("");
                	etFelBStr.setText("");
					etFelNYd.setText("");
					etFelBCD.setText("");
				}
            }
        };

		etFelWm1.addTextChangedListener(wat3);
		etFelWm2.addTextChangedListener(wat3);

        //アプリ内フォルダのEXCELファイル
        fiData10=new File(getFilesDir(),"FlangeLis.xls");

		//EXCELデータの取込
        if (fiData10.exists()) {
			// Restores the session saved by onPause: row 2 of the EData sheet, cells 0 to 78,
			// where cell 0 is the save date. A missing sheet, a short row or a non-text cell
			// throws, is printed, and leaves the form as built.
			try {
				FileInputStream myInput = new FileInputStream(fiData10);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				Sheet sheet1 = myWorkBook.getSheet("EData");
				inRows = sheet1.getLastRowNum();
				if (inRows >= 2) {
					Row row = sheet1.getRow(2);
					String[] stOutD=new String[79];
                    // subOutputData reads slots 1 to 78, so cell k of the saved row becomes
                    // stOutD[k].
                    for (int i = 0; i <= 78; i++) {
                    	stOutD[i]=row.getCell(i).getStringCellValue();
                    }
                    subOutputData(stOutD);
				}
				myWorkBook.close();
				myInput.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// A long press on Finish asks before clearing the form instead of closing the activity.
		btnFin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		subCleaInput();
				return true;
			}
		});

		// Long presses on the arrows jump to the very top or bottom; short presses step between
		// groups in onClick.
		btnUp.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		sc1.fullScroll(ScrollView.FOCUS_UP);
				return true;
			}
		});

		btnDwn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		sc1.fullScroll(ScrollView.FOCUS_DOWN);
				return true;
			}
		});

		//計算処理
		btnCalc.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		// A long press on Calculate runs a pre-check. Inputs are validated and bolt and
        		// gasket loads computed, but subErrCheck and the thickness stage are skipped, and
        		// SubActivity receives 0 in its "0or1" extra.
        		subKuuhaku();
				if (flgKuuhaku){
					doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
					doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());
					subKakuSun();
					//材料強度
			       	doFlgSo=Double.parseDouble(etFlgSo.getText().toString());
			       	doFlgSa=Double.parseDouble(etFlgSa.getText().toString());
		        	// The free-flange loads are zeroed so that Wm1 and Wm2 come only from this
		        	// flange's own loads.
		        	doFelWm1=0;
		        	doFelWm2=0;

					subEDataR();
					subBolGas();
					subEdataW(0);
					subKeiIntent(0);
				}
				return true;
			}
		});

		btnRead.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Opens IniActivity in settings mode with request code 123; a RESULT_OK return
				// closes this activity as well.
				Intent intent = new Intent(MainActivity.this,
		  				   IniActivity.class);
		  		intent.putExtra("IniSyori", 1);
		  		startActivityForResult(intent, 123);
				return true;
			}
		});

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

			 // Item ids are the MENU_ constants 0 to 3, which onOptionsItemSelected switches on.
			 menu.add(Menu.NONE, MENU_PRECHECK, Menu.NONE, R.string.menu_precheck);
			 menu.add(Menu.NONE, MENU_SETTING, Menu.NONE, R.string.menu_setting);
			 menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.menu_clear);
		 	 menu.add(Menu.NONE, MENU_CANCEL, Menu.NONE, R.string.dialog_cancel);

		 	 return true;
	}


    //MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    		// MENU_PRECHECK repeats the long-press pre-check, MENU_SETTING opens IniActivity like
    		// a long press on Read, MENU_CLEAR asks before clearing, and MENU_CANCEL only closes
    		// the menu. An unknown id returns false.
    		boolean result = true;
    		Intent inRet;
    		 //オプションメニューアイテム選択処理
    		 switch(item.getItemId()) {
    		 case MENU_PRECHECK:
    			 subKuuhaku();

    			 if (flgKuuhaku){
    				 doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
    				 doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());
    				 subKakuSun();
	   				 doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
	   			     doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
    				 doFelWm1=0;
    				 doFelWm2=0;

    				 subEDataR();
        			 subBolGas();

        			 subEdataW(0);
        			 subKeiIntent(0);
    			 }
    			break;

    		 case MENU_SETTING:
    			 inRet = new Intent(this, IniActivity.class);
    			 inRet.putExtra("IniSyori", 1);
    			 startActivityForResult(inRet, 123);

	    		   break;

    		 case MENU_CLEAR:
    			 subCleaInput();
    			 break;

    		 case MENU_CANCEL:
    			 break;

    		 default:
    		        result = false;
    		        break;
    		      }

    		    return result;
    }


    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 123 comes from IniActivity in settings mode. Code 222 comes from SubActivity and
		// carries adjustments to apply; after they are applied, onClick(btnCalc) runs a full new
		// calculation round.
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 123: //依頼元Activity識別子
			if (resultCode==RESULT_OK){
				this.finish();
			}
			break;

		case 222: //依頼元Activity識別子
			if (resultCode==RESULT_OK){
				//値の設定================
				Bundle bundle = data.getExtras();
				// This local inData hides the field of the same name. A non-zero value is a
				// thickness step; zero means inData1 holds a step for each of slots 0 to 9.
				int inData = bundle.getInt("key.intData");
				int[] inData1 = bundle.getIntArray("key.intData1");
				inTorTD 	 = bundle.getInt("key.inTorTD");

				if(inData != 0) {
					double douUevData = inData / 2.0;
	 					// Only thickness fields on screen (View.VISIBLE) take
	 					// the step, and each gets half of inData: 3 adds 1.5.
	 					if(loDimThBol.getVisibility() == View.VISIBLE){
	 						// Converting through String.valueOf keeps the decimal values exact, so
	 						// 12.1 + 1.5 gives 13.6 without binary rounding, and subMarume0 drops
	 						// a trailing ".0". The base is the double last parsed by subKakuSun,
	 						// not the current field text.
	 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimThBol));
	 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
							subMarume0(String.valueOf(BD0.add(BD1)),etDimThBol);
	 					}
		 				if(etDimTh.getVisibility() == View.VISIBLE){
		 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimTh));
		 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimTh);
		 				}
	 					if(loDimThCF.getVisibility() == View.VISIBLE){
	 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimThcf));
	 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
	 						subMarume0(String.valueOf(BD0.add(BD1)),etDimThcf);
	 					}
				} else {
							// Diameters (OD, BCD, gasket OD and the hub end diameters) take the
							// full step. Radial sizes take half of it, so a step of 4 adds 2 to N
							// or W, the hub length or the weld size.
							if( inData1[0] != 0){			//OD
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimOd));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[0]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimOd);
							}

						if( inData1[1] != 0){			//BCD
								BigDecimal BD0 = new BigDecimal(String.valueOf(doDimBcd));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[1]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimBcd);
						}

						if( inData1[2] != 0){
							// With an RTJ face the radial step goes to W, with every other face to
							// N, matching the slot SubActivity filled.
							double douUevData = inData1[2] / 2.0;
							// RTJ (face 5): SubActivity fills slot 2 from W, every other face from N.
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(inFgs == 5 ? doGasW : doGasN));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
		   						subMarume0(String.valueOf(BD0.add(BD1)),inFgs == 5 ? etGasW : etGasN);
						}
						if( inData1[3] != 0){			//GasketOD
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doGasOD));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[3]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etGasOD);
						}

						if( inData1[4] != 0){
							double douUevData = inData1[4] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHl));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimHl);
						}
						if( inData1[5] != 0){
							  // In diameter mode Hh takes the full step. In thickness mode
							  // subKakuSun adds Hh on both sides of the shell OD, so a diameter
							  // step of 4 becomes 2.
							  if (flgDimHd==true){
	   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHh));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[5]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHh);

							  }else{
							  		double douUevData = inData1[5] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHh));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHh);
							  }
						}

						if( inData1[6] != 0){
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHd1));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[6]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHd1);
						}
						if( inData1[7] != 0){
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHd0));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[7]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHd0);
						}

						if( inData1[8] != 0){
							double douUevData = inData1[8] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimWel));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimWel);
						}

						// Slot 9 also adjusts the hub length, by half, like slot 4.
						if( inData1[9] != 0){
							double douUevData = inData1[9] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHl));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHl);
						}
				}

				//計算実行
				onClick(btnCalc);
			}else if(resultCode == RESULT_CANCELED && data != null) {
					// A cancel that still carries data hands back inTorTD, which subEdata writes
					// to EData on the next calculation.
					inTorTD = data.getExtras().getInt("key.inTorTD");
			}
			break;
		default:
			break;

		}

	}


    //Activity中断時
	@Override
    public void onPause(){
		 // Saves the whole form when the activity pauses, so the next onCreate can restore it.
		 super.onPause();

		 // flgI false keeps hidden fields too, so a restore brings back values that only appear
		 // for other types.
		 String[] stOut_Ob = new String[78];

		 subInputData(stOut_Ob,false);

        File excelFile = new File(getFilesDir(), "FlangeLis.xls");
        excelFile.getParentFile().mkdir();

		// Only an existing workbook is updated. The file is created elsewhere, for example by
		// subEdataW, so until then a pause saves nothing.
		if(excelFile.exists()){

			try{
				FileInputStream fileIn = new FileInputStream(excelFile);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(fileIn);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				//EDataシートの3行目に日付と入力データを書き込む
				Row row = myWorkBook.getSheet("EData").createRow(2);

				Calendar today = Calendar.getInstance();
				// Cell 0 gets a text date made of an apostrophe, a two-digit year, the month and
				// the day, joined by dots.
				String Hizuke = "'" + String.valueOf(today.get(Calendar.YEAR)).substring(2, 4)
				                + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DAY_OF_MONTH);
				row.createCell(0).setCellValue(Hizuke);

				// stIn[i] goes into cell i+1, so a later restore reads it back as stOut[i+1].
				for (int i0 = 0; i0 <= 77; i0++) {
					Cell cell = row.createCell(i0 + 1);
					cell.setCellValue(stOut_Ob[i0]);
				}

			   FileOutputStream os = new FileOutputStream(excelFile);
			   myWorkBook.write(os);
			   os.close();
			   myWorkBook.close();
			   return;
			}
			catch (IOException e)
			{
			  Log.w("FileUtils", "Error writing ", e);
			}
			 catch (Exception e)
			{
				 e.printStackTrace();
				System.out.println("処理が失敗しました01");
			  Log.w("FileUtils", "Failed to save file", e);

		    }
		}
    }

	
	// One handler serves every button. The blocks below are separate ifs, not an else-if chain, so
	// a face or type button also reaches the label block further down. The method also calls
	// itself with other buttons to reuse their effects, so changing one block can change what
	// another click does.
	@Override
	public void onClick(View v) {
		// Face block: highlights the pressed face, resets the thickness rows and gasket layout to
		// the defaults for non-RTJ faces, then applies the face-specific settings.
		if (v == btnFgs[0] | v == btnFgs[1] | v == btnFgs[2] | v == btnFgs[3] | v == btnFgs[4] | v == btnFgs[5] | v == btnFgs[6]){
			for (int i = 0; i <= 6;i++){
				btnFgs[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			// The dimension preview row appears only once both a face and a type are chosen.
			if (!stFty.equals("")){grDimFTyp.setVisibility(View.VISIBLE);}
			btnDimFty[0].setBackgroundColor(Color.parseColor("#FF8000"));
			loDimThBol.setVisibility(View.VISIBLE);
			loDimThCF.setVisibility(View.GONE);
			hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);
			etFlgSa.requestFocus();
			// Moving into or out of RTJ clears the gasket choice through btn20Hyouji, because RTJ
			// faces use their own gasket list and type button. Switching between two non-RTJ faces
			// keeps the gasket.
			if (stFgs.equals("RTJ")){if (v!=btnFgs[5]){btn20Hyouji();}}else{if(!stFgs.equals("RTJ")&&(v==btnFgs[5])){btn20Hyouji();}}
			// FF hides the bolt-circle thickness row, so subKakuSun then takes that thickness from
			// etDimTh.
			if (v == btnFgs[0]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ff0);stFgs = "FF";subGasBtn(1);inFgs = 0;loDimThBol.setVisibility(View.GONE);tvDimNote.setText("");} 
			else if (v == btnFgs[1]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mfm0);stFgs = "MF-M";subGasBtn(1);inFgs = 1;tvDimNote.setText("(tb<tg)");} else if (v == btnFgs[2]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mff0);stFgs = "MF-F";subGasBtn(1);inFgs = 2;tvDimNote.setText("(tb>tg)");} else if (v == btnFgs[3]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttm0);stFgs = "TG-T";subGasBtn(1);inFgs = 3;tvDimNote.setText("(tb<tg)");} 
			else if (v == btnFgs[4]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttf0);stFgs = "TG-G";subGasBtn(1);inFgs = 4;tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[5]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_rjt0);stFgs = "RTJ";subGasBtn(0);inFgs = 5;hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.VISIBLE);if (stFty.equals("CF")){loDimThCF.setVisibility(View.VISIBLE);tvDimNote.setText("(tb<ti & tg<ti)");}else{tvDimNote.setText("");}
			} else if (v == btnFgs[6]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mf30);stFgs = "MF3";subGasBtn(1);inFgs = 6;if (stFty.equals("CF")){loDimThCF.setVisibility(View.VISIBLE);tvDimNote.setText("(tb<tg & tg<ti)");}else{tvDimNote.setText("(tb<tg)");}
			}}
		// Type block: resets every type image, dimension row and group to a common default, and
		// then lets the chosen type turn on only the inputs it needs.
		if (v == btnFty[0]|v == btnFty[1]|v == btnFty[2]|v == btnFty[3]|v == btnFty[4]|v == btnFty[5]|v == btnFty[6]|v == btnFty[7]|v == btnFty[8]|v == btnFty[9]|v == btnFty[10]){
			for (int i = 0; i <= 10;i++){
				btnFty[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			if (!stFgs.equals("")){grDimFTyp.setVisibility(View.VISIBLE);}
			btnDimFty[1].setBackgroundColor(Color.parseColor("#FF8000"));
			btnFty[0].setImageResource(R.drawable.ic_flange_wn);btnFty[1].setImageResource(R.drawable.ic_flange_lwn);btnFty[2].setImageResource(R.drawable.ic_flange_soha);btnFty[3].setImageResource(R.drawable.ic_flange_sohb);btnFty[4].setImageResource(R.drawable.ic_flange_soh);btnFty[5].setImageResource(R.drawable.ic_flange_soa);btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			// The CF image changes with the pressure mode, because CF cannot be chosen under
			// external pressure.
			if (!flgPM){btnFty[7].setImageResource(R.drawable.ic_flange_cf1);}else{btnFty[7].setImageResource(R.drawable.ic_flange_cf);}
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);btnFty[9].setImageResource(R.drawable.ic_flange_sohc);btnFty[10].setImageResource(R.drawable.ic_flange_soc);
			btnDimFty[1].setVisibility(View.VISIBLE);
			loFlg7.setVisibility(View.GONE);loFlgJe.setVisibility(View.GONE);loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);grShell.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.GONE);grFFactor.setVisibility(View.VISIBLE);
			loDimHabL.setVisibility(View.GONE);loDimHabH.setVisibility(View.GONE);loDimHabD0.setVisibility(View.GONE);loDimHabD1.setVisibility(View.GONE);loDimId.setVisibility(View.GONE);loDimWel.setVisibility(View.GONE);loDimThCF.setVisibility(View.GONE);loDimColCF.setVisibility(View.GONE);
			grFFlange.setVisibility(View.VISIBLE);loFacT.setVisibility(View.VISIBLE);loFacZ.setVisibility(View.VISIBLE);loFacU.setVisibility(View.VISIBLE);loFacGh.setVisibility(View.VISIBLE);loFacSf.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.VISIBLE);loFacHab.setVisibility(View.GONE);
			etFlgSa.requestFocus();
			// Any type other than CF replaces the CF-only MF3 note with the plain one.
			if (v!=btnFty[7]){if (tvDimNote.getText().equals("(tb<tg & tg<ti)")){tvDimNote.setText("(tb<tg)");}}
			// Each type except CF calls subFlgB after setting stFty, so the derived ID follows the
			// new type's rule. CF has no shell, so it skips subFlgB, hides the shell and factor
			// groups, and forces computed factors through onClick(btnFCal).
			if (v == btnFty[0]){btnFty[0].setImageResource(R.drawable.ic_flange_wn_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_wn_on);stFty = "WN";subFlgB();inFty = 0;loDimHabL.setVisibility(View.VISIBLE);loDimHabH.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.VISIBLE);
			}else if (v == btnFty[1]){btnFty[1].setImageResource(R.drawable.ic_flange_lwn_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_lwn_on);stFty = "LWN";subFlgB();inFty = 1;
			}else if (v == btnFty[2]){btnFty[2].setImageResource(R.drawable.ic_flange_soha_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soha_on);stFty = "SOHa";subFlgB();inFty = 2;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
			}else if (v == btnFty[3]){btnFty[3].setImageResource(R.drawable.ic_flange_sohb_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sohb_on);stFty = "SOHb";subFlgB();inFty = 3;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
			}else if (v == btnFty[4]){btnFty[4].setImageResource(R.drawable.ic_flange_soh_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soh_on);stFty = "SOh";subFlgB();inFty = 4;loDimHabL.setVisibility(View.VISIBLE);loDimHabH.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.VISIBLE);
			}else if (v == btnFty[5]){btnFty[5].setImageResource(R.drawable.ic_flange_soa_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soa_on);stFty = "SOa";subFlgB();inFty = 5;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[6]){btnFty[6].setImageResource(R.drawable.ic_flange_sob_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sob_on);stFty = "SOb";subFlgB();inFty = 6;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[7]){btnFty[7].setImageResource(R.drawable.ic_flange_cf_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_cf_on);stFty = "CF";inFty =7;grShell.setVisibility(View.GONE);loFlgJe.setVisibility(View.VISIBLE);if (flgPM){loFlg7.setVisibility(View.VISIBLE);if (flgPYN){loFlgY.setVisibility(View.VISIBLE);loFlgDT.setVisibility(View.VISIBLE);}}grFFactor.setVisibility(View.GONE);onClick(btnFCal);
				// CF needs the third thickness row only with an MF3 or RTJ face; its note shows
				// which thicknesses must be ordered.
				if ((stFgs.equals("MF3"))|(stFgs.equals("RTJ"))){loDimThCF.setVisibility(View.VISIBLE);if (stFgs.equals("MF3")){tvDimNote.setText("(tb<tg & tg<ti)");}else{tvDimNote.setText("(tb<ti & tg<ti)");}}else{loDimThCF.setVisibility(View.GONE);}
				loDimColCF.setVisibility(View.VISIBLE);grFFlange.setVisibility(View.GONE);
			}else if (v == btnFty[8]){btnFty[8].setImageResource(R.drawable.ic_flange_fo_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_fo_on);stFty = "FO";subFlgB();inFty = 8;loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[9]){btnFty[9].setImageResource(R.drawable.ic_flange_sohc_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sohc_on);stFty = "SOHc";subFlgB();inFty = 9;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
				}else if (v == btnFty[10]){btnFty[10].setImageResource(R.drawable.ic_flange_soc_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soc_on);stFty = "SOc";subFlgB();inFty = 10;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}}
		
		// Builds the "face, type" label from the two indexes, leaving a side empty while its index
		// is -1.
		if (v == btnFgs[0] | v == btnFgs[1] | v == btnFgs[2] | v == btnFgs[3] | v == btnFgs[4] | v == btnFgs[5] | v == btnFgs[6]|v == btnFty[0]|v == btnFty[1]|v == btnFty[2]|v == btnFty[3]|v == btnFty[4]|v == btnFty[5]|v == btnFty[6]|v == btnFty[7]|v == btnFty[8]|v == btnFty[9]|v == btnFty[10]){
			String stI = "", stI1 = "";
			if (inFgs >= 0) {stI = stGM[inFgs];}
			if (inFty >= 0) {stI1 = stFT[inFty];}
			etFtygs.setText(stI + ", " + stI1);
		}
		// Seating-face block: a face needs a gasket type first. Each face hides the N, W or T rows
		// its width formula does not use; face 1a keeps only N, face 2 keeps N and W, and face 6
		// keeps only W.
		if (v == btnGasZa[0] | v == btnGasZa[1] | v == btnGasZa[2] | v == btnGasZa[3] | 
				v == btnGasZa[4] | v == btnGasZa[5]| v == btnGasZa[6] |v == btnGasZa[7] | v == btnGasZa[8] | v == btnGasZa[9] | v == btnGasZa[10] | v == btnGasZa[11]){
			// Returning here leaves the earlier face and its formula unchanged.
			if (etGasType.getText().toString().equals("")){Toast.makeText(this, R.string.toast_gsf_fist0, Toast.LENGTH_LONG).show();return;}
			btn20Syoki();loGasketN.setVisibility(View.VISIBLE);loGasketW.setVisibility(View.VISIBLE);loGasketT.setVisibility(View.VISIBLE);etGasSeat.requestFocus();
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			if (v == btnGasZa[0] | v == btnGasZa[9] ){stGasZa = "1a";inGasZa = 1;loGasketW.setVisibility(View.GONE);loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[1] | v == btnGasZa[10] ){stGasZa = "1b";inGasZa = 2;loGasketW.setVisibility(View.GONE);loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[2] ){stGasZa = "1c";inGasZa = 3;
			}else if (v == btnGasZa[3] ){stGasZa = "1d";inGasZa = 4;
			}else if (v == btnGasZa[4] ){stGasZa = "2";inGasZa = 5;loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[5] ){stGasZa = "3";inGasZa = 6;loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[6] ){stGasZa = "4";inGasZa = 7;loGasketW.setVisibility(View.GONE);loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[7] ){stGasZa = "5";inGasZa = 8;loGasketW.setVisibility(View.GONE);loGasketT.setVisibility(View.GONE);
			}else if (v == btnGasZa[8] | v == btnGasZa[11]){stGasZa = "6";inGasZa = 9;loGasketN.setVisibility(View.GONE);loGasketT.setVisibility(View.GONE);
			}}
		if (v == btnGasZa[0] | v == btnGasZa[1] | v == btnGasZa[2] | v == btnGasZa[3] | 
				v == btnGasZa[4] | v == btnGasZa[5]| v == btnGasZa[6] |v == btnGasZa[7] | v == btnGasZa[8] | v == btnGasZa[9] | v == btnGasZa[10] | v == btnGasZa[11]){
			// inGasZa and inGasBasGr are both 1-based, hence the -1 when indexing the table. If
			// either is still 0, the formula is empty.
			if ((inGasZa>=1)&(inGasBasGr>=1)){stGasBasW = GasBasWTable[inGasZa-1][inGasBasGr-1];}else{stGasBasW = "";}
			// (w+Tg)/2 is shown with its cap, (w+N)/4, the same cap subBolGas applies to Bo.
			if (stGasBasW.equals("(w+Tg)/2")){etGasBasW.setText(stGasBasW + "\nMax.(w+N)/4");}else{etGasBasW.setText(stGasBasW);}
			etGasZa.setText(stGasZa + "," + stGasBasGr);
		}
		if ((v == btnP) || (v == btnM)) {
			if (v == btnP) {
				// Internal pressure enables CF again and, when CF is the current type, restores
				// the CF rows and the y rows chosen by flgPYN.
				subSwich(btnP, btnM, 0);flgPM = true;etDsnPr.requestFocus();btnFty[7].setEnabled(true);btnFty[7].setImageResource(R.drawable.ic_flange_cf);
				if (stFty.equals("CF")){loFlg7.setVisibility(View.VISIBLE);if (flgPYN){loFlgY.setVisibility(View.VISIBLE);loFlgDT.setVisibility(View.VISIBLE);}else{loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);}}
			} else if (v == btnM) {
				subSwich(btnP, btnM, 1);flgPM = false;etDsnPr.requestFocus();btnFty[7].setEnabled(false);btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
				// External pressure disables CF. A current CF choice is replaced by FO through a
				// simulated click, which also runs subFlgB and rebuilds the type rows.
				if (stFty.equals("CF")){loFlg7.setVisibility(View.GONE);loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);onClick(btnFty[8]);}
			}}
		if ((v == btnYes) || (v == btnNo)) {
			etFlgJe.requestFocus();
			if (v == btnYes) {
				subSwich(btnYes, btnNo, 0);flgPYN = true;
				// The y and deflection rows appear only for CF while its extra row is shown, which
				// is the internal-pressure case.
				if ((inFty == 7)&&(loFlg7.getVisibility()  == View.VISIBLE)){loFlgY.setVisibility(View.VISIBLE);loFlgDT.setVisibility(View.VISIBLE);}
			} else if (v == btnNo) {
				subSwich(btnYes, btnNo, 1);flgPYN = false;loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);
			}}
		if ((v == btnId) || (v == btnOd)) {
			if (v == btnId) {
				subSwich(btnId, btnOd, 0);flgShellD = true;subFlgB();etShellD.requestFocus();
			} else if (v == btnOd) {
				subSwich(btnId, btnOd, 1);flgShellD = false;subFlgB();etShellD.requestFocus();
			}}
		if ((v == btnSdb) || (v == btnSab))	{
			etBolMD.requestFocus();tvSdb.setVisibility(View.VISIBLE);tvSdb1.setVisibility(View.GONE);
			if (v == btnSdb)
			{
				// Diameter mode means etBolMD holds a root diameter. Area mode means it holds a
				// root area, which subErrCheck and subBolGas treat differently. The non-Japanese
				// locale swaps in a second caption view.
				subSwich(btnSdb, btnSab, 0);flgBolSdb = true;tvSdb.setText(getString(R.string.bolt5));tvSab.setVisibility(View.INVISIBLE);
			}else{
				subSwich(btnSdb, btnSab, 1);flgBolSdb = false;tvSdb.setText(getString(R.string.bolt15));tvSab.setVisibility(View.VISIBLE);
				if (!flgJE){tvSdb.setVisibility(View.GONE);tvSdb1.setVisibility(View.VISIBLE);}
			}}
		if ((v == btnHd) || (v == btnHh))	{
			etDimHh.requestFocus();
			if (v == btnHd)
			{
				// Switching the meaning of etDimHh; subG1G0 and subKakuSun read flgDimHd to
				// interpret the value on the next change or calculation.
				subSwich(btnHd, btnHh, 0);flgDimHd = true;subFlgB();
			}
			else
			{
				subSwich(btnHd, btnHh, 1);flgDimHd = false;subFlgB();
			}
		}
		if ((v == btnFCal) || (v == btnFInp)) {
			// Computed mode shows the read-only computed factor fields and hides the manual ones.
			// Manual mode does the reverse, and subKuuhaku then checks the manual fields against
			// their ranges.
			if (v == btnFCal) {
				subSwich(btnFCal, btnFInp, 0);flgCalInp = true;etFelWm1.requestFocus();
				etFacT.setVisibility(View.GONE);etFacZ.setVisibility(View.GONE);etFacY.setVisibility(View.GONE);etFacU.setVisibility(View.GONE);
				etFacF.setVisibility(View.GONE);etFacV.setVisibility(View.GONE);etFacFL.setVisibility(View.GONE);etFacVL.setVisibility(View.GONE);etFacSF.setVisibility(View.GONE);
				etFacToff0.setVisibility(View.VISIBLE);etFacZoff0.setVisibility(View.VISIBLE);etFacYoff0.setVisibility(View.VISIBLE);etFacUoff0.setVisibility(View.VISIBLE);
				etFacFoff0.setVisibility(View.VISIBLE);etFacVoff0.setVisibility(View.VISIBLE);etFacFLoff0.setVisibility(View.VISIBLE);etFacVLoff0.setVisibility(View.VISIBLE);etFacSFoff0.setVisibility(View.VISIBLE);
			} else if (v == btnFInp) {
				subSwich(btnFCal, btnFInp, 1);flgCalInp = false;
				etFacT.setVisibility(View.VISIBLE);etFacZ.setVisibility(View.VISIBLE);etFacY.setVisibility(View.VISIBLE);
				etFacU.setVisibility(View.VISIBLE);etFacF.setVisibility(View.VISIBLE);etFacV.setVisibility(View.VISIBLE);etFacFL.setVisibility(View.VISIBLE);etFacVL.setVisibility(View.VISIBLE);etFacSF.setVisibility(View.VISIBLE);
				etFacToff0.setVisibility(View.GONE);etFacZoff0.setVisibility(View.GONE);etFacYoff0.setVisibility(View.GONE);etFacUoff0.setVisibility(View.GONE);
				etFacFoff0.setVisibility(View.GONE);etFacVoff0.setVisibility(View.GONE);etFacFLoff0.setVisibility(View.GONE);etFacVLoff0.setVisibility(View.GONE);etFacSFoff0.setVisibility(View.GONE);
				// Manual entry starts at Y for SO and FO types, whose T row is hidden.
				if (stFty.equals("SOa")|stFty.equals("SOb")|stFty.equals("SOc")|stFty.equals("FO")){etFacY.requestFocus();}else{etFacT.requestFocus();}
			}}
		if ((v == btnBoltM) || (v == btnBoltU)) { String stSName;
		// The bolt size list comes from the MBol or UBol sheet of BolGas.xls, chosen by the button
		// pressed. If the file is missing, the dialog opens with the list last loaded.
		if (flgDlg == false) {return;}flgDlg = false;
		if (v == btnBoltM) {stSName = "MBol";} else {stSName = "UBol";}
		fiData10 = new File(getFilesDir(), "BolGas.xls");
		if (fiData10.exists()) {try {
				FileInputStream myInput = new FileInputStream(fiData10);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				Sheet sheet1 = myWorkBook.getSheet(stSName);
				// Each row holds eight text cells, and column 0 is also the label in the list.
				Row row;Cell c;inRows = sheet1.getLastRowNum();stBolTable0 = new String[inRows+1];for (int x = 0; x <= inRows; x++) {
					row = sheet1.getRow(x);for (int y = 0; y <= 7; y++) {c = row.getCell(y);stBolTable[x][y] = c.getStringCellValue();}stBolTable0[x] = stBolTable[x][0];
				}myWorkBook.close();myInput.close();
			} catch (Exception e) {e.printStackTrace();}
		}
		AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));dlg.setTitle(R.string.dialog_pick_siz);dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
		dlg.setItems(stBolTable0,
			new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog,final int item) {
					// In area mode column 6 replaces column 1, so the root field gets an area
					// rather than a diameter. Column 7 is the bolt hole diameter.
					etBolYD.setText(stBolTable[item][0]);etBolMD.setText(stBolTable[item][1]);etBolOD.setText(stBolTable[item][2]);etBolMP.setText(stBolTable[item][3]);etBolE.setText(stBolTable[item][4]);etBolR.setText(stBolTable[item][5]);etBolHd.setText(stBolTable[item][7]);if (!flgBolSdb){etBolMD.setText(stBolTable[item][6]);}
					flgDlg = true;
				}
		});dlg.setPositiveButton(R.string.dialog_cancel,new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog, int item) {flgDlg = true;
				}
		});dlg.create();dlg.show();
		}
		// bolt count steps up or down in multiples of 4
		if ((v == btnBolUp) || (v == btnBolDwn)) {double doI = 0;if (!etBolN.getText().toString().equals("")){doI = Double.parseDouble(etBolN.getText().toString());}if (v == btnBolUp) {doI = (((int)doI/4)+1)*4;} else {doI = (((int)doI+3)/4-1)*4;}if (doI <= 0) {etBolN.setText("");} else {etBolN.setText(String.valueOf((int)doI));}		}
		if (v == btnGasTyp[0] | v == btnGasTyp[1] | v == btnGasTyp[2] | v == btnGasTyp[3] | v == btnGasTyp[4] | v == btnGasTyp[5]| v == btnGasTyp[6]) {
			// A gasket type needs a face first, because the face decides which type buttons are
			// shown.
			if (stFgs.equals("")){Toast.makeText(this, R.string.toast_gsf_fist, Toast.LENGTH_LONG).show();return;}
			if (flgDlg == false) {return;}flgDlg = false;
				if (v == btnGasTyp[0]){stGasTable1="1";}else if (v == btnGasTyp[1]){stGasTable1="2";}else if (v == btnGasTyp[2]){stGasTable1="3";}else if (v == btnGasTyp[3]){stGasTable1="4";}else if (v == btnGasTyp[4]){stGasTable1="5";}else if (v == btnGasTyp[5]){stGasTable1="6";}else if (v == btnGasTyp[6]){stGasTable1="7";}
				fiData10 = new File(getFilesDir(), "BolGas.xls");
				if (fiData10.exists()) {
					try {
						FileInputStream myInput = new FileInputStream(fiData10);
						POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
						HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
						Sheet sheet1 = myWorkBook.getSheet("Gasket");
						Row row;
						Cell c;
					
						inRows = sheet1.getLastRowNum();inGasTable = -1;
						// Only rows whose first cell equals the type code are copied, and they are
						// packed from index 0 upward.
						for (int x = 0; x <= inRows; x++) {row = sheet1.getRow(x);c = row.getCell(0);if (stGasTable1.equals(c.getStringCellValue())){inGasTable = inGasTable+1;
							for (int y = 0; y <= 5; y++) {c = row.getCell(y);stGasTable[inGasTable][y] = c.getStringCellValue();}
						}
						}myWorkBook.close();myInput.close();
					} catch (Exception e) {e.printStackTrace();	}
				}
				// With no match inGasTable stays -1 and the list is empty.
				stGasTable0 = new String[inGasTable+1];for (int i = 0; i <= inGasTable; i++) {if (flgJE){stGasTable0[i] = stGasTable[i][5];}else{stGasTable0[i] = stGasTable[i][1];}}
				etGasSeat.requestFocus();
				AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));dlg.setTitle(getString(R.string.dialog_pick_gas));dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
				dlg.setItems(stGasTable0,
					new DialogInterface.OnClickListener() {@Override
						public void onClick(DialogInterface dialog, final int item) {flgDlg=true;
						// Choosing a row fills the type code, gasket factor, seating stress and
						// both names. Setting etGasType fires its watcher, which presses a default
						// face. A thickness is filled only when column 2 has one.
						if (item <= inGasTable){
							stGas = stGasTable[item][0];
							etGasFac.setText(stGasTable[item][3]);
							etGasSeat.setText(stGasTable[item][4]);
							etGasType.setText(stGasTable[item][0]);stGasTypeEn = stGasTable[item][1];stGasType = stGasTable[item][5];
							etGasTypeE.setText(stGasTypeEn);etGasTypeJ.setText(stGasType);
						if (!stGasTable[item][2].equals("")){
							etGasT.setText(stGasTable[item][2]);
						}}else{dialog.cancel();}}
				});dlg.setPositiveButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {@Override
						public void onClick(DialogInterface dialog, int item) {dialog.cancel();flgDlg = true;
						}
				});dlg.create();dlg.show();
		}
		// Lists the saved flanges in List10 and copies the chosen one's loads and bolt data into
		// the free-flange group. The sheet may hold at most 10 rows, the size of stCc1.
		if (v == btnWm1) {if (flgDlg == false) {return;}flgDlg = false;
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("List10");
					Row row;Cell c;inRows = sheet1.getLastRowNum();
					int inI;
					// cc0 labels read "n)" followed by the first three cells, the face code and
					// the type code.
					String[] cc0 = new String[inRows+1];
					for (int x = 0; x <= inRows; x++) {
						row = sheet1.getRow(x);
						for (int y = 0; y <=2; y++) {c = row.getCell(y);stCc1[x][y] = c.getStringCellValue();}
						// Cells 9 and 10 hold the saved face and type indexes, which are turned
						// back into codes for the label.
						inI=Integer.parseInt(row.getCell(9).getStringCellValue());	stCc1[x][5] = stGM[inI];
						inI=Integer.parseInt(row.getCell(10).getStringCellValue());	stCc1[x][6] = stFT[inI];	
						// Cells 20 to 23 are the bolt material, So, Sa and nominal size, cell 27
						// is the bolt count, and cell 39 the bolt circle. Cells 65 and 66 hold the
						// saved H+Hp and gasket seating load, copied here as Wm1 and Wm2.
						for (int y = 20; y <= 23; y++) {c = row.getCell(y);stCc1[x][y-13] = c.getStringCellValue();}
						c = row.getCell(27);stCc1[x][11] = c.getStringCellValue();c = row.getCell(39);stCc1[x][12] = c.getStringCellValue();
						c = row.getCell(65);stCc1[x][3] = c.getStringCellValue();c = row.getCell(66);stCc1[x][4] = c.getStringCellValue();
						cc0[x] = String.valueOf(x+1) + ")" + stCc1[x][0] + "/" + stCc1[x][1] + "/" + stCc1[x][2] + "/" + stCc1[x][5] + "/" + stCc1[x][6];
					}
					myWorkBook.close();
					myInput.close();
					AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setItems(cc0,new DialogInterface.OnClickListener() {@Override
					public void onClick(DialogInterface dialog, final int item) {flgDlg = true;
						// The count and size are stored as "count-size" and the stresses as
						// "So/Sa", so subErrCheck can split them on "-" and "/" and compare each
						// part with the current bolt fields.
						if (item <= inRows) {flgFel=true;
							etFelWm1.setText(stCc1[item][3]);
							etFelWm2.setText(stCc1[item][4]);
							loFelBM.setVisibility(View.VISIBLE);loFelBStr.setVisibility(View.VISIBLE);loFelNYd.setVisibility(View.VISIBLE);loFelBCD.setVisibility(View.VISIBLE);
							etFelBM.setText(stCc1[item][7]);
							etFelBStr.setText(stCc1[item][8]+"/"+stCc1[item][9]);
							etFelNYd.setText(stCc1[item][11]+"-"+stCc1[item][10]);
							etFelBCD.setText(stCc1[item][12]);
							flgFel=false;
							}else {
								dialog.cancel();
							}
						}
					});
					dlg.setPositiveButton(R.string.dialog_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int item) {
								dialog.cancel();flgDlg = true;
							}
						});
					
					dlg.create();
					dlg.show();
				} catch (Exception e) {e.printStackTrace();flgDlg = true;}
			}
		}
		// Zeroes the carried loads and hides the comparison rows, so the next calculation uses
		// only this flange's own loads.
		if (v == btnWm2) {etFelWm1.setText("0");etFelWm2.setText("0");
			loFelBM.setVisibility(View.GONE);loFelBStr.setVisibility(View.GONE);loFelNYd.setVisibility(View.GONE);loFelBCD.setVisibility(View.GONE);
			etFelBM.setText("");etFelBStr.setText("");etFelNYd.setText("");etFelBCD.setText("");
		}
		// Shared list dialog for descriptions and for flange, shell, bolt and gasket materials,
		// all read from sheets of FlangeLis.xls. The gasket list needs a face first.
		if (v == btnDis || v ==btnFMat || v ==btnSMat || v ==btnBMat || (v ==btnGMat && !stFgs.equals(""))) {
			if (flgDlg == false) {return;}flgDlg = false;
				fiData10 = new File(getFilesDir(), "FlangeLis.xls");
				if (fiData10.exists()) {
					int inCSu = 0;
					// inCSu is the last column read: 1 for descriptions, 2 for materials (name,
					// So, Sa) and 5 for gaskets. RTJ faces read Rtj10 instead of Gas10.
					if (v == btnDis) {stSN = "Dis10";	inCSu = 1; stTitle = getString(R.string.dialog_pick_des);}
					else if (v == btnFMat) {stSN = "Fla10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_fla);}
					else if (v == btnSMat) {stSN = "She10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_she);}
					else if (v == btnBMat) {stSN = "Bol10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_bol);}
					else if (v == btnGMat) {
						stTitle = getString(R.string.dialog_pick_gas);
						if (stFgs.equals("RTJ")){stSN = "Rtj10";inCSu = 5;}else{stSN = "Gas10";inCSu = 5;}
					}try {
						FileInputStream myInput = new FileInputStream(fiData10);
						POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
						HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
						Sheet sheet1 = myWorkBook.getSheet(stSN);
						Row row;
						Cell c;
						inRows = sheet1.getLastRowNum();	
						String[] cc0 = new String[inRows+1];
						for (int x = 0; x <= inRows; x++) {
							row = sheet1.getRow(x);
							for (int y = 0; y <= inCSu; y++) {
									c = row.getCell(y);
									stCc1[x][y] = c.getStringCellValue();
							}
							cc0[x] = stCc1[x][0];
							if (v == btnGMat) {
							
								// Gasket labels join columns 1 to 4. Outside a Japanese locale
								// column 2 is replaced by the English type name in column 5.
								for (int y = 1; y <= inCSu-1; y++)	{	if (!flgJE){if (y ==2){cc0[x] = cc0[x] + "/" + stCc1[x][5];}else{	cc0[x] = cc0[x] + "/" + stCc1[x][y];	}}	else	{	cc0[x] = cc0[x] + "/" + stCc1[x][y];	} }
							} else {for (int y = 1; y <= inCSu; y++) {cc0[x] = cc0[x] + "/" + stCc1[x][y];}}
						}
						myWorkBook.close();myInput.close();
						// The last row starts checked, so OK without a tap picks it.
						inData = inRows;
						AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
						dlg.setTitle(stTitle);dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
						dlg.setSingleChoiceItems(cc0,inRows,new DialogInterface.OnClickListener() {@Override
								public void onClick(DialogInterface dialog,int item) {inData = item;
								}
							});dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {@Override
									public void onClick(DialogInterface dialog, int item) {dialog.cancel();flgDlg = true;}}
							);dlg.setNeutralButton(R.string.dialog_del, new DialogInterface.OnClickListener() {@Override
										public void onClick(DialogInterface dialog, int item) {flgDlg = true;
											// Deletes the checked row by moving every row below it
											// up one place and then removing the row at the old
											// last index, and writes the workbook back. With rows
											// 0 to 4 and row 1 checked, rows 2 to 4 move to 1 to
											// 3. The open list is not refreshed.
											if ((inData >= 0) & (inData <= inRows)) {try {FileInputStream myInput;myInput = new FileInputStream(fiData10);POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);Sheet sheet1 = myWorkBook.getSheet(stSN);int inI = sheet1.getLastRowNum();if (inData != inI) {sheet1.shiftRows(inData + 1, inI, -1);}Row row = sheet1.getRow(inI);sheet1.removeRow(row);FileOutputStream os = new FileOutputStream(fiData10);myWorkBook.write(os);os.close();myWorkBook.close();} catch (Exception e) {e.printStackTrace();}} else {dialog.cancel();}}
							});dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {@Override
									public void onClick(DialogInterface dialog, int item) {flgDlg = true;
										if ((inData >= 0) & (inData <= inRows)) {
											if (stSN.equals("Dis10")) {
												etDsnSym.setText(stCc1[inData][0]);etDsnDis.setText(stCc1[inData][1]);etDsnSym.requestFocus();
											} else if (stSN.equals("Fla10")) {
												etFlgMat.setText(stCc1[inData][0]);etFlgSo.setText(stCc1[inData][1]);etFlgSa.setText(stCc1[inData][2]);etFlgMat.requestFocus();
											} else if (stSN.equals("She10")) {
												etShellM.setText(stCc1[inData][0]);etShellSo.setText(stCc1[inData][1]);etShellSa.setText(stCc1[inData][2]);etShellM.requestFocus();
											} else if (stSN.equals("Bol10")) {
												etBolMat.setText(stCc1[inData][0]);etBolSo.setText(stCc1[inData][1]);etBolSa.setText(stCc1[inData][2]);etBolMat.requestFocus();
											} else if ((stSN.equals("Gas10"))||(stSN.equals("Rtj10"))) {	
												// Gas10 and Rtj10 rows are code, material, Japanese
												// type, factor, seating stress and English type. The
												// code becomes stGas and is written to etGasType,
												// which fires its watcher.
												stGas=stCc1[inData][0];stGasTypeEn=stCc1[inData][5];stGasType=stCc1[inData][2];
												etGasType.setText(stCc1[inData][0]);etGasTypeE.setText(stCc1[inData][5]);etGasTypeJ.setText(stCc1[inData][2]);
												etGasMat.setText(stCc1[inData][1]);etGasFac.setText(stCc1[inData][3]);etGasSeat.setText(stCc1[inData][4]);etGasMat.requestFocus();
											}
										} else {dialog.cancel();}}
								}
						);dlg.create();dlg.show();
					} catch (Exception e) {e.printStackTrace();Toast.makeText(this, R.string.toast_lis_emp, Toast.LENGTH_LONG).show();flgDlg = true;	}
				}
		} else if (v == btnGMat && stFgs.equals("")) {Toast.makeText(this, R.string.toast_gsf_fist, Toast.LENGTH_LONG).show();}
		if (v == btnFin) {finish();}
		// The arrows step between group tops measured from the current scroll offset. Up goes to
		// the top of the group that starts above the current position, and down to the first group
		// top below it.
		if (v == btnUp || v == btnDwn) {int inSc = sc1.getScrollY();int inF = grFlange.getTop();int inS = grShell.getTop();int inB = grBolt.getTop();int inG = grGasket.getTop();int inD = grDimension.getTop();int inFF = grFFlange.getTop();int inFa = grFFactor.getTop();
			// Hidden shell, free-flange and factor groups are skipped. When the shell is hidden,
			// moving up from the bolt group goes straight to the flange group.
			if (v == btnUp) {if (inSc == 0) {} else if (inSc <= inF) {inSc = 0;} else if ((inSc <= inS)&&(grShell.getVisibility()==View.VISIBLE)) {	inSc = inF;} else if (inSc <= inB) {if (grShell.getVisibility()==View.VISIBLE){inSc = inS;}else{inSc = inF;}	} else if (inSc <= inG) {inSc = inB;} else if (inSc <= inD) {inSc = inG;	} else if ((inSc <= inFF)&&(grFFlange.getVisibility()==View.VISIBLE)) {inSc = inD;	} else if ((inSc <= inFa)&&(grFFactor.getVisibility()==View.VISIBLE)) {inSc = inFF;} else if (grFFactor.getVisibility()==View.VISIBLE) {inSc = inFa;} else if (grFFlange.getVisibility()==View.GONE) {inSc = inG; }
			} else {if (inF > inSc) {inSc = inF;} else if ((inS > inSc)&&(grShell.getVisibility()==View.VISIBLE)) {inSc = inS;} else if (inB > inSc) {inSc = inB;} else if (inG > inSc) {inSc = inG; } else if (inD > inSc) {inSc = inD; } else if ((inFF > inSc)&&(grFFlange.getVisibility()  == View.VISIBLE)) {inSc = inFF;	} else if ((inFa > inSc)&&(grFFactor.getVisibility()  == View.VISIBLE)) {inSc = inFa;	}}
			sc1.scrollTo(0, inSc);
		}
		
		// Lists the saved flanges in List10 and, on OK, loads a whole row through subOutputData.
		// Cells 1 to 78 are used the same way onCreate uses the EData save.
		if (v == btnRead) {if (flgDlg == false) {return;}flgDlg = false;
			String[] stI = new String[10];fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);Sheet sheet1 = myWorkBook.getSheet("List10");
					Row row;
					Cell c;
					inRows = sheet1.getLastRowNum();
					int inI;
					String[] cc0 = new String[inRows+1];
					for (int x = 0; x <= inRows; x++) {
						row = sheet1.getRow(x);
						for (int y = 0; y <= 78; y++) {
							c = row.getCell(y);
							stCc1[x][y] = c.getStringCellValue();
						}
					// stI has room for the 10 rows that stCc1 can hold.
					inI=Integer.parseInt(row.getCell(9).getStringCellValue());	stI[x]= stGM[inI];
					inI=Integer.parseInt(row.getCell(10).getStringCellValue());	stI[x]= stI[x]+"/"+stFT[inI];	
					cc0[x] = String.valueOf(x+1) + ")" + stCc1[x][0] + "/" + stCc1[x][1] + "/" + stCc1[x][2] + "/" + stI[x];
					}
					myWorkBook.close();
					myInput.close();
					inData = inRows;
					AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(cc0,inRows, new DialogInterface.OnClickListener() {@Override
						public void onClick(DialogInterface dialog, int item) {
							inData = item;
						}
					});
					dlg.setNegativeButton(R.string.dialog_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int item) {
								dialog.cancel();flgDlg = true;
							}
						});
					dlg.setNeutralButton(R.string.dialog_del,
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {flgDlg = true;
								if ((inData >= 0) & (inData <= inRows)) {
									try {
										FileInputStream myInput;
										myInput = new FileInputStream(fiData10);
										
										POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
										HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
										Sheet sheet1 = myWorkBook.getSheet("List10");
										int inI = sheet1.getLastRowNum();
										if (inData != inI) {
											sheet1.shiftRows(inData + 1, inI, -1);
										}
										Row row = sheet1.getRow(inI);
										sheet1.removeRow(row);
										FileOutputStream os = new FileOutputStream(fiData10);
										myWorkBook.write(os);
										os.close();
										myWorkBook.close();
										} catch (Exception e) 
									{
										e.printStackTrace();}
									} else {
										dialog.cancel();
									}
								}
							
						});
					dlg.setPositiveButton(R.string.dialog_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int item) {
								flgDlg = true;
								if ((inData >= 0) & (inData <= inRows)) {
									String[] stOutD = new String[79];
								
									// Slot 0 stays null; subOutputData does not read it.
									for (int i = 1; i <= 78; i++) {
										stOutD[i] = stCc1[inData][i];
									}
									subOutputData(stOutD);
								} else {
									dialog.cancel();
								}
							}
						});
					dlg.create();
					dlg.show();
				} catch (Exception e) 	{
					e.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp, Toast.LENGTH_LONG).show();
					flgDlg = true;
					}
			}
		}
		// Full calculation: validate and parse the inputs, check the geometry, compute loads,
		// moments and thickness, then save and open SubActivity with "0or1" = 1. Each stage stops
		// the chain at its first failure and shows a dialog or toast.
		if (v == btnCalc) {
			subKuuhaku();
			if (flgKuuhaku) {
				doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
				doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());
				subKakuSun();
				// subErrCheck needs the derived values that subKakuSun has just set, such as
				// doShID, doFlE and doGasId.
				subErrCheck();
				if (!stErSun.equals("")) {
					subDialog1(stErSun, "");
				} else {
					
					// Empty or "." loads become "0" in the fields, so the parse below succeeds and
					// a later save stores a number.
					if ((etFelWm1.getText().toString().equals("")) || (etFelWm1.getText().toString().equals(".")))
						{etFelWm1.setText("0");}
					
					if ((etFelWm2.getText().toString().equals("")) || (etFelWm2.getText().toString().equals(".")))
						{etFelWm2.setText("0");}
					
					doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
					doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
					// A CF flange (inFty 7) ignores any carried loads.
					if (inFty==7){doFelWm1=0;doFelWm2=0;}else{doFelWm1 = Double.parseDouble(etFelWm1.getText().toString());doFelWm2 = Double.parseDouble(etFelWm2.getText().toString());}
					// In computed mode the factors come from doKeiK and doKeiK1. F and FL share
					// doKeiK1[0], and V and VL share doKeiK1[1]. In manual mode an empty field
					// keeps the previous value.
					if (flgCalInp){doFacT = doKeiK[1];doFacZ = doKeiK[2];doFacY = doKeiK[3];doFacU = doKeiK[4];
					doFacF = doKeiK1[0];doFacV = doKeiK1[1];doFacFL = doKeiK1[0];doFacVL = doKeiK1[1];doFacSF = doKeiK1[2];}else{
						if(!etFacT.getText().toString().equals(""))doFacT = Double.parseDouble(etFacT.getText().toString());
						if(!etFacZ.getText().toString().equals(""))doFacZ = Double.parseDouble(etFacZ.getText().toString());
						if(!etFacY.getText().toString().equals(""))doFacY = Double.parseDouble(etFacY.getText().toString());
						if(!etFacU.getText().toString().equals(""))doFacU = Double.parseDouble(etFacU.getText().toString());
						if(!etFacF.getText().toString().equals(""))doFacF = Double.parseDouble(etFacF.getText().toString());
						if(!etFacV.getText().toString().equals(""))doFacV = Double.parseDouble(etFacV.getText().toString());
						if(!etFacFL.getText().toString().equals(""))doFacFL = Double.parseDouble(etFacFL.getText().toString());
						if(!etFacVL.getText().toString().equals(""))doFacVL = Double.parseDouble(etFacVL.getText().toString());					
						if(!etFacSF.getText().toString().equals(""))doFacSF = Double.parseDouble(etFacSF.getText().toString());}
					// subEDataR must run before subBolGas, because it loads stPI, doBoD and doBD.
					subEDataR();
					subBolGas();
					// The three blocking messages are reported one at a time, in the order gasket
					// width, bolt count, bolt pitch, with the focus on the field to change.
					if ((stErBolGas[0].equals("")) & (stErBolGas[1].equals("")) & (stErBolGas[2].equals(""))) {flgBGOk = true;} else {flgBGOk = false;}
					if (!stErBolGas[0].equals("")) {subDialog1(stErBolGas[0], "");etGasN.requestFocus();
					} else if (!stErBolGas[1].equals("")) {subDialog1(stErBolGas[1], "");etBolN.requestFocus();
					} else if (!stErBolGas[2].equals("")) {subDialog1(stErBolGas[2], "");etBolYD.requestFocus();}
					// Results are zeroed first, so a type that does not set some of them sends 0
					// to SubActivity.
					if (flgBGOk) {doFlTr1 = 0;doFlTr2 = 0;doFlTr3 = 0;doFlTr4 =	0;doKeie = 0;doKeid = 0;doLL = 0;
						doStr[0] = 0;doStr[1] = 0;doStr[2] = 0;doStr[3] = 0;doStr[4] = 0;doStr[5] = 0;doStr[6] = 0;doStr[7] = 0;doStr[8] = 0;doStr[9] = 0;
						// CF uses the Tr formulas of subCFTr. SO and FO use subSOTr plus a direct
						// stress check at the entered t − c. Every other type searches for a
						// thickness in subWNTr, after which subFlgStr runs again with t − c so
						// that doStr holds the stresses for the entered thickness.
						subFlgMoment();
						if (stFty.equals("CF")){subCFTr();
						}else if(stFty.equals("SOa")|stFty.equals("SOb")|stFty.equals("SOc")|stFty.equals("FO")){subSOTr();
						// For SO and FO types the Y-based stresses are computed from Mo1 and Mo2
						// at t − c and rounded up to two decimals.
						doStr[2]=doFacY*doMoMo1/(doDimTh-doDimC)/(doDimTh-doDimC)/doFlgId;
						doStr[7]=doFacY*doMoMo2/(doDimTh-doDimC)/(doDimTh-doDimC)/doFlgId;
						BigDecimal bigDecimal = new BigDecimal(String.valueOf(doStr[2])); 
						doStr[2]=bigDecimal.setScale(2,RoundingMode.CEILING).doubleValue();
						BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doStr[7])); 
						doStr[7]=bigDecimal1.setScale(2,RoundingMode.CEILING).doubleValue();
						}else{subWNTr();subFlgStr(doDimTh-doDimC);}
						// The results are written to EData with run code 1 before SubActivity
						// starts, so SubActivity can read them from the workbook.
						subEdataW(1);subKeiIntent(1);}
				}}}}

	/**
	 * 顯示on/off
	 */
	public void subSwich(View vl,View vh,int sw){
		// Highlights the first view in orange and greys the second when sw is 0, and does the
		// reverse for 1. Any other value leaves both unchanged.
		if(sw==0){
			//#FF8000-orange
			vl.setBackgroundColor(Color.parseColor("#FF8000"));
			vh.setBackgroundColor(Color.parseColor("#CCCCCC"));
		} else if(sw==1){
			vl.setBackgroundColor(Color.parseColor("#CCCCCC"));
			vh.setBackgroundColor(Color.parseColor("#FF8000"));
		}
	}


	/**
	 * 錯誤報告
	 */
	private void subDialog1(String st0,String st1){
		// Shows an error dialog titled by kei_error whose OK button only closes it. Callers pass
		// the literal "" as st1 to show st0 alone.
		AlertDialog.Builder ad=new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
		ad.setTitle(R.string.kei_error);
		if(st1=="")
			ad.setMessage(st0);
		else
			ad.setMessage(st0 + "\n " + st1);

		ad.setIcon(android.R.drawable.ic_dialog_alert);
		ad.setCancelable(false);
		ad.setPositiveButton(R.string.ini_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
		ad.create();
		ad.show();
		}

	/**
	 * 初期化(dialog)
	 */
	public void btn20Syoki(){
		// Clears only the seating-face choice: all face highlights, the face code and the width
		// formula. The gasket type and group are kept.
		for(int i=0;i<=11;i++){
			this.btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
		this.etGasZa.setText("");
		inGasZa=0;
		this.etGasBasW.setText("");
		stGasBasW="";
		stGasZa="";
	}

	/**
	 * 初期化(activity)
	 */
	public void btn20Hyouji(){
		// Clears the whole gasket choice: type, names, factor, seating stress, group and face, and
		// resets face visibility to the default layout. Setting etGasType to "" fires its watcher,
		// which then runs its default case.
		for(int i=0;i<=11;i++){
			this.btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
		this.btnGasZa[0].setVisibility(View.VISIBLE);
		this.btnGasZa[1].setVisibility(View.VISIBLE);
		this.btnGasZa[2].setVisibility(View.VISIBLE);
		this.btnGasZa[3].setVisibility(View.VISIBLE);
		this.btnGasZa[4].setVisibility(View.INVISIBLE);
		this.btnGasZa[5].setVisibility(View.INVISIBLE);
		this.btnGasZa[6].setVisibility(View.INVISIBLE);
		this.btnGasZa[7].setVisibility(View.INVISIBLE);
		this.btnGasZa[8].setVisibility(View.INVISIBLE);
		//ガス種類リセット
		this.etGasMat.setText("");
		this.etGasFac.setText("");
		this.etGasSeat.setText("");
		// stGas is set to "0" before the type text changes, so the watcher sees no type.
		stGas="0";
		this.etGasType.setText("");
		this.etGasTypeE.setText("");
		this.etGasTypeJ.setText("");
		//ガス区分リセット
		this.etGasBasW.setText("");
		inGasBasGr=0;
		this.etGasZa.setText("");
		}

	
	/**
	 * ガス種類
	 */
	public void subGasBtn(int ii){
		// ii 1 shows the six type buttons used by non-RTJ faces; any other value shows only the
		// RTJ type button. Face 6's main button is hidden in both cases.
		if(ii==1){
			this.btnGasTyp[0].setVisibility(View.VISIBLE);
			this.btnGasTyp[1].setVisibility(View.VISIBLE);
			this.btnGasTyp[2].setVisibility(View.VISIBLE);
			this.btnGasTyp[3].setVisibility(View.VISIBLE);
			this.btnGasTyp[4].setVisibility(View.VISIBLE);
			this.btnGasTyp[5].setVisibility(View.VISIBLE);
			this.btnGasTyp[6].setVisibility(View.GONE);
			this.btnGasZa[8].setVisibility(View.GONE);
		} else {
			this.btnGasTyp[0].setVisibility(View.GONE);
			this.btnGasTyp[1].setVisibility(View.GONE);
			this.btnGasTyp[2].setVisibility(View.GONE);
			this.btnGasTyp[3].setVisibility(View.GONE);
			this.btnGasTyp[4].setVisibility(View.GONE);
			this.btnGasTyp[5].setVisibility(View.GONE);
			this.btnGasTyp[6].setVisibility(View.VISIBLE);
			this.btnGasZa[8].setVisibility(View.GONE);
		}
	}

	/**
	 * フランジ寸法 B　の自動計算
	 */
	public void subFlgB(){
			// Derives the flange inner diameter from the shell and writes it to etDimId, or writes
			// "" when the shell values are incomplete or the type has no rule. The write fires
			// wat1 and wat2.
			String stB="";
			// Corrosion allowance may be 0, but its field must not be empty.
			if(doShellD>0 && doShellT>0  &&!etShellC.getText().toString().equals("")){
				if(stFty.equals("WN") || stFty.equals("LWN") || stFty.equals("SOh") || stFty.equals("FO")){
				BigDecimal bdI1=new BigDecimal(String.valueOf(doShellD));
				BigDecimal bdI2=new BigDecimal(String.valueOf(doShellC));
				BigDecimal bdI3=new BigDecimal(String.valueOf(doShellT));
				BigDecimal bdI4=new BigDecimal("2");
				BigDecimal bdI;
				// For WN, LWN, SOh and FO with an inside shell diameter, ID = D + 2C. With an
				// outside diameter, ID = D − 2T + 2C; for example 508 − 16 + 3 = 495.
				if (flgShellD){
					bdI=bdI1.add(bdI2.multiply(bdI4));
				}else{
					bdI=bdI1.subtract(bdI3.multiply(bdI4)).add(bdI2.multiply(bdI4));
				}
				doFlgId=bdI.doubleValue();
				stB=bdI.toString();
				} else if(stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc") 
						|| stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc")){
					// For SOH and SO types the ID clears the shell outside diameter by 3 and is
					// truncated to an integer. An inside diameter of 500 with T 8 gives (int)(500
					// + 16 + 3) = 519, and an outside diameter of 508 gives 511.
					if (flgShellD){
						doFlgId =(int)( doShellD+2.0*doShellT+3.0);
					}else{
						doFlgId =(int)(doShellD+3.0);
					}
					stB=String.valueOf(doFlgId);
				}
			}
			// A trailing ".0" is removed, so "519.0" becomes "519".
			if(stB.endsWith(".0")){
				int index=stB.indexOf(".0");
				stB=stB.substring(0, index);
			}

			this.etDimId.setText(stB);

	}

	/**
	 * フランジ寸法 g1、go の自動計算
	 */
	private void subG1G0(){
		// Sets g0 and g1 from the shell and hub values. WN and SOh use g0 = T − C, and in diameter
		// mode g1 = (hub diameter − ID)/2, so 560 and 503 give 28.5. In thickness mode g1 = Hh +
		// g0, so Hh 12 and g0 6.5 give 18.5.
		if(stFty.equals("WN") || stFty.equals("SOh") ){
			doKeiG0= doShellT - doShellC;
			if (flgDimHd){
				doKeiG1 = (doDimHh - doFlgId)/2.0;
			}else{
				doKeiG1 = doDimHh + doKeiG0;
			}
		} else if(stFty.equals("LWN")){
			doKeiG0= doShellT - doShellC;
			doKeiG1=doKeiG0;
		} else if(stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")){
			// SOH types ignore the shell: g0 and g1 are half the differences between the two hub
			// diameters and the ID.
			doKeiG0 =(doDimHd0-doFlgId)/2.0;
			doKeiG1 =(doDimHd1-doFlgId)/2.0;
		}else if(stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")){
			doKeiG0= doShellT - doShellC;
			doKeiG1=doKeiG0;
		}
	}

	/**
	 * T、Z、Y、U(off)の入力
	 */
	public void subTZYUSet(int sw){
		// sw 1 shows K and the computed T, Z, Y and U with six decimals at most. Any other value
		// clears them along with the manual T, Z, Y and U fields.
		DecimalFormat df1 = new DecimalFormat("###.######");
		if (sw==1){
			this.etFacK.setText(df1.format(doKeiK[0]));
			// K turns red when stWoFVf[2] holds an out-of-range note.
			if(stWoFVf[2].equals("")){
				etFacK.setTextColor(Color.BLACK);
			}else{
				etFacK.setTextColor(Color.RED);
			}
			this.etFacToff.setText(df1.format(doKeiK[1]));
			this.etFacZoff.setText(df1.format(doKeiK[2]));
			this.etFacYoff.setText(df1.format(doKeiK[3]));
			this.etFacUoff.setText(df1.format(doKeiK[4]));
		} else{
			// The clear branch also resets the K field's background and colour.
			etFacK.setTextColor(Color.BLACK);
			etFacK.setBackgroundResource(R.drawable.edit_txt_off);
			this.etFacK.setText("");
			this.etFacToff.setText("");
			this.etFacZoff.setText("");
			this.etFacYoff.setText("");
			this.etFacUoff.setText("");
			this.etFacT.setText("");
			this.etFacZ.setText("");
			this.etFacY.setText("");
			this.etFacU.setText("");
		}
	}

	/**
	 * f、v、g1/g0、h/h0(off)の入力
	 */
	public void subFVfSet(int sw){
		// sw 1 shows g1/g0, h/h0 and the computed F, V, FL, VL and S. Any other value clears them
		// and their manual fields.
		DecimalFormat df1 = new DecimalFormat("###.######");
		if (sw==1){
			this.etFacGg1.setText(df1.format(doKeiK1[3]));
			this.etFacHho.setText(df1.format(doKeiK1[5]));
			if(stWoFVf[0].equals("")){
				etFacGg1.setTextColor(Color.BLACK);
			}else{
				etFacGg1.setTextColor(Color.RED);
			}
			if(stWoFVf[1].equals("")){
				etFacHho.setTextColor(Color.BLACK);
			}else{
				etFacHho.setTextColor(Color.RED);
			}
			// The FL and VL fields show the same numbers as F and V, because one subFlgFVf result
			// fills both pairs.
			this.etFacFoff.setText(df1.format(doKeiK1[0]));
			this.etFacVoff.setText(df1.format(doKeiK1[1]));
			this.etFacFLoff.setText(df1.format(doKeiK1[0]));
			this.etFacVLoff.setText(df1.format(doKeiK1[1]));
			this.etFacSFoff.setText(df1.format(doKeiK1[2]));
		} else {
			this.etFacGg1.setTextColor(Color.BLACK);
			this.etFacGg1.setBackgroundResource(R.drawable.edit_txt_off);
			this.etFacHho.setTextColor(Color.BLACK);
			this.etFacHho.setBackgroundResource(R.drawable.edit_txt_off);
			this.etFacGg1.setText("");
			this.etFacHho.setText("");
			this.etFacFoff.setText("");
			this.etFacVoff.setText("");
			this.etFacFLoff.setText("");
			this.etFacVLoff.setText("");
			this.etFacSFoff.setText("");
			this.etFacF.setText("");
			this.etFacV.setText("");
			this.etFacFL.setText("");
			this.etFacVL.setText("");
			this.etFacSF.setText("");
		}
	}


	/**
	 * 加重係数 T、Z、Y、Uの計算  （無次元化、修正Ｋ）
	 */

	public void subFlgKTZYU(double H,double g0,  double[] KeiT){
		/**無次元化 K **/
		KeiT[0]=H/g0;
		// Takes K = H/g0 and derives T, Z, Y and U from K and log10(K). For K 1.4, Z = (1.96 +
		// 1)/(1.96 − 1) ≈ 3.083. K must be above 1, because K − 1 and K² − 1 are divisors.
		KeiT[1]=(KeiT[0]*KeiT[0]*(1+8.55246*(Math.log(KeiT[0])/Math.log(10)))-1)
				/((1.0472+1.9448*KeiT[0]*KeiT[0])*(KeiT[0]-1));
		KeiT[2]=(KeiT[0]*KeiT[0]+1.0)/(KeiT[0]*KeiT[0]-1.0);
		KeiT[3]=(0.66845+5.7169*KeiT[0]*KeiT[0]*(Math.log(KeiT[0])/Math.log(10))/(KeiT[0]*KeiT[0]-1.0))/(KeiT[0]-1.0);
		KeiT[4]=(KeiT[0]*KeiT[0]*(1+8.55246*(Math.log(KeiT[0])/Math.log(10)))-1)/1.36136
				/(KeiT[0]*KeiT[0]-1)/(KeiT[0]-1);
		stWoFVf[2]="";
		// A K below 1.02 or above 5 gets an out-of-range note, which subTZYUSet shows in red.
		if(doKeiK[0]<1.02){
			stWoFVf[2]="K<1.02: Out of figure";
		}else if(doKeiK[0]>5.0){
			stWoFVf[2]="K>5: Out of figure";
		}
	}


	/**
	 * 加重係数 f、v、F、fl、vl の計算（応力係数）
	 */
	public void subFlgFVf(double H,double G1,double G0,double Lb,String Ftype,double[] KeiF){
		// Computes the stress factors from the hub length H, the thicknesses G1 and G0, and the
		// inner diameter Lb, and writes them into KeiF in the order F, V, S, g1/g0, h0, h/h0. It
		// also sets range notes in stWoFVf[0] and [1].
		double xf = 0,xv = 0,xFS = 0,xhho = 0,xG1G0 = 0,xho = 0;
		stWoFVf[0]="";
		stWoFVf[1]="";
		// LWN uses fixed F, V and S with g1/g0 of 1, and only h0 depends on its inputs.
		if(Ftype.equals("LWN")){			//ラップジョイントリング
			xf=0.90892;
			xv=0.550103;
			xFS=1.0;
			xG1G0=1.0;
			xhho=0.0;
			xho = Math.pow(Lb*G0, 0.5);
		} else {
			// h0 = √(Lb·G0). The ratio r = g1/g0 − 1 and h/h0 feed qq = 43.68·(h/h0)⁴, and every
			// term below is a fixed expression in r and 1/qq. H must be non-zero, or qq is 0 and
			// the divisions break.
			xG1G0=G1/G0;
			double rr=xG1G0-1.0;
			xho = Math.pow(Lb*G0, 0.5);
			xhho=H/xho;
			double qq=43.68*Math.pow(xhho, 4.0);
			double i1=0.3333333333333333+rr/12.0;
			double i2=0.11904761904761904+17.0*rr/336.0;
			double i3=0.004761904761904762+rr/360.0;
			double i4b1=0.030555555555555555+59.0*rr/5040.0+(1.0+3.0*rr)/qq;
			double i5b1=0.011111111111111112+5.0*rr/1008.0-Math.pow(1.0+rr, 3.0)/qq;
			double i6b1=0.008333333333333333+17.0*rr/5040.0+1.0/qq;
			double i7b1=0.07756132756132757+51.0*rr/1232.0+(8.571428571428571+225.0*rr/14.0
					+75.0*Math.pow(rr, 2.0)/7.0+5.0*Math.pow(rr, 3.0)/2.0)/qq;
			double i8b1=0.004473304473304474+128.0*rr/45045.0+(0.8571428571428571+15.0*rr/7.0
					+12.0*Math.pow(rr, 2.0)/7.0+5.0*Math.pow(rr, 3.0)/11.0)/qq;
			double i9b1=0.017625661375661374+653.0*rr/73920.0
					+(0.5+33.0*rr/14.0+39.0*Math.pow(rr, 2.0)/28.0+25.0*Math.pow(rr, 3.0)/84.0)/qq;
			double i10b1=0.007671957671957672+3.0*rr/704.0
					-(0.5+33.0*rr/14.0+81.0*Math.pow(rr, 2.0)/28.0+13.0*Math.pow(rr, 3.0)/12.0)/qq;
			double i11b1=0.005125661375661375+1763.0*rr/665280.0
					+(0.5+6.0*rr/7.0+15.0*Math.pow(rr, 2.0)/28.0+5.0*Math.pow(rr, 3.0)/42.0)/qq;
			double i12b1=0.0003418803418803419+71.0*rr/300300.0+(0.22857142857142856+18.0*rr/35.0
					+156.0*Math.pow(rr, 2.0)/385.0+6.0*Math.pow(rr, 3.0)/55.0)/qq;
			double i13b1=0.0009151034151034151+937.0*rr/1.6632E06+(0.02857142857142857+6.0*rr/35.0
					+11.0*Math.pow(rr, 2.0)/70.0+3.0*Math.pow(rr, 3.0)/70.0)/qq;
			double i14b1=0.0004737854737854738+103.0*rr/332640.0-(0.02857142857142857+6.0*rr/35.0
					+17.0*Math.pow(rr, 2.0)/70.0+Math.pow(rr, 3.0)/10.0)/qq;
			double i15b1=0.00028018278018278016+97.0*rr/554400.0+(0.02857142857142857+3.0*rr/35.0
					+Math.pow(rr, 2.0)/14.0+2.0*Math.pow(rr, 3.0)/105.0)/qq;
			double bcA=i1*i7b1*i12b1+i2*i8b1*i3+i3*i8b1*i2
					-(Math.pow(i3, 2.0)*i7b1+Math.pow(i8b1, 2.0)*i1+Math.pow(i2, 2.0)*i12b1);
			double bcB11=(i4b1*i7b1*i12b1+i2*i8b1*i13b1+i3*i8b1*i9b1
					-(i13b1*i7b1*i3+Math.pow(i8b1, 2.0)*i4b1+i12b1*i2*i9b1))/bcA;
			double bcB12=(i5b1*i7b1*i12b1+i2*i8b1*i14b1+i3*i8b1*i10b1
					-(i14b1*i7b1*i3+Math.pow(i8b1, 2.0)*i5b1+i12b1*i2*i10b1))/bcA;
			double bcB13=(i6b1*i7b1*i12b1+i2*i8b1*i15b1+i3*i8b1*i11b1
					-(i15b1*i7b1*i3+Math.pow(i8b1, 2.0)*i6b1+i12b1*i2*i11b1))/bcA;
			double bcB21=(i1*i9b1*i12b1+i4b1*i8b1*i3+i3*i13b1*i2
					-(Math.pow(i3, 2.0)*i9b1+i13b1*i8b1*i1+i12b1*i4b1*i2))/bcA;
			double bcB22=(i1*i10b1*i12b1+i5b1*i8b1*i3+i3*i14b1*i2
					-(Math.pow(i3, 2.0)*i10b1+i14b1*i8b1*i1+i12b1*i5b1*i2))/bcA;
			double bcB23=(i1*i11b1*i12b1+i6b1*i8b1*i3+i3*i15b1*i2
					-(Math.pow(i3, 2.0)*i11b1+i15b1*i8b1*i1+i12b1*i6b1*i2))/bcA;
			double bcC11=(i1*i7b1*i13b1+i2*i9b1*i3+i4b1*i8b1*i2
					-(i3*i7b1*i4b1+i8b1*i9b1*i1+Math.pow(i2, 2.0)*i13b1))/bcA;
			double bcC12=(i1*i7b1*i14b1+i2*i10b1*i3+i5b1*i8b1*i2
					-(i3*i7b1*i5b1+i8b1*i10b1*i1+Math.pow(i2, 2.0)*i14b1))/bcA;
			double bcC13=(i1*i7b1*i15b1+i2*i11b1*i3+i6b1*i8b1*i2
					-(i3*i7b1*i6b1+i8b1*i11b1*i1+Math.pow(i2, 2.0)*i15b1))/bcA;
			double vv2=-Math.pow(qq/4.0, 0.25);
			double vv27=bcB21-bcB11-0.4166666666666667+bcB11*vv2;
			double vv28=bcB23-bcB13-0.08333333333333333+bcB13*vv2;
			double vv4=-Math.pow(qq/4.0, 0.5);
			double vv5=-Math.pow(qq/4.0, 0.75);
			double vv31=3.0*rr/2.0-bcB11*vv5;
			double vv32=0.5-bcB13*vv5;
			double vv33=0.5*vv2*vv32+vv28*vv31*vv4-(0.5*vv5*vv28+vv32*vv27*vv4);
			double vv34=0.08333333333333333+bcB12-bcB22-bcB12*vv2;
			double vv35=-bcB12*Math.pow(qq/4.0, 0.75);
			double in=(vv28*vv35*vv4-vv32*vv34*vv4)/vv33;
			double in1=(0.5*vv2*vv35+vv34*vv31*vv4-(0.5*vv5*vv34+vv35*vv27*vv4))/vv33;
			double di1=bcB11*in+bcB12+bcB13*in1;
			double di2=bcB21*in+bcB22+bcB23*in1;
			double di3=bcC11*in+bcC12+bcC13*in1;
			double di4=0.25+in1/12.0+in/4.0-di3/5.0-3.0*di2/2.0-di1;
			double di5=(0.5+rr/6.0)*di1+(0.25+11.0*rr/84.0)*di2
					+(0.014285714285714285+rr/105.0)*di3;
			double di=di5-(0.058333333333333334+rr/36.0+3.0*rr/qq)*in-0.025-rr/72.0
					-(0.016666666666666666+rr/120.0+1.0/qq)*in1;
			// WN and SOh cap F at 0.90892 and V at 0.550103, and raise S to at least 1.
			if (Ftype.equals("WN") || Ftype.equals("SOh")){
				xf=-di/Math.pow(qq/2.73, 0.25)/(Math.pow(1.0+rr, 3.0)/qq);
				if(xf>0.90892){
					xf=0.90892;
				}
				xv=di4/Math.pow(2.73/qq, 0.25)/Math.pow(1.0+rr, 3.0);
				if(xv>0.550103){
					xv=0.550103;
				}
				xFS=in/(1.0+rr);
				if(xFS<1){
					xFS=1.0;
				}
			} else if (Ftype.equals("SOHa") || Ftype.equals("SOHb") || Ftype.equals("SOHc")){
				// SOH types take F and V from the second column of the coefficient terms and set S
				// to 1. Types other than WN, SOh and SOH leave F, V and S at 0.
				xf=-((0.5+rr/6.0)*bcB12+(0.25+11.0*rr/84.0)*bcB22
						+(0.014285714285714285+rr/105.0)*bcC12-(0.025+rr/72.0))
						/Math.pow(qq/2.73, 0.25)/(Math.pow(1.0+rr, 3.0)/qq);
				xv=(0.25-bcC12/5.0-3.0*bcB22/2.0-bcB12)/Math.pow(2.73/qq, 0.25)
						/Math.pow(1.0+rr, 3.0);
				xFS=1.0;
			}
		}
		// The results go into the caller's array, so passing doKeiK1 updates the on-screen values
		// and passing a scratch array does not.
		KeiF[0]=xf;
		KeiF[1]=xv;
		KeiF[2]=xFS;
		KeiF[3]=xG1G0;
		KeiF[4]=xho;
		KeiF[5]=xhho;

		// g1/g0 outside 1 to 5 and h/h0 outside 0.1 to 2 get notes; LWN skips the h/h0 check.
		if(xG1G0<1){
			stWoFVf[0]="g1/g0<1: Out of figure";
		}else if(xG1G0>5){
			stWoFVf[0]="g1/g0>5: Out of figure";
		}
		if(!Ftype.equals("LWN")){
			if(xhho<0.1){
				stWoFVf[1]="h/h0<0.1: Out of figure";
			}else if(xhho>2.0){
				stWoFVf[1]="h/h0>2: Out of figure";
			}
		}
	}



    //サブ　エラーメッセージ表示とフォーカス移動
    public void subInChk1(EditText etI, int keiInTem){
        // Shows a toast for a failed check and moves the focus to the field. Clearing flgKuuhaku
        // is left to the caller.
        Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
        etI.requestFocus();
    }



    //サブ　まとめチェック.
    public void subInChk0(EditText etI, int keiInTem, int inTy0, LinearLayout llVi, double doI1, double doI2){
        // A type of 10 or more means the field is checked only while llVi is visible, with 10
        // subtracted. Type 0 requires text, type 1 also rejects ".", type 2 requires a number
        // above doI1 when the bounds are equal and at least doI1 otherwise, and type 3 requires
        // doI1 to doI2. For example, the corrosion fields use (0, 1), which allows 0 and rejects
        // negatives.
        int inTy = inTy0;

        if(inTy>=10){
            inTy = inTy -10;
        }

        // Nothing happens once an earlier check has failed, so a pass stops at its first problem.
        if(flgKuuhaku == true && (inTy0 < 10 ||llVi.getVisibility() == View.VISIBLE)){
            //必須チェック
            if(etI.getText().toString().equals("")){
                Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
                etI.requestFocus();
                flgKuuhaku = false;
            }
            //小数点のみの入力チェック
            else if((inTy==1 || inTy==2 || inTy==3 ) && etI.getText().toString().equals(".")){
                Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
                etI.requestFocus();
                flgKuuhaku = false;
            }
            else if(inTy==2 && doI1 == doI2 ){
                if(Double.parseDouble(etI.getText().toString()) <= doI1){
                    Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
                    etI.requestFocus();
                    flgKuuhaku = false;
                }
            }
            else if(inTy==2 && doI1 != doI2){
                if(Double.parseDouble(etI.getText().toString()) < doI1){
                    Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
                    etI.requestFocus();
                    flgKuuhaku = false;
                }
            }
            else if(inTy==3 &&
                    ( Double.parseDouble(etI.getText().toString()) < doI1
                    || Double.parseDouble(etI.getText().toString()) > doI2)
                    ){
                Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
                etI.requestFocus();
                flgKuuhaku = false;
            }
            else{
                flgKuuhaku = true;
            }
        }
    }


    //サブ　一致チェック.
    public void subInChk2(EditText etI, int errInFg, String stI1, String stI2){
        // Fails when the two strings differ, and does nothing after an earlier failure.
        if(flgKuuhaku == true){
            //文字列一致チェック
            if(!stI1.equals(stI2)){
                Toast.makeText(this, errInFg, Toast.LENGTH_LONG).show();
                etI.requestFocus();
                flgKuuhaku = false;
            }
            else{
                flgKuuhaku = true;
            }

        }
    }



    //サブ　入力チェック
    public void subKuuhaku() {

        // Runs every input check in screen order and leaves flgKuuhaku true only when all pass.
        // Types 10 and up depend on row visibility, so what is required follows the chosen face,
        // type and modes.
        flgKuuhaku = true;

        //フランジ部
        subInChk0(etDsnPr, R.string.kei_in_prs, 1, loFlgJe, 0, 0);
        subInChk0(etDsnTmp, R.string.kei_in_tem, 1, loFlgJe, 0, 0);
        subInChk0(etFlgSo, R.string.kei_in_fas, 2, loFlgJe, 0, 0);
        subInChk0(etFlgSa, R.string.kei_in_fas, 2, loFlgJe, 0, 0);
        // Both a face and a type must be chosen before the later fields are checked.
        if (flgKuuhaku == true) {
            if (stFgs.equals("") || stFty.equals("")) {
                subInChk1(etFlgSa, R.string.kei_pu_gfty);
                flgKuuhaku = false;
            } else {
                flgKuuhaku = true;
            }
        }
        // Joint efficiency must lie between 0.1 and 1, and is checked only while its row is
        // visible, which is for CF.
        subInChk0(etFlgJe, R.string.kei_in_flgje, 13, loFlgJe, 0.1, 1);

        // y1 and y2 must be positive while their rows are visible.
        subInChk0(etFlgY, R.string.kei_in_flgy, 12, loFlgY, 0, 0);
        subInChk0(etFlgYoD, R.string.kei_in_flgｄｔ, 12, loFlgDT, 0, 0);

        //胴板
        if (stFty != "CF") {
            // Shell fields are checked only while their rows are shown. D and T must be positive,
            // and the corrosion allowance at least 0.
            subInChk0(etShellSo, R.string.kei_in_sas, 12, grShellIn, 0, 0);
            subInChk0(etShellSa, R.string.kei_in_sas, 12, grShellIn, 0, 0);
            subInChk0(etShellD, R.string.kei_in_sdia, 2, grShellIn, 0, 0);
            subInChk0(etShellT, R.string.kei_in_sthk, 2, grShellIn, 0, 0);
            subInChk0(etShellC, R.string.kei_in_sca, 2, grShellIn, 0, 1);
        }

        //ボルト部
        subInChk0(etBolSo, R.string.kei_in_bas, 2, loFlgY, 0, 0);
        subInChk0(etBolSa, R.string.kei_in_bas, 2, loFlgY, 0, 0);
        subInChk0(etBolOD, R.string.kei_in_bod, 2, loFlgY, 0, 0);
        subInChk0(etBolMD, R.string.kei_in_bmd, 2, loFlgY, 0, 0);
        subInChk0(etBolMP, R.string.kei_in_bmp, 2, loFlgY, 0, 0);
        subInChk0(etBolE, R.string.kei_in_be, 2, loFlgY, 0, 0);
        subInChk0(etBolR, R.string.kei_in_br, 2, loFlgY, 0, 0);
        subInChk0(etBolN, R.string.kei_in_bqt, 2, loFlgY, 0, 0);
        subInChk0(etBolR, R.string.kei_in_br, 2, loFlgY, 0, 0);
        subInChk0(etBolHd, R.string.kei_in_bｈ, 2, loFlgY, 0, 0);
        // The bolt count is checked again, now with a lower bound of 1.
        subInChk0(etBolN, R.string.kei_in_bqt, 2, loFlgY, 1, 0);


        //入力整数チェック
        if (flgKuuhaku == true) {
            // y2 and the bolt count must be whole numbers. A decimal entry is truncated in place,
            // and the check fails so the user sees the change.
            if (etFlgYoD.getText().toString().contains(".") == true) {
                double doJ1 = Double.parseDouble(etFlgYoD.getText().toString());
                int inJ2 = (int) doJ1;
                etFlgYoD.setText(String.valueOf(inJ2));
                Toast.makeText(this, R.string.kei_in_fyd, Toast.LENGTH_LONG).show();
                etFlgYoD.requestFocus();
                flgKuuhaku = false;
            }
            if (etBolN.getText().toString().contains(".") == true) {
                double doJ1 = Double.parseDouble(etBolN.getText().toString());
                int inJ2 = (int) doJ1;
                etBolN.setText(String.valueOf(inJ2));
                Toast.makeText(this, R.string.kei_in_bqtc, Toast.LENGTH_LONG).show();
                etBolN.requestFocus();
                flgKuuhaku = false;
            }
        }


        //ガスケット
        subInChk0(etGasType, R.string.kei_pu_gmy, 0, loFlgY, 0, 0);
        subInChk0(etGasFac, R.string.kei_in_gfa, 2, loFlgY, 0, 0);
        subInChk0(etGasSeat, R.string.kei_in_gsl, 2, loFlgY, 0, 0);
        subInChk0(etGasZa, R.string.kei_pu_gzty, 0, loFlgY, 0, 0);
        subInChk0(etGasOD, R.string.kei_in_god, 2, loFlgY, 0, 0);
        // N, W and T are required only when the chosen face shows their rows.
        subInChk0(etGasN, R.string.kei_in_gn, 12, loGasketN, 0, 0);
        subInChk0(etGasW, R.string.kei_in_gw, 12, loGasketW, 0, 0);
        subInChk0(etGasT, R.string.kei_in_gt, 12, loGasketT, 0, 0);

        //寸法
        subInChk0(etDimOd, R.string.kei_in_fod, 2, loFlgY, 0, 0);
        subInChk0(etDimBcd, R.string.kei_in_fbcd, 2, loFlgY, 0, 0);
        subInChk0(etDimHl, R.string.kei_in_fhl, 12, loDimHabL, 0, 0);
        subInChk0(etDimHh, R.string.kei_in_fhd, 12, loDimHabH, 0, 0);
        subInChk0(etDimHd1, R.string.kei_in_fhd1, 12, loDimHabD1, 0, 0);
        subInChk0(etDimHd0, R.string.kei_in_fhd2, 12, loDimHabD0, 0, 0);
        subInChk0(etDimWel, R.string.kei_in_fwh, 12, loDimWel, 0, 0);
        subInChk0(etDimId, R.string.kei_in_fid, 12, loDimId, 0, 0);
        subInChk0(etDimThBol, R.string.kei_in_ftb, 12, loDimThBol, 0, 0);
        subInChk0(etDimTh, R.string.kei_in_ftg, 2, loFlgY, 0, 0);
        subInChk0(etDimC, R.string.kei_in_fca, 2, loFlgY, 0, 1);
        subInChk0(etDimThcf, R.string.kei_in_ftc, 12, loDimThCF, 0, 0);
        subInChk0(etDimCc, R.string.kei_in_fcac, 12, loDimColCF, 0, 1);


        //フランジ係数
        if (flgCalInp == false && grFFactor.getVisibility() == View.VISIBLE) {
            // Manual T, Z and U need 1 to 100 when their rows are visible. Y is checked against
            // the same range whenever it runs.
            subInChk0(etFacT, R.string.facerr_t, 13, loFacT, 1.0, 100);
            subInChk0(etFacZ, R.string.facerr_z, 13, loFacZ, 1.0, 100);
            subInChk0(etFacY, R.string.facerr_y, 3, loFacZ, 1.0, 100);
            subInChk0(etFacU, R.string.facerr_u, 13, loFacU, 1.0, 100);
        }
        // Manual F, V, FL, VL and S have their own ranges, each checked only while its row is
        // visible.
        if (flgCalInp == false) {
            subInChk0(etFacF, R.string.facerr_f, 13, loFacWn, 0.5, 0.92);
            subInChk0(etFacV, R.string.facerr_v, 13, loFacWn, 0.01, 0.56);
            subInChk0(etFacFL, R.string.facerr_fl, 13, loFacHab, 0.4, 20.0);
            subInChk0(etFacVL, R.string.facerr_vl, 13, loFacHab, 0.01, 200);
            subInChk0(etFacSF, R.string.facerr_sf, 13, loFacSf, 1.0, 25.0);
        }

    }


    //サブ  入力値のセット
    public void subKakuSun(){
    	
    	
        //フランジ部
        if (loFlgJe.getVisibility() == View.VISIBLE) {
            // Parses the checked inputs into the double fields and derives the geometry used by
            // the checks and calculations. Values behind hidden rows keep their previous numbers,
            // except y1 and y2, which drop to 0.
            doFlgJe = Double.parseDouble(etFlgJe.getText().toString());
        }

        // y1 and y2 are read only for CF under internal pressure with Yes chosen, and are 0
        // otherwise.
        if (loFlgY.getVisibility() == View.VISIBLE) {
            doFlgY = Double.parseDouble(etFlgY.getText().toString());
            doFlgYoD = Double.parseDouble(etFlgYoD.getText().toString());
        } else {
            doFlgY = 0;
            doFlgYoD = 0;
        }

        //胴板
        if (grShell.getVisibility() == View.VISIBLE) {
            // The shell material stresses are read only for types that show them, WN and SOh.
            if (grShellIn.getVisibility() == View.VISIBLE) {
                doShellSo = Double.parseDouble(etShellSo.getText().toString());
                doShellSa = Double.parseDouble(etShellSa.getText().toString());
            }
            doShellD = Double.parseDouble(etShellD.getText().toString());
            doShellT = Double.parseDouble(etShellT.getText().toString());
            doShellC = Double.parseDouble(etShellC.getText().toString());
        }

        //ボルト部

        doBolSo = Double.parseDouble(etBolSo.getText().toString());
        doBolSa = Double.parseDouble(etBolSa.getText().toString());
        doBolMD = Double.parseDouble(etBolMD.getText().toString());
        doBolOD = Double.parseDouble(etBolOD.getText().toString());
        doBolMP = Double.parseDouble(etBolMP.getText().toString());
        doBolE = Double.parseDouble(etBolE.getText().toString());
        doBolR = Double.parseDouble(etBolR.getText().toString());
        doBolHd = Double.parseDouble(etBolHd.getText().toString());
        // The bolt count is truncated to an int. subKuuhaku has already rejected decimals and
        // values below 1.
        inBolN = (int) Double.parseDouble(etBolN.getText().toString());


        //ガスケット
        doGasFac = Double.parseDouble(etGasFac.getText().toString());
        doGasSeat = Double.parseDouble(etGasSeat.getText().toString());
        // N, W and T are parsed only for faces that use them; a hidden one keeps its last number.
        if (loGasketN.getVisibility() == View.VISIBLE) {
            doGasN = Double.parseDouble(etGasN.getText().toString());
        }
        if (loGasketW.getVisibility() == View.VISIBLE) {
            doGasW = Double.parseDouble(etGasW.getText().toString());
        }
        if (loGasketT.getVisibility() == View.VISIBLE) {
            doGasT = Double.parseDouble(etGasT.getText().toString());
        }
        doGasOD = Double.parseDouble(etGasOD.getText().toString());

        //寸法
        doDimOd = Double.parseDouble(etDimOd.getText().toString());
        doDimBcd = Double.parseDouble(etDimBcd.getText().toString());
        if (loDimHabL.getVisibility() == View.VISIBLE) {
            doDimHl = Double.parseDouble(etDimHl.getText().toString());
        }
        if (loDimHabH.getVisibility() == View.VISIBLE) {
            doDimHh = Double.parseDouble(etDimHh.getText().toString());
        }
        if (loDimHabD0.getVisibility() == View.VISIBLE) {
            doDimHd0 = Double.parseDouble(etDimHd0.getText().toString());
        }
        if (loDimHabD1.getVisibility() == View.VISIBLE) {
            doDimHd1 = Double.parseDouble(etDimHd1.getText().toString());
        }
        if (loDimId.getVisibility() == View.VISIBLE) {
            doDimId = Double.parseDouble(etDimId.getText().toString());
        }
        // A hidden bolt-circle thickness row (FF face) takes its value from the flange thickness.
        if (loDimThBol.getVisibility() == View.VISIBLE) {
            doDimThBol = Double.parseDouble(etDimThBol.getText().toString());
        } else {
            doDimThBol = Double.parseDouble(etDimTh.getText().toString());
        }
        doDimTh = Double.parseDouble(etDimTh.getText().toString());
        doDimC = Double.parseDouble(etDimC.getText().toString());
        if (loDimThCF.getVisibility() == View.VISIBLE) {
            doDimThcf = Double.parseDouble(etDimThcf.getText().toString());
        }
        if (loDimColCF.getVisibility() == View.VISIBLE) {
            doDimCc = Double.parseDouble(etDimCc.getText().toString());
        }
        if (loDimWel.getVisibility() == View.VISIBLE) {
            doDimWel = Double.parseDouble(etDimWel.getText().toString());
        }


        //面特性計算

        doShID = 0;

        //胴板
        if (stFty.equals("CF") == false) {
            // The shell inside and outside diameters follow whether D was entered as an inside or
            // outside diameter. CF has no shell, so doShID stays 0.
            if (flgShellD == true) {
                doShID = doShellD;
                doShOD = doShellD + (doShellT * 2);
            } else {
                doShID = doShellD - (doShellT * 2);
                doShOD = doShellD;
            }

        }

        //フランジ部
        if (stFty.equals("WN") || stFty.equals("SOh")) {
            // The hub diameter doFlHmd is Hh itself in diameter mode. In thickness mode it is the
            // shell OD plus Hh on each side, so an OD of 516 and Hh 12 give 540.
            if (flgDimHd == true) {
                doFlHmd = doDimHh;
            } else {
                doFlHmd = doShOD + (doDimHh * 2);
            }
            if (stFty.equals("WN")) {
            }
        }
        else if (stFty.equals("LWN")) {
            doFlHmd = doShOD;
        }
        else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")) {
            doFlHmd = doDimHd1;
        } else if (stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")) {
            // SO and FO use the shell OD plus two weld sizes, and the ID over g0 ratio that
            // subErrCheck limits. g0 here is the value last set by subG1G0.
            doFlHmd = doShOD + (doDimWel * 2);
            doFlBg0 = doFlgId / doKeiG0;
        }
        // E = (OD − BCD)/2 is the distance from the bolt circle to the outer edge, and R = (BCD −
        // hub diameter)/2 the distance to the hub; OD 700 and BCD 640 give E = 30. Both go through
        // BigDecimal, so the halves stay exact.
        BigDecimal bdI = new BigDecimal(String.valueOf(doDimOd)).subtract(new BigDecimal(String.valueOf(doDimBcd))).divide(new BigDecimal("2"));
        doFlE = bdI.doubleValue();
        doFlR = (new BigDecimal(String.valueOf(doDimBcd)).subtract(new BigDecimal(String.valueOf(doFlHmd))).divide(new BigDecimal("2"))).doubleValue();

        //必要情報
        doBtoGo = ((doDimBcd - doGasOD) - doBolOD) / 2;
        // The bolt-circle to gasket OD gap is worked out once from the bolt OD and once from the
        // hole diameter; BCD 640, gasket OD 560 and bolt OD 24 give (80 − 24)/2 = 28.
        doBHtoGo = ((doDimBcd - doGasOD) - doBolHd) / 2;
        doFIdtoSOd = (doFlgId - doShOD) / 2;
        // Face 6 (inGasZa 9) measures the gasket width with W, every other face with N.
        if (inGasZa == 9) {
            doGasId = doGasOD - (doGasW * 2);
        } else {
            doGasId = doGasOD - (doGasN * 2);
        }
        // The gasket inner edge is measured against the flange ID for SOHa and SOa, against y2 for
        // CF, and against the shell ID for the other types.
        if (stFty.equals("SOHa") || stFty.equals("SOa")) {
            doGitoSh = (doGasId - doFlgId) / 2;
        } else if (stFty.equals("CF")) {
            doGitoSh = (doGasId - doFlgYoD) / 2;
        } else {
            doGitoSh = (doGasId - doShID) / 2;
        }

        // The actual pitch is the chord between neighbouring bolt centres, BCD·sin(π/N), so BCD
        // 640 and 20 bolts give about 100.1.
        doBoGaJp = doDimBcd * Math.sin(Math.PI / (inBolN));


    }


	// Checks the derived geometry in a fixed order: shell, SO limits, bolt distances, bolt sizes,
	// gasket, hub, ID, face thicknesses and free-flange consistency. The first blocking problem
	// goes into stErSun with focus on the field to change; warnings only fill stWoSun.
	public void subErrCheck() {
		// Load Range if exists
		fiData10 = new File(this.getFilesDir(), "FlangeLis.xls");
		try {
			FileInputStream myInput = null;
			myInput = new FileInputStream(fiData10);
			POIFSFileSystem myFileSystem = null;
			myFileSystem = new POIFSFileSystem(myInput);
			HSSFWorkbook myWorkBook = null;
			myWorkBook = new HSSFWorkbook(myFileSystem);
			Sheet sheet1 = myWorkBook.getSheet("EData");
			Cell c = null;
			Row row = sheet1.getRow(0);
			int inI = 0;
			// Reads the nine limit cells of EData row 0. If reading fails, stIni keeps its earlier
			// values, which start as "", and the SO limit check below would then throw while
			// parsing.
			do {
				c = row.getCell(inI);
				stIni[inI] = c.getStringCellValue();
				inI = inI + 1;
			} while (inI <= 8);
			myWorkBook.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// flgNext stays true until a blocking problem is found, and each later group runs only
		// while it is true.
		boolean flgNext = false;
		stErSun = "";
		stWoSun[0] = "";
		stWoSun[1] = "";
		stWoSun[2] = "";
		stWoSun[3] = "";
		Resources res = getResources();
		flgNext = true;
		// Non-CF types need a positive shell ID and a positive wall left after corrosion. CF with
		// Yes chosen needs y2 no larger than the gasket ID.
		if (!stFty.equals("CF")) {
			if (doShID<=0) {
				stErSun = res.getString(R.string.kei_err_she1);
				etShellD.requestFocus();
				flgNext = false;
			} else if (doShellT-doShellC<=0) {
				stErSun = res.getString(R.string.kei_err_she2);
				etShellT.requestFocus();
				flgNext = false;
			}
		} else {
			if (flgPYN) {
				if (doFlgYoD>doGasId) {
					stErSun = res.getString(R.string.kei_err_she3);
					etFlgYoD.requestFocus();
					flgNext = false;
				}
			}
		}
		if (flgNext) {
			// SO and FO types are limited in g0, ID/g0, design pressure and design temperature by
			// EData row 0 cells 7, 8, 5 and 6.
			if (stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")) {
				if (doKeiG0>Double.parseDouble(stIni[7])) {
					stErSun = res.getString(R.string.kei_err_so1) + String.valueOf(doKeiG0) + " ＞ " + stIni[7] + "mm";
					etShellT.requestFocus();
					flgNext = false;
				} else if (doFlBg0>Double.parseDouble(stIni[8])) {
					stErSun = res.getString(R.string.kei_err_so2) + String.valueOf(doFlBg0) + " ＞ " + stIni[8];
					etShellD.requestFocus();
					flgNext = false;
				} else if (doDsnPr>Double.parseDouble(stIni[5])) {
					stErSun = res.getString(R.string.kei_err_so3) + String.valueOf(doDsnPr) + " ＞ " + stIni[5] + "MPa";
					etDsnPr.requestFocus();
					flgNext = false;
				} else if (doDsnTmp>Double.parseDouble(stIni[6])) {
					stErSun = res.getString(R.string.kei_err_so4) + String.valueOf(doDsnTmp) + " ＞ " + stIni[6] + "℃";
					etDsnTmp.requestFocus();
					flgNext = false;
				}
			}
		}

		/*
		 * BOLT CHECK
		 */
		if (flgNext) {
			// A non-positive edge distance E blocks the calculation. One below the bolt's minimum
			// only warns.
			if (doFlE<=0) {
				stErSun = res.getString(R.string.kei_err_bol1);
				etDimOd.requestFocus();
				flgNext = false;
			} else if (doFlE<doBolE) {
				stWoSun[0] = "Flange Edge Distance(E): (" + String.valueOf(doFlE) + ")";
				flgNext = true;
			}
		}
		if (flgNext) {
			// The radial distance R is checked only for non-CF types: non-positive blocks and
			// below the minimum warns.
			if (doFlR<=0) {
				if (!stFty.equals("CF")) {
					stErSun = res.getString(R.string.kei_err_bol2);
					etDimBcd.requestFocus();
					flgNext = false;
				}
			} else if (doFlR<doBolR) {
				if (!stFty.equals("CF")) {
					stWoSun[1] = "Flange Radial Distance(R): (" + String.valueOf(doFlR) + ")";
					flgNext = true;
				}
			}
		}
		if (flgNext) {
			double doI0 = 0;
			double doI1 = 0;
			double doI0A = 0;
			double doI2 = 0;
			double doI3 = 0;

			doI0 = Double.parseDouble(String.valueOf(etBolOD.getText()));
			doI1 = Double.parseDouble(String.valueOf(etBolMD.getText()));
			doI2 = Double.parseDouble(String.valueOf(etBolHd.getText()));
			doI3 = Double.parseDouble(String.valueOf(etBolE.getText()));

			// In diameter mode the root diameter must be smaller than the bolt OD. In area mode
			// the root area must be smaller than πd²/4 and larger than d. After that, the bolt OD
			// must not exceed the hole, and the hole must not exceed twice E.
			doI0A = Math.PI*Math.pow(doI0, 2)/4;
			if (flgBolSdb&&(doI0<=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol3);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (!flgBolSdb&&(doI0A<=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol4);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (!flgBolSdb&&(doI0>=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol5);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (doI0>doI2) {
				stErSun = res.getString(R.string.kei_err_bol6);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (doI2>2*doI3) {
				stErSun = res.getString(R.string.kei_err_bol7);
				etBolMD.requestFocus();
				flgNext = false;
			}
		}



		/*
		 * GASKET CHECK
		 */
		if (flgNext) {
			// The gasket inner diameter must be positive. The bolt to gasket OD gap must be at
			// least 0, and a gap under 5 only warns.
			if (doGasId<=0) {
				stErSun = res.getString(R.string.kei_err_gas1);
				etGasOD.requestFocus();
				flgNext = false;
			} else if (doBtoGo<0) {
				stErSun = res.getString(R.string.kei_err_gas2);
				etGasOD.requestFocus();
				flgNext = false;
			} else if (doBtoGo<5) {
				stWoSun[2] = "Bolt-GasketOD Distance: (" + String.valueOf(doBtoGo) + ")";
				flgNext = true;
			}
		}
		if (flgNext) {
			// The gasket must not reach inside the shell or ID. Faces 1c and 1d need W ≤ N, and
			// faces 2 and 3 need W ≤ N/2.
			if (doGitoSh<0) {
				stErSun = res.getString(R.string.kei_err_gas3);
				etGasOD.requestFocus();
				flgNext = false;
			} else if ((inGasZa==3) || (inGasZa==4)) {
				if (doGasW>doGasN) {
					stErSun = res.getString(R.string.kei_err_gas4);
					etGasOD.requestFocus();
					flgNext = false;
				}
			} else if ((inGasZa==5) || (inGasZa==6)) {
				if (doGasW>doGasN/2) {
					stErSun = res.getString(R.string.kei_err_gas5);
					etGasOD.requestFocus();
					flgNext = false;
				}
			}
		}


		/*
		 * FLANGE CHECK
		 */
		if (flgNext) {
			// WN and SOh need a hub larger than the shell OD. For WN, a hub length under three
			// times the radial hub step warns; for example, length 30 with hub 560 and shell OD
			// 516 gives 30/22 ≈ 1.4.
			if (stFty.equals("WN")) {
				if (doFlHmd<=doShOD) {
					stErSun = res.getString(R.string.kei_err_flg1);
					etDimHh.requestFocus();
					flgNext = false;
				} else if ((doDimHl/((doFlHmd-doShOD)/2))<3) {
					stWoSun[3] = "Hab Taper > 1/3";
				}
			} else	if (stFty.equals("SOh")) {
				if (doFlHmd<=doShOD) {
					stErSun = res.getString(R.string.kei_err_flg1);
					etDimHh.requestFocus();
					flgNext = false;
				}
			} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc") ) {
				// SOH types need the hub base above the ID and the hub end no smaller than the
				// base.
				if (doDimHd0<=doFlgId) {
					stErSun = res.getString(R.string.kei_err_flg2);
					etDimHd0.requestFocus();
					flgNext = false;
				} else if (doDimHd1<doDimHd0) {
					stErSun = res.getString(R.string.kei_err_flg3);
					etDimHd1.requestFocus();
					flgNext = false;
				}
			}
		}

		// Whenever the ID row is shown, the ID must exceed the shell OD.
		if (flgNext&&(loDimId.getVisibility()==View.VISIBLE)) {
			if (doDimId<=doShOD) {
				stErSun = res.getString(R.string.kei_err_flg4);
				etDimId.requestFocus();
				flgNext = false;
			}
		}

		if (flgNext) {
			// Male/tongue faces need the bolt-circle thickness below the flange thickness, and
			// female/groove faces need it above. MF3 needs it below as well, and with CF both
			// thicknesses must be below the third one.
			if (stFgs.equals("MF-M") || stFgs.equals("TG-T")) {
				if (doDimThBol>=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt1);
					etDimTh.requestFocus();
					flgNext = false;
				}
			} else if (stFgs.equals("MF-F") || stFgs.equals("TG-G")) {
				if (doDimThBol<=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt2);
					etDimTh.requestFocus();
					flgNext = false;
				}
			} else if (stFgs.equals("MF3")) {
				if (doDimThBol>=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt3);
					etDimTh.requestFocus();
					flgNext = false;
				}
				if (stFty.equals("CF")) {
					if (doDimTh>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt4);
						etDimTh.requestFocus();
						flgNext = false;
					}
				}
			} else if (stFgs.equals("RTJ")) {
				if (stFty.equals("CF")) {
					if (doDimTh>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt6);
						etDimTh.requestFocus();
						flgNext = false;
					}
					if (doDimThBol>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt7);
						etDimTh.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			// The flange thickness must exceed its corrosion allowance. CF with MF3 or RTJ needs
			// the same for the third thickness.
			if (doDimTh-doDimC<=0) {
				stErSun = res.getString(R.string.kei_err_flt8);
				etDimTh.requestFocus();
				flgNext = false;
			} else if (doDimThcf-doDimCc<=0&&stFty.equals("CF")) {
				if ((stFgs.equals("MF3") )||(stFgs.equals("RTJ") )) {
					stErSun = res.getString(R.string.kei_err_flt5);
					etDimThcf.requestFocus();
					flgNext = false;
				}
			}
		}


		/*
		 * FELANGE CEHCK
		 */
		if (flgNext) {
			// When a saved flange is linked, its bolt material, stresses, size, count and bolt
			// circle must match the current fields exactly as text.
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBM.getVisibility()==View.VISIBLE) {
					if (!etBolMat.getText().toString().equals(etFelBM.getText().toString())) {
						stErSun = res.getString(R.string.kei_in_fflg1) + " (" + etFelBM.getText().toString() + ")";
						etBolMat.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBStr.getVisibility()==View.VISIBLE) {
					String[] stI = null;
					// The linked stresses are stored as "So/Sa", so the split gives So in [0] and
					// Sa in [1].
					stI = etFelBStr.getText().toString().split("/",2);
					if (!etBolSo.getText().toString().equals(stI[0])) {
						stErSun = res.getString(R.string.kei_in_fflg5) + " (" + stI[0] + ")";
						etBolSo.requestFocus();
						flgNext = false;
					} else if (!etBolSa.getText().toString().equals(stI[1])) {
						stErSun = res.getString(R.string.kei_in_fflg5) + " (" + stI[1] + ")";
						etBolSa.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelNYd.getVisibility()==View.VISIBLE) {
					String[] stI = null;
					// The linked bolts are stored as "count-size", so [1] is compared with the
					// nominal size and [0] with the count.
					stI = etFelNYd.getText().toString().split("-",2);
					if (!etBolYD.getText().toString().equals(stI[1])) {
						stErSun = res.getString(R.string.kei_in_fflg2) + " (" + stI[1] + ")";
						etBolYD.requestFocus();
						flgNext = false;
					} else if (!etBolN.getText().toString().equals(stI[0])) {
						stErSun = res.getString(R.string.kei_in_fflg3) + " (" + stI[0] + ")";
						etBolN.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBCD.getVisibility()==View.VISIBLE) {
					// This is the last check, so setting only the message is enough to stop
					// btnCalc.
					if (!etDimBcd.getText().toString().equals(etFelBCD.getText().toString())) {
						stErSun = res.getString(R.string.kei_in_fflg4) + " (" + etFelBCD.getText().toString() + ")";
						etDimBcd.requestFocus();
					}
				}
			}
		}
	}


	// Writes row 1 of EData through subEdata, creating FlangeLis.xls with an EData sheet when it
	// is missing. inI is the run code: 0 for a pre-check, 1 for a full calculation.
	public void subEdataW(final int inI) {
		try {

			HSSFWorkbook wb;
			Sheet sheet1;

			// create a XLS file

			File file = new File(this.getFilesDir(), "FlangeLis.xls");
			file.getParentFile().mkdir();


			// The new-file branch creates only the EData sheet. The list sheets that other
			// handlers read are not created here.
			if ( !file.exists() ) {  // are we trying to create a file
				wb = new HSSFWorkbook();
				sheet1 = wb.createSheet("EData");
				subEdata(sheet1,inI);


				FileOutputStream outStream = null;
				try {
					outStream = new FileOutputStream(file);
					wb.write(outStream);
				} catch ( IOException e ) {
					Log.w("FileUtils", "Error writing " + file, e);
				} catch ( Exception e ) {
					Log.w("FileUtils", "Failed to save file", e);
				} finally {
					try {
						if ( null != outStream )
							outStream.close();
						wb.close();
					} catch ( Exception ex ) {}
				}
			} else {
				// An existing workbook is read, updated in memory and written back over the same
				// file. A failure is logged and nothing else is reported.
				try {
					FileInputStream myInput = null;
					myInput = new FileInputStream(file);
					POIFSFileSystem myFileSystem = null;
					myFileSystem = new POIFSFileSystem(myInput);
					wb = new HSSFWorkbook(myFileSystem);
					sheet1 = wb.getSheet("EData");
					subEdata(sheet1,inI);

		            // ファイルに保存
		            FileOutputStream os = new FileOutputStream(file);
		            wb.write(os);
		            os.close();
					wb.close();
				} catch ( IOException e ) {
                    Log.w("FileUtils", "Error writing " , e);
				} catch ( Exception e ) {
					e.printStackTrace();
					System.out.println("処理が失敗しました" + "02");
					Log.w("FileUtils", "Failed to save file", e);
				}
			}
		} finally {
		}
	}


    // Packs the inputs and every result into an Intent and starts SubActivity with request code
    // 222; onActivityResult handles the reply. in0or1 is 0 for a pre-check and 1 for a full
    // calculation.
    public void subKeiIntent(int in0or1){
        //引数からPrint(無=0/有1)

        //計算に必要なインプット情報を格納
        String []stInp1 = new String[78];
        // flgI true blanks fields behind hidden rows, so SubActivity sees only inputs that apply
        // to the chosen face and type.
        subInputData(stInp1 ,true);
        //計算に必要なインプット情報を受取先に引き継ぐ
        Intent intent = new Intent(MainActivity.this ,SubActivity.class);
        //計算に必要なデータをintentに入れる

        intent.putExtra("0or1" ,in0or1);
        intent.putExtra("SdDir" ,stSdDir);
        intent.putExtra("in15S" ,in15S);
        intent.putExtra("String stIn" ,stInp1);
        intent.putExtra("String st15Sfo" ,str15Sfo);
        intent.putExtra("String st15Sfa" ,str15Sfa);
        intent.putExtra("String stGasZa" ,stGasZa);
        intent.putExtra("String stGasBasW" ,stGasBasW);
        intent.putExtra("String stGasGr" ,stGasBasGr);
        intent.putExtra("String stMaxBo" ,stMaxBo);
        intent.putExtra("double doBo" ,doBoGaBo);
        intent.putExtra("double doBoM" ,doBoGaBoM);
        intent.putExtra("double doMaxBo" ,doMaxBo);
        intent.putExtra("double doB" ,doBoGaB);
        intent.putExtra("boolean flGaBRu" ,flBoGaRu);
        intent.putExtra("double doG" ,doBoGaG);
        intent.putExtra("double doH" ,doBoGaH);
        intent.putExtra("double doHp" ,doBoGaHp);
        intent.putExtra("double doWm1" ,doBoGaWm1);
        intent.putExtra("double doWm2" ,doBoGaWm2);
        intent.putExtra("double doAb" ,doBoGaAb);
        intent.putExtra("double doN1" ,doBoGaN1);
        intent.putExtra("double doAm" ,doBoGaAm);
        intent.putExtra("double doAm1" ,doBoGaAm1);
        intent.putExtra("double doAm2" ,doBoGaAm2);
        intent.putExtra("double doWg" ,doBoGaWba);
        intent.putExtra("double doHD" ,doMoHD);
        intent.putExtra("double dohD" ,doMohD);
        intent.putExtra("double doMD" ,doMoMD);
        intent.putExtra("double doHG" ,doMoHG);
        intent.putExtra("double dohG" ,doMohG);
        intent.putExtra("double doMG" ,doMoMG);
        intent.putExtra("double doHT" ,doMoHT);
        intent.putExtra("double dohT" ,doMohT);
        intent.putExtra("double doMT" ,doMoMT);
        intent.putExtra("double doMo1" ,doMoMo1);
        intent.putExtra("double doMo2" ,doMoMo2);
        intent.putExtra("double doTr1" ,doFlTr1);
        intent.putExtra("double doTr2" ,doFlTr2);
        intent.putExtra("double doTr3" ,doFlTr3);
        intent.putExtra("double doTr4" ,doFlTr4);
        intent.putExtra("double doTr5" ,doFlTr5);
        intent.putExtra("double doTr" ,doFlTr);
        intent.putExtra("double doTrn" ,doFlTrn);
        // The shell and flange thicknesses are sent already reduced by their corrosion allowances.
        intent.putExtra("double doSheT" ,(doShellT - doShellC));
        intent.putExtra("double doFlaT" ,(doDimTh - doDimC));
        intent.putExtra("double doId" ,doFlgId);
        intent.putExtra("double doR" ,doFlR);
        intent.putExtra("double doG0" ,doKeiG0);
        intent.putExtra("double doG1" ,doKeiG1);
        intent.putExtra("double doK" ,doKeiK);
        intent.putExtra("double doK1" ,doKeiK1);
        intent.putExtra("double doe" ,doKeie);
        intent.putExtra("double dod" ,doKeid);
        intent.putExtra("double doL" ,doLL);
        intent.putExtra("double doStr" ,doStr);
        intent.putExtra("double doGasMN" ,doBoGaMng);
        intent.putExtra("double doBolMN" ,doBoGaMn);
        intent.putExtra("double doBolJP" ,doBoGaJp);
        intent.putExtra("double do15So1" ,do15So1);
        intent.putExtra("double do15So2" ,do15So2);
        intent.putExtra("double do15Sa1" ,do15Sa1);
        intent.putExtra("double do15Sa2" ,do15Sa2);
        intent.putExtra("double doTawami" ,doTawami);

        // The same code 222 is what onActivityResult switches on.
        final int REQUEST_CODE = 222;//sub起動時intentを識別するための値。
        startActivityForResult(intent, REQUEST_CODE);//こっちだと戻ってくる。
    }


    // Computes the gasket widths, the bolt loads and areas, and the count and pitch checks from
    // the parsed inputs. stBasW, stPI, doBoD and doBD must already be set by the face choice and
    // subEDataR.
    public void subBolGas(){
        //ボルト・ガスケット部の計算(Bo, b, G, H, Hp, Wm1, Wm2, Am, Wg)
        stErBolGas[0] = "";
        stErBolGas[1] = "";
        stErBolGas[2] = "";
        stWoBolGas[0] = "";
        stWoBolGas[1] = "";
        // The pressure sign is dropped, and flgPM decides the internal or external load case
        // instead.
        double dop = Math.abs(doDsnPr);

        // In diameter mode the total root area is N·π·d²/4, so 20 bolts of root 20 give about
        // 6283. In area mode it is N times the entered area.
        if (flgBolSdb) {

            doBoGaAb = inBolN * Math.PI * Math.pow(doBolMD, 2) / 4;//ボルト根本面積

        } else {

            // Here doBolMD already holds one bolt's root area.
            doBoGaAb = inBolN * doBolMD;

        }//ボルト根本面積

        // The cap text and capped value are cleared each run and set only by the (w+Tg)/2 rule.
        stMaxBo = "";//各設定の最大値を表示用変数
        doBoGaBoM = 0;
        //ガスケット基本幅Boの式を選択
        if (stGasBasW.equals("N/2")) {
            // Bo follows the formula string. An empty or unknown formula leaves Bo at its previous
            // value.
            doBoGaBo = doGasN / 2;
        } else if (stGasBasW.equals("(w+Tg)/2")) {
            // (w+Tg)/2 is capped at (w+N)/4; w 10, Tg 3 and N 16 give 6.5, then the cap 6.5
            // applies. A W larger than N blocks the calculation.
            doBoGaBo = (doGasW + doGasT) / 2;
            doBoGaBoM = doBoGaBo;
            stMaxBo = "(w+N)/4";//各設定の最大値を表示
            doMaxBo = (doGasW + doGasN) / 4;
            // doBoGaBoM keeps the uncapped value for display.
            if (doBoGaBo > doMaxBo) {//(w+Tg)/2 が (w+N)/4 を超える時は (w+N)/4 に制限
                doBoGaBo = (doGasW + doGasN) / 4;
            }
            if (doGasW > doGasN){
                stErBolGas[0] = "w > N, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("(w+N)/4")){
            doBoGaBo = (doGasW + doGasN) / 4;
            // With face 2 (inGasZa 5) a W over N/2 blocks the calculation. The N/4 and 3N/8 rules
            // check face 3 the same way.
            if (doGasW > (doGasN / 2) & inGasZa == 5) {//w が N/2 を超える時
                stErBolGas[0] = "w > N/2, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("(w+3N)/8")){
            doBoGaBo = (doGasW + 3 * doGasN) / 8;
            if (doGasW > (doGasN / 2) & inGasZa == 5) {//w が N/2 を超える時
                stErBolGas[0] = "w > N/2, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("N/4")){
            doBoGaBo = doGasN / 4;
            if (doGasW > (doGasN / 2) & inGasZa == 6) {//w が N/2 を超える時
                stErBolGas[0] = "w > N, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("3N/8")){
            doBoGaBo = 3 * doGasN / 8;
            if (doGasW > (doGasN / 2) & inGasZa == 6) {//w が N/2 を超える時
                stErBolGas[0] = "w > N, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("7N/16")){
            doBoGaBo = 7 * doGasN / 16;
        } else if (stGasBasW.equals("w/8")){
            doBoGaBo = doGasW / 8;
        }

        // Above doBoD the effective width is b = doBD·√Bo and G = gasket OD − 2b. Otherwise b = Bo
        // and G = gasket OD − N, or − W for the w/8 rule. For example, doBD 2.5 and Bo 16 give b =
        // 10.
        if (doBoGaBo > doBoD ){//Bo が基準値を超える時は有効幅 b を平方根で求める
            doBoGaB = doBD * Math.pow(doBoGaBo, 0.5);//有効幅 b = BD*Bo^0.5
            doBoGaG = doGasOD - 2 * doBoGaB;//ガスケット反力円の直径 G
            flBoGaRu = true;
        } else {

            flBoGaRu = false;

            if (stGasBasW.equals("w/8")){
                doBoGaB = doBoGaBo;
                doBoGaG = doGasOD - doGasW;
            } else {
                doBoGaB = doBoGaBo;
                doBoGaG = doGasOD - doGasN;
            }
        }

        // N1 is the gasket width the actual bolt area could crush at the seating stress, compared
        // with the required width below.
        doBoGaN1 = doBoGaAb * doBolSa / (2 * Math.PI * doGasSeat * doBoGaG);

        doBoGaGpy = doBoGaG * dop / (8 * 100 * doFacY);

        double PI;
        // Only the exact string "π" gives full precision, and anything else uses 3.14. The bolt
        // area Ab and the N1, Mn and Mng values always use Math.PI regardless.
        if (!stPI.equals("π")) {
            PI = 3.14;
        } else {
            PI = 3.141592653589793;
        }

        // H is the pressure load on the circle of diameter G, and Hp the gasket compression load.
        doBoGaH = Math.pow(doBoGaG, 2) * PI * dop / 4;//圧力による全荷重

        // Hp = 2πbGmp, using the gasket factor m from etGasFac.
        doBoGaHp = 2 * PI * doBoGaB * doBoGaG * doGasFac * dop;//ガスケット圧縮力 Hp

        doBoGaHhp = doBoGaH + doBoGaHp;//H + HP

        // The seating load is π·b·G·y with y from etGasSeat.
        doBoGaBgy = doBoGaB * PI * doBoGaG * doGasSeat;//ガスケット締付に必要な荷重

        doBoGaWm1 = doBoGaHhp;//使用状態での必要ボルト荷重 Wm1

        doBoGaWm2 = doBoGaBgy;//ガスケット締付時の必要ボルト荷重 Wm2

        // A carried-over load replaces Wm1 or Wm2 only when it is larger.
        if (doFelWm1 > doBoGaHhp) {//Wm1とFelToWm1を比べてFelの方が大きければWm1をFelToWm1に

            doBoGaWm1 = doFelWm1;

        }

        if (doFelWm2 > doBoGaBgy) {//Wm2とFelToWm2を比べてFelの方が大きければWm2をFelToWm2に

            doBoGaWm2 = doFelWm2;

        }

        // Am1 divides by the operating allowable So and Am2 by the seating allowable Sa; the
        // larger becomes the required area Am.
        doBoGaAm1 = doBoGaWm1 / doBolSo;//必要ボルト根本面積Am1

        doBoGaAm2 = doBoGaWm2 / doBolSa;//必要ボルト根本面積Am2

        doBoGaAm = doBoGaAm1;//Am1とAm2を比べて大きい方を選択

        if (doBoGaAm2 > doBoGaAm1) {

            doBoGaAm = doBoGaAm2;

        }

        if (flgBolSdb){

            // The required bolt count is Am over one bolt's root area; in area mode doBolMD is
            // already that area.
            doBoGaMn = doBoGaAm * 4 / (Math.PI * Math.pow(doBolMD, 2));//必要ボルト本数

        } else {

            doBoGaMn = doBoGaAm / doBolMD;

        }

        // The required gasket width is the larger of the value from Am and the value N1 from the
        // actual area.
        doBoGaMng = doBoGaAm * doBolSa / (2 * Math.PI * doGasSeat * doBoGaG );//必要ガスケット幅

        if (doBoGaN1 > doBoGaMng){

            doBoGaMng = doBoGaN1;

        }

        if (!flgPM) {//外圧

            // External pressure averages Am2 with Ab. Internal pressure averages Am with Ab. The
            // result times Sa is the gasket seating design load Wg.
            doBoGaWba = 0.5 * (doBoGaAm2 + doBoGaAb) * doBolSa;//0.5*(ボルト根本面積+必要ボルト根本面積)*ボルト引張応力

        } else {//内圧

            doBoGaWba = 0.5 * (doBoGaAm + doBoGaAb) * doBolSa;//0.5*(ボルト根本面積+必要ボルト根本面積)*ボルト引張応力

        }

        // A count that is not a multiple of 4 and a gasket narrower than needed are only warnings.
        if (inBolN % 4 > 0){//４の倍数にならない時
            stWoBolGas[0] = "ボルト本数が４の倍数でない";
        }

        if (doBoGaMng > doGasN){//必要ガスケット幅がガスケット幅 N より大きい時
            stWoBolGas[1] = "ガスケット幅不足";
        }

        if (doBoGaMn > inBolN) {//必要ボルト本数　>　使用ボルト本数のときerror表示

            // The minimum count is shown rounded up to one decimal: 17.23 becomes ceil(172.3)/10 =
            // 17.3.
            double maxBol = Math.ceil(doBoGaMn*10)/10;
            stErBolGas[1] = "ボルト本数不足" + "(Min:" + Double.toString(maxBol) + ")";

        }

        // A pitch below the bolt's minimum pitch blocks the calculation.
        if (doBoGaJp < doBolMP) {//ボルト間隔JPが小さい時

            stErBolGas[2] = "ボルト間隔が小さい" + "(Max:" + String.valueOf(doBolMP) + ")" + "\n"
                    + "ボルト本数Down/ボルトサイズアップ";
        }
    }


    // Computes the lever arms, the HD, HG and HT loads, and the operating and seating moments Mo1
    // and Mo2 from subBolGas results. CF sets none of the arms here, and subCFTr sets its own hG.
    public void subFlgMoment(){
        //モーメントアーム及びモーメントの計算
        double dop = Math.abs(doDsnPr);
        // WN, LWN and SOh measure hD from the hub using g1. SOH, SO and FO measure hD from the ID
        // to the bolt circle. hT is the mean of the neighbouring arms in both cases.
        if (stFty.equals("WN") | stFty.equals("LWN") | stFty.equals("SOh")) {
            doMohD = doFlR + 0.5 * doKeiG1;//WN系のみ変更
            doMohG = (doDimBcd - doBoGaG) / 2;
            doMohT = (doFlR + doKeiG1 + doMohG) / 2;//WN系のみ変更
        } else if (stFty.equals("SOHa") | stFty.equals("SOHb") | stFty.equals("SOHc")) {// SOHタイプ判定
            doMohD = (doDimBcd - doFlgId) / 2;
            doMohG = (doDimBcd - doBoGaG) / 2;
            doMohT = (doMohD + doMohG) / 2;
        } else if (stFty.equals("SOa") | stFty.equals("SOb") | stFty.equals("SOc") | stFty.equals("FO")){//SO・FOタイプ判定
            doMohD = (doDimBcd - doFlgId) / 2;
            doMohG = (doDimBcd - doBoGaG) / 2;
            doMohT = (doMohD + doMohG) / 2;
        }

        double PI;
        if (!stPI.equals("π")) {

            PI = 3.14;

        } else {

            PI = 3.141592653589793;

        }

        // HD is the pressure load on the flange ID; an ID of 500 at pressure 1 with full pi gives
        // about 196350.
        doMoHD = Math.pow(doFlgId, 2) * PI * dop / 4;
        //HG = Wm1 - H、外圧時は0
        doMoHG = doBoGaWm1 - doBoGaH;

        // Under external pressure HG is 0.
        if (!flgPM){//外圧時

            doMoHG = 0;

        }

        // HT is the remainder of the end load H after HD.
        doMoHT = doBoGaH - doMoHD;//HT = H - HD

        if (!flgPM){//外圧時,式モーメントアームが異なる

            // External pressure measures the arms from the gasket reaction, hD − hG and hT − hG,
            // and drops MG.
            doMoMD = doMoHD * (doMohD - doMohG);
            doMoMG = 0;
            doMoMT = doMoHT * (doMohT - doMohG);

        } else {//内圧時

            doMoMD = doMoHD * doMohD;
            doMoMG = doMoHG * doMohG;
            doMoMT = doMoHT * doMohT;

        }

        // Mo1 is the operating moment and Mo2 the seating moment Wg·hG; the stress and thickness
        // routines divide by these.
        doMoMo1 = doMoMD + doMoMG + doMoMT;
        doMoMo2 = doBoGaWba * doMohG;
    }


    // Computes the CF thickness terms Tr1 to Tr4 from G, the loads and the allowables, and the
    // deflection term Tr5 when it applies. Tr keeps the larger of Tr1 and Tr2, and Trn the larger
    // of Tr3 and Tr4.
    public void subCFTr(){//Tr1〜Tr5の計算
        double dop = Math.abs(doDsnPr);
        // hG is set here because subFlgMoment sets no arms for CF.
        doMohG = (doDimBcd - doBoGaG) / 2;
        // Tr1 and Tr3 use the operating load Wm1 with So, and Tr2 and Tr4 use the design load Wg
        // with Sa. The joint efficiency divides only Tr1 and Tr2.
        doFlTr1 = doBoGaG * Math.pow((0.3 * dop / doFlgSo / doFlgJe + 1.9 * doBoGaWm1 * doMohG / doFlgSo / doFlgJe / Math.pow(doBoGaG,3)),0.5);
        doFlTr2 = doBoGaG * Math.pow((1.9 * doBoGaWba * doMohG / doFlgSa / doFlgJe / Math.pow(doBoGaG,3)),0.5);
        doFlTr3 = Math.pow((1.9 * doBoGaWm1 * doMohG / doFlgSo / doBoGaG),0.5);
        doFlTr4 = Math.pow((1.9 * doBoGaWba * doMohG / doFlgSa / doBoGaG),0.5);
        //BigDecimalで小数第2位に切り上げ
        BigDecimal bigDecimalASF = new BigDecimal( String.valueOf(doFlTr1) );
        // Each value is rounded up at two decimals, so 12.341 becomes 12.35.
        doFlTr1 = bigDecimalASF.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalASA = new BigDecimal( String.valueOf(doFlTr2) );
        doFlTr2 = bigDecimalASA.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalTNSF = new BigDecimal( String.valueOf(doFlTr3) );
        doFlTr3 = bigDecimalTNSF.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalTNSA = new BigDecimal( String.valueOf(doFlTr4) );
        doFlTr4 = bigDecimalTNSA.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        // Tr1 wins ties, so equal values keep Tr1.
        if (doFlTr1 >= doFlTr2){

            doFlTr = doFlTr1;

        } else {
            doFlTr = doFlTr2;
        }
        if (doFlTr3 >= doFlTr4){

            doFlTrn =doFlTr3;

        } else {
            doFlTrn = doFlTr4;
        }

        if (flgPYN && flgPM) {//タワミを考慮し、内圧時のみ

            // The deflection is doDL0 when y2 is at most doND, and doDL1·y2 otherwise, truncated
            // to three decimals so 0.12345 becomes 0.123.
            if (doFlgYoD <= doND) {

                doTawami = doDL0;

            } else {

                doTawami = doDL1 * doFlgYoD;
                //小数第3位で切り捨て
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(doTawami));
                doTawami = bigDecimal.setScale(3, RoundingMode.DOWN).doubleValue();

            }//if doTawami

            // E·y uses y1 from etFlgY, which subKakuSun parses only when its row is visible. This
            // term is a divisor, so a zero product here breaks Tr5.
            double doEY = doFlgY * doTawami;

            //Tr5 計算, cbrtで立方根を求める
            doFlTr5 = (0.0435 * Math.pow(doBoGaG, 3) * dop + 0.5 * doBoGaAb * doBolSo *  doMohG) * doBoGaG / doEY;
            // Tr5 is the cube root of the combined pressure and bolt moment over E·y, rounded up
            // at two decimals.
            doFlTr5 = Math.cbrt(doFlTr5);
            //CEILINGで小数第2位に切り上げ
            BigDecimal bigDecimalDLF = new BigDecimal( String.valueOf(doFlTr5) );
            doFlTr5 = bigDecimalDLF.setScale( 2 , RoundingMode.CEILING ).doubleValue();

        } else {
            // Without Yes or under external pressure Tr5 is 0.
            doFlTr5 = 0;
        }//if flgPYN && flgPM end

    }


    // Computes the SO and FO thickness terms as √(Y·Mo/σ/ID), using Mo1 with So and Mo2 with Sa,
    // rounded up at two decimals. Tr keeps the larger, and Tr2 on a tie.
    public void subSOTr(){
        //Mo1・Mo2 から Tr1・Tr2 を計算、外内判定なし

        doFlTr1 = Math.pow(doFacY * doMoMo1 / doFlgSo / doFlgId, 0.5);
        // doFlgId comes from subFlgB and must be positive.
        doFlTr2 = Math.pow(doFacY * doMoMo2 / doFlgSa / doFlgId, 0.5);
        //小数表現の指定
        BigDecimal bigDecimalSF = new BigDecimal( String.valueOf(doFlTr1) );
        doFlTr1 = bigDecimalSF.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalSA = new BigDecimal( String.valueOf(doFlTr2) );
        doFlTr2 = bigDecimalSA.setScale( 2 , RoundingMode.CEILING ).doubleValue();

        if (doFlTr1 > doFlTr2){

            doFlTr = doFlTr1;

        } else {

            doFlTr = doFlTr2;

        }
    }

	
    // Copies the form into stIn slots 0 to 77. With flgI true (for a calculation) fields behind
    // hidden rows become "". With flgI false (for a save) every field is kept. The slot numbers
    // are the saved layout that subOutputData reads one place higher.
    private void subInputData(String[] stIn, boolean flgI){
    	
        // Slots 0 to 11 hold the design data, the flange material, the face and type indexes, and
        // the Yes/No and corrosion flags, as text.
        stIn[0] = etDsnSym.getText().toString();	// 設計記号
        stIn[1] = etDsnDis.getText().toString();	// 呼び方
        stIn[2] = etDsnPr.getText().toString();	// 設計圧力
        stIn[3] = etDsnTmp.getText().toString();	// 設計温度 
        stIn[4] = String.valueOf(flgPM);	// 圧力単位:MPa:true/kPa:false
        stIn[5] = etFlgMat.getText().toString();	// フランジ材料
        stIn[6] = etFlgSo.getText().toString();	// フランジ材料許容曲げ応力
        stIn[7] = etFlgSa.getText().toString();	// フランジ材料許容引張応力
        stIn[8] = String.valueOf(inFgs);	// 法規格
        stIn[9] = String.valueOf(inFty);	// フランジ種類
        stIn[10] = String.valueOf(flgPYN);	// 永久荷重発生フランジ判定:true/false
        stIn[11] = String.valueOf(flgCoYN);	// 腐食代有無フラグ
        
        // With the shell group hidden (CF), slot 18 is "true" so a restore selects the
        // inside-diameter button.
        if (grShell.getVisibility() != View.VISIBLE && flgI == true) {	// 非表示:true
        	
	        stIn[12] = "";	// 台胴材料
	        stIn[13] = "";	// 台胴材料許容曲げ応力
	        stIn[14] = "";	// 台胴材料許容引張応力
	        stIn[15] = "";
	        stIn[16] = "";
	        stIn[17] = "";	// 腐食代
	        stIn[18] = String.valueOf(true);	// 損傷直径2倍未満フラグON/OFF
	        
        } else {
        	
        	// The material and stress slots are blanked separately, because the shell group can
        	// show while its material row is hidden.
        	if (grShellIn.getVisibility() != View.VISIBLE && flgI == true) {	// 非表示:true
        		
		        stIn[12] = "";	// 台胴材料
		        stIn[13] = "";	// 台胴材料許容曲げ応力
		        stIn[14] = "";	// 台胴材料許容引張応力
		        
        	} else {
        	
		        stIn[12] = etShellM.getText().toString();	// 台胴材料
		        stIn[13] = etShellSo.getText().toString();	// 台胴材料許容曲げ応力
		        stIn[14] = etShellSa.getText().toString();	// 台胴材料許容引張応力
        
        	}
        	
	        stIn[15] = etShellD.getText().toString();
	        stIn[16] = etShellT.getText().toString();
	        stIn[17] = etShellC.getText().toString();	// 腐食代
	        stIn[18] = String.valueOf(flgShellD);	// 損傷直径2倍未満フラグON/OFF
        
        }
        
        stIn[19] = etBolMat.getText().toString();	// ボルト材料
        stIn[20] = etBolSo.getText().toString();	// ボルト材料許容曲げ応力
        stIn[21] = etBolSa.getText().toString();	// ボルト材料許容引張応力
        stIn[22] = etBolYD.getText().toString();	// ボルト呼び径
        stIn[23] = etBolMD.getText().toString();
        stIn[24] = etBolOD.getText().toString();
        stIn[25] = etBolMP.getText().toString();
        stIn[26] = etBolN.getText().toString();
        stIn[27] = stGas;	// ガスケット
        stIn[28] = etGasMat.getText().toString();	// ガスケット材料
        stIn[29] = etGasTypeJ.getText().toString();	// ガスケットひな型番号(JIS)
        // Slot 66 holds the English gasket name and is filled out of order.
        stIn[66] = etGasTypeE.getText().toString();	// ガスケットひな型番号(EN)
        stIn[30] = etGasFac.getText().toString();	// ガスケット係数
        stIn[31] = etGasSeat.getText().toString();	// ガスケット座面係数
        stIn[32] = String.valueOf(inGasZa);	// ガスケット座判定
        
        // N, W and T follow the seating face: a hidden row gives "" only when preparing a
        // calculation.
        if (loGasketN.getVisibility() != View.VISIBLE && flgI == true) {

            stIn[33] = "";	// 有効幅を計算するための幅
            
        } else {
        	
            stIn[33] = etGasN.getText().toString();	// 有効幅を計算するための幅
            
        }
        
        if (loGasketW.getVisibility() != View.VISIBLE && flgI == true) {

            stIn[34] = "";	//ガスケット外径・内径半分差
            
        } else {
        	
            stIn[34] = etGasW.getText().toString();	//ガスケット外径・内径半分差
            
        }
        
        if (loGasketT.getVisibility() != View.VISIBLE && flgI == true) {

            stIn[35] = "";	//ガスケット厚さ
            
        } else {
        	
            stIn[35] = etGasT.getText().toString();	//ガスケット厚さ
            
        }
        
        stIn[36] = etGasOD.getText().toString();	// ガスケット外径
        stIn[37] = etDimOd.getText().toString();	// フランジ外径
        stIn[38] = etDimBcd.getText().toString();	// フランジ穴の中心円の直径
        
        if (loDimHabH.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[39] = "";
            
        } else {
            
            stIn[39] = etDimHh.getText().toString();
            
        }
        
        // A hidden hub length also forces slot 50, the Hd/Hh flag, to "true".
        if (loDimHabL.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[40] = "";
	        stIn[50] = String.valueOf(true);
            
        } else {
            
            stIn[40] = etDimHl.getText().toString();
	        stIn[50] = String.valueOf(flgDimHd);
            
        }
        
        if (loDimHabD0.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[41] = "";	//ハブ基部外径
            
        } else {
            
            stIn[41] = etDimHd0.getText().toString();	//ハブ基部外径
            
        }
        
        if (loDimHabD1.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[42] = "";	//ハブ端部外径
            
        } else {
            
            stIn[42] = etDimHd1.getText().toString();	//ハブ端部外径
            
        }
        
        stIn[43] = etDimId.getText().toString();	//フランジ内径
        
        // For an FF face (inFgs 0) slot 44 takes the flange thickness, because the bolt-circle
        // thickness row is hidden.
        if (inFgs == 0) {
            
            stIn[44] = etDimTh.getText().toString();	//フランジ厚さ
            
        } else {
            
            stIn[44] = etDimThBol.getText().toString();	//フランジ厚さ
            
        }
        
        stIn[45] = etDimTh.getText().toString();	//フランジ厚さ
        
        if (loDimThCF.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[46] = "";
            
        } else {
            
            stIn[46] = etDimThcf.getText().toString();
            
        }
        
        stIn[47] = etDimC.getText().toString();
        
        if (loDimColCF.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[48] = "";
            
        } else {
            
            stIn[48] = etDimCc.getText().toString();
            
        }
        
        if (loDimWel.getVisibility() != View.VISIBLE && flgI == true) {
            
            stIn[49] = "";
            
        } else {
            
            stIn[49] = etDimWel.getText().toString();
            
        }
        
        if (grFFlange.getVisibility() != View.VISIBLE && flgI == true) {

            stIn[51] = "";	// Wm1
            stIn[52] = "";	// Wm2

        } else {

            stIn[51] = etFelWm1.getText().toString();	// Wm1
            stIn[52] = etFelWm2.getText().toString();	// Wm2

        }
        
        // Computed factors are not saved. Manual ones are saved in slots 53 to 61 as typed.
        if (flgCalInp == true) {

        	for (int i = 53; i <= 61; i++) {
                stIn[i] = "";	// 計算時の入力数値
        	}

        } else {

            stIn[53] = etFacT.getText().toString();	// T
            stIn[54] = etFacZ.getText().toString();	// Z
            stIn[55] = etFacY.getText().toString();	// Y
            stIn[56] = etFacU.getText().toString();	// U
            stIn[57] = etFacF.getText().toString();	// F
            stIn[58] = etFacV.getText().toString();	// V
            stIn[59] = etFacFL.getText().toString();	// fL
            stIn[60] = etFacVL.getText().toString();	// vL
            stIn[61] = etFacSF.getText().toString();	// S
            
        }
        
        stIn[62] = etBolE.getText().toString();
        stIn[63] = etBolR.getText().toString();
        // Slots 64 and 65 store the H+Hp and seating loads of the last calculation. The
        // saved-flange dialog reads them back as Wm1 and Wm2.
        stIn[64] = String.valueOf(doBoGaHhp);	// ボルト・ガスケットの チェックの有効幅(b0≦6.4㎜)
        stIn[65] = String.valueOf(doBoGaBgy);	// ボルト・ガスケットのチェックのガスケット座中心円の直径に乗ずる有効幅(b0＞6.4㎜)
        
	    if (loFlgJe.getVisibility() != View.VISIBLE && flgI == true) {

	        stIn[70] = "";
	        
	    } else {

	        stIn[70] = etFlgJe.getText().toString();
	        
	    }
	    
        if (loFlgY.getVisibility() != View.VISIBLE && flgI == true) {
        	
            stIn[67] = "";	//y1
            stIn[68] = "";	//Y2
            stIn[69] = "";	//y2
            
        } else {
            
            stIn[67] = etFlgY.getText().toString();	//y1
            stIn[68] = "";	//Y2
            stIn[69] = etFlgYoD.getText().toString();	//y2
        	
        }
	    
        stIn[71] = String.valueOf(flgCalInp);	// 計算入力
        
        // The free-flange link slots are blanked only when the group is hidden while its rows are
        // still showing.
        if ((grFFlange.getVisibility() != View.VISIBLE && loFelBM.getVisibility() == View.VISIBLE && flgI == true)) {	// 非表示:true
	        stIn[72] = "";	// フラットフランジのボルトの材料
	        stIn[73] = "";
	        stIn[74] = "";
	        stIn[75] = "";
        } else {
	        stIn[72] = etFelBM.getText().toString();	// フラットフランジのボルトの材料
	        stIn[73] = etFelBStr.getText().toString();
	        stIn[74] = etFelNYd.getText().toString();
	        stIn[75] = etFelBCD.getText().toString();
        }
        
        // Slot 76 saves the bolt diameter or area mode, and slot 77 the hole diameter.
        stIn[76] = String.valueOf(flgBolSdb);
        stIn[77] = etBolHd.getText().toString();	// ボルト穴の径
        
    }

    
    // Finds the smallest flange thickness whose stresses all stay within the limits. It first sets
    // e and d from the factors and h0, then chooses the stress limits from flgCoYN and the type.
    // The result goes into doTr and doFlTr.
    public void subWNTr() {	// フランジの応力計算から√Rtを求めます。
    	
//        e = Fb₀/√(b₀h₀ℓ₂)
//        d = Kℓ₂ b₀h₀²/Vb₀	
        if (stFty.equals("WN")	|| stFty.equals("LWN") || stFty.equals("SOh")) {
        	
            // e = F/h0 and d = U·h0·g0²/V. WN, LWN and SOh use F and V, and other types use FL and
            // VL.
            doKeie = doFacF/doKeiK1[4];
            doKeid = doFacU*doKeiK1[4]*Math.pow(doKeiG0, 2)/doFacV;
        
        }  else {
        	
            doKeie = doFacFL/doKeiK1[4];
            doKeid = doFacU*doKeiK1[4]*Math.pow(doKeiG0, 2)/doFacVL;
        
        }
        
        // Without the multiplier (flgCoYN false), SOH and LWN use the flange allowables directly
        // (code 10). Other types take the smaller of the flange and shell allowables (code 20),
        // tagging the governing one.
        if (flgCoYN == false) {	// 腐食しない場合
        	
        	if (stFty.equals("SOHa")|| stFty.equals("SOHb")	|| stFty.equals("SOHc")|| stFty.equals("LWN") ) {

            	in15S = 10;	// フランジ強度評価
            	
            	do15Sfo = doFlgSo;	// 台胴式・標準台胴のフランジ強度評価
            	str15Sfo = "fo";	// 台胴式・標準台胴のフランジ強度評価
            			
            	do15Sfa = doFlgSa;
            	str15Sfa = "fa";
            	
        	} else {
        	
            	// Here the shell allowables also become do15So1 and do15Sa1.
            	in15S = 20;	// フランジ強度評価
            	
            	do15So1 = doShellSo;	// Σσo₁
            	do15Sa1 = doShellSa;	// Σσa₁
            	
            	if (doFlgSo > doShellSo) {	// フランジ取付板許容応力>台胴許容応力
                	
                	do15Sfo = doShellSo;
                	str15Sfo = "no";
                		
                } else {
                	
                	do15Sfo = doFlgSo;
                	str15Sfo = "fo";
                	
                }
                	
                if (doFlgSa > doShellSa) {
                	
                	do15Sfa = doShellSa;
                	str15Sfa = "na";
                	
                } else {
                	
                	do15Sfa = doFlgSa;
                	str15Sfa = "fa";
                	
                }
        		
        	}
        
        } else {
        	
        	// With the multiplier, SOh takes 1.5 times the smaller of the two (code 31), and WN
        	// compares 1.5 times the flange value with 2.5 times the shell value (code 32). Other
        	// types use 1.5 times the flange value (code 21).
        	if (stFty.equals("SOh")) {
        	
	        	in15S = 31;	// フランジ強度評価
	        	
	        	do15So1 = doFlgSo*1.5d;
	        	do15So2 = doShellSo*1.5d;
	        	do15Sa1 = doFlgSa*1.5d;
	        	do15Sa2 = doShellSa*1.5d;
	        	
	        	if (doFlgSo > doShellSo) {
	            	do15Sfo = doShellSo*1.5d;
	            	str15Sfo = "no";
	            } else {
	            	do15Sfo = doFlgSo*1.5d;
	            	str15Sfo = "fo";
	            }
	            	
	            if (doFlgSa > doShellSa) {
	            	do15Sfa = doShellSa *1.5d;
	            	str15Sfa = "na";
	            } else {
	            	do15Sfa = doFlgSa*1.5d;
	            	str15Sfa = "fa";
	            }
	        	
	        } else if (stFty.equals("WN")){	// 溶接ネック形
	        	
	        	in15S = 32;	// フランジ強度評価
	        	
	        	do15So1 = doFlgSo*1.5d;
	        	do15So2 = doShellSo*2.5d;
	        	do15Sa1 = doFlgSa*1.5d;
	        	do15Sa2 = doShellSa*2.5d;
	        	
	        	// For WN, So 100 and shell So 50 give 150 against 125, so 125 governs and the tag
	        	// is "no".
	        	if (doFlgSo*1.5d > doShellSo*2.5d) {
	            	do15Sfo = doShellSo*2.5d;
	            	str15Sfo = "no";
	            } else {
	            	do15Sfo = doFlgSo*1.5d;
	            	str15Sfo = "fo";
	            }
	            	
	            if (doFlgSa*1.5d > doShellSa*2.5d) {
	            	do15Sfa = doShellSa*2.5d;
	            	str15Sfa = "na";
	            } else {
	            	do15Sfa = doFlgSa*1.5d;
	            	str15Sfa = "fa";
	            }
	        	
	        } else {
	        
	        	in15S = 21;	// フランジ強度評価
	        	
	        	do15Sfo = doFlgSo*1.5d;
	        	str15Sfo = "fo";
	        		
		        do15So1 = doFlgSo*1.5d;
		        	
		        do15Sfa = doFlgSa*1.5d;
		        str15Sfa = "fa";
		        	
		        do15Sa1 = doFlgSa*1.5d;
	        	
	        }
        	
        	// 小数点第2位まで切り捨て
        	BigDecimal bD = new BigDecimal(String.valueOf(do15Sfo));
        	// The limits are truncated to two decimals only in the multiplier branch.
        	do15Sfo = bD.setScale(2, RoundingMode.DOWN).doubleValue();
        	BigDecimal bD1 = new BigDecimal(String.valueOf(do15Sfa));
        	do15Sfa = bD1.setScale(2, RoundingMode.DOWN).doubleValue();
        	BigDecimal bD2 = new BigDecimal(String.valueOf(do15So1));
        	do15So1 = bD2.setScale(2, RoundingMode.DOWN).doubleValue();
        	BigDecimal bD3 = new BigDecimal(String.valueOf(do15So2));
        	do15So2 = bD3.setScale(2, RoundingMode.DOWN).doubleValue();
        	BigDecimal bD4 = new BigDecimal(String.valueOf(do15Sa1));
        	do15Sa1 = bD4.setScale(2, RoundingMode.DOWN).doubleValue();
        	BigDecimal bD5 = new BigDecimal(String.valueOf(do15Sa2));
        	do15Sa2 = bD5.setScale(2, RoundingMode.DOWN).doubleValue();
        	
        }
//        Σσo₁≧g₁σv/d+J
//        Σσo₂≧K¹⁰・M・√(2/K(K+1))/g₁²(台胴式・標準台胴)
        
//T = t/√(Rmb₀)　√Rm=√Rt+Cc/√(h₀ℓ₂) 	
//t/√(Rmb₀) = √Rt+Cc/√(h₀ℓ₂)
        // 許容応力内に収まる√Rtを段階的に絞り込む
        doTr = 0;
        
        // A coarse-to-fine search for the smallest passing thickness. It steps +50 until subFlgStr
        // passes, −10 until it fails, +1 until it passes, −0.1 until it fails and +0.01 until it
        // passes. For a true minimum of 23.456 it goes 50, 40, 30, 20 (fail), 21 to 24 (pass),
        // 23.9 down to 23.4 (fail), then 23.41 up to 23.46 (pass).
        do {
        	
        	doTr = doTr+50;
        	
        	subFlgStr(doTr);
        
        } while (!flgI);
        
        // Each loop body runs at least once, so every stage moves the value before testing.
        do {
        	
        	doTr = doTr-10;
        	
        	subFlgStr(doTr);
        
        } while (flgI);
        
        do {
        	
        	doTr = doTr+1;
        	
        	subFlgStr(doTr);
        
        } while (!flgI);
        
        do {
        	
        	doTr = doTr-0.1;
        	
        	subFlgStr(doTr);
        
        } while (flgI);
        
        do {
        	
        	doTr = doTr+0.01;
        	
        	subFlgStr(doTr);
        
        } while (!flgI);
        
        // Repeated 0.1 and 0.01 steps carry binary rounding, so the result is rounded half up to
        // two decimals.
        BigDecimal tr = new BigDecimal(String.valueOf(doTr));
 		doTr = tr.setScale(2, RoundingMode.HALF_UP).doubleValue();	// 小数点第2位で四捨五入
        
        doFlTr = doTr;
	        
    }

    
    // Computes the ten flange stresses for a trial thickness doT from Mo1 and Mo2 and sets flgI to
    // whether all of them are within their limits.
    public void subFlgStr(double doT) {	// 各寸法、許容応力値から応力を計算します。
    	
    	// L = (e·t + 1)/T + t³/d. Stress 0 is the hub stress S·Mo/(L·g1²·ID), stress 1 the radial
    	// stress (1.33·t·e + 1)·Mo/(L·t²·ID), stress 2 the tangential stress Y·Mo/(t²·ID) − Z·σr,
    	// and stresses 3 and 4 their averages with stress 0.
    	if (doT > 0) {
        	
//        	t = T・√Rt
    	    doLL = (doKeie*doT+1)/doFacT + Math.pow(doT, 3)/doKeid;
    	  
//        	σv = F¹⁵・M/ℓh₀g₁²v
//        	σr = (1.33×t×e+1)×M/ℓt²
//        	σt = Y・M/t²-Zσr
    //	1,フランジ強度評価
            doStr[0] = doFacSF*doMoMo1/doLL/doKeiG1/doKeiG1/doFlgId; 
            doStr[1] = ((1.33*doT*doKeie)+1)*doMoMo1/doLL/doT/doT/doFlgId;
            doStr[2] = doFacY*doMoMo1/doT/doT/doFlgId-doFacZ*doStr[1];
            doStr[3] = (doStr[0]+doStr[1])/2.0d;
            doStr[4] = (doStr[0]+doStr[2])/2.0d;
    //	2,ボルト強度評価
//        	σv = F¹⁵ M₂/ℓh₀g₁²v
//        	σr = (1.33×t×e+1)M₂/ℓt²
//        	σt = Y・M₂/t²-Zσr
            doStr[5] = doFacSF*doMoMo2/doLL/doKeiG1/doKeiG1/doFlgId;
            // Slots 5 to 9 repeat the same formulas with the seating moment Mo2.
            doStr[6] = ((1.33*doT*doKeie)+1)*doMoMo2/doLL/doT/doT/doFlgId;
            doStr[7] = doFacY*doMoMo2/doT/doT/doFlgId-doFacZ*doStr[6];
            doStr[8] = (doStr[5]+doStr[6])/2.0d;
            doStr[9] = (doStr[5]+doStr[7])/2.0d;
//            小数点第2位まで切り上げ。
            for (int i = 0; i <= 9; i++) {
            	
                // Each stress is rounded up at two decimals before the comparison, so 99.991
                // becomes 100.0 and is then tested against the limit.
                BigDecimal bD = new BigDecimal(String.valueOf(doStr[i]));
                doStr[i] = bD.setScale(2, RoundingMode.CEILING).doubleValue();
            }
            
            // Hub stresses are compared with the limits chosen by subWNTr. Radial, tangential and
            // average stresses are compared with the flange So (slots 1 to 4) or Sa (slots 6 to
            // 9).
            if (doStr[0]>do15Sfo	// 1,フランジ強度評価(σv)	
            	|| doStr[1]>doFlgSo	// ( σr)
                || doStr[2]>doFlgSo	// (σt)
                || doStr[3]>doFlgSo
                || doStr[4]>doFlgSo
                || doStr[5]>do15Sfa	// 2,ボルト強度評価(σv)
                || doStr[6]>doFlgSa	// (σr)
                || doStr[7]>doFlgSa	// (σt)
                || doStr[8]>doFlgSa
                || doStr[9]>doFlgSa) {
            	
            	flgI = false;
            
            } else {

            	flgI = true;
            
            }
        
        } else {
        	
            // A thickness of 0 or less zeroes the stresses and counts as a fail, which sends the
            // searches in subWNTr back upward.
            doStr[0] = 0;
            doStr[1] = 0;
            doStr[2] = 0;
            doStr[3] = 0;
            doStr[4] = 0;
            doStr[5] = 0;
            doStr[6] = 0;
            doStr[7] = 0;
            doStr[8] = 0;
            doStr[9] = 0;
        	
            flgI = false;
        
        }
    	
    }

    
    public void subBolMP() {
    	
    }


    //===================================================================================================================================
    //データ出力処理
    //===================================================================================================================================

    //データ出力処理

    private void subOutputData(String[] stOut) {

        //Flange　選択部を元に戻す
        onClick(btnFgs[1]);
        // Restores the form from stOut, read at indexes 1 to 78; slot 0 is not read. The flange
        // choice is first reset via btnFgs[1] and btnFty[0] so no earlier choice survives the load.
        onClick(btnFty[0]);
        // Rows that a type click may have hidden are shown again and the gasket state is cleared
        // before the values are loaded.
        loDimHabD0.setVisibility(View.VISIBLE);
        loDimHabD1.setVisibility(View.VISIBLE);
        loDimId.setVisibility(View.VISIBLE);
        btnGasTyp[6].setVisibility(View.VISIBLE);
        grDimFTyp.setVisibility(View.GONE);
        // The gasket code, face and group start empty, so the gasket clicks below begin from a
        // known state.
        stGas = "0";
        inGasZa = 0;
        inGasBasGr = 0;
        stGasBasGr = "";
        etFacGg1.setText("");
        etFacHho.setText("");
        etFacK.setText("");
        etFacToff.setText("");
        etFacZoff.setText("");
        etFacYoff.setText("");
        etFacUoff.setText("");
        etFacFoff.setText("");
        etFacVoff.setText("");
        etFacFLoff.setText("");
        etFacVLoff.setText("");
        etFacSFoff.setText("");

        //Flange基本データ
        etDsnDis.setText(stOut[2]);
        etDsnPr.setText(stOut[3]);
        etDsnTmp.setText(stOut[4]);
        // The pressure mode is restored before the face and type, so its CF handling runs against
        // the reset type rather than the saved one.
        flgPM = Boolean.valueOf(stOut[5]);
        if(flgPM)
            onClick(btnP);
        else 
            onClick(btnM);
        etFlgMat.setText(stOut[6]);
        etFlgSo.setText(stOut[7]);
        etFlgSa.setText(stOut[8]);
        // Slots 9, 10 and 33 must hold integers and slot 28 must not be null; otherwise the parse
        // throws. subCleaInput supplies "-1", "-1", "0" and "0".
        inFgs= Integer.valueOf(stOut[9]);
        inFty= Integer.valueOf(stOut[10]);
        flgPYN = Boolean.valueOf(stOut[11]);
        flgCoYN = Boolean.valueOf(stOut[12]);
        // stFty and stFgs are emptied so the replayed clicks see no earlier choice; the face is
        // clicked before the type.
        etFtygs.setText("");
        stFty = "";
        stFgs = "";
        if(inFgs >= 0)
            onClick(btnFgs[inFgs]);
        else {
            // A face of -1 only greys the face buttons.
            for(int i = 0; i <= 6; i++) {
                btnFgs[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }
        if(inFty >= 0)
            onClick(btnFty[inFty]);
        else {
            btnFty[0].setImageResource(R.drawable.ic_flange_wn);
            btnFty[1].setImageResource(R.drawable.ic_flange_lwn);
            btnFty[2].setImageResource(R.drawable.ic_flange_soha);
            btnFty[3].setImageResource(R.drawable.ic_flange_sohb);
            btnFty[4].setImageResource(R.drawable.ic_flange_soh);
            btnFty[5].setImageResource(R.drawable.ic_flange_soa);
            btnFty[6].setImageResource(R.drawable.ic_flange_sob);
            btnFty[7].setImageResource(R.drawable.ic_flange_cf);
            btnFty[8].setImageResource(R.drawable.ic_flange_fo);
            btnFty[9].setImageResource(R.drawable.ic_flange_sohc);
            btnFty[10].setImageResource(R.drawable.ic_flange_soc);
            for(int i = 0; i <= 10; i++) {
                btnFty[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }
        // The Yes/No choice is replayed after the type, because the type click decides whether the
        // y rows exist.
        if(flgPYN)
            onClick(btnYes);
        else 
            onClick(btnNo);
        // stOut[k] holds what subInputData put in stIn[k-1], so y1, y2 and the joint efficiency
        // sit in slots 68, 70 and 71.
        etFlgY.setText(stOut[68]);
        etFlgYoD.setText(stOut[70]);
        etFlgJe.setText(stOut[71]);

        //胴基本データ
        etShellM.setText(stOut[13]);
        etShellSo.setText(stOut[14]);
        etShellSa.setText(stOut[15]);
        etShellD.setText(stOut[16]);
        etShellT.setText(stOut[17]);
        etShellC.setText(stOut[18]);
        // The shell fields fire wat0, which rewrites etDimId through subFlgB. etDimId is filled
        // later, so the saved ID is what remains.
        flgShellD = Boolean.valueOf(stOut[19]);
        if(flgShellD)
            onClick(btnId);
        else 
            onClick(btnOd);

        //Bolt基本データ
        etBolMat.setText(stOut[20]);
        etBolSo.setText(stOut[21]);
        etBolSa.setText(stOut[22]);
        etBolYD.setText(stOut[23]);
        etBolMD.setText(stOut[24]);
        etBolOD.setText(stOut[25]);
        etBolMP.setText(stOut[26]);
        etBolN.setText(stOut[27]);

        //GasketBasicData
        stGas = stOut[28];
        // Setting etGasType fires its watcher, which presses a default face. The saved face is
        // pressed again further down.
        etGasMat.setText(stOut[29]);
        etGasType.setText(stOut[28]);
        if(stOut[28].equals("0"))
            etGasType.setText("");
        etGasTypeJ.setText(stOut[30]);
        etGasTypeE.setText(stOut[67]);
        etGasFac.setText(stOut[31]);
        etGasSeat.setText(stOut[32]);
        // The face comes back as an integer string and is replayed only when it is 1 or more.
        inGasZa= Integer.valueOf(stOut[33]);
        etGasN.setText(stOut[34]);
        etGasW.setText(stOut[35]);
        etGasT.setText(stOut[36]);
        etGasOD.setText(stOut[37]);
        // inGasZa 1 to 9 maps to btnGasZa[0] to [8]. Type 2 then presses its own layout's copy (1
        // becomes 9 and 2 becomes 10), and type 7 presses btnGasZa[11].
        if(inGasZa >= 1) {
            onClick(btnGasZa[inGasZa - 1]);
            if(stGas.equals("2")) {
                onClick(btnGasZa[inGasZa + 8]);
            }
            if(stGas.equals("7")){
                onClick(btnGasZa[11]);
            }
        }

        //Flange寸法
        flgDimHd = Boolean.valueOf(stOut[51]);
        // The Hd/Hh mode is replayed before the hub fields are filled, so the watchers read them
        // with the right meaning.
        if(flgDimHd)
            onClick(btnHd);
        else 
            onClick(btnHh);
        // Filling OD and BCD fires wat1, which recomputes K from whatever ID is in the field at
        // that moment.
        etDimOd.setText(stOut[38]);
        etDimBcd.setText(stOut[39]);
        // Hub fields are filled only when their own view reports VISIBLE; it is their enclosing
        // rows that the type buttons hide.
        if(etDimHh.getVisibility() == View.VISIBLE){
            etDimHh.setText(stOut[40]);
        }
        if(etDimHl.getVisibility() == View.VISIBLE){
            etDimHl.setText(stOut[41]);
        }
        if(etDimHd0.getVisibility() == View.VISIBLE){
            etDimHd0.setText(stOut[42]);
        }
        if(etDimHd1.getVisibility() == View.VISIBLE){
            etDimHd1.setText(stOut[43]);
        }
        // Filling the ID here fires wat1 and wat2 again with the final shell and hub values.
        etDimId.setText(stOut[44]);
        etDimThBol.setText(stOut[45]);
        etDimTh.setText(stOut[46]);
        etDimThcf.setText(stOut[47]);
        etDimC.setText(stOut[48]);
        etDimCc.setText(stOut[49]);
        etDimWel.setText(stOut[50]);

        //TD計算
        etFelWm1.setText(stOut[52]);
        // Filling the loads fires wat3, which hides and clears the free-flange rows; those rows
        // are refilled and shown further down.
        etFelWm2.setText(stOut[53]);

        //Flange Factor
        etFacT.setText(stOut[54]);
        // The manual factors are restored as text even in computed mode, where their fields are
        // hidden.
        etFacZ.setText(stOut[55]);
        etFacY.setText(stOut[56]);
        etFacU.setText(stOut[57]);
        etFacF.setText(stOut[58]);
        etFacV.setText(stOut[59]);
        etFacFL.setText(stOut[60]);
        etFacVL.setText(stOut[61]);
        // A saved "1.0" is shown as "1".
        if(stOut[62].equals("1.0"))
            etFacSF.setText("1");
        else
            etFacSF.setText(stOut[62]);

        //Gasket DATA
        etBolE.setText(stOut[63]);
        // E and R are the bolt's edge and radial minimums that subErrCheck compares with the
        // flange.
        etBolR.setText(stOut[64]);
        stGasTypeEn = stOut[67];
        stGasType = stOut[30];

        //PageNo
        etDsnSym.setText(stOut[1]);
        // The view scrolls to the top with the focus on the symbol field after loading.
        etDsnSym.requestFocus();
        sc1.fullScroll(ScrollView.FOCUS_UP);

        //計算or入力
        flgCalInp= Boolean.valueOf(stOut[72]);
        // The factor mode click swaps which factor fields are visible; the values were set above.
        if(flgCalInp)
            onClick(btnFCal);
        else 
            onClick(btnFInp);
        etFelBM.setText(stOut[73]);
        etFelBStr.setText(stOut[74]);
        etFelNYd.setText(stOut[75]);
        etFelBCD.setText(stOut[76]);
        // The free-flange rows show only when a linked bolt count and size were saved in slot 75.
        if(stOut[75].equals("")){
            loFelBM.setVisibility(View.GONE);
            loFelBStr.setVisibility(View.GONE);
            loFelNYd.setVisibility(View.GONE);
            loFelBCD.setVisibility(View.GONE);
        } else{
            loFelBM.setVisibility(View.VISIBLE);
            loFelBStr.setVisibility(View.VISIBLE);
            loFelNYd.setVisibility(View.VISIBLE);
            loFelBCD.setVisibility(View.VISIBLE);
        }

        //Bolt寸法
        flgBolSdb = Boolean.valueOf(stOut[77]);
        // The hole diameter is set before the mode click, which only changes captions and
        // highlights.
        etBolHd.setText(stOut[78]);
        if(flgBolSdb)
            onClick(btnSdb);
        else 
            onClick(btnSab);

        // The focus returns to the symbol, because the mode clicks above moved it to other fields.
        etDsnSym.requestFocus();
    }


    //データ記録処理

    private void subEdata(Sheet sheet,int im) {

        // Writes one summary row (row 1) of derived geometry and run data into the given sheet.
        // Row 1 is recreated each time, so only the last run is kept.
        Row row = sheet.createRow(1);

        Cell c;

        // Columns 1 to 17 are widened for reading.
        for(int i = 0; i <= 16; i++){
            sheet.setColumnWidth(i+1, 5000);
        }

        // Cell 0 is the description and cell 1 the inTorTD value from SubActivity; cells 9 to 34
        // hold G, the clearances, thicknesses, the b-rule flag, the run code and a resource
        // string.
        c = row.createCell(0);
        c.setCellValue(etDsnDis.getText().toString());
        c = row.createCell(1);
        c.setCellValue(inTorTD);
        c = row.createCell(9);
        c.setCellValue(doBoGaG);
        c = row.createCell(11);
        c.setCellValue(doBtoGo);
        c = row.createCell(12);
        c.setCellValue(doGitoSh);
        c = row.createCell(13);
        c.setCellValue(doFIdtoSOd);
        c = row.createCell(14);
        c.setCellValue(doFlgId); //Flange内径
        c = row.createCell(15); 
        c.setCellValue(doKeiG1);
        c = row.createCell(16);
        c.setCellValue(doKeiG0);
        c = row.createCell(17);
        c.setCellValue(doShellT); //Shell t
        c = row.createCell(18);
        c.setCellValue(doShellC); //Shell c
        c = row.createCell(21);
        c.setCellValue(doDimThBol);
        c = row.createCell(22);
        c.setCellValue(doDimTh); //Flange th
        c = row.createCell(23);
        c.setCellValue(doDimC); //Flange C
        c = row.createCell(24);
        c.setCellValue(doFlR);
        c = row.createCell(25);
        c.setCellValue(doFlE);
        c = row.createCell(26);
        c.setCellValue(doDimThcf);
        c = row.createCell(27);
        c.setCellValue(doDimCc);
        c = row.createCell(28);
        // The flag says whether the square-root rule for b was used.
        c.setCellValue(flBoGaRu);
        c = row.createCell(30);
        c.setCellValue(im); //回数
        c = row.createCell(31);
        c.setCellValue(doBHtoGo);
        c = row.createCell(32);
        c.setCellValue(doFlHmd);
        c = row.createCell(33);
        c.setCellValue(doDimHd0);
        c = row.createCell(34);
        c.setCellValue(getString(R.string.flangedata10));
    }


    //入力条件のクリア処理

    private void subCleaInput() {
        //alertダイアログを表示します。

        AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
        // Asks for confirmation and, on OK, loads a blank form through subOutputData so every
        // click handler resets its part of the screen.
        dlg.setTitle(R.string.dialog_clear);
        dlg.setMessage(R.string.dialog_clear_input);
        dlg.setIcon(android.R.drawable.ic_dialog_info);

        //BACKボタンによるダイアログキャンセルを不可とする
        dlg.setCancelable(false);

        //Cancelボタンイベント登録
        dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener(){
            // Cancel leaves the form unchanged.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //ダイアログを閉じる
                dialog.cancel();
            }
        });

        //OKボタンイベント登録
        dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                    // 入力値を初期状態に戻したデータ
                    String[] stOutD = new String[79];
                    // Every slot starts as "", then the slots that subOutputData parses get
                    // defaults: internal pressure, no face or type (-1), Yes, the corrosion flag,
                    // inside shell diameter, no gasket ("0" and face 0), diameter mode for Hh,
                    // computed factors and diameter mode for bolts.
                    for(int i = 0; i <= 78; i++)
                        stOutD[i] ="";
                    stOutD[5] = "true";
                    stOutD[9] = "-1";
                    stOutD[10] = "-1";//Flange 選択部
                    stOutD[11] = "true";
                    stOutD[12] = "true";
                    stOutD[19] = "true";
                    stOutD[28] = "0";//Gasket無し
                    stOutD[33] = "0";
                    stOutD[51] = "true";
                    stOutD[69] = "true";
                    stOutD[72] = "true"; //計算or入力
                    stOutD[77] = "true";
                //データ取り込み
                subOutputData(stOutD);
            }
        });

        //ダイアログの作成
        dlg.create();

        //ダイアログの表示
        dlg.show();
    }


    //===================================================================================================================================
    //onClick
    //===================================================================================================================================

    //TextView onClick, Flange Factor Sheet の保存

    public void textView_onClick(View view) {

    //alertダイアログを表示します。

        AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
        // Offers to write or delete a reference table of flange factors in stSdFile inside
        // stSdDir. Del removes the workbook file. OK creates it, or rewrites the "Flange Factor"
        // sheet of an existing one, through subFlgTZYU and subFlgf.
        dlg.setTitle(R.string.dialog_factor);
        dlg.setMessage(getString(R.string.dialog_factor1)+"\nFlange Factor (Sheet)");
        dlg.setIcon(android.R.drawable.ic_dialog_info);

        //BACKボタンによるダイアログキャンセルを不可とする
        dlg.setCancelable(false);

        //Cancelボタンイベント登録
        dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //ダイアログを閉じる
                dialog.cancel();
                flgDlg = true;
            }
        });

        //Delボタンイベント登録
        dlg.setNeutralButton(R.string.dialog_del, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int which) {

                // Only the export workbook in stSdDir is deleted; the app's own FlangeLis.xls is
                // unaffected.
                File filSD = new File(stSdDir, stSdFile);

                filSD.delete();
            }
        });

        //OKボタンイベント登録
        dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                // flgDlg is reset on OK and Cancel but not on Del.
                flgDlg = true;

                File file = new File(stSdDir, stSdFile);

                //ディレクトリが無ければ作成
                file.getParentFile().mkdir();

                // A new workbook gets a fresh "Flange Factor" sheet.
                if(!file.exists()) {

                    Workbook wb = null;
                    FileOutputStream os = null;

                    // 強制的に HSSFWorkbookを作成
                    wb = new HSSFWorkbook();

                    //Sheet Flange Factor
                    Sheet sheet1 = wb.createSheet("Flange Factor");

                    // Both table writers run against the same sheet in row ranges that do not
                    // overlap.
                    subFlgTZYU(wb,sheet1);

                    subFlgf(wb,sheet1);

                    // ファイル保存
                    try {
                        os = new FileOutputStream(file);
                        wb.write(os);
                    } catch (IOException e) {
                        Log.w("FileUtils", "Error writing " + file, e);
                    } catch (Exception e) {
                        Log.w("FileUtils", "Failed to save file", e);
                    } finally {
                        try {
                            if (null != os)
                                os.close();
                            wb.close();
                        } catch (Exception ex) {
                        }
                    }

                } else{
                //すでに存在する場合

                    POIFSFileSystem myFileSystem = null;
                    FileInputStream myInput = null;
                    HSSFWorkbook wb = null;
                    FileOutputStream os = null;

                    try {

                        myInput  = new FileInputStream(file);
                        myFileSystem = new POIFSFileSystem(myInput);
                        wb = new HSSFWorkbook(myFileSystem);

                        //Sheet Flange Factor
                        Sheet sheet1 = wb.getSheet("Flange Factor");

                        // An existing workbook must already have a "Flange Factor" sheet. Without
                        // it the writes throw, and the catch below shows the retry toast.
                        subFlgTZYU(wb,sheet1);

                        subFlgf(wb,sheet1);

                        //ファイル保存
                        os = new FileOutputStream(file);
                        wb.write(os);
                        //後始末
                        os.close();
                        wb.close();

                    } catch (IOException e) {
                        Log.w("FileUtils", "Error writing ", e);
                    } catch (Exception e) {
                        // Errors other than IO show the retry toast with the workbook name.
                        subYarinaosi();
                        e.printStackTrace();
                        System.out.println("処理が失敗しました03");
                        Log.w("FileUtils", "Failed to save file", e);
                    }
                }
            }
        });

        //ダイアログの作成
        dlg.create();

        //ダイアログの表示
        dlg.show();
    }
				// true:ｺｰﾅｰ/false:ｵｰﾊﾞｰ(Corner or Oever Corner) 
	

	public void subFlgTZYU(Workbook wbI, Sheet sheet1) {
		// Writes T, Z, Y and U for eight K values from 1.02 to 5 into rows 1 to 4, with K itself
		// in row 5 and a title in row 0.
		double dou[] = {1.02,1.1,1.2,1.5,2.0,3.0,4.0,5.0};
		double douKei[] ={0,0,0,0,0};
		
		//行と項目コーナー位置の設定
		Row row01 = sheet1.createRow(0);			//ｼｰﾄの行作成
		// Row labels sit in column 0 and values in columns 1 to 8.
		Cell cell0101 = row01.createCell(1);
		cell0101.setCellValue("*** TZYU ***");		//ｼｰﾄの項目
		
		Row row11 = sheet1.createRow(1);			//ｼｰﾄの行作成
		Cell cell1101 = row11.createCell(0);		//ｼｰﾄの列作成
		cell1101.setCellValue("U");				//ｼｰﾄの項目
		
		Row row21 = sheet1.createRow(2);
		Cell cell2101 = row21.createCell(0);
		cell2101.setCellValue("Y");
		
		Row row31 = sheet1.createRow(3);
		Cell cell3101 = row31.createCell(0);
		cell3101.setCellValue("Z");
		
		Row row41 = sheet1.createRow(4);
		Cell cell4101 = row41.createCell(0);
		cell4101.setCellValue("T");
		
		Row row51 = sheet1.createRow(5);
		Cell cell5101 = row51.createCell(0);
		cell5101.setCellValue("A/B");
		
		//A/B ごとの係数 T, Z, Y, U を書き出す
		for(int ii=0; ii<=7; ii++){
			// Passing g0 = 1 makes K equal the table value. Each call also sets the K range note
			// in stWoFVf[2].
			subFlgKTZYU(dou[ii],1.0, douKei);
						int ss = ii+1;
						// Row 1 gets U, row 2 Y, row 3 Z and row 4 T, which is the reverse of the
						// order in douKei.
						Cell cell1 = row11.createCell(ss);			//ｼｰﾄの列作成
						cell1.setCellValue(douKei[4]);				//ｼｰﾄの項目
						
						Cell cell2 = row21.createCell(ss);		//ｼｰﾄの列作成
						cell2.setCellValue(douKei[3]);			//ｼｰﾄの項目
						
						Cell cell3 = row31.createCell(ss);		//ｼｰﾄの列作成
						cell3.setCellValue(douKei[2]);			//ｼｰﾄの項目
						
						Cell cell4 = row41.createCell(ss);		//ｼｰﾄの列作成
						cell4.setCellValue(douKei[1]);			//ｼｰﾄの項目
						
						Cell cell5 = row51.createCell(ss);		//ｼｰﾄの列作成
						cell5.setCellValue(dou[ii]);			//ｼｰﾄの項目
					}			
	}


	
    /**
	 * 変形係数 f, F, V, FL, VL の表をシートに書き出す。
	 * dog1go  = g1 ÷ g0
	 * dohho   = h  ÷ ho
	 **/
	public void subFlgf(Workbook wbI, Sheet sheet1) {
		// Writes tables of S, F, V, FL and VL for twelve h/h0 values and eight g1/g0 values into
		// five blocks of rows. Each call to subFlgFVf overwrites the range notes in stWoFVf[0] and
		// [1].
		double dog1go[] = {1.0,1.1,1.2,1.5,2.0,3.0,4.0,5.0};
		double dohho[] = {0.1,0.2,0.3,0.4,0.5,0.6,0.7,0.8,0.9,1.0,1.3,1.5};
		double douKei[] ={0,0,0,0,0,0};
		
		//行と項目コーナー位置の設定
		int iRaw1 = 11;
		// The blocks start at rows 11, 31, 51, 71 and 91, with twelve data rows each. A title row
		// sits just above each block and a g1/g0 header row just below it, at 23, 43, 63, 83 and
		// 103.
		int iRaw2 = 31;
		int iRaw3 = 51;
		int iRaw4 = 71;
		int iRaw5 = 91;
		
		// Each block row holds the label "h/ho =" in column 0 and the h/h0 value in column 1;
		// columns 2 to 9 hold the eight g1/g0 results.
		for (int ii =0; ii<=11; ii++){
			// 行設定の初期化
			Row row1 = sheet1.createRow(ii+iRaw1);		//ｼｰﾄの行作成
			Row row2 = sheet1.createRow(ii+iRaw2);		//ｼｰﾄの行作成
			Row row3 = sheet1.createRow(ii+iRaw3);		//ｼｰﾄの行作成
			Row row4 = sheet1.createRow(ii+iRaw4);		//ｼｰﾄの行作成
			Row row5 = sheet1.createRow(ii+iRaw5);		//ｼｰﾄの行作成
			
			Cell cell1 = row1.createCell(0);			//ｼｰﾄの列作成
			cell1.setCellValue("h/ho =");
			Cell cell2 = row1.createCell(1);			//ｼｰﾄの列作成
			cell2.setCellValue(dohho[ii]);
			
			Cell cell3 = row2.createCell(0);			//ｼｰﾄの列作成
			cell3.setCellValue("h/ho =");
			Cell cell4 = row2.createCell(1);			//ｼｰﾄの列作成
			cell4.setCellValue(dohho[ii]);
			
			Cell cell5 = row3.createCell(0);			//ｼｰﾄの列作成
			cell5.setCellValue("h/ho =");
			Cell cell6 = row3.createCell(1);			//ｼｰﾄの列作成
			cell6.setCellValue(dohho[ii]);
			
			Cell cell7 = row4.createCell(0);			//ｼｰﾄの列作成
			cell7.setCellValue("h/ho =");
			Cell cell8 = row4.createCell(1);			//ｼｰﾄの列作成
			cell8.setCellValue(dohho[ii]);
			
			Cell cell9 = row5.createCell(0);			//ｼｰﾄの列作成
			cell9.setCellValue("h/ho =");
			Cell cell10 = row5.createCell(1);			//ｼｰﾄの列作成
			cell10.setCellValue(dohho[ii]);
			
			//g1/go ごとの係数を書き出す
			for(int kk=0; kk<=7; kk++){
				// With G0 and Lb both 1, h0 is 1, so the hub length argument is h/h0 itself and G1
				// is g1/g0 itself. The WN run fills the S, F and V blocks, and the SOHa run fills
				// FL and VL.
				subFlgFVf(dohho[ii], dog1go[kk], 1.0, 1.0, "WN", douKei);
							//ウエルドネック
							cell1 = row1.createCell(kk+2);		//ｼｰﾄ f 行作成・r1
							// The first block, titled f, gets douKei[2], the S factor that WN sets
							// to at least 1.
							cell1.setCellValue(douKei[2]);		//ｼｰﾄ f 項目・r1
							
							cell2 = row2.createCell(kk+2);		//ｼｰﾄ F 行作成・r1
							cell2.setCellValue(douKei[0]);		//ｼｰﾄ F 項目・r1
							
							cell3 = row3.createCell(kk+2);		//ｼｰﾄ V 行作成・r1
							cell3.setCellValue(douKei[1]);		//ｼｰﾄ V 項目・r1
							
							// The same scratch array is reused, so the SOHa call replaces the WN
							// values before FL and VL are read.
							subFlgFVf(dohho[ii], dog1go[kk], 1.0, 1.0, "SOHa", douKei);
							cell4 = row4.createCell(kk+2);		//ｼｰﾄ FL 行作成・r1
							cell4.setCellValue(douKei[0]);		//ｼｰﾄ FL 項目・r1
							
							cell5 = row5.createCell(kk+2);		//ｼｰﾄ VL 行作成・r1
							cell5.setCellValue(douKei[1]);		//ｼｰﾄ VL 項目・r1
			}
		}
		
		// Title rows sit one row above each block.
		Row row21 = sheet1.createRow(10);						//ｼｰﾄの行作成
		Row row22 = sheet1.createRow(30);
		Row row23 = sheet1.createRow(50);
		Row row24 = sheet1.createRow(70);
		Row row25 = sheet1.createRow(90);
		
		Cell cel21 = row21.createCell(2);					//ｼｰﾄの列作成
		cel21.setCellValue("*** f ***");		//ｼｰﾄの項目
		
		Cell cel22 = row22.createCell(2);
		cel22.setCellValue("*** F ***");
		
		Cell cel23 = row23.createCell(2);
		cel23.setCellValue("*** V ***");
		
		Cell cel24 = row24.createCell(2);
		cel24.setCellValue("*** FL ***");
		
		Cell cel25 = row25.createCell(2);
		cel25.setCellValue("*** VL ***");
		
		// The g1/g0 header rows sit one row below each block's last data row.
		Row row31 = sheet1.createRow(23);
		Row row32 = sheet1.createRow(43);
		Row row33 = sheet1.createRow(63);
		Row row34 = sheet1.createRow(83);
		Row row35 = sheet1.createRow(103);
		
		Cell cel31 = row31.createCell(1);					//ｼｰﾄの項目 g1/go
		cel31.setCellValue("g1/go =");
		
		Cell cel32 = row32.createCell(1);					//ｼｰﾄの項目 g1/go
		cel32.setCellValue("g1/go =");
		
		Cell cel33 = row33.createCell(1);					//ｼｰﾄの項目 g1/go
		cel33.setCellValue("g1/go =");
		
		Cell cel34 = row34.createCell(1);					//ｼｰﾄの項目 g1/go
		cel34.setCellValue("g1/go =");
		
		Cell cel35 = row35.createCell(1);					//ｼｰﾄの項目 g1/go
		cel35.setCellValue("g1/go =");
		
		// The header columns 2 to 9 line up with the result columns written above.
		for(int ll=0; ll<=7; ll++){
			Cell cel31c =row31.createCell(ll+2);			//行31 g1/go
			cel31c.setCellValue(dog1go[ll]);
			
			Cell cel32c =row32.createCell(ll+2);			//行32 g1/go
			cel32c.setCellValue(dog1go[ll]);
			
			Cell cel33c =row33.createCell(ll+2);			//行33 g1/go
			cel33c.setCellValue(dog1go[ll]);
			
			Cell cel34c =row34.createCell(ll+2);			//行34 g1/go
			cel34c.setCellValue(dog1go[ll]);
			
			Cell cel35c =row35.createCell(ll+2);			//行35 g1/go
			cel35c.setCellValue(dog1go[ll]);
		}
		
		// The toast names the sheet, workbook and folder that were written.
		String msg=getString(R.string.sub_toa_save)+"\n"+"Flange Factor (Sheet)"+"\n" + stSdFile + "(Book)" + "\n" + stSdDir + "(Folder)";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();					//保存先の表示	
	}

	
	
	/**
	 *  エラーメッセージの表示
	 * 
	 */
	public void subYarinaosi() {
		// Shows the retry message with the export workbook name.
		String msg=getString(R.string.toast_err1)+"\n" + stSdFile + "(Book)";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();			//警告のメッセージ表示
	}

	
	/**
	 * 表示文字の操作 .0は消す。
	 * @param stI        String：整数か小数点以下が「.0」の処理
	 * @param etI        表示場所
	 */
	public void subMarume0(String stI, EditText etI) {
		// Writes the number text to the field, dropping a trailing ".0" so "12.0" becomes "12".
		// Other endings, such as "12.05", are written unchanged.
		String stI1=stI;
		if(stI.endsWith(".0")) {
			int io = stI.indexOf(".0");
			stI1=stI.substring(0,io);
		}
		etI.setText(stI1);
		
	}

	
	/**
	 * EditDataの読み込み
	 */
    public void subEDataR() {
    	// Loads the calculation constants from EData row 0: stPI from cell 3, doND from cell 9,
    	// doDL0 and doDL1 from cells 10 and 11, flgCoYN from cell 13, and doBoD and doBD from
    	// cells 14 and 15.
    	String stSdFil ="FlangeLis.xls";
    	File file = new File(getFilesDir(), stSdFil);
    	// Without the workbook, every constant keeps its current value, and stPI stays null until
    	// the first successful read.
    	if(file.exists()){		//存在する場合のみ処理
    	    try {
    			// エクセルブックを読み込み
    			FileInputStream myInput = new FileInputStream(file);
    			
    			// POIFSFileSystemの作成
    			POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
    			// Excelブック
    			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
    			
    			Sheet sheet1 = myWorkBook.getSheet("EData");
    			
    			// Every cell must be text and the numeric ones parseable. A failure stops reading
    			// at that cell, so the fields read before it keep their new values.
    			Row row01 = sheet1.getRow(0);
    			Cell cell01 = row01.getCell(3);
    			stPI = cell01.getStringCellValue();
    			Cell cell02 = row01.getCell(9);
    			doND = Double.parseDouble(cell02.getStringCellValue());
    			Cell cell03 = row01.getCell(10);
    			doDL0 = Double.parseDouble(cell03.getStringCellValue());
    			Cell cell06 = row01.getCell(11);
    			doDL1 = Double.parseDouble(cell06.getStringCellValue());
    			Cell cell04 = row01.getCell(14);
    			doBoD = Double.parseDouble(cell04.getStringCellValue());
    			Cell cell05 = row01.getCell(15);
    			doBD = Double.parseDouble(cell05.getStringCellValue());
    			Cell cell07 = row01.getCell(13);
    			flgCoYN = Boolean.valueOf(cell07.getStringCellValue());
            	
    			myWorkBook.close();
    			myInput.close();
    		} catch (Exception e) {
    			// Read errors are printed and logged, and the calculation goes on with whatever
    			// values the fields hold.
    			e.printStackTrace();
    			Log.w("tly2: ", "stView: 読込エラー");
    		}
    		
    	}
	}
}
