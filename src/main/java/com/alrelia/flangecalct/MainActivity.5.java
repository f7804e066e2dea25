package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import java.math.BigDecimal;
import java.text.DecimalFormat;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener{

	/** ガス区分 **/
	private EditText etGasZa, etGasType, etGasTypeE, etGasTypeJ, etGasBasW;
	/** ガス種類 **/
	private EditText etGasMat, etGasFac, etGasSeat;
	/** ガス種類ボタン **/
	private ImageButton[] btnGasTyp;
	/** ガス区分ボタン **/
	private ImageButton[] btnGasZa;

	private String stGas;
	private int inGasZa, inGasBasGr;
    private String stGasZa, stGasBasW;


	/*===Shell====*/
	private EditText etShellC;

	private double doFlgId=0.0;

	/**フランジの形式**/
	private String stFty="";
	/**内径（こう）か内径（かん）か**/
	private boolean flgShellD=true;
	/**胴の内径**/
	private double doShellD=0.0;
	/**胴の厚さ**/
	private double doShellT=0.0;
	/**胴のカ゛タ゛**/
	private double doShellC=0.0;

	/**フランジ寸法 Hd**/
	private boolean flgDimHd;
	private double doDimHh,doDimHd0,doDimHd1;

	/**加重係数***/
	private double[] doKeiK, doKeiK1;
	private double doKeiG1, doKeiG0;
	/**加重係数計算NG时的メッセージ***/
	private String[] stWoFVf;

	private EditText etFacGg1, etFacHho, etFacK, etFacToff, etFacZoff;
	private	EditText etFacYoff, etFacUoff, etFacFoff, etFacVoff;
	private	EditText etFacFLoff, etFacSFoff, etFacVLoff;
	private EditText etFacF, etFacV, etFacFL, etFacVL, etFacSF, etFacT,  etFacZ,  etFacY,  etFacU;
	private	EditText etDimId;
	/**
	 * 顯示on/off
	 */
	public void subSwich(View vl,View vh,int sw){
		// 0 highlights vl, 1 highlights vh, and any other value changes neither view.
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
		AlertDialog.Builder ad=new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
		ad.setTitle(R.string.kei_error);
		if(st1=="")
			ad.setMessage(st0);
		else
			ad.setMessage(st0 + "\n " + st1);

		ad.setIcon(android.R.drawable.ic_dialog_alert);
		// The dialog can only be closed with OK, and OK does nothing else.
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
		// btnGasZa must have at least 12 elements.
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
		// stGas is reset to "0" rather than to an empty string.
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
		// 1 shows type buttons 0–5 and hides 6, and any other value does the reverse. btnGasZa[8]
		// is hidden either way. btnGasTyp needs at least 7 elements.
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
			String stB="";
			// When these conditions fail or the type is not listed, the field is cleared but
			// doFlgId keeps its previous value.
			if(doShellD>0 && doShellT>0  &&!etShellC.getText().toString().equals("")){
				if(stFty.equals("WN") || stFty.equals("LWN") || stFty.equals("SOh") || stFty.equals("FO")){
				// The values go through String.valueOf so that BigDecimal adds decimal digits
				// exactly. For example, D = 508, T = 9.5, C = 1 gives 508 − 19 + 2 = 491 when
				// flgShellD is false, and 508 + 2 = 510 when it is true.
				BigDecimal bdI1=new BigDecimal(String.valueOf(doShellD));
				BigDecimal bdI2=new BigDecimal(String.valueOf(doShellC));
				BigDecimal bdI3=new BigDecimal(String.valueOf(doShellT));
				BigDecimal bdI4=new BigDecimal("2");
				BigDecimal bdI;
				if (flgShellD){
					bdI=bdI1.add(bdI2.multiply(bdI4));
				}else{
					bdI=bdI1.subtract(bdI3.multiply(bdI4)).add(bdI2.multiply(bdI4));
				}
				doFlgId=bdI.doubleValue();
				stB=bdI.toString();
				} else if(stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc") 
						|| stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc")){
					if (flgShellD){
						// For slip-on types the int cast drops the fraction. For example, D = 500
						// and T = 9.5 give (int)(500 + 19 + 3) = 522.
						doFlgId =(int)( doShellD+2.0*doShellT+3.0);
					}else{
						doFlgId =(int)(doShellD+3.0);
					}
					stB=String.valueOf(doFlgId);
				}
			}
			// Removes the ".0" that String.valueOf adds to whole values, so 522.0 is shown as 522.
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
		// Uses doFlgId, so subFlgB must run first. g0 is the thickness less the allowance C.
		if(stFty.equals("WN") || stFty.equals("SOh") ){
			doKeiG0= doShellT - doShellC;
			// When flgDimHd is true, doDimHh is a diameter, so for example Hh = 530 and B = 491
			// give g1 = 19.5. Otherwise doDimHh is added to g0.
			if (flgDimHd){
				doKeiG1 = (doDimHh - doFlgId)/2.0;
			}else{
				doKeiG1 = doDimHh + doKeiG0;
			}
		} else if(stFty.equals("LWN")){
			doKeiG0= doShellT - doShellC;
			doKeiG1=doKeiG0;
		} else if(stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")){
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
	public void subTZYUSet(int offset){
		// Prints up to six decimals with no trailing zeros, so 2.0 becomes "2" and 1.25 becomes
		// "1.25".
		DecimalFormat df1 = new DecimalFormat("###.######");
		if (offset==1){
			this.etFacK.setText(df1.format(doKeiK[0]));
			// stWoFVf[2] is set by subFlgKTZYU, so that method must run before this one.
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
	public void subFVfSet(int offset){
		DecimalFormat df1 = new DecimalFormat("###.######");
		if (offset==1){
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
			this.etFacFoff.setText(df1.format(doKeiK1[0]));
			this.etFacVoff.setText(df1.format(doKeiK1[1]));
			this.etFacFLoff.setText(df1.format(doKeiK1[0]));
			this.etFacVLoff.setText(df1.format(doKeiK1[1]));
			this.etFacSFoff.setText(df1.format(doKeiK1[2]));
			String.valueOf(doKeiK1[2]).equals("1.0");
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
		// K must be greater than 1: at K = 1 the (K − 1) and (K² − 1) divisors are zero, so every
		// factor below becomes infinite or NaN. The log ratio is a base-10 logarithm.
		KeiT[1]=(KeiT[0]*KeiT[0]*(1+8.55246*(Math.log(KeiT[0])/Math.log(10)))-1)
				/((1.0472+1.9448*KeiT[0]*KeiT[0])*(KeiT[0]-1));
		KeiT[2]=(KeiT[0]*KeiT[0]+1.0)/(KeiT[0]*KeiT[0]-1.0);
		KeiT[3]=(0.66845+5.7169*KeiT[0]*KeiT[0]*(Math.log(KeiT[0])/Math.log(10))/(KeiT[0]*KeiT[0]-1.0))/(KeiT[0]-1.0);
		KeiT[4]=(KeiT[0]*KeiT[0]*(1+8.55246*(Math.log(KeiT[0])/Math.log(10)))-1)/1.36136
				/(KeiT[0]*KeiT[0]-1)/(KeiT[0]-1);
		stWoFVf[2]="";
		// The range check reads the field doKeiK[0], not KeiT[0], so it tests this call's own K
		// only when doKeiK is the array passed in. Out-of-range values are still stored; only the
		// message is set.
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
		// Types not handled below, such as SOa or FO, leave f, v and FS at 0, while g1/g0, h0 and
		// h/h0 are still filled in.
		double xf = 0,xv = 0,xFS = 0,xhho = 0,xG1G0 = 0,xho = 0;
		// These messages are cleared first so that a warning from an earlier call does not linger.
		// subFVfSet colours g1/g0 and h/h0 red when they are non-empty.
		stWoFVf[0]="";
		stWoFVf[1]="";
		// A lap-joint ring has no hub, so f and v take fixed values, g1/g0 is 1 and h/h0 is 0. The
		// h/h0 range check below is skipped for this type.
		if(Ftype.equals("LWN")){			//ラップジョイントリング
			xf=0.90892;
			xv=0.550103;
			xFS=1.0;
			xG1G0=1.0;
			xhho=0.0;
			xho = Math.pow(Lb*G0, 0.5);
		} else {
			xG1G0=G1/G0;
			double rr=xG1G0-1.0;
			// h0 = √(Lb·g0). For example, Lb = 100 and g0 = 4 give h0 = 20, and H = 20 then gives
			// h/h0 = 1 and qq = 43.68.
			xho = Math.pow(Lb*G0, 0.5);
			xhho=H/xho;
			// qq is used as a divisor throughout, so H must be nonzero. rr = g1/g0 − 1 is 0 for a
			// straight hub.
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
			if (Ftype.equals("WN") || Ftype.equals("SOh")){
				xf=-di/Math.pow(qq/2.73, 0.25)/(Math.pow(1.0+rr, 3.0)/qq);
				// f is capped at 0.90892 and v at 0.550103, the same values used for the lap-joint
				// ring. FS is never below 1.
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
				xf=-((0.5+rr/6.0)*bcB12+(0.25+11.0*rr/84.0)*bcB22
						+(0.014285714285714285+rr/105.0)*bcC12-(0.025+rr/72.0))
						/Math.pow(qq/2.73, 0.25)/(Math.pow(1.0+rr, 3.0)/qq);
				xv=(0.25-bcC12/5.0-3.0*bcB22/2.0-bcB12)/Math.pow(2.73/qq, 0.25)
						/Math.pow(1.0+rr, 3.0);
				xFS=1.0;
			}
		}
		// KeiF layout: [0] f, [1] v, [2] FS, [3] g1/g0, [4] h0, [5] h/h0. subFVfSet reads this
		// layout from doKeiK1.
		KeiF[0]=xf;
		KeiF[1]=xv;
		KeiF[2]=xFS;
		KeiF[3]=xG1G0;
		KeiF[4]=xho;
		KeiF[5]=xhho;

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
}
