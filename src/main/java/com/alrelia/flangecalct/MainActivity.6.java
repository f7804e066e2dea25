package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import java.math.BigDecimal;

@SuppressLint({"CutPasteId", "NewApi"}) public class MainActivity extends Activity implements View.OnClickListener {
    //変数の定義
    private EditText etDsnPr, etDsnTmp, etFlgSo, etFlgSa, etFlgJe, etFlgY, etFlgYoD;
    private EditText etShellSo, etShellSa, etShellD, etShellT, etShellC;
    private EditText etBolSo, etBolSa, etBolOD, etBolMD, etBolMP, etBolE, etBolR, etBolN, etBolHd;
    private EditText etGasType, etGasFac, etGasSeat, etGasZa, etGasOD, etGasN, etGasW, etGasT;
    private EditText etDimOd, etDimBcd, etDimHl, etDimHh, etDimHd1, etDimHd0, etDimWel, etDimId, etDimThBol, etDimTh, etDimC, etDimThcf, etDimCc;
    private EditText etFacT, etFacZ, etFacY, etFacU, etFacF, etFacV, etFacFL, etFacVL, etFacSF;
    private LinearLayout grFFactor, grShell, grShellIn;
    private LinearLayout loFlgJe, loFlgY, loFlgDT;
    private LinearLayout loGasketN, loGasketW, loGasketT;
    private LinearLayout loDimHabL, loDimHabH, loDimHabD1, loDimHabD0, loDimWel, loDimId, loDimThBol, loDimThCF, loDimColCF;
    private LinearLayout loFacT, loFacZ, loFacU, loFacWn, loFacHab, loFacSf;

    private boolean flgKuuhaku, flgCalInp;

    private double doFlgId = 0, doFlgJe = 0, doFlgY = 0, doFlgYoD = 0;
    private String stFty = "", stFgs = "";

    private boolean flgShellD = true;  // 胴板　直径 径の種類の区別用　true：内径入力
    private double doShellSo = 0, doShellSa = 0, doShellD = 0, doShellT = 0, doShellC = 0;
    private int inBolN = 0;
    private double doBolSo = 0, doBolSa = 0, doBolMD = 0, doBolOD = 0, doBolMP = 0, doBolE = 0, doBolR = 0, doBolHd = 0, doKeiG0;
    private int inGasZa;
    private double doGasFac, doGasSeat, doGasN, doGasW, doGasT, doGasOD, doGasId;
    private boolean flgDimHd;
    private double doDimOd, doDimBcd, doDimC, doDimHl, doDimHh, doDimHd0, doDimHd1, doDimId, doDimTh, doDimThcf, doDimCc, doDimThBol, doDimWel;
    private double doShID, doShOD, doFlHmd, doFlBg0, doFlE, doFlR, doBtoGo, doBHtoGo, doFIdtoSOd, doGitoSh, doBoGaJp;


    //サブ　エラーメッセージ表示とフォーカス移動
    public void subInChk1(EditText etI, int keiInTem){
        // The message is a string resource id. Focus moves to the field so the user can correct
        // it.
        Toast.makeText(this, keiInTem, Toast.LENGTH_LONG).show();
        etI.requestFocus();
    }


    //サブ　まとめチェック.
    public void subInChk0(EditText etI, int keiInTem, int inTy0, LinearLayout llVi, double doI1, double doI2){
        // inTy0 minus 10 gives the rule. 0 means required only, 1 means required and not just ".",
        // 2 means a lower bound, and 3 means an inclusive range from doI1 to doI2.
        int inTy = inTy0;

        if(inTy>=10){
            inTy = inTy -10;
        }

        // A failed check clears flgKuuhaku, so every later check is skipped. Only the first bad
        // field gets a toast and the focus. Codes of 10 or more are checked only while llVi is
        // visible; codes below 10 are always checked.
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
        // The check only runs when every earlier check passed. A mismatch shows errInFg on etI.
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

        // Reset before the chain. Each check only runs while this is still true.
        flgKuuhaku = true;

        //フランジ部
        subInChk0(etDsnPr, R.string.kei_in_prs, 1, loFlgJe, 0, 0);
        subInChk0(etDsnTmp, R.string.kei_in_tem, 1, loFlgJe, 0, 0);
        subInChk0(etFlgSo, R.string.kei_in_fas, 2, loFlgJe, 0, 0);
        subInChk0(etFlgSa, R.string.kei_in_fas, 2, loFlgJe, 0, 0);
        // An empty stFgs or stFty means no selection was made yet. The error is shown on etFlgSa.
        if (flgKuuhaku == true) {
            if (stFgs.equals("") || stFty.equals("")) {
                subInChk1(etFlgSa, R.string.kei_pu_gfty);
                flgKuuhaku = false;
            } else {
                flgKuuhaku = true;
            }
        }
        // When visible, the value must lie between 0.1 and 1, both included.
        subInChk0(etFlgJe, R.string.kei_in_flgje, 13, loFlgJe, 0.1, 1);

        subInChk0(etFlgY, R.string.kei_in_flgy, 12, loFlgY, 0, 0);
        subInChk0(etFlgYoD, R.string.kei_in_flgｄｔ, 12, loFlgDT, 0, 0);

        //胴板
        if (stFty != "CF") {
            subInChk0(etShellSo, R.string.kei_in_sas, 12, grShellIn, 0, 0);
            subInChk0(etShellSa, R.string.kei_in_sas, 12, grShellIn, 0, 0);
            subInChk0(etShellD, R.string.kei_in_sdia, 2, grShellIn, 0, 0);
            subInChk0(etShellT, R.string.kei_in_sthk, 2, grShellIn, 0, 0);
            // The bounds differ, so a corrosion allowance of exactly 0 is accepted. The other
            // length fields must be above 0.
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
        // This repeats the check with bound 1, so the bolt count must be at least 1. That keeps
        // Math.sin(Math.PI / inBolN) below from dividing by zero.
        subInChk0(etBolN, R.string.kei_in_bqt, 2, loFlgY, 1, 0);


        //入力整数チェック
        if (flgKuuhaku == true) {
            // A fractional entry is truncated toward zero, written back and reported. Both blocks
            // can fire in one pass, and then the bolt count field ends up with the focus.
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
            subInChk0(etFacT, R.string.facerr_t, 13, loFacT, 1.0, 100);
            subInChk0(etFacZ, R.string.facerr_z, 13, loFacZ, 1.0, 100);
            // Code 3 has no visibility offset, so Y is range checked whenever grFFactor is
            // visible, whatever the state of loFacZ.
            subInChk0(etFacY, R.string.facerr_y, 3, loFacZ, 1.0, 100);
            subInChk0(etFacU, R.string.facerr_u, 13, loFacU, 1.0, 100);
        }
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
            doFlgJe = Double.parseDouble(etFlgJe.getText().toString());
        }

        // When this layout is hidden, both values are forced to 0 rather than kept.
        if (loFlgY.getVisibility() == View.VISIBLE) {
            doFlgY = Double.parseDouble(etFlgY.getText().toString());
            doFlgYoD = Double.parseDouble(etFlgYoD.getText().toString());
        } else {
            doFlgY = 0;
            doFlgYoD = 0;
        }

        //胴板
        if (grShell.getVisibility() == View.VISIBLE) {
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
        // The cast only drops a trailing ".0", because fractional counts are rejected earlier.
        inBolN = (int) Double.parseDouble(etBolN.getText().toString());


        //ガスケット
        doGasFac = Double.parseDouble(etGasFac.getText().toString());
        doGasSeat = Double.parseDouble(etGasSeat.getText().toString());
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
        // Without a separate entry, the thickness at the bolts takes the same value as etDimTh.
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
            // flgShellD true means the entered diameter is the inside one. With D=500 and T=10,
            // ID=500 and OD=520; otherwise OD=500 and ID=480.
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
            // flgDimHd true takes doDimHh as a diameter. Otherwise it is added on both sides of
            // the shell OD, so OD 520 and Hh 15 give 550.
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
            doFlHmd = doShOD + (doDimWel * 2);
            doFlBg0 = doFlgId / doKeiG0;
        }
        // Building the BigDecimal from the decimal text avoids binary rounding error. Halving a
        // finite decimal always ends, so divide cannot throw here. With OD 640 and BCD 585, E =
        // 27.5.
        BigDecimal bdI = new BigDecimal(String.valueOf(doDimOd)).subtract(new BigDecimal(String.valueOf(doDimBcd))).divide(new BigDecimal("2"));
        doFlE = bdI.doubleValue();
        // With BCD 585 and doFlHmd 550, R = 17.5.
        doFlR = (new BigDecimal(String.valueOf(doDimBcd)).subtract(new BigDecimal(String.valueOf(doFlHmd))).divide(new BigDecimal("2"))).doubleValue();

        //必要情報
        doBtoGo = ((doDimBcd - doGasOD) - doBolOD) / 2;
        doBHtoGo = ((doDimBcd - doGasOD) - doBolHd) / 2;
        doFIdtoSOd = (doFlgId - doShOD) / 2;
        // Gasket code 9 takes its inner diameter from width W, and every other code from N. OD 550
        // and W 20 give 510.
        if (inGasZa == 9) {
            doGasId = doGasOD - (doGasW * 2);
        } else {
            doGasId = doGasOD - (doGasN * 2);
        }
        // SOHa and SOa measure from doFlgId, CF from doFlgYoD, and all other types from the shell
        // ID.
        if (stFty.equals("SOHa") || stFty.equals("SOa")) {
            doGitoSh = (doGasId - doFlgId) / 2;
        } else if (stFty.equals("CF")) {
            doGitoSh = (doGasId - doFlgYoD) / 2;
        } else {
            doGitoSh = (doGasId - doShID) / 2;
        }

        // This is the chord between adjacent bolt centres on the bolt circle. BCD 585 with 16
        // bolts gives 585 × sin(11.25°) ≈ 114.1.
        doBoGaJp = doDimBcd * Math.sin(Math.PI / (inBolN));


    }

}
