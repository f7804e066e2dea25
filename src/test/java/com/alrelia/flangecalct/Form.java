package com.alrelia.flangecalct;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: the input form as a user drives it, after the first start has made the data files. */
class Form {
	final ActivityController<MainActivity> ctl;
	final MainActivity main;

	Form() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.alrelia.flangecalct", MainActivity.class.getName());
		ctl = Robolectric.buildActivity(MainActivity.class, launch).setup();
		main = ctl.get();
		Intent ini = shadowOf(main).getNextStartedActivity();
		if (ini != null) Robolectric.buildActivity(IniActivity.class, ini).setup();
	}

	EditText et(int id) { return (EditText) main.findViewById(id); }
	/** A field of an included material group (flange, shell or bolt). */
	EditText mat(int group, int id) { return (EditText) main.findViewById(group).findViewById(id); }
	String text(int id) { return et(id).getText().toString(); }
	Form set(int id, String text) { et(id).setText(text); return this; }
	Form click(int id) { main.findViewById(id).performClick(); return this; }
	Form longClick(int id) { main.findViewById(id).performLongClick(); return this; }

	/** Opens a list dialog and picks one item. */
	Form pick(int button, int item) {
		click(button);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return this;
	}

	static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

	/** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
	static void press(int button) {
		dialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** A weld-neck (or flat-cover) flange with a sheet gasket on a flat face: input that calculates. */
	Form fill(boolean cf) {
		click(R.id.btn_ff).click(cf ? R.id.btn_cf : R.id.btn_wn);
		set(R.id.et_designp, "1").set(R.id.et_designt, "100");
		mat(R.id.gr_mat_flg, R.id.et_flg_asd).setText("120");
		mat(R.id.gr_mat_flg, R.id.et_flg_asa).setText("120");
		if (!cf) {
			mat(R.id.gr_mat_she, R.id.et_flg_asd).setText("100");
			mat(R.id.gr_mat_she, R.id.et_flg_asa).setText("100");
			set(R.id.et_she_dia, "200").set(R.id.et_she_th, "8").set(R.id.et_she_ca, "1");
		}
		mat(R.id.gr_mat_bol, R.id.et_flg_asd).setText("150");
		mat(R.id.gr_mat_bol, R.id.et_flg_asa).setText("150");
		pick(R.id.btn_boltm, 2).set(R.id.et_bol_num, "12");
		pick(R.id.btn_gas_seet, 2);
		set(R.id.et_gas_od, "260").set(R.id.et_gas_n, "20").set(R.id.et_gas_t, "3");
		set(R.id.et_dim_od, "350").set(R.id.et_dim_bcd, "300").set(R.id.et_dim_habh, "250").set(R.id.et_dim_habl, "60");
		if (cf) set(R.id.et_flg_je, "1").set(R.id.et_flg_y, "200000").set(R.id.et_flg_dt, "200").set(R.id.et_dim_colcf, "1");
		return set(R.id.et_dim_th, "19.5").set(R.id.et_dim_col, "1");
	}

	/** Calc (or the pre-check, a long press); the SubActivity intent it starts, or null. */
	Intent calc(boolean pre) {
		if (pre) longClick(R.id.btn_calc); else click(R.id.btn_calc);
		return shadowOf(main).getNextStartedActivity();
	}
}
