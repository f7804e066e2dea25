package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	
	// Written only by subFlgStr and read by the search loops in subWNTr; the parameter of the same
	// name in subInputData shadows it and does not touch this field.
	private boolean flgI;	// 許容応力内判定
	private boolean flgPM = true;	// 設計圧力単位(MPa)
	private int inFgs;	// 選択コンボボックスのインデックス(法規格)
	private int inFty;	// 選択コンボボックスのインデックス(フランジ種類)
	private boolean flgPYN = true;	// 永久荷重発生フランジ判定
	private boolean flgCoYN = true;	// 腐食代有無フラグ

	private double doFlgSa = 0.0d;	// フランジの取付板許容引張応力(d)
	private double doFlgSo = 0.0d;	// フランジの取付板許容曲げ応力(d)
	private double doFlgId = 0.0d;	// フランジの取付板内直径(d)
	private String stFty = "";
	
	private LinearLayout grShell;
	private LinearLayout grShellIn;
	private boolean flgShellD = true;	// 台胴直径判定
	private double doShellSo = 0.0d;	// 台胴の取付板許容曲げ応力(d)
	private double doShellSa = 0.0d;	// 台胴の取付板許容引張応力(d)
		
	private LinearLayout loFlgJe;	// 重ね合わせ式フランジ判定
	private LinearLayout loFlgY;
	private LinearLayout grFFlange;
	private boolean flgBolSdb = true;
		
	private String stGas;	// ガスケット
	private int inGasZa;	// ガスケット座判定
	
	private LinearLayout loDimHabH;
	private LinearLayout loDimHabL;
	private LinearLayout loDimHabD0;
	private LinearLayout loDimHabD1;
	private LinearLayout loDimThCF;
	private LinearLayout loDimColCF;
	private LinearLayout loDimWel;
	private boolean flgDimHd;
	
	private boolean flgCalInp;	// 計算入力
	
	private double doBoGaHhp;	// ボルト・ガスケットの計算の有効幅(b0≦6.4㎜)
	private double doBoGaBgy;	// ボルト・ガスケットの計算のガスケット座中心円の直径に有効幅(b0＞6.4㎜)

	private LinearLayout loFelBM;	// フラットフランジボルト材料
	
	private EditText etDsnSym;
	private EditText etDsnDis;
	private EditText etDsnPr;
	private EditText etDsnTmp;
	private EditText etFlgMat;
	private EditText etFlgSo;
	private EditText etFlgSa;
	private EditText etFlgJe;
	private EditText etFlgY;
	private EditText etFlgYoD;
	private EditText etShellM;
	private EditText etShellSo;
	private EditText etShellSa;
	private EditText etShellD;
	private EditText etShellT;
	private EditText etShellC;
	private EditText etBolMat;
	private EditText etBolSo;
	private EditText etBolSa;
	private EditText etBolYD;
	private EditText etBolMD;
	private EditText etBolOD;
	private EditText etBolMP;
	private EditText etBolN;
	private EditText etBolE;
	private EditText etBolR;
	private EditText etGasMat;
	private EditText etGasTypeJ;
	private EditText etGasTypeE;
	private EditText etGasFac;
	private EditText etGasSeat;
	private EditText etGasN;
	private EditText etGasW;
	private EditText etGasT;
	private EditText etGasOD;
	private EditText etDimOd;
	private EditText etDimBcd;
	private EditText etDimHh;
	private EditText etDimHl;
	private EditText etDimHd0;
	private EditText etDimHd1;
	private EditText etDimId;
	private EditText etDimTh;
	private EditText etDimThBol;
	private EditText etDimThcf;
	private EditText etDimC;
	private EditText etDimCc;
	private EditText etDimWel;
	private EditText etFelWm1;
	private EditText etFelWm2;	
	private EditText etFelBM;
	private EditText etFelBStr;
	private EditText etFelNYd;
	private EditText etFelBCD;
	private EditText etBolHd;
	private EditText etFacT;
	private EditText etFacZ;
    private EditText etFacY;
    private EditText etFacU;
    private EditText etFacF;
    private EditText etFacV;
    private EditText etFacFL;
    private EditText etFacVL;
    private EditText etFacSF;
    private LinearLayout loGasketN;
    private LinearLayout loGasketW;
    private LinearLayout loGasketT;
	// Holds k1 to k5 in order, so index 4 is k5.
	private double[] doKeiK1;	// k1,k2,k3,k4,k5
	private double doKeiG1;	// g1
	private double doKeiG0;	// g0
	private double doKeie;	// e
	private double doKeid;	// d

	private double doFlTr;	// √Rmt
	private double doTr;	// √Rt			
	private double doMoMo1;	// Ｍ₁
	private double doMoMo2;	// Ｍ₂
	private double do15Sfo;	// 台胴式・標準台胴のフランジ強度評価
	private String str15Sfo;	// 台胴式・標準台胴のフランジ強度評価
	private double do15Sfa;
	private String str15Sfa;
	private int in15S;	// フランジ強度評価
	private double do15So1;
	private double do15So2;
	private double do15Sa1;
	private double do15Sa2;
	private double doFacT;	// T
	private double doFacZ;	// Z
	private double doFacY;	// Y
	private double doFacU;	// U
	private double doFacF;	// F
	private double doFacV;	// V
	private double doFacFL;	// fL
	private double doFacVL;	// vL	
	private double doFacSF;	// S
	private double doLL;
	// Must hold at least 10 entries; subFlgStr writes indices 0 to 9 on every call.
	private double[] doStr;
	
    // stIn needs at least 78 entries, since indices run to 77, and index 66 is filled out of
    // sequence. When flgI is false every field is read whatever its visibility; only when it is
    // true do hidden groups give empty strings. Flags are stored as the text "true" or "false".
    private void subInputData(String[] stIn, boolean flgI){
    	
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
        
        if (grShell.getVisibility() != View.VISIBLE && flgI == true) {	// 非表示:true
        	
	        stIn[12] = "";	// 台胴材料
	        stIn[13] = "";	// 台胴材料許容曲げ応力
	        stIn[14] = "";	// 台胴材料許容引張応力
	        stIn[15] = "";
	        stIn[16] = "";
	        stIn[17] = "";	// 腐食代
	        stIn[18] = String.valueOf(true);	// 損傷直径2倍未満フラグON/OFF
	        
        } else {
        	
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
        stIn[66] = etGasTypeE.getText().toString();	// ガスケットひな型番号(EN)
        stIn[30] = etGasFac.getText().toString();	// ガスケット係数
        stIn[31] = etGasSeat.getText().toString();	// ガスケット座面係数
        stIn[32] = String.valueOf(inGasZa);	// ガスケット座判定
        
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
        
        // Index 44 takes the thickness field that matches the chosen code, while index 45 always
        // takes etDimTh.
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
            // Index 68 is always left empty, whether or not the group is shown.
            stIn[68] = "";	//Y2
            stIn[69] = etFlgYoD.getText().toString();	//y2
        	
        }
	    
        stIn[71] = String.valueOf(flgCalInp);	// 計算入力
        
        // These four entries are emptied only when grFFlange is hidden and loFelBM is shown at the
        // same time.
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
        
        stIn[76] = String.valueOf(flgBolSdb);
        stIn[77] = etBolHd.getText().toString();	// ボルト穴の径
        
    }
    
    // doKeie, doKeid and the combined allowables do15Sfo and do15Sfa must be set before the
    // search, because each subFlgStr call reads them.
    public void subWNTr() {	// フランジの応力計算から√Rtを求めます。
    	
//        e = Fb₀/√(b₀h₀ℓ₂)
//        d = Kℓ₂ b₀h₀²/Vb₀	
        if (stFty.equals("WN")	|| stFty.equals("LWN") || stFty.equals("SOh")) {
        	
            doKeie = doFacF/doKeiK1[4];
            doKeid = doFacU*doKeiK1[4]*Math.pow(doKeiG0, 2)/doFacV;
        
        }  else {
        	
            doKeie = doFacFL/doKeiK1[4];
            doKeid = doFacU*doKeiK1[4]*Math.pow(doKeiG0, 2)/doFacVL;
        
        }
        
        if (flgCoYN == false) {	// 腐食しない場合
        	
        	// equals is case sensitive, so "SOh" further down is a different type from "SOHa",
        	// "SOHb" and "SOHc". In this branch do15So2 and do15Sa2 keep whatever values they held
        	// before.
        	if (stFty.equals("SOHa")|| stFty.equals("SOHb")	|| stFty.equals("SOHc")|| stFty.equals("LWN") ) {

            	in15S = 10;	// フランジ強度評価
            	
            	do15Sfo = doFlgSo;	// 台胴式・標準台胴のフランジ強度評価
            	str15Sfo = "fo";	// 台胴式・標準台胴のフランジ強度評価
            			
            	do15Sfa = doFlgSa;
            	str15Sfa = "fa";
            	
        	} else {
        	
            	in15S = 20;	// フランジ強度評価
            	
            	do15So1 = doShellSo;	// Σσo₁
            	do15Sa1 = doShellSa;	// Σσa₁
            	
            	// The lower of the flange and shell allowables is used; "no" or "na" marks that
            	// the shell value won.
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
	        	
	        	// Flange and shell limits are scaled differently before taking the lower one. With
	        	// doFlgSo 120 and doShellSo 100 this gives 180 against 250, so 180 is kept and
	        	// marked "fo". Under "SOh" the same inputs give 150, marked "no".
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
        	// Truncation to 2 decimals happens only in the corroded branch; 123.456 becomes
        	// 123.45. Going through String.valueOf keeps the short decimal form of the double, not
        	// its full binary expansion.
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
        
        // Stepwise bracketing: step up by 50 until the stresses pass, down by 10 until they fail,
        // up by 1 until they pass, down by 0.1 until they fail, then up by 0.01 until they pass.
        // If the boundary lies at 37.234, the path is 50, then 30, 38, 37.2 and finally 37.24.
        // Each loop ends only when flgI flips, so the inputs must let some positive value pass.
        do {
        	
        	doTr = doTr+50;
        	
        	subFlgStr(doTr);
        
        } while (!flgI);
        
        do {
        	
        	// A step down that reaches zero or below fails in subFlgStr, which ends this loop
        	// before any division by zero.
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
        
        // Repeated 0.1 and 0.01 additions drift in binary, for example to 37.239999; rounding to 2
        // decimals brings the result back to 37.24.
        BigDecimal tr = new BigDecimal(String.valueOf(doTr));
 		doTr = tr.setScale(2, RoundingMode.HALF_UP).doubleValue();	// 小数点第2位で四捨五入
        
        doFlTr = doTr;
	        
    }
    
    // Computes the ten stresses for thickness ratio doT, then sets flgI to true only when every
    // one stays within its limit.
    public void subFlgStr(double doT) {	// 各寸法、許容応力値から応力を計算します。
    	
    	// The stress formulas divide by doT and doT squared, so zero or negative values fail
    	// without any calculation.
    	if (doT > 0) {
        	
//        	t = T・√Rt
    	    doLL = (doKeie*doT+1)/doFacT + Math.pow(doT, 3)/doKeid;
    	  
//        	σv = F¹⁵・M/ℓh₀g₁²v
//        	σr = (1.33×t×e+1)×M/ℓt²
//        	σt = Y・M/t²-Zσr
    //	1,フランジ強度評価
            doStr[0] = doFacSF*doMoMo1/doLL/doKeiG1/doKeiG1/doFlgId; 
            // Entries 0 to 4 use moment M₁ and entries 5 to 9 use M₂, with otherwise identical
            // formulas.
            doStr[1] = ((1.33*doT*doKeie)+1)*doMoMo1/doLL/doT/doT/doFlgId;
            doStr[2] = doFacY*doMoMo1/doT/doT/doFlgId-doFacZ*doStr[1];
            doStr[3] = (doStr[0]+doStr[1])/2.0d;
            doStr[4] = (doStr[0]+doStr[2])/2.0d;
    //	2,ボルト強度評価
//        	σv = F¹⁵ M₂/ℓh₀g₁²v
//        	σr = (1.33×t×e+1)M₂/ℓt²
//        	σt = Y・M₂/t²-Zσr
            doStr[5] = doFacSF*doMoMo2/doLL/doKeiG1/doKeiG1/doFlgId;
            doStr[6] = ((1.33*doT*doKeie)+1)*doMoMo2/doLL/doT/doT/doFlgId;
            doStr[7] = doFacY*doMoMo2/doT/doT/doFlgId-doFacZ*doStr[6];
            doStr[8] = (doStr[5]+doStr[6])/2.0d;
            doStr[9] = (doStr[5]+doStr[7])/2.0d;
//            小数点第2位まで切り上げ。
            for (int i = 0; i <= 9; i++) {
            	
                // CEILING rounds toward positive infinity, so a negative stress such as -1.234
                // becomes -1.23. Building the BigDecimal from the string form keeps 0.1 as 0.1;
                // the raw double would round up to 0.11.
                BigDecimal bD = new BigDecimal(String.valueOf(doStr[i]));
                doStr[i] = bD.setScale(2, RoundingMode.CEILING).doubleValue();
            }
            
            // Only the σv entries, 0 and 5, are checked against the combined allowables. All other
            // entries are checked against the flange bending or tensile allowable.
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
	
}
