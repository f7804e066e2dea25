package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * CutPasteId is suppressed because several groups reuse the same ids (btn_mat, et_flg_mat,
 * et_flg_asd, et_flg_asa, btn_ff, btn_wn), so similar-looking lookups appear repeatedly and each
 * is resolved from its own group container.
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	//フランジ横スクロールビュー
	private HorizontalScrollView hsGasT;

	//日本語ロケールかどうか
	private boolean flgJE;
    //操作ボタン
	private Button btnFin,btnUp,btnDwn,btnCalc,btnRead;
    //設計データのグループ
	private LinearLayout grDsnDat;
	private Button btnP,btnM,btnDis;
	private EditText etDsnSym,etDsnDis,etDsnPr,etDsnTmp;

	//フランジのグループ
	private LinearLayout grFlange;
	private Button btnFMat,btnYes,btnNo;
	private EditText etFlgMat,etFlgSo,etFlgSa,etFtygs,etFlgY,etFlgYoD,etFlgJe;
	private LinearLayout grFlgIn,loFlg7,loFlgJe,loFlgDT;

	//胴体のグループ
	private LinearLayout grShell,grShellIn;
	private Button btnId,btnOd,btnSMat;
	private EditText etShellM,etShellD,etShellT,etShellC,etShellSo,etShellSa;

	//ボルトのグループ
	private LinearLayout grBolt,grBoltIn;
	private EditText etBolMat,etBolSo,etBolSa;
	private Button btnBoltM,btnBoltU,btnBolUp,btnBolDwn,btnBMat;
	private EditText etBolYD,etBolMD,etBolOD,etBolMP,etBolE,etBolR,etBolHd,etBolN;
	private Button btnSdb,btnSab;

	//ガスケットのグループ
	private LinearLayout grGasket;
	private EditText etGasMat,etGasZa,etGasBasW,etGasFac,etGasSeat,etGasN,etGasW,etGasT,etGasOD,etGasType,etGasTypeJ,etGasTypeE;
	private LinearLayout llGasType;
	private Button btnGMat;

	//寸法のグループ
	private LinearLayout grDimension,grDimFTyp,loDimHabL,loDimId,loDimHabH,loDimHabD0,loDimHabD1,loDimThBol;
	private LinearLayout loDimWel,loDimThCF,loDimColCF;
	private EditText etDimOd,etDimBcd,etDimId,etDimHh,etDimHl,etDimHd0,etDimHd1,etDimWel,etDimThBol,etDimTh,etDimThcf,etDimC,etDimCc;
	private Button btnHd,btnHh;
	
	//フリーフランジのグループ
	private LinearLayout grFFlange;
	private EditText etFelWm1,etFelWm2,etFelBM,etFelBStr,etFelNYd,etFelBCD;
	private Button btnWm1,btnWm2;
	private LinearLayout loFelBM,loFelBStr,loFelNYd,loFelBCD;

	//C-Fのグループ
	private Button btnFCal,btnFInp;
	private LinearLayout grFFactor,loFacT,loFacZ,loFacU,loFacGh,loFacSf,loFacWn,loFacHab;
	private EditText etFacGg1,etFacHho,etFacK,etFacFLoff0,etFacVLoff0,etFacSFoff0,etFacFoff0,etFacVoff0,etFacToff0,etFacZoff0,etFacYoff0,etFacUoff0;
	private EditText etFacFLoff,etFacVLoff,etFacSFoff,etFacFoff,etFacVoff,etFacToff,etFacZoff,etFacYoff,etFacUoff;
	private EditText etFacT,etFacZ,etFacY,etFacU,etFacF,etFacV,etFacFL,etFacVL,etFacSF;

	// Last row index of the EData sheet, as read at startup; it is zero-based, so 2 means three
	// rows.
	private int inRows;

	// Builds the whole input form, wires every button and text watcher, then fills the form from
	// row 2 of the stored workbook if that file already exists.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//画面方向固定
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//ソフトキーボードを常に隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_main);

	    // From API 19 the app-specific Documents directory is used; earlier versions fall back to
	    // a folder under the shared external storage root.
	    if (Build.VERSION.SDK_INT >= 19) {
		    File[] dirs = getExternalFilesDirs(android.os.Environment.DIRECTORY_DOCUMENTS);
		    // The last entry of getExternalFilesDirs is taken; the primary volume comes first, so
		    // this is the primary directory only when no secondary volume is listed.
		    File dir = dirs[dirs.length - 1 ];
	    	stSdDir = dir.toString();
	    }else{
	    	stSdDir = Environment.getExternalStorageDirectory().getPath()
					+ "/FlangeCalculp2";
	    }

		//日本語ロケールの判定
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			// Only the exact Japan locale (ja_JP) counts as Japanese; Japanese with another region
			// or with no region sets false.
			flgJE=true;
		}else{
			flgJE=false;
		}

	    // The app-internal workbook FlangeLis.xls drives both first-run setup here and the form
	    // prefill further down.
	    File NyuFile=new File(getFilesDir(),"FlangeLis.xls");
		NyuFile.getParentFile().mkdir();
		// On first run IniActivity is started with IniSyori 0 and no result is awaited, so
		// onCreate carries on; the prefill below is skipped because the file did not exist when it
		// was checked.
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
		// The material fields use ids shared with the shell and bolt groups, so they are searched
		// from this group's container to get this group's copy.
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

		// Flange type buttons; the array index is the only link between a button and its position,
		// so reordering these assignments changes which index each type has.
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
		// These flange detail rows start hidden and are shown only by later selections.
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
		// btn_mat also exists in the flange and bolt groups; scoping to grShell picks the shell's
		// button.
		btnSMat=(Button)grShell.findViewById(R.id.btn_mat);
		btnSMat.setOnClickListener(this);
		// The shell material fields reuse the flange's ids, so they are searched inside gr_mat_she
		// rather than from the activity root.
		grShellIn=(LinearLayout)grShell.findViewById(R.id.gr_mat_she);
		etShellM=(EditText) grShellIn.findViewById(R.id.et_flg_mat);
		etShellD=(EditText) grShell.findViewById(R.id.et_she_dia);
		etShellT=(EditText) grShell.findViewById(R.id.et_she_th);
		etShellC = (EditText) grShell.findViewById(R.id.et_she_ca);
		etShellSo=(EditText) grShellIn.findViewById(R.id.et_flg_asd);
		etShellSa=(EditText) grShellIn.findViewById(R.id.et_flg_asa);

		//ボルトのグループ
		grBolt=(LinearLayout)findViewById(R.id.grp_bolt);
		// As with the shell, the bolt material fields reuse the flange's ids and are resolved
		// inside gr_mat_bol.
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

       	// The starting layout matches the default gasket-type branch: the horizontal strip is
       	// shown and both alternative layouts are hidden.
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
		// These reuse the flange-group ids but are searched in gr_dim_ftyp, and no click listener
		// is attached to them here.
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

		// The extra gasket-type row is shown only in the Japanese locale.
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
            // Reacts to the gasket type by choosing a base group and a default face, then setting
            // which face buttons are visible. It reads the field stGas, not the edited text, so
            // stGas must be updated before etGasType changes.
            @Override
            public void afterTextChanged(Editable s) {
            	// The reset runs first, so the simulated clicks below start from a cleared
            	// selection.
            	btn20Syoki();
				// Types 6 and 7 belong to group Ⅰ; any other type except 0 belongs to group Ⅱ;
				// type 0 leaves the group unchanged.
				if (stGas.equals("6") || stGas.equals("7")) {
					stGasBasGr="Ⅰ";inGasBasGr = 1;
			        if (stGas.equals("7")){
			        	// Calling onClick directly gives the same handling as a tap, selecting a
			        	// default face for the type.
			        	onClick(btnGasZa[11]);
			        }else{
			        	onClick(btnGasZa[0]);
			        }

				}else if (!stGas.equals("0") ) {
					// Every type in group Ⅱ defaults to face 0, and type 2 then also selects face
					// 9, so 9 wins because it is clicked last.
					stGasBasGr="Ⅱ";inGasBasGr = 2;
			        onClick(btnGasZa[0]);
					if (stGas.equals("2")){
				        onClick(btnGasZa[9]);
					}
        		}

            	// stGas must be an integer string here, otherwise parseInt throws. Type 0 and any
            	// unlisted value fall to the default branch, which shows every face.
            	switch (Integer.parseInt(stGas)) {
    			case 2:
    	    		hsGasT.setVisibility(View.GONE);
	    		    loGasT.setVisibility(View.GONE);
	    	    	loGasT0.setVisibility(View.VISIBLE);

    	    		btnGasZa[0].setVisibility(View.VISIBLE);
    	    		btnGasZa[1].setVisibility(View.VISIBLE);
    	    		// INVISIBLE rather than GONE keeps the space of faces 2 and 3, so faces 0 and
    	    		// 1 stay in their usual positions.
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
    			case 7:
    	    		// Type 7 uses its own layout, and face 8 is its only face button.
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
            // Recomputes the shell values whenever diameter, thickness or allowance changes. An
            // empty field or a lone "." counts as 0, because parseDouble would throw on either.
            @Override
            public void afterTextChanged(Editable s) {
        		// All three are zeroed first, so a cleared field does not keep its previous value.
        		doShellD=0;
        		doShellT=0;
        		doShellC=0;
        		if (etShellD.getText().toString().equals("")||(etShellD.getText().toString().equals("."))==true){}
        		else{doShellD = Double.parseDouble(etShellD.getText().toString());}
        		if (etShellT.getText().toString().equals("")||(etShellT.getText().toString().equals("."))==true){}
        		else{doShellT = Double.parseDouble(etShellT.getText().toString());}
        		if (etShellC.getText().toString().equals("")||(etShellC.getText().toString().equals("."))==true){}
        		else{doShellC = Double.parseDouble(etShellC.getText().toString());}

        		subFlgB();
            }
        };

		// One watcher serves all three shell fields, so any edit recomputes from all three.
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
            // Recomputes the shape factors only when both OD and ID parse. If either is empty or
            // just ".", subTZYUSet(0) is called instead of computing.
            @Override
            public void afterTextChanged(Editable s) {

			    String stFlgOd=etDimOd.getText().toString();
			    String stFlgId=etDimId.getText().toString();
			    double doFlgOd,doFlgId;
			    if (etDimOd.getText().toString().equals("")||(etDimOd.getText().toString().equals("."))==true){
			    	subTZYUSet(0);
			    }else if (etDimId.getText().toString().equals("")||(etDimId.getText().toString().equals("."))==true){
			    	subTZYUSet(0);
			    }else{
			        doFlgOd=Double.parseDouble(stFlgOd);
	            	doFlgId=Double.parseDouble(stFlgId);
					// The factors are computed before subTZYUSet(1), so the set step sees fresh
					// values.
					subFlgKTZYU(doFlgOd, doFlgId, doKeiK);
					subTZYUSet(1);
	    		}
            }
        };

		// OD and ID share this watcher; ID is also watched by wat2, so one edit of ID runs both.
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
            // Recomputes the hub values from hub length, height and the two hub diameters. Which
            // inputs must be present depends on the flange type stFty.
            @Override
            public void afterTextChanged(Editable s) {

            	// Zeroing first means a blank or "." hub field counts as 0 rather than its last
            	// value.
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

            	// subFVfSet(0) runs before the type checks; only a branch that computes calls
            	// subFVfSet(1), so a type or input set that does not qualify ends in state 0.
            	subFVfSet(0);
            	if (etDimId.getText().toString().equals("") || (etDimId.getText().toString().equals("."))==true){}
            	else{
					//WN,SOh
            		if ((stFty.equals("WN")||stFty.equals("SOh"))
						&& (!etDimHl.getText().toString().equals("") 
							&& !(etDimHl.getText().toString().equals(".")))
						&& (!etDimHh.getText().toString().equals("") 
							&& !(etDimHh.getText().toString().equals(".")))) {
	            		// WN and SOh compute only when both hub length and hub height are filled
	            		// in.
	            		subG1G0();
	            		subFlgFVf(doDimHl, doKeiG1, doKeiG0, doFlgId, stFty,doKeiK1);
	            		subFVfSet(1);
	    			}
					//LWN
					if (stFty.equals("LWN") ){
	            		// LWN computes with no hub-field check, using whatever the
	            		// zeroed-or-parsed values are.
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
	            		// SOHa, SOHb and SOHc need both hub diameters, and ID is parsed again
	            		// before the calculation.
	            		doFlgId=Double.parseDouble(etDimId.getText().toString());
	            		subG1G0();
	            		subFlgFVf(doDimHl, doKeiG1, doKeiG0, doFlgId, stFty,doKeiK1);
	            		subFVfSet(1);
	    			}

					// SOa, SOb, SOc and FO only refresh g1 and g0; subFVfSet stays at 0 for these
					// types.
					if ((stFty.equals("SOa") ||stFty.equals("SOb")
							||stFty.equals("SOc") ||stFty.equals("FO"))){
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
            // Only acts while flgFel is false; it then hides the free-flange detail rows and
            // clears their fields.
            @Override
            public void afterTextChanged(Editable s) {
				
            	if (!flgFel){
                	loFelBM.setVisibility(View.GONE);
                	loFelBStr.setVisibility(View.GONE);
                	loFelNYd.setVisibility(View.GONE);
                	loFelBCD.setVisibility(View.GONE);
					
					// Clearing these fields does not retrigger this watcher, because it is
					// attached only to Wm1 and Wm2.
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
			// Prefills the form from the EData sheet. Any failure, such as a missing sheet or cell
			// or a non-text cell, is only printed, and the form keeps its initial state.
			try {
				FileInputStream myInput = new FileInputStream(fiData10);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				Sheet sheet1 = myWorkBook.getSheet("EData");
				// getLastRowNum is zero-based, so inRows >= 2 means a third row (index 2) exists.
				inRows = sheet1.getLastRowNum();
				if (inRows >= 2) {
					Row row = sheet1.getRow(2);
					// Row 2 must hold 79 text cells, indices 0 to 78, in the order subOutputData
					// expects.
					String[] stOutD=new String[79];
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

		// Long-pressing Finish clears all input. Returning true consumes the press, so the normal
		// click does not also fire.
		btnFin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		subCleaInput();
				return true;
			}
		});

		// A long press jumps to the very top, while the normal click is handled in onClick.
		btnUp.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		sc1.fullScroll(ScrollView.FOCUS_UP);
				return true;
			}
		});

		// A long press jumps to the very bottom of the form.
		btnDwn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
        		sc1.fullScroll(ScrollView.FOCUS_DOWN);
				return true;
			}
		});

		//計算処理
		btnCalc.setOnLongClickListener(new View.OnLongClickListener() {
			// The calculation runs only on a long press and only when subKuuhaku leaves flgKuuhaku
			// true.
			@Override
			public boolean onLongClick(View v) {
        		subKuuhaku();
				if (flgKuuhaku){
					subKakuSun();
					//材料強度
			       	doFlgSo=Double.parseDouble(etFlgSo.getText().toString());
			       	doFlgSa=Double.parseDouble(etFlgSa.getText().toString());
		        	// The free-flange loads are reset to 0 before every calculation, so values
		        	// from an earlier run are not carried over.
		        	doFelWm1=0;
		        	doFelWm2=0;

					// The order matters: data is read, bolt and gasket values are derived, data is
					// written with mode 0, and only then is the result screen started.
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
				// A long press on Read opens IniActivity with IniSyori 1. Unlike the first-run
				// launch, it waits for a result, and request code 123 marks that return.
				Intent intent = new Intent(MainActivity.this,
		  				   IniActivity.class);
		  		intent.putExtra("IniSyori", 1);
		  		startActivityForResult(intent, 123);
				return true;
			}
		});

	}

}
