package com.alrelia.flangecalct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.io.File;
import java.io.FileInputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartMakesTheDataFilesAndALaterStartRefillsTheForm() throws Exception {
		Form f = new Form();
		assertEquals(View.VISIBLE, f.main.findViewById(R.id.grp_design).getVisibility());
		assertTrue(new File(f.main.getFilesDir(), "FlangeLis.xls").exists());
		f.set(R.id.et_symb, "E-101");
		f.ctl.pause();
		Form again = new Form();
		assertNull(shadowOf(again.main).getNextStartedActivity());
		assertEquals("E-101", again.text(R.id.et_symb));
	}

	@Test
	public void calcWritesTheResultRowAndOpensTheResultScreen() throws Exception {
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
		Form f = new Form().fill(false).set(R.id.et_dim_od, "");
		assertNull(f.calc(false));
		assertEquals(f.main.getString(R.string.kei_in_fod), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void preCheckUsesTheDesignPressure() {
		Form f = new Form().fill(false);
		Intent low = f.calc(true);
		assertEquals(0, low.getIntExtra("0or1", -1));
		f.set(R.id.et_designp, "2");
		Intent high = f.calc(true);
		assertEquals(2 * low.getDoubleExtra("double doH", 0), high.getDoubleExtra("double doH", 0), 1e-6);
		assertTrue(low.getDoubleExtra("double doH", 0) > 0);
	}
}
