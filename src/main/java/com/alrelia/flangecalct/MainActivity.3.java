package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	private Button btnCalc;

	private EditText etDimBcd,etDimHd0,etDimHd1,etDimHh,etDimHl,etDimOd,etDimTh,etDimThBol,etDimThcf,etDimWel,
			etFlgSa,etFlgSo,etGasN,etGasOD;

	//Layout
	private LinearLayout loDimThBol,
						 loDimThCF;

	private int inTorTD=0;

	//EDATA
	private double doFlgSa=0,doFlgSo=0,doGasN,doGasOD;
	private boolean flgDimHd;
	private double doDimOd,doDimBcd,doDimHl,doDimHh,doDimHd0,doDimHd1,doDimTh,doDimThcf,doDimThBol,doDimWel,
					doFelWm1,doFelWm2;
	private boolean flgKuuhaku;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

			 menu.add(0, 0, Menu.NONE, R.string.menu_precheck);
			 menu.add(0, 1, Menu.NONE, R.string.menu_setting);
			 menu.add(0, 2, Menu.NONE, R.string.menu_clear);
		 	 menu.add(0, 3, Menu.NONE, R.string.dialog_cancel);

		 	 return true;
	}

    //MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    		boolean result = true;
    		Intent inRet;
    		 //オプションメニューアイテム選択処理
    		 switch(item.getItemId()) {
    		 case 0:
    			 subKuuhaku();

    			 if (flgKuuhaku){
    				 subKakuSun();
	   				 // Parsing runs only once subKuuhaku has set flgKuuhaku.
	   				 doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
	   			     doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
    				 // Both values are cleared before subEDataR so no earlier results carry over.
    				 doFelWm1=0;
    				 doFelWm2=0;

    				 subEDataR();
        			 subBolGas();

        			 subEdataW(0);
        			 subKeiIntent(0);
    			 }
    			break;

    		 case 1:
    			 inRet = new Intent(this, IniActivity.class);
    			 inRet.putExtra("IniSyori", 1);
    			 // Request code 123 must match onActivityResult, where RESULT_OK also finishes
    			 // this activity.
    			 startActivityForResult(inRet, 123);

	    		   break;

    		 case 2:
    			 subCleaInput();
    			 break;

    		 case 3:
    			 // Returns true with no action, so the menu just closes.
    			 break;

    		 default:
    		        result = false;
    		        break;
    		      }

    		    return result;
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 123: //依頼元Activity識別子
			if (resultCode==RESULT_OK){
				this.finish();
			}
			break;

		case 222: //依頼元Activity識別子
			if (resultCode==RESULT_OK){
				//値の設定================
				Bundle bundle = data.getExtras();
				int inData = bundle.getInt("key.intData");
				int[] inData1 = bundle.getIntArray("key.intData1");
				inTorTD 	 = bundle.getInt("key.inTorTD");

				if(inData != 0) {
					double douUevData = inData / 2.0;
	 					// Visibility 0 is View.VISIBLE, so only thickness fields on screen take
	 					// the step, and each gets half of inData: 3 adds 1.5.
	 					if(loDimThBol.getVisibility() == 0){
	 						// Adding through BigDecimal built from strings keeps decimal digits
	 						// exact, so 0.1 plus 0.2 gives 0.3, not 0.30000000000000004. The
	 						// stored double is the base, not the text in the box.
	 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimThBol));
	 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
							subMarume0(String.valueOf(BD0.add(BD1)),etDimThBol);
	 					}
		 				if(etDimTh.getVisibility() == 0){
		 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimTh));
		 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimTh);
		 				}
	 					if(loDimThCF.getVisibility() == 0){
	 						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimThcf));
	 						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
	 						subMarume0(String.valueOf(BD0.add(BD1)),etDimThcf);
	 					}
				} else {
							// Slots 0, 1, 3, 6 and 7 add the whole step. Slots 2, 4, 8 and 9 add
							// half, and slot 5 adds half only when flgDimHd is false.
							if( inData1[0] != 0){			//OD
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimOd));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[0]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimOd);
							}

						if( inData1[1] != 0){			//BCD
								BigDecimal BD0 = new BigDecimal(String.valueOf(doDimBcd));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[1]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimBcd);
						}

						if( inData1[2] != 0){
							double douUevData = inData1[2] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doGasN));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etGasN);
						}
						if( inData1[3] != 0){			//GasketOD
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doGasOD));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[3]));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etGasOD);
						}

						if( inData1[4] != 0){
							double douUevData = inData1[4] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHl));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
		   						subMarume0(String.valueOf(BD0.add(BD1)),etDimHl);
						}
						if( inData1[5] != 0){
							  if (flgDimHd==true){
	   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHh));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[5]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHh);

							  }else{
							  		double douUevData = inData1[5] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHh));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHh);
							  }
						}

						if( inData1[6] != 0){
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHd1));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[6]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHd1);
						}
						if( inData1[7] != 0){
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHd0));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(inData1[7]));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHd0);
						}

						if( inData1[8] != 0){
							double douUevData = inData1[8] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimWel));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimWel);
						}

						// Slot 9 also adjusts Hl, the same field as slot 4.
						if( inData1[9] != 0){
							double douUevData = inData1[9] / 2.0;
		   						BigDecimal BD0 = new BigDecimal(String.valueOf(doDimHl));
		   						BigDecimal BD1 = new BigDecimal(String.valueOf(douUevData));
								subMarume0(String.valueOf(BD0.add(BD1)),etDimHl);
						}
				}

				//計算実行
				onClick(btnCalc);
			}else if(resultCode == RESULT_CANCELED) {
					// A cancelled adjustment still keeps the inTorTD value returned.
					inTorTD = data.getExtras().getInt("key.inTorTD");
			}
			break;
		default:
			break;

		}

	}

    //Activity中断時
	@Override
    public void onPause(){
		 // Android requires the super call, or it throws SuperNotCalledException.
		 super.onPause();

		 String[] stOut_Ob = new String[78];

		 subInputData(stOut_Ob,false);

        File excelFile = new File(getFilesDir(), "FlangeLis.xls");
        excelFile.getParentFile().mkdir();

		// Data is saved only into an existing workbook, and nothing is created when the file is
		// missing.
		if(excelFile.exists()){

			try{
				FileInputStream fileIn = new FileInputStream(excelFile);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(fileIn);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				//EDataシートの3行目に日付と入力データを書き込む
				Row row = myWorkBook.getSheet("EData").createRow(2);

				Calendar today = Calendar.getInstance();
				// The year keeps its last two digits, and Calendar.MONTH runs from 0, hence +1.
				// There is no zero padding, and the leading apostrophe is stored as part of the
				// text.
				String Hizuke = "'" + String.valueOf(today.get(Calendar.YEAR)).substring(2, 4)
				                + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DAY_OF_MONTH);
				row.createCell(0).setCellValue(Hizuke);

				// Column 0 holds the date, and columns 1 to 78 hold stOut_Ob[0..77]. The bound
				// must match the array size of 78.
				for (int i0 = 0; i0 <= 77; i0++) {
					Cell cell = row.createCell(i0 + 1);
					cell.setCellValue(stOut_Ob[i0]);
				}

			   FileOutputStream os = new FileOutputStream(excelFile);
			   myWorkBook.write(os);
			   os.close();
			   myWorkBook.close();
			   // Returning here skips the log calls that follow.
			   return;
			}
			catch (IOException e)
			{
			  Log.w("FileUtils", "Error writing ", e);
			}
			 catch (Exception e)
			{
				 e.printStackTrace();
				System.out.println("処理が失敗しました01");
			  Log.w("FileUtils", "Failed to save file", e);

		    }
		}
    }
}
