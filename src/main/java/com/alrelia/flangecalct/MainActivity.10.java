package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Flange calculation screen. It loads a saved set of inputs into the form, clears the form, and
 * saves flange factors to an .xls workbook.
 */
@SuppressLint({"CutPasteId", "NewApi"})
public class MainActivity extends Activity implements View.OnClickListener {
    private Button btnFCal;
    private Button btnFInp;
    private Button btnHd;
    private Button btnHh;
    private Button btnId;
    private Button btnM;
    private Button btnNo;
    private Button btnOd;
    private Button btnP;
    private Button btnSab;
    private Button btnSdb;
    private Button btnYes;
    private double doBHtoGo;
    private double doBoGaG;
    private double doBtoGo;
    private double doFIdtoSOd;
    private double doFlE;
    private double doFlHmd;
    private double doFlR;
    private double doGitoSh;
    private EditText etBolE;
    private EditText etBolHd;
    private EditText etBolMD;
    private EditText etBolMP;
    private EditText etBolMat;
    private EditText etBolN;
    private EditText etBolOD;
    private EditText etBolR;
    private EditText etBolSa;
    private EditText etBolSo;
    private EditText etBolYD;
    private EditText etDimBcd;
    private EditText etDimC;
    private EditText etDimCc;
    private EditText etDimHd0;
    private EditText etDimHd1;
    private EditText etDimHh;
    private EditText etDimHl;
    private EditText etDimId;
    private EditText etDimOd;
    private EditText etDimTh;
    private EditText etDimThBol;
    private EditText etDimThcf;
    private EditText etDimWel;
    private EditText etDsnDis;
    private EditText etDsnPr;
    private EditText etDsnSym;
    private EditText etDsnTmp;
    private EditText etFacF;
    private EditText etFacFL;
    private EditText etFacFLoff;
    private EditText etFacFoff;
    private EditText etFacGg1;
    private EditText etFacHho;
    private EditText etFacK;
    private EditText etFacSF;
    private EditText etFacSFoff;
    private EditText etFacT;
    private EditText etFacToff;
    private EditText etFacU;
    private EditText etFacUoff;
    private EditText etFacV;
    private EditText etFacVL;
    private EditText etFacVLoff;
    private EditText etFacVoff;
    private EditText etFacY;
    private EditText etFacYoff;
    private EditText etFacZ;
    private EditText etFacZoff;
    private EditText etFelBCD;
    private EditText etFelBM;
    private EditText etFelBStr;
    private EditText etFelNYd;
    private EditText etFelWm1;
    private EditText etFelWm2;
    private EditText etFlgJe;
    private EditText etFlgMat;
    private EditText etFlgSa;
    private EditText etFlgSo;
    private EditText etFlgY;
    private EditText etFlgYoD;
    private EditText etFtygs;
    private EditText etGasFac;
    private EditText etGasMat;
    private EditText etGasN;
    private EditText etGasOD;
    private EditText etGasSeat;
    private EditText etGasT;
    private EditText etGasType;
    private EditText etGasTypeE;
    private EditText etGasTypeJ;
    private EditText etGasW;
    private EditText etShellC;
    private EditText etShellD;
    private EditText etShellM;
    private EditText etShellSa;
    private EditText etShellSo;
    private EditText etShellT;
    private boolean flBoGaRu;
    private LinearLayout grDimFTyp;
    private LinearLayout loDimHabD0;
    private LinearLayout loDimHabD1;
    private LinearLayout loDimId;
    private LinearLayout loFelBCD;
    private LinearLayout loFelBM;
    private LinearLayout loFelBStr;
    private LinearLayout loFelNYd;
    private ScrollView sc1;
    private String stGasType;
    private String stGasTypeEn;
    private String stSdDir = "";
    // The .xls name matches the HSSF format used to write the file.
    private String stSdFile = "FlangeFact.xls";
    private int inTorTD = 0;
    private boolean flgDlg = true;
    private boolean flgPM = true;
    private double doFlgId = 0.0;
    // The array sizes fix the valid ranges of inFgs (0 to 6) and inFty (0 to 10).
    private ImageButton[] btnFgs = new ImageButton[7];
    private ImageButton[] btnFty = new ImageButton[11];
    private String stFty = "";
    private String stFgs = "";
    private boolean flgPYN = true;
    private boolean flgCoYN = true;
    private boolean flgShellD = true;
    private double doShellT = 0.0;
    private double doShellC = 0.0;
    private boolean flgBolSdb = true;
    private String stGas;
    private int inGasZa;
    private String stGasBasGr;
    private int inGasBasGr;
    private ImageButton[] btnGasTyp;
    private ImageButton[] btnGasZa;
    private boolean flgDimHd;
    private double doDimC;
    private double doDimHd0;
    private double doDimTh;
    private double doDimThcf;
    private double doDimCc;
    private double doDimThBol;
    private boolean flgCalInp;
    private double doKeiG1;
    private double doKeiG0;
    private int inFgs;
    private int inFty;

    //===================================================================================================================================
    //データ出力処理
    //===================================================================================================================================

    //データ出力処理

    private void subOutputData(String[] stOut) {

        //Flange　選択部を元に戻す
        onClick(btnFgs[1]);
        // Restores the form from stOut, read at indexes 1 to 78; slot 0 is not read. The flange
        // choice is first reset to the first buttons so no earlier selection survives the load.
        onClick(btnFty[0]);
        loDimHabD0.setVisibility(View.VISIBLE);
        loDimHabD1.setVisibility(View.VISIBLE);
        loDimId.setVisibility(View.VISIBLE);
        btnGasTyp[6].setVisibility(View.VISIBLE);
        grDimFTyp.setVisibility(View.GONE);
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
        flgPM = Boolean.valueOf(stOut[5]);
        if(flgPM)
            onClick(btnP);
        else 
            onClick(btnM);
        etFlgMat.setText(stOut[6]);
        etFlgSo.setText(stOut[7]);
        etFlgSa.setText(stOut[8]);
        // Integer.valueOf throws on empty or non-numeric text, so slots 9, 10 and 33 must always
        // hold a whole number.
        inFgs= Integer.valueOf(stOut[9]);
        inFty= Integer.valueOf(stOut[10]);
        flgPYN = Boolean.valueOf(stOut[11]);
        flgCoYN = Boolean.valueOf(stOut[12]);
        etFtygs.setText("");
        stFty = "";
        stFgs = "";
        // inFgs indexes btnFgs, 0 to 6. A negative value clears the selection by greying all seven
        // buttons.
        if(inFgs >= 0)
            onClick(btnFgs[inFgs]);
        else {
            for(int i = 0; i <= 6; i++) {
                btnFgs[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }
        // inFty indexes btnFty, 0 to 10. A negative value resets all eleven images and greys them.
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
        if(flgPYN)
            onClick(btnYes);
        else 
            onClick(btnNo);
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
        etGasMat.setText(stOut[29]);
        etGasType.setText(stOut[28]);
        // Slot 28 holds the gasket type code. "0" stands for no gasket and is shown as an empty
        // field.
        if(stOut[28].equals("0"))
            etGasType.setText("");
        etGasTypeJ.setText(stOut[30]);
        etGasTypeE.setText(stOut[67]);
        etGasFac.setText(stOut[31]);
        etGasSeat.setText(stOut[32]);
        inGasZa= Integer.valueOf(stOut[33]);
        etGasN.setText(stOut[34]);
        etGasW.setText(stOut[35]);
        etGasT.setText(stOut[36]);
        etGasOD.setText(stOut[37]);
        // inGasZa is 1-based and 0 means none, so the button index is inGasZa - 1. For gasket type
        // "2" a second button at inGasZa + 8 is also pressed; inGasZa 1 presses buttons 0 and 9.
        if(inGasZa >= 1) {
            onClick(btnGasZa[inGasZa - 1]);
            if(stGas.equals("2")) {
                onClick(btnGasZa[inGasZa + 8]);
            }
            // Type "7" also presses button 11, whatever inGasZa is.
            if(stGas.equals("7")){
                onClick(btnGasZa[11]);
            }
        }

        //Flange寸法
        flgDimHd = Boolean.valueOf(stOut[51]);
        if(flgDimHd)
            onClick(btnHd);
        else 
            onClick(btnHh);
        etDimOd.setText(stOut[38]);
        etDimBcd.setText(stOut[39]);
        // The hub-mode click above sets which of the four hub fields are visible, so it must run
        // before these checks. Values for hidden fields are not restored.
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
        etDimId.setText(stOut[44]);
        etDimThBol.setText(stOut[45]);
        etDimTh.setText(stOut[46]);
        etDimThcf.setText(stOut[47]);
        etDimC.setText(stOut[48]);
        etDimCc.setText(stOut[49]);
        etDimWel.setText(stOut[50]);

        //TD計算
        etFelWm1.setText(stOut[52]);
        etFelWm2.setText(stOut[53]);

        //Flange Factor
        etFacT.setText(stOut[54]);
        etFacZ.setText(stOut[55]);
        etFacY.setText(stOut[56]);
        etFacU.setText(stOut[57]);
        etFacF.setText(stOut[58]);
        etFacV.setText(stOut[59]);
        etFacFL.setText(stOut[60]);
        etFacVL.setText(stOut[61]);
        // A factor stored as "1.0" is shown as "1". Any other value is shown as stored.
        if(stOut[62].equals("1.0"))
            etFacSF.setText("1");
        else
            etFacSF.setText(stOut[62]);

        //Gasket DATA
        etBolE.setText(stOut[63]);
        etBolR.setText(stOut[64]);
        stGasTypeEn = stOut[67];
        stGasType = stOut[30];

        //PageNo
        etDsnSym.setText(stOut[1]);
        // Focus the first field and scroll to the top, so the restored page opens at its start.
        etDsnSym.requestFocus();
        sc1.fullScroll(ScrollView.FOCUS_UP);

        //計算or入力
        flgCalInp= Boolean.valueOf(stOut[72]);
        if(flgCalInp)
            onClick(btnFCal);
        else 
            onClick(btnFInp);
        etFelBM.setText(stOut[73]);
        etFelBStr.setText(stOut[74]);
        etFelNYd.setText(stOut[75]);
        etFelBCD.setText(stOut[76]);
        // The four bolt rows are shown only when slot 75 is non-empty. This runs after the
        // calc/input click above, so this is the visibility left in place.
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
        etBolHd.setText(stOut[78]);
        if(flgBolSdb)
            onClick(btnSdb);
        else 
            onClick(btnSab);

        etDsnSym.requestFocus();
    }

    //データ記録処理

    private void subEdata(Sheet sheet,int im) {

        // Writes the current results into row index 1, the second sheet row; im is stored in
        // column 30 as the count. Column widths are in 1/256 of a character, so 5000 is about 19.5
        // characters.
        Row row = sheet.createRow(1);

        Cell c;

        // Widths are set for columns 1 to 17, not 0 to 16.
        for(int i = 0; i <= 16; i++){
            sheet.setColumnWidth(i+1, 5000);
        }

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
        // flBoGaRu is written as a boolean cell, not a number.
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
        // Clearing needs confirmation. Only OK resets the form, by loading a default data set
        // through subOutputData.
        dlg.setTitle(R.string.dialog_clear);
        dlg.setMessage(R.string.dialog_clear_input);
        dlg.setIcon(android.R.drawable.ic_dialog_info);

        //BACKボタンによるダイアログキャンセルを不可とする
        dlg.setCancelable(false);

        //Cancelボタンイベント登録
        dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener(){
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
                    for(int i = 0; i <= 78; i++)
                        stOutD[i] ="";
                    // Boolean.valueOf gives false for anything but "true" (ignoring case). Each
                    // boolean slot read by subOutputData is therefore set here, so each toggle
                    // returns to its default side.
                    stOutD[5] = "true";
                    // -1 in slots 9 and 10 means no flange selection. subOutputData then greys
                    // every button instead of pressing one.
                    stOutD[9] = "-1";
                    stOutD[10] = "-1";//Flange 選択部
                    stOutD[11] = "true";
                    stOutD[12] = "true";
                    stOutD[19] = "true";
                    // "0" in slot 28 means no gasket.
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
        // Saves the flange factors to stSdFile in stSdDir. Del removes that file, and OK creates
        // it or adds to it.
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
                // flgDlg is reset on Cancel and OK but not on Del.
                flgDlg = true;
            }
        });

        //Delボタンイベント登録
        dlg.setNeutralButton(R.string.dialog_del, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int which) {

                File filSD = new File(stSdDir, stSdFile);

                // The result of delete is ignored, so nothing is reported when the file is
                // missing.
                filSD.delete();
            }
        });

        //OKボタンイベント登録
        dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                flgDlg = true;

                // The same path is deleted by Del above.
                File file = new File(stSdDir, stSdFile);

                //ディレクトリが無ければ作成
                file.getParentFile().mkdir();

                // A new file gets a fresh .xls (HSSF) workbook with a "Flange Factor" sheet. An
                // existing file is opened and its sheet of that name is filled again.
                if(!file.exists()) {

                    Workbook wb = null;
                    FileOutputStream os = null;

                    // 強制的に HSSFWorkbookを作成
                    wb = new HSSFWorkbook();

                    //Sheet Flange Factor
                    Sheet sheet1 = wb.createSheet("Flange Factor");

                    // subFlgTZYU runs before subFlgf in both branches.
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
                            // Errors while closing are ignored; any write failure has already been
                            // logged above.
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
                        // Only non-I/O failures call subYarinaosi. I/O errors are just logged.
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

}
