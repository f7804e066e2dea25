package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * Activity that also writes calculation-step tables into a POI sheet; the Excel methods only read
 * the result fields and stInD, so those must be filled before either method runs.
 */
@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener,Runnable{

	private String[] stInD;		//入力値文字列配列
	private int inFTy;			//フランジタイプ
	private boolean flgCalInp;	//計算／入力値変数分岐フラグ
	private boolean flgPM;		//モーメント計算式分岐フラグ
	
	private String stUP2;		//上つき２
	private String stPI314;		//π表示用文字
	private final String[][] stMojKen;	//係数計算過程用文字配列
	private final String[][] stMojMom;	//モーメント用文字配列
	private double doFlB,doe,dod,dohD,dohG,dohT,doHD,doHG,doHT,doWg;	//B，e，d，h'D，h'G，h't，HD，HG，Ht，Wg
	private double doMD,doMG,doMT,doMo1,doMo2,doFlR,doG1,doG0;			//MD，MG，Mt，Mo（1），Mo（2），R，g1，go
	private	double[] doK;		//	K,T,Z,Y,U 計算値
	private	double[] doK1;		//	F,V,f,g1/go,ho,h/ho 計算値
	private int inJorE;			//	表示文字列の列番号
	/**
	 * Shared scratch range that each border step overwrites, so it only ever holds the last range
	 * drawn.
	 */
	private CellRangeAddress region;	//罫線用セル範囲
	
	//	Excel用メソッド
		////------------------------------------------------------------------------
		//	モーメント計算過程シート出力処理メソッド
		public void subExMoment(Workbook wb,Sheet sheet1,int inR){	
			
			//	行
			subKetugo(sheet1,inR,inR,2,57,0);			//	1．結合
			// The moment table takes rows inR to inR+8 across columns 2 to 57, so the caller must
			// leave those nine rows free; rows inR+1 to inR+5 hold the load table and rows inR+6
			// to inR+8 the gasket-seating table.
			subKetugo(sheet1,inR+1,inR+1,2,19,0);
			subKetugo(sheet1,inR+1,inR+1,20,36,0);
			subKetugo(sheet1,inR+1,inR+1,37,57,0);
			subKetugo(sheet1,inR+6,inR+6,2,57,0);
			subKetugo(sheet1,inR+7,inR+7,2,19,0);
			subKetugo(sheet1,inR+7,inR+7,20,36,0);
			subKetugo(sheet1,inR+7,inR+7,37,57,0);
			subKetugo(sheet1,inR+2,inR+4,12,19,1);		//	2．結合
			subKetugo(sheet1,inR+2,inR+5,31,36,1);
			subKetugo(sheet1,inR+5,inR+5,22,27,0);
			subKetugo(sheet1,inR+2,inR+5,49,57,1);
			subKetugo(sheet1,inR+8,inR+8,12,19,0);
			subKetugo(sheet1,inR+8,inR+8,31,36,0);
			subKetugo(sheet1,inR+8,inR+8,49,57,0);
			
			String stD="\u1D05";	//	添字D
			String stG="\u0262";	//	添字G
			String stT="\u0442";	//	添字t
			
			//	文字
			subMoSuSet(sheet1,inR,2,2,stMojMom[0][inJorE],0);
			subMoSuSet(sheet1,inR+1,2,2,stMojMom[2][inJorE],0);
			subMoSuSet(sheet1,inR+1,20,2,stMojMom[3][inJorE],0);
			subMoSuSet(sheet1,inR+1,37,2,stMojMom[4][inJorE],0);
			String stI="",stI1="",stI2="";
			// Flange types 0, 1 and 4 measure h'D from R and g1; every other type uses the bolt
			// circle C less B.
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){
				stI="h" + stD + "=R+g1/2";						//h'D
			}else{
				stI="h" + stD + "=(C-B)/2";						//h'D
			}
			if(flgPM){
				stI1="H" + stD + "=\u03C0･B" + stUP2+ "･P/4";		//HD
				// Any π text other than the π sign switches to the numeric form, since 0.785 is
				// π/4 rounded; for example B=500 and P=1 give 0.785×250000 = 196250.
				if(!stPI314.equals("\u03C0")){
					stI1="H" + stD + "=0.785B" + stUP2 + "･P";
				}
			}else{
				stI1="H" + stD + "=\u03C0･B" + stUP2+ "･Pe/4";
				if(!stPI314.equals("\u03C0")){
					stI1="H" + stD + "=0.785･B" + stUP2 + "･Pe";
				}
			}
			
			//	数式
			subMojiSet(sheet1,inR+2,2,2,stI1);//HD計算式
			subMojiSet(sheet1,inR+2,11,0,"=");
			subMojiSet(sheet1,inR+2,20,0,stI);//h'Dの計算式
			subMojiSet(sheet1,inR+2,30,0,"=");
			// With flgPM the table sums MD, MG and Mt; otherwise it shows Mo1 and Mo2 built from
			// lever-arm differences against h'G, so no HG or MG row is written.
			if(flgPM){
				stI1="M" + stD + "=H" + stD + "･h" + stD;						//MD
				subMojiSet(sheet1,inR+2,37,0,stI1);//MD計算式
				subMojiSet(sheet1,inR+2,48,0,"=");
			}else{
				stI1="Mo1=H" + stD + "･(h" + stD + "-h" + stG + ")";//Mo（1）
				subMojiSet(sheet1,inR+2,37,0,stI1);//Mo（1）計算式
				subMojiSet(sheet1,inR+2,48,0,"=");
			}
			subMojiSet(sheet1,inR+3,20,2,"h" + stG + "=(C-G)/2");				//	h'G　計算式
			subMojiSet(sheet1,inR+3,30,0,"=");									//	＝
			if(flgPM){
				stI1="H" + stG + "=Wo-H";										//	HG
				subMojiSet(sheet1,inR+3,2,0,stI1);								//	HG	計算式
				subMojiSet(sheet1,inR+3,11,0,"=");								//	＝
				stI="M"  + stG + "=H" + stG + "･h" + stG;						//	MG
				subMojiSet(sheet1,inR+3,37,0,stI);//MG計算式
				subMojiSet(sheet1,inR+3,48,0,"=");
			}
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){
				stI="h" + stT + "=(R+g1+h" + stG + ")/2";						//	h't　計算式
			}else{
				stI="h" + stT + "=(h" + stD + "+h" + stG + ")/2";				//	h't　計算式
			}
			subMojiSet(sheet1,inR+4,2,2,"H" + stT + "=H-H" + stD);				//	Ht	計算式
			subMojiSet(sheet1,inR+4,11,0,"=");									//	＝
			subMojiSet(sheet1,inR+4,20,0,stI);									//	h't計算式
			subMojiSet(sheet1,inR+4,30,0,"=");									//	＝
			int inI;
			if(flgPM){
				stI2="M" + stT + "=H" + stT + "･h" + stT;						//	Mt計算式
				subMojiSet(sheet1,inR+4,37,0,stI2);
				subMojiSet(sheet1,inR+4,48,0,"=");
				
				// Both branches put the sum on row inR+5, so the C and R cells below share that
				// row with it.
				inI=inR+5;
				stI2="Mo=M" + stD + "+M" + stG + "+M" + stT;					//	Mo計算式
				subMojiSet(sheet1,inI,37,2,stI2);
				subMojiSet(sheet1,inI,48,0,"=");
			}else{
				stI2="Mo2=H" + stT + "･(h" + stT + "-h" + stG + ")";			//	Mo（2）計算式
				subMojiSet(sheet1,inR+4,37,0,stI2);
				subMojiSet(sheet1,inR+4,48,0,"=");
				
				inI=inR+5;
				stI2="Mo=Mo1+Mo2";												//	Mo計算式
				subMojiSet(sheet1,inI,37,2,stI2);
				subMojiSet(sheet1,inI,48,0,"=");
			}
			
			subMojiSet(sheet1,inI,20,0,"C");//C　文字
			subMojiSet(sheet1,inI,21,0,"=");
			// stInD[38] must hold a number, because an empty or non-numeric entry makes
			// Double.valueOf throw before any later cell is written.
			subMoSuSet(sheet1,inI,22,-42,"",Double.valueOf(stInD[38]));//C　値
			// R is shown only for the flange types whose h'D and h't formulas use it.
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){//フランジタイプ０・１・４のとき
				subMojiSet(sheet1,inI,28,0,"，");
				subMojiSet(sheet1,inI,29,0,"R");//R　文字
				subMojiSet(sheet1,inI,30,0,"=");
				subMoSuSet(sheet1,inI,31,-42,"",doFlR);//R　値
			}
			subMoSuSet(sheet1,inR+2,12,-3,"",doHD);				//HD
			subMoSuSet(sheet1,inR+2,31,-3,"",dohD);				//h'D
			subMoSuSet(sheet1,inR+2,49,-3,"",doMD);				//MD
			subMoSuSet(sheet1,inR+3,31,-3,"",dohG);				//h'G
			if(flgPM){
				subMoSuSet(sheet1,inR+3,12,-3,"",doHG);				//HG
				subMoSuSet(sheet1,inR+3,49,-3,"",doMG);				//MG
			}
			subMoSuSet(sheet1,inR+4,12,-3,"",doHT);				//Ht
			subMoSuSet(sheet1,inR+4,31,-3,"",dohT);				//h't
			subMoSuSet(sheet1,inR+4,49,-3,"",doMT);				//Mt
			
			// This cell takes doMo1 in both flgPM branches.
			subMoSuSet(sheet1,inR+5,49,-3,"",doMo1);				//Mo

			subMoSuSet(sheet1,inR+6,2,2,stMojMom[1][inJorE],0);
			subMoSuSet(sheet1,inR+7,2,2,stMojMom[5][inJorE],0);
			subMoSuSet(sheet1,inR+7,20,2,stMojMom[6][inJorE],0);
			subMoSuSet(sheet1,inR+7,37,2,stMojMom[7][inJorE],0);
			if(flgPM){
				// The lower table repeats h'G but uses Wg (or W) as the load.
				subMojiSet(sheet1,inR+8,2,2,"H" + stG + "=Wg");					//	HG	計算式
				subMojiSet(sheet1,inR+8,11,0,"=");								//	＝
			}else{
				subMojiSet(sheet1,inR+8,2,2,"W");								//	W
				subMojiSet(sheet1,inR+8,11,0,"=");								//	＝	
			}
			subMojiSet(sheet1,inR+8,20,0,"h" + stG + "=(C-G)/2");				//	h'G　計算式
			subMojiSet(sheet1,inR+8,30,0,"=");									//	＝
			if(flgPM){
				subMojiSet(sheet1,inR+8,37,0,"Mg=H" + stG + "･h" + stG);		//	Mg　計算式
				subMojiSet(sheet1,inR+8,48,0,"=");									//	＝
			}else{
				subMojiSet(sheet1,inR+8,37,0,"Mg=W･h" + stG);						//	Mg　計算式
				subMojiSet(sheet1,inR+8,48,0,"=");									//	＝
			}
			subMoSuSet(sheet1,inR+8,12,-3,"",doWg);				//Wg
			subMoSuSet(sheet1,inR+8,31,-3,"",dohG);				//h'G
			subMoSuSet(sheet1,inR+8,49,-3,"",doMo2);				//Mo（2）
			
			//	罫線
			region=new CellRangeAddress(inR,inR+8,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			// The POI border codes are 2 for medium, 1 for thin and 7 for hair; the medium top
			// line marks the start of each table.
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+1,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(1, region, sheet1, wb);
			RegionUtil.setBorderBottom(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+6,inR+6,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			RegionUtil.setBorderBottom(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+8,inR+8,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+5,20,36);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+7,inR+8,20,36);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
		}
		////------------------------------------------------------------------------
		//	Kおよびε計算過程シート出力処理メソッド
		public void subExKeisu(Workbook wb,Sheet sheet1,int inR){	
		
			//	行
			subKetugo(sheet1,inR,inR,2,57,0);			//	1．結合
			// The coefficient table takes rows inR to inR+4 across columns 2 to 57.
			subKetugo(sheet1,inR+1,inR+4,5,10,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,14,19,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,30,36,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+3,42,47,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,51,57,1);		//	2．結合
			
			String stI="",stI1="";
			// Types other than 0, 1 and 4 add the ʟ subscript to F and V, matching the separate
			// stInD entries read for them further down.
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){//フランジタイプ０・１・４のとき
				stI="";
				stI1="";
			}else{
				stI="ʟ";//添字ʟ
				stI1="ʟ";
			}
			//	文字
			subMoSuSet(sheet1,inR,2,2,stMojKen[1][inJorE],0);
			
			subMojiSet(sheet1,inR+1,2,2,"A");		//	A
			subMojiSet(sheet1,inR+1,4,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,5,-42,"",Double.parseDouble(stInD[37]));	//	A値
			subMojiSet(sheet1,inR+2,2,2,"B");		//	B
			subMojiSet(sheet1,inR+2,4,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,5,-42,"",doFlB);	//	B値
			subMojiSet(sheet1,inR+3,2,2,"K");		//	K
			subMojiSet(sheet1,inR+3,4,0,"=");	//	＝
			// The value cell sits one row below the formula, for example A=600 and B=500 give K =
			// 1.2.
			subMoSuSet(sheet1,inR+3,5,2,"A / B",0);	//	A / B計算式
			subMojiSet(sheet1,inR+4,4,2,"=");	//	＝
			subMoSuSet(sheet1,inR+4,5,-62,"",doK[0]);	//	K値
			
			double doI1,doI2,doI3,doI4;
			// When flgCalInp is false, T, Z, Y and U come from stInD[53] to stInD[56], and each of
			// these must be numeric or Double.valueOf throws.
			if(flgCalInp){	//	計算値
				doI1=doK[1];
				doI2=doK[2];
				doI3=doK[3];
				doI4=doK[4];
			}else{			//	入力値
				doI1=Double.valueOf(stInD[53]);
				doI2=Double.valueOf(stInD[54]);
				doI3=Double.valueOf(stInD[55]);
				doI4=Double.valueOf(stInD[56]);
			}
			subMojiSet(sheet1,inR+1,11,2,"T");		//	T
			subMojiSet(sheet1,inR+1,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,14,-62,"",doI1);	//	T値
			subMojiSet(sheet1,inR+2,11,2,"Z");		//	Z
			subMojiSet(sheet1,inR+2,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,14,-62,"",doI2);	//	Z値
			subMojiSet(sheet1,inR+3,11,2,"Y");		//	Y
			subMojiSet(sheet1,inR+3,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,14,-62,"",doI3);	//	Y値
			subMojiSet(sheet1,inR+4,11,2,"U");		//	U
			subMojiSet(sheet1,inR+4,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,14,-62,"",doI4);	//	U値
			
			subMojiSet(sheet1,inR+1,20,2,"h");		//	h
			subMojiSet(sheet1,inR+1,29,0,"=");	//	＝
			double doI=0;
			// An empty h entry prints as 0 instead of throwing, which none of the other parsed
			// entries allow.
			if(!stInD[40].equals(""))
				doI=Double.parseDouble(stInD[40]);
			subMoSuSet(sheet1,inR+1,30,-62,"",doI);	//	h値
			subMojiSet(sheet1,inR+2,20,2,"ho");		//	ho
			subMojiSet(sheet1,inR+2,23,0,"=");	//	＝
			// This text reads as ho = √(B·go) once the root sign is drawn over columns 24 to 27 of
			// this row.
			subMojiSet(sheet1,inR+2,25,0,"B･go");		//	B√go
			subMojiSet(sheet1,inR+2,29,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,30,-42,"",doK1[4]);	//	ho値
			subMojiSet(sheet1,inR+3,20,2,"h/ho");		//	h/ho
			subMojiSet(sheet1,inR+3,29,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,30,-62,"",doK1[5]);	//	h/ho値
			subMojiSet(sheet1,inR+4,20,2,"e");		//	e
			subMojiSet(sheet1,inR+4,23,0,"=");	//	＝
			subMojiSet(sheet1,inR+4,25,0,"F" + stI + " / ho");		//	e計算式
			subMojiSet(sheet1,inR+4,29,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,30,-62,"",doe);	//	e値
			
			subMojiSet(sheet1,inR+1,37,2,"g1");		//	 g1
			subMojiSet(sheet1,inR+1,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,42,-62,"",doG1);	//		g1値
			subMojiSet(sheet1,inR+2,37,2,"go");			//	 go
			subMojiSet(sheet1,inR+2,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,42,-62,"",doG0);	//		go値
			subMojiSet(sheet1,inR+3,37,2,"g1/go");		// g1/go
			subMojiSet(sheet1,inR+3,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,42,-62,"",doK1[3]);	//		g1/go値
			subMojiSet(sheet1,inR+4,37,2,"d");			//		d
			subMojiSet(sheet1,inR+4,41,0,"=");	//	＝
			subMojiSet(sheet1,inR+4,42,0,"U･ho･go" + stUP2 +" / V" + stI1);//d計算式
			subMojiSet(sheet1,inR+4,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,51,-22,"",dod);	//		d値
			
			if(flgCalInp){	//	計算値
				doI1=doK1[0];
				doI2=doK1[1];
				doI3=doK1[2];
			}else{			//	入力値
				// F and V are taken from stInD[59] and [60] for the ʟ flange types, and from [57]
				// and [58] otherwise; f is always taken from [61].
				if((inFTy!=0)&&
						(inFTy!=1)&&
						(inFTy!=4)){
					doI1=Double.valueOf(stInD[59]);
					doI2=Double.valueOf(stInD[60]);
				}else{
					doI1=Double.valueOf(stInD[57]);
					doI2=Double.valueOf(stInD[58]);
				}
				doI3=Double.valueOf(stInD[61]);
			}
			subMojiSet(sheet1,inR+1,48,2,"F" + stI1);		//F
			subMojiSet(sheet1,inR+1,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,51,-62,"",doI1);	//		F値
			subMojiSet(sheet1,inR+2,48,2,"V" + stI1);	//		V
			subMojiSet(sheet1,inR+2,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,51,-62,"",doI2);	//		V値
			subMojiSet(sheet1,inR+3,48,2,"f");				//		f
			subMojiSet(sheet1,inR+3,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,51,-62,"",doI3);	//		f値
			
			short shI1 = 24;	//ルート記号の始点列
			short shI2 = 27;	//ルート記号の終点列
			// This must stay on row inR+2, the same row as the B·go text, or the root sign will
			// not cover it.
			subRute(sheet1, shI1, shI2, inR+2, inR+2);//B√go のルート記号
			//	罫線
			region=new CellRangeAddress(inR,inR+4,2,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			region=new CellRangeAddress(inR,inR,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderBottom(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+4,20,36);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+4,inR+4,20,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+4,11,19);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+3,48,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(7, region, sheet1, wb);
		}
}
