package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import java.math.BigDecimal;
import java.math.RoundingMode;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * Writes calculation-sheet blocks into an Apache POI sheet. Each sub method starts at a given row
 * and uses columns 2 to 57. Label text comes from the stMoj tables, using inJorE as the column
 * index.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)

public  class  SubActivity	extends  Activity   implements View.OnClickListener,Runnable
{
	private	double	doAb;
	private	double	doBGo;
	private	double	doFlB;
	private	double	doFlT0;
	private	double	doFlTn0;
	private	double	doG;
	private	double	doG0;
	private	double	doTawami;
	private	double	doTr1;
	private	double	doTr2;
	private	double	doTr3;
	private	double	doTr4;
	private	double	doTr5;
	private	double	dohG;
	private	int		inJorE;
	private	String	stSSi;
	private	String	stTrYa;
	private	String	stWje;
	private	double[]	doK;
	/**
	 * Entries read by these methods must parse as doubles, or NumberFormatException is thrown
	 * partway through writing. Index 2 is shown as P, 3 as DT, 37 as A, 38 as C, 55 as Y, 67 as E
	 * and 69 as ND.
	 */
	private	String[]	stInD;
	private	boolean	flgPM;
	private	boolean	flgCalInp;
	/**
	 * This is scratch space, replaced before each border call.
	 */
	private CellRangeAddress	region;
	private double	doMP;
	private double	doMDT;
	private double	doMgo;
	private double	doMBgo;
	/**
	 * These tables are indexed [line][inJorE], so inJorE must be a valid second index for every
	 * row used.
	 */
	private final String[][]	stMojKen;
	private final String[][]	stMojTr;
	private final String[][]	stMojTawa;


	public void subExSOK(Workbook wBook, Sheet sheet, int intGyou){

		String	P;
		// With flgPM false, the pressure is labelled Pe instead of P.
		if(flgPM)		P  = "P";	else	P  = "Pe";


		subKetugo(sheet, intGyou, intGyou, 2, 36, 0);
		subKetugo(sheet, intGyou, intGyou, 37,57, 0);

		subKetugo(sheet, intGyou+1, intGyou+4,20,25, 1);
		subKetugo(sheet, intGyou+1, intGyou+4,29,32, 1);
		subKetugo(sheet, intGyou+1, intGyou+4,49,55, 1);


		int	r;
		r = intGyou;
		subMoSuSet(	sheet,	r,	2,	2,	stMojKen[0][inJorE],0);
		subMoSuSet(	sheet,	r,	37,	2,	stMojKen[1][inJorE],0);

		r = intGyou+1;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[2][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	P);
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	"MPa");
		subMoSuSet(	sheet,	r,	20,	-10,			"",	Double.parseDouble(stInD[2]));

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMP);

		r = intGyou+2;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[3][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"DT");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	getString(R.string.desi));

		subMoSuSet(	sheet,	r,	20,	-10,			"",	Double.parseDouble(stInD[3]));

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMDT);


		r = intGyou+3;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[4][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"go");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	"mm");

		subMoSuSet(	sheet,	r,	20,	-10,			"",	doG0);

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMgo);

		r = intGyou+4;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[5][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"B/go");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");

		subMoSuSet(	sheet,	r,	20,	-10,			"",	doBGo);

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMBgo);

		r = intGyou+1;
		subMojiSet(	sheet,	r,	39,	2,	"A");
		subMojiSet(	sheet,	r,	48,	0,	"=");
		subMoSuSet(	sheet,	r,	49,	-6,	"",	Double.parseDouble(stInD[37]));

		r = intGyou+2;
		subMojiSet(	sheet,	r,	39,	2,	"B");
		subMojiSet(	sheet,	r,	48,	0,	"=");
		subMoSuSet(sheet, r, 49, -6, "", doFlB);

		r = intGyou+3;
		subMojiSet(	sheet,	r,	39,	2,	"K  =  A / B");
		subMojiSet(	sheet,	r,	48,	0,	"=");

		subMoSuSet(	sheet,	r,	49,	-6,	"",	doK[0]);

		r = intGyou+4;
		subMojiSet(	sheet,	r,	39,	2,	"Y");
		subMojiSet(	sheet,	r,	48,	0,	"=");

		// Y is the computed doK[3] only when flgCalInp is set. Otherwise it is the raw input text,
		// which must parse as a number.
		if(flgCalInp)
			subMoSuSet(	sheet,	r,	49,	-6,	"",	doK[3]);
		else
			subMoSuSet(	sheet,	r,	49,	-6,	"",Double.valueOf(stInD[55]));


		// RegionUtil sets only the outer edge of a region, so this is the top of row intGyou
		// alone. POI border code 2 is medium, 1 is thin and 7 is hair.
		region = new CellRangeAddress(intGyou, intGyou + 4, 2, 57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);

		region = new CellRangeAddress(intGyou, intGyou, 2,57);
		RegionUtil.setBorderBottom(1, region, sheet, wBook);

		// A thin right edge on columns 2 to 36 splits the block into the check table and the
		// A/B/K/Y column.
		region = new CellRangeAddress(intGyou, intGyou + 4, 2,36);
		RegionUtil.setBorderRight(1, region, sheet, wBook);

	}

	public void subExCfTr(Workbook wBook, Sheet sheet, int r){

		String	str1,str2,str3;

		int	r2;
		subKetugo(sheet, r, r, 2,57, 0);

		r2 = r + 1;
		subKetugo(sheet, r2, r2,23,27, 0);
		subKetugo(sheet, r2, r2,33,38, 0);
		subKetugo(sheet, r2, r2,53,57, 0);

		r2 = r + 2;
		subKetugo(sheet, r2, r2, 2,29, 0);
		subKetugo(sheet, r2, r2,30,57, 0);

		r2 = r + 4;
		subKetugo(sheet, r2, r2+1,  3,  5, 0);
		subKetugo(sheet, r2, r2+1,  6,  7, 0);
		subKetugo(sheet, r2, r2+1,  8,  8, 0);
		subKetugo(sheet, r2, r2+1, 16, 17, 0);
		subKetugo(sheet, r2, r2+1, 11, 15, 1);
		subKetugo(sheet, r2, r2+1, 18, 24, 1);

		subKetugo(sheet, r2, r2+1, 31, 33, 0);
		subKetugo(sheet, r2, r2+1, 34, 35, 0);
		subKetugo(sheet, r2, r2+1, 36, 36, 0);
		subKetugo(sheet, r2, r2+1, 39, 45, 1);

		r2 = r + 7;
		subKetugo(sheet, r2, r2,  6,  7, 0);
		subKetugo(sheet, r2, r2,  8, 14, 0);

		subKetugo(sheet, r2, r2, 21, 25, 0);
		subKetugo(sheet, r2, r2, 34, 35, 0);
		subKetugo(sheet, r2, r2, 36, 42, 0);

		subKetugo(sheet, r2, r2, 49, 53, 0);

		r2 = r + 10;
		subKetugo(sheet, r2, r2+1,  3,  4, 0);
		subKetugo(sheet, r2, r2+1,  6,  7, 0);
		subKetugo(sheet, r2, r2+1, 10, 16, 1);

		subKetugo(sheet, r2, r2+1, 31, 33, 0);
		subKetugo(sheet, r2, r2+1, 34, 35, 0);

		subKetugo(sheet, r2, r2+1, 38, 44, 1);

		r2 = r + 13;
		subKetugo(sheet, r2, r2,  6,  7, 0);
		subKetugo(sheet, r2, r2,  8, 14, 0);

		subKetugo(sheet, r2, r2, 21, 25, 0);
		subKetugo(sheet, r2, r2, 34, 35, 0);
		subKetugo(sheet, r2, r2, 36, 42, 0);

		subKetugo(sheet, r2, r2, 49, 53, 0);


		r2 = r;
		subMoSuSet(sheet, r2, 2, 2, stMojTr[0][inJorE], 0);

		r2 = r + 2;
		subMoSuSet(sheet, r2, 2, 2, stMojTr[1][inJorE], 0);
		subMoSuSet(sheet, r2, 30, 2, stMojTr[2][inJorE], 0);

		r2 = r + 1;
		subMoSuSet(	sheet, r2, 3, 0, stMojTr[3][inJorE], 0);

		subMojiSet(	sheet, r2, 13, 0, "hg");
		subMojiSet(	sheet, r2, 15, 0, "=");
		subMojiSet(	sheet, r2, 16, 0, "( C - d ) / 2");
		subMojiSet(	sheet, r2, 22, 0, "=");
		subMojiSet(	sheet, r2, 28, 0, "mm ，");
		subMoSuSet(sheet, r2, 23, -2, "", dohG);

		subMojiSet(	sheet, r2, 31, 0, "C");
		subMojiSet(	sheet, r2, 32, 0, "=");
		subMoSuSet(sheet, r2, 33, -62, "", Double.parseDouble(stInD[38]));
		subMojiSet(	sheet, r2, 39, 0, "mm，");

		subMoSuSet(sheet, r2, 42, 0, stMojTr[4][inJorE], 0);

		subMojiSet(	sheet, r2, 51, 0, stWje);
		subMojiSet(	sheet, r2, 52, 0, "=");

		subMoSuSet(sheet, r2, 53, -62, "", Double.parseDouble(stInD[70]));

		r2 = r + 4;
		subMoSuSet(sheet, r2, 3, 4, "tr", 0);
		subMoSuSet(sheet, r2, 6, 4, "=", 0);

		subMoSuSet(sheet, r2, 8, 4, "d", 0);
		subMoSuSet(sheet, r2, 16,4, "+", 0);

		// str1 is reused for both right-hand formulas, at r+4 and r+10.
		str1 = "1.9Wg・hg";
		str2 = "0.3P";
		if(flgPM==false){
			str1 = "1.9W・hg";
			str2 = "0.3Pe";
		}
		// str2 is overwritten on the next row, so the P/Pe numerator has to be written here first.
		subMoSuSet(sheet, r2, 11, 2, str2, 0);

		subMoSuSet(sheet, r2, 18, 2, "1.9Wo・hg", 0);

		subMoSuSet(sheet, r2, 31, 4, "tr", 0);
		subMoSuSet(sheet, r2, 34, 4, "=", 0);

		subMoSuSet(sheet, r2, 36, 4, "d", 0);
		subMoSuSet(sheet, r2, 39, 2, str1, 0);

		str3 = "d" + getString(R.string.up3) + "・" + stSSi + "fo・" + stWje;

		r2 = r + 5;
		str2 = stSSi + "fo・" + stWje;
		subMoSuSet(sheet, r2,  11, 2,str2, 0);
		subMoSuSet(sheet, r2,  18, 2, str3, 0);
		str2 = "d" + getString(R.string.up3) + "・" + stSSi + "fa・" + stWje;
		subMoSuSet(sheet, r2,  39, 2,str2, 0);

		r2 = r + 7;
		subMoSuSet(sheet, r2,  6, 2, "=", 0);
		subMoSuSet(sheet, r2,  8,-2, "", doTr1);
		subMojiSet( sheet, r2, 16,   0,"≦  t =");
		subMoSuSet(sheet, r2, 21,-10, "",	doFlT0);
		subMojiSet( sheet, r2, 26,   0,"mm");

		subMoSuSet(sheet, r2, 34, 2, "=", 0);
		subMoSuSet(sheet, r2, 36,-2, "", doTr2);
		subMojiSet(sheet, r2, 44,   0,"≦  t =");
		subMoSuSet(sheet, r2, 49, -10, "", doFlT0);
		subMojiSet(sheet, r2, 54,   0,"mm");

		r2 = r + 10;
		subMoSuSet(sheet, r2, 3, 4, "tnr", 0);
		subMoSuSet(sheet, r2, 6, 4, "=", 0);
		subMoSuSet(sheet, r2, 10, 2, "1.9Wo・hg", 0);

		subMoSuSet(sheet, r2, 31, 4, "tnr", 0);
		subMoSuSet(sheet, r2, 34, 4, "=", 0);
		subMoSuSet(sheet, r2, 38, 2, str1, 0);

		r2 = r + 11;
		str2 = stSSi + "fo・d";
		str3 = stSSi + "fa・d";
		subMoSuSet(sheet, r2,  10, 2, str2,  0);
		subMoSuSet(sheet, r2,  38, 2, str3, 0);

		r2 = r + 13;
		subMoSuSet(sheet, r2,  6, 2, "=", 0);
		subMoSuSet(sheet, r2,  8,-2, "", doTr3);
		subMojiSet( sheet, r2, 16,   0,"≦  tn =");
		subMoSuSet(sheet, r2, 21,-10, "",  doFlTn0);
		subMojiSet( sheet, r2, 26,   0,"mm");

		subMoSuSet(sheet, r2, 34, 2, "=", 0);
		subMoSuSet(sheet, r2, 36,-2, "", doTr4);
		subMojiSet( sheet, r2, 44,   0,"≦  tn =");
		subMoSuSet(sheet, r2, 49, -10, "",  doFlTn0);
		subMojiSet( sheet, r2, 54,   0,"mm");

		short i1,i2,i3,i4;
		i1 =  9;	i2 = 24;	i3 = 37;	i4 = 45;
		subRute(sheet, i1, i2, r+4, r+5);
		subRute(sheet, i3, i4, r+4, r+5);
		i1 =  8;	i2 = 16;	i3 = 36;	i4 = 44;
		subRute(sheet, i1, i2, r+10, r+11);
		subRute(sheet, i3, i4, r+10, r+11);


		region = new CellRangeAddress(r,r,2,57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);
		RegionUtil.setBorderBottom(1, region, sheet, wBook);

		region = new CellRangeAddress(r+2,r+2,2,57);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		RegionUtil.setBorderBottom(7, region, sheet, wBook);


		// This separates the left calculation (columns up to 29) from the right one, which starts
		// at column 30.
		region = new CellRangeAddress(r+2,r+14,2,29);
		RegionUtil.setBorderRight(1, region, sheet, wBook);

		// A thin top border on the denominator row, under a numerator on the row above, draws the
		// fraction bar.
		region = new CellRangeAddress(r+5,r+5,11,15);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+5,r+5,18,24);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+5,r+5,39,45);
		RegionUtil.setBorderTop(1, region, sheet, wBook);

		region = new CellRangeAddress(r+11,r+11,10,16);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+11,r+11,38,44);
		RegionUtil.setBorderTop(1, region, sheet, wBook);

	}

	public void subExCfTr2(Workbook wBook, Sheet sheet, int r){

		int		r1,r2;

		subKetugo(sheet, r, r,      2,57, 0);

		subKetugo(sheet, r+1,r+1,  22, 27, 0);
		subKetugo(sheet, r+1, r+1,	48,       53,	 0);
		subKetugo(sheet, r+1, r+1,	36,       40,	 0);



		subKetugo(sheet, r+3, r+4,	 3,			7,	  0);
		subKetugo(sheet, r+3, r+4,	 8,			9,	0);
		// The merged width follows where the numerator is written: column 12 for "tr", column 15
		// after the "G" for Ya.
		if(stTrYa.equals("tr"))	subKetugo(sheet, r+3, r+4, 12	,30,1);
		else					subKetugo(sheet, r+3, r+4, 15	,33,0);

		subKetugo(sheet, r+6, r+6,   8, 9, 0);
		subKetugo(sheet, r+6, r+6,  10, 16, 0);

		subKetugo(sheet, r+6, r+6,  22, 26, 0);
		subKetugo(sheet, r+6, r+6,  31, 35, 0);

		String	str1, str2, str4;
		int		n2;
		String	st1 = "=";
		double	dNa;

		// stTrYa must not be null. Anything other than "tr" takes the Ya layout.
		if(stTrYa.equals("tr"))	{	str1 = stMojTawa[0][inJorE];		str4 = "Y";		dNa = doTawami;	n2 =   -3;
								str2 = "tr (tnr)"; }
		else					{	str1 = stMojTawa[2][inJorE];		str4 = "T = t";	dNa = doFlT0;		n2 =   -6;
								str2 = "Ya";
								// T is the smaller of t and tn. The label switches to "tn"
								// whenever tn is the thinner plate.
								if(doFlTn0<doFlT0)	{	str4 = "T = tn";	dNa = doFlTn0;	}	}

		subMoSuSet(sheet, r,2,2, str1,0);

		subMoSuSet(sheet, r+1,3, 0, stMojTawa[1][inJorE],0);

		subMoSuSet(sheet, r+1,20,4, "E",0);
		subMoSuSet(sheet, r+1,21,4, "=",0);
		subMoSuSet(sheet, r+1,28,0, getString(R.string.nmm2)+" ，",0);
		subMoSuSet(sheet, r+1,22,-10, "", Double.parseDouble(stInD[67]));

		subMoSuSet(sheet, r+1,33,0, "ND=",0);
		subMojiSet( sheet, r+1,41,0,"mm，");
		subMoSuSet(sheet, r+1,36,-20, "", Double.valueOf(stInD[69]));

		subMoSuSet(sheet, r+1,45,4, str4,0);
		subMoSuSet(sheet, r+1,47,4,st1,0);
		subMoSuSet(sheet, r+1,48,n2, "", dNa);
		subMojiSet( sheet, r+1,54,0,"mm");

		subMoSuSet(sheet, r+3,3, 4, str2,0);

		subMoSuSet(sheet, r+3,8, 4, "=",0);

		str4 = "( 0.0435G" + getString(R.string.up3) + "・P + 0.5" + stSSi + "bo・Ab・hg )";

		if(stTrYa.equals("tr"))	{
								subMoSuSet(sheet, r+3, 10,-10, "",3.0);
								subMoSuSet(sheet, r+3, 12,2, "G " + str4,0);
								subMoSuSet(sheet, r+4, 12,2, "E・Y",0);


						subMoSuSet(sheet, r+6, 8,4, "=",0);
						subMoSuSet(sheet, r+6, 10,-2, "",doTr5);
						subMojiSet( sheet, r+6, 18,   0,"≦  t =");
						subMojiSet( sheet, r+6, 28,   0,"( tn =");
						subMojiSet( sheet, r+6, 37,   0,") mm");
						subMoSuSet(sheet, r+6, 22,-10, "",	doFlT0);
						subMoSuSet(sheet, r+6, 31,-10, "",	doFlTn0);
				short i1, i2;
				i1 = 10;	i2 = 30;
				subRute(sheet, i1, i2, r+3, r+4);
		}
		else{
				double dYa;
				dNa = doFlT0;
				if(doFlTn0<doFlT0)		dNa = doFlTn0;
				// Ya = G·(0.0435·G³·P + 0.5·bo·Ab·hg) / (E·T³). Here stInD[2] is the value shown
				// as P, stInD[67] is E and dNa is T. E and T must be nonzero: otherwise dYa is
				// Infinity or NaN, and new BigDecimal throws NumberFormatException on that text.
				dYa = doG * (0.0435 * Math.pow(doG,3) * Double.parseDouble(stInD[2]) + 0.5 * Double.parseDouble(stInD[20]) * doAb * dohG) / Double.parseDouble(stInD[67]) / Math.pow(dNa,3);
				// The BigDecimal is built from the string form so the ceiling works on the printed
				// decimal. new BigDecimal(0.1) would round up to 0.101, but "0.1" stays 0.1.
				BigDecimal b = new BigDecimal(String.valueOf(dYa));
				// This rounds up at three decimals, so 0.12301 becomes 0.124. The rounded value
				// never sits below the computed one.
				dYa = b.setScale(3,RoundingMode.CEILING).doubleValue();

				subMoSuSet(sheet, r+3, 12,0, "G",0);
				subMoSuSet(sheet, r+3, 15,4, str4,0);
				subMoSuSet(sheet, r+4, 12,2, "E・T" + getString(R.string.up3),0);

				subMoSuSet(sheet, r+6, 8,4, "=",0);
				subMojiSet(sheet, r+6, 18,0,"≦  Y =");
				subMojiSet(sheet, r+6, 28,0,"mm");
				subMoSuSet(sheet, r+6, 10,-3, "",dYa);
				subMoSuSet(sheet, r+6, 22,-10, "",	doTawami);
		}

		region = new CellRangeAddress(r,r,2,57);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		RegionUtil.setBorderBottom(7, region, sheet, wBook);
		region = new CellRangeAddress(r+2,r+2,2,57);
		RegionUtil.setBorderTop(7, region, sheet, wBook);

		// The fraction bar spans the same columns as the numerator chosen above. Keep the two in
		// step.
		if(stTrYa.equals("tr"))	{	r1 = 12;	r2 = 30;}
		else					{	r1 = 10;	r2 = 14;}
		region = new CellRangeAddress(r+4,r+4,r1,r2);
		RegionUtil.setBorderTop(1, region, sheet, wBook);


		region = new CellRangeAddress(r+8,r+8,2,57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);


	}

}
