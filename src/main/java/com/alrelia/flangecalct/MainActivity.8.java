package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
    private double doBD;
    private double doBoD;
    private double doBoGaAb;
    private double doBoGaAm;
    private double doBoGaAm1;
    private double doBoGaAm2;
    private double doBoGaB;
    private double doBoGaBgy;
    private double doBoGaBo;
    private double doBoGaBoM;
    private double doBoGaG;
    private double doBoGaGpy;
    private double doBoGaH;
    private double doBoGaHhp;
    private double doBoGaHp;
    private double doBoGaJp;
    private double doBoGaMn;
    private double doBoGaMng;
    private double doBoGaN1;
    private double doBoGaWba;
    private double doBoGaWm1;
    private double doBoGaWm2;
    private double doDL0;
    private double doDL1;
    private double doFlR;
    private double doFlTrn;
    private double doKeid;
    private double doKeie;
    private double doMaxBo;
    private double doMoHD;
    private double doMoHG;
    private double doMoHT;
    private double doMoMD;
    private double doMoMG;
    private double doMoMT;
    private double doMoMo1;
    private double doMoMo2;
    private double doMohD;
    private double doMohG;
    private double doMohT;
    private double doND;
    private boolean flBoGaRu;
    private int in15S;
    private String stPI;
    private String str15Sfa;
    private String str15Sfo;
    private String stSdDir = "";
    private double doDsnPr = 0.0;
    private boolean flgPM = true;
    private double doFlgSa = 0.0;
    private double doFlgSo = 0.0;
    private double doFlgId = 0.0;
    private double doFlgJe = 0.0;
    private double doFlgY = 0.0;
    private double doFlgYoD = 0.0;
    private String stFty = "";
    private boolean flgPYN = true;
    private double doShellT = 0.0;
    private double doShellC = 0.0;
    private int inBolN = 0;
    private double doBolSo = 0.0;
    private double doBolSa = 0.0;
    private double doBolMD = 0.0;
    private double doBolMP = 0.0;
    private boolean flgBolSdb = true;
    private int inGasZa;
    private String stGasBasGr;
    private String stGasBasW;
    private String stGasZa;
    private String stMaxBo;
    private double doGasFac;
    private double doGasSeat;
    private double doGasN;
    private double doGasW;
    private double doGasT;
    private double doGasOD;
    private double doDimBcd;
    private double doDimC;
    private double doDimTh;
    private double doFelWm1;
    private double doFelWm2;
    private double doFacY;
    private double[] doKeiK;
    private double[] doKeiK1;
    private double doKeiG1;
    private double doKeiG0;
    private double doFlTr1;
    private double doFlTr2;
    private double doFlTr3;
    private double doFlTr4;
    private double doFlTr5;
    private double doFlTr;
    private double doTawami;
    private double do15So1;
    private double do15So2;
    private double do15Sa1;
    private double do15Sa2;
    private double doLL;
    private double[] doStr;
    private String[] stWoBolGas;
    private String[] stErBolGas;

    public void subKeiIntent(int intInt){
        //引数からPrint(無=0/有1)

        //計算に必要なインプット情報を格納
        String []stInp1 = new String[78];
        subInputData(stInp1 ,true);
        //計算に必要なインプット情報を受取先に引き継ぐ
        Intent intent = new Intent(MainActivity.this ,SubActivity.class);
        //計算に必要なデータをintentに入れる

        intent.putExtra("0or1" ,intInt);
        intent.putExtra("SdDir" ,stSdDir);
        intent.putExtra("in15S" ,in15S);
        // Extras are looked up by these exact key strings on the receiving side, so renaming a key
        // here without changing the reader silently yields defaults there.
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
        // The shell and flange thicknesses are sent as differences (T minus C), not as the raw
        // fields.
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

        final int REQUEST_CODE = 222;//sub起動時intentを識別するための値。
        // The reply from SubActivity comes back through onActivityResult carrying request code
        // 222, so any handler there must test for this same value.
        startActivityForResult(intent, REQUEST_CODE);//こっちだと戻ってくる。
    }

    public void subBolGas(){
        //ボルト・ガスケット部の計算(Bo, b, G, H, Hp, Wm1, Wm2, Am, Wg)
        stErBolGas[0] = "";
        stErBolGas[1] = "";
        stErBolGas[2] = "";
        stWoBolGas[0] = "";
        stWoBolGas[1] = "";
        // Loads use only the magnitude of the design pressure. Internal versus external is decided
        // by flgPM, never by the sign.
        double dop = Math.abs(doDsnPr);

        // When flgBolSdb is true, doBolMD is a diameter: 8 bolts of 20 give 8*π*400/4 ≈ 2513.3.
        // Otherwise doBolMD is taken as the area of one bolt.
        if (flgBolSdb) {

            doBoGaAb = inBolN * Math.PI * Math.pow(doBolMD, 2) / 4;//ボルト根本面積

        } else {

            doBoGaAb = inBolN * doBolMD;

        }//ボルト根本面積

        // Only the (w+Tg)/2 branch sets these, so they are cleared on every run to keep another
        // choice from reporting a stale limit.
        stMaxBo = "";//各設定の最大値を表示用変数
        doBoGaBoM = 0;
        //ガスケット基本幅Boの式を選択
        if (stGasBasW.equals("N/2")) {
            doBoGaBo = doGasN / 2;
        } else if (stGasBasW.equals("(w+Tg)/2")) {
            doBoGaBo = (doGasW + doGasT) / 2;
            doBoGaBoM = doBoGaBo;
            stMaxBo = "(w+N)/4";//各設定の最大値を表示
            doMaxBo = (doGasW + doGasN) / 4;
            // For example, w=10, Tg=3 and N=20 give (13)/2=6.5 against a limit of 30/4=7.5, so
            // there is no clamp. doBoGaBoM keeps the unclamped value in either case.
            if (doBoGaBo > doMaxBo) {//(w+Tg)/2 が (w+N)/4 を超える時は (w+N)/4 に制限
                doBoGaBo = (doGasW + doGasN) / 4;
            }
            if (doGasW > doGasN){
                stErBolGas[0] = "w > N, Change w or N";//各注意書き表示用
            }
        } else if (stGasBasW.equals("(w+N)/4")){
            doBoGaBo = (doGasW + doGasN) / 4;
            // These width warnings are raised only for gasket setting 5 here, and for setting 6
            // below.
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

        // Above doBoD the effective width is doBD*√Bo: with doBD=2.5 and Bo=9, b=7.5 and G=OD−15.
        // flBoGaRu tells SubActivity which rule was applied.
        if (doBoGaBo > doBoD ){//Bo が基準値を超える時は有効幅 b を平方根で求める
            doBoGaB = doBD * Math.pow(doBoGaBo, 0.5);//有効幅 b = BD*Bo^0.5
            doBoGaG = doGasOD - 2 * doBoGaB;//ガスケット反力円の直径 G
            flBoGaRu = true;
        } else {

            flBoGaRu = false;

            // Below the limit, b equals Bo and G subtracts the full w (for w/8) or the full N from
            // the outer diameter.
            if (stGasBasW.equals("w/8")){
                doBoGaB = doBoGaBo;
                doBoGaG = doGasOD - doGasW;
            } else {
                doBoGaB = doBoGaBo;
                doBoGaG = doGasOD - doGasN;
            }
        }

        doBoGaN1 = doBoGaAb * doBolSa / (2 * Math.PI * doGasSeat * doBoGaG);

        doBoGaGpy = doBoGaG * dop / (8 * 100 * doFacY);

        double PI;
        // Only the exact string "π" gives full precision, and anything else uses 3.14. The bolt
        // areas at 205 and 321 always use Math.PI regardless.
        if (!stPI.equals("π")) {
            PI = 3.14;
        } else {
            PI = 3.141592653589793;
        }

        doBoGaH = Math.pow(doBoGaG, 2) * PI * dop / 4;//圧力による全荷重

        doBoGaHp = 2 * PI * doBoGaB * doBoGaG * doGasFac * dop;//ガスケット圧縮力 Hp

        doBoGaHhp = doBoGaH + doBoGaHp;//H + HP

        doBoGaBgy = doBoGaB * PI * doBoGaG * doGasSeat;//ガスケット締付に必要な荷重

        doBoGaWm1 = doBoGaHhp;//使用状態での必要ボルト荷重 Wm1

        doBoGaWm2 = doBoGaBgy;//ガスケット締付時の必要ボルト荷重 Wm2

        // Each required load is the larger of the computed value and the doFel override.
        if (doFelWm1 > doBoGaHhp) {//Wm1とFelToWm1を比べてFelの方が大きければWm1をFelToWm1に

            doBoGaWm1 = doFelWm1;

        }

        if (doFelWm2 > doBoGaBgy) {//Wm2とFelToWm2を比べてFelの方が大きければWm2をFelToWm2に

            doBoGaWm2 = doFelWm2;

        }

        doBoGaAm1 = doBoGaWm1 / doBolSo;//必要ボルト根本面積Am1

        doBoGaAm2 = doBoGaWm2 / doBolSa;//必要ボルト根本面積Am2

        // Am is the larger of Am1 and Am2. When they are equal, Am1 is kept.
        doBoGaAm = doBoGaAm1;//Am1とAm2を比べて大きい方を選択

        if (doBoGaAm2 > doBoGaAm1) {

            doBoGaAm = doBoGaAm2;

        }

        if (flgBolSdb){

            doBoGaMn = doBoGaAm * 4 / (Math.PI * Math.pow(doBolMD, 2));//必要ボルト本数

        } else {

            doBoGaMn = doBoGaAm / doBolMD;

        }

        doBoGaMng = doBoGaAm * doBolSa / (2 * Math.PI * doGasSeat * doBoGaG );//必要ガスケット幅

        if (doBoGaN1 > doBoGaMng){

            doBoGaMng = doBoGaN1;

        }

        // Under external pressure only Am2, the gasket-seating area, enters Wg.
        if (!flgPM) {//外圧

            doBoGaWba = 0.5 * (doBoGaAm2 + doBoGaAb) * doBolSa;//0.5*(ボルト根本面積+必要ボルト根本面積)*ボルト引張応力

        } else {//内圧

            doBoGaWba = 0.5 * (doBoGaAm + doBoGaAb) * doBolSa;//0.5*(ボルト根本面積+必要ボルト根本面積)*ボルト引張応力

        }

        // For example, 10 bolts leaves a remainder of 2, so a warning is set. stWoBolGas holds
        // warnings, while stErBolGas holds errors.
        if (inBolN % 4 > 0){//４の倍数にならない時
            stWoBolGas[0] = "ボルト本数が４の倍数でない";
        }

        if (doBoGaMng > doGasN){//必要ガスケット幅がガスケット幅 N より大きい時
            stWoBolGas[1] = "ガスケット幅不足";
        }

        if (doBoGaMn > inBolN) {//必要ボルト本数　>　使用ボルト本数のときerror表示

            // This rounds up to one decimal so the shown minimum is never below the need: 7.23
            // becomes 7.3.
            double maxBol = Math.ceil(doBoGaMn*10)/10;
            stErBolGas[1] = "ボルト本数不足" + "(Min:" + Double.toString(maxBol) + ")";

        }

        if (doBoGaJp < doBolMP) {//ボルト間隔JPが小さい時

            stErBolGas[2] = "ボルト間隔が小さい" + "(Max:" + String.valueOf(doBolMP) + ")" + "\n"
                    + "ボルト本数Down/ボルトサイズアップ";
        }
    }

    public void subFlgMoment(){
        //モーメントアーム及びモーメントの計算
        double dop = Math.abs(doDsnPr);
        // If stFty matches none of these names, the three arms keep their values from a previous
        // call.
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

        // HD is based on the bore doFlgId, while H uses G, so HT=H−HD is their difference.
        doMoHD = Math.pow(doFlgId, 2) * PI * dop / 4;
        //HG = Wm1 - H、外圧時は0
        doMoHG = doBoGaWm1 - doBoGaH;

        if (!flgPM){//外圧時

            doMoHG = 0;

        }

        doMoHT = doBoGaH - doMoHD;//HT = H - HD

        // Under external pressure, HG is zero and the D and T arms are measured relative to hG.
        if (!flgPM){//外圧時,式モーメントアームが異なる

            doMoMD = doMoHD * (doMohD - doMohG);
            doMoMG = 0;
            doMoMT = doMoHT * (doMohT - doMohG);

        } else {//内圧時

            doMoMD = doMoHD * doMohD;
            doMoMG = doMoHG * doMohG;
            doMoMT = doMoHT * doMohT;

        }

        doMoMo1 = doMoMD + doMoMG + doMoMT;
        doMoMo2 = doBoGaWba * doMohG;
    }

    public void subCFTr(){//Tr1〜Tr5の計算
        double dop = Math.abs(doDsnPr);
        // hG is recomputed here, so this method depends only on subBolGas having run first (G,
        // Wm1, Wg), not on subFlgMoment.
        doMohG = (doDimBcd - doBoGaG) / 2;
        // A zero divisor here gives Infinity or NaN, and the BigDecimal conversion below then
        // throws NumberFormatException.
        doFlTr1 = doBoGaG * Math.pow((0.3 * dop / doFlgSo / doFlgJe + 1.9 * doBoGaWm1 * doMohG / doFlgSo / doFlgJe / Math.pow(doBoGaG,3)),0.5);
        doFlTr2 = doBoGaG * Math.pow((1.9 * doBoGaWba * doMohG / doFlgSa / doFlgJe / Math.pow(doBoGaG,3)),0.5);
        doFlTr3 = Math.pow((1.9 * doBoGaWm1 * doMohG / doFlgSo / doBoGaG),0.5);
        doFlTr4 = Math.pow((1.9 * doBoGaWba * doMohG / doFlgSa / doBoGaG),0.5);
        //BigDecimalで小数第2位に切り上げ
        BigDecimal bigDecimalASF = new BigDecimal( String.valueOf(doFlTr1) );
        doFlTr1 = bigDecimalASF.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalASA = new BigDecimal( String.valueOf(doFlTr2) );
        doFlTr2 = bigDecimalASA.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalTNSF = new BigDecimal( String.valueOf(doFlTr3) );
        doFlTr3 = bigDecimalTNSF.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        BigDecimal bigDecimalTNSA = new BigDecimal( String.valueOf(doFlTr4) );
        doFlTr4 = bigDecimalTNSA.setScale( 2 , RoundingMode.CEILING ).doubleValue();
        // The governing thickness is the larger value. On a tie, Tr1 is kept.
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

        // Tr5 is computed only when both flags are set, otherwise it is 0. It never enters doFlTr
        // or doFlTrn.
        if (flgPYN && flgPM) {//タワミを考慮し、内圧時のみ

            // Up to doND a fixed allowance doDL0 is used. Above it, doDL1*YoD is truncated to
            // three decimals, so 0.12345 becomes 0.123.
            if (doFlgYoD <= doND) {

                doTawami = doDL0;

            } else {

                doTawami = doDL1 * doFlgYoD;
                //小数第3位で切り捨て
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(doTawami));
                doTawami = bigDecimal.setScale(3, RoundingMode.DOWN).doubleValue();

            }//if doTawami

            // If doEY is zero, Tr5 becomes Infinity and the BigDecimal step throws.
            double doEY = doFlgY * doTawami;

            //Tr5 計算, cbrtで立方根を求める
            doFlTr5 = (0.0435 * Math.pow(doBoGaG, 3) * dop + 0.5 * doBoGaAb * doBolSo *  doMohG) * doBoGaG / doEY;
            // cbrt keeps the sign, so a negative numerator yields a negative Tr5 rather than NaN.
            doFlTr5 = Math.cbrt(doFlTr5);
            //CEILINGで小数第2位に切り上げ
            BigDecimal bigDecimalDLF = new BigDecimal( String.valueOf(doFlTr5) );
            doFlTr5 = bigDecimalDLF.setScale( 2 , RoundingMode.CEILING ).doubleValue();

        } else {
            doFlTr5 = 0;
        }//if flgPYN && flgPM end

    }

    // This relies on subFlgMoment having set Mo1 and Mo2. A zero doFlgId or doFlgSo gives Infinity
    // and throws at the rounding step.
    public void subSOTr(){
        //Mo1・Mo2 から Tr1・Tr2 を計算、外内判定なし

        doFlTr1 = Math.pow(doFacY * doMoMo1 / doFlgSo / doFlgId, 0.5);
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

}
