package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	private String stSdDir="";
	
	// 保存用ファイル名
	private String stSdFile ="FlangeFact.xls";
	
	/////////////////////////////////////////////////////////////////
	//【計算】
	//⇒⇒⇒　次の変数は、計算に使うデータが格納されている。
	// subEDataR( ) 入力データを読み込み、データを取得する。
	private double doBD;						// ボルト隅の周径（ボルトも径）：（Bolt Dia）
	private double doBoD;						// ボルト穴の周径（Bolt Hole Dia）
	private double doND;						// ネジ込み管(L) 外周の径（Pipe Outs Dia）
	private double doDL0;						// フランジの外周の径（Flange Outs Dia:0)
	private double doDL1;						// フランジの外周の径（Flange Outs Dia:1)
	private String stPI;						// PI
	private boolean flgCoYN = true;				// true:ｺｰﾅｰ/false:ｵｰﾊﾞｰ(Corner or Oever Corner) 
	

	public void subFlgTZYU(Workbook wbI, Sheet sheet1) {
		double dou[] = {1.02,1.1,1.2,1.5,2.0,3.0,4.0,5.0};
		double douKei[] ={0,0,0,0,0};
		
		//行と項目コーナー位置の設定
		Row row01 = sheet1.createRow(0);			//ｼｰﾄの行作成
		Cell cell0101 = row01.createCell(1);
		cell0101.setCellValue("*** TZYU ***");		//ｼｰﾄの項目
		
		Row row11 = sheet1.createRow(1);			//ｼｰﾄの行作成
		Cell cell1101 = row11.createCell(0);		//ｼｰﾄの列作成
		cell1101.setCellValue("U");				//ｼｰﾄの項目
		
		Row row21 = sheet1.createRow(2);
		Cell cell2101 = row21.createCell(0);
		cell2101.setCellValue("Y");
		
		Row row31 = sheet1.createRow(3);
		Cell cell3101 = row31.createCell(0);
		cell3101.setCellValue("Z");
		
		Row row41 = sheet1.createRow(4);
		Cell cell4101 = row41.createCell(0);
		cell4101.setCellValue("T");
		
		Row row51 = sheet1.createRow(5);
		Cell cell5101 = row51.createCell(0);
		cell5101.setCellValue("A/B");
		
		//A/B ごとの係数 T, Z, Y, U を書き出す
		for(int ii=0; ii<=7; ii++){
			// subFlgKTZYU refills douKei for each A/B. Index 4 goes to the U row, 3 to Y, 2 to Z
			// and 1 to T, and index 0 is not written.
			subFlgKTZYU(dou[ii],1.0, douKei);
						int ss = ii+1;
						Cell cell1 = row11.createCell(ss);			//ｼｰﾄの列作成
						cell1.setCellValue(douKei[4]);				//ｼｰﾄの項目
						
						Cell cell2 = row21.createCell(ss);		//ｼｰﾄの列作成
						cell2.setCellValue(douKei[3]);			//ｼｰﾄの項目
						
						Cell cell3 = row31.createCell(ss);		//ｼｰﾄの列作成
						cell3.setCellValue(douKei[2]);			//ｼｰﾄの項目
						
						Cell cell4 = row41.createCell(ss);		//ｼｰﾄの列作成
						cell4.setCellValue(douKei[1]);			//ｼｰﾄの項目
						
						Cell cell5 = row51.createCell(ss);		//ｼｰﾄの列作成
						cell5.setCellValue(dou[ii]);			//ｼｰﾄの項目
					}			
	}

	
    /**
	 * 変形係数 f, F, V, FL, VL の表をシートに書き出す。
	 * dog1go  = g1 ÷ g0
	 * dohho   = h  ÷ ho
	 **/
	public void subFlgf(Workbook wbI, Sheet sheet1) {
		double dog1go[] = {1.0,1.1,1.2,1.5,2.0,3.0,4.0,5.0};
		double dohho[] = {0.1,0.2,0.3,0.4,0.5,0.6,0.7,0.8,0.9,1.0,1.3,1.5};
		double douKei[] ={0,0,0,0,0,0};
		
		//行と項目コーナー位置の設定
		int iRaw1 = 11;
		int iRaw2 = 31;
		int iRaw3 = 51;
		int iRaw4 = 71;
		int iRaw5 = 91;
		
		// The loop bound 11 must match the length of dohho.
		for (int ii =0; ii<=11; ii++){
			// 行設定の初期化
			Row row1 = sheet1.createRow(ii+iRaw1);		//ｼｰﾄの行作成
			Row row2 = sheet1.createRow(ii+iRaw2);		//ｼｰﾄの行作成
			Row row3 = sheet1.createRow(ii+iRaw3);		//ｼｰﾄの行作成
			Row row4 = sheet1.createRow(ii+iRaw4);		//ｼｰﾄの行作成
			Row row5 = sheet1.createRow(ii+iRaw5);		//ｼｰﾄの行作成
			
			Cell cell1 = row1.createCell(0);			//ｼｰﾄの列作成
			cell1.setCellValue("h/ho =");
			Cell cell2 = row1.createCell(1);			//ｼｰﾄの列作成
			cell2.setCellValue(dohho[ii]);
			
			Cell cell3 = row2.createCell(0);			//ｼｰﾄの列作成
			cell3.setCellValue("h/ho =");
			Cell cell4 = row2.createCell(1);			//ｼｰﾄの列作成
			cell4.setCellValue(dohho[ii]);
			
			Cell cell5 = row3.createCell(0);			//ｼｰﾄの列作成
			cell5.setCellValue("h/ho =");
			Cell cell6 = row3.createCell(1);			//ｼｰﾄの列作成
			cell6.setCellValue(dohho[ii]);
			
			Cell cell7 = row4.createCell(0);			//ｼｰﾄの列作成
			cell7.setCellValue("h/ho =");
			Cell cell8 = row4.createCell(1);			//ｼｰﾄの列作成
			cell8.setCellValue(dohho[ii]);
			
			Cell cell9 = row5.createCell(0);			//ｼｰﾄの列作成
			cell9.setCellValue("h/ho =");
			Cell cell10 = row5.createCell(1);			//ｼｰﾄの列作成
			cell10.setCellValue(dohho[ii]);
			
			//g1/go ごとの係数を書き出す
			for(int kk=0; kk<=7; kk++){
				// The "WN" call fills douKei[0..2] and the "SOHa" call below overwrites [0] and
				// [1], so f, F and V must be written before that second call.
				subFlgFVf(dohho[ii], dog1go[kk], 1.0, 1.0, "WN", douKei);
							//ウエルドネック
							cell1 = row1.createCell(kk+2);		//ｼｰﾄ f 行作成・r1
							cell1.setCellValue(douKei[2]);		//ｼｰﾄ f 項目・r1
							
							cell2 = row2.createCell(kk+2);		//ｼｰﾄ F 行作成・r1
							cell2.setCellValue(douKei[0]);		//ｼｰﾄ F 項目・r1
							
							cell3 = row3.createCell(kk+2);		//ｼｰﾄ V 行作成・r1
							cell3.setCellValue(douKei[1]);		//ｼｰﾄ V 項目・r1
							
							subFlgFVf(dohho[ii], dog1go[kk], 1.0, 1.0, "SOHa", douKei);
							cell4 = row4.createCell(kk+2);		//ｼｰﾄ FL 行作成・r1
							cell4.setCellValue(douKei[0]);		//ｼｰﾄ FL 項目・r1
							
							cell5 = row5.createCell(kk+2);		//ｼｰﾄ VL 行作成・r1
							cell5.setCellValue(douKei[1]);		//ｼｰﾄ VL 項目・r1
			}
		}
		
		Row row21 = sheet1.createRow(10);						//ｼｰﾄの行作成
		Row row22 = sheet1.createRow(30);
		Row row23 = sheet1.createRow(50);
		Row row24 = sheet1.createRow(70);
		Row row25 = sheet1.createRow(90);
		
		Cell cel21 = row21.createCell(2);					//ｼｰﾄの列作成
		cel21.setCellValue("*** f ***");		//ｼｰﾄの項目
		
		Cell cel22 = row22.createCell(2);
		cel22.setCellValue("*** F ***");
		
		Cell cel23 = row23.createCell(2);
		cel23.setCellValue("*** V ***");
		
		Cell cel24 = row24.createCell(2);
		cel24.setCellValue("*** FL ***");
		
		Cell cel25 = row25.createCell(2);
		cel25.setCellValue("*** VL ***");
		
		Row row31 = sheet1.createRow(23);
		Row row32 = sheet1.createRow(43);
		Row row33 = sheet1.createRow(63);
		Row row34 = sheet1.createRow(83);
		Row row35 = sheet1.createRow(103);
		
		Cell cel31 = row31.createCell(1);					//ｼｰﾄの項目 g1/go
		cel31.setCellValue("g1/go =");
		
		Cell cel32 = row32.createCell(1);					//ｼｰﾄの項目 g1/go
		cel32.setCellValue("g1/go =");
		
		Cell cel33 = row33.createCell(1);					//ｼｰﾄの項目 g1/go
		cel33.setCellValue("g1/go =");
		
		Cell cel34 = row34.createCell(1);					//ｼｰﾄの項目 g1/go
		cel34.setCellValue("g1/go =");
		
		Cell cel35 = row35.createCell(1);					//ｼｰﾄの項目 g1/go
		cel35.setCellValue("g1/go =");
		
		for(int ll=0; ll<=7; ll++){
			Cell cel31c =row31.createCell(ll+2);			//行31 g1/go
			cel31c.setCellValue(dog1go[ll]);
			
			Cell cel32c =row32.createCell(ll+2);			//行32 g1/go
			cel32c.setCellValue(dog1go[ll]);
			
			Cell cel33c =row33.createCell(ll+2);			//行33 g1/go
			cel33c.setCellValue(dog1go[ll]);
			
			Cell cel34c =row34.createCell(ll+2);			//行34 g1/go
			cel34c.setCellValue(dog1go[ll]);
			
			Cell cel35c =row35.createCell(ll+2);			//行35 g1/go
			cel35c.setCellValue(dog1go[ll]);
		}
		
		String msg=getString(R.string.sub_toa_save)+"\n"+"Flange Factor (Sheet)"+"\n" + stSdFile + "(Book)" + "\n" + stSdDir + "(Folder)";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();					//保存先の表示	
	}
	
	
	/**
	 *  エラーメッセージの表示
	 * 
	 */
	public void subYarinaosi() {
		String msg=getString(R.string.toast_err1)+"\n" + stSdFile + "(Book)";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();			//警告のメッセージ表示
	}
	
	/**
	 * 表示文字の操作 .0は消す。
	 * @param stI        String：整数か小数点以下が「.0」の処理
	 * @param etI        表示場所
	 */
	public void subMarume0(String stI, EditText etI) {
		String stI1=stI;
		// Only a trailing ".0" is cut, so "12.0" shows as "12". "12.50" and "1.00" stay unchanged.
		if(stI.endsWith(".0")) {
			// For a plain decimal string, the first ".0" is the trailing one.
			int io = stI.indexOf(".0");
			stI1=stI.substring(0,io);
		}
		etI.setText(stI1);
		
	}
	
	/**
	 * EditDataの読み込み
	 */
    public void subEDataR() {
    	String stSdFil ="FlangeLis.xls";
    	File file = new File(getFilesDir(), stSdFil);
    	// Without the file, nothing is read and every field keeps its current value (flgCoYN stays
    	// true).
    	if(file.exists()){		//存在する場合のみ処理
    	    try {
    			// エクセルブックを読み込み
    			FileInputStream myInput = new FileInputStream(file);
    			
    			// ポーインターアイワークの作成
    			POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
    			// Excelブック
    			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
    			
    			// A missing "EData" sheet or row 0 gives a null and throws here, which is caught
    			// below.
    			Sheet sheet1 = myWorkBook.getSheet("EData");
    			
    			Row row01 = sheet1.getRow(0);
    			Cell cell01 = row01.getCell(3);
    			stPI = cell01.getStringCellValue();
    			Cell cell02 = row01.getCell(9);
    			// Each value is stored as text and parsed here. One bad or missing cell throws,
    			// and the catch below stops the reads. Fields read before it keep their new values
    			// and later ones keep their old values.
    			doND = Double.parseDouble(cell02.getStringCellValue());
    			Cell cell03 = row01.getCell(10);
    			doDL0 = Double.parseDouble(cell03.getStringCellValue());
    			Cell cell06 = row01.getCell(11);
    			doDL1 = Double.parseDouble(cell06.getStringCellValue());
    			Cell cell04 = row01.getCell(14);
    			doBoD = Double.parseDouble(cell04.getStringCellValue());
    			Cell cell05 = row01.getCell(15);
    			doBD = Double.parseDouble(cell05.getStringCellValue());
    			Cell cell07 = row01.getCell(13);
    			// Boolean.valueOf gives true only for the text "true" in any case; any other text
    			// sets flgCoYN to false.
    			flgCoYN = Boolean.valueOf(cell07.getStringCellValue());
            	
    			myWorkBook.close();
    			myInput.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    			Log.w("tly2: ", "stView: 読込エラー");
    		}
    		
    	}
	}
    
}
