package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

@TargetApi(Build.VERSION_CODES.KITKAT)
@SuppressLint("NewApi")
public class SubActivity extends Activity implements View.OnClickListener,Runnable{

    private String[] stInD;
    private int inFTy;
    private double[] doK1;
    private int[] inUDpm;
    private double[] doUpDn;
    /**
     * doKaesi is the shared return slot of every sub*Sun method, and each call overwrites it. Copy
     * it (as into doC0ofC or doRofC) right after the call, before the next sub*Sun runs.
     */
    private double doKaesi,doG0,doG1,doGidF,doSheT,doFlB,doRofC,doC0ofC;
    private EditText etUdA,etUdG1go,etUdHho,etUdE,etUdK0,etUdH1h,etUdR,
                     etUdC,etUdR0,etUdC1,etUdR1,etUdR2,etUdH,etUdC2,
                     etUdHD1,etUdD0,etUdGo,etUdDg,etUdN,etUdD1,etUdH1,
                     etUdSh1,etUdHH,etUdG1;
    private Row row;
    private Button[] btnSubUp,btnSubDwn;
    private CellStyle styleCen,styleRig,styleLef,styleSim1,styleSim2,styleSim3,
                      styleSim21,styleSim4,styleSim6,styleSim22,styleSim42,
                      styleSim62,styleSim122,styleSim142,styleCenC;

    /**
     * Recomputes the fields tied to one adjusted value. For indices 0, 1, 3 and 6, inUDpm is added
     * as is. For 2, 4, 5, 7, 8 and 9 it is halved, so one count there moves the value by 0.5.
     */
    public void subEtSet(int inI){

        switch(inI){
            case 0:	subMarume0(String.valueOf(doUpDn[0]+inUDpm[0]),etUdA);
                    subESun(doUpDn[0]+inUDpm[0],doUpDn[1]+inUDpm[1]);
                    subKSun(doUpDn[0]+inUDpm[0],doFlB);
    		        break;
            case 1:	subMarume0(String.valueOf(doUpDn[1]+inUDpm[1]),etUdC);
                    subESun(doUpDn[0]+inUDpm[0],doUpDn[1]+inUDpm[1]);
                    // C0 must come before R. subC0Sun tests the old doRofC for btnSubDwn[1], then
                    // subRSun re-tests it against the new doC0ofC, and that last write decides the
                    // button state.
                    subC0Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[24]));
                    doC0ofC=doKaesi;
                    // The diameter R is measured against depends on inFTy. Cases 5, 6 and 8 each
                    // recompute R with their own diameter.
                    if(inFTy==0||inFTy==4)subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[5]);
                    else if(inFTy==2||inFTy==3||inFTy==9)subRSun(doUpDn[1]+inUDpm[1],doUpDn[6]+inUDpm[6]);
                    else subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[8]);
                    doRofC=doKaesi;
                    subC1Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[77]));
                    // Chord between neighbouring points spaced evenly on a circle of diameter C,
                    // with the count from stInD[26]. For example, C=200 and 4 points give
                    // 200*sin(45°) ≈ 141.4.
                    double doI = (doUpDn[1]+inUDpm[1])*Math.sin(Math.PI/Double.parseDouble(stInD[26]));
                            subBoltP(doI,Double.parseDouble(stInD[24]),Double.parseDouble(stInD[44]),Double.parseDouble(stInD[30]));
    		        break;
            // doI and doI1 are declared in earlier cases but share the switch scope. Every case
            // must assign them before reading, because values never carry over between calls.
            case 2:	doI=inUDpm[2];
    		        doI=doUpDn[2]+doI/2;
                    subMarume0(String.valueOf(doI),etUdN);
                    subC2Sun(doUpDn[3]+inUDpm[3],doI,doGidF);
                    subUpDnBtnTF(1,0,doI,0,0);
            break;
            case 3:	subMarume0(String.valueOf(doUpDn[3]+inUDpm[3]),etUdDg);
                    subC0Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[24]));
                    doC0ofC=doKaesi;
                    doI=inUDpm[2]/2.0d;
                    subC1Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[77]));
                    subC2Sun(doUpDn[3]+inUDpm[3],doUpDn[2]+doI,doGidF);
            break;
            case 4:	doI=inUDpm[4];
            		doI=doUpDn[4]+doI/2;
            		subMarume0(String.valueOf(doI),etUdH);
                    subUpDnBtnTF(0,doI,0,0,0);
                    subH1hSun(doUpDn[5]+inUDpm[5],doI);
                    subHhoSun(doI,doG0);
            break;
            case 5:	doI=inUDpm[5];
                    doI=doI/2.0d;
                    subMarume0(String.valueOf(doUpDn[5]+inUDpm[5]),etUdD1);
                    subMarume0(String.valueOf((doG1-doG0)+doI),etUdH1);
                        subUpDnBtnTF(4,0,(doG1-doG0)+doI,0,0);
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[5]);
                    doRofC=doKaesi;
                    doI=inUDpm[4];
                    doI=doUpDn[4]+doI/2;
                        subH1hSun(doUpDn[5]+inUDpm[5],doI);
                    subG1goSun(doUpDn[5]+inUDpm[5]);
            break;
            case 6:	subMarume0(String.valueOf(doUpDn[6]+inUDpm[6]),etUdHD1);
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[6]+inUDpm[6]);
                    doRofC=doKaesi;
                    subUpDnBtnTF(2,0,0,doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    subG1goSun1(doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=(doUpDn[6]+inUDpm[6]-doFlB)/2.0d;
                    subMarume0(String.valueOf(doI),etUdG1);
            break;
            case 7:	subMarume0(String.valueOf(doUpDn[7]+inUDpm[7]),etUdD0);
                    subUpDnBtnTF(2,0,0,doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=(doUpDn[7]+inUDpm[7]-doFlB)/2.0d;
                    subMarume0(String.valueOf(doI),etUdGo);
                    subUpDnBtnTF(3,0,0,0,doUpDn[7]+inUDpm[7]);
                    subG1goSun1(doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=inUDpm[9];
                    doI=doUpDn[9]+doI/2;
                    double doI1=inUDpm[7];
                    doI1=doG0+doI1/2.0d;
                    subHhoSun(doI,doI1);
            break;
            case 8:	doI=inUDpm[8];
                    doI=doUpDn[8]+doI/2.0d;
                    subMarume0(String.valueOf(doI),etUdSh1);
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[8]);
                    doRofC=doKaesi;
                    subUpDnBtnTF(6,doI,0,0,0);
            break;
            case 9:	doI=inUDpm[9];
                    doI=doUpDn[9]+doI/2.0d;
                    subMarume0(String.valueOf(doI),etUdHH);
                    if(doI<=0.5){btnSubDwn[9].setEnabled(false);
                    }else{btnSubDwn[9].setEnabled(true);}
                    subUpDnBtnTF(5,doI,0,0,0);
                    doI1=inUDpm[7];
                    doI1=doG0+doI1/2.0d;
                    subHhoSun(doI,doI1);
            break;
        }

    }
    /**
     * inT selects which down button to gate: 0→btnSubDwn[4], 5→[9], 1→[2], 4→[5], 6→[8]. Values at
     * or below 0.5 disable it, so one more half step cannot reach zero.
     */
    public void subUpDnBtnTF(int inT,double doH,double doH1,double doD1,double doD0){

        if(inT==0||inT==5){
            if(doH<=0.5){btnSubDwn[inT+4].setEnabled(false);
            }else{btnSubDwn[inT+4].setEnabled(true);}
        }else if(inT==1||inT==4){
            if(doH1<=0.5){btnSubDwn[inT+1].setEnabled(false);
            }else{btnSubDwn[inT+1].setEnabled(true);}
        }else if(inT==2){
            if(doD1-doD0<1){btnSubDwn[6].setEnabled(false);
                            btnSubUp[7].setEnabled(false);
            }else{          btnSubDwn[6].setEnabled(true);
                            btnSubUp[7].setEnabled(true);}
        }else if(inT==3){
            // Keeping D0 more than 1 above doFlB also keeps the denominator of subG1goSun1 above
            // zero during button steps.
            if(doD0-doFlB<=1){btnSubDwn[7].setEnabled(false);
            }else{                      btnSubDwn[7].setEnabled(true);}
        }else if(inT==6){
            if(doH<=0.5){btnSubDwn[8].setEnabled(false);
            }else{                      btnSubDwn[8].setEnabled(true);}
        }

    }
    public void subESun(double doA,double doC){

    	// A=300, C=260 gives E=20. E is shown red below the limit in stInD[62].
    	doKaesi=(doA-doC)/2.0d;
    	subMarume0(String.valueOf(doKaesi),etUdE);
    	if(doKaesi<Double.valueOf(stInD[62])){etUdE.setTextColor(Color.RED);}
        else{etUdE.setTextColor(Color.BLACK);}

        if(doKaesi<=0.5){btnSubDwn[0].setEnabled(false);
                                    btnSubUp[1].setEnabled(false);
        }else{                      btnSubDwn[0].setEnabled(true);
                                    btnSubUp[1].setEnabled(true);}

    }
    public void subRSun(double doC,double doD1){

    	doKaesi=(doC-doD1)/2.0d;
        subMarume0(String.valueOf(doKaesi),etUdR);
        subMarume0(String.valueOf(doKaesi),etUdR0);
        subMarume0(String.valueOf(doKaesi),etUdR1);
        subMarume0(String.valueOf(doKaesi),etUdR2);

        if(doKaesi < Double.valueOf(stInD[63])){  etUdR.setTextColor(Color.RED);
                                                            etUdR0.setTextColor(Color.RED);
                                                            etUdR1.setTextColor(Color.RED);
                                                            etUdR2.setTextColor(Color.RED);
        }else{                                              etUdR.setTextColor(Color.BLACK);
                                                            etUdR0.setTextColor(Color.BLACK);
                                                            etUdR1.setTextColor(Color.BLACK);
                                                            etUdR2.setTextColor(Color.BLACK);}

        if(doKaesi<=0.5){btnSubUp[5].setEnabled(false);
                                    btnSubUp[6].setEnabled(false);
                                    btnSubUp[8].setEnabled(false);
        }else{                      btnSubUp[5].setEnabled(true);
                                    btnSubUp[6].setEnabled(true);
                                    btnSubUp[8].setEnabled(true);}

        // Down for C stays off if either R or the C0 margin is too small. Both must hold, since
        // lowering C shrinks both.
        if(doKaesi<=0.5||doC0ofC<0.5){          btnSubDwn[1].setEnabled(false);
        }else{                                      btnSubDwn[1].setEnabled(true);}

    }
    public void subC0Sun(double doC,double doDg,double doBd){

    	doKaesi=(doC-doDg-doBd)/2.0d;

        if(doKaesi < 0.5){	btnSubUp[3].setEnabled(false);
        }else{					btnSubUp[3].setEnabled(true);}

        if(doRofC<=0.5||doKaesi<0.5){   btnSubDwn[1].setEnabled(false);
        }else{                              btnSubDwn[1].setEnabled(true);}

    }
    public void subC1Sun(double doC,double doDg,double doBH){

    	doKaesi=(doC-doDg-doBH)/2.0d;
        subMarume0(String.valueOf(doKaesi),etUdC1);

        if(doKaesi < 0.5){	etUdC1.setTextColor(Color.RED);
        }else{					etUdC1.setTextColor(Color.BLACK);}

    }
    public void subC2Sun(double doDg,double doN,double doFid){

    	// N is subtracted after halving. Dg=120, Fid=100, N=5 gives 10-5=5.
    	doKaesi=(doDg-doFid)/2.0d-doN;
        subMarume0(String.valueOf(doKaesi),etUdC2);

        if(doKaesi < 0.5){	btnSubUp[2].setEnabled(false);
                                btnSubDwn[3].setEnabled(false);
                                etUdC2.setTextColor(Color.RED);
        }else{					btnSubUp[2].setEnabled(true);
                                btnSubDwn[3].setEnabled(true);
                                etUdC2.setTextColor(Color.BLACK);}

    }
    public void subH1hSun(double doD1,double doH){

    	// Example: D1=200, doFlB=100, doSheT=10, H=100 gives (50-10)/100=0.4. That is above 1/3,
    	// so it shows red.
    	doKaesi=((doD1-doFlB)/2.0d-doSheT)/doH;
    	subMarume1(String.valueOf(doKaesi),etUdH1h);
    	if(doKaesi<0||3.0*doKaesi>1.0){	etUdH1h.setTextColor(Color.RED);
    	}else{					etUdH1h.setTextColor(Color.BLACK);}

    }
    public void subKSun(double doA,double doB){

    	// doFlB of zero yields infinity here, which lands in the red branch.
    	doKaesi=doA/doB;
    	subMarume1(String.valueOf(doKaesi),etUdK0);
    	if(doKaesi<1.02||doKaesi>5.0){	etUdK0.setTextColor(Color.RED);
    	}else{					etUdK0.setTextColor(Color.BLACK);}

    }
    public void subG1goSun(double doD1){

        doKaesi=(doD1-doFlB)/2.0d/doG0;
        subMarume1(String.valueOf(doKaesi),etUdG1go);
        if(doKaesi<1.0||doKaesi>5.0){	etUdG1go.setTextColor(Color.RED);
        }else{					etUdG1go.setTextColor(Color.BLACK);}

    }
    public void subG1goSun1(double doD1,double doD0){

        doKaesi=(doD1-doFlB)/(doD0-doFlB);
        subMarume1(String.valueOf(doKaesi),etUdG1go);
        if(doKaesi<1.0||doKaesi>5.0){	etUdG1go.setTextColor(Color.RED);
        }else{					etUdG1go.setTextColor(Color.BLACK);}

    }
    public void subHhoSun(double doh,double doGo){

        doKaesi=doh/Math.pow(doFlB*doGo,0.5d);
        subMarume1(String.valueOf(doKaesi),etUdHho);
        // Out-of-range values turn red only when doK1[3] is above 1; otherwise the text stays
        // black.
        if((doKaesi<0.1||doKaesi>2.0)&&doK1[3]>1){	etUdHho.setTextColor(Color.RED);
        }else{					                                etUdHho.setTextColor(Color.BLACK);}

    }
    /**
     * inI 0 highlights v and greys vv, 1 does the reverse, and other values leave both unchanged.
     */
    public void subSwich(View v,View vv,int inI){

    	 if(inI==0){ v.setBackgroundColor(Color.parseColor("#FF8000"));
                     vv.setBackgroundColor(Color.parseColor("#CCCCCC"));
    	 }else if(inI==1){v.setBackgroundColor(Color.parseColor("#CCCCCC"));
                          vv.setBackgroundColor(Color.parseColor("#FF8000"));}

    }
    // 結合
    public void subKetugo(Sheet s,int inR1,int inR2,int inC1,int inC2,int inTy){

        // inTy 0 merges the whole block as one region. Any other value merges each row separately
        // across inC1..inC2, and nothing is merged when inR2 < inR1.
        if(inTy==0){s.addMergedRegion(new CellRangeAddress(inR1,inR2,inC1,inC2));
        }else{
            if(inR2>=inR1){
                for(int inI = inR1; inI <= inR2; inI++ ){s.addMergedRegion(new CellRangeAddress(inI,inI,inC1,inC2));}
            }
        }

    }
    public void subMojiSet(Sheet suS111,int inR,int inC,int inTy,String stM){

    	// Type 1 creates the row and type 2 fetches an existing one. Any other type writes into
    	// whatever row the field still holds from the previous call. With type 2, POI's getRow
    	// gives null for a row never created.
    	if(inTy==1){        row = suS111.createRow(inR);}
    	else if(inTy==2){   row = suS111.getRow(inR);}
  	    row.createCell(inC).setCellValue(stM);

    }
    public void subMoSuSet(Sheet sMS,int inR,int inC,int inTy,String stM,double doM){

        // The row must already exist. Non-negative inTy writes stM as text, negative writes doM as
        // a number. The style is chosen by the same code, and unlisted codes keep the default
        // style.
        row = sMS.getRow(inR);
        Cell cell1 = row.createCell(inC);
        if(inTy>=0){cell1.setCellValue(stM);
        }else{      cell1.setCellValue(doM);}

        switch (inTy) {
            case 2:   cell1.setCellStyle(styleCen);                    break;
            case 3:   cell1.setCellStyle(styleRig);                    break;
            case 1:   cell1.setCellStyle(styleLef);                    break;
            case -2:  cell1.setCellStyle(styleSim2);                   break;
            case -3:  cell1.setCellStyle(styleSim3);                   break;
            case -4:  cell1.setCellStyle(styleSim4);                   break;
            case -6:  cell1.setCellStyle(styleSim6);                   break;
            case -22: cell1.setCellStyle(styleSim22);                  break;
            case -21: cell1.setCellStyle(styleSim21);                  break;
            case -42: cell1.setCellStyle(styleSim42);                  break;
            case -62: cell1.setCellStyle(styleSim62);                  break;
            case -122:cell1.setCellStyle(styleSim122);                 break;
            case -142:cell1.setCellStyle(styleSim142);                 break;
            case -1:  cell1.setCellStyle(styleSim1);                   break;
            case 4:   cell1.setCellStyle(styleCenC);                   break;
            case -20: cell1.setCellStyle(styleCen);                    break;
        }

    }
    /**
     * Numbers below doJ get style code inK4, others inK3. Both should be negative so that doM, not
     * the empty string, is written.
     */
    public void subKeta3or4(Sheet suS23,int inR,int inC,int inK4,int inK3,double doM,double doJ){

        if(doM<doJ){ subMoSuSet(suS23,inR,inC,inK4,"",doM);
        }else{       subMoSuSet(suS23,inR,inC,inK3,"",doM);}

    }
}
