package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import java.util.Random;

import org.apache.poi.hssf.usermodel.HSSFChildAnchor;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFShapeGroup;
import org.apache.poi.hssf.usermodel.HSSFSimpleShape;
import org.apache.poi.hssf.usermodel.HSSFTextbox;
import org.apache.poi.ss.usermodel.Sheet;

@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener, Runnable {
	private double doFlB;
	private double doFlR;
	private double doFlT;
	private double doG;
	private double doG0;
	private double doG1;
	private double doSheT;
	private boolean flGaBRu;
	private int inFTy;
	private int inGMTy;
	private int inSam;
	private String stCAl;
	private String stMoj;
	private String[] stInD;

	/**
	 * Draws the flange dimension sketch from the input strings in stInD and the numeric fields.
	 * All x and y values below are positions inside one shape group.
	 */
	public void subFlgExE(Sheet sheEx1, short SX, short SX2) {

		int XSun2=241;
		int XSunCM=748;
		int XOD=355;
		int XBCD=447;

		Random rnd = new Random();
		// One draw from 0 to 5 shifts every gasket and ring x position by the same amount, so
		// their spacing never changes. With n=0 the gasket spans 527 to 593 and its centre XGC is
		// 560.
		int n = rnd.nextInt(6);
		//ガスケットの位置
		int XGOD = n + 527;
		int XGID = n + 593;
		int XGODM = n + 516;
		int XGIDP = n + 604;
		int XGODP = n + 544;
		int XGIDM = n + 576;
		int XGC =(XGOD+XGID)/2;
		int XGCM =XGC-6;
		//リングの位置
		int XROD = n + 547;
		int XRID = n + 604;
		int XRODP = n + 561;
		int XRIDM = n + 589;
		int XRC =(XROD+XRID)/2;
		int XSID=724;
		int XSIDM=713;
		// A second, separate draw moves XSID, XSIDM and the label column XSunCM together,
		// independent of the gasket offset.
		n=rnd.nextInt(6);
		XSID+=n;
		XSIDM+=n;
		XSunCM+=n;
		int XSOD1=675;
		int XFID=663;
		int YNat=156;
		//アプリ名からサンプル版かどうかを判断する
		String stMei0,stMei1,stMei2,stMei3;
		stMei0=getString(R.string.app_name);

		stMei1="ﾌﾗﾝｼﾞ計算";
		stMei2="フランジ計算";
		stMei3="FlangeCalc";

		HSSFPatriarch patriarch = (HSSFPatriarch) sheEx1.createDrawingPatriarch();
		// The group covers columns 3 to 29 and rows SX to SX2 of the sheet.
		HSSFShapeGroup group = patriarch.createGroup(new HSSFClientAnchor(0, 0, 0, 0, (short)3, SX, (short)(3+26), SX2));

		if (inFTy==2 || inFTy==3 || inFTy==9){
			XSOD1=671;
			XFID=659;
		}
		// Gasket types 1, 3 and 5 and above move the nut line down by one unit.
		if (inGMTy==1 || inGMTy==3 || inGMTy>=5) { YNat++; }

		n=rnd.nextInt(8);
		XOD+=n;

		n=rnd.nextInt(6);
		XBCD+=n;

		int YODTop=0;
		int YGTop =0;
		int YSTop=0;
		int YFlaDN=0,YNavU=0,YNavD=0;
		int XGasC;
		if (flGaBRu) {
			XGasC=XGCM;
		} else {
			XGasC=XGC;
		}
		int XGasOD=XGOD,XGasID=XGID,YGasOD=111;
		// Sets the top edges for each gasket type. An unknown type leaves them all at 0.
		switch(inGMTy){
			case 0:
				YODTop=121; YGTop=121;YSTop=121;YNavU=120; YNavD=121;
				break;

			case 1:
				YODTop=124; YGTop=119;YSTop=119;YNavU=118;YNavD=119;
				break;

			case 2:
				YODTop=119; YGTop=124;YSTop=124;YNavU=123;YNavD=124;
				break;

			case 3:
				YODTop=124; YGTop=119;YSTop=124;YNavU=118;YNavD=119;
				break;

			case 4:
				YODTop=119; YGTop=124;YSTop=119;YNavU=123;YNavD=124;
				break;

			case 5:
				YODTop=124; XGasC=XRC; XGasOD=XROD;YGTop=126;YSTop=119;
				YGasOD=103;
				XGasID=XRID;
				// parseDouble throws on a blank or non-numeric entry. When stInD[45] equals
				// stInD[44] the top is 126, when it is larger the top is 130, and otherwise it
				// stays 124. YNavU and YNavD stay 0 for this type.
				if (Double.parseDouble(stInD[45])-Double.parseDouble(stInD[44])==0.0 ){YODTop=126;break;}
				if(Double.parseDouble(stInD[45])>Double.parseDouble(stInD[44]) ){YODTop=130;}
				break;

			case 6:
				YODTop=124; YGTop=119;YSTop=113;YNavU=118;YNavD=119;
				break;

			default:
				break;
		}
		int Y1=YNat+4;
		// The bolt circle line is drawn as three pieces with 3-unit gaps. For YNat=156 and
		// YODTop=121 the values are Y2=134, Y3=137, Y4=140, Y5=143 and Y1=160.
		int Y2=(YNat+YODTop)/2-4;
		int Y3=Y2+3,Y4=Y3+3,Y5=Y4+3;

		subSunM(group,1,XSunCM,35,270,10,"A ="+stInD[37]);	subHVLin(group,1,XOD,980,35);
		subHVLin(group,5,XOD,32,YODTop);		//OD

		subSunM(group,1,XSunCM,49,270,10,"C ="+stInD[38]);	subHVLin(group,1,XBCD,980,49);
		subHVLin(group,5,XBCD,46,Y2);	//BCD
		subHVLin(group,5,XBCD,Y3,Y4);	//BCD
		subHVLin(group,5,XBCD,Y5,Y1);	//BCD

		subSunM(group,1,XSunCM,63,270,10,"Dg="+stInD[36]);	subHVLin(group,1,XGasOD,980,63);
		subHVLin(group,5,XGasOD,60,YGasOD);	//gasket od

		//G寸法を小数2桁に丸めて格納
		String stI=String.valueOf(Math.round(doG*100.0)/100.0);
		// Each value goes through subMoji0 before stMoj is read, so that call must stay ahead of
		// every label that uses stMoj.
		subMoji0(stI);
		if(inFTy==7){
			subSunM(group,1,XSunCM,77,270,10,"G,d="+stMoj);
		}else{
			subSunM(group,1,XSunCM,77,270,10,"G ="+stMoj);
		}
		subHVLin(group,1,XGasC,980,77);

		if(inGMTy==5){
			subSunM(group,1,XGasID+5,91,270,10,"w ="+stInD[34]);
		}else{
			subSunM(group,1,XGasID+5,91,270,10,"N ="+stInD[33]);
		}
		subHVLin(group,3,XGasOD,XGasID,91);
		subHVLin(group,0,XGasID,XSID,91);

		subHVLin(group,5,XGasOD,88,YGasOD);
		subHVLin(group,5,XGasID,88,YGasOD);

		int X1;
		int Y11;
		int Y21;
		int X5;
		int X2;
		// Only an app name ending in one of the three titles draws the detailed flange part. Any
		// other name sets inSam to -20 and gets the Sample text instead.
		if (stMei0.endsWith(stMei1) || stMei0.endsWith(stMei2)||stMei0.endsWith(stMei3) )	{

			double doI1=Double.parseDouble(stInD[45]),doI2=Double.parseDouble(stInD[44]);

			double doI0=doI1
					-Double.parseDouble(stInD[47])
					-doI2;

			int Y12;
			if( (inGMTy==1 || inGMTy==3 || inGMTy==6) && doI0<=0.0) Y12=YODTop+2;
			else Y12=YGTop+2;

			Y2=YGTop-20;
			int XGWidth=XGIDP - XGODM;
			int X21=XGODM-5;
			if( (inGMTy==1 || inGMTy==3 || inGMTy==6) ) Y3=YGTop-7;
			else Y3=YODTop-7;

			if (stInD[32].equals("3")  ||	stInD[32].equals("4")  || 	stInD[32].equals("5")  ){	Y4=YNavU;	}
			else{	Y4=YGTop;	}

			subSunM(group,12,109,(YODTop+YNat)/2,150,20,stInD[44]);//内径

			//整数なら小数点以下を付けずに表示する
			int inI1=(int)(doFlT*100000.0);
			int inI2=(int)doFlT*100000;
			String stI1;
			if(inI1==inI2){	stI1=String.valueOf((int)doFlT);	}
			else { stI1=String.valueOf(doFlT);}
			// A thickness text longer than five characters moves the t label 20 units right.
			if( stI1.length()>5) XSun2+=20;
			if(inFTy==7){
				subSunM(group,12,XSun2-5,(Y12+YNat)/2,150,20,"tn= \n"+stI1);
				subSunM(group,12,XSun2-5,Y3,200,10,stCAl+"n= "+stInD[47]);
			}else{
				subSunM(group,12,XSun2-5,(Y12+YNat)/2,150,20,"t = \n"+stI1);
				subSunM(group,12,XSun2-5,Y3,200,10,stCAl+" = "+stInD[47]);
			}

			subHVLin(group,0,102,XOD,YODTop);
			subHVLin(group,0,102,XOD,YNat);
			subHVLin(group,0,XSun2-12,X21,Y12);
			subHVLin(group,0,XSun2-12,XGC,Y4);

			subHVLin(group,8,114,YODTop,YNat);
			subHVLin(group,8,XSun2,Y12,YNat);
			subHVLin(group,7,XSun2,Y2,Y4);
			subHVLin(group,5,XSun2,Y4,Y12);

			subLin(group,1,XGODM,Y12,XGIDP,Y12);
			int X3;
			int Y22;
			// Types 0 and 4 share the final else branch. Types 1, 2/3/9, 5/6/10, 8 and 7 each draw
			// their own hub labels.
			if (inFTy!=0 && inFTy!=4) {
				if(inFTy==1){
					int X22=(XBCD+667)/2;
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
					subMoji0(String.valueOf(doFlR));
					subSunM(group,0,X22,212,200,10,"R ="+stMoj);subHVLin(group,3,XBCD,667,212);		subHVLin(group,5,XBCD,YNat,215);
					subMoji0(String.valueOf(doG1));
					subSunM(group,1,XSunCM,212,200,10,"g1=go="+stMoj);	 	subHVLin(group,3,667,XSIDM,212);		subHVLin(group,0,XSIDM,895,212);
					subSunM(group,2,655,226,220,10,String.valueOf(doG0));
					subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,667,226);		subHVLin(group,0,568,895,226);
					subYa(group,5,XSIDM,226);
				}//1

				else if(inFTy==2 || inFTy==3 || inFTy==9 ){
					X1=XBCD;int XBMid=(XBCD+568)/2;	Y22=180;
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,212,270,10,"B ="+stMoj);			subHVLin(group,1,XFID,980,212);		subHVLin(group,5,XFID,170,215);
					// This is an exact comparison, so only identical g1 and go values get the
					// single combined label.
					if(doG1==doG0){
						subMoji0(String.valueOf(doG1));
						subSunM(group,2,556,212,200,10,"g1=go="+stMoj);subHVLin(group,3,568,XFID,212);	subHVLin(group,5,568,170,215);	subHVLin(group,0,XOD,568,212);
					}else{
						subMoji0(String.valueOf(doG0));
						subSunM(group,2,556,198,200,10,"go="+stMoj);subHVLin(group,3,589,XFID,198);	subHVLin(group,0,X1,589,198);	subHVLin(group,5,589,170,201);
						subMoji0(String.valueOf(doG1));
						subSunM(group,2,556,212,200,10,"g1="+stMoj); 	 subHVLin(group,3,568,XFID,212);		subHVLin(group,5,568,YNat,215);			subHVLin(group,0,X1,568,212);
					}
					subSunM(group,2,XSOD1-12,226,200,10,String.valueOf(doSheT));
					subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,226);		subHVLin(group,0,568,895,226);
					subYa(group,5,XSIDM,226);
					subSunM(group,12,XSun2-5,Y22,150,20,"h = \n"+stInD[40]);
					subHVLin(group,5,XSun2,YNat,170);				//flange厚h
					subHVLin(group,6,XSun2,170,190);
					subHVLin(group,0,XSun2-12,589,170);
				}//2,3,9
				else if(inFTy==5 || inFTy==6 || inFTy==10 ){
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XFID,980,198);		subHVLin(group,5,XFID,YNat,201);
					subMoji0(String.valueOf(doG0));
					subSunM(group,2,XSOD1-12,212,200,10,"go="+stMoj);
					subSunM(group,1,XSunCM,212,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,212);		subHVLin(group,0,511,895,212);
					subYa(group,5,XSIDM,212);
				}//5,6,10

				else if(inFTy==8){
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
					subMoji0(String.valueOf(doG0));
					subSunM(group,2,XSOD1-12,212,200,10,"go="+stMoj);
					subSunM(group,1,XSunCM,212,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,212);		subHVLin(group,0,511,895,212);			subYa(group,5,XSIDM,212);
				}//8
				else if(inFTy==7){
					String stIZ;
					if(inGMTy==5 || inGMTy==6)		{	stIZ=String.valueOf(Double.parseDouble(stInD[46])	-Double.parseDouble(stInD[48])); }
					else if(inGMTy==3 || inGMTy==4)	{ 	stIZ=String.valueOf(Double.parseDouble(stInD[44])	-Double.parseDouble(stInD[48])); }
					else	{	stIZ=String.valueOf(Double.parseDouble(stInD[45])-Double.parseDouble(stInD[48])); }

					subMoji0(stIZ);
					subHVLin(group,7,923,YSTop-8,YSTop);			subHVLin(group,8,923,YSTop+2,YNat);	subHVLin(group,5,923,YSTop,YSTop+2);
					int Y13=(YNat+YSTop+2)/2;
					subSunM(group,12,918,Y13,270,20,"t = \n"+stMoj);
					subSunM(group,2,918,YSTop-12,200,10,stCAl+" ="+stInD[48]);
					Y13=YSTop+2;
					subLin(group,1,980,Y13,869,Y13);
				}//7
			}else{
				int Y13;
				if(inFTy==0){
					X1=596; X3=667; Y13=190; Y22=(Y13+YNat)/2;
				}else{
					X1=618; X3=XSOD1; Y13=167; Y22=Y13+10;
				}
				int X22=(XBCD+X1)/2;
				subMoji0(String.valueOf(doFlB));
				subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
				subMoji0(String.valueOf(doFlR));
				subSunM(group,0,X22,212,200,10,"R ="+stMoj);subHVLin(group,3,XBCD,X1,212);		subHVLin(group,5,XBCD,YNat,215);		subHVLin(group,5,X1,YNat,215);
				subMoji0(String.valueOf(doG1));
				subSunM(group,1,XSunCM,212,200,10,"g1="+stMoj);	 	subHVLin(group,3,X1,XSIDM,212);		subHVLin(group,0,XSIDM,895,212);
				subMoji0(String.valueOf(doG0));
				subSunM(group,2,X3-12,226,200,10,"go="+stMoj);
				subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,X3,226);		subHVLin(group,0,511,895,226);
				subYa(group,5,XSIDM,226);
				subSunM(group,12,XSun2-5,Y22,150,20,"h = \n"+stInD[40]);
				if(inFTy==0){
					subHVLin(group,8,XSun2,YNat,Y13);
				}else{
					subHVLin(group,5,XSun2,YNat,Y13);
					subHVLin(group,6,XSun2,Y13,Y13+20);
				}
				subHVLin(group,0,XSun2-12,X3,Y13);
			}//0,4
			if( inGMTy !=5 ){
				int X11=(XBCD+XGOD)/2;

				if (stInD[32].equals("3")  ||	stInD[32].equals("4")||	stInD[32].equals("5") ){
					if(inFTy==7){
						subSunM(group,1,XGIDP,142,200,10,"w ="+stInD[34]);
						subHVLin(group,0,X11,XSID,142);
						subHVLin(group,4,XGIDM,XGODP,142);
					}
					else{
						subSunM(group,0,(XGIDM+XGODP)/2,153,200,10,"w ="+stInD[34]);
						subHVLin(group,0,XGODP-50,XGIDM+50,142);
						subHVLin(group,4,XGIDM,XGODP,142);
					}
					subHVLin(group,5,XGIDM,YNavD,145);
					subHVLin(group,5,XGODP,YNavD,145);
				}

				if (stInD[32].equals("3")  ||	stInD[32].equals("4")  ){
					if(inFTy==7){
						if(inGMTy!=4 && inGMTy!=5 && inGMTy!=6){
							subSunM(group,1,777,98,200,10,"Tg="+stInD[35]);
						}
						else{
							subSunM(group,2,755,101,200,10,"Tg="+stInD[35]);
						}
					}
					else{
						subSunM(group,1,777,108,200,10,"Tg="+stInD[35]);
					}
					subHVLin(group,0,XGID,777,111);	subHVLin(group,0,XGID,777,115);	subHVLin(group,9,765,115,111);
					Y11=101; Y21=121;
					subHVLin(group,5,765,Y11,Y21);
				}
			}
			Y11=YSTop-2; Y21=YSTop+6;
			subHVLin(group,5,980,Y11,Y21);
			if(inFTy!=7){
				int X11=XSIDM;
				subLin(group,1,X11,242,XSIDM,178);
				int X6;
				if(inFTy!=0 && inFTy!=1){X6=XSOD1;		X5=(XSID+XSOD1)/2;	}
				else {X6=667;	X5=(XSID+667)/2;	}
				// Builds a zigzag across y=242 between 239 and 245. With XSID=724 and XSOD1=675,
				// X5 starts at 699 and the points become 661, 690, 695, 703, 708 and 738.
				X1=X6-14;	X2=X5-9;		X3=X5-4;		int X4=X5+4;		X5+=9;	X6=XSID+14;
				Y11=239;	Y21=245;

				//波線で省略を表す
				subHVLin(group,0,X1,X2,242);
				subLin(group,0,X2,242,X3,Y11); subLin(group,0,X3,Y11,X4,Y21);	 subLin(group,0,X4,Y21,X5,242);
				subHVLin(group,0,X5,X6,242);
			}else{
				int Y13=YNat-6; int Y23=YNat+2;
				subHVLin(group,5,980,Y13,Y23);
			}
			inSam=0;
		}else{
			inSam=-20;
		}

		X1=28; X2=XOD-43; Y11=YODTop;
		int XB1=XBCD-11, XB2=XBCD-1, YB1=Y11-4, YB2=Y11-3;
		X5=(X1+X2)/2;
		subSunM(group,0,X5,35,300,10,stInD[26]+"-"+stInD[22]);
		subHVLin(group,0,X1,X2,35);
		subLin(group,0,X2,35,XBCD,Y11);

		//引出線の矢印の角度
		short shKaku1=13;
		short shKaku2=-17;
		HSSFSimpleShape shape7,shape8;

		if(inFTy==7){
			// Type 7 mirrors the leader end about y=250, so 121 becomes 129, and the arrow anchors
			// below swap their vertical direction to match.
			Y11=(Y11-250)*-1;
			shape7 = group.createShape(new HSSFChildAnchor(XBCD-5+2,Y11+4,XBCD+2,Y11));
			shape8 = group.createShape(new HSSFChildAnchor(XBCD-5-4,Y11+4,XBCD-4,Y11));
		}
		else{
			shape7 = group.createShape(new HSSFChildAnchor(XBCD-5+2,Y11-4,XBCD+2,Y11));
			shape8 = group.createShape(new HSSFChildAnchor(XBCD-5-4,Y11-4,XBCD-4,Y11));
		}
		shape7.setShapeType(20);
		shape7.setRotationDegree(shKaku1);
		shape8.setShapeType(20);
		shape8.setRotationDegree(shKaku2);

		if(inGMTy==5){
			int XY1,XY2;
			if(inFTy==7){
				XY1=151;XY2=137;
			}
			else{
				XY1=99;XY2=113;
			}
			// The ring is drawn as one filled shape from XROD to XRID. Type 7 places it lower, at
			// rows 137 to 151.
			HSSFSimpleShape shape9 = group.createShape(new HSSFChildAnchor(XROD,XY1,XRID,XY2));//gasket
			shape9.setShapeType(3);
			shape9.setFillColor(100, 100, 100);
			subHVLin(group,5,XGasC,74,YODTop);
			subHVLin(group,13,XRODP,XRIDM,99);
			subHVLin(group,15,XROD,103,109);
			subHVLin(group,13,XRODP,XRIDM,113);
			subHVLin(group,15,XRID,103,109);

			subLin(group,10,XRODP,99,XROD,103);
			subLin(group,10,XRIDM,99,XRID,103);
			subLin(group,10,XROD,109,XRODP,113);
			subLin(group,10,XRID,109,XRIDM,113);
		}else{
			int XY1,XY2;
			if(inFTy==7){
				XY1=139;XY2=135;
			}
			else{
				XY1=111;XY2=115;
			}

			HSSFSimpleShape shape9 = group.createShape(new HSSFChildAnchor(XGOD,XY1,XGID,XY2));//gasket
			shape9.setShapeType(1);
			shape9.setFillColor(100, 100, 100);
			// POI line widths are in EMU, and 12700 EMU make one point, so 25400 is 2 pt.
			shape9.setLineWidth(25400);
			subHVLin(group,5,XGasC,74,YODTop);
		}

		// Draws the face outline per gasket type. stInD[32] values 3, 4 and 5 split the line so it
		// leaves out the span from XGODP to XGIDM.
		switch(inGMTy){
			case 0:
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XOD,980,121);
				}else{
					subHVLin(group,13,XOD,XGODP,121);		subHVLin(group,11,XGIDM,980,121);
				}
				subHVLin(group,15,XOD,121,YNat+inSam);
				break;
			case 1:
				subHVLin(group,13,XOD,XGOD,124);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4")  &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XGOD,980,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);		subHVLin(group,11,XGIDM,980,119);
				}
				subHVLin(group,15,XGOD,124,119);		subHVLin(group,15,XOD,124,YNat+inSam);
				break;
			case 2:
				subHVLin(group,13,XOD,XGODM,119);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XGODM,980,124);
				}else{
					subHVLin(group,13,XGODM,XGODP,124);		subHVLin(group,11,XGIDM,980,124);
				}
				subHVLin(group,15,XGODM,119,124);		subHVLin(group,15,XOD,119,YNat+inSam);
				break;
			case 3:
				subHVLin(group,13,XOD,XGOD,124);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGOD,XGID,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);	subHVLin(group,13,XGIDM,XGID,119);
				}
				subHVLin(group,11,XGID,980,124);
				subHVLin(group,15,XGOD,124,119);
				subHVLin(group,15,XGID,124,119);

				subHVLin(group,15,XOD,124,YNat+inSam);
				break;
			case 4:
				subHVLin(group,13,XOD,XGODM,119);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGODM,XGIDP,124);
				}else{
					subHVLin(group,13,XGODM,XGODP,124);		subHVLin(group,13,XGIDM,XGIDP,124);
				}
				subHVLin(group,11,XGIDP,980,119);
				subHVLin(group,15,XGODM,119,124);
				subHVLin(group,15,XGIDP,119,124);
				subHVLin(group,15,XOD,119,YNat+inSam);
				break;
			case 5:
				if (Double.parseDouble(stInD[45])-Double.parseDouble(stInD[44])==0.0 ){Y11=126;}
				else if(Double.parseDouble(stInD[45])<Double.parseDouble(stInD[44]) ){Y11=124;}
				else {Y11=130;}
				subHVLin(group,13,XOD,XGOD,Y11);
				subHVLin(group,13,XGOD,XROD,119);
				subHVLin(group,13,XRODP,XRIDM,126);
				subHVLin(group,11,XRID,980,119);
				subHVLin(group,15,XGOD,Y11,119);
				subLin(group,10,XROD,119,XRODP,126);
				subLin(group,10,XRID,119,XRIDM,126);

				subHVLin(group,15,XOD,Y11,YNat+inSam);
				break;

			case 6:
				subHVLin(group,13,XOD,XGOD,124);

				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4")  &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGOD,XGIDP,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);	subHVLin(group,13,XGIDM,XGIDP,119);
				}
				subHVLin(group,11,XGIDP,980,113);
				subHVLin(group,15,XGOD,124,119);
				subHVLin(group,15,XGIDP,119,113);

				subHVLin(group,15,XOD,124,YNat+inSam);
				break;

			default:
				break;
		}
		// The same codes add the extra level between YNavU and YNavD. Type 5 is skipped because
		// those two values are never set for it.
		if(inGMTy !=5 && (stInD[32].equals("3")  ||	stInD[32].equals("4")  ||	stInD[32].equals("5") )) {
			subHVLin(group,13,XGODP,XGIDM,YNavU);
			subHVLin(group,15,XGODP,YNavU,YNavD);
			subHVLin(group,15,XGIDM,YNavU,YNavD);
		}

		if (!stMei0.endsWith(stMei1) && !stMei0.endsWith(stMei2) && !stMei0.endsWith(stMei3) ) {
			//サンプル版ではフランジ部の代わりに文字を表示する
			HSSFTextbox txtB1 = group.createTextbox(new HSSFChildAnchor(480,230,980,250));
			// The label is centred both ways and has no fill.
			HSSFRichTextString stB1 = new HSSFRichTextString("Sample");
			txtB1.setString(stB1);
			txtB1.setVerticalAlignment((short) 2);
			txtB1.setHorizontalAlignment((short) 2);
			txtB1.setNoFill(true);
			txtB1.setLineStyle(0);
		}else{
			int X11;
			int X21;
			if(inFTy==0){
				subHVLin(group,13,XOD,596,YNat);
				subLin(group,10,596,YNat,667,190);
				subHVLin(group,10,667,XSID,190);
				subHVLin(group,15,667,190,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
			else if(inFTy==1){
				Y11=7;
				subHVLin(group,11,XOD,630,YNat);
				subLin(group,20,630,YNat,667,YNat+Y11);
				subHVLin(group,15,667,YNat+Y11,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
			else if(inFTy==2 || inFTy==3 || inFTy==9){
				Y11=7;
				if(doG1==doG0){
					subHVLin(group,13,XOD,531,YNat);
					subLin(group,20,531,YNat,568,YNat+Y11);
					subHVLin(group,13,568,XSOD1,170);
					subHVLin(group,15,568,YNat+Y11,170);
				}else{
					subHVLin(group,13,XOD,568,YNat);
					subHVLin(group,13,589,XSOD1,170);
					subLin(group,10,568,YNat,589,170);
				}
				subLin(group,10,618,170,XSOD1,181);
				YFlaDN=170;
			}
			else if(inFTy==4 || inFTy==5 || inFTy==6 || inFTy==8 || inFTy==10){
				if(inFTy==8){
					subHVLin(group,11,XOD,XSID,YNat);
				}else if(inFTy==4){
					// Type 4 starts the face line left of 667 by the shell width. XSID 724 minus
					// XSOD1 675 gives 49, so X21 is 618.
					X11=XSID-XSOD1;
					X21=667-X11;
					subHVLin(group,11,XOD,X21,YNat);
				}else{
					subHVLin(group,11,XOD,XSOD1,YNat);
				}
				subLin(group,10,618,YNat,XSOD1,167);
				YFlaDN=YNat;
			}
			else if(inFTy==7){
				subHVLin(group,11,XOD,980,YNat);
			}

			if(inFTy==2 || inFTy==5){
				Y11=XSID-XFID;
				Y21=YSTop+1;
				// The taper drop is 22% of the horizontal run. With XSID=724 and XFID=663 the run
				// is 61, so Y3 lies 13 below Y21.
				Y3=(int)(Y11*0.22)+Y21;
				int YSum=YSTop+Y21;
				subHVLin(group,15,XFID,YSTop,YFlaDN);
				subHVLin(group,15,XSOD1,Y3,242);
				subHVLin(group,15,XSID,Y3,242);
				subHVLin(group,12,XFID,XSID,Y3);
				subLin(group,10,XFID,Y21,XSID,Y3);
			}
			else if(inFTy==3 || inFTy==4 || inFTy==6){
				X11=XSID-XSOD1;
				X21=667-X11;
				Y11=YSTop+(int)(X11*0.22);
				if(inFTy==4){
					subHVLin(group,15,XFID,Y11,YFlaDN-(int)(X11*0.22));
					subHVLin(group,10,XFID,XSOD1,YFlaDN-(int)(X11*0.22));
					subLin(group,10,X21,YFlaDN,XFID,YFlaDN-(int)(X11*0.22));
				}else{
					subHVLin(group,15,XFID,Y11,YFlaDN);
				}
				subHVLin(group,15,XSOD1,YSTop,242);
				subHVLin(group,15,XSID,YSTop,242);
				subLin(group,10,X21,YSTop,XFID,Y11);
				subHVLin(group,10,XFID,XSOD1,Y11);
			}
			else if(inFTy==9 || inFTy==10){
				X11=(int)((XSID-XSOD1)*0.22);
				Y11=YSTop+X11-2;
				int Y22=YSTop+X11;
				Y3=Y11+X11;
				// YNat is overwritten here, so the draws that follow in this branch start from the
				// tapered top.
				YNat=Y22;
				subLin(group,10,XFID-2,YNat,XSID,Y11);
				subHVLin(group,15,XFID,Y22,YFlaDN);
				subHVLin(group,15,XSOD1,Y3,242);
				subHVLin(group,15,XSID,YSTop,242);
				subHVLin(group,10,XFID,XSID,Y3);
			}
			else if(inFTy==8){
				subHVLin(group,15,XSOD1,YNat,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
		}
	}
}
