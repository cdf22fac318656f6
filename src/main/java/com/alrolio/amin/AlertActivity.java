/*
 * Shows a modal alert with a title, body text and one OK button whose listener receives this
 * activity, while the static isShowing flag tracks whether the alert is on screen.
 */
package com.alrolio.amin;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AlertActionClickListener;

public class AlertActivity extends Activity {

    private Button okButton;

    private static Typeface regularFont;
    private static Typeface mediumFont;

    public static boolean isShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mediumFont = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window throws.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView(R.layout.activity_alert);
        // Together with the empty onBackPressed, neither outside touches nor back can dismiss the
        // alert; only finish() closes it.
        setFinishOnTouchOutside(false);

        TextView titleText = null;
        TextView contentText = null;

        String action = null;
        try {
            // A missing extras bundle throws and is caught, leaving action null; any non-null action
            // switches the body to the no-memory message.
            action = getIntent().getExtras().getString("action", null);
        } catch (Exception e) {}

        titleText = (TextView) findViewById(R.id.aleft_title);
        contentText = (TextView) findViewById(R.id.content);

        titleText.setTypeface(mediumFont);
        contentText.setTypeface(regularFont);

        if(action != null) {
            contentText.setText(getString(R.string.aleft_no_memory));
        }
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setTypeface(regularFont);
        okButton.setOnClickListener(new AlertActionClickListener(this));

        isShowing = true;
    }

    public static void closeAlert(AlertActivity self) {
        self.finish();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void finish() {
        // Cleared here and in onDestroy, so the flag drops both on an explicit finish and when the
        // system destroys the activity.
        isShowing = false;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }
}
