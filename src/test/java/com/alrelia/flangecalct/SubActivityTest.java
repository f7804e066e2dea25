/*
 * Tests of the result screen: firstStart gives each test a fresh form, calc or open builds
 * SubActivity from the intent Calc returns, and text, color and on read the latest screen through
 * the sub field. Later tests press save, write, rec and back, then inspect FlangeLis.xls, the
 * exported books in the SdDir folder, and the result handed back to MainActivity. The write tests
 * depend on ok, which waits for the background write to report through a toast.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.apache.poi.hssf.usermodel.HSSFChildAnchor;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFShape;
import org.apache.poi.hssf.usermodel.HSSFShapeGroup;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFTextbox;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** SubActivity as MainActivity opens it after a calculation made on the form. */
@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {
	private Form f;
	private Intent next;
	private SubActivity sub;

	@Before
	public void firstStart() {
		f = new Form();
	}

	/** Fills the form (WN or CF, flat face, M16 x 12, sheet gasket) and clicks Calc, or long-presses it. */
	private void calc(boolean cf, String th, boolean pre) {
		// th overrides et_dim_th after fill, so cases differ only in that thickness.
		open(f.fill(cf).set(R.id.et_dim_th, th).calc(pre));
	}

	private void open(Intent intent) {
		next = intent;
		// The intent is kept in next so receiveResult and export can use it after the screen is
		// built.
		sub = f.result(next).get();
	}

	private String text(int id) { return ((TextView) sub.findViewById(id)).getText().toString(); }

	private int color(int id) { return ((TextView) sub.findViewById(id)).getCurrentTextColor(); }

	private boolean on(int id) { return sub.findViewById(id).isEnabled(); }

	private AlertDialog writeDialog() {
		sub.findViewById(R.id.btn_write).performClick();
		// The latest dialog is the one btn_write just opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** OK writes on a thread; the handler's toast tells the end. */
	private void ok(AlertDialog dlg) throws InterruptedException {
		Form.press(AlertDialog.BUTTON_POSITIVE);
		// Polls at most 600 times 50 ms, about 30 s, idling the main looper each time so posted
		// toasts appear, and stops once the latest toast contains (Folder). String.valueOf turns a
		// missing toast into a text that does not match instead of a null pointer.
		for (int i = 0; i < 600 && !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("(Folder)"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * SdDir is the export folder MainActivity put in the intent.
	 */
	private File export(String name) { return new File(next.getStringExtra("SdDir"), name); }

	private HSSFWorkbook book(File file) throws Exception { return new HSSFWorkbook(new FileInputStream(file)); }

	/** The text box of the sketch group that holds the text. */
	private static HSSFTextbox label(HSSFSheet sheet, String text) {
		// Only text boxes one level inside a group are searched; a match at the top level or
		// deeper gives null.
		for (HSSFShape s : sheet.getDrawingPatriarch().getChildren())
			if (s instanceof HSSFShapeGroup)
				for (HSSFShape c : ((HSSFShapeGroup) s).getChildren())
					if (c instanceof HSSFTextbox && ((HSSFTextbox) c).getString().getString().equals(text)) return (HSSFTextbox) c;
		return null;
	}

	@Test
	public void showsWnResult() {
		calc(false, "19.5", false);
		assertEquals("78.8", text(R.id.et_bol_mpich));		// 2·16 + 6·19.5/(2+0.5)
		assertEquals("77.646", text(R.id.et_bol_mpich0));	// 300·sin(π/12)
		assertEquals("39", text(R.id.et_bol_mpich1));
		assertEquals(Color.BLACK, color(R.id.et_bol_mpich0));
		assertEquals("18.5", text(R.id.et_flg_t00));
		assertEquals("18.08", text(R.id.et_flg_t1));
		assertEquals("1.733", text(R.id.et_flg_k0));
		assertEquals("0.283", text(R.id.et_flg_tap0));
		assertEquals(View.VISIBLE, sub.findViewById(R.id.ll_bol_R).getVisibility());
		assertEquals(View.GONE, sub.findViewById(R.id.ll_flg_tn).getVisibility());
		// A fresh full result may be saved or written, and rec stays off until a step changes
		// something.
		assertTrue(on(R.id.btn_save) && on(R.id.btn_write) && !on(R.id.btn_rec));
		// the sample edition hides the T0/T1 view
		assertEquals(View.GONE, sub.findViewById(R.id.btn_subt0).getVisibility());
	}

	@Test
	public void showsCfResult() {
		calc(true, "19.5", false);
		assertEquals(View.GONE, sub.findViewById(R.id.ll_bol_R).getVisibility());
		assertEquals(View.GONE, sub.findViewById(R.id.ll_flg_k).getVisibility());
		assertEquals("17.61", text(R.id.et_flg_tn1));
		// the deflection thickness 19.3 is not met: red, and no report
		assertEquals("19.3", text(R.id.et_flg_tnp1));
		assertEquals(Color.RED, color(R.id.et_flg_tnp00));
		assertFalse(on(R.id.btn_write));
	}

	@Test
	public void preCheckShowsBoltsAndGasketOnly() {
		// The pre-check fills the pitch limit but leaves bolt count, gasket and flange values
		// empty, and every action that needs a full result is off.
		calc(false, "19.5", true);
		assertEquals("77.646", text(R.id.et_bol_mpich0));
		assertEquals("", text(R.id.et_bol_num1));
		assertEquals("", text(R.id.et_gas_n1));
		assertEquals("", text(R.id.et_flg_t1));
		assertFalse(on(R.id.btn_save) || on(R.id.btn_write) || on(R.id.btn_flg_up) || on(R.id.btn_flg_dwn));
	}

	@Test
	public void thicknessStepRechecksThicknessAndPitch() {
		calc(false, "19.5", false);
		// One step down gives 18, too thin, so it turns red; pitch drops from 78.8 to 77.6, under
		// the 77.646 limit, which turns red too, and only rec is left on. One step up restores
		// values, colours and buttons.
		sub.findViewById(R.id.btn_flg_dwn).performClick();
		assertEquals("18", text(R.id.et_flg_t00));
		assertEquals(Color.RED, color(R.id.et_flg_t00));
		assertEquals("77.6", text(R.id.et_bol_mpich));
		assertEquals(Color.RED, color(R.id.et_bol_mpich0));
		assertTrue(on(R.id.btn_rec) && !on(R.id.btn_save) && !on(R.id.btn_write));
		sub.findViewById(R.id.btn_flg_up).performClick();
		assertEquals("18.5", text(R.id.et_flg_t00));
		assertEquals("78.8", text(R.id.et_bol_mpich));
		assertEquals(Color.BLACK, color(R.id.et_bol_mpich0));
		assertTrue(!on(R.id.btn_rec) && on(R.id.btn_save) && on(R.id.btn_write));
	}

	@Test
	public void recReturnsTheStepAndMainRecalculates() {
		calc(false, "19.5", false);
		// Up then rec finishes with RESULT_OK; after MainActivity receives it and resumes, th goes
		// from 19.5 to 20 and a new calculation starts whose t00 reads 19.
		sub.findViewById(R.id.btn_flg_up).performClick();
		sub.findViewById(R.id.btn_rec).performClick();
		assertTrue(sub.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
		shadowOf(f.main).receiveResult(next, Activity.RESULT_OK, shadowOf(sub).getResultIntent());
		f.ctl.resume();
		assertEquals("20", f.text(R.id.et_dim_th));
		open(shadowOf(f.main).getNextStartedActivity());
		assertEquals("19", text(R.id.et_flg_t00));
	}

	@Test
	public void backReturnsToTheFormUnchanged() {
		calc(false, "19.5", false);
		// Back also finishes the screen, and the form keeps 19.5.
		sub.onBackPressed();
		assertTrue(sub.isFinishing());
		shadowOf(f.main).receiveResult(next, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
		assertEquals("19.5", f.text(R.id.et_dim_th));
	}

	@Test
	public void saveKeepsTenRowsWithoutRepeats() throws Exception {
		File lis = new File(f.main.getFilesDir(), "FlangeLis.xls");
		// List10 is filled with ten rows r0 to r9 of 79 cells each, so saving one more case must
		// drop the oldest to stay at ten.
		HSSFWorkbook wb = book(lis);
		for (int r = 0; r < 10; r++) {
			Row row = wb.getSheet("List10").createRow(r);
			for (int i = 0; i <= 78; i++) row.createCell(i).setCellValue(i == 0 ? "r" + r : "x");
		}
		try (FileOutputStream out = new FileOutputStream(lis)) { wb.write(out); }
		calc(false, "19.5", false);
		sub.findViewById(R.id.btn_save).performClick();
		assertEquals(sub.getString(R.string.toast_save), ShadowToast.getTextOfLatestToast());
		assertFalse(on(R.id.btn_save));
		Sheet list = book(lis).getSheet("List10");
		assertEquals(9, list.getLastRowNum());
		assertEquals("r1", list.getRow(0).getCell(0).getStringCellValue());	// the oldest went
		assertEquals("350", list.getRow(9).getCell(38).getStringCellValue());	// A of this case
		// the same case calculated again is not stored twice
		f.ctl.resume();
		// The form is resumed first, then the same case is calculated and saved again.
		open(f.calc(false));
		sub.findViewById(R.id.btn_save).performClick();
		assertEquals(sub.getString(R.string.toast_save_a) + "(List No.10)", ShadowToast.getTextOfLatestToast());
		assertEquals(9, book(lis).getSheet("List10").getLastRowNum());
	}

	@Test
	public void writeReportAddsDatedSheetWithTablesAndSketch() throws Exception {
		// The write dialog lists the book's sheets, and a new book has only Sheet1; after OK the
		// book holds one sheet named four digits, two dot-separated numbers, a dash and four
		// digits.
		calc(false, "19.5", false);
		AlertDialog dlg = writeDialog();
		assertEquals("1)Sheet1", shadowOf(dlg).getItems()[0].toString());	// a new book has one sheet
		ok(dlg);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(sub.getString(R.string.sub_toa_save)));
		assertFalse(on(R.id.btn_write));
		HSSFWorkbook wb = book(export("Flange.xls"));
		assertEquals(1, wb.getNumberOfSheets());
		HSSFSheet sheet = wb.getSheetAt(0);
		assertTrue(sheet.getSheetName().matches("\\d{4}\\.\\d+\\.\\d+-\\d{4}"));
		// Row 0 column 2 starts with the title and row 28 column 21 holds Sample.
		assertEquals("Flange Calculation Sheet", sheet.getRow(0).getCell(2).getStringCellValue().substring(0, 24));
		assertEquals("Sample", sheet.getRow(28).getCell(21).getStringCellValue());
		HSSFTextbox a = label(sheet, "A =350");
		assertEquals(35, ((HSSFChildAnchor) a.getAnchor()).getDy2());	// the label sits on its line
		// the root sign of b = 2.52√bo over columns 45 to 47 of row 7
		int root = 0;
		// Group children carry child anchors, so only top-level shapes with a client anchor are
		// counted.
		for (HSSFShape s : sheet.getDrawingPatriarch().getChildren())
			if (s.getAnchor() instanceof HSSFClientAnchor && ((HSSFClientAnchor) s.getAnchor()).getRow1() == 7) root++;
		assertEquals(3, root);
	}

	@Test
	public void cfReportMirrorsTheSketch() throws Exception {
		calc(true, "21", false);
		ok(writeDialog());
		HSSFTextbox a = label(book(export("Flange.xls")).getSheetAt(0), "A =350");
		// A CF case flips the sketch vertically: the label that ends at 35 in a WN sketch ends at
		// 250 − 35 = 215.
		assertEquals(250 - 35, ((HSSFChildAnchor) a.getAnchor()).getDy2());
	}

	@Test
	public void writeReplacesTheSheetShownChecked() throws Exception {
		calc(false, "19.5", false);
		// A book with sheets A and B: item 1 is checked, then cancelled, so the next dialog checks
		// item 0 again and OK replaces A, leaving B first.
		HSSFWorkbook wb = new HSSFWorkbook();
		wb.createSheet("A");
		wb.createSheet("B");
		try (FileOutputStream out = new FileOutputStream(export("Flange.xls"))) { wb.write(out); }
		AlertDialog dlg = writeDialog();
		shadowOf(dlg).clickOnItem(1);
		Form.press(AlertDialog.BUTTON_NEGATIVE);
		ok(writeDialog());	// item 0 is checked again
		wb = book(export("Flange.xls"));
		assertEquals(-1, wb.getSheetIndex("A"));
		assertEquals(0, wb.getSheetIndex("B"));
	}

	@Test
	public void neutralRenamesTheBook() throws Exception {
		calc(false, "19.5", false);
		AlertDialog dlg = writeDialog();
		// Neutral renames Flange.xls to FlangeCopy.xls with Sheet1 intact, toasts dialog_acop with
		// the old name, and leaves write on for a new book.
		Form.press(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(export("Flange.xls").exists());
		assertNotNull(book(export("FlangeCopy.xls")).getSheet("Sheet1"));
		assertEquals(sub.getString(R.string.dialog_acop) + "\nFlange.xls(Book)", ShadowToast.getTextOfLatestToast());
		assertTrue(on(R.id.btn_write));
	}
}
