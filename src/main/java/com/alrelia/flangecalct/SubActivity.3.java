package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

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
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint({ "NewApi", "NewApi" })
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener,
Runnable {
	private Button btnSubT0; // Dim T
	private Button btnSubT1;
	private Button btnTUp;
	private Button btnTDwn;
	private Button[] btnSubUp;
	private Button[] btnSubDwn;
	private Button btnRec;
	private Button btnFin;
	private Button btnUpDn;
	private Button btnWrite; // ファイル保存
	private Button btnSave; // List保存
	private EditText etFlT;
	private EditText etFlT1;
	private EditText etFlTn;
	private EditText etFlTn1;
	private EditText etFlTnp;

	private EditText etFlTnp1;
	private EditText etUdA;
	private EditText etUdC;
	private EditText etUdN;
	private EditText etUdDg;
	private EditText etUdH;
	private EditText etUdD1;
	private EditText etUdHD1;
	private EditText etUdD0;
	private EditText etUdSh1;
	private EditText etUdGo;
	private EditText etUdH1;
	private EditText etUdG1;
	private EditText etUdHH;

	private ScrollView sc1;
	private LinearLayout llSubA;
	private LinearLayout llFot;
	private LinearLayout llFlTn;
	private LinearLayout llFlTnp;
	private LinearLayout grGas;
	private LinearLayout grFlg;
	private String stSdDir = "";
	// SD保存
	private String stSdFile = "Flange.xls";

	private int inTpm;
	private int inData; // 選択ブック番号
	private String[] stInD;
	private String[] stSheNa0;
	private int inTorTD;
	boolean flgExYN;
	boolean flgBorR = false; // 書き込み有りの場合true
	private boolean flgUpDwn = false;
	private Cell c;

	// 他同時配置用
	private int in0or1;
	private int[] inUDpm;
	private double doFlT0; // t相当
	private double doFlTn0; // t相当
	private double doBolJP;
	private boolean flgBtbUD1;
	private boolean flgBtbUD2;
	private boolean flgBtbUD3;

	@Override
	public void onClick(View v) {
		// button Dim T
		if (v == btnSubT0 || v == btnSubT1) {
			if (v == btnSubT0) {
				subSwich(btnSubT0, btnSubT1, 0);
				inTorTD = 0;
			} else {
				subSwich(btnSubT0, btnSubT1, 1);
				inTorTD = 1;
			}
			// 画面表示切り替え
			subUdView(1);
		}
		
		// Button
		if (v == btnTUp || v == btnTDwn) {
			// 計算有効化再ロード
			btnRec.setEnabled(true);
			btnWrite.setEnabled(false);
			btnSave.setEnabled(false);

			double doI;
			BigDecimal bdIt;
			BigDecimal bdItn;

			if (v == btnTUp) {
				inTpm++;
			} else {
				inTpm--;
			}
			// 値変更(inTpmを2で割る)
			doI = inTpm;
			// inTpm counts half steps, so each press moves the thickness by 0.5; inTpm = 3 adds
			// 1.5. BigDecimal built from strings keeps the sum exact, so 12.3 + 1.5 gives 12.8
			// rather than a binary rounding residue.
			doI = doI / 2;
			// 小数点処理
			bdIt = (new BigDecimal(String.valueOf(doFlT0)))
					.add(new BigDecimal(String.valueOf(doI)));
			// Makes bdItn equal bdIt when the second thickness row is hidden, so the difference
			// branch still has a value to read.
			bdItn = bdIt;
			doI = bdIt.doubleValue();
			if (doI < 0) {
				doI = 0;
			}

			subMarume0(String.valueOf(doI), etFlT);
			// 制限値以下を赤字にする
			if (doI < Double.parseDouble(etFlT1.getText().toString())) {
				etFlT.setTextColor(Color.RED);
				flgBtbUD1 = false;
				etFlT.setBackgroundColor(Color.LTGRAY);
			} else {
				etFlT.setTextColor(Color.BLACK);
				flgBtbUD1 = true;
				etFlT.setBackgroundResource(R.drawable.text_edit);
			}
			// 同時配置の場合
			if (llFlTn.getVisibility() == View.VISIBLE) {
				// 値変更
				doI = inTpm;
				doI = doI / 2;
				// 小数点処理
				bdItn = (new BigDecimal(String.valueOf(doFlTn0)))
						.add(new BigDecimal(String.valueOf(doI)));
				doI = bdItn.doubleValue();
				if (doI < 0) {
					doI = 0;
				}

				subMarume0(String.valueOf(doI), etFlTn);
				// 制限値以下を赤字にする
				if (doI < Double.parseDouble(etFlTn1.getText().toString())) {
					etFlTn.setTextColor(Color.RED);
					flgBtbUD2 = false;
					etFlTn.setBackgroundColor(Color.LTGRAY);
				} else {
					etFlTn.setTextColor(Color.BLACK);
					flgBtbUD2 = true;
					etFlTn.setBackgroundResource(R.drawable.text_edit);
				}
			}
			// 差分の場合
			if (llFlTnp.getVisibility() == View.VISIBLE) {
				// Both values get the same offset, so this shows the smaller of the two adjusted
				// thicknesses.
				if (doFlT0 < doFlTn0) {
					doI = bdIt.doubleValue();
				} else {
					doI = bdItn.doubleValue();
				}
				if (doI < 0) {
					doI = 0;
				}

				subMarume0(String.valueOf(doI), etFlTnp);
				// 制限値以下を赤字にする
				if (doI < Double.parseDouble(etFlTnp1.getText().toString())) {
					etFlTnp.setTextColor(Color.RED);
					flgBtbUD3 = false;
					etFlTnp.setBackgroundColor(Color.LTGRAY);
				} else {
					etFlTnp.setTextColor(Color.BLACK);
					flgBtbUD3 = true;
					etFlTnp.setBackgroundResource(R.drawable.text_edit);
				}
			}
			// 元に戻した場合ボタンを有効化
			if (inTpm == 0) {
				btnRec.setEnabled(false);
				btnSave.setEnabled(true);
				if (flgBorR) {
					btnWrite.setEnabled(true);
				}
			}
			// 規定値以下の場合(ボタンマイナス無効化)
			if ((flgBtbUD1 == true && flgBtbUD2 == true && flgBtbUD3 == true)
					|| inTpm > 0) {
				btnTDwn.setEnabled(true);
			} else {
				btnTDwn.setEnabled(false);
			}

			// ボルトの計算(フランジ厚の変更部分を追加)
			doI = inTpm;
			doI = doI / 2;
			// The thickness offset is added only to stInD[44] before the bolt calculation;
			// stInD[24] and stInD[30] are passed unchanged.
			double doI1 = Double.parseDouble(stInD[24]);
			double doI2 = doI + Double.parseDouble(stInD[44]);

			double doI3 = Double.parseDouble(stInD[30]);

			// ボルトの計算
			subBoltP(doBolJP, doI1, doI2, doI3);

			// 　値が0でない場合ボタン無効化
			EditText[] viEt = new EditText[10];
			viEt[0] = etUdA;
			viEt[1] = etUdC;
			viEt[2] = etUdN;
			viEt[3] = etUdDg;
			viEt[4] = etUdH;
			viEt[5] = etUdD1;
			viEt[6] = etUdHD1;
			viEt[7] = etUdD0;
			viEt[8] = etUdSh1;
			viEt[9] = etUdHH;

			// The thickness adjustment and the ten dimension adjusters exclude each other: any
			// thickness offset locks all ten pairs and their fields.
			if (inTpm == 0) {

				for (int i = 0; i <= 9; i++) {
					btnSubUp[i].setEnabled(true);
					btnSubDwn[i].setEnabled(true);
					viEt[i].setBackgroundResource(R.drawable.text_edit);
				}
				etUdH1.setBackgroundResource(R.drawable.text_edit);
				etUdGo.setBackgroundResource(R.drawable.text_edit);
				etUdG1.setBackgroundResource(R.drawable.text_edit);
			} else {
				for (int i = 0; i <= 9; i++) {
					btnSubUp[i].setEnabled(false);
					btnSubDwn[i].setEnabled(false);
					viEt[i].setBackgroundResource(R.drawable.edit_txt_off);
				}
				etUdH1.setBackgroundResource(R.drawable.edit_txt_off);
				etUdGo.setBackgroundResource(R.drawable.edit_txt_off);
				etUdG1.setBackgroundResource(R.drawable.edit_txt_off);
			}

		}
		else if (v == btnSubUp[0] || v == btnSubUp[1] || v == btnSubUp[2]
				|| v == btnSubUp[3] || v == btnSubUp[4] || v == btnSubUp[5]
				|| v == btnSubUp[6] || v == btnSubUp[7] || v == btnSubUp[8]
				|| v == btnSubUp[9] || v == btnSubDwn[0] || v == btnSubDwn[1]
				|| v == btnSubDwn[2] || v == btnSubDwn[3] || v == btnSubDwn[4]
				|| v == btnSubDwn[5] || v == btnSubDwn[6] || v == btnSubDwn[7]
				|| v == btnSubDwn[8] || v == btnSubDwn[9]) {
			// 計算有効化再ロード
			btnRec.setEnabled(true);
			btnWrite.setEnabled(false);
			btnSave.setEnabled(false);

			// The Up and Down arrays share indexes, so inBtnNo names the pair pressed and
			// inUDpm[i] keeps its net step count.
			int inBtnNo = 0;
			for (int i = 0; i <= 9; i++) {
				if (v == btnSubUp[i]) {
					inBtnNo = i;
					inUDpm[i] = inUDpm[i] + 1;
				}
			}

			for (int i = 0; i <= 9; i++) {
				if (v == btnSubDwn[i]) {
					inBtnNo = i;
					inUDpm[i] = inUDpm[i] - 1;
				}
			}

			// 値変更
			subEtSet(inBtnNo);

			// ********************************************
			// 同時配置の場合に0に戻す処理
			// ********************************************
			// 値が全て0に戻った場合
			if (inUDpm[0] == 0 && inUDpm[1] == 0
					&& inUDpm[2] == 0 && inUDpm[3] == 0
					&& inUDpm[4] == 0 && inUDpm[5] == 0
					&& inUDpm[6] == 0 && inUDpm[7] == 0
					&& inUDpm[8] == 0 && inUDpm[9] == 0) {

				// When every dimension offset is back at zero, the thickness controls reopen only
				// if in0or1 is nonzero.
				if (in0or1 == 0) {
					btnTUp.setEnabled(false);
					btnTDwn.setEnabled(false);
					etFlT.setBackgroundResource(R.drawable.edit_txt_off);
					etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
					etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);

				} else {
					btnTUp.setEnabled(true);
					btnTDwn.setEnabled(true);
					etFlT.setBackgroundResource(R.drawable.text_edit);
					etFlTn.setBackgroundResource(R.drawable.text_edit);
					etFlTnp.setBackgroundResource(R.drawable.text_edit);
				}
				btnRec.setEnabled(false);
				btnSave.setEnabled(true);
				if (flgBorR) {
					btnWrite.setEnabled(true);
				}
				// EditText値の変更
				subEtT(doFlT0, 0);
				subEtN(0);
				btnSubT0.setEnabled(true);
			} else {
				btnTUp.setEnabled(false);
				btnTDwn.setEnabled(false);
				etFlT.setBackgroundResource(R.drawable.edit_txt_off);
				etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
				etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);
				subEtT(doFlT0, 1);
				// subEtN gets 1 only while dimension 2 or 3 has a nonzero offset.
				if (inUDpm[2] == 0 && inUDpm[3] == 0) {
					subEtN(0);
				} else {
					subEtN(1);
				}
				btnSubT0.setEnabled(false);
			}
		}
		// List保存
		if (v == btnSave) {
			String stSdPath = "FlangeLis.xls";
			File aFile = new File(getFilesDir(), stSdPath);
			File outDir = aFile.getParentFile();
			outDir.mkdir(); // ディレクトリが無ければ作成する

			String stMsg = getString(R.string.toast_save);
			// A new file gets only the List10 sheet. The Dis10, Fla10, She10, Bol10 and Gas10 or
			// Rtj10 sheets are written only when the file already exists.
			if (!aFile.exists()) {
				// テンプレートファイルがNGの場合
				Workbook wb = new HSSFWorkbook();
				Sheet sheet1 = wb.createSheet("List10");
				subWData(sheet1, stMsg);

				FileOutputStream outStream = null;
				try {

					outStream = new FileOutputStream(aFile);
					wb.write(outStream);
				} catch (IOException e) {
					Log.w("FileUtils", "Error writing " + aFile, e);
				} catch (Exception e) {
					Log.w("FileUtils", "Failed to save file", e);
				} finally {
					try {
						if (null != outStream)
							outStream.close();
						wb.close();
					} catch (Exception ex) {
					}
				}
			} else {
				try {
					FileInputStream myInput = new FileInputStream(aFile);

					// POIFSFileSystem オブジェクトの生成
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					// Workbook の生成
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

					// テンプレートファイルがOKの場合
					Sheet sheet1 = myWorkBook.getSheet("List10");
					subWData(sheet1, stMsg);

					sheet1 = myWorkBook.getSheet("Dis10");
					subWData2(sheet1, 0, 1, -1, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("Fla10");
					subWData2(sheet1, 5, 6, 7, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("She10");
					subWData2(sheet1, 12, 13, 14, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("Bol10");
					subWData2(sheet1, 19, 20, 21, -1, -1, -1, -1);

					// When stInD[8] is "5", the Rtj10 sheet is used instead of Gas10.
					if (stInD[8].equals("5")) {
						sheet1 = myWorkBook.getSheet("Rtj10");
					} else {
						sheet1 = myWorkBook.getSheet("Gas10");
					}
					subWData2(sheet1, 27, 28, 29, 30, 31, 66, -1);

					// 保存はテンプレを直接上書きする
					FileOutputStream os = new FileOutputStream(aFile);
					// Writes back over the same file the workbook was read from.
					myWorkBook.write(os);
					os.close();

					myWorkBook.close();

				} catch (IOException e) {
					Log.w("FileUtils", "Error writing ", e);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("処理が失敗しました1");
					Log.w("FileUtils", "Failed to save file", e);
				}
			}
			// Saving stays off after any attempt, successful or not, until the offsets return to
			// zero.
			btnSave.setEnabled(false);

		}
		else if (v == btnFin) {
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("key.inTorTD", 0);
			data.putExtras(bundle);

			// Closing returns RESULT_CANCELED with inTorTD reset to 0. Only the recalculation
			// button returns RESULT_OK with the offsets.
			setResult(RESULT_CANCELED, data); // Flg Save

			finish();
		}
		else if (v == btnUpDn) {
			RelativeLayout rell = (RelativeLayout) findViewById(R.id.relativeLayout2);

			int inH = rell.getHeight() - llFot.getHeight(); // LayoutHeight
															// サイズ
			int inSZ = llSubA.getHeight() - sc1.getScrollY(); // テーブルサイズ
			int insT;

			if (flgUpDwn) { // 上移動の場合(UpFl)
				// A visible height equal to the remaining content height means the view is at the
				// bottom, so the cycle restarts at grFlg and reverses direction.
				if (inH == inSZ) {
					sc1.scrollTo(0, grFlg.getTop());
					flgUpDwn = false;
				} else if (sc1.getScrollY() < grGas.getTop()) {
					insT = grGas.getTop();
					sc1.scrollTo(0, insT);
				} else if (sc1.getScrollY() < grFlg.getTop()) {
					insT = grFlg.getTop();
					sc1.scrollTo(0, insT);
				} else {
					sc1.fullScroll(ScrollView.FOCUS_DOWN);
					flgUpDwn = false;
				}

			} else { // 下移動の場合(DnFl)
				if (sc1.getScrollY() == 0) {
					// リストボタン内で、２列表示の際位置修正
					flgUpDwn = true;
					// grGas may sit at 0, so its position is used only when it is above 0;
					// otherwise the scroll goes to grFlg.
					if (grGas.getTop() > 0) {
						sc1.scrollTo(0, grGas.getTop());
					} else {
						sc1.scrollTo(0, grFlg.getTop());
					}
				} else if (sc1.getScrollY() > grFlg.getTop()) {
					insT = grFlg.getTop();
					sc1.scrollTo(0, insT);
				} else if (sc1.getScrollY() > grGas.getTop() && grGas.getTop() > 0) {
					insT = grGas.getTop();
					sc1.scrollTo(0, insT);
				} else {
					sc1.fullScroll(ScrollView.FOCUS_UP);
					flgUpDwn = true;
				}

			}
		}
		else if (v == btnRec) {
			// 再計算
			btnRec.setEnabled(false);
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("key.intData", inTpm);
			bundle.putIntArray("key.intData1", inUDpm);
			bundle.putInt("key.inTorTD", inTorTD);
			data.putExtras(bundle);
			setResult(RESULT_OK, data); // Flg Save
			finish();
		}
		else if (v == btnWrite) {
			// ファイル選択画面の表示
			subSheetSak();

			String[] stSheNa = new String[stSheNa0.length];
			for (int i = 0; i < stSheNa0.length; i++) {
				// Numbers the sheet names from 1, as in "1)name", for the selection list.
				stSheNa[i] = String.valueOf(i + 1) + ")" + stSheNa0[i];
			}

			// SD選択画面用
			final String[] items = stSheNa;

			btnWrite.setEnabled(false);

			flgExYN = false;

			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.dialog_style));

			dlg.setTitle(R.string.sub_dia_write); // TITLE
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			// ダイアログ以外をタッチしても消えないようにする
			dlg.setCancelable(false);

			dlg.setSingleChoiceItems(items, 0,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							inData = item; // 選択ブック

						}
					});
			dlg.setNegativeButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							dialog.cancel();
							// 再保存を可能に戻す
							btnWrite.setEnabled(true);
						}
					});

			dlg.setNeutralButton(R.string.dialog_adel,
					new DialogInterface.OnClickListener() {
						// DIALOG Button正常終了
						public void onClick(DialogInterface dialog, int item) {
							File filSD = new File(stSdDir, stSdFile);
							File filSDC = new File(stSdDir, "FlangeCopy.xls");

							// The copy name must be free before the current file can be renamed to
							// it. The write button comes back only when the rename succeeds.
							if (filSD.renameTo(filSDC)) {
								// 上書きする場合は上書きされるファイルが存在しないようにせねばならない
								subYarinaosi(getString(R.string.dialog_acop));
								// 書き込みボタン有効化
								btnWrite.setEnabled(true);
								System.out.println("ファイル名変更成功");
							} else {

								subYarinaosi(getString(R.string.toast_err1));
								System.out.println("ファイル名変更失敗");
							}

						}
					});

			dlg.setPositiveButton(R.string.dialog_ok,
					new DialogInterface.OnClickListener() {
						// DIALOG Button正常終了
						public void onClick(DialogInterface dialog, int item) {

							setWait();
						}

					});

			dlg.create();
			dlg.show();
		}

	}

	private void subWData(Sheet sheet1, String stMsg) {
		Row row;
		String Hizuke;
		boolean flgSave = true;// true 追加 false 登録済
		// 登録済データと一致した行番号
		int inRowNo = 0;

		int inRows = sheet1.getLastRowNum() + 1;
		// 総入力データ数
		int inEnd = 77;

		// getLastRowNum cannot tell an empty sheet from a one-row sheet, so a missing first row
		// means zero rows.
		if (sheet1.getRow(0) == null) {
			inRows = 0;
		}
		if (inRows > 0) {
			for (int i1 = 0; i1 <= inRows - 1; i1++) {
				row = sheet1.getRow(i1);
				Hizuke = row.getCell(0).getStringCellValue();
				// 全項目一致の場合は登録済とする
				for (int i2 = 0; i2 <= inEnd; i2++) {

					String stL1 = row.getCell(i2 + 1).getStringCellValue();
					String stL2 = stInD[i2];
					if (!stL1.equals(stL2)) {
						// 不一致の場合は日付を消す
						Hizuke = "";
						i2 = inEnd;
					}
				}
				if (Hizuke.equals("")) {

				} else {
					inRowNo = i1;
					flgSave = false;
					// Ends the outer loop at the first matching row. inRowNo is 0-based and is
					// shown as 1-based in the toast.
					i1 = inRows + 1;
				}
			}

		} else {
			flgSave = true;
		}

		if (flgSave) {

			row = sheet1.createRow(inRows);

			// calendarクラス
			Calendar cal1 = Calendar.getInstance();

			// 年・月・日の成分を取得し出力する。
			String stYear = String.valueOf(cal1.get(Calendar.YEAR));
			// Keeps the last two digits of the four-digit year. The month from Calendar is
			// 0-based, hence the +1; no part is zero-padded.
			stYear = stYear.substring(2, 4);
			Hizuke = String.valueOf(cal1.get(Calendar.MONTH) + 1); // 0〜11
			Hizuke = stYear + "." + Hizuke + "."
					+ String.valueOf(cal1.get(Calendar.DAY_OF_MONTH));
			// 先頭に'を付ける
			Hizuke = "'" + Hizuke;

			row.createCell(0).setCellValue(Hizuke);

			for (int i3 = 0; i3 <= inEnd; i3++) {
				Cell c = row.createCell((int) i3 + 1);
				c.setCellValue(stInD[i3]);
			}
			// 10行を超えた場合は先頭行を消して上に詰める
			if (inRows >= 10) {
				sheet1.shiftRows(1, 10, -1);// 行移動
				// 2行目〜11行目を上に移動する

				sheet1.removeRow(sheet1.getRow(10));
			}
		} else {
			stMsg = getString(R.string.toast_save_a) + "(List No."
					+ String.valueOf(inRowNo + 1) + ")";

		}
		Toast.makeText(SubActivity.this, stMsg, Toast.LENGTH_LONG).show();
	}
}
