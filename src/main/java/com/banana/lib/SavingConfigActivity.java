package com.banana.lib;

import android.app.Activity;

/**
 * The screen FinishActivityTask closes.
 */
public class SavingConfigActivity extends Activity {
}
