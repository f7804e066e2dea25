package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * Lint's API-level check (NewApi) is switched off for the whole class, so calls newer than the
 * minimum SDK will not be flagged and must be checked by hand.
 */
@SuppressLint({ "CutPasteId", "NewApi" }) public class MainActivity extends Activity implements View.OnClickListener {
	
    // These four values are distinct and run 0 to 3 in the order D, A, B, C, not alphabetically.
    public final static int MENU_SELECT_D = 0;
    public final static int MENU_SELECT_A = 1;
    public final static int MENU_SELECT_B = 2;
    public final static int MENU_SELECT_C = 3;
    
 // 外部ファイル
 	private String stSdDir = "";
 	// A bare file name with no directory part. stSdDir starts empty.
 	private String stSdFile = "FlangeFact.xls";
 	// stPI, stTitle, stGasTable0, stGasType and stGasTypeEn also start as null.
 	private String stPI;
 	private String stTitle;
 	private String[] stGasTable0;
 	private String stGasType;
 	private String stGasTypeEn;
 // 変数設定
 	private int inTorTD = 0;
 	private boolean flgDlg = true;
	// The trailing comma adds no element, so this array holds nine entries.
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

	private String stFty = "";
	private String stFgs = "";

    /**
	 *  リストボックスのインデックス
	 */
	private int inFty = -1;
	// This and inFty start at -1, which is outside every valid array index, so both must be set
	// before they are used to index stGM, stFT or the button arrays.
	private int inFgs = -1;
	// With no initializer this field starts at 0, as do inRows, inGasTable and inData.
	private int in15S;

	private boolean flgPYN = true;
	private boolean flgCoYN = true;

	// Seven entries, the same count as the seven-element btnGasTyp and btnFgs arrays.
	final String[] stGM = { "FF", "MF-M", "MF-F", "TG-T", "TG-G", "RTJ",
			"MF3" };
    // Eleven entries, the same count as the eleven-element btnFty array.
    final String[] stFT = { "WN", "LWN", "SOHa", "SOHb", "SOh", "SOa", "SOb", "CF", "FO", "SOHc", "SOc" };

    //	境界条件
	private String str15Sfo; 
	// This and str15Sfo have no initializer and start as null, not as an empty string like stFty
	// and stFgs, so calling string methods on them before assignment throws.
	private String str15Sfa; 

  	private ScrollView sc1;
  	private boolean flBoGaRu;

	private int inData;
	// 11.シェルデータ
	private boolean flgShellD = true;
	private double doShellSo = 0;
	private double doShellSa = 0;
	private double doShellD = 0;
	private double doShellT = 0;
	private double doShellC = 0;
	// 12.ボルトデータ
	private int inBolN = 0;
	private double doBolSo = 0;
	private double doBolSa = 0;
	private double doBolMD = 0;
	private double doBolOD = 0;
	private double doBolMP = 0;

	// 13.ガスケットのガスのデータ
	private String stGas = "0";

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
	private ImageButton[] btnGasTyp = new ImageButton[7];
	// Twelve entries. inGasZa starts at 0, the first of them.
	private ImageButton[] btnGasZa = new ImageButton[12];
	
	private int inRows;
	private int inGasTable;

	private String stGasBasW = "";
	private String stGasZa = "";
	private LinearLayout grGasket;

	private int inGasZa = 0;
	private String stGasTable1;
	private String[] stBolTable0;
	// Java fills a new String array with nulls, so every cell is null until it is written.
	private String[][] stBolTable = new String[21][8];
	private String stGasBasGr = "";
	private int inGasBasGr = 0;
	// Nine rows, each a pair of formula strings written in terms of N, w and Tg. The last row's
	// second entry is empty.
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
	// Three entries. stWoSun has four and stWoBolGas has two.
	private String stErBolGas[] = { "", "", "" };
	private String stWoSun[] = { "", "", "", "" };
	private String stErSun = "0";
	private String stWoBolGas[] = { "", "" };
	private boolean flgBGOk = false;
	private boolean flgKuuhaku = false;
	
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
	
	private boolean flgJE;
	private double doMaxBo = 0;
	private EditText etBolE;
	private double doBolR = 0;
	private double doKeie = 0;
	private double doKeid = 0;
	private double doBtoGo = 0;
	private double doBHtoGo = 0;
	private double doFIdtoSOd = 0;
	private double doGitoSh = 0;
	private double doND = 0;
	private double doBD = 0;
	private double doGasId = 0;
	private double doBoD = 0;

	private double doDL0 = 0;
	private double doDL1 = 0;

	private double doTawami = 0;
	private double doLL = 0;
	// With no initializer this and doFlTrn start at 0.0, like the explicitly zeroed doubles around
	// them.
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
	// Six entries, one more than doKeiK, so the two arrays cannot share a loop bound.
	private double doKeiK1[] = { 0, 0, 0, 0, 0, 0 };
	private TextView tvDimNote;

	// Thirteen rows of six cells, each null until filled.
	private String[][] stGasTable = new String[13][6];
	// Five entries, one fewer than doKeiK1.
	private double[] doKeiK = { 0, 0, 0, 0, 0 };
	private double doKeiG1 = 0;

	private Button btnBoltU;
	private Button btnBoltM;
	private Button btnWm1;
	private Button btnWm2;
	private double doFlE = 0;
	private EditText etFelWm1;
	private EditText etFelWm2;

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

	private boolean flgCalInp = true;
	
	private double doKeiG0 = 0;
	private double doFlTr1 = 0;
	private double doFlTr2 = 0;
	private double doFlTr3 = 0;
	private double doFlTr4 = 0;
	private double doFlTr5 = 0;
	private double doFlTr = 0;
	private double do15Sfo = 0;
	private double do15Sfa = 0;
	private double do15So1 = 0;
	private double do15So2 = 0;
	private double do15Sa1 = 0;
	private double do15Sa2 = 0;
	private double doTr = 0;

	// Ten entries, all starting at zero.
	private double[] doStr = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private boolean flgI=true;;

	// ^計算結果
	private String[][] stCc1 = new String[10][79];
	// Stays null until a file is assigned, so any earlier use must allow for null.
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

	private String stSN = "";
}
