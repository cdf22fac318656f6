/*
 * Shows the rate prompt layout and wires its buttons: rate opens the store page for this app's
 * package and finishes, and later only finishes. Never and feedback are wired last through the
 * overridable setListeners, so a subclass can swap in its own listeners. The preference name, the
 * keys and the editor are public for code outside this class.
 */
package com.banana.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

import unnamed.RateDialogFeedbackClickListener;
import unnamed.RateDialogNeverClickListener;

/**
 * Rate prompt: rate opens the store page, later closes, never and feedback run their listeners.
 */
public class RateDialogActivity extends Activity {
    public static final String PREFS_NAME = "rate_dialog";
    public static final String KEY_RATE_STATE = "rate_state";
    public static final String KEY_FEEDBACK_EMAIL = "feedback_email";
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_SHOW_RATE = "show_rate";

    /**
     * Opened on the rate_dialog preferences in onCreate; nothing in this class writes through it
     * or commits it.
     */
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rate_dialog);
        // Opened from inside the app, so the screen below does not ask for the pattern on return.
        MainActivity.isVisible = true;
        editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                finish();
            }
        });
        findViewById(R.id.btn_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called after setContentView and after editor is ready, so an override gets the inflated
        // buttons and a usable editor.
        setListeners(findViewById(R.id.btn_no), findViewById(R.id.btn_feedback));
    }

    /**
     * Wires the never and feedback buttons.
     */
    protected void setListeners(View never, View feedback) {
        // Each listener is given this activity.
        never.setOnClickListener(new RateDialogNeverClickListener(this));
        feedback.setOnClickListener(new RateDialogFeedbackClickListener(this));
    }
}
