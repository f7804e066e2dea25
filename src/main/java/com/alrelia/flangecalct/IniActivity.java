/*
 * Sets up the settings screen and, on a first start or when a data book is missing, writes
 * FlangeLis.xls and BolGas.xls into the app's internal files directory. onCreate creates whatever
 * is needed, binds the views through the index tables, then copies row 0 of sheet EData into the
 * fields and radio groups. Save checks the numeric cells and writes that row back. The bolt and
 * gasket pickers load a sheet into stTable and remember the chosen sheet and row, which the OK
 * buttons then use to rewrite one row. Resets run only after a confirmation dialog, and every
 * write reads the whole book, changes it and rewrites the file.
 */
package com.alrelia.flangecalct;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * 初期設定画面。IniSyori 0:初回起動(データファイル作成) 1:設定画面(MainActivityから requestCode 123)
 * RESULT_OK は全データ初期化の後だけ返す(MainActivity はそれで終了する)。
 */
public class IniActivity extends Activity implements View.OnClickListener {

	// 外部ファイル(MainActivity と同じフォルダ)
	private String stSdDir = "";
	/**
	 * Both books live in getFilesDir(), not in the export folder stSdDir. Their paths are set in
	 * onCreate before anything reads or writes them.
	 */
	private File fiFlgLis;
	private File fiBolGas;
	private ScrollView sc1;
	/**
	 * Tops of the six sections. The Up/Down search only looks at indexes 1 to 5 and treats scroll
	 * position 0 as the stop for the first section.
	 */
	private View[] grIni = new View[6];
	private View btnIniLef, btnIniUp, btnIniDwn, btnIniSav;
	private View btnMboChg, btnMboIni, btnUboChg, btnUboIni, btnBolOk, btnGasIni, btnGasOk;
	private View btnExcData, btn10Data, btnAllData;
	private EditText etIniNd2, etIniBw0, etIniYdia, etIniTyp, etIniCodei;

	// EData 1行目(設定)の初期値 0〜22 (JIS の記号、ASME 2-4 のルーズフランジ限界、余白 mm)
	private final String[] stIniDef = { "σ", "α", "η", "π", "J", "2", "370", "16", "300", "600", "0.75", "0.00125",
			"tr", "true", "6.35", "2.52", "tr", "Des", "JIS B 8265", "10", "10", "5", "5" };
	// セルごとの EditText (0:ラジオボタンのセル)
	private final int[] inEtId = { R.id.et_ini_str, R.id.et_ini_col, R.id.et_ini_wje, 0, 0, R.id.et_ini_dp0,
			R.id.et_ini_dt0, R.id.et_ini_go0, R.id.et_ini_bgo0, R.id.et_ini_nd1, R.id.et_ini_dl1, R.id.et_ini_dl2, 0, 0,
			R.id.et_ini_bw, R.id.et_ini_ew, 0, 0, R.id.et_ini_code, R.id.et_ini_tm, R.id.et_ini_bm, R.id.et_ini_lm,
			R.id.et_ini_rm };
	/**
	 * Indexed by EData cell 0..22. Entries stay null where inEtId is 0, because those cells hold
	 * radio values, so every loop over this array checks for null.
	 */
	private EditText[] etIni = new EditText[23];
	// 数値のセル(Double.parseDouble で読まれる)
	private final int[] inSuuti = { 5, 6, 7, 8, 9, 10, 11, 14, 15, 19, 20, 21, 22 };
	// ラジオグループ: セル, グループ, ボタン0, ボタン1 と その値
	private final int[][] inRg = { { 3, R.id.radiogroupPI, R.id.radiobtn_pi, R.id.radiobtn_314 },
			{ 4, R.id.radiogroup3, R.id.radiobtn_j, R.id.radiobtn_e },
			{ 12, R.id.radiogroupCF, R.id.radiobtn_cft, R.id.radiobtn_cfy },
			{ 13, R.id.radiogroupCE, R.id.radiobtn_coy, R.id.radiobtn_con },
			{ 16, R.id.radiogroupCS, R.id.radiobtn_sot, R.id.radiobtn_som },
			{ 17, R.id.radiogroupDorM, R.id.radiobtn_des, R.id.radiobtn_maw } };
	/**
	 * Value pairs in step with the rows of inRg: index 0 is stored when the group's button 0 is
	 * checked, index 1 otherwise.
	 */
	private final String[][] stRg = { { "π", "3.14" }, { "J", "E" }, { "tr", "Ya" }, { "true", "false" },
			{ "tr", "M" }, { "Des", "MAW" } };
	private RadioGroup[] rgIni = new RadioGroup[6];
	// プリセットボタン: ボタン, セル, 値
	private final int[] inPreId = { R.id.btn_ini_si, R.id.btn_ini_s, R.id.btn_ini_al, R.id.btn_ini_c, R.id.btn_ini_ei,
			R.id.btn_ini_ee, R.id.btn_ini_dp, R.id.btn_ini_dt, R.id.btn_ini_go, R.id.btn_ini_bgo, R.id.btn_ini_nd600,
			R.id.btn_ini_nd610, R.id.btn_ini_dl75, R.id.btn_ini_dl80, R.id.btn_ini_dl125, R.id.btn_ini_bw635,
			R.id.btn_ini_bw600, R.id.btn_ini_b252, R.id.btn_ini_b250, R.id.btn_ini_tmm, R.id.btn_ini_tmi,
			R.id.btn_ini_bmm, R.id.btn_ini_bmi, R.id.btn_ini_lmm, R.id.btn_ini_lmi, R.id.btn_ini_rmm, R.id.btn_ini_rmi };
	/**
	 * inPreId, inPreCel and stPreVal must keep the same length and order. Preset i writes
	 * stPreVal[i] into etIni[inPreCel[i]]; for example i=10 puts "600" into cell 9. Every target
	 * cell must have an EditText.
	 */
	private final int[] inPreCel = { 0, 0, 1, 1, 2, 2, 5, 6, 7, 8, 9, 9, 10, 10, 11, 14, 14, 15, 15, 19, 19, 20, 20, 21,
			21, 22, 22 };
	private final String[] stPreVal = { "σ", "S", "α", "C", "η", "E", "2", "370", "16", "300", "600", "610", "0.75",
			"0.8", "0.00125", "6.35", "6.0", "2.52", "2.5", "10", "0.4", "10", "0.4", "5", "0.2", "5", "0.2" };
	/**
	 * Filled from inPreId in onCreate; its length drives the preset loop in onClick.
	 */
	private View[] btnPre = new View[27];
	// 履歴シート
	private final String[] stHis = { "List10", "Dis10", "Fla10", "She10", "Bol10", "Gas10", "Rtj10" };

	// ボルト表 0:呼び 1:谷径 2:外径 3:最小ピッチ 4:E 5:R 6:谷断面積 7:ボルト穴径 (mm)
	// メートル並目 JIS B 0205 (谷径=d1)、穴径 ISO 273 中級、最小ピッチ・E・R は TEMA D-5 の値から補間
	private final String[][] stMBol = {
			{ "M10", "8.376", "10", "27", "14", "18", "55.1", "11" },
			{ "M12", "10.106", "12", "31", "16", "20", "80.2", "13.5" },
			{ "M16", "13.835", "16", "39", "20", "24", "150.3", "17.5" },
			{ "M20", "17.294", "20", "47", "22", "30", "234.9", "22" },
			{ "M22", "19.294", "22", "52", "24", "32", "292.4", "24" },
			{ "M24", "20.752", "24", "56", "26", "34", "338.2", "26" },
			{ "M27", "23.752", "27", "61", "28", "37", "443.1", "30" },
			{ "M30", "26.211", "30", "68", "30", "41", "539.6", "33" },
			{ "M33", "29.211", "33", "74", "33", "46", "670.2", "36" },
			{ "M36", "31.67", "36", "80", "36", "49", "787.7", "39" },
			{ "M39", "34.67", "39", "85", "39", "52", "944", "42" },
			{ "M42", "37.129", "42", "91", "42", "55", "1082.7", "45" },
			{ "M45", "40.129", "45", "97", "45", "58", "1264.7", "48" },
			{ "M48", "42.587", "48", "103", "48", "61", "1424.5", "52" },
			{ "M52", "46.587", "52", "111", "52", "65", "1704.6", "56" },
			{ "M56", "50.046", "56", "119", "56", "69", "1967.1", "62" },
			{ "M60", "54.046", "60", "127", "59", "74", "2294.1", "66" },
			{ "M64", "57.505", "64", "135", "61", "79", "2597.2", "70" } };
	// ユニファイ(UNC, 1"以上 8UN) TEMA D-5 (谷断面積・最小ピッチ・E・R)、穴径=呼び+1/8"
	private final String[][] stUBol = {
			{ "1/2\"", "10.16", "12.7", "31.8", "15.9", "20.6", "81.1", "15.88" },
			{ "5/8\"", "12.88", "15.88", "38.1", "19", "23.8", "130.2", "19.05" },
			{ "3/4\"", "15.75", "19.05", "44.4", "20.6", "28.6", "194.8", "22.22" },
			{ "7/8\"", "18.56", "22.22", "52.4", "23.8", "31.8", "270.5", "25.4" },
			{ "1\"", "21.28", "25.4", "57.1", "27", "34.9", "355.5", "28.57" },
			{ "1-1/8\"", "24.45", "28.57", "63.5", "28.6", "38.1", "469.5", "31.75" },
			{ "1-1/4\"", "27.63", "31.75", "71.4", "31.8", "44.4", "599.4", "34.92" },
			{ "1-3/8\"", "30.8", "34.92", "77.8", "34.9", "47.6", "745.1", "38.1" },
			{ "1-1/2\"", "33.98", "38.1", "82.5", "38.1", "50.8", "906.6", "41.27" },
			{ "1-5/8\"", "37.15", "41.27", "88.9", "41.3", "54", "1084", "44.45" },
			{ "1-3/4\"", "40.33", "44.45", "95.2", "44.4", "57.1", "1277.2", "47.62" },
			{ "1-7/8\"", "43.5", "47.62", "101.6", "47.6", "60.3", "1486.2", "50.8" },
			{ "2\"", "46.68", "50.8", "107.9", "50.8", "63.5", "1711.1", "53.97" },
			{ "2-1/4\"", "53.03", "57.15", "120.6", "57.1", "69.8", "2208.3", "60.32" },
			{ "2-1/2\"", "59.38", "63.5", "133.3", "60.3", "77.8", "2768.9", "66.67" },
			{ "2-3/4\"", "65.73", "69.85", "146", "66.7", "85.7", "3392.8", "73.02" },
			{ "3\"", "72.08", "76.2", "158.8", "73", "92.1", "4080.1", "79.38" } };
	// ガスケット係数 0:種類 1:名称(英) 2:厚さ 3:m 4:y(N/mm2) 5:名称(日)  ASME VIII Div.1 表 2-5.1 / JIS B 8265
	private final String[][] stGasket = {
			{ "1", "Elastomer, below 75A Shore", "", "0.5", "0", "ゴム(硬さ75A未満)" },
			{ "1", "Elastomer, 75A Shore or higher", "", "1", "1.4", "ゴム(硬さ75A以上)" },
			{ "1", "Fiber with binder, 3.2mm", "3.2", "2", "11", "ジョイントシート 3.2mm" },
			{ "1", "Fiber with binder, 1.6mm", "1.6", "2.75", "25.5", "ジョイントシート 1.6mm" },
			{ "1", "Fiber with binder, 0.8mm", "0.8", "3.5", "44.8", "ジョイントシート 0.8mm" },
			{ "1", "Elastomer with cotton fabric", "", "1.25", "2.8", "綿布入りゴム" },
			{ "1", "Elastomer with fabric, 3-ply", "", "2.25", "15.2", "布入りゴム 3プライ" },
			{ "1", "Elastomer with fabric, 2-ply", "", "2.5", "20", "布入りゴム 2プライ" },
			{ "1", "Elastomer with fabric, 1-ply", "", "2.75", "25.5", "布入りゴム 1プライ" },
			{ "1", "Vegetable fiber", "", "1.75", "7.6", "植物繊維" },
			{ "2", "Spiral-wound, carbon steel", "", "2.5", "69", "うず巻形 炭素鋼" },
			{ "2", "Spiral-wound, stainless, Ni alloys", "", "3", "69", "うず巻形 ステンレス鋼・ニッケル合金" },
			{ "3", "Corrugated, filled, soft aluminum", "", "2.5", "20", "波形(充てん材入り) 軟質アルミニウム" },
			{ "3", "Corrugated, filled, soft copper, brass", "", "2.75", "25.5", "波形(充てん材入り) 軟質銅・黄銅" },
			{ "3", "Corrugated, filled, iron, soft steel", "", "3", "31", "波形(充てん材入り) 鉄・軟鋼" },
			{ "3", "Corrugated, filled, Monel, 4-6% Cr", "", "3.25", "37.9", "波形(充てん材入り) モネル・4〜6%Cr鋼" },
			{ "3", "Corrugated, filled, stainless, Ni alloys", "", "3.5", "44.8", "波形(充てん材入り) ステンレス鋼・ニッケル合金" },
			{ "4", "Corrugated metal, soft aluminum", "", "2.75", "25.5", "波形金属 軟質アルミニウム" },
			{ "4", "Corrugated metal, soft copper, brass", "", "3", "31", "波形金属 軟質銅・黄銅" },
			{ "4", "Corrugated metal, iron, soft steel", "", "3.25", "37.9", "波形金属 鉄・軟鋼" },
			{ "4", "Corrugated metal, Monel, 4-6% Cr", "", "3.5", "44.8", "波形金属 モネル・4〜6%Cr鋼" },
			{ "4", "Corrugated metal, stainless, Ni alloys", "", "3.75", "52.4", "波形金属 ステンレス鋼・ニッケル合金" },
			{ "4", "Flat metal jacketed, soft aluminum", "", "3.25", "37.9", "平形金属被覆 軟質アルミニウム" },
			{ "4", "Flat metal jacketed, soft copper, brass", "", "3.5", "44.8", "平形金属被覆 軟質銅・黄銅" },
			{ "4", "Flat metal jacketed, iron, soft steel", "", "3.75", "52.4", "平形金属被覆 鉄・軟鋼" },
			{ "4", "Flat metal jacketed, Monel", "", "3.5", "55.2", "平形金属被覆 モネル" },
			{ "4", "Flat metal jacketed, 4-6% Cr", "", "3.75", "62.1", "平形金属被覆 4〜6%Cr鋼" },
			{ "4", "Flat metal jacketed, stainless, Ni alloys", "", "3.75", "62.1", "平形金属被覆 ステンレス鋼・ニッケル合金" },
			{ "5", "Grooved metal, soft aluminum", "", "3.25", "37.9", "のこ歯形金属 軟質アルミニウム" },
			{ "5", "Grooved metal, soft copper, brass", "", "3.5", "44.8", "のこ歯形金属 軟質銅・黄銅" },
			{ "5", "Grooved metal, iron, soft steel", "", "3.75", "52.4", "のこ歯形金属 鉄・軟鋼" },
			{ "5", "Grooved metal, Monel, 4-6% Cr", "", "3.75", "62.1", "のこ歯形金属 モネル・4〜6%Cr鋼" },
			{ "5", "Grooved metal, stainless, Ni alloys", "", "4.25", "69.5", "のこ歯形金属 ステンレス鋼・ニッケル合金" },
			{ "6", "Solid flat metal, soft aluminum", "", "4", "60.7", "金属平形 軟質アルミニウム" },
			{ "6", "Solid flat metal, soft copper, brass", "", "4.75", "89.6", "金属平形 軟質銅・黄銅" },
			{ "6", "Solid flat metal, iron, soft steel", "", "5.5", "124", "金属平形 鉄・軟鋼" },
			{ "6", "Solid flat metal, Monel, 4-6% Cr", "", "6", "150", "金属平形 モネル・4〜6%Cr鋼" },
			{ "6", "Solid flat metal, stainless, Ni alloys", "", "6.5", "179", "金属平形 ステンレス鋼・ニッケル合金" },
			{ "7", "Ring joint, iron, soft steel", "", "5.5", "124", "リングジョイント 鉄・軟鋼" },
			{ "7", "Ring joint, Monel, 4-6% Cr", "", "6", "150", "リングジョイント モネル・4〜6%Cr鋼" },
			{ "7", "Ring joint, stainless, Ni alloys", "", "6.5", "179", "リングジョイント ステンレス鋼・ニッケル合金" } };

	// 表の編集欄 [列][0:現在値 1:新しい値 2:初期値]  ボルトは列1〜7、ガスケットは列1〜5
	private final int[][] inBolId = { {}, { R.id.et_ini_md0, R.id.et_ini_md1, R.id.et_ini_md2 },
			{ R.id.et_ini_od0, R.id.et_ini_od1, R.id.et_ini_od2 }, { R.id.et_ini_mp0, R.id.et_ini_mp1, R.id.et_ini_mp2 },
			{ R.id.et_ini_e0, R.id.et_ini_e1, R.id.et_ini_e2 }, { R.id.et_ini_r0, R.id.et_ini_r1, R.id.et_ini_r2 },
			{ R.id.et_ini_ar0, R.id.et_ini_ar1, R.id.et_ini_ar2 }, { R.id.et_ini_hd0, R.id.et_ini_hd1, R.id.et_ini_hd2 } };
	/**
	 * Gasket rows carry six columns, so only columns 1 to 5 have fields; column 0, the type, is
	 * shown in etIniTyp.
	 */
	private final int[][] inGasId = { {}, { R.id.et_ini_typee0, R.id.et_ini_typee1, R.id.et_ini_typee2 },
			{ R.id.et_ini_ｔ0, R.id.et_ini_ｔ1, R.id.et_ini_ｔ2 }, { R.id.et_ini_m0, R.id.et_ini_m1, R.id.et_ini_m2 },
			{ R.id.et_ini_y0, R.id.et_ini_y1, R.id.et_ini_y2 },
			{ R.id.et_ini_typej0, R.id.et_ini_typej1, R.id.et_ini_typej2 } };
	/**
	 * The outer index is the sheet column. Index 0 stays empty because column 0, the nominal size,
	 * is edited through etIniYdia.
	 */
	private EditText[][] etIniBol = new EditText[8][3];
	private EditText[][] etIniGas = new EditText[6][3];
	// 選択中の表と行 (-1:未選択)
	private String stBolSN = "";
	/**
	 * -1 means no row has been picked yet, and the matching OK button then does nothing. stBolSN
	 * records which bolt sheet the row belongs to.
	 */
	private int inBolRow = -1;
	private int inGasRow = -1;
	/**
	 * Rows of the sheet last loaded by a picker, with 8 slots per row. subHyouji reads the picked
	 * row from here, so a picker must load it before an item can be chosen.
	 */
	private String[][] stTable;

	/**
	 * Order matters here: the books must exist before the fields are filled from EData, and the
	 * views must be bound before the watcher and the fill loop use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ini);

		// 書出しフォルダ (MainActivity と同じ)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File[] dirs = getExternalFilesDirs(android.os.Environment.DIRECTORY_DOCUMENTS);
			// Prefers the last external documents directory when it is available (non-null),
			// otherwise the first; with a single storage both indexes point to the same entry.
			stSdDir = (dirs[dirs.length - 1] != null ? dirs[dirs.length - 1] : dirs[0]).toString();
		} else {
			stSdDir = Environment.getExternalStorageDirectory().getPath() + "/FlangeCalculp2";
		}

		// 初回起動またはファイルが無い時はデータファイルを作成
		int inIniSyori = getIntent().getIntExtra("IniSyori", 1);
		fiFlgLis = new File(getFilesDir(), "FlangeLis.xls");
		fiBolGas = new File(getFilesDir(), "BolGas.xls");
		// A missing extra counts as 1. With IniSyori 0 both books are rebuilt from the built-in
		// tables even if they exist; otherwise only a missing book is recreated and the other
		// keeps the user's edits.
		if (inIniSyori == 0 || !fiFlgLis.exists() || !fiBolGas.exists()) {
			if (inIniSyori == 0 || !fiFlgLis.exists()) {subFlgLis();}
			if (inIniSyori == 0 || !fiBolGas.exists()) {subBolGas();}
			Toast.makeText(this, R.string.toast_ini, Toast.LENGTH_LONG).show();
		}

		sc1 = (ScrollView) findViewById(R.id.scroll);
		int[] inGrId = { R.id.gr_let, R.id.gr_lim, R.id.gr_cha, R.id.gr_inib, R.id.gr_inig, R.id.gr_inif };
		for (int i = 0; i <= 5; i++) {grIni[i] = findViewById(inGrId[i]);}
		btnIniLef = subBtn(R.id.btn_ini_lef);btnIniUp = subBtn(R.id.btn_ini_up);btnIniDwn = subBtn(R.id.btn_ini_dwn);btnIniSav = subBtn(R.id.btn_ini_sav);
		btnMboChg = subBtn(R.id.btn_mbo_chg);btnMboIni = subBtn(R.id.btn_mbo_ini);btnUboChg = subBtn(R.id.btn_ubo_chg);btnUboIni = subBtn(R.id.btn_ubo_ini);
		btnBolOk = subBtn(R.id.btn_bol_ok);btnGasIni = subBtn(R.id.btn_gas_ini);btnGasOk = subBtn(R.id.btn_gas_ok);
		btnExcData = subBtn(R.id.btn_excdata);btn10Data = subBtn(R.id.btn_10data);btnAllData = subBtn(R.id.btn_alldata);
		for (int i = 0; i < btnPre.length; i++) {btnPre[i] = subBtn(inPreId[i]);}
		// Cells whose id is 0 are radio cells and get no EditText.
		for (int i = 0; i <= 22; i++) {if (inEtId[i] != 0) {etIni[i] = (EditText) findViewById(inEtId[i]);}}
		for (int i = 0; i <= 5; i++) {rgIni[i] = (RadioGroup) findViewById(inRg[i][1]);}
		// Both loops start at 1, matching the empty column 0 of inBolId and inGasId.
		for (int x = 1; x <= 7; x++) {for (int y = 0; y <= 2; y++) {etIniBol[x][y] = (EditText) findViewById(inBolId[x][y]);}}
		for (int x = 1; x <= 5; x++) {for (int y = 0; y <= 2; y++) {etIniGas[x][y] = (EditText) findViewById(inGasId[x][y]);}}
		etIniYdia = (EditText) findViewById(R.id.et_ini_ydia);
		// 規格名は「その他」欄に入力があればそれを使う
		etIniCodei = (EditText) findViewById(R.id.et_ini_codei);
		// ガスケットの行はタイプ欄のタップで選ぶ
		etIniTyp = (EditText) findViewById(R.id.et_ini_typ);
		// The field is made non-focusable so that a tap opens the gasket list instead of a
		// keyboard.
		etIniTyp.setOnClickListener(this);
		etIniTyp.setFocusable(false);
		// ND と bo の2段目は1段目と同じ値を表示
		etIniNd2 = (EditText) findViewById(R.id.et_ini_nd2);
		etIniBw0 = (EditText) findViewById(R.id.et_ini_bw0);
		// One watcher serves both fields and copies both values each time. The second displays of
		// ND (cell 9) and bo (cell 14) therefore always match, including when a preset button sets
		// them.
		TextWatcher wat = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				etIniNd2.setText(etIni[9].getText());etIniBw0.setText(etIni[14].getText());
			}
		};
		etIni[9].addTextChangedListener(wat);
		etIni[14].addTextChangedListener(wat);

		// EData 1行目を表示
		try {
			HSSFWorkbook wb = subWbR(fiFlgLis);
			Row row = wb.getSheet("EData").getRow(0);
			// Cells are read as strings, which is how subFlgLis and Save write row 0. Any
			// exception stops the fill part-way and is only printed.
			for (int i = 0; i <= 22; i++) {if (etIni[i] != null) {etIni[i].setText(row.getCell(i).getStringCellValue());}}
			for (int i = 0; i <= 5; i++) {
				// Button 0 is checked only when the stored value equals the first value of the
				// pair; anything else selects button 1. For example, cell 3 holding "3.14" selects
				// radiobtn_314.
				rgIni[i].check(stRg[i][0].equals(row.getCell(inRg[i][0]).getStringCellValue()) ? inRg[i][2] : inRg[i][3]);
			}
			wb.close();
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Finds the view and makes this activity its listener, so all buttons share onClick.
	 */
	private View subBtn(int inId) {
		View v = findViewById(inId);
		v.setOnClickListener(this);
		return v;
	}

	/**
	 * Each branch is a separate if that compares view identity, so a click runs only the branches
	 * for its own view. The preset loop runs first on every click.
	 */
	@Override
	public void onClick(View v) {
		for (int i = 0; i < btnPre.length; i++) {if (v == btnPre[i]) {etIni[inPreCel[i]].setText(stPreVal[i]);}}
		if (v == btnIniLef) {finish();}
		// Up/Down は各グループの先頭へ移動 (MainActivity と同じ、最初のグループは画面の先頭 0)
		if (v == btnIniUp || v == btnIniDwn) {int inSc = sc1.getScrollY();int inI = 0;
			// Up keeps the last section top above the current scroll, or 0 if there is none. Down
			// starts at the current scroll, so nothing moves when no section lies below, and the
			// descending loop keeps the nearest top below. With tops 500 and 1200 and a scroll of
			// 600, Up goes to 500 and Down goes to 1200.
			if (v == btnIniUp) {for (int i = 1; i <= 5; i++) {if (grIni[i].getTop() < inSc) {inI = grIni[i].getTop();}}
			} else {inI = inSc;for (int i = 5; i >= 1; i--) {if (grIni[i].getTop() > inSc) {inI = grIni[i].getTop();}}}
			sc1.scrollTo(0, inI);
		}
		// 設定の保存 (EData 1行目だけ書き換え、2・3行目は残す)
		if (v == btnIniSav) {
			// All numeric cells are checked before anything is written. The first bad cell shows a
			// toast, takes focus and ends the click, so the book stays as it was.
			for (int i : inSuuti) {if (!subSuuti(etIni[i])) {return;}}
			// Non-empty text in the other-code field replaces cell 18 before the write, so the
			// saved standard name is the typed one.
			if (etIniCodei.getText().length() > 0) {etIni[18].setText(etIniCodei.getText());}
			try {
				HSSFWorkbook wb = subWbR(fiFlgLis);
				Row row = wb.getSheet("EData").getRow(0);
				// Only row 0 is rewritten, cell by cell. The rest of EData and the other sheets
				// pass through unchanged because the whole book was read first.
				for (int i = 0; i <= 22; i++) {if (etIni[i] != null) {row.createCell(i).setCellValue(etIni[i].getText().toString());}}
				for (int i = 0; i <= 5; i++) {
					// The radio cells, skipped above because their EditText is null, are written
					// from the checked button. For example, radiobtn_con in the group for cell 13
					// writes "false".
					row.createCell(inRg[i][0]).setCellValue(rgIni[i].getCheckedRadioButtonId() == inRg[i][2] ? stRg[i][0] : stRg[i][1]);
				}
				subWbW(wb, fiFlgLis);
				Toast.makeText(this, R.string.toast_cha, Toast.LENGTH_LONG).show();
			} catch (Exception e) {e.printStackTrace();}
		}
		// 表の行を選ぶ
		if (v == btnMboChg || v == btnUboChg || v == etIniTyp) {
			final String stSN;
			if (v == btnMboChg) {stSN = "MBol";} else if (v == btnUboChg) {stSN = "UBol";} else {stSN = "Gasket";}
			String[] stTable0 = new String[0];
			try {
				HSSFWorkbook wb = subWbR(fiBolGas);
				Sheet sheet1 = wb.getSheet(stSN);
				// getLastRowNum is the zero-based index of the last row, so the table gets inRows
				// + 1 rows. Eight slots fit a bolt row; gasket rows use the first six.
				int inRows = sheet1.getLastRowNum();stTable = new String[inRows + 1][8];stTable0 = new String[inRows + 1];
				for (int x = 0; x <= inRows; x++) {
					// The list shows the nominal size for bolts. For gaskets it shows the type
					// number plus the Japanese name in a Japanese locale, or the English name
					// otherwise.
					Row row = sheet1.getRow(x);for (int y = 0; y < row.getLastCellNum(); y++) {stTable[x][y] = row.getCell(y).getStringCellValue();}
					// 一覧はボルトは呼び、ガスケットは種類と名称(日本語ロケールは日本語名)
					if (v == etIniTyp) {stTable0[x] = stTable[x][0] + " " + stTable[x][Locale.JAPAN.equals(Locale.getDefault()) ? 5 : 1];} else {stTable0[x] = stTable[x][0];}
				}
				wb.close();
			} catch (Exception e) {e.printStackTrace();}
			AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
			dlg.setTitle(v == etIniTyp ? R.string.dialog_pick_gas : R.string.dialog_pick_siz);dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
			dlg.setItems(stTable0, new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog, int item) {
					if (stSN.equals("Gasket")) {
						// The type number goes into etIniTyp. The default column shows the
						// built-in row only when the picked index lies within the built-in table;
						// otherwise it is left blank.
						inGasRow = item;etIniTyp.setText(stTable[item][0]);subHyouji(etIniGas, item, item < stGasket.length ? stGasket[item] : null);
					} else {
						// The sheet and row are stored so the bolt OK button writes back to the
						// same place, even after another picker has replaced stTable.
						stBolSN = stSN;inBolRow = item;etIniYdia.setText(stTable[item][0]);
						String[][] stDef = stSN.equals("MBol") ? stMBol : stUBol;subHyouji(etIniBol, item, item < stDef.length ? stDef[item] : null);
					}
				}
			});
			// This button only closes the list, so no selection is stored.
			dlg.setPositiveButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog, int item) {dialog.cancel();}
			});
			dlg.create();dlg.show();
		}
		// 選んだ行を書き戻す (新しい値の欄)
		if ((v == btnBolOk && inBolRow >= 0) || (v == btnGasOk && inGasRow >= 0)) {
			// This block runs only when a row has been picked for that table.
			EditText[][] etI = (v == btnBolOk) ? etIniBol : etIniGas;
			// Bolt rows need every column 1..7 to be numeric. For gaskets only columns 3 (m) and 4
			// (y) are checked, because 1 and 5 are names and 2 may be blank.
			for (int x = 1; x < etI.length; x++) {if (v == btnBolOk || x == 3 || x == 4) {if (!subSuuti(etI[x][1])) {return;}}}
			try {
				HSSFWorkbook wb = subWbR(fiBolGas);
				Row row;
				// Bolt column 0 is rewritten from etIniYdia; the gasket type in column 0 is left
				// as it is.
				if (v == btnBolOk) {row = wb.getSheet(stBolSN).getRow(inBolRow);row.createCell(0).setCellValue(etIniYdia.getText().toString());
				} else {row = wb.getSheet("Gasket").getRow(inGasRow);}
				// Each new value is also copied into the current-value field, so the screen shows
				// what is now stored.
				for (int x = 1; x < etI.length; x++) {row.createCell(x).setCellValue(etI[x][1].getText().toString());etI[x][0].setText(etI[x][1].getText());}
				subWbW(wb, fiBolGas);
				Toast.makeText(this, R.string.toast_cha, Toast.LENGTH_LONG).show();
			} catch (Exception e) {e.printStackTrace();}
		}
		// 初期化は確認してから
		if (v == btnMboIni) {subDialog(v, R.string.dialog_ini_mbol);}
		if (v == btnUboIni) {subDialog(v, R.string.dialog_ini_ubol);}
		if (v == btnGasIni) {subDialog(v, R.string.dialog_ini_gas);}
		if (v == btn10Data) {subDialog(v, R.string.dialog_ini_his);}
		if (v == btnExcData) {subDialog(v, R.string.dialog_ini_exc);}
		if (v == btnAllData) {subDialog(v, R.string.dialog_ini_all);}
	}

	/**
	 * 表の行の表示 [列][0:現在値 1:新しい値 2:初期値]
	 */
	private void subHyouji(EditText[][] etI, int inRow, String[] stDef) {
		// Column 0 is skipped. Each other column fills the current and new fields with the stored
		// value, and the default field with the built-in value, or blank when stDef is null.
		for (int x = 1; x < etI.length; x++) {
			etI[x][0].setText(stTable[inRow][x]);etI[x][1].setText(stTable[inRow][x]);etI[x][2].setText(stDef == null ? "" : stDef[x]);
		}
	}

	/**
	 * 数値の確認 (空欄や数値でない時はメッセージを出して書き込まない)
	 */
	private boolean subSuuti(EditText etI) {
		// parseDouble trims spaces and accepts forms such as "1e3" or "NaN". An empty field
		// throws, so it is refused.
		try {
			Double.parseDouble(etI.getText().toString());
			return true;
		} catch (NumberFormatException e) {
			Toast.makeText(this, R.string.toast_err2, Toast.LENGTH_LONG).show();
			// Focus moves to the refused field so the user sees which one failed.
			etI.requestFocus();
			return false;
		}
	}

	/**
	 * 初期化の確認(dialog)
	 */
	private void subDialog(final View v, int inMsg) {
		// The clicked view is final so the OK handler can pass it to subSyokika, which picks the
		// action from it. Nothing changes until OK is pressed.
		AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
		dlg.setTitle(R.string.dialog_ini);
		dlg.setMessage(inMsg);
		dlg.setIcon(android.R.drawable.ic_dialog_info);
		// The dialog is not cancelable, so only Cancel or OK closes it.
		dlg.setCancelable(false);
		dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				subSyokika(v);
			}
		});
		dlg.create();
		dlg.show();
	}

	/**
	 * 初期化の実行
	 */
	private void subSyokika(View v) {
		try {
			// The sheet is removed and recreated from the built-in table. createSheet appends the
			// new sheet, so sheet order may change, but every lookup goes by name.
			if (v == btnMboIni || v == btnUboIni || v == btnGasIni) {
				String stSN = (v == btnMboIni) ? "MBol" : (v == btnUboIni) ? "UBol" : "Gasket";
				HSSFWorkbook wb = subWbR(fiBolGas);
				wb.removeSheetAt(wb.getSheetIndex(stSN));
				subTable(wb.createSheet(stSN), (v == btnMboIni) ? stMBol : (v == btnUboIni) ? stUBol : stGasket);
				subWbW(wb, fiBolGas);
				// The stored selection is dropped so an OK press cannot write the old field values
				// into the fresh sheet. A bolt selection survives when the other bolt sheet was
				// reset.
				if (v == btnGasIni) {inGasRow = -1;} else if (stBolSN.equals(stSN)) {inBolRow = -1;}
			} else if (v == btn10Data) {
				// 履歴シートを空にする(無いシートは作る)
				HSSFWorkbook wb = subWbR(fiFlgLis);
				// getSheetIndex returns -1 for a missing sheet, so a missing sheet is simply
				// created. Each history sheet ends up with no rows.
				for (String st : stHis) {int i = wb.getSheetIndex(st);if (i >= 0) {wb.removeSheetAt(i);}wb.createSheet(st);}
				subWbW(wb, fiFlgLis);
			} else if (v == btnExcData) {
				// The result of delete is not checked; when the export book is absent the toast
				// still appears.
				new File(stSdDir, "Flange.xls").delete();
			} else {
				// 全データ初期化: ファイルを消し、次の起動を初回起動にする (入力画面のデータも無くなるので RESULT_OK で MainActivity も終了)
				fiFlgLis.delete();
				fiBolGas.delete();
				// The result is set before finish so MainActivity receives RESULT_OK; every other
				// way out leaves the default cancelled result.
				setResult(RESULT_OK);
				finish();
			}
			Toast.makeText(this, R.string.toast_ini, Toast.LENGTH_LONG).show();
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * FlangeLis.xls の作成 (EData 1行目=設定の初期値、空の履歴シート)
	 */
	private void subFlgLis() {
		// Only row 0 of EData is created here, with 23 default cells. The history sheets start
		// with no rows.
		HSSFWorkbook wb = new HSSFWorkbook();
		Row row = wb.createSheet("EData").createRow(0);
		for (int i = 0; i <= 22; i++) {row.createCell(i).setCellValue(stIniDef[i]);}
		for (String st : stHis) {wb.createSheet(st);}
		subWbW(wb, fiFlgLis);
	}

	/**
	 * BolGas.xls の作成 (MBol, UBol, Gasket)
	 */
	private void subBolGas() {
		HSSFWorkbook wb = new HSSFWorkbook();
		subTable(wb.createSheet("MBol"), stMBol);
		subTable(wb.createSheet("UBol"), stUBol);
		subTable(wb.createSheet("Gasket"), stGasket);
		subWbW(wb, fiBolGas);
	}

	// 表を文字列のセルで書く
	private void subTable(Sheet sheet1, String[][] stI) {
		// Every value, numbers included, is written as a string cell, which the readers here fetch
		// with getStringCellValue.
		for (int x = 0; x < stI.length; x++) {
			Row row = sheet1.createRow(x);
			for (int y = 0; y < stI[x].length; y++) {row.createCell(y).setCellValue(stI[x][y]);}
		}
	}

	/**
	 * The whole book is read into memory, so the stream can be closed before the workbook is used.
	 */
	private HSSFWorkbook subWbR(File fiI) throws IOException {
		FileInputStream myInput = new FileInputStream(fiI);
		HSSFWorkbook wb = new HSSFWorkbook(new POIFSFileSystem(myInput));
		myInput.close();
		return wb;
	}

	/**
	 * Replaces the file and closes the workbook, so the workbook must not be used afterwards. An
	 * IOException is only logged, and the method returns normally.
	 */
	private void subWbW(HSSFWorkbook wb, File fiI) {
		try {
			FileOutputStream os = new FileOutputStream(fiI);
			wb.write(os);
			os.close();
			wb.close();
		} catch (IOException e) {
			Log.w("FileUtils", "Error writing " + fiI, e);
		}
	}
}
