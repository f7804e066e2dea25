package com.alrelia.flangecalct;

import android.app.Activity;

public class IniActivity extends Activity {
}
