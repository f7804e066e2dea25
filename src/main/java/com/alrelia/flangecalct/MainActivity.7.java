package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	private double doBolE = 0;
	private double doBolR = 0;
	private EditText etBolMD;
	private EditText etBolSo;
	private EditText etBolSa;
	private EditText etBolOD;
	private EditText etBolHd;
	private EditText etBolE;
	private EditText etBolYD;
	private EditText etBolN;
	private EditText etBolMat;
	private EditText etGasOD;
	private EditText etShellD;

	private EditText etShellT;
	private EditText etDimHh;
	private EditText etDimBcd;
	private EditText etDimOd;
	private EditText etDimTh;
	private EditText etDimThcf;

	private EditText etFelBM;
	private EditText etFelBStr;
	private EditText etFelNYd;
	private EditText etFelBCD;
	private LinearLayout grFFlange;
	private LinearLayout loFelBM;
	private LinearLayout loFelNYd;
	private LinearLayout loFelBStr;
	private LinearLayout loFelBCD;

	private EditText etDsnPr;
	private EditText etFlgYoD;
	private EditText etDsnTmp;

	private EditText etDimHd0;
	private EditText etDimHd1;
	private EditText etDimId;

	private LinearLayout loDimId;
	private String[] stIni = {"", "", "", "", "", "", "", "", ""};

	private double doDsnPr = 0;
	private double doDsnTmp = 0;
	private double doFlgId = 0;
	private double doFlgYoD = 0;
	private String stFty = "";
	private String stFgs = "";
	private boolean flgPYN = true;
	private double doShellT = 0;
	private double doShellC = 0; //T8corode


	private boolean flgBolSdb = true;

	private double doGasId = 0;
	private int inGasZa;
	private double doGasN;
	private double doGasW;
	private double doDimC;
	private double doDimHl;
	private double doDimHd0;
	private double doDimHd1;
	private double doDimId;
	private double doDimTh;
	private double doDimThcf;
	private double doDimCc;
	private double doDimThBol;



	private double doBtoGo;
	private double doGitoSh;



	private double doFlHmd;
	private double doShID;
	private double doShOD;

	private double doKeiG0;
	private double doFlR;
	private double doFlE;
	private double doFlBg0;

	private String[] stWoSun;
	private String stErSun;
	private File fiData10;

	// Validates the current inputs. The first failing check sets stErSun and requests focus on the
	// field; later groups then skip because flgNext is false. Warnings go to stWoSun[0..3] and
	// leave flgNext true. stWoSun must already hold at least four slots.
	public void subErrCheck() {
		// Load Range if exists
		fiData10 = new File(this.getFilesDir(), "FlangeLis.xls");
		try {
			FileInputStream myInput = null;
			myInput = new FileInputStream(fiData10);
			POIFSFileSystem myFileSystem = null;
			myFileSystem = new POIFSFileSystem(myInput);
			HSSFWorkbook myWorkBook = null;
			myWorkBook = new HSSFWorkbook(myFileSystem);
			Sheet sheet1 = myWorkBook.getSheet("EData");
			Cell c = null;
			Row row = sheet1.getRow(0);
			int inI = 0;
			// Reads exactly cells 0..8 of row 0, one per stIni slot. If the file, sheet or a cell
			// is missing, the exception is only printed and stIni keeps its earlier values.
			do {
				c = row.getCell(inI);
				stIni[inI] = c.getStringCellValue();
				inI = inI + 1;
			} while (inI <= 8);
			myWorkBook.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean flgNext = false;
		stErSun = "";
		stWoSun[0] = "";
		stWoSun[1] = "";
		stWoSun[2] = "";
		stWoSun[3] = "";
		Resources res = getResources();
		flgNext = true;
		if (!stFty.equals("CF")) {
			if (doShID<=0) {
				stErSun = res.getString(R.string.kei_err_she1);
				etShellD.requestFocus();
				flgNext = false;
			} else if (doShellT-doShellC<=0) {
				stErSun = res.getString(R.string.kei_err_she2);
				etShellT.requestFocus();
				flgNext = false;
			}
		} else {
			if (flgPYN) {
				if (doFlgYoD>doGasId) {
					stErSun = res.getString(R.string.kei_err_she3);
					etFlgYoD.requestFocus();
					flgNext = false;
				}
			}
		}
		if (flgNext) {
			if (stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")) {
				// Limits from stIni[5..8] apply only to these flange types. They must be numeric
				// text, or parseDouble throws here.
				if (doKeiG0>Double.parseDouble(stIni[7])) {
					stErSun = res.getString(R.string.kei_err_so1) + String.valueOf(doKeiG0) + " ＞ " + stIni[7] + "mm";
					etShellT.requestFocus();
					flgNext = false;
				} else if (doFlBg0>Double.parseDouble(stIni[8])) {
					stErSun = res.getString(R.string.kei_err_so2) + String.valueOf(doFlBg0) + " ＞ " + stIni[8];
					etShellD.requestFocus();
					flgNext = false;
				} else if (doDsnPr>Double.parseDouble(stIni[5])) {
					stErSun = res.getString(R.string.kei_err_so3) + String.valueOf(doDsnPr) + " ＞ " + stIni[5] + "MPa";
					etDsnPr.requestFocus();
					flgNext = false;
				} else if (doDsnTmp>Double.parseDouble(stIni[6])) {
					stErSun = res.getString(R.string.kei_err_so4) + String.valueOf(doDsnTmp) + " ＞ " + stIni[6] + "℃";
					etDsnTmp.requestFocus();
					flgNext = false;
				}
			}
		}

		/*
		 * BOLT CHECK
		 */
		if (flgNext) {
			if (doFlE<=0) {
				stErSun = res.getString(R.string.kei_err_bol1);
				etDimOd.requestFocus();
				flgNext = false;
			} else if (doFlE<doBolE) {
				stWoSun[0] = "Flange Edge Distance(E): (" + String.valueOf(doFlE) + ")";
				flgNext = true;
			} else if (doFlR<=0) {
				if (!stFty.equals("CF")) {
					stErSun = res.getString(R.string.kei_err_bol2);
					etDimBcd.requestFocus();
					flgNext = false;
				}
			} else if (doFlR<doBolR) {
				if (!stFty.equals("CF")) {
					stWoSun[1] = "Flange Radial Distance(R): (" + String.valueOf(doFlR) + ")";
					flgNext = true;
				}
			}
		}
		if (flgNext) {
			double doI0 = 0;
			double doI1 = 0;
			double doI0A = 0;
			double doI2 = 0;
			double doI3 = 0;

			// These fields must hold numeric text. parseDouble throws NumberFormatException
			// otherwise, and nothing in this method catches it.
			doI0 = Double.parseDouble(String.valueOf(etBolOD.getText()));
			doI1 = Double.parseDouble(String.valueOf(etBolMD.getText()));
			doI2 = Double.parseDouble(String.valueOf(etBolHd.getText()));
			doI3 = Double.parseDouble(String.valueOf(etBolE.getText()));

			// Area from diameter, e.g. doI0 = 16 gives about 201.06. When flgBolSdb is false, doI1
			// must lie strictly between doI0 and this area.
			doI0A = Math.PI*Math.pow(doI0, 2)/4;
			if (flgBolSdb&&(doI0<=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol3);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (!flgBolSdb&&(doI0A<=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol4);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (!flgBolSdb&&(doI0>=doI1)) {
				stErSun = res.getString(R.string.kei_err_bol5);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (doI0>doI2) {
				stErSun = res.getString(R.string.kei_err_bol6);
				etBolMD.requestFocus();
				flgNext = false;
			} else if (doI2>2*doI3) {
				stErSun = res.getString(R.string.kei_err_bol7);
				etBolMD.requestFocus();
				flgNext = false;
			}
		}



		/*
		 * GASKET CHECK
		 */
		if (flgNext) {
			if (doGasId<=0) {
				stErSun = res.getString(R.string.kei_err_gas1);
				etGasOD.requestFocus();
				flgNext = false;
			} else if (doBtoGo<0) {
				stErSun = res.getString(R.string.kei_err_gas2);
				etGasOD.requestFocus();
				flgNext = false;
			} else if (doBtoGo<5) {
				stWoSun[2] = "Bolt-GasketOD Distance: (" + String.valueOf(doBtoGo) + ")";
				flgNext = true;
			} else if (doGitoSh<0) {
				stErSun = res.getString(R.string.kei_err_gas3);
				etGasOD.requestFocus();
				flgNext = false;
			} else if ((inGasZa==3) || (inGasZa==4)) {
				if (doGasW>doGasN) {
					stErSun = res.getString(R.string.kei_err_gas4);
					etGasOD.requestFocus();
					flgNext = false;
				}
			} else if ((inGasZa==5) || (inGasZa==6)) {
				// For types 5 and 6 the width limit is halved, e.g. doGasN = 10 allows doGasW up
				// to 5.
				if (doGasW>doGasN/2) {
					stErSun = res.getString(R.string.kei_err_gas5);
					etGasOD.requestFocus();
					flgNext = false;
				}
			}
		}


		/*
		 * FLANGE CHECK
		 */
		if (flgNext) {
			if (stFty.equals("WN")) {
				if (doFlHmd<=doShOD) {
					stErSun = res.getString(R.string.kei_err_flg1);
					etDimHh.requestFocus();
					flgNext = false;
				} else if ((doDimHl/(doFlHmd-doShOD)/2)<3) {
					stWoSun[3] = "Hab Taper > 1/3";
				}
			} else	if (stFty.equals("SOh")) {
				if (doFlHmd<=doShOD) {
					stErSun = res.getString(R.string.kei_err_flg1);
					etDimHh.requestFocus();
					flgNext = false;
				}
			} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc") ) {
				if (doDimHd0<=doFlgId) {
					stErSun = res.getString(R.string.kei_err_flg2);
					etDimHd0.requestFocus();
					flgNext = false;
				} else if (doDimHd1<doDimHd0) {
					stErSun = res.getString(R.string.kei_err_flg3);
					etDimHd1.requestFocus();
					flgNext = false;
				}
			}
		}

		// Runs only while the Id row is shown, so a hidden field's value is ignored.
		if (flgNext&&(loDimId.getVisibility()==View.VISIBLE)) {
			if (doDimId<=doShOD) {
				stErSun = res.getString(R.string.kei_err_flg4);
				etDimId.requestFocus();
				flgNext = false;
			}
		}

		if (flgNext) {
			if (stFgs.equals("MF-M") || stFgs.equals("TG-T")) {
				if (doDimThBol>=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt1);
					etDimTh.requestFocus();
					flgNext = false;
				}
			} else if (stFgs.equals("MF-F") || stFgs.equals("TG-G")) {
				if (doDimThBol<=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt2);
					etDimTh.requestFocus();
					flgNext = false;
				}
			} else if (stFgs.equals("MF3")) {
				if (doDimThBol>=doDimTh) {
					stErSun = res.getString(R.string.kei_err_flt3);
					etDimTh.requestFocus();
					flgNext = false;
				}
				// Not chained to the check above: if both fail, this message and focus replace the
				// earlier ones.
				if (stFty.equals("CF")) {
					if (doDimTh>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt4);
						etDimTh.requestFocus();
						flgNext = false;
					}
				}
			} else if (stFgs.equals("RTJ")) {
				if (stFty.equals("CF")) {
					if (doDimTh>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt6);
						etDimTh.requestFocus();
						flgNext = false;
					}
					// Also independent of the preceding check, so its message wins when both fail.
					if (doDimThBol>=doDimThcf) {
						stErSun = res.getString(R.string.kei_err_flt7);
						etDimTh.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if (doDimTh-doDimC<=0) {
				stErSun = res.getString(R.string.kei_err_flt8);
				etDimTh.requestFocus();
				flgNext = false;
			} else if (doDimThcf-doDimCc<=0&&stFty.equals("CF")) {
				if ((stFgs.equals("MF3") )||(stFgs.equals("RTJ") )) {
					stErSun = res.getString(R.string.kei_err_flt5);
					etDimThcf.requestFocus();
					flgNext = false;
				}
			}
		}


		/*
		 * FELANGE CEHCK
		 */
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBM.getVisibility()==View.VISIBLE) {
					// Compared as exact text, so "16" and "16.0" count as different.
					if (!etBolMat.getText().toString().equals(etFelBM.getText().toString())) {
						stErSun = res.getString(R.string.kei_in_fflg1) + " (" + etFelBM.getText().toString() + ")";
						etBolMat.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBStr.getVisibility()==View.VISIBLE) {
					String[] stI = null;
					// The text must contain "/". Without it the array has one element and stI[1]
					// throws.
					stI = etFelBStr.getText().toString().split("/",2);
					if (!etBolSo.getText().toString().equals(stI[0])) {
						stErSun = res.getString(R.string.kei_in_fflg5) + " (" + stI[0] + ")";
						etBolSo.requestFocus();
						flgNext = false;
					} else if (!etBolSa.getText().toString().equals(stI[1])) {
						stErSun = res.getString(R.string.kei_in_fflg5) + " (" + stI[1] + ")";
						etBolSa.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelNYd.getVisibility()==View.VISIBLE) {
					String[] stI = null;
					// The text must contain "-". For "A-B", A is matched against etBolN and B
					// against etBolYD, with B checked first.
					stI = etFelNYd.getText().toString().split("-",2);
					if (!etBolYD.getText().toString().equals(stI[1])) {
						stErSun = res.getString(R.string.kei_in_fflg2) + " (" + stI[1] + ")";
						etBolYD.requestFocus();
						flgNext = false;
					} else if (!etBolN.getText().toString().equals(stI[0])) {
						stErSun = res.getString(R.string.kei_in_fflg3) + " (" + stI[0] + ")";
						etBolN.requestFocus();
						flgNext = false;
					}
				}
			}
		}
		if (flgNext) {
			if ((grFFlange.getVisibility()==View.VISIBLE)) {
				if (loFelBCD.getVisibility()==View.VISIBLE) {
					if (!etDimBcd.getText().toString().equals(etFelBCD.getText().toString())) {
						// This is the last check, so flgNext is not consulted afterwards; the
						// message alone reports the mismatch.
						stErSun = res.getString(R.string.kei_in_fflg4) + " (" + etFelBCD.getText().toString() + ")";
						etDimBcd.requestFocus();
					}
				}
			}
		}
	}

	// Writes through subEdata into sheet "EData" of FlangeLis.xls, the same file and sheet that
	// subErrCheck reads its limits from.
	public void subEdataW(final int inI) {
		try {

			HSSFWorkbook wb;
			Sheet sheet1;

			// create a XLS file

			File file = new File(this.getFilesDir(), "FlangeLis.xls");
			file.getParentFile().mkdir();


			// A new workbook gets its "EData" sheet here. An existing file must already contain
			// that sheet, since POI's getSheet returns null for an unknown name.
			if ( !file.exists() ) {  // are we trying to create a file
				wb = new HSSFWorkbook();
				sheet1 = wb.createSheet("EData");
				subEdata(sheet1,inI);


				FileOutputStream outStream = null;
				try {
					outStream = new FileOutputStream(file);
					wb.write(outStream);
				} catch ( IOException e ) {
					Log.w("FileUtils", "Error writing " + file, e);
				} catch ( Exception e ) {
					Log.w("FileUtils", "Failed to save file", e);
				} finally {
					try {
						if ( null != outStream )
							outStream.close();
						wb.close();
					} catch ( Exception ex ) {}
				}
			} else {
				try {
					FileInputStream myInput = null;
					myInput = new FileInputStream(file);
					POIFSFileSystem myFileSystem = null;
					myFileSystem = new POIFSFileSystem(myInput);
					wb = new HSSFWorkbook(myFileSystem);
					sheet1 = wb.getSheet("EData");
					subEdata(sheet1,inI);

		            // ファイルに保存
		            FileOutputStream os = new FileOutputStream(file);
		            wb.write(os);
		            os.close();
					wb.close();
				} catch ( IOException e ) {
                    Log.w("FileUtils", "Error writing " , e);
				} catch ( Exception e ) {
					e.printStackTrace();
					System.out.println("処理が失敗しました" + "02");
					Log.w("FileUtils", "Failed to save file", e);
				}
			}
		} finally {
		}
	}


}
