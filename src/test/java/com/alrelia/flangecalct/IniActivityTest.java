/*
 * Robolectric tests of the settings screen, driven from MainActivity as a user would drive it,
 * reading the books back with POI to check what was stored. Each test builds a fresh Form so the
 * first start writes default books. settings() then opens IniActivity with the intent the form
 * itself starts.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IniActivityTest {

    /** Settings as the user opens them from the form: long press on Read, request 123, IniSyori 1. */
    private static IniActivity settings(Form f) {
        // The form is paused first, as happens when a new screen covers it.
        f.ctl.pause();
        f.longClick(R.id.btn_read);
        ShadowActivity.IntentForResult r = shadowOf(f.main).getNextStartedActivityForResult();
        assertEquals(123, r.requestCode);
        assertEquals(1, r.intent.getIntExtra("IniSyori", -1));
        return Robolectric.buildActivity(IniActivity.class, r.intent).setup().get();
    }

    private static HSSFWorkbook book(Activity a, String name) throws Exception {
        // Opens a book from the app's files directory and closes the stream once the workbook has
        // read it.
        try (FileInputStream in = new FileInputStream(new File(a.getFilesDir(), name))) {
            return new HSSFWorkbook(new POIFSFileSystem(in));
        }
    }

    private static String cell(Activity a, String file, String sheet, int row, int col) throws Exception {
        try (HSSFWorkbook wb = book(a, file)) {
            return wb.getSheet(sheet).getRow(row).getCell(col).getStringCellValue();
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the looper lets dialogs and posted work finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    // The first start (MainActivity finds no FlangeLis.xls) writes both books with string cells
    // that MainActivity's pickers read.
    @Test
    public void firstStartWritesDataFilesThatMainActivityReads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(0, i.getIntExtra("IniSyori", -1));
        IniActivity ini = Robolectric.buildActivity(IniActivity.class, i).setup().get();
        try (HSSFWorkbook wb = book(ini, "FlangeLis.xls")) {
            // The 23 cells are the defaults 0..22, and the history sheets have no row 0.
            assertEquals(23, wb.getSheet("EData").getRow(0).getLastCellNum());
            for (String s : new String[] {"List10", "Dis10", "Fla10", "She10", "Bol10", "Gas10", "Rtj10"}) {
                assertNull(wb.getSheet(s).getRow(0));
            }
        }
        assertEquals("0.00125", text(ini, R.id.et_ini_dl2));
        main.findViewById(R.id.btn_boltm).performClick();
        // Item 3 of the default metric table is M20, whose root diameter 17.294 and E of 22 the
        // form reads from BolGas.xls.
        pick(3);
        assertEquals("M20", text(main, R.id.et_bol_ydia));
        assertEquals("17.294", text(main, R.id.et_bol_mdia));
        assertEquals("22", text(main, R.id.et_bol_E));
        main.findViewById(R.id.btn_boltu).performClick();
        pick(4);
        assertEquals("1\"", text(main, R.id.et_bol_ydia));
        // Row 4, column 6 is the root area of the 1" bolt.
        assertEquals("355.5", cell(ini, "BolGas.xls", "UBol", 4, 6));
    }

    // Presets and radio buttons go into row 0 on Save, rows 1 and 2 stay, and the form's
    // pre-check then computes H with 3.14 instead of π.
    @Test
    public void settingsSaveRowZeroAndTheFormUsesIt() throws Exception {
        Form f = new Form().fill(false);
        // H from the pre-check with the default π, kept as the baseline.
        double h = f.calc(true).getDoubleExtra("double doH", 0);
        IniActivity ini = settings(f);
        click(ini, R.id.btn_ini_nd610);
        click(ini, R.id.btn_ini_s);
        click(ini, R.id.radiobtn_314);
        click(ini, R.id.radiobtn_maw);
        click(ini, R.id.btn_ini_sav);
        assertEquals("610", cell(ini, "FlangeLis.xls", "EData", 0, 9));
        assertEquals("S", cell(ini, "FlangeLis.xls", "EData", 0, 0));
        assertEquals("3.14", cell(ini, "FlangeLis.xls", "EData", 0, 3));
        assertEquals("MAW", cell(ini, "FlangeLis.xls", "EData", 0, 17));
        try (HSSFWorkbook wb = book(ini, "FlangeLis.xls")) {
            // Rows 1 and 2 exist from the form and must survive a Save that rewrites only row 0.
            assertEquals(0, wb.getSheet("EData").getRow(1).getCell(30).getNumericCellValue(), 0);
            assertEquals(79, wb.getSheet("EData").getRow(2).getLastCellNum());
        }
        click(ini, R.id.btn_ini_lef);
        assertTrue(ini.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ini).getResultCode());
        Intent pre = f.calc(true);
        assertTrue(h > 0);
        // Only π changed to 3.14, so H scales by 3.14/π. For example, a baseline of 1000 must
        // become about 999.49.
        assertEquals(h * 3.14 / Math.PI, pre.getDoubleExtra("double doH", 0), 1e-6 * h);
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, pre).setup().get();
        assertTrue(((TextView) sub.findViewById(R.id.tv_subflg0)).getText().toString().startsWith("π=3.14"));
    }

    // An empty numeric field is refused and nothing is written.
    @Test
    public void settingsRefuseEmptyNumber() throws Exception {
        Form f = new Form();
        IniActivity ini = settings(f);
        click(ini, R.id.radiobtn_314);
        type(ini, R.id.et_ini_dp0, "");
        click(ini, R.id.btn_ini_sav);
        assertEquals(ini.getString(R.string.toast_err2), ShadowToast.getTextOfLatestToast());
        // The radio click was not saved either, because the check stops Save before any write.
        assertEquals("π", cell(ini, "FlangeLis.xls", "EData", 0, 3));
        assertEquals("2", cell(ini, "FlangeLis.xls", "EData", 0, 5));
    }

    // Up/Down jump between the section tops.
    @Test
    public void upDownJumpBetweenSections() {
        Form f = new Form();
        IniActivity ini = settings(f);
        click(ini, R.id.btn_ini_dwn);
        click(ini, R.id.btn_ini_dwn);
        // Two Down presses pass the second section and stop at the third, gr_cha.
        int top = ini.findViewById(R.id.gr_cha).getTop();
        assertEquals(top, ini.findViewById(R.id.scroll).getScrollY());
        click(ini, R.id.btn_ini_up);
        click(ini, R.id.btn_ini_up);
        // Two Up presses return through gr_lim to the screen top, 0.
        assertEquals(0, ini.findViewById(R.id.scroll).getScrollY());
    }

    // A metric bolt row edited here shows in MainActivity's bolt picker; reset brings the default back.
    @Test
    public void boltRowEditAndReset() throws Exception {
        Form f = new Form();
        IniActivity ini = settings(f);
        click(ini, R.id.btn_mbo_chg);
        // Item 3 is M20; its new-value field starts with the stored 17.294.
        pick(3);
        assertEquals("17.294", text(ini, R.id.et_ini_md1));
        type(ini, R.id.et_ini_md1, "17.3");
        type(ini, R.id.et_ini_ar1, "235");
        click(ini, R.id.btn_bol_ok);
        f.click(R.id.btn_boltm);
        // Reopening the form's picker reads the edited row back from the book.
        pick(3);
        assertEquals("17.3", text(f.main, R.id.et_bol_mdia));
        click(ini, R.id.btn_mbo_ini);
        Form.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("17.294", cell(ini, "BolGas.xls", "MBol", 3, 1));
        // After the reset the sheet again holds the 18 built-in metric rows.
        assertEquals(18, book(ini, "BolGas.xls").getSheet("MBol").getLastRowNum() + 1);
    }

    // A gasket row edited here shows in MainActivity's gasket picker; reset brings the default back.
    @Test
    public void gasketRowEditAndReset() throws Exception {
        Form f = new Form();
        IniActivity ini = settings(f);
        click(ini, R.id.et_ini_typ);
        // Item 10 is the first spiral-wound row: type 2, m 2.5, y 69.
        pick(10);
        assertEquals("2", text(ini, R.id.et_ini_typ));
        assertEquals("2.5", text(ini, R.id.et_ini_m1));
        type(ini, R.id.et_ini_m1, "2.6");
        click(ini, R.id.btn_gas_ok);
        // The form's spiral-wound list starts with this row, so its m shows the edit and its y is
        // unchanged.
        f.click(R.id.btn_ff).pick(R.id.btn_gas_spir, 0);
        assertEquals("2.6", f.text(R.id.et_gas_facter));
        assertEquals("69", f.text(R.id.et_gas_seatload));
        click(ini, R.id.btn_gas_ini);
        Form.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("2.5", cell(ini, "BolGas.xls", "Gasket", 10, 3));
    }

    // History and report book resets, each after its question; margins with presets.
    @Test
    public void dataResetsAndMargins() throws Exception {
        Form f = new Form();
        IniActivity ini = settings(f);
        try (HSSFWorkbook wb = book(ini, "FlangeLis.xls")) {
            // One row is put into List10 so the clear has something to remove.
            wb.getSheet("List10").createRow(0).createCell(0).setCellValue("'25.1.1");
            try (FileOutputStream os = new FileOutputStream(new File(ini.getFilesDir(), "FlangeLis.xls"))) {
                wb.write(os);
            }
        }
        click(ini, R.id.btn_10data);
        Form.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(book(ini, "FlangeLis.xls").getSheet("List10").getRow(0));
        // Uses the same export folder choice as IniActivity: the last external documents
        // directory.
        File[] dirs = ini.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS);
        File fl = new File(dirs[dirs.length - 1], "Flange.xls");
        fl.getParentFile().mkdirs();
        assertTrue(fl.createNewFile());
        click(ini, R.id.btn_excdata);
        Form.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(fl.exists());
        // The inch preset for the top margin writes 0.4, and the mm preset for the left margin
        // writes 5.
        click(ini, R.id.btn_ini_tmi);
        click(ini, R.id.btn_ini_lmm);
        click(ini, R.id.btn_ini_sav);
        assertEquals("0.4", cell(ini, "FlangeLis.xls", "EData", 0, 19));
        assertEquals("5", cell(ini, "FlangeLis.xls", "EData", 0, 21));
    }

    // Reset all takes the input and the tables with it, closes the form, and the next start is a first start.
    @Test
    public void resetAllMakesTheNextStartAFirstStart() throws Exception {
        Form f = new Form().set(R.id.et_symb, "changed").set(R.id.et_dim_od, "520");
        IniActivity ini = settings(f);
        click(ini, R.id.btn_mbo_chg);
        pick(3);
        type(ini, R.id.et_ini_md1, "17.3");
        click(ini, R.id.btn_bol_ok);
        click(ini, R.id.btn_alldata);
        Form.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ini.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ini).getResultCode());
        // The settings result is handed to the form, which then finishes itself.
        shadowOf(f.main).receiveResult(new Intent(f.main, IniActivity.class), Activity.RESULT_OK, null);
        assertTrue(f.main.isFinishing());
        f.ctl.resume().pause();
        // A new form start after the books were deleted must again ask for IniSyori 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(0, i.getIntExtra("IniSyori", -1));
        Robolectric.buildActivity(IniActivity.class, i).setup();
        // The form input is gone, and the edited bolt row is back to its default.
        assertEquals("", text(main, R.id.et_symb));
        assertEquals("", text(main, R.id.et_dim_od));
        main.findViewById(R.id.btn_boltm).performClick();
        pick(3);
        assertEquals("17.294", text(main, R.id.et_bol_mdia));
    }
}
