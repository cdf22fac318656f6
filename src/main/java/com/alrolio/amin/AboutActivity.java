package com.alrolio.amin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import unnamed.WebsiteClickListener;
import unnamed.RatingChangeListener;
import unnamed.AboutAdLoadedListener;
import unnamed.AboutScreenReceiver;
import unnamed.RecorderPreferences;
import unnamed.AdConfig;
import unnamed.AdRequest;

public class AboutActivity extends AppCompatActivity {

    private static Typeface regularFont;
    private TextView projectNameView;
    private TextView versionView;
    private RatingBar ratingBar;

    public String text = "";

    private boolean resumed = false;

    /**
     * Static accessor so code holding only the instance can read the private resumed flag, which
     * is true between onResume and onPause.
     */
    public static boolean isResumed(AboutActivity aboutActivity) {
        return aboutActivity.resumed;
    }

    // Screen Receiver to distinguish ON/OFF
    private BroadcastReceiver screenReceiver = new AboutScreenReceiver(this);

    public AdView adView;
    /**
     * Set only by onBackPressed; lets onPause tell a back navigation inside the app apart from
     * leaving it.
     */
    private boolean backPressed = false;

    /**
     * Reads versionName of this package; on any failure the exception is logged and an empty
     * string is returned, so the version label becomes the localized prefix and a trailing space
     * with nothing after it.
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("log", e.getMessage());
        }
        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularFont =
                Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_back);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(getString(R.string.common_str_about));

        projectNameView = (TextView) findViewById(R.id.project_name);
        projectNameView.setText(getResources().getString(R.string.app_name));
        projectNameView.setTypeface(regularFont);

        // Set version name
        versionView = (TextView) findViewById(R.id.version);
        versionView.setText(getResources().getString(R.string.common_str_version)
                + " " + getVersionName(this));
        versionView.setTypeface(regularFont);

        TextView website = (TextView) findViewById(R.id.app_website);
        website.setTypeface(regularFont);
        SpannableString spanString = new SpannableString(getString(R.string.about_new_app));
        // The three spans each run from index 0 to the string's length, so the whole text is
        // underlined, bold and italic at once.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);
        website.setText(spanString);
        website.setOnClickListener(new WebsiteClickListener(this));

        TextView copyrights_one = (TextView) findViewById(R.id.copyrights_one);
        copyrights_one.setTypeface(regularFont);
        TextView copyrights_two = (TextView) findViewById(R.id.copyrights_two);
        copyrights_two.setTypeface(regularFont);

        copyrights_one.setText(getResources().getString(R.string.app_name) + ", " +
                getResources().getString(R.string.app_copyright));
        copyrights_two.setText(getResources().getString(R.string.app_copyright_year));

        ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        // Screen on/off broadcasts reach only receivers registered at runtime, so the filter is
        // built here; the same receiver object is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);

        // Marking navigation as in-app before the first onResume keeps that resume from treating
        // the arrival as a return from outside and asking for the passcode.
        MainActivity.isVisible = true;
        if(AdConfig.isAdEnabled()) {
            // Look up the AdView as a resource and load a request.
            adView = (AdView) this.findViewById(R.id.adView);
            // The banner starts hidden; when ads are disabled this block is skipped, adView stays
            // null, and the null checks in onResume, onPause and onDestroy skip it.
            adView.setVisibility(View.GONE);
            AboutAdLoadedListener adListener =
                    new AboutAdLoadedListener(this);
            adView.setAdListener(adListener);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onResume() {
        if(adView != null) {
            adView.resume();
        }
        resumed = true;
        // Three cases, checked in order: a pending lock check clears both flags and asks for the
        // passcode if one is set; then a pending relock; otherwise, if the last onPause left the
        // app, isVisible is restored and the passcode asked for when enabled.
        if(MainActivity.passcodeCheckPending) {
            MainActivity.passcodeCheckPending = false;
            MainActivity.relockPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                // REORDER_TO_FRONT brings an existing PatternUnlockActivity in the task forward
                // instead of stacking a second copy.
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        } else if(MainActivity.relockPending) {
            MainActivity.relockPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        } else if(!MainActivity.isVisible){
            MainActivity.isVisible = true;
            MainActivity.relockPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(adView != null) {
            adView.pause();
        }
        resumed = false;
        // Unless back was pressed, pausing counts as leaving the app, so the next onResume of any
        // screen sharing these flags will ask for the passcode.
        if(!backPressed) {
            MainActivity.isVisible = false;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) {
            adView.destroy();
        }

        // Any exception from unregistering, such as the receiver not being registered, is
        // swallowed so teardown completes.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home :
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both flags are set before the superclass finishes the activity, so the following onPause
        // keeps isVisible true and the screen returned to does not prompt.
        backPressed = true;
        MainActivity.isVisible = true;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the search key
        if(keyCode == KeyEvent.KEYCODE_SEARCH){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
