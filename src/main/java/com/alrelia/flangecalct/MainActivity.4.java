package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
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
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Single activity of the flange calculator. One click handler drives all selection buttons, the
 * list dialogs read from the app's xls files, and the calculation.
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	private EditText etGasSeat, etGasMat, etGasFac, etGasZa, etGasBasW, etBolMat,
	etBolMP, etBolOD, etBolHd, etBolMD, etBolYD,etBolE, etBolR, etBolN, etBolSa, etBolSo, etDsnPr,etDsnTmp,etDimHh,etDsnDis,etDsnSym,
	etShellD,etShellM,etShellSo, etShellSa, etFtygs,etFlgMat,etFlgSo,etGasType,etGasTypeE,etGasTypeJ,
	etFacT, etFacZ, etFacY,etFacU,etFacF,etFacV,etFacFL,etFacVL,
	etFacToff0, etFacZoff0, etFacYoff0,etFacUoff0,etFacFoff0,etFacVoff0,etFacFLoff0,etFacVLoff0,etFacSF,etFacSFoff0,etFlgSa,etFlgJe,
	etFelWm1,etFelWm2,etFelBM,etFelBStr,etFelNYd,etFelBCD,etGasT,etGasN;
	// The loops in onClick assume exactly 7 gasket-face buttons and 11 flange-type buttons.
	private ImageButton[] btnFgs = new ImageButton[7], btnFty = new ImageButton[11];
	private Button  btnHd,btnHh,btnDis,btnFMat,btnSMat,btnBMat,btnGMat,btnBoltM,btnBoltU,
					btnFin,btnUp,btnDwn,btnRead,btnCalc,btnYes,btnNo,btnP,btnM,btnId,btnOd,
					btnSdb, btnSab,btnFCal, btnFInp,btnBolUp,btnBolDwn,btnWm1,btnWm2;
	private boolean flgPM = true, flgJE;
	private LinearLayout  grFlange, grShell, grBolt, grGasket, grDimension, grFFactor, grFFlange,grShellIn,grDimFTyp,loFlgDT,loFlg7,
	loDimHabH,loDimHabD0,loDimHabD1,loDimHabL,loDimWel,loDimColCF,loDimId,loDimThCF,loDimThBol,loFlgJe,loGasketN,loGasketW,
	loGasketT,loFacHab,loFacT,loFacZ,loFacU,loFacGh,loFacSf,loFacWn,loFlgY,loFelBM,loFelBStr,loFelNYd,loFelBCD,loGasT;
	private TextView tvSdb, tvSdb1, tvSab, tvDimNote;
	private HorizontalScrollView hsGasT;
	private ScrollView sc1;
	private double doDsnPr =0,doDsnTmp =0,doFlgSa =0,doFlgSo =0,doFlgId =0,doMoMo1,doMoMo2,doKeie,doKeid;
	private String stFty ="", stGasTypeEn, stGasType;
	private boolean flgDlg = true;
	private String[] stBolTable0, stGasTable0;
	private String stTitle,stGasTable1,stGas;
	// inRows holds the last zero-based row index of whichever sheet was read most recently, and
	// the dialog callbacks read it later.
	private int inRows, inGasTable, inData;
	
	// The blocks are not exclusive. One click can run several of them in order. A return ends the
	// whole handler, and some branches call onClick again with another button.
	@Override
	public void onClick(View v) {
		if (v == btnFgs[0] | v == btnFgs[1] | v == btnFgs[2] | v == btnFgs[3] | v == btnFgs[4] | v == btnFgs[5] | v == btnFgs[6]){
			for (int i = 0; i <= 6;i++){
				btnFgs[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			if (!stFty.equals("")){grDimFTyp.setVisibility(View.VISIBLE);}
			btnDimFty[0].setBackgroundColor(Color.parseColor("#FF8000"));
			loDimThBol.setVisibility(View.VISIBLE);
			loDimThCF.setVisibility(View.GONE);
			hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);
			etFlgSa.requestFocus();
			// This runs before stFgs is reassigned, so it compares the previous face with the new
			// button. btn20Hyouji is called only when the choice moves into or out of RTJ, not
			// between two non-RTJ faces.
			if (stFgs.equals("RTJ")){if (v!=btnFgs[5]){btn20Hyouji();}}else{if(!stFgs.equals("RTJ")&&(v==btnFgs[5])){btn20Hyouji();}}
			if (v == btnFgs[0]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ff0);stFgs = "FF";subGasBtn(1);inFgs = 0;loDimThBol.setVisibility(View.GONE);tvDimNote.setText("");} 
			else if (v == btnFgs[1]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mfm0);stFgs = "MF-M";subGasBtn(1);inFgs = 1;tvDimNote.setText("(tb<tg)");} else if (v == btnFgs[2]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mff0);stFgs = "MF-F";subGasBtn(1);inFgs = 2;tvDimNote.setText("(tb>tg)");} else if (v == btnFgs[3]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttm0);stFgs = "TG-T";subGasBtn(1);inFgs = 3;tvDimNote.setText("(tb<tg)");} 
			else if (v == btnFgs[4]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttf0);stFgs = "TG-G";subGasBtn(1);inFgs = 4;tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[5]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_rjt0);stFgs = "RTJ";subGasBtn(0);inFgs = 5;hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.VISIBLE);if (stFty.equals("CF")){loDimThCF.setVisibility(View.VISIBLE);tvDimNote.setText("(tb<ti & tg<ti)");}else{tvDimNote.setText("");}
			} else if (v == btnFgs[6]) {btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mf30);stFgs = "MF3";subGasBtn(1);inFgs = 6;if (stFty.equals("CF")){loDimThCF.setVisibility(View.VISIBLE);tvDimNote.setText("(tb<tg & tg<ti)");}else{tvDimNote.setText("(tb<tg)");}
			}}
		if (v == btnFty[0]|v == btnFty[1]|v == btnFty[2]|v == btnFty[3]|v == btnFty[4]|v == btnFty[5]|v == btnFty[6]|v == btnFty[7]|v == btnFty[8]|v == btnFty[9]|v == btnFty[10]){
			for (int i = 0; i <= 10;i++){
				btnFty[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			if (!stFgs.equals("")){grDimFTyp.setVisibility(View.VISIBLE);}
			btnDimFty[1].setBackgroundColor(Color.parseColor("#FF8000"));
			// Every icon is reset to its off image before the chosen one gets its _on image. Icon
			// 7 uses the disabled image when flgPM is false.
			btnFty[0].setImageResource(R.drawable.ic_flange_wn);btnFty[1].setImageResource(R.drawable.ic_flange_lwn);btnFty[2].setImageResource(R.drawable.ic_flange_soha);btnFty[3].setImageResource(R.drawable.ic_flange_sohb);btnFty[4].setImageResource(R.drawable.ic_flange_soh);btnFty[5].setImageResource(R.drawable.ic_flange_soa);btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			if (!flgPM){btnFty[7].setImageResource(R.drawable.ic_flange_cf1);}else{btnFty[7].setImageResource(R.drawable.ic_flange_cf);}
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);btnFty[9].setImageResource(R.drawable.ic_flange_sohc);btnFty[10].setImageResource(R.drawable.ic_flange_soc);
			btnDimFty[1].setVisibility(View.VISIBLE);
			// All optional rows are reset to their defaults here, and each branch below then turns
			// on only what its type uses.
			loFlg7.setVisibility(View.GONE);loFlgJe.setVisibility(View.GONE);loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);grShell.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.GONE);grFFactor.setVisibility(View.VISIBLE);
			loDimHabL.setVisibility(View.GONE);loDimHabH.setVisibility(View.GONE);loDimHabD0.setVisibility(View.GONE);loDimHabD1.setVisibility(View.GONE);loDimId.setVisibility(View.GONE);loDimWel.setVisibility(View.GONE);loDimThCF.setVisibility(View.GONE);loDimColCF.setVisibility(View.GONE);
			grFFlange.setVisibility(View.VISIBLE);loFacT.setVisibility(View.VISIBLE);loFacZ.setVisibility(View.VISIBLE);loFacU.setVisibility(View.VISIBLE);loFacGh.setVisibility(View.VISIBLE);loFacSf.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.VISIBLE);loFacHab.setVisibility(View.GONE);
			etFlgSa.requestFocus();
			// Leaving CF turns the CF-only MF3 note back into the plain MF3 note.
			if (v!=btnFty[7]){if (tvDimNote.getText().equals("(tb<tg & tg<ti)")){tvDimNote.setText("(tb<tg)");}}
			// CF differs from the other types. It does not call subFlgB, it hides the shell group,
			// and it forces calculated factors through a simulated click on btnFCal.
			if (v == btnFty[0]){btnFty[0].setImageResource(R.drawable.ic_flange_wn_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_wn_on);stFty = "WN";subFlgB();inFty = 0;loDimHabL.setVisibility(View.VISIBLE);loDimHabH.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.VISIBLE);
			}else if (v == btnFty[1]){btnFty[1].setImageResource(R.drawable.ic_flange_lwn_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_lwn_on);stFty = "LWN";subFlgB();inFty = 1;
			}else if (v == btnFty[2]){btnFty[2].setImageResource(R.drawable.ic_flange_soha_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soha_on);stFty = "SOHa";subFlgB();inFty = 2;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
			}else if (v == btnFty[3]){btnFty[3].setImageResource(R.drawable.ic_flange_sohb_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sohb_on);stFty = "SOHb";subFlgB();inFty = 3;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
			}else if (v == btnFty[4]){btnFty[4].setImageResource(R.drawable.ic_flange_soh_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soh_on);stFty = "SOh";subFlgB();inFty = 4;loDimHabL.setVisibility(View.VISIBLE);loDimHabH.setVisibility(View.VISIBLE);grShellIn.setVisibility(View.VISIBLE);
			}else if (v == btnFty[5]){btnFty[5].setImageResource(R.drawable.ic_flange_soa_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soa_on);stFty = "SOa";subFlgB();inFty = 5;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[6]){btnFty[6].setImageResource(R.drawable.ic_flange_sob_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sob_on);stFty = "SOb";subFlgB();inFty = 6;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[7]){btnFty[7].setImageResource(R.drawable.ic_flange_cf_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_cf_on);stFty = "CF";inFty =7;grShell.setVisibility(View.GONE);loFlgJe.setVisibility(View.VISIBLE);if (flgPM){loFlg7.setVisibility(View.VISIBLE);if (flgPYN){loFlgY.setVisibility(View.VISIBLE);loFlgDT.setVisibility(View.VISIBLE);}}grFFactor.setVisibility(View.GONE);onClick(btnFCal);
				// With CF, MF3 and RTJ faces show the extra thickness row, and the note depends on
				// the face.
				if ((stFgs.equals("MF3"))|(stFgs.equals("RTJ"))){loDimThCF.setVisibility(View.VISIBLE);if (stFgs.equals("MF3")){tvDimNote.setText("(tb<tg & tg<ti)");}else{tvDimNote.setText("(tb<ti & tg<ti)");}}else{loDimThCF.setVisibility(View.GONE);}
				loDimColCF.setVisibility(View.VISIBLE);grFFlange.setVisibility(View.GONE);
			}else if (v == btnFty[8]){btnFty[8].setImageResource(R.drawable.ic_flange_fo_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_fo_on);stFty = "FO";subFlgB();inFty = 8;loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}else if (v == btnFty[9]){btnFty[9].setImageResource(R.drawable.ic_flange_sohc_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_sohc_on);stFty = "SOHc";subFlgB();inFty = 9;loDimHabD0.setVisibility(View.VISIBLE);loDimHabD1.setVisibility(View.VISIBLE);loDimHabL.setVisibility(View.VISIBLE);loDimId.setVisibility(View.VISIBLE);loFacWn.setVisibility(View.GONE);loFacHab.setVisibility(View.VISIBLE);
				}else if (v == btnFty[10]){btnFty[10].setImageResource(R.drawable.ic_flange_soc_on);btnDimFty[1].setImageResource(R.drawable.ic_flange_soc_on);stFty = "SOc";subFlgB();inFty = 10;loDimId.setVisibility(View.VISIBLE);loDimWel.setVisibility(View.VISIBLE);loFacT.setVisibility(View.GONE);loFacZ.setVisibility(View.GONE);loFacU.setVisibility(View.GONE);loFacGh.setVisibility(View.GONE);loFacSf.setVisibility(View.GONE);loFacWn.setVisibility(View.GONE);
			}}
		
		// This runs after both selection blocks, so the summary shows the newest choice. A
		// negative index leaves its part empty.
		if (v == btnFgs[0] | v == btnFgs[1] | v == btnFgs[2] | v == btnFgs[3] | v == btnFgs[4] | v == btnFgs[5] | v == btnFgs[6]|v == btnFty[0]|v == btnFty[1]|v == btnFty[2]|v == btnFty[3]|v == btnFty[4]|v == btnFty[5]|v == btnFty[6]|v == btnFty[7]|v == btnFty[8]|v == btnFty[9]|v == btnFty[10]){
			String stI = "", stI1 = "";
			if (inFgs >= 0) {stI = stGM[inFgs];}
			if (inFty >= 0) {stI1 = stFT[inFty];}
			etFtygs.setText(stI + ", " + stI1);
		}
		if (v == btnGasZa[0] | v == btnGasZa[1] | v == btnGasZa[2] | v == btnGasZa[3] | 
				v == btnGasZa[4] | v == btnGasZa[5]| v == btnGasZa[6] |v == btnGasZa[7] | v == btnGasZa[8] | v == btnGasZa[9] | v == btnGasZa[10] | v == btnGasZa[11]){
			// A gasket type must be chosen first. The return also skips every later block in this
			// handler.
			if (etGasType.getText().toString().equals("")){Toast.makeText(this, R.string.toast_gsf_fist0, Toast.LENGTH_LONG).show();return;}
			// All three gasket rows are reset to visible, and the branches below then hide the
			// ones each code does not use.
			btn20Syoki();loGasketN.setVisibility(View.VISIBLE);loGasketW.setVisibility(View.VISIBLE);loGasketT.setVisibility(View.VISIBLE);etGasSeat.requestFocus();
			v.setBackgroundColor(Color.parseColor("#FF8000"));
			// Buttons 9, 10 and 11 repeat the codes of buttons 0, 1 and 8.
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
			// GasBasWTable is indexed from 1, hence the -1 on both indices. A value below 1 on
			// either side means no choice yet and gives an empty width. For example, inGasZa 5
			// with inGasBasGr 1 reads row 4, column 0.
			if ((inGasZa>=1)&(inGasBasGr>=1)){stGasBasW = GasBasWTable[inGasZa-1][inGasBasGr-1];}else{stGasBasW = "";}
			// This one formula gets a second line with its upper limit.
			if (stGasBasW.equals("(w+Tg)/2")){etGasBasW.setText(stGasBasW + "\nMax.(w+N)/4");}else{etGasBasW.setText(stGasBasW);}
			etGasZa.setText(stGasZa + "," + stGasBasGr);
		}
		if ((v == btnP) || (v == btnM)) {
			if (v == btnP) {
				subSwich(btnP, btnM, 0);flgPM = true;etDsnPr.requestFocus();btnFty[7].setEnabled(true);btnFty[7].setImageResource(R.drawable.ic_flange_cf);
				if (stFty.equals("CF")){loFlg7.setVisibility(View.VISIBLE);if (flgPYN){loFlgY.setVisibility(View.VISIBLE);loFlgDT.setVisibility(View.VISIBLE);}else{loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);}}
			} else if (v == btnM) {
				subSwich(btnP, btnM, 1);flgPM = false;etDsnPr.requestFocus();btnFty[7].setEnabled(false);btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
				// CF needs flgPM, so when CF is the current choice it is replaced by a simulated
				// click on FO. That click reruns the whole flange-type block.
				if (stFty.equals("CF")){loFlg7.setVisibility(View.GONE);loFlgY.setVisibility(View.GONE);loFlgDT.setVisibility(View.GONE);onClick(btnFty[8]);}
			}}
		if ((v == btnYes) || (v == btnNo)) {
			etFlgJe.requestFocus();
			if (v == btnYes) {
				subSwich(btnYes, btnNo, 0);flgPYN = true;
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
				subSwich(btnSdb, btnSab, 0);flgBolSdb = true;tvSdb.setText(getString(R.string.bolt5));tvSab.setVisibility(View.INVISIBLE);
			}else{
				subSwich(btnSdb, btnSab, 1);flgBolSdb = false;tvSdb.setText(getString(R.string.bolt15));tvSab.setVisibility(View.VISIBLE);
				if (!flgJE){tvSdb.setVisibility(View.GONE);tvSdb1.setVisibility(View.VISIBLE);}
			}}
		if ((v == btnHd) || (v == btnHh))	{
			etDimHh.requestFocus();
			if (v == btnHd)
			{
				subSwich(btnHd, btnHh, 0);flgDimHd = true;subFlgB();
			}
			else
			{
				subSwich(btnHd, btnHh, 1);flgDimHd = false;subFlgB();
			}
		}
		if ((v == btnFCal) || (v == btnFInp)) {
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
				// The SO types and FO hide the T row, so focus starts at Y instead.
				if (stFty.equals("SOa")|stFty.equals("SOb")|stFty.equals("SOc")|stFty.equals("FO")){etFacY.requestFocus();}else{etFacT.requestFocus();}
			}}
		if ((v == btnBoltM) || (v == btnBoltU)) { String stSName;
		// flgDlg stays false while a list dialog is open, which stops a second dialog from
		// opening. Each dialog button sets it back to true.
		if (flgDlg == false) {return;}flgDlg = false;
		if (v == btnBoltM) {stSName = "MBol";} else {stSName = "UBol";}
		fiData10 = new File(getFilesDir(), "BolGas.xls");
		if (fiData10.exists()) {try {
				FileInputStream myInput = new FileInputStream(fiData10);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				Sheet sheet1 = myWorkBook.getSheet(stSName);
				// getLastRowNum is zero-based, so the inclusive loop visits every row. Every row
				// must hold string cells in columns 0..7. For example, a last row number of 12
				// gives 13 entries. Column 0 becomes the dialog label.
				Row row;Cell c;inRows = sheet1.getLastRowNum()+1-1;stBolTable0 = new String[inRows+1];for (int x = 0; x <= inRows; x++) {
					row = sheet1.getRow(x);for (int y = 0; y <= 7; y++) {c = row.getCell(y);stBolTable[x][y] = c.getStringCellValue();}stBolTable0[x] = stBolTable[x][0];
				}myWorkBook.close();myInput.close();
			} catch (Exception e) {e.printStackTrace();}
		}
		AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));dlg.setTitle(R.string.dialog_pick_siz);dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
		dlg.setItems(stBolTable0,
			new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog,final int item) {
					// Columns map as 0 to YD, 1 to MD, 2 to OD, 3 to MP, 4 to E, 5 to R and 7 to
					// Hd. When flgBolSdb is false, column 6 overwrites the MD value from column 1.
					etBolYD.setText(stBolTable[item][0]);etBolMD.setText(stBolTable[item][1]);etBolOD.setText(stBolTable[item][2]);etBolMP.setText(stBolTable[item][3]);etBolE.setText(stBolTable[item][4]);etBolR.setText(stBolTable[item][5]);etBolHd.setText(stBolTable[item][7]);if (!flgBolSdb){etBolMD.setText(stBolTable[item][6]);}
					flgDlg = true;
				}
		});dlg.setPositiveButton(R.string.dialog_cancel,new DialogInterface.OnClickListener() {@Override
				public void onClick(DialogInterface dialog, int item) {flgDlg = true;
				}
		});dlg.create();dlg.show();
		}
		// bolt count steps up or down in multiples of 4
		if ((v == btnBolUp) || (v == btnBolDwn)) {double inI = 0;if (!etBolN.getText().toString().equals("")){inI = Double.parseDouble(etBolN.getText().toString());}if (v == btnBolUp) {inI = (((int)inI/4)+1)*4;} else {inI = (((int)inI+3)/4-1)*4;}if (inI <= 0) {etBolN.setText("");} else {etBolN.setText(String.valueOf((int)inI));}		}
		if (v == btnGasTyp[0] | v == btnGasTyp[1] | v == btnGasTyp[2] | v == btnGasTyp[3] | v == btnGasTyp[4] | v == btnGasTyp[5]| v == btnGasTyp[6]) {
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
					
						// inGasTable starts at -1 and counts matching rows, so it stays -1 when no
						// row has this key in column 0. The label array below then has length 0.
						inRows = sheet1.getLastRowNum()+1-1;inGasTable = -1;
						// Only rows whose column 0 equals the key "1".."7" are copied, packed from
						// index 0 in sheet order. Their columns 0..5 must be string cells.
						for (int x = 0; x <= inRows; x++) {row = sheet1.getRow(x);c = row.getCell(0);if (stGasTable1.equals(c.getStringCellValue())){inGasTable = inGasTable+1;
							for (int y = 0; y <= 5; y++) {c = row.getCell(y);stGasTable[inGasTable][y] = c.getStringCellValue();}
						}
						}myWorkBook.close();myInput.close();
					} catch (Exception e) {e.printStackTrace();	}
				}
				// The list label is column 5 when flgJE is set and column 1 otherwise.
				stGasTable0 = new String[inGasTable+1];for (int i = 0; i <= inGasTable; i++) {if (flgJE){stGasTable0[i] = stGasTable[i][5];}else{stGasTable0[i] = stGasTable[i][1];}}
				etGasSeat.requestFocus();
				AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));dlg.setTitle(getString(R.string.dialog_pick_gas));dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
				dlg.setItems(stGasTable0,
					new DialogInterface.OnClickListener() {@Override
						public void onClick(DialogInterface dialog, final int item) {flgDlg=true;
						if (item <= inGasTable){
							stGas = stGasTable[item][0];
							etGasFac.setText(stGasTable[item][3]);
							etGasSeat.setText(stGasTable[item][4]);
							etGasType.setText(stGasTable[item][0]);stGasTypeEn = stGasTable[item][1];stGasType = stGasTable[item][5];
							etGasTypeE.setText(stGasTypeEn);etGasTypeJ.setText(stGasType);
						// An empty column 2 leaves etGasT unchanged.
						if (!stGasTable[item][2].equals("")){
							etGasT.setText(stGasTable[item][2]);
						}}else{dialog.cancel();}}
				});dlg.setPositiveButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {@Override
						public void onClick(DialogInterface dialog, int item) {dialog.cancel();flgDlg = true;
						}
				});dlg.create();dlg.show();
		}
		if (v == btnWm1) {if (flgDlg == false) {return;}flgDlg = false;
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("List10");
					Row row;Cell c;inRows = sheet1.getLastRowNum()+1-1;
					int inI;
					String[] cc0 = new String[inRows+1];
					for (int x = 0; x <= inRows; x++) {
						row = sheet1.getRow(x);
						for (int y = 0; y <=2; y++) {c = row.getCell(y);stCc1[x][y] = c.getStringCellValue();}
						// Columns 9 and 10 hold integer text that is used as indices into stGM and
						// stFT.
						inI=Integer.parseInt(row.getCell(9).getStringCellValue());	stCc1[x][5] = stGM[inI];
						inI=Integer.parseInt(row.getCell(10).getStringCellValue());	stCc1[x][6] = stFT[inI];	
						// Sheet columns 20..23 go to slots 7..10, 27 to slot 11, 39 to slot 12,
						// and 65 and 66 to slots 3 and 4.
						for (int y = 20; y <= 23; y++) {c = row.getCell(y);stCc1[x][y-13] = c.getStringCellValue();}
						c = row.getCell(27);stCc1[x][11] = c.getStringCellValue();c = row.getCell(39);stCc1[x][12] = c.getStringCellValue();
						c = row.getCell(65);stCc1[x][3] = c.getStringCellValue();c = row.getCell(66);stCc1[x][4] = c.getStringCellValue();
						// The label number is 1-based, so sheet row 0 shows as "1)".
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
						// flgFel is true only while these fields are being filled from the chosen
						// row.
						if (item <= inRows) {flgFel=true;
							etFelWm1.setText(stCc1[item][3]);
							etFelWm2.setText(stCc1[item][4]);
							loFelBM.setVisibility(View.VISIBLE);loFelBStr.setVisibility(View.VISIBLE);loFelNYd.setVisibility(View.VISIBLE);loFelBCD.setVisibility(View.VISIBLE);
							etFelBM.setText(stCc1[item][7]);
							etFelBStr.setText(stCc1[item][8]+"/"+stCc1[item][9]);
							// This is shown as slot 11, a dash, then slot 10.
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
				} catch (Exception e) {e.printStackTrace();}
			}
		}
		if (v == btnWm2) {etFelWm1.setText("0");etFelWm2.setText("0");
			loFelBM.setVisibility(View.GONE);loFelBStr.setVisibility(View.GONE);loFelNYd.setVisibility(View.GONE);loFelBCD.setVisibility(View.GONE);
			etFelBM.setText("");etFelBStr.setText("");etFelNYd.setText("");etFelBCD.setText("");
		}
		if (v == btnDis || v ==btnFMat || v ==btnSMat || v ==btnBMat || (v ==btnGMat && !stFgs.equals(""))) {
			if (flgDlg == false) {return;}flgDlg = false;
				fiData10 = new File(getFilesDir(), "FlangeLis.xls");
				if (fiData10.exists()) {
					int inCSu = 0;
					// inCSu is the last column read from each row. Dis10 reads columns 0..1, the
					// three material sheets read columns 0..2, and the gasket sheets read columns
					// 0..5.
					if (v == btnDis) {stSN = "Dis10";	inCSu = 1; stTitle = getString(R.string.dialog_pick_des);}
					else if (v == btnFMat) {stSN = "Fla10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_fla);}
					else if (v == btnSMat) {stSN = "She10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_she);}
					else if (v == btnBMat) {stSN = "Bol10";	inCSu = 2; stTitle = getString(R.string.dialog_pick_bol);}
					else if (v == btnGMat) {
						stTitle = getString(R.string.dialog_pick_gas);
						// An RTJ face takes its gasket list from its own sheet.
						if (stFgs.equals("RTJ")){stSN = "Rtj10";inCSu = 5;}else{stSN = "Gas10";inCSu = 5;}
					}try {
						FileInputStream myInput = new FileInputStream(fiData10);
						POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
						HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
						Sheet sheet1 = myWorkBook.getSheet(stSN);
						Row row;
						Cell c;
						inRows = sheet1.getLastRowNum()+1-1;	
						String[] cc0 = new String[inRows+1];
						for (int x = 0; x <= inRows; x++) {
							row = sheet1.getRow(x);
							for (int y = 0; y <= inCSu; y++) {
									c = row.getCell(y);
									stCc1[x][y] = c.getStringCellValue();
							}
							cc0[x] = stCc1[x][0];
							if (v == btnGMat) {
							
								// The gasket label is columns 0..4. When flgJE is false, column 2
								// is replaced by column 5, the value that becomes stGasTypeEn on
								// OK.
								for (int y = 1; y <= inCSu-1; y++)	{	if (!flgJE){if (y ==2){cc0[x] = cc0[x] + "/" + stCc1[x][5];}else{	cc0[x] = cc0[x] + "/" + stCc1[x][y];	}}	else	{	cc0[x] = cc0[x] + "/" + stCc1[x][y];	} }
							} else {for (int y = 1; y <= inCSu; y++) {cc0[x] = cc0[x] + "/" + stCc1[x][y];}}
						}
						myWorkBook.close();myInput.close();
						inData = inRows;
						AlertDialog.Builder dlg = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
						dlg.setTitle(stTitle);dlg.setIcon(android.R.drawable.ic_dialog_info);dlg.setCancelable(false);
						// The last row starts out selected and inData already equals inRows. OK or
						// Delete without touching the list therefore acts on the last row.
						dlg.setSingleChoiceItems(cc0,inRows,new DialogInterface.OnClickListener() {@Override
								public void onClick(DialogInterface dialog,int item) {inData = item;
								}
							});dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {@Override
									public void onClick(DialogInterface dialog, int item) {dialog.cancel();flgDlg = true;}}
							);dlg.setNeutralButton(R.string.dialog_del, new DialogInterface.OnClickListener() {@Override
										public void onClick(DialogInterface dialog, int item) {flgDlg = true;
											// Deletes the selected row by moving every row below
											// it up one place and then removing the last row,
											// which is left as a copy. For example, with rows
											// 0..4, deleting row 2 moves rows 3..4 to 2..3 and
											// removes row 4. Deleting the last row only removes
											// it. The whole workbook is then written back to the
											// same file.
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
		// Up and Down jump between group tops. A hidden shell, flange or factor group is skipped.
		if (v == btnUp || v == btnDwn) {int inSc = sc1.getScrollY();int inF = grFlange.getTop();int inS = grShell.getTop();int inB = grBolt.getTop();int inG = grGasket.getTop();int inD = grDimension.getTop();int inFF = grFFlange.getTop();int inFa = grFFactor.getTop();
			// When the view is exactly at a group top, Up moves to the previous group.
			if (v == btnUp) {if (inSc == 0) {} else if (inSc <= inF) {inSc = 0;} else if ((inSc <= inS)&&(grShell.getVisibility()==View.VISIBLE)) {	inSc = inF;} else if (inSc <= inB) {if (grShell.getVisibility()==View.VISIBLE){inSc = inS;}else{inSc = inF;}	} else if (inSc <= inG) {inSc = inB;} else if (inSc <= inD) {inSc = inG;	} else if ((inSc <= inFF)&&(grFFlange.getVisibility()==View.VISIBLE)) {inSc = inD;	} else if ((inSc <= inFa)&&(grFFactor.getVisibility()==View.VISIBLE)) {inSc = inFF;} else if (grFFactor.getVisibility()==View.VISIBLE) {inSc = inFa;} else if (grFFlange.getVisibility()==View.GONE) {inSc = inG; }
			} else {if (inF > inSc) {inSc = inF;} else if ((inS > inSc)&&(grShell.getVisibility()==View.VISIBLE)) {inSc = inS;} else if (inB > inSc) {inSc = inB;} else if (inG > inSc) {inSc = inG; } else if (inD > inSc) {inSc = inD; } else if ((inFF > inSc)&&(grFFlange.getVisibility()  == View.VISIBLE)) {inSc = inFF;	} else if ((inFa > inSc)&&(grFFactor.getVisibility()  == View.VISIBLE)) {inSc = inFa;	}}
			sc1.scrollTo(0, inSc);
		}
		
		if (v == btnRead) {if (flgDlg == false) {return;}flgDlg = false;
			String[] stI = new String[10];fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);Sheet sheet1 = myWorkBook.getSheet("List10");
					Row row;
					Cell c;
					inRows = sheet1.getLastRowNum()+1-1;
					int inI;
					String[] cc0 = new String[inRows+1];
					for (int x = 0; x <= inRows; x++) {
						row = sheet1.getRow(x);
						// Each List10 row must have string cells in all 79 columns, 0..78.
						for (int y = 0; y <= 78; y++) {
							c = row.getCell(y);
							stCc1[x][y] = c.getStringCellValue();
						}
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
										// This shift-then-remove delete also runs on List10. For
										// the last row nothing is shifted, because shiftRows with
										// a start row past the end would have nothing to move.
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
									// Slot 0 stays null. Only columns 1..78 are passed on, and
									// column 0 serves only as the list label.
									String[] stOutD = new String[79];
								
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
		// subKuuhaku sets flgKuuhaku, and the two fields are parsed only after that check passes.
		// An empty stErSun means no input error.
		if (v == btnCalc) {
			subKuuhaku();
			if (flgKuuhaku) {
				doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
				doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());
				subKakuSun();
				subErrCheck();
				if (!stErSun.equals("")) {
					subDialog1(stErSun, "");
				} else {
					
					// Double.parseDouble throws on "" and on ".", so both are turned into "0"
					// before they are parsed.
					if ((etFelWm1.getText().toString().equals("")) || (etFelWm1.getText().toString().equals(".")))
						{etFelWm1.setText("0");}
					
					if ((etFelWm2.getText().toString().equals("")) || (etFelWm2.getText().toString().equals(".")))
						{etFelWm2.setText("0");}
					
					doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
					doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
					// CF (inFty 7) always uses 0 for both values, whatever the fields hold.
					if (inFty==7){doFelWm1=0;doFelWm2=0;}else{doFelWm1 = Double.parseDouble(etFelWm1.getText().toString());doFelWm2 = Double.parseDouble(etFelWm2.getText().toString());}
					// In calculated mode the factors come from doKeiK[1..4] and doKeiK1[0..2]. F
					// and FL both take doKeiK1[0], and V and VL both take doKeiK1[1]. In input
					// mode a blank field leaves that factor at whatever value it already held.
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
					subEDataR();
					subBolGas();
					// Calculation goes on only if all three error strings are empty. Only the
					// first non-empty error is shown, and focus moves to the field it concerns.
					if ((stErBolGas[0].equals("")) & (stErBolGas[1].equals("")) & (stErBolGas[2].equals(""))) {flgBGOk = true;} else {flgBGOk = false;}
					if (!stErBolGas[0].equals("")) {subDialog1(stErBolGas[0], "");etGasN.requestFocus();
					} else if (!stErBolGas[1].equals("")) {subDialog1(stErBolGas[1], "");etBolN.requestFocus();
					} else if (!stErBolGas[2].equals("")) {subDialog1(stErBolGas[2], "");etBolYD.requestFocus();}
					// All transfer values and the ten stress slots are zeroed before each run, so
					// results from an earlier flange type cannot carry over into this one.
					if (flgBGOk) {doFlTr1 = 0;doFlTr2 = 0;doFlTr3 = 0;doFlTr4 =	0;doKeie = 0;doKeid = 0;doLL = 0;
						doStr[0] = 0;doStr[1] = 0;doStr[2] = 0;doStr[3] = 0;doStr[4] = 0;doStr[5] = 0;doStr[6] = 0;doStr[7] = 0;doStr[8] = 0;doStr[9] = 0;
						subFlgMoment();
						if (stFty.equals("CF")){subCFTr();
						}else if(stFty.equals("SOa")|stFty.equals("SOb")|stFty.equals("SOc")|stFty.equals("FO")){subSOTr();
						// Y*M/(t-c)^2/B. doDimTh must differ from doDimC and doFlgId must not be
						// zero. Otherwise the result is Infinity or NaN, and the BigDecimal
						// constructor below throws NumberFormatException on that text.
						doStr[2]=doFacY*doMoMo1/(doDimTh-doDimC)/(doDimTh-doDimC)/doFlgId;
						doStr[7]=doFacY*doMoMo2/(doDimTh-doDimC)/(doDimTh-doDimC)/doFlgId;
						// Going through String.valueOf gives the shortest decimal text of the
						// double, so the scale is set on that text and not on its binary
						// expansion. CEILING rounds toward positive infinity, so 12.341 gives
						// 12.35 and -3.456 gives -3.45.
						BigDecimal bigDecimal = new BigDecimal(String.valueOf(doStr[2])); 
						doStr[2]=bigDecimal.setScale(2,RoundingMode.CEILING).doubleValue();
						BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doStr[7])); 
						doStr[7]=bigDecimal1.setScale(2,RoundingMode.CEILING).doubleValue();
						}else{subWNTr();subFlgStr(doDimTh-doDimC);}
						subEdataW(1);subKeiIntent(1);}
				}}}}}
