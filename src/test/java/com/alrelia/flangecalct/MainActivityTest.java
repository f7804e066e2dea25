/*
 * Robolectric tests that drive MainActivity the way a user would, through the Form helper: they
 * type into fields, click and long-press buttons, pick list items and press dialog buttons, then
 * check views, toasts, started intents and the .xls books the activity writes. Each test begins
 * from new Form(), and the first start creates FlangeLis.xls in the files dir, which later steps
 * read or refill. Calculation tests call fill for a complete case and calc to press Calc, getting
 * back the intent for SubActivity or null when the form is refused. Results from SubActivity come
 * back to the form through receiveResult.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.io.FileInputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartMakesTheDataFilesAndALaterStartRefillsTheForm() throws Exception {
		// The first start shows the design group and creates FlangeLis.xls in the files dir.
		Form f = new Form();
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.grp_design).getVisibility());
		assertTrue(new File(f.main.getFilesDir(), "FlangeLis.xls").exists());
		f.set(R.id.et_symb, "E-101");
		// Pausing is the step after which the typed tag must survive, so the second Form finds
		// E-101 refilled and has started no other screen.
		f.ctl.pause();
		Form again = new Form();
		assertNull(shadowOf(again.main).getNextStartedActivity());
		assertEquals("E-101", again.text(R.id.et_symb));
	}

	/** A device whose second storage volume is listed but unavailable: its entry is null. */
	public static class CardRemoved extends MainActivity {
		@Override
		public File[] getExternalFilesDirs(String type) {
			// The real primary directory is kept, and the second volume is reported as null, as
			// Android reports a volume that is not currently available.
			return new File[] {super.getExternalFilesDirs(type)[0], null};
		}
	}

	@Test
	public void anUnavailableSecondVolumeLeavesTheExportsOnThePrimary() throws Exception {
		// A normal form is built first so the data files of the first start exist before the
		// CardRemoved activity starts.
		new Form();
		MainActivity main = Robolectric.buildActivity(CardRemoved.class).setup().get();
		// tv_title8 followed by OK exports the factors, and the book must land in the primary
		// Documents dir even though the second entry is null.
		main.findViewById(R.id.tv_title8).performClick();
		Form.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(new File(main.getExternalFilesDirs(android.os.Environment.DIRECTORY_DOCUMENTS)[0], "FlangeFact.xls").exists());
	}

	@Test
	public void calcWritesTheResultRowAndOpensTheResultScreen() throws Exception {
		// fill(false) gives a complete WN case, and a normal Calc sends 1 in the 0or1 extra and
		// writes the EData result row, whose column 30 holds 1.
		Form f = new Form().fill(false);
		Intent sub = f.calc(false);
		assertEquals(SubActivity.class.getName(), sub.getComponent().getClassName());
		assertEquals(1, sub.getIntExtra("0or1", -1));
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(f.main.getFilesDir(), "FlangeLis.xls")))) {
			assertEquals(1, wb.getSheet("EData").getRow(1).getCell(30).getNumericCellValue(), 0);
		}
	}

	@Test
	public void calcWithAnEmptyFieldStaysOnTheForm() {
		// Emptying only the outer diameter is enough to refuse the case: calc gives null and the
		// kei_in_fod toast is shown.
		Form f = new Form().fill(false).set(R.id.et_dim_od, "");
		assertNull(f.calc(false));
		assertEquals(f.main.getString(R.string.kei_in_fod), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void preCheckUsesTheDesignPressure() {
		Form f = new Form().fill(false);
		// calc(true) is the long press, the pre-check, and it sends 0 in 0or1; the test expects
		// double doH to be positive and to double when et_designp is set to 2.
		Intent low = f.calc(true);
		assertEquals(0, low.getIntExtra("0or1", -1));
		f.set(R.id.et_designp, "2");
		Intent high = f.calc(true);
		assertEquals(2 * low.getDoubleExtra("double doH", 0), high.getDoubleExtra("double doH", 0), 1e-6);
		assertTrue(low.getDoubleExtra("double doH", 0) > 0);
	}

	@Test
	public void aDistanceWarningDoesNotHideTheErrorsAfterIt() {
		// OD 330 with hub height 310 gives the kei_err_bol2 dialog. After OK, a second refused
		// case with gasket OD 280 and N 45 must still show kei_err_gas3, so an earlier warning
		// does not stop later checks.
		Form f = new Form().fill(false).set(R.id.et_dim_od, "330").set(R.id.et_dim_habh, "310");
		assertNull(f.calc(false));
		assertEquals(f.main.getString(R.string.kei_err_bol2), shadowOf(Form.dialog()).getMessage());
		Form.press(DialogInterface.BUTTON_POSITIVE);
		f.set(R.id.et_dim_od, "350").set(R.id.et_dim_habh, "250").set(R.id.et_gas_od, "280").set(R.id.et_gas_n, "45");
		assertNull(f.calc(false));
		assertEquals(f.main.getString(R.string.kei_err_gas3), shadowOf(Form.dialog()).getMessage());
	}

	@Test
	public void externalPressureDisablesTheFlatCoverAndInternalGivesItBack() {
		// Flat face, CF, then btn_m: external pressure disables CF and the flange tag ends in FO.
		// btn_p gives CF back; with CF the shell group is gone and inlo_flgy shows, btn_no hides
		// inlo_flgy, and WN brings the shell group back.
		Form f = new Form().click(R.id.btn_ff).click(R.id.btn_cf).click(R.id.btn_m);
		assertFalse(f.main.findViewById(R.id.btn_cf).isEnabled());
		assertTrue(f.text(R.id.et_flg_tag).endsWith("FO"));
		f.click(R.id.btn_p).click(R.id.btn_cf);
		assertEquals(View.GONE, f.main.findViewById(R.id.grp_shell).getVisibility());
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.inlo_flgy).getVisibility());
		f.click(R.id.btn_no);
		assertEquals(View.GONE, f.main.findViewById(R.id.inlo_flgy).getVisibility());
		f.click(R.id.btn_wn);
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.grp_shell).getVisibility());
	}

	@Test
	public void shellDataGiveTheBoreAsIdOrOd() {
		Form f = new Form().click(R.id.btn_ff).click(R.id.btn_wn);
		// Shell 200, thickness 8, corrosion 1: read as an ID the bore is 200 + 2·1 = 202; after
		// btn_od the 200 is an OD, so 200 − 2·8 + 2·1 = 186.
		f.set(R.id.et_she_dia, "200").set(R.id.et_she_th, "8").set(R.id.et_she_ca, "1");
		assertEquals("202", f.text(R.id.et_dim_id));
		f.click(R.id.btn_od);
		assertEquals("186", f.text(R.id.et_dim_id));
	}

	@Test
	public void boltSizeComesFromTheTableAndTheCountStepsByFour() {
		// Item 2 of the metric list is M16 with root diameter 13.835; after btn_sab the same pick
		// gives 150.3.
		Form f = new Form().pick(R.id.btn_boltm, 2);
		assertEquals("M16", f.text(R.id.et_bol_ydia));
		assertEquals("13.835", f.text(R.id.et_bol_mdia));
		f.click(R.id.btn_sab).pick(R.id.btn_boltm, 2);
		assertEquals("150.3", f.text(R.id.et_bol_mdia));
		// The count moves by multiples of four: 10 goes up to 12, two steps down give 8 then 4,
		// and one more step below 4 clears the field.
		f.set(R.id.et_bol_num, "10").click(R.id.btn_bol_up);
		assertEquals("12", f.text(R.id.et_bol_num));
		f.click(R.id.btn_bol_dwn).click(R.id.btn_bol_dwn);
		assertEquals("4", f.text(R.id.et_bol_num));
		f.click(R.id.btn_bol_dwn);
		assertEquals("", f.text(R.id.et_bol_num));
	}

	@Test
	public void gasketNeedsAFaceThenATypeBeforeItsSeat() {
		// A seat before any face gives toast_gsf_fist. With et_gas_face emptied, btn_gas1b leaves
		// et_gas_basw empty; once a seat pick has filled the factor, btn_gas1b sets a face
		// starting with 1b and a basic width.
		Form f = new Form().click(R.id.btn_gas_seet);
		assertEquals(f.main.getString(R.string.toast_gsf_fist), ShadowToast.getTextOfLatestToast());
		f.click(R.id.btn_ff).click(R.id.btn_wn).set(R.id.et_gas_face, "").click(R.id.btn_gas1b);
		assertEquals("", f.text(R.id.et_gas_basw));
		f.pick(R.id.btn_gas_seet, 2);
		assertFalse(f.text(R.id.et_gas_facter).isEmpty());
		f.click(R.id.btn_gas1b);
		assertTrue(f.text(R.id.et_gas_face).startsWith("1b"));
		assertFalse(f.text(R.id.et_gas_basw).isEmpty());
	}

	@Test
	public void factorsShowWhileTheDimensionsAreTyped() {
		Form f = new Form().click(R.id.btn_ff).click(R.id.btn_wn);
		// K is OD / ID, 350 / 200 = 1.75, shown as soon as both are typed; hub length and height
		// add the other factors, and clearing OD clears K.
		f.set(R.id.et_dim_od, "350").set(R.id.et_dim_id, "200");
		assertEquals("1.75", f.text(R.id.et_fac_k));
		f.set(R.id.et_dim_habl, "60").set(R.id.et_dim_habh, "250");
		assertFalse(f.text(R.id.et_fac_foff).isEmpty());
		f.set(R.id.et_dim_od, "");
		assertEquals("", f.text(R.id.et_fac_k));
	}

	@Test
	public void matingFlangeLoadsResetAndAFailedListFreesTheOtherLists() {
		// btn_wm2 resets the mating load wm1 from 5000 to 0; toasts are reset after the btn_wm1
		// click so that the toast_lis_emp seen afterwards comes from btn_dis.
		Form f = new Form().set(R.id.et_fflg_wm1, "5000").click(R.id.btn_wm2);
		assertEquals("0", f.text(R.id.et_fflg_wm1));
		f.click(R.id.btn_wm1);
		ShadowToast.reset();
		f.click(R.id.btn_dis);
		assertEquals(f.main.getString(R.string.toast_lis_emp), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void factorsAreEnteredByHandOrSavedToFlangeFact() throws Exception {
		// btn_inp shows the hand-entry field et_fac_f and btn_cal hides it; tv_title8 then OK
		// writes FlangeFact.xls with a Flange Factor sheet to the first Documents dir.
		Form f = new Form().click(R.id.btn_inp);
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.et_fac_f).getVisibility());
		f.click(R.id.btn_cal);
		assertEquals(View.GONE, f.main.findViewById(R.id.et_fac_f).getVisibility());
		f.click(R.id.tv_title8);
		Form.press(DialogInterface.BUTTON_POSITIVE);
		File book = new File(f.main.getExternalFilesDirs(android.os.Environment.DIRECTORY_DOCUMENTS)[0], "FlangeFact.xls");
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(book))) {
			assertNotNull(wb.getSheet("Flange Factor"));
		}
	}

	@Test
	public void bottomBarJumpsClearsQuitsAndOpensTheSettings() {
		Form f = new Form().set(R.id.et_symb, "E-1");
		// Two down-jumps scroll to the shell group's top and one up-jump to the flange group's. A
		// long press on btn_fin with OK clears the form, a long press on btn_read starts the
		// settings with IniSyori 1 and request code 123, and a plain btn_fin finishes.
		f.click(R.id.btn_dwn).click(R.id.btn_dwn);
		int y = f.main.findViewById(R.id.scroll).getScrollY();
		assertEquals(f.main.findViewById(R.id.grp_shell).getTop(), y);
		f.click(R.id.btn_up);
		assertEquals(f.main.findViewById(R.id.grp_flange).getTop(), f.main.findViewById(R.id.scroll).getScrollY());
		f.longClick(R.id.btn_fin);
		Form.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", f.text(R.id.et_symb));
		f.longClick(R.id.btn_read);
		Intent ini = shadowOf(f.main).getNextStartedActivity();
		assertEquals(1, ini.getIntExtra("IniSyori", -1));
		assertEquals(123, shadowOf(f.main).getNextStartedActivityForResult().requestCode);
		f.click(R.id.btn_fin);
		assertTrue(f.main.isFinishing());
	}

	@Test
	public void aSavedCalculationIsReadBackAndGivesTheMatingLoads() {
		// The case is stored with SubActivity's save button and the form is then cleared. Item 0
		// of btn_dis with OK refills only the description, while btn_read with OK brings back the
		// tag and OD 350; the btn_wm1 pick then gives a nonzero mating load and shows
		// inlo_fell_bcd. After the neutral button of the read dialog, a further btn_read shows
		// toast_lis_emp.
		Form f = new Form().fill(false).set(R.id.et_symb, "E-7").set(R.id.et_disc, "Drum");
		SubActivity sub = f.result(f.calc(false)).get();
		sub.findViewById(R.id.btn_save).performClick();
		f.longClick(R.id.btn_fin);
		Form.press(DialogInterface.BUTTON_POSITIVE);
		f.pick(R.id.btn_dis, 0);
		Form.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Drum", f.text(R.id.et_disc));
		f.click(R.id.btn_read);
		Form.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("E-7", f.text(R.id.et_symb));
		assertEquals("350", f.text(R.id.et_dim_od));
		f.pick(R.id.btn_wm1, 0);
		assertNotEquals("0", f.text(R.id.et_fflg_wm1));
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.inlo_fell_bcd).getVisibility());
		f.click(R.id.btn_read);
		Form.press(DialogInterface.BUTTON_NEUTRAL);
		f.click(R.id.btn_read);
		assertEquals(f.main.getString(R.string.toast_lis_emp), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anRtjWidthStepGoesToW() {
		// RTJ with the first ring, W 10, T empty and thickness 19.5; the up step made in
		// SubActivity and sent back with btn_rec is applied to W, so 10 becomes 10.5.
		Form f = new Form().fill(false).click(R.id.btn_rtj).pick(R.id.btn_gas_rj, 0);
		f.set(R.id.et_gas_w, "10").set(R.id.et_gas_t, "").set(R.id.et_dim_thbol, "19.5");
		Intent calc = f.calc(false);
		SubActivity sub = f.result(calc).get();
		sub.findViewById(R.id.btn_sub_upn).performClick();
		sub.findViewById(R.id.btn_rec).performClick();
		shadowOf(f.main).receiveResult(calc, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
		assertEquals("10.5", f.text(R.id.et_gas_w));
	}
}
