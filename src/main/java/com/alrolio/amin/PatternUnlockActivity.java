/*
 * Lock screen that asks the user to draw the saved pattern and closes once it matches. onCreate
 * reads the stored password, inflates the pattern view with a PatternUnlockListener built on this
 * activity, and may load a banner ad. verifyPattern is the comparison step: on success it clears
 * MainActivity's relock flags and finishes. A static AtomicInteger counts live instances,
 * incremented in onCreate and decremented in onDestroy, so a second concurrent instance finishes
 * itself. Back is ignored.
 */
package com.alrolio.amin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdConfig;
import unnamed.PatternListener;
import unnamed.PatternUnlockAdListener;
import unnamed.PatternUnlockListener;
import unnamed.RecorderPreferences;

public class PatternUnlockActivity extends Activity {


    private static AtomicInteger instanceCount = new AtomicInteger(0);
    private LinearLayout lockViewContainer;
    private TextView stateText;
    private String action = null;
    private String savedPattern = "";

    private PatternView patternView;
    private PatternListener patternListener;
    /**
     * Stays null when ads are off, which is why the lifecycle methods check it before use.
     */
    public AdView adView;
    private static Typeface regularTypeface;

    /**
     * On a match, clears all relock flags so MainActivity's resume logic won't reopen this screen,
     * then closes it. On a mismatch, shows the hint and clears the grid.
     */
    public static boolean verifyPattern(PatternUnlockActivity activity, String patternToCheck) {
        if (patternToCheck.equals(activity.savedPattern)) {
            Log.d("Unlocked", "OK");

            if (MainActivity.passcodeCheckPending)
                MainActivity.passcodeCheckPending = false;

            if (!MainActivity.isVisible)
                MainActivity.isVisible = true;

            if (MainActivity.relockPending)
                MainActivity.relockPending = false;

            activity.finish();
            return true;
        } else {
            Log.d("Vibration", "disable");
            activity.stateText.setText(R.string.unlock_pattern_hint_not_match);
            // Clearing the grid lets the user try again at once while the activity stays open.
            activity.patternView.clearPattern();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only one unlock screen at a time
        int count = instanceCount.incrementAndGet();
        // Example: with one unlock screen alive, the count becomes 2 here and this one finishes;
        // its onDestroy brings the count back to 1.
        if (count > 1) {
            finish();
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_unlock);

        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");

        savedPattern = RecorderPreferences.getPassword(this);

        // If the intent carries no extras, getExtras returns null and getString throws; the catch
        // then leaves action null.
        try {
            Bundle extras = getIntent().getExtras();
            action = extras.getString("action");
        } catch (Exception ex) {
        }

        // With no action extra, the pattern is asked for only when a passcode is enabled;
        // otherwise the screen opens MainActivity and closes. With any action value, the pattern
        // view is always shown.
        if (action == null) {
            if (RecorderPreferences.isPassEnabled(this)) {
                lockViewContainer = (LinearLayout) findViewById(R.id.lock_view_contain);
                stateText = (TextView) findViewById(R.id.tv_pattern_state);
                findViewById(R.id.pattern_unlock_layout);

                switch_font:
                {
                    stateText.setTypeface(regularTypeface);
                }

                lockViewContainer.removeAllViews();
                LayoutInflater.from(this).inflate(R.layout.view_lock_pattern, lockViewContainer, true);
                patternListener = new PatternUnlockListener(this);
                patternView = (PatternView) lockViewContainer.findViewById(R.id.patternView);
                patternView.setOnPatternListener(patternListener);
                patternView.setSelectedBitmap(R.drawable.border_circle_tranfer);
                patternView.setSize(3);
                patternView.setTactileFeedbackEnabled(false);
                patternView.setInStealthMode(false);
                patternView.setInErrorStealthMode(false);
                patternView.clearPattern();
                patternView.setVisibility(View.VISIBLE);
            } else {
                Intent main = new Intent(this, MainActivity.class);
                startActivity(main);
                finish();
            }
        } else {
            lockViewContainer = (LinearLayout) findViewById(R.id.lock_view_contain);
            stateText = (TextView) findViewById(R.id.tv_pattern_state);
            findViewById(R.id.pattern_unlock_layout);

            switch_font:
            {
                stateText.setTypeface(regularTypeface);
            }

            lockViewContainer.removeAllViews();
            LayoutInflater.from(this).inflate(R.layout.view_lock_pattern, lockViewContainer, true);
            patternListener = new PatternUnlockListener(this);
            patternView = (PatternView) lockViewContainer.findViewById(R.id.patternView);
            patternView.setOnPatternListener(patternListener);
            patternView.setSelectedBitmap(R.drawable.border_circle_tranfer);
            patternView.setSize(3);
            patternView.setTactileFeedbackEnabled(false);
            patternView.setInStealthMode(false);
            patternView.setInErrorStealthMode(false);
            patternView.clearPattern();
            patternView.setVisibility(View.VISIBLE);
        }

        //Ads
        show_ads:
        {
            // The banner starts GONE and gets a PatternUnlockAdListener holding this activity
            // before the request is loaded.
            if (AdConfig.shouldShowAds()) {
                adView = (AdView) findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
                adView.setAdListener(new PatternUnlockAdListener(PatternUnlockActivity.this));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }


    @Override
    public void onResume() {
        // Pause, resume and destroy are forwarded to the AdView, as the ads SDK expects of its
        // host; the null checks cover the ad-free case.
        if (adView != null)
            adView.resume();

        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    /**
     * Empty override, so Back does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Paired with the increment in onCreate, including for instances that finished right away.
        instanceCount.getAndDecrement();
        super.onDestroy();

        if (adView != null)
            adView.destroy();
    }

    @Override
    public void finish() {
        super.finish();

    }

    public static PatternView getPatternView(PatternUnlockActivity patternUnlockActivity) {
        return patternUnlockActivity.patternView;
    }
}
