package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Sub-screen that shows the detailed bolt, gasket and flange checks for the values handed over by
 * the calling activity, and lets the user step individual dimensions up and down.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SubActivity extends Activity implements View.OnClickListener,
        Runnable {
	private Button btnFin;
	private Button btnRec;
	private Button btnSave;
	private Button btnSubT0;
	private Button btnSubT1;
	private Button btnTDwn;
	private Button btnTUp;
	private Button btnUpDn;
	private Button btnWrite;

	private double do15Sa1;
	private double do15Sa2;
	private double do15So1;
	private double do15So2;
	private double doAb;
	private double doAm;
	private double doAm1;
	private double doAm2;
	private double doB;
	private double doBGo;
	private double doBo;
	private double doBoM;
	private double doBolJP;
	private double doBolMN;
	private double doBolNrKiriage;
	private double doC0ofC;
	private double doDL0;
	private double doDL1;
	private double doFlB;
	private double doFlR; // Ｒ
	private double doFlT; // フランジ厚さ
	private double doFlT0;	//床板厚（Nreqより）
	private double doFlTn0;	//潰し床厚（Nreqより）
	private double doG;
	private double doG0;
	private double doG1;
	private double doGasMN;
	private double doGasMNKiriage;
	private double doGidF; // 嵌め合い代
	private double doH;
	private double doHD;
	private double doHG;
	private double doHT;
	private double doHp;
	private double doMD;
	private double doMG;
	private double doMT;
	private double doMaxBo;
	private double doMo1;
	private double doMo2;
	private double doRofC;
	private double doSheT; // フランジ母材の板厚

	private double doTawami;

	// 肉厚計算データ
	private double doTr1;
	private double doTr2;
	private double doTr3;
	private double doTr4;
	private double doTr5;
	private double doTrKiriage;
	private double doWg;
	private double doWm1;
	private double doWm2;
	private double dod;
	private double doe;
	private double dohD;
	private double dohG;
	private double dohT;

	private EditText etBolJP;
	private EditText etBolMaP;
	private EditText etFlT;		//床板厚
	private EditText etFlT1;
	private EditText etFlTn;	//潰し床厚
	private EditText etFlTn1;
	private EditText etFlTnp;	//窪め込み厚
	private EditText etFlTnp1;

	private EditText etUdA;	//A
	private EditText etUdBn1;	//ボルト呼径下限値
	private EditText etUdC;	//C
	private EditText etUdC1;	//C1
	private EditText etUdC2;	//C2
	private EditText etUdD0;	//d0
	private EditText etUdD1;	//d1
	private EditText etUdDg;	//dg
	private EditText etUdE;	//E
	private EditText etUdG1;	//g1
	private EditText etUdG1go;	//Tap g1-go
	private EditText etUdGo;	//go
	private EditText etUdH;	//H
	private EditText etUdH1;	//H1
	private EditText etUdH1h;	//Tap t
	private EditText etUdHD1;	//h
	private EditText etUdHH;	//t
	private EditText etUdHho;	//Tap h-ho
	private EditText etUdK0;	//Tap角度 K
	private EditText etUdN;	//N
	private EditText etUdNr;	//N下限値[ガス法]
	private EditText etUdR;	//R
	private EditText etUdR0;	//R0
	private EditText etUdR1;	//R1
	private EditText etUdR2;	//R2
	private EditText etUdSh1;	//Sh1

	private boolean flGaBRu;

	private LinearLayout grFlg;
	private LinearLayout grGas;

	private int in0or1; // 0:初期画面から、　１：計算画面から
	private int in15S;
	private int inFTy; // フランジタイプ区分
	private int inGMTy; // ガスケット計算方式
	private int inJorE;

	private LinearLayout llFlTn;
	private LinearLayout llFlTnp;
	private LinearLayout llFlaBgo;
	private LinearLayout llFlago;
	private LinearLayout llFot;	//項目ごとの線のある部分のレイアウト
	private LinearLayout llGasN;
	private LinearLayout llGasN1;
	private LinearLayout llGasN2;
	private LinearLayout llSubA;	//外側の線のレイアウト
	private LinearLayout llTaper;
	private LinearLayout llUdA;
	private LinearLayout llUdC;
	private LinearLayout llUdC12;
	private LinearLayout llUdD0;
	private LinearLayout llUdD1;
	private LinearLayout llUdDg;
	private LinearLayout llUdH;
	private LinearLayout llUdHD1;
	private LinearLayout llUdHH;
	private LinearLayout llUdN;
	private LinearLayout llUdSH1;

	private ScrollView sc1;

	private String st1525;
	private String st15Sfa;
	private String st15Sfo;
	private String stCAl;
	private String stCo;
	private String stCode;
	private String stDorM;
	private String stGasBasGr;
	private String stGasBasW;
	private String stGasBoB;
	private String stGasZa;
	private String stMaxBo;
	private String stPI314;
	private String stSSi;
	private String stSoTM;
	private String stTrYa;
	private String stUP2;
	private String stWje;

	private TextView tvGas;
	private TextView tvGasr;
	private TextView tvNreq;
	private TextView tvSubFlg;
	private TextView tvSubFlg0;
	private TextView tvUdA;
	private TextView tvUdC;

	private String stSdDir = "";

	private Button[] btnSubUp;
	private Button[] btnSubDwn;

	private double[] doUpDn; //サブ上下値の取得
	private double[] doK;
	private double[] doK1;
	private double doTr;
	private double doTrn;
	private double doLL;
	private double[] doStr;
	private String[] stInD;
	private int inTorTD;
	private boolean flgPM;
	private boolean flgSiYN;
	private boolean flgCalInp;
	private boolean flgBolDb;
	boolean flgBorR;

	// 役物テーブル用
	private Row row;
	private Cell c;

	private double doND;
	private double doMP;
	private double doMDT;
	private double doMgo;
	private double doMBgo;
	private double doB635;
	private double doB252;
	private boolean flNote2;
	private boolean flgBtbUD1;	//T1

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_sub);

		stUP2 = getString(R.string.up2);

		sc1 = (ScrollView) findViewById(R.id.scroll);

		llSubA = (LinearLayout) findViewById(R.id.ll_sub_all);
		llFot = (LinearLayout) findViewById(R.id.LineL);
		grFlg = (LinearLayout) findViewById(R.id.inc_sub_flg);
		grGas = (LinearLayout) findViewById(R.id.inc_sub_gas);
		llGasN = (LinearLayout) findViewById(R.id.ll_gas_n);
		llGasN1 = (LinearLayout) findViewById(R.id.ll_gas_n1);
		llGasN2 = (LinearLayout) findViewById(R.id.ll_gas_n2);
		llTaper = (LinearLayout) findViewById(R.id.ll_flg_tap);	//Tapのみ
		llFlago = (LinearLayout) findViewById(R.id.ll_flg_go);	//床板go
		llFlaBgo = (LinearLayout) findViewById(R.id.ll_flg_bgo);	//　同B/go

		tvNreq = (TextView) findViewById(R.id.tv_nreq);
		tvGas = (TextView) findViewById(R.id.tv_gas);
		tvGasr = (TextView) findViewById(R.id.tv_gas_gas);

		tvSubFlg = (TextView) findViewById(R.id.tv_subflg);

		tvSubFlg0 = (TextView) findViewById(R.id.tv_subflg0);

		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);

		btnFin = (Button) findViewById(R.id.btn_fin);
		btnFin.setOnClickListener(this);

		btnUpDn = (Button) findViewById(R.id.btn_updn);
		btnUpDn.setOnClickListener(this);

		btnRec = (Button) findViewById(R.id.btn_rec);
		btnRec.setOnClickListener(this);

		btnWrite = (Button) findViewById(R.id.btn_write);
		btnWrite.setOnClickListener(this);

		btnTUp = (Button) findViewById(R.id.btn_flg_up);
		btnTUp.setOnClickListener(this);

		btnTDwn = (Button) findViewById(R.id.btn_flg_dwn);
		btnTDwn.setOnClickListener(this);

		llFlTn = (LinearLayout) findViewById(R.id.ll_flg_tn);	//潰しのみ
		llFlTnp = (LinearLayout) findViewById(R.id.ll_flg_tnp);

		etFlT = (EditText) findViewById(R.id.et_flg_t00);
		etFlTn = (EditText) findViewById(R.id.et_flg_tn00);
		etFlTnp = (EditText) findViewById(R.id.et_flg_tnp00);

		etFlT1 = (EditText) findViewById(R.id.et_flg_t1);
		etFlTn1 = (EditText) findViewById(R.id.et_flg_tn1);
		etFlTnp1 = (EditText) findViewById(R.id.et_flg_tnp1);

		etBolMaP = (EditText) findViewById(R.id.et_bol_mpich);
		etBolJP = (EditText) findViewById(R.id.et_bol_mpich0);

		llUdA = (LinearLayout) findViewById(R.id.ll_sub_a);
		llUdC = (LinearLayout) findViewById(R.id.ll_sub_c);
		llUdN = (LinearLayout) findViewById(R.id.ll_sub_n);
		llUdDg = (LinearLayout) findViewById(R.id.ll_sub_dg);
		llUdC12 = (LinearLayout) findViewById(R.id.ll_sub_c12);
		llUdH = (LinearLayout) findViewById(R.id.ll_sub_h);
		llUdD1 = (LinearLayout) findViewById(R.id.ll_sub_d1);
		llUdHH = (LinearLayout) findViewById(R.id.ll_sub_ｈh);
		llUdHD1 = (LinearLayout) findViewById(R.id.ll_sub_hd1);
		llUdD0 = (LinearLayout) findViewById(R.id.ll_sub_d0);
		llUdSH1 = (LinearLayout) findViewById(R.id.ll_sub_sh1);

		btnSubUp[0] = (Button) findViewById(R.id.btn_sub_upa);
		btnSubUp[1] = (Button) findViewById(R.id.btn_sub_upc);
		btnSubUp[2] = (Button) findViewById(R.id.btn_sub_upn);
		btnSubUp[3] = (Button) findViewById(R.id.btn_sub_updg);
		btnSubUp[4] = (Button) findViewById(R.id.btn_sub_uph);
		btnSubUp[5] = (Button) findViewById(R.id.btn_sub_upd1);
		btnSubUp[6] = (Button) findViewById(R.id.btn_sub_uphd1);
		btnSubUp[7] = (Button) findViewById(R.id.btn_sub_upd0);
		btnSubUp[8] = (Button) findViewById(R.id.btn_sub_upsh1);
		btnSubUp[9] = (Button) findViewById(R.id.btn_sub_uphh);

		btnSubDwn[0] = (Button) findViewById(R.id.btn_sub_dwna);
		btnSubDwn[1] = (Button) findViewById(R.id.btn_sub_dwnc);
		btnSubDwn[2] = (Button) findViewById(R.id.btn_sub_dwnn);
		btnSubDwn[3] = (Button) findViewById(R.id.btn_sub_dwndg);
		btnSubDwn[4] = (Button) findViewById(R.id.btn_sub_dwnh);

		btnSubDwn[5] = (Button) findViewById(R.id.btn_sub_dwnd1);
		btnSubDwn[6] = (Button) findViewById(R.id.btn_sub_dwnhd1);
		btnSubDwn[7] = (Button) findViewById(R.id.btn_sub_dwnd0);
		btnSubDwn[8] = (Button) findViewById(R.id.btn_sub_dwnsh1);
		btnSubDwn[9] = (Button) findViewById(R.id.btn_sub_dwnhh);

		for (int i = 0; i <= 9; i++) {
			btnSubUp[i].setOnClickListener(this);
			btnSubDwn[i].setOnClickListener(this);
		}

		btnSubT0 = (Button) findViewById(R.id.btn_subt0);
		btnSubT1 = (Button) findViewById(R.id.btn_subt1);
		btnSubT0.setOnClickListener(this);
		btnSubT1.setOnClickListener(this);

		etUdA = (EditText) findViewById(R.id.et_sub_a);
		etUdC = (EditText) findViewById(R.id.et_sub_c);
		etUdN = (EditText) findViewById(R.id.et_sub_n0);
		etUdNr = (EditText) findViewById(R.id.et_sub_n1);
		etUdDg = (EditText) findViewById(R.id.et_sub_dg);
		etUdC1 = (EditText) findViewById(R.id.et_sub_c1);
		etUdC2 = (EditText) findViewById(R.id.et_sub_c2);
		etUdH = (EditText) findViewById(R.id.et_sub_h);
		etUdD1 = (EditText) findViewById(R.id.et_sub_d1);
		etUdH1 = (EditText) findViewById(R.id.et_sub_h1);
		etUdHH = (EditText) findViewById(R.id.et_sub_hh);
		etUdHD1 = (EditText) findViewById(R.id.et_sub_hd1);
		etUdD0 = (EditText) findViewById(R.id.et_sub_d0);
		etUdG1 = (EditText) findViewById(R.id.et_sub_g1);
		etUdGo = (EditText) findViewById(R.id.et_sub_go);
		etUdSh1 = (EditText) findViewById(R.id.et_sub_sh1);

		tvUdA = (TextView) findViewById(R.id.tv_sub_a);
		tvUdC = (TextView) findViewById(R.id.tv_sub_c);
		etUdE = (EditText) findViewById(R.id.et_bol_E0);
		etUdR = (EditText) findViewById(R.id.et_bol_R0);
		etUdR0 = (EditText) findViewById(R.id.et_sub_r0);
		etUdR1 = (EditText) findViewById(R.id.et_sub_r1);
		etUdR2 = (EditText) findViewById(R.id.et_sub_r2);
		etUdBn1 = (EditText) findViewById(R.id.et_bol_num1);

		etUdH1h = (EditText) findViewById(R.id.et_flg_tap0);
		etUdK0 = (EditText) findViewById(R.id.et_flg_k0);
		etUdG1go = (EditText) findViewById(R.id.et_flg_g0);
		etUdHho = (EditText) findViewById(R.id.et_flg_h0);

		// メインアクティビティ（初期画面、計算画面）からの値取得
		Intent intent = getIntent();

		stSdDir = intent.getStringExtra("SdDir");

		// 初期画面から
		in0or1 = intent.getIntExtra("0or1", -1);
		in15S = intent.getIntExtra("in15S", -1);

		// 配列
		stInD = intent.getStringArrayExtra("String stIn");

		// String
		st15Sfo = intent.getStringExtra("String st15Sfo");
		st15Sfa = intent.getStringExtra("String st15Sfa");

		stGasZa = intent.getStringExtra("String stGasZa");

		stGasBasW = intent.getStringExtra("String stGasBasW");

		stGasBasGr = intent.getStringExtra("String stGasGr");

		stMaxBo = intent.getStringExtra("String stMaxBo");

		// Double
		doBo = intent.getDoubleExtra("double doBo", -1);
		doBoM = intent.getDoubleExtra("double doBoM", -1);
		doMaxBo = intent.getDoubleExtra("double doMaxBo", -1);
		doB = intent.getDoubleExtra("double doB", -1);
		flGaBRu = intent.getBooleanExtra("boolean flGaBRu", true);
		doG = intent.getDoubleExtra("double doG", -1);
		doH = intent.getDoubleExtra("double doH", -1);
		doHp = intent.getDoubleExtra("double doHp", -1);
		doWm1 = intent.getDoubleExtra("double doWm1", -1);
		doWm2 = intent.getDoubleExtra("double doWm2", -1);
		doAb = intent.getDoubleExtra("double doAb", -1);
		doAm = intent.getDoubleExtra("double doAm", -1);
		doAm1 = intent.getDoubleExtra("double doAm1", -1);
		doAm2 = intent.getDoubleExtra("double doAm2", -1);
		doWg = intent.getDoubleExtra("double doWg", -1);
		doHD = intent.getDoubleExtra("double doHD", -1);
		dohD = intent.getDoubleExtra("double dohD", -1);
		doMD = intent.getDoubleExtra("double doMD", -1);
		doHG = intent.getDoubleExtra("double doHG", -1);
		dohG = intent.getDoubleExtra("double dohG", -1);
		doMG = intent.getDoubleExtra("double doMG", -1);
		doHT = intent.getDoubleExtra("double doHT", -1);
		dohT = intent.getDoubleExtra("double dohT", -1);
		doMT = intent.getDoubleExtra("double doMT", -1);
		doMo1 = intent.getDoubleExtra("double doMo1", -1);
		doMo2 = intent.getDoubleExtra("double doMo2", -1);
		doTr1 = intent.getDoubleExtra("double doTr1", -1);
		doTr2 = intent.getDoubleExtra("double doTr2", -1);
		doTr3 = intent.getDoubleExtra("double doTr3", -1);
		doTr4 = intent.getDoubleExtra("double doTr4", -1);
		doTr5 = intent.getDoubleExtra("double doTr5", -1);
		doTr = intent.getDoubleExtra("double doTr", -1);
		doTrn = intent.getDoubleExtra("double doTrn", -1);
		doSheT = intent.getDoubleExtra("double doSheT", -1);
		doFlT = intent.getDoubleExtra("double doFlaT", -1);
		doFlB = intent.getDoubleExtra("double doId", -1);
		doFlR = intent.getDoubleExtra("double doR", -1);
		doG0 = intent.getDoubleExtra("double doG0", -1);
		doG1 = intent.getDoubleExtra("double doG1", -1);
		doK = intent.getDoubleArrayExtra("double doK");
		doK1 = intent.getDoubleArrayExtra("double doK1");
		// These extras fall back to -0.1 instead of -1 when absent, so a missing value shows as
		// -0.1 after the ceiling rounding below.
		doe = intent.getDoubleExtra("double doe", -0.1);
		dod = intent.getDoubleExtra("double dod", -0.1);
		doLL = intent.getDoubleExtra("double doL", -0.1);
		doStr = intent.getDoubleArrayExtra("double doStr");
		doGasMN = intent.getDoubleExtra("double doGasMN", -0.1);
		doBolMN = intent.getDoubleExtra("double doBolMN", -0.1);
		doBolJP = intent.getDoubleExtra("double doBolJP", -0.1);
		do15So1 = intent.getDoubleExtra("double do15So1", -0.1);
		do15So2 = intent.getDoubleExtra("double do15So2", -0.1);
		do15Sa1 = intent.getDoubleExtra("double do15Sa1", -0.1);
		do15Sa2 = intent.getDoubleExtra("double do15Sa2", -0.1);

		doTawami = intent.getDoubleExtra("double doTawami", -0.1);

		// Any value other than the exact string "true" clears the flag. stInD must hold at least
		// 78 entries, because index 77 is read further down.
		if (!stInD[4].equals("true")) {
			flgPM = false;
		}

		if (!stInD[10].equals("true")) {
			flgSiYN = false;
		}

		if (!stInD[71].equals("true")) {
			flgCalInp = false;
		}
		
		tvNreq.setText(getString(R.string.kyoutu_nreq));

		if (!stInD[76].equals("true")) {
			flgBolDb = false;
			tvNreq.setText(getString(R.string.kyoutu_nreqa));
		}

		// Flange type and gasket method come in as text; a non-numeric entry throws
		// NumberFormatException here, outside the try block.
		inFTy = Integer.parseInt(stInD[9]);
		inGMTy = Integer.parseInt(stInD[8]);
		String stJorE = "";

		// DB初期設定
		try {
			// Settings come from the first two rows of the "EData" sheet. Any failure lands in the
			// catch and leaves later fields at their defaults. Later steps call equals on stCo,
			// stTrYa, stSoTM and stDorM, so they need this read to succeed.
			File fileE = new File(getFilesDir(), "FlangeLis.xls");
			FileInputStream finE = new FileInputStream(fileE);
			POIFSFileSystem fsE = new POIFSFileSystem(finE);
			HSSFWorkbook ebookE = new HSSFWorkbook(fsE);
			Sheet esheetE = ebookE.getSheet("EData");
			// 一番上の行取得
			Row rowE = esheetE.getRow(0);
			// Row 0 cells are read as text, and the numeric ones are parsed afterwards; a cell
			// stored as a number makes POI throw here instead of returning text.
			stSSi = rowE.getCell(0).getStringCellValue();
			stCAl = rowE.getCell(1).getStringCellValue();
			stWje = rowE.getCell(2).getStringCellValue();
			stPI314 = rowE.getCell(3).getStringCellValue();

			// 単位系判断
			stJorE = rowE.getCell(4).getStringCellValue();

			doMP = Double.parseDouble(rowE.getCell(5).getStringCellValue());
			doMDT = Double.parseDouble(rowE.getCell(6).getStringCellValue());
			doMgo = Double.parseDouble(rowE.getCell(7).getStringCellValue());
			doMBgo = Double.parseDouble(rowE.getCell(8).getStringCellValue());

			doND = Double.parseDouble(rowE.getCell(9).getStringCellValue());
			doDL0 = Double.parseDouble(rowE.getCell(10).getStringCellValue());
			doDL1 = Double.parseDouble(rowE.getCell(11).getStringCellValue());

			stTrYa = rowE.getCell(12).getStringCellValue();

			stCo = rowE.getCell(13).getStringCellValue();

			// Cells 14 and 15 are used twice: once parsed as the bo limits, and once as raw text
			// in the label, e.g. "bo＞6.35, bo=2.52√bo".
			Cell c = rowE.getCell(14);
			doB635 = Double.parseDouble(c.getStringCellValue());
			stGasBoB = "bo＞" + c.getStringCellValue();
			c = rowE.getCell(15);
			doB252 = Double.parseDouble(c.getStringCellValue());
			stGasBoB = stGasBoB + ", bo=" + c.getStringCellValue() + "√bo";

			stSoTM = rowE.getCell(16).getStringCellValue();

			stDorM = rowE.getCell(17).getStringCellValue();

			stCode = rowE.getCell(18).getStringCellValue();

			// 余白寸法
			c = rowE.getCell(19);
			doYohaku[0] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(20);
			doYohaku[1] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(21);
			doYohaku[2] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(22);
			doYohaku[3] = Double.parseDouble(c.getStringCellValue());

			// Row 1 holds numeric cells, unlike row 0.
			rowE = esheetE.getRow(1);

			// フランジ種類使用条件。0：tのみ　1:両方
			inTorTD = (int) rowE.getCell(1).getNumericCellValue();
			// 使用限界
			if (inFTy != 7) {
				// For types other than 7, this is the fit allowance read from the sheet; it is
				// replaced further down by the computed fit. Slots 5 and 6 of doUpDn start with
				// the same value.
				doGidF = rowE.getCell(12).getNumericCellValue();
				c = rowE.getCell(32);
				doUpDn[5] = c.getNumericCellValue();
				doUpDn[6] = doUpDn[5];
			}

			// ワークブックを閉じる
			ebookE.close();
			// インプットストリームを閉じる
			finE.close();

		} catch (Exception e) {
			e.printStackTrace();
			Log.w("tly2: ", "stView: 読込エラーS");
		}
		
		// stSSi is used as the prefix symbol in every formula label, so it must already have been
		// read from the sheet.
		tvGasr.setText("Nreq.=Ab･"+stSSi+"ba/"+getString(R.string.sub_gasr));
		
		btnRec.setEnabled(false);

		// 0 means the screen was opened from the initial screen: no calculated values exist yet,
		// so save, write and thickness stepping are disabled, and the result fields are greyed out
		// below.
		if (in0or1 == 0) {
			btnSave.setEnabled(false);
			btnWrite.setEnabled(false);
			btnRec.setEnabled(false);
			btnTUp.setEnabled(false);
			btnTDwn.setEnabled(false);
			etFlT.setBackgroundResource(R.drawable.edit_txt_off);
			etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
			etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);
		}

		if (!stInD[9].equals("0")) {
			llTaper.setVisibility(android.view.View.GONE);
		}

		// 言語によって単位を変更
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			// inJorE is the column used in the two-language label tables. 0 (Japanese) is chosen
			// only when the device locale is Japan and the sheet says "J"; every other case uses
			// 1.
			if (stJorE.equals("J")) {
				inJorE = 0;
			} else {
				inJorE = 1;
			}
		} else {
			inJorE = 1;
		}
		
		int inI = Integer.parseInt(stInD[9]);
		// Types 0 to 4 and 9 get the H limit text, type 7 gets the tr or Ya text plus a note, and
		// all other types get the tr or T limit.
		if(inI >= 0 && inI <= 4 || inI == 9){
			if (stCo.equals("true")) {
				st1525 = stSSi + "H≦1.5" + stSSi + "f or 2.5" + stSSi + "n";
			} else {
				st1525 = stSSi + "H≦" + stSSi + "f or " + stSSi + "n";
			}
		}else if(inI == 7){
			if (stTrYa.equals("tr")) {
				st1525 = "tr≦t";
			}else{
				st1525 = "Ya≦Y";
			}
			st1525 = st1525 + " (" + getString(R.string.flangedata7) + ")";
		}else{
			if (stSoTM.equals("tr")) {
				st1525 = "tr≦t";
			} else {
				st1525 = stSSi + "T≦" + stSSi + "f";
			}
		}

		String[] stI = new String[2];
		stI[0] = "";
		stI[1] = "";

		stI[0] = stMojKyo[33][0];
		stI[1] = stMojKyo[33][1];
		// For any mode other than "Des", rows 3, 4 and 7 of the label table are overwritten, so
		// later screens read the replaced wording.
		if (!stDorM.equals("Des")) {
			// 計画に合わせて変更
			stMojKyo[3][0] = stMojKyo[30][0];
			stMojKyo[3][1] = stMojKyo[30][1];
			stMojKyo[4][0] = stMojKyo[31][0];
			stMojKyo[4][1] = stMojKyo[31][1];
			stMojKyo[7][0] = "許容応力(最高使用温度)";
			stMojKyo[26][1] = "MAW Temp.";
			stI[0] = stMojKyo[34][0];
			stI[1] = stMojKyo[34][1];
		}

		// フランジの形状表示
		tvSubFlg.setText(stCode);

		tvSubFlg0.setText("π=" + stPI314 + ", " + st1525 + "\n" + stGasBoB
				+ ", P；" + stI[inJorE]);

		EditText etBoGaFl;

		etBoGaFl = (EditText) findViewById(R.id.et_bol_mpich1);
		etBoGaFl.setText(String.valueOf(stInD[25]));
		
		double doVal;

		subBoltP(doBolJP, Double.parseDouble(stInD[24]),
				Double.parseDouble(stInD[44]),
				Double.parseDouble(stInD[30]));

		// 上下値 ⑦
		doUpDn[0] = Double.valueOf(stInD[37]);
		// doUpDn slots follow the order of viEt and of the up/down button arrays: A, C, N, dg, h,
		// d1, hd1, d0, sh1, hh.
		doUpDn[1] = Double.valueOf(stInD[38]);
		doUpDn[3] = Double.valueOf(stInD[36]);

		// R,C0オフセット値
		doRofC = doFlR;
		// Offset halves the gap left after subtracting slot 3 and stInD[24] from C, e.g. (200 -
		// 150 - 20) / 2.0 = 15.
		doC0ofC = (doUpDn[1] - doUpDn[3] - Double
				.valueOf(stInD[24])) / 2.0;

		// 上下
		if (inGMTy == 5) {
			// Gasket method 5 takes its N from stInD[34], and every other method takes it from
			// stInD[33]. This must be set before the fit check that follows, because that check
			// uses it.
			doUpDn[2] = Double.valueOf(stInD[34]);
		} else {
			doUpDn[2] = Double.valueOf(stInD[33]);
		}

		// cとnの嵌め合いチェック　+で嵌め合い
		doGidF = doUpDn[3] - 2 * doUpDn[2] - 2
				* doGidF;

		// For other types, doGidF now holds slot 3 - 2·N - 2·allowance, e.g. 150 - 2·60 - 2·5 =
		// 20, and a positive value means a fit. Type 7 instead takes the value from stInD[69],
		// with an empty entry counting as 0.
		if (inFTy == 7) {
			if (stInD[69].equals("")) {
				doGidF = 0;
			} else {
				doGidF = Double.valueOf(stInD[69]);
			}
		}

		// An empty entry leaves the slot at its previous value. Slots 4 and 9 both start from
		// stInD[40].
		if (!stInD[40].equals("")) {
			doUpDn[4] = Double.valueOf(stInD[40]);
			doUpDn[9] = Double.valueOf(stInD[40]);
		}

		if (!stInD[41].equals("")) {
			doUpDn[7] = Double.valueOf(stInD[41]);
		}

		if (!stInD[49].equals("")) {
			doUpDn[8] = Double.valueOf(stInD[49]);
		}

		subESun(doUpDn[0], doUpDn[1]);

		etBoGaFl = (EditText) findViewById(R.id.et_bol_E1);
		etBoGaFl.setText(String.valueOf(stInD[62]));

		if (stInD[9].equals("7")) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_bol_R);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subRSun(doUpDn[1], doUpDn[5]);
		}

		etBoGaFl = (EditText) findViewById(R.id.et_bol_R1);
		etBoGaFl.setText(String.valueOf(stInD[63]));

		double doV;

		doVal = doBolMN;

		// Converting through String.valueOf avoids the binary expansion of the double, so CEILING
		// rounds the shown digits up, e.g. 3.21 becomes 3.3 at scale 1.
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(doVal));
		doV = bigDecimal.setScale(1, RoundingMode.CEILING).doubleValue();
		doBolNrKiriage = doV;
		if (in0or1 == 0) {
			etUdBn1.setText(String.valueOf(""));
			etUdBn1.setBackgroundColor(Color.GRAY);
		} else {
			etUdBn1.setText(String.valueOf(doV));
		}

		etBoGaFl = (EditText) findViewById(R.id.et_bol_num0);
		etBoGaFl.setText(String.valueOf(stInD[26]));
		// A bolt count that is not a multiple of 4 shows the note row and turns the count red,
		// e.g. 10 % 4 = 2.
		if (Integer.parseInt(stInD[26]) % 4 > 0) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_bol_4);
			llBoGaFl.setVisibility(android.view.View.VISIBLE);
			etBoGaFl.setTextColor(Color.RED);
		}

		// ガスケット計算方式5以外のみフランジ強度のN下限表示
		if (stInD[8].equals("5")) {
			// Gasket method 5 has no lower N limit, so the whole N comparison is skipped.
			flNote2 = false;
		} else {

			doVal = doGasMN;

			BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal1.setScale(2, RoundingMode.CEILING).doubleValue();
			doGasMNKiriage = doV;

			// 初期画面から来た場合の補正
			etBoGaFl = (EditText) findViewById(R.id.et_gas_n0);
			// N is flagged red only when the screen comes from the calculation screen and the
			// entered N is below the required value rounded up to 2 decimals.
			if (in0or1 != 0
					&& Double.parseDouble(stInD[33]) < doV) {
				etBoGaFl.setTextColor(Color.RED);
				flNote2 = false;
				etUdN.setTextColor(Color.RED);
			}
			etBoGaFl.setText(String.valueOf(stInD[33]));
			etBoGaFl = (EditText) findViewById(R.id.et_gas_n1);
			if (in0or1 == 0) {
				etBoGaFl.setText(String.valueOf(""));
				etBoGaFl.setBackgroundColor(Color.GRAY);
			} else {
				etBoGaFl.setText(String.valueOf(doV));
			}

			// サブ画面N補正時の基準値
			etUdNr.setText(String.valueOf(doV));
		}
		
		// フランジ厚さ限界値
		doVal = doTr;
		BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doVal));
		doV = bigDecimal1.setScale(2, RoundingMode.CEILING).doubleValue();
		doTrKiriage = doV;

		// Available plate thickness is the difference of two entries, chosen by type and gasket
		// method. BigDecimal keeps the decimal text exact, e.g. "25.0" - "3.2" = 21.8.
		BigDecimal bdIt;
		if (stInD[9].equals("7")) {
			if (stInD[8].equals("5") || stInD[8].equals("6")) {
				BigDecimal bdI1 = new BigDecimal(stInD[46]);
				BigDecimal bdI2 = new BigDecimal(stInD[48]);
				bdIt = bdI1.subtract(bdI2);
			} else {
				if (stInD[8].equals("3") || stInD[8].equals("4")) {
					BigDecimal bdI1 = new BigDecimal(stInD[44]);
					BigDecimal bdI2 = new BigDecimal(stInD[48]);
					bdIt = bdI1.subtract(bdI2);
				} else {
					BigDecimal bdI1 = new BigDecimal(stInD[45]);
					BigDecimal bdI2 = new BigDecimal(stInD[48]);
					bdIt = bdI1.subtract(bdI2);
				}
			}
		} else {
			BigDecimal bdI1 = new BigDecimal(stInD[45]);
			BigDecimal bdI2 = new BigDecimal(stInD[47]);
			bdIt = bdI1.subtract(bdI2);
		}

		etFlT.setText(String.valueOf(bdIt));
		doFlT0 = bdIt.doubleValue();

		// When the required thickness, rounded up, exceeds the available thickness, the field is
		// marked, writing and the T1 view are disabled, and the T0 view is forced.
		if (in0or1 != 0 && doV > doFlT0) {
			etFlT.setTextColor(Color.RED);
			flgBtbUD1 = false;
			etFlT.setBackgroundColor(Color.LTGRAY);
			btnWrite.setEnabled(false);
			flgBorR = false;
			btnSubT1.setEnabled(false);
			onClick(btnSubT0);
		}
		if (in0or1 == 0) {
			etFlT1.setText(String.valueOf(""));
			etFlT1.setBackgroundColor(Color.GRAY);
		} else {
			etFlT1.setText(String.valueOf(doV));
		}

		// For types other than 7, the crushed thickness equals the plate thickness, and its row is
		// hidden.
		BigDecimal bdItn = bdIt;
		if (stInD[9].equals("7")) {
			doVal = doTrn;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(2, RoundingMode.CEILING).doubleValue();

			BigDecimal bdI1 = new BigDecimal(stInD[45]);
			BigDecimal bdI2 = new BigDecimal(stInD[47]);
			bdItn = bdI1.subtract(bdI2);

			etFlTn.setText(String.valueOf(bdItn));
			doFlTn0 = bdItn.doubleValue();

			if (in0or1 != 0 && doV > doFlTn0) {
				etFlTn.setTextColor(Color.RED);
				flgBtbUD2 = false;
				etFlTn.setBackgroundColor(Color.LTGRAY);
				btnWrite.setEnabled(false);
				flgBorR = false;
				btnSubT1.setEnabled(false);
				onClick(btnSubT0);
			}

			if (in0or1 == 0) {
				etFlTn1.setText(String.valueOf(""));
				etFlTn1.setBackgroundColor(Color.GRAY);
			} else {
				etFlTn1.setText(String.valueOf(doV));
			}
		} else {
			llFlTn.setVisibility(android.view.View.GONE);
		}

		// The recess row appears only for type 7 with both option flags set. It shows the thinner
		// of the plate and crushed thicknesses and fails if the requirement exceeds either of
		// them.
		if (stInD[9].equals("7") && flgSiYN && flgPM) {
			doVal = doTr5;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(2, RoundingMode.CEILING).doubleValue();

			if (doFlT0 < doFlTn0) {
				etFlTnp.setText(String.valueOf(bdIt));
			} else {
				etFlTnp.setText(String.valueOf(bdItn));
			}

			if (in0or1 != 0 && (doV > doFlTn0 || doV > doFlT0)) {
				etFlTnp.setTextColor(Color.RED);
				flgBtbUD3 = false;
				etFlTnp.setBackgroundColor(Color.LTGRAY);
				btnWrite.setEnabled(false);
				flgBorR = false;
				btnSubT1.setEnabled(false);
				onClick(btnSubT0);
			}

			if (in0or1 == 0) {
				etFlTnp1.setText(String.valueOf(""));
				etFlTnp1.setBackgroundColor(Color.GRAY);
			} else {
				etFlTnp1.setText(String.valueOf(doV));
			}
		} else {
			llFlTnp.setVisibility(android.view.View.GONE);
		}

		// フランジtのチェック
		if (!flgBtbUD1 || !flgBtbUD2 || !flgBtbUD3) {
			// Stepping the thickness down is blocked once any of the three thickness checks has
			// failed.
			btnTDwn.setEnabled(false);
		}

		// 初期設定に応じたテーパ寸法入力可・不可
		if (stInD[9].equals("0")) {
			// Only type 0 has the taper inputs.
			subH1hSun(doUpDn[5], doUpDn[4]);
		}

		// 初期設定に応じたK寸法表示・非表示
		if (stInD[9].equals("7")) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_k);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subKSun(doUpDn[0], doFlB);
		}

		// 初期設定に応じた図参照G,G1 0,1,4 入力可　5,6,7,8,10 非表示　その他 比較
		if (stInD[9].equals("5") || stInD[9].equals("6")
				|| stInD[9].equals("10") || stInD[9].equals("7")
				|| stInD[9].equals("8")) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_gg);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			if (stInD[9].equals("0") || stInD[9].equals("1")
					|| stInD[9].equals("4")) {
				subG1goSun(doUpDn[5]);

			} else {

				subG1goSun1(doUpDn[6], doUpDn[7]);
			}
		}

		// 初期設定に応じたフランジh-ho不可設定
		if (stInD[9].equals("1") || stInD[9].equals("5")
				|| stInD[9].equals("6") || stInD[9].equals("7")
				|| stInD[9].equals("8") || stInD[9].equals("10")) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_hh);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subHhoSun(doUpDn[4], doG0);
		}

		if (!stInD[9].equals("0")) {
			llTaper.setVisibility(android.view.View.GONE);
		}

		// 初期設定に応じた平面度項目
		if (stInD[9].equals("5") || stInD[9].equals("6")
				|| stInD[9].equals("10") || stInD[9].equals("8")) {
			// 図表参照
			etBoGaFl = (EditText) findViewById(R.id.et_flg_go1);
			etBoGaFl.setText("≦ " + String.valueOf(doMgo));
			// 初期情報go
			etBoGaFl = (EditText) findViewById(R.id.et_flg_go);
			subMarume1(String.valueOf(doG0), etBoGaFl);
			if (doG0 > doMgo) {
				etBoGaFl.setTextColor(Color.RED);
			}

			etBoGaFl = (EditText) findViewById(R.id.et_flg_bgo1);
			etBoGaFl.setText("≦ " + String.valueOf(doMBgo));
			// doG0 must be non-zero. A zero gives Infinity, and new BigDecimal("Infinity") throws.
			// Example: 300 / 12 = 25.0 is compared against the sheet limit doMBgo.
			doVal = doFlB / doG0;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(3, RoundingMode.CEILING).doubleValue();
			// 初期情報B/go
			etBoGaFl = (EditText) findViewById(R.id.et_flg_bgo);
			etBoGaFl.setText(String.valueOf(doV));
			doBGo = doV;
			if (doV > doMBgo) {
				etBoGaFl.setTextColor(Color.RED);
			}
		} else {
			llFlago.setVisibility(android.view.View.GONE);
			llFlaBgo.setVisibility(android.view.View.GONE);
		}

		subUdView(0);

		// A sheet value of 0 restricts the view to T0; any other value opens T1.
		if (inTorTD == 0) {
			onClick(btnSubT0);
		} else {
			onClick(btnSubT1);
		}

		// The array order must match the doUpDn slot order used for the buttons, so that index i
		// fills the field of button i.
		EditText[] viEt = { etUdA, etUdC, etUdN, etUdDg, etUdH,
				etUdD1, etUdHD1, etUdD0, etUdSh1, etUdHH };

		for (int i1 = 0; i1 <= 9; i1++) {

			subMarume0(String.valueOf(doUpDn[i1]), viEt[i1]);
		}

		// C1 and C2 are derived from C, slot 3, stInD[77] and the fit computed above, so they must
		// run after doGidF is final.
		subC1Sun(doUpDn[1], doUpDn[3],
				Double.valueOf(stInD[77]));
		subC2Sun(doUpDn[3], doUpDn[2], doGidF);

		// h1 is shown as g1 - go, e.g. 18 - 12 = 6.
		subMarume0(String.valueOf(doG1 - doG0), etUdH1);
		subMarume0(String.valueOf(doG0), etUdGo);
		subMarume0(String.valueOf(doG1), etUdG1);

		// せり上がり部の上下ボタン
		double doI;
		// The raised-part limit comes from slot 4 for types 0 and 4, from slot 9 for types 2, 3
		// and 9, and from slot 8 for all others.
		if (stInD[9].equals("0") || stInD[9].equals("4")) {
			doI = doUpDn[4];
		} else {
			if (stInD[9].equals("2") || stInD[9].equals("3")
					|| stInD[9].equals("9")) {
				doI = doUpDn[9];
			} else {
				doI = doUpDn[8];
			}
		}
		// Buttons 0 to 6 are enabled against g1 - go, except button 1, which uses N (slot 2).
		for (int i = 0; i <= 6; i++) {
			double doI1;
			if (i == 1) {
				doI1 = doUpDn[2];
			} else {
				doI1 = doG1 - doG0;
			}
			subUpDnBtnTF(i, doI, doI1, doUpDn[6], doUpDn[7]);
		}

		// A long press jumps to the bottom of the scroll view and sets flgUpDwn; the finish
		// button's long press does the reverse. Returning true keeps the normal click from firing
		// as well.
		btnUpDn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				sc1.fullScroll(ScrollView.FOCUS_DOWN);
				flgUpDwn = true;
				return true;
			}
		});

		btnFin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				sc1.fullScroll(ScrollView.FOCUS_UP);
				flgUpDwn = false;
				return true;
			}
		});


	}

}
