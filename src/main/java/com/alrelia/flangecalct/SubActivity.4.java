package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SubActivity extends Activity implements View.OnClickListener, Runnable {

	private double[] doYohaku;

	private String[] stSheNa0;
	private String stSheetMsg;

	private Button btnWrite;
	private Button btnSubT0;
	private Button btnSubT1;

	private EditText etFlT, etFlT1, etUdNr, etUdBn1, etUdN;
	private TextView tvUdA, tvUdC, tvGas;
	private LinearLayout llUdA, llUdC, llUdN, llUdDg, llUdC12, llUdH, llUdD1,
			llUdHH, llUdHD1, llUdD0, llUdSH1, llGasN, llGasN1, llGasN2;

	private Row row;
	private CellStyle styleL7;
	private CellStyle styleCen;
	private CellStyle styleCenC;
	private CellStyle styleRig;
	private CellStyle styleLef;
	private CellStyle styleSim1;
	private CellStyle styleSim2;
	private CellStyle styleSim3;
	private CellStyle styleSim21;
	private CellStyle styleSim4;
	private CellStyle styleSim6;
	private CellStyle styleSim22;
	private CellStyle styleSim42;
	private CellStyle styleSim62;
	private CellStyle styleSim122;
	private CellStyle styleSim142;
	private CellRangeAddress region;
	private String stSdFile = "Flange.xls";
	private String stSdDir = "";
	private String stSoTM;

	private int in0or1, inData, inTorTD, inLasR, inFTy, inGMTy;
	private double dod, doTrKiriage, doGasMNKiriage, doBolNrKiriage;
	boolean flgBorR;
	private int[] inUDpm;
	private double[] doUpDn;
	private String[] stInD;
	private String stUP2;
	private boolean flgSiYN;
	private boolean flgPM;

	private void subWData2(Sheet sheet1, int inSt1, int inSt2, int inSt3, int inSt4,
			int inSt5, int inSt6, int inSt7) {
		// An index below zero leaves that column out of both the duplicate check and the new row.
		int[] inSt = { inSt1, inSt2, inSt3, inSt4, inSt5, inSt6, inSt7 };
		String stI = "";
		int i1;
		Row row;
		Cell c;
		for (i1 = 0; i1 <= 6; i1++) {
			if (inSt[i1] >= 0) {
				stI = stI + stInD[inSt[i1]];
			}
		}
		int inRows = sheet1.getLastRowNum() + 1;
		boolean flgYN = true;
		// A sheet with no row 0 is treated as empty, and the entry goes to row 0.
		if (sheet1.getRow(0) == null) {
			inRows = 0;
		} else {
			boolean flgYN1;
			// A new entry counts as a duplicate only if some existing row matches it in every used
			// column. The first full match sets flgYN to false and later rows are no longer
			// compared.
			for (int i0 = 0; i0 <= inRows - 1; i0++) {
				if (flgYN) {
					flgYN1 = false;
					row = sheet1.getRow(i0);
					for (i1 = 0; i1 <= 6; i1++) {
						if (inSt[i1] >= 0) {
							// Each existing row is expected to hold a string cell in every column
							// that inSt uses.
							c = row.getCell(i1);
							if (!stInD[inSt[i1]]
									.equals(c.getStringCellValue()) && !flgYN1) {
								flgYN1 = true;
							}
						}
					}
					flgYN = flgYN1;
				}
			}
		}
		// Nothing is written when every index is negative, because stI then stays empty.
		if (flgYN && !stI.equals("")) {
			row = sheet1.createRow(inRows);
			for (int i0 = 0; i0 <= 6; i0++) {
				if (inSt[i0] >= 0) {
					c = row.createCell(i0);
					c.setCellValue((String) stInD[inSt[i0]]);
				}
			}
			if (inRows >= 10) {
				// With ten or more rows already present, rows 1 to 10 move up over row 0 and the
				// row left at index 10 is removed, so the oldest entry drops out and the list
				// stays at ten.
				sheet1.shiftRows(1, 10, -1);
				sheet1.removeRow(sheet1.getRow(10));
			}
		}
	}

	public void subFlgExl(Workbook wb) {
		// The sheet named stSheNa0[inData] is removed before the new dated sheet is added.
		int inSheet = wb.getSheetIndex(stSheNa0[inData]);
		wb.removeSheetAt(inSheet);
		// シート名を日付に設定。(すでにシートが存在する場合は"-数"を追加)
		Calendar cal = Calendar.getInstance();
		String stSName;
		int i0, inI1, inI2;
		inI1 = cal.get(Calendar.HOUR_OF_DAY);
		inI2 = cal.get(Calendar.MINUTE);
		String stI1 = String.valueOf(inI1);
		String stI2 = String.valueOf(inI2);
		if (inI1 < 10) {
			stI1 = "0" + stI1;
		}
		if (inI2 < 10) {
			stI2 = "0" + stI2;
		}

		// Month and day are not padded, but hour and minute are padded to two digits, so 9:07
		// gives "0907".
		String Hizuke = String.valueOf(cal.get(Calendar.YEAR)) + "."
				+ String.valueOf(cal.get(Calendar.MONTH) + 1) + "."
				+ String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + "-" + stI1
				+ stI2;

		stSName = Hizuke;
		i0 = 0;
		int i;
		for (i = 0; i < stSheNa0.length; i++) {
			if (stSName.equals(stSheNa0[i])) {
				i0++;
				stSName = Hizuke + "-" + String.valueOf(i0);
				// Setting i to -1 restarts the scan at 0, so each "-n" candidate is checked
				// against every name in stSheNa0 again until it matches none.
				i = -1;
			}
		}
		Sheet sheet1 = wb.createSheet(stSName);

		Font fontL7 = wb.createFont();
		fontL7.setFontHeightInPoints((short) 7);

		// フォントの初期選択
		wb.getFontAt((short) 0).setFontName("Arial");
		wb.getFontAt((short) 0).setFontHeightInPoints((short) 10);

		styleL7 = wb.createCellStyle(); // 7ポイント用
		styleL7.setFont(fontL7);
		// 中揃え ========================================================================
		styleCen = wb.createCellStyle();
		styleCen.setAlignment(CellStyle.ALIGN_CENTER);
		// センタリング
		styleCenC = wb.createCellStyle();
		styleCenC.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleCenC.setAlignment(CellStyle.ALIGN_CENTER);
		// 右揃え =======================================================================
		styleRig = wb.createCellStyle();
		styleRig.setAlignment(CellStyle.ALIGN_RIGHT);
		// 左揃え =======================================================================
		styleLef = wb.createCellStyle();
		styleLef.setAlignment(CellStyle.ALIGN_LEFT);
		// 数値フォーマット ================================================================
		styleSim1 = wb.createCellStyle();
		styleSim3 = wb.createCellStyle();
		styleSim2 = wb.createCellStyle();
		styleSim3 = wb.createCellStyle();
		styleSim21 = wb.createCellStyle();
		styleSim22 = wb.createCellStyle();
		styleSim42 = wb.createCellStyle();
		styleSim62 = wb.createCellStyle();
		styleSim122 = wb.createCellStyle();
		styleSim142 = wb.createCellStyle();
		styleSim4 = wb.createCellStyle();
		styleSim6 = wb.createCellStyle();
		DataFormat format = wb.createDataFormat();
		styleSim1.setDataFormat(format.getFormat("0.0"));
		styleSim2.setDataFormat(format.getFormat("0.#0"));
		styleSim3.setDataFormat(format.getFormat("0.##0"));
		styleSim4.setDataFormat(format.getFormat("0.###0"));
		styleSim6.setDataFormat(format.getFormat("0.#####0"));
		styleSim21.setDataFormat(format.getFormat("0.#0"));
		styleSim21.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim22.setDataFormat(format.getFormat("0.#0"));
		styleSim22.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim122.setDataFormat(format.getFormat("0.#0"));
		styleSim122.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim122.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleSim42.setDataFormat(format.getFormat("0.###0"));
		styleSim42.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim142.setDataFormat(format.getFormat("0.###0"));
		styleSim142.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim142.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleSim62.setDataFormat(format.getFormat("0.#####0"));
		styleSim62.setAlignment(CellStyle.ALIGN_CENTER);
		PrintSetup ps1 = sheet1.getPrintSetup();
		ps1.setPaperSize(PrintSetup.A4_PAPERSIZE); // 用紙をA4に設定する

		// 余白をmmからインチに換算 (1未満はそのまま)
		BigDecimal bd254 = new BigDecimal(String.valueOf(25.4));
		new BigDecimal(String.valueOf(0.0));
		for (i = 0; i <= 3; i++) {
			BigDecimal bdYohaku = new BigDecimal(String.valueOf(doYohaku[i]));
			// Values of 1 or more are read as millimetres and divided by 25.4 to two places, so 20
			// becomes 0.79. Values below 1 are taken as inches and only rounded. The results
			// overwrite doYohaku.
			if (doYohaku[i] >= 1) {
				doYohaku[i] = bdYohaku.divide(bd254, 2, RoundingMode.HALF_UP)
						.doubleValue();
			} else {
				doYohaku[i] = bdYohaku.setScale(2, RoundingMode.HALF_UP)
						.doubleValue();
			}
		}

		// Index order in doYohaku is top, bottom, left, right.
		sheet1.setMargin(Sheet.LeftMargin, doYohaku[2]); // 左マージン
		sheet1.setMargin(Sheet.RightMargin, doYohaku[3]); // 右マージン
		sheet1.setMargin(Sheet.TopMargin, doYohaku[0]); // 上マージン
		sheet1.setMargin(Sheet.BottomMargin, doYohaku[1]); // 下マージン

		int sheetIndex = wb.getSheetIndex(sheet1.getSheetName());
		wb.setPrintArea(sheetIndex, 0, 57, 0, 64);

		for (i = 0; i <= 57; i++) {
			// Widths are in 1/256 of a character, so 455 is about 1.8 characters per column.
			sheet1.setColumnWidth(i, 455);
		} // ワークシートの列幅を設定する
		// All rows are created up front at 13 points so that later cell and border writes find an
		// existing row. Row 65 lies outside the print area set above.
		for (i = 0; i <= 65; i++) {
			row = sheet1.createRow(i);
			row.setHeightInPoints(13);
		}

		subExKyotu(wb, sheet1);

		short shY1, shY2;
		String stName = getString(R.string.app_name);
		String stN1 = "ﾌﾗﾝｼﾞ計算";
		String stN2 = "フランジ計算";
		String stN3 = "FlangeCalc";

		inLasR = 64;
		if (inFTy == 0 || inFTy == 4) {
			// The full layout is used only when the app name ends with one of these three names.
			// Any other name gets the sample layout, which has a merged "Sample" label.
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExKeisu(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 41, 41, 51, 57, 1);
				String stI = "U\uff65ho\uff65go" + stUP2 + " / V";
				subMojiSet(sheet1, 41, 37, 2, "d");
				subMojiSet(sheet1, 41, 41, 0, "=");
				subMojiSet(sheet1, 41, 42, 0, stI);
				subMojiSet(sheet1, 41, 50, 0, "=");
				subMoSuSet(sheet1, 41, 51, -22, "", dod);
				subKetugo(sheet1, 28, 32, 21, 40, 0);
				subMojiSK(wb, sheet1, 28, 32, 21, 40, 20, 15, "Sample");
			}
			subExSChk(wb, sheet1, 42);
			subExNote(wb, sheet1, 58);
			shY1 = 41;
			shY2 = 65;

		} else if (inFTy == 1 || inFTy == 2 || inFTy == 3
				|| inFTy == 9) {
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExKeisu(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 41, 41, 51, 57, 1);
				String stI = "U\uff65ho\uff65go" + stUP2 + " / V\u029f";
				subMojiSet(sheet1, 41, 37, 2, "d");
				subMojiSet(sheet1, 41, 41, 0, "=");
				subMojiSet(sheet1, 41, 42, 0, stI);
				subMojiSet(sheet1, 41, 50, 0, "=");
				subMoSuSet(sheet1, 41, 51, -22, "", dod);
				subKetugo(sheet1, 28, 32, 21, 40, 0);
				subMojiSK(wb, sheet1, 28, 32, 21, 40, 20, 15, "Sample");
			}
			subExSChk(wb, sheet1, 42);
			subExNote(wb, sheet1, 58);
			shY1 = 41;
			shY2 = 65;

		} else if (inFTy == 5 || inFTy == 6 || inFTy == 8
				|| inFTy == 10) {
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExSOK(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 26, 30, 21, 40, 0);
				subMojiSK(wb, sheet1, 26, 30, 21, 40, 20, 15, "Sample");
			}

			// The "tr" layout is two rows taller, so the notes start at row 56 instead of 54.
			if (stSoTM.equals("tr")) {
				subExSOtr(wb, sheet1, 42);
				subExNote(wb, sheet1, 56);
			} else {
				subExSOStr(wb, sheet1, 42);
				subExNote(wb, sheet1, 54);
			}

			shY1 = 41;
			shY2 = 65;

		} else {
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju1(wb, sheet1, 9);
				subExBol(wb, sheet1, 15);
			} else {
				subKetugo(sheet1, 17, 22, 31, 50, 0);
				subMojiSK(wb, sheet1, 17, 22, 31, 50, 20, 15, "Sample");
			}
			subExCfTr(wb, sheet1, 24);
			if ((flgSiYN && flgPM)) {
				subExCfTr2(wb, sheet1, 39);
				subExNote(wb, sheet1, 47);
				shY1 = 41;
				shY2 = 65;
			} else {
				// Without the second table, the content ends earlier. The last row becomes 56, a
				// top border closes the block at row 39, and the notes move up to row 39.
				inLasR = 56;
				region = new CellRangeAddress(39, 39, 2, 29);
				RegionUtil.setBorderTop(2, region, sheet1, wb);
				subExNote(wb, sheet1, 39);
				shY1 = 33;
				shY2 = 57;
			}
		}

		// Border code 2 is a medium line around columns 2 to 57 and rows 2 to 64, which is the
		// whole page inside the print area.
		region = new CellRangeAddress(2, 64, 2, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderLeft(2, region, sheet1, wb);
		RegionUtil.setBorderRight(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(2, region, sheet1, wb);

		subFlgExE(sheet1, shY1, shY2);
		// 保存後に表示するテキスト
		stSheetMsg = getString(R.string.sub_toa_save) + "\n" + stSName
				+ " (Sheet)\n" + stSdFile + " (Book)\n" + stSdDir + " (Folder)";
	}

	public void subUdView(int inSyori) { // 上下のビュー処理
		String stName = getString(R.string.app_name);
		String stN1 = "ﾌﾗﾝｼﾞ計算";
		String stN2 = "フランジ計算";
		String stN3 = "FlangeCalc";
		// On the first pass, both sub buttons stay visible only for a matching app name with
		// in0or1 equal to 1 and stInD[71] equal to "true".
		if (inSyori == 0) {
			// This check compares the app name for exact equality, while subFlgExl accepts names
			// that only end with these strings.
			if (!stName.equals(stN1) && !stName.equals(stN2)
					&& !stName.equals(stN3)) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
			if (in0or1 == 0) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
			if (stInD[71].equals("true") == false) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
		}

		// The a/c and dimension rows are shown only for a matching name with in0or1 and inTorTD
		// both equal to 1. Each inFTy case then hides the rows that do not apply to it.
		if ((stName.equals(stN1) || stName.equals(stN2) || stName.equals(stN3))
				&& in0or1 == 1 && inTorTD == 1) {
			llUdA.setVisibility(View.VISIBLE);
			llUdC.setVisibility(View.VISIBLE);
			llUdN.setVisibility(View.VISIBLE);
			llUdDg.setVisibility(View.VISIBLE);
			llUdC12.setVisibility(View.VISIBLE);
			llUdH.setVisibility(View.VISIBLE);
			llUdD1.setVisibility(View.VISIBLE);
			llUdHH.setVisibility(View.VISIBLE);
			llUdHD1.setVisibility(View.VISIBLE);
			llUdD0.setVisibility(View.VISIBLE);
			llUdSH1.setVisibility(View.VISIBLE);
			llGasN1.setVisibility(View.GONE);
			tvUdA.setText(getString(R.string.sub_a)); // a
			tvUdC.setText(getString(R.string.sub_c)); // c
			if (inGMTy == 5) {
				tvGas.setVisibility(View.VISIBLE);
				llUdN.setVisibility(View.GONE);
			}

			TextView tvSubH = (TextView) findViewById(R.id.tv_sub_h);
			TextView tvSubH1 = (TextView) findViewById(R.id.tv_sub_d1);

			if (inFTy == 0 || inFTy == 4) {
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				if (inFTy == 4) {
					tvSubH.setText(getString(R.string.sub_hsoh));
					tvSubH1.setText(getString(R.string.sub_d1soh));
				}
			} else if (inFTy == 1) {
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
			} else if (inFTy == 2 || inFTy == 3 || inFTy == 9) {
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				tvSubH.setText(getString(R.string.sub_hsoh));
			} else if (inFTy == 7) {
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				tvUdA.setText(getString(R.string.sub_ac)); // a
				tvUdC.setText(getString(R.string.sub_cc)); // c
			} else {
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
			}
		} else {
			llUdA.setVisibility(View.GONE);
			llUdC.setVisibility(View.GONE);
			llUdN.setVisibility(View.GONE);
			llUdDg.setVisibility(View.GONE);
			llUdC12.setVisibility(View.GONE);
			llUdH.setVisibility(View.GONE);
			llUdD1.setVisibility(View.GONE);
			llUdHH.setVisibility(View.GONE);
			llUdHD1.setVisibility(View.GONE);
			llUdD0.setVisibility(View.GONE);
			llUdSH1.setVisibility(View.GONE);
			// A gasket type of "5" hides every gasket row.
			if (stInD[8].equals("5")) {
				llGasN.setVisibility(View.GONE);
				llGasN1.setVisibility(View.GONE);
				llGasN2.setVisibility(View.GONE);
				tvGas.setVisibility(View.GONE);
			} else {
				llGasN1.setVisibility(View.VISIBLE);
			}
		}
	}

	public void subEtT(double doI, int inI) {
		if (inI == 0) {
			// A required thickness above the entered value marks the field red, disables writing
			// and clears flgBorR. Otherwise writing is enabled again.
			if (doTrKiriage > doI) {
				etFlT.setTextColor(Color.RED);
				etFlT.setBackgroundColor(Color.LTGRAY);
				btnWrite.setEnabled(false);
				flgBorR = false;
			} else {
				etFlT.setTextColor(Color.BLACK);
				btnWrite.setEnabled(true);
			}
			etFlT1.setBackgroundResource(R.drawable.edit_txt_off);
			etFlT1.setText(String.valueOf(doTrKiriage));
		} else {
			// This path only greys the result field. It leaves the write button and flgBorR as
			// they are.
			etFlT1.setBackgroundColor(Color.LTGRAY);
			etFlT1.setText(String.valueOf(doTrKiriage));
		}
	}

	public void subEtN(int inI) {
		double doI = (double) inUDpm[2];
		// The check value is the base value plus half the tolerance. For example, 10 and 3 give
		// 11.5, which is compared with doGasMNKiriage whatever inI is.
		doI = (double) doUpDn[2] + (doI / 2.0);
		if (doI < doGasMNKiriage) {
			etUdN.setTextColor(Color.RED);
		} else {
			etUdN.setTextColor(Color.BLACK);
		}
		if (inI == 0) {
			// The colour is reset to 0 (transparent) before the drawable is set, which undoes an
			// earlier grey.
			etUdNr.setBackgroundColor(0);
			etUdNr.setBackgroundResource(R.drawable.text_edit_off);
			etUdNr.setText(String.valueOf(doGasMNKiriage));
			etUdBn1.setBackgroundColor(0);
			etUdBn1.setBackgroundResource(R.drawable.text_edit_off);
			etUdBn1.setText(String.valueOf(doBolNrKiriage));
		} else {
			etUdNr.setBackgroundColor(Color.LTGRAY);
			etUdNr.setText(String.valueOf(doGasMNKiriage));
			etUdBn1.setBackgroundColor(Color.LTGRAY);
			etUdBn1.setText(String.valueOf(doBolNrKiriage));
		}
	}
}
