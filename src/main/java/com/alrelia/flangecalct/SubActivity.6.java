package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener,Runnable{
	private Row row;
	private Cell c;
	private CellRangeAddress region;

	private int inJorE,inFTy;
	private String stMaxBo,stUP2,stSSi,stGasZa,stGasBasW,stGasBasGr;
	private double doBoM,doBo,doG,doMaxBo,doB,doB252,doB635;
	private boolean flGaBRu,flgPM,flgBolDb;
	private String[] stInD;
	private final String[][] stMojKyo;
	private final String[][] stKata;

	/**
	 * Fills the input and gasket section of sheet1. The left side uses columns 2–29, with values
	 * at 21 and units at 26. The right side holds the gasket width steps in columns 30–57, with
	 * values at 49 and units at 55. inJorE picks the text column of stMojKyo and stKata. Every
	 * stInD entry passed to Double.parseDouble must hold a number, or a NumberFormatException
	 * stops the sheet.
	 */
	public void subExKyotu(Workbook wb, Sheet sheet1){
		int inNa;
		String stNmm2 = getString(R.string.nmm2);
		// index of the flange type caption in stKata
		if(inFTy==0 || inFTy==1 || inFTy==4){
			inNa=0;
			}
		else if(inFTy==2 || inFTy==3 || inFTy==9){
			inNa=1;}
		else if(inFTy==7){
			inNa=3;}
		else{
			inNa=2;
		}

		row = sheet1.createRow(0);
		c = row.createCell(2);
		c.setCellValue(stMojKyo[0][inJorE]+" ("+stKata[inNa][inJorE]+")");

		row = sheet1.createRow(1);
		c = row.createCell(2);
		c.setCellValue(stMojKyo[1][inJorE]+" \uff1b "+stInD[0]);
		c = row.createCell(17);
		c.setCellValue(stMojKyo[2][inJorE]+" \uff1b "+stInD[1]);
		subKetugo(sheet1,2,3,21,25,1);
		subKetugo(sheet1,6,8,21,25,1);
		// Types 0 and 4 insert four rows (8–11) for the no/na block, so later ranges sit four rows
		// lower. For example, bo/ba is 14–15 instead of 10–11, and Dg..Tg is 25–27 instead of
		// 21–23. These must stay in step with the inI steps below.
		if(inFTy==0 || inFTy==4){
			subKetugo(sheet1,10,11,21,25,1);
			subKetugo(sheet1,14,15,21,25,1);
			subKetugo(sheet1,17,18,21,25,1);
			subKetugo(sheet1,22,23,21,25,1);
			subKetugo(sheet1,25,27,21,25,1);
			subKetugo(sheet1,3,8,49,54,1);
		}else{
			subKetugo(sheet1,10,11,21,25,1);
			subKetugo(sheet1,13,14,21,25,1);
			subKetugo(sheet1,18,19,21,25,1);
			subKetugo(sheet1,21,23,21,25,1);
			subKetugo(sheet1,3,8,49,54,1);
		}
		subKetugo(sheet1,6,6,34,36,0);
		String stI;
		String stI1;
		if(flgPM){
			stI=stMojKyo[29][inJorE];
			stI1="P";}
		else{
			stI=stMojKyo[22][inJorE];
			stI1="Pe";
		}
		// stMojKyo[3] goes before the pressure label when inJorE is 0 and after it otherwise,
		// since the two text columns use different word order.
		if(inJorE==0){
			stI=stMojKyo[3][inJorE]+stI;
		}else{
			stI+=" "+stMojKyo[3][inJorE];
		}
		subMojiSet(sheet1,2,2,2,stI);
		subMojiSet(sheet1,2,17,0,stI1);
		subMojiSet(sheet1,2,20,0,"=");
		subMojiSet(sheet1,2,26,0,"MPa");
		subMoSuSet(sheet1,2,21,-10,"",Double.parseDouble(stInD[2]));
		subMojiSet(sheet1,3,2,2,stMojKyo[4][inJorE]);
		subMojiSet(sheet1,3,17,0,"DT");
		subMojiSet(sheet1,3,20,0,"=");
		subMojiSet(sheet1,3,26,0,getString(R.string.desi));
		subMoSuSet(sheet1,3,21,-10,"",Double.parseDouble(stInD[3]));
		subMojiSet(sheet1,4,2,1,stMojKyo[5][inJorE]);
		subMojiSet(sheet1,5,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,5,17,0,stInD[5]);
		subMojiSet(sheet1,6,3,1,stMojKyo[7][inJorE]);
		subMojiSet(sheet1,6,17,0,stSSi+"fo");
		subMojiSet(sheet1,6,20,0,"=");
		subMojiSet(sheet1,6,26,0,stNmm2);
		subMoSuSet(sheet1,6,21,-10,"",Double.parseDouble(stInD[6]));
		if(inJorE==1){
			subMojiSet(sheet1,6,9,0,stMojKyo[26][inJorE]);
		}
		subMojiSet(sheet1,7,3,2,stMojKyo[8][inJorE]);
		subMojiSet(sheet1,7,17,0,stSSi+"fa");
		subMojiSet(sheet1,7,20,0,"=");
		subMojiSet(sheet1,7,26,0,stNmm2);
		subMoSuSet(sheet1,7,21,-10,"",Double.parseDouble(stInD[7]));
		if(inJorE==1){
			subMojiSet(sheet1,7,9,0,stMojKyo[27][inJorE]);
			region=new CellRangeAddress(6,7,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
		}
		// inI is the current left row. Each block advances it before writing, so the first write
		// after this lands on row 8.
		int inI=7;
		if(inFTy==0 || inFTy==4){
			inI++;
			subMojiSet(sheet1,inI,2,1,stMojKyo[24][inJorE]);
			inI++;
			subMojiSet(sheet1,inI,3,1,stMojKyo[25][inJorE]);
			subMojiSet(sheet1,inI,17,0,stInD[12]);
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[7][inJorE]);
			subMojiSet(sheet1,inI,17,0,stSSi+"no");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,stNmm2);
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[13]));
			if(inJorE==1){
				subMojiSet(sheet1,inI,9,0,stMojKyo[26][inJorE]);
			}
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[8][inJorE]);
			subMojiSet(sheet1,inI,17,0,stSSi+"na");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,stNmm2);
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[14]));
			if(inJorE==1){
				subMojiSet(sheet1,inI,9,0,stMojKyo[27][inJorE]);
				// inI is 11 here, so the border spans rows 10–11, the no/na labels.
				region=new CellRangeAddress(10,inI,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
			}
		}
		inI++;
		subMojiSet(sheet1,inI,2,2,stMojKyo[9][inJorE]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,inI,17,0,stInD[19]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[7][inJorE]);
		subMojiSet(sheet1,inI,17,0,stSSi+"bo");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[20]));
		if(inJorE==1){
			subMojiSet(sheet1,inI,9,0,stMojKyo[26][inJorE]);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[8][inJorE]);
		subMojiSet(sheet1,inI,17,0,stSSi+"ba");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[21]));
		if(inJorE==1){
			subMojiSet(sheet1,inI,9,0,stMojKyo[27][inJorE]);
			region=new CellRangeAddress(inI-1,inI,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[23][inJorE]);
		subMojiSet(sheet1,inI,17,0,stInD[22]);
		inI++;
		// Either way the value is stInD[23]. db is shown in mm, and ab in mm plus stUP2.
		if(flgBolDb){
			subMojiSet(sheet1,inI,3,2,stMojKyo[11][inJorE]);
			subMojiSet(sheet1,inI,17,0,"db");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm");}
		else{
			subMojiSet(sheet1,inI,3,2,stMojKyo[32][inJorE]);
			subMojiSet(sheet1,inI,17,0,"ab");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm"+stUP2);
			}
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[23]));
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[12][inJorE]);
		subMojiSet(sheet1,inI,17,0,"n");
		subMojiSet(sheet1,inI,20,0,"=");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[26]));
		// The gasket name text comes from stInD[29] or stInD[66] by inJorE. Names longer than 38
		// characters start at column 8 below.
		if(inJorE==0){
			stI=stInD[29];}
		else{
			stI=stInD[66];}
		inI++;
		subMojiSet(sheet1,inI,2,2,stMojKyo[13][inJorE]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,inI,10,0,stInD[28]);
		// long gasket names start further left
		if(stI.length()<=38){
			inI++;
			subMojiSet(sheet1,inI,10,2,stI);}
		else{
			inI++;
			subMojiSet(sheet1,inI,8,2,stI);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[19][inJorE]);
		subMojiSet(sheet1,inI,17,0,"m");
		subMojiSet(sheet1,inI,20,0,"=");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[30]));
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[20][inJorE]);
		subMojiSet(sheet1,inI,17,0,"y");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[31]));
		stI=stGasZa;
		stI1= stGasBasGr;
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[14][inJorE]);
		subMojiSet(sheet1,inI,17,0,stI);
		subMojiSet(sheet1,inI,20,0,"/");
		subMojiSet(sheet1,inI,22,0,stI1);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[10][inJorE]);
		subMojiSet(sheet1,inI,17,0,"Dg");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,"mm");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[36]));
		// If stInD[33] is empty, only w is shown, and stInD[34] must then parse. If stInD[34] is
		// empty, only N is shown. If both are filled, w (columns 13–17) and N share one row.
		if(stInD[33].equals("")){
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
			subMojiSet(sheet1,inI,17,0,"w");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm");
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[34]));
		}else{
			if(stInD[34].equals("")) {
				inI++;
				subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
				subMojiSet(sheet1,inI,17,0,"N");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[33]));
			}else{
				inI++;
				subKetugo(sheet1,inI,inI,13,17,0);
				subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
				subMojiSet(sheet1,inI,11,0,"w");
				subMojiSet(sheet1,inI,12,0,"=");
				subMoSuSet(sheet1,inI,13,-20,"",Double.parseDouble(stInD[34]));
				subMojiSet(sheet1,inI,18,0,"，");
				subMojiSet(sheet1,inI,19,0,"N");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[33]));
			}
			// Tg gets its own row only when stInD[35] is filled. Otherwise, for stGasZa "2" or
			// "3", a limit row w ≦ N/2 is shown; N = 20 gives 10.
			if(!stInD[35].equals("")) {
				inI++;
				subMojiSet(sheet1,inI,3,2,stMojKyo[16][inJorE]);
				subMojiSet(sheet1,inI,17,0,"Tg");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[35]));
			}else{
				if(stGasZa.equals("2") || stGasZa.equals("3")) {
					inI++;
					subMojiSet(sheet1,inI,11,2,"w");
					subMojiSet(sheet1,inI,14,0,"≦");
					subMojiSet(sheet1,inI,17,0,"N/2");
					subMojiSet(sheet1,inI,20,0,"=");
					subMojiSet(sheet1,inI,26,0,"mm");
					subMoSuSet(sheet1,inI,21,-3,"",Double.parseDouble(stInD[33])/2);
				}
			}
		}
		// right column: gasket seating width and effective width
		inI=2;
		subMojiSet(sheet1,inI,30,2,stMojKyo[28][inJorE]);
		// An empty stMaxBo gives a single bo row at row 3. Otherwise rows 3–5 show doBoM, the cap
		// doMaxBo and the resulting bo. Row 5 names stGasBasW when doMaxBo exceeds doBoM and
		// stMaxBo otherwise. Both paths print doBo as the final value.
		if(stMaxBo.equals("")){
			stI="bo = "+stGasBasW;
			inI=3;
			subMojiSet(sheet1,inI,31,2,stMojKyo[17][inJorE]);
			subMojiSet(sheet1,inI,40,0,stI);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
		}else{
			inI=3;
			subMojiSet(sheet1,inI,31,2,stMojKyo[17][inJorE]);
			subMojiSet(sheet1,inI,40,0,stGasBasW);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			subKeta3or4(sheet1,inI,49,-6,-3,doBoM,10);
			stI="Max."+stMaxBo;
			inI=4;
			subMojiSet(sheet1,inI,40,2,stI);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			subKeta3or4(sheet1,inI,49,-6,-3,doMaxBo,10);
			if(doMaxBo>doBoM){
				stI="bo = "+stGasBasW;
				inI=5;
				subMojiSet(sheet1,inI,40,2,stI);
				subMojiSet(sheet1,inI,48,0,"=");
				subMojiSet(sheet1,inI,55,0,"mm");
				subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
			}else{
				stI="bo = "+stMaxBo;
				inI=5;
				subMojiSet(sheet1,inI,40,2,stI);
				subMojiSet(sheet1,inI,48,0,"=");
				subMojiSet(sheet1,inI,55,0,"mm");
				subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
			}
		}
		// With flGaBRu, row 6 shows bo above doB635. Row 7 then writes doB252 before "bo", draws a
		// root sign over columns 45–47, and prints doB with subMoSuSet instead of subKeta3or4.
		if(flGaBRu) {
			inI=6;
			subMojiSet(sheet1,inI,31,2,"bo ＞");
			stI = "b =";}
		else{
			inI=6;
			subMojiSet(sheet1,inI,31,2,"bo ≦");
			stI = "b = bo";
			}
		subMoSuSet(sheet1,inI,34,-21,"",doB635);
		inI=7;
		subMojiSet(sheet1,inI,31,2,stMojKyo[18][inJorE]);
		subMojiSet(sheet1,inI,40,0,stI);
		if(flGaBRu) {
			subMojiSet(sheet1,inI,46,0,"bo");
			subKetugo(sheet1,inI,inI,42,44,0);
			subMoSuSet(sheet1,inI,42,-21,"",doB252);
		}
		subMojiSet(sheet1,inI,48,0,"=");
		subMojiSet(sheet1,inI,55,0,"mm");
		if(flGaBRu){
			subMoSuSet(sheet1,inI,49,-3,"",doB);
		}else{
			subKeta3or4(sheet1,inI,49,-6,-3,doB,10);
		}
		if(inFTy==7){
			stI="G=d";}
		else{
			stI="G";
		}
		// The G formula text follows the width cases: Dg-w when N is absent, Dg-2b on the flGaBRu
		// branch, else Dg-N. doG comes in already computed and must match the text chosen.
		if(stInD[33].equals("")) {
			stI += " = Dg-w";
		}else if(flGaBRu){
			stI += " = Dg-2b";
			}else{
			stI += " = Dg-N"; }
		inI=8;
		subMojiSet(sheet1,inI,31,2,stMojKyo[21][inJorE]);
		subMojiSet(sheet1,inI,40,0,stI);
		subMojiSet(sheet1,inI,48,0,"=");
		subMojiSet(sheet1,inI,55,0,"mm");
		subMoSuSet(sheet1,inI,49,-2,"",doG);
		if(flGaBRu){
			// root sign over the b formula row
			subRute(sheet1,(short)45,(short)47,7,7);
		}

		// Rules fall on the section heading rows: row 4 always, then rows 8 and 15, or rows 8, 12
		// and 19 for types 0 and 4. Moving a heading row means moving these.
		region=new CellRangeAddress(4,4,2,29);
		RegionUtil.setBorderTop(1,region,sheet1,wb);
		RegionUtil.setBorderBottom(7,region,sheet1,wb);
		if(inFTy!=0 && inFTy!=4){
			region=new CellRangeAddress(8,8,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(15,15,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
		}else{
			region=new CellRangeAddress(8,8,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(12,12,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(19,19,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
		}
		region=new CellRangeAddress(2,2,30,57);
		RegionUtil.setBorderBottom(7,region,sheet1,wb);

	}
}
