/*
 * Screen where the user draws a pattern to create, change or remove the app's passcode, chosen by
 * the "action" intent extra. onCreate reads the stored password from RecorderPreferences, picks a
 * hint text for the action, and inflates the pattern view. It hands pattern events to a
 * PatternChangeListener and OK clicks to a PatternSetupClickListener, both built with this
 * activity. The static accessors at the end expose the private state (action, the three pattern
 * strings, views, resumed flag) to other classes. checkPatternsMatch and confirmPatternsMatch
 * compare a drawn pattern with a given one, and the lifecycle methods share MainActivity's static
 * isVisible, relockPending and passcodeCheckPending flags to decide when to demand the pattern
 * again.
 */
package com.alrolio.amin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PatternChangeListener;
import unnamed.PatternListener;
import unnamed.PatternSetupClickListener;
import unnamed.RecorderPreferences;
import unnamed.ScreenStateReceiver;

public class PatternChangePassActivity extends Activity {

    private LinearLayout lockViewContainer;
    private TextView stateText;
    private View.OnClickListener okClickListener = new PatternSetupClickListener(this);
    /**
     * The default is replaced in onCreate by the "action" extra.
     */
    private String action = "passcode_action_create_new";
    /**
     * These pattern strings start empty and change only through the static setters below.
     */
    private String firstPattern = "";
    private String secondPattern = "";
    private String confirmPattern = "";
    /**
     * True between onResume and onPause; other classes read it through isResumed.
     */
    private boolean resumed = false;
    private PatternView patternView;
    private Button okButton;
    /**
     * Receiver for screen on and off events.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    /**
     * Set by onBackPressed so onPause can tell a Back exit from the app being hidden.
     */
    private boolean backPressed = false;
    /**
     * Assigned near the end of onCreate, giving other code a static handle on the live screen.
     */
    public static PatternChangePassActivity currentInstance;
    private static Typeface regularTypeface;
    private String savedPattern = "";
    private PatternListener patternListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, which is why it and the window
        // flags come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_DISMISS_KEYGUARD asks the system to dismiss a non-secure keyguard while this window
        // is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_change_pass);

        // A stored value equal to NULL_VALUE means no passcode (resetPasscode writes it), so
        // savedPattern then keeps its empty default.
        if (!RecorderPreferences.getPassword(this).equals(RecorderPreferences.NULL_VALUE))
            savedPattern = RecorderPreferences.getPassword(this);

        Bundle extras = getIntent().getExtras();
        action = extras.getString("action");
        Log.d("onCreate action", action);

        lockViewContainer = (LinearLayout) findViewById(R.id.lock_view_contain);
        stateText = (TextView) findViewById(R.id.tv_pattern_state);
        okButton = (Button) findViewById(R.id.pattern_ok);
        findViewById(R.id.pattern_change_pass_layout);

        switch_font:
        {
            stateText.setTypeface(regularTypeface);
            okButton.setTypeface(regularTypeface);
        }

        // Any action other than these three values leaves the hint text from the layout.
        if (action.equals("passcode_action_create_new"))
            stateText.setText(R.string.new_pattern_hint);

        else if (action.equals("passcode_action_change"))
            stateText.setText(R.string.change_pattern_hint);

        else if (action.equals("passcode_action_destroy"))
            stateText.setText(R.string.hint_confirm_pattern);

        okButton.setOnClickListener(okClickListener);

        // Clearing the container before inflating with attachToRoot true leaves exactly one
        // pattern view inside it, which is then looked up within the container.
        lockViewContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.view_lock_pattern, lockViewContainer, true);
        patternListener = new PatternChangeListener(this);
        patternView = (PatternView) lockViewContainer.findViewById(R.id.patternView);
        patternView.setOnPatternListener(patternListener);
        patternView.setSelectedBitmap(R.drawable.border_circle_tranfer);
        patternView.setSize(3);
        patternView.setTactileFeedbackEnabled(false);
        patternView.setInStealthMode(false);
        patternView.setInErrorStealthMode(false);
        patternView.clearPattern();
        patternView.setVisibility(View.VISIBLE);

        currentInstance = this;

        // Screen on and off broadcasts go to screenReceiver; this registration is paired with
        // unregisterReceiver in onDestroy.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);

        // Marking the app visible here keeps the !isVisible branch of onResume from firing on this
        // screen's first resume.
        MainActivity.isVisible = true;
    }


    @Override
    public void onResume() {
        resumed = true;

        // The branches are tried in order: a pending passcode check, then a pending relock, then
        // the app having been hidden. Only the first true one runs, and it clears its flags before
        // opening PatternUnlockActivity with passcode_action_confirm, if a passcode is enabled.
        // Example: after Home, onPause set isVisible to false, so the next resume takes the third
        // branch, sets isVisible to true and opens the unlock screen.
        if (MainActivity.passcodeCheckPending) {
            MainActivity.passcodeCheckPending = false;
            MainActivity.relockPending = false;

            if (RecorderPreferences.isPassEnabled(this)) {
                Intent patternUnlock = new Intent(this, PatternUnlockActivity.class);
                patternUnlock.putExtra("action", "passcode_action_confirm");
                // REORDER_TO_FRONT brings an unlock activity already in the task to the front
                // instead of stacking another one.
                patternUnlock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(patternUnlock);
            }

        } else if (MainActivity.relockPending) {
            MainActivity.relockPending = false;

            if (RecorderPreferences.isPassEnabled(this)) {
                Intent patternUnlock = new Intent(this, PatternUnlockActivity.class);
                patternUnlock.putExtra("action", "passcode_action_confirm");
                patternUnlock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(patternUnlock);
            }

        } else if (!MainActivity.isVisible) {
            MainActivity.isVisible = true;
            MainActivity.relockPending = false;

            if (RecorderPreferences.isPassEnabled(this)) {
                Intent patternUnlock = new Intent(this, PatternUnlockActivity.class);
                patternUnlock.putExtra("action", "passcode_action_confirm");
                patternUnlock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(patternUnlock);
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        // Leaving through Back or finish() keeps isVisible true, so the next resume does not
        // demand the pattern. Any other pause marks the app hidden and triggers a relock.
        if (!backPressed && !isFinishing())
            MainActivity.isVisible = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        // Set here as well as through backPressed so the pause that follows keeps the app counted
        // as visible.
        MainActivity.isVisible = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // swallowing it lets destruction still reach super.onDestroy.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    private static void logVibrationDisabled() {
        Log.d("Vibration", "disable");
    }

    /**
     * Turns the passcode off and stores NULL_VALUE, which onCreate treats as no saved pattern.
     */
    public static void resetPasscode(PatternChangePassActivity patternChangePassActivity) {
        RecorderPreferences.setPassEnabled(patternChangePassActivity, false);
        RecorderPreferences.setPassword(patternChangePassActivity, RecorderPreferences.NULL_VALUE);
    }

    /**
     * Returns true on an exact string match; otherwise it logs and shows the not-match hint on
     * stateText. Unlike PatternUnlockActivity.verifyPattern, it leaves the drawn pattern on the
     * grid.
     */
    public static boolean checkPatternsMatch(PatternChangePassActivity patternChangePassActivity, String patternToCheck, String savedPattern) {
        if (patternToCheck.equals(savedPattern)) {
            return true;
        } else {
            logVibrationDisabled();
            patternChangePassActivity.stateText.setText(R.string.unlock_pattern_hint_not_match);
            return false;
        }
    }

    /**
     * Same comparison and mismatch hint as checkPatternsMatch, under a separate name.
     */
    public static boolean confirmPatternsMatch(PatternChangePassActivity patternChangePassActivity, String patternToCheck, String savedPattern) {
        if (patternToCheck.equals(savedPattern)) {
            return true;
        } else {
            logVibrationDisabled();
            patternChangePassActivity.stateText.setText(R.string.unlock_pattern_hint_not_match);
            return false;
        }
    }

    public static boolean isResumed(PatternChangePassActivity patternChangePassActivity) {
        return patternChangePassActivity.resumed;
    }

    /**
     * Static accessors that take the instance give other classes access to these private fields.
     */
    public static PatternView getPatternView(PatternChangePassActivity instance) {
        return instance.patternView;
    }

    public static TextView getStateText(PatternChangePassActivity instance) {
        return instance.stateText;
    }

    public static Button getOkButton(PatternChangePassActivity instance) {
        return instance.okButton;
    }

    /**
     * Each setter stores the value on the instance and returns it unchanged, so a caller can
     * assign and use it in one expression.
     */
    public static String setFirstPattern(PatternChangePassActivity instance, String firstPattern) {
        instance.firstPattern = firstPattern;
        return firstPattern;
    }

    public static String setSecondPattern(PatternChangePassActivity instance, String secondPattern) {
        instance.secondPattern = secondPattern;
        return secondPattern;
    }

    public static String setConfirmPattern(PatternChangePassActivity instance, String confirmPattern) {
        instance.confirmPattern = confirmPattern;
        return confirmPattern;
    }

    public static String getAction(PatternChangePassActivity instance) {
        return instance.action;
    }

    public static String setAction(PatternChangePassActivity instance, String action) {
        instance.action = action;
        return action;
    }

    public static String getFirstPattern(PatternChangePassActivity instance) {
        return instance.firstPattern;
    }

    public static String getSavedPattern(PatternChangePassActivity instance) {
        return instance.savedPattern;
    }

    public static String getSecondPattern(PatternChangePassActivity instance) {
        return instance.secondPattern;
    }

    public static String getConfirmPattern(PatternChangePassActivity instance) {
        return instance.confirmPattern;
    }

}
