/*
 * Runs a settings screen for call recording. onCreate loads fonts, binds views, sets toggles and
 * row visibility from RecorderPreferences, and attaches listener objects that each receive this
 * activity. It also registers a screen on/off receiver and, when ads are enabled, loads a banner
 * and a gift interstitial. Static helpers let those outside listeners read private views and flags
 * and call the private updaters. The static dialog builders use typefaces that onCreate stores, so
 * an instance must be created first. onResume refreshes the location, extension and source labels,
 * resyncs the passcode toggle, and may start PatternUnlockActivity based on static MainActivity
 * flags that onCreate, onBackPressed and onPause maintain.
 */
package com.alrolio.amin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.treeview.folder.UtilsFun;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AboutClickListener;
import unnamed.AdVisibilityListener;
import unnamed.CheckToggleListener;
import unnamed.LoadCallGroupsTask;
import unnamed.FeedbackClickListener;
import unnamed.FormatRadioListener;
import unnamed.InterstitialAd;
import unnamed.OpenBlackWhiteListClickListener;
import unnamed.PasscodeChangeListener;
import unnamed.PasscodeToggleListener;
import unnamed.PrivacyClickListener;
import unnamed.RecordAllCallToggleListener;
import unnamed.RecordInCallToggleListener;
import unnamed.RecordOutCallToggleListener;
import unnamed.RecorderPreferences;
import unnamed.SettingScreenReceiver;
import unnamed.SettingActionClickListener;
import unnamed.SettingButtonListener;
import unnamed.SettingCheckboxToggleListener;
import unnamed.RecordOutCallRowClickListener;
import unnamed.RecordInCallRowClickListener;
import unnamed.ShareAppClickListener;
import unnamed.ShowNotificationToggleListener;
import unnamed.SourceRadioListener;
import unnamed.SpinnerItemAdapter;
import unnamed.SpinnerItemSelectedListener;
import unnamed.ToggleSettingListener;
import unnamed.TreeViewClickListener;

public class SettingActivity extends AppCompatActivity {
    /**
     * Both typefaces are static and assigned only in onCreate, yet the static dialog builders read
     * them, so until some instance has run onCreate they are null.
     */
    public static Typeface regularTypeface;
    private static Typeface mediumTypeface;
    /**
     * Replaced by a new instance on every loadGiftAd call and left null when ads are disabled,
     * which is why onOptionsItemSelected null-checks it before showing.
     */
    private InterstitialAd interstitialAd = null;

    private LinearLayout allowRecordLayout;
    private LinearLayout recordOutCallLayout;
    private LinearLayout recordInCallLayout;
    private ToggleButton allowRecordToggle;
    private ToggleButton recordOutCallToggle;
    private ToggleButton recordInCallToggle;
    private LinearLayout audioExtensionLayout;
    private TextView audioExtensionText;

    private LinearLayout showNotificationLayout;
    private ToggleButton showNotificationToggle;

    private LinearLayout passwordEnableLayout;
    private ToggleButton passwordEnableToggle;
    private LinearLayout changePasswordLayout;

    private LinearLayout audioSourceLayout;
    private TextView audioSourceText;

    private LinearLayout ignoreListLayout;
    private LinearLayout locationLayout;
    private TextView locationText;
    private TextView pathText;
    private TextView locationMesText;

    private LinearLayout rateLayout;
    private LinearLayout shareLayout;
    private LinearLayout aboutLayout;
    private LinearLayout privacyLayout;

    /**
     * Assigned near the end of onCreate to the newest instance; nothing in this class resets it,
     * including onDestroy.
     */
    public static SettingActivity instance;
    /**
     * Holds whichever dialog showFileTypeDialog or showAudioSourceDialog created last, so code
     * holding the activity can reach it.
     */
    public Dialog dialog;
    /**
     * Bound only when AdConfig.isAdEnabled() is true in onCreate, so onResume, onPause and
     * onDestroy null-check it before using it.
     */
    public AdView adView;
    public Context context;

    /**
     * True only between onResume and onPause; isActivityResumed exposes it to classes outside the
     * activity.
     */
    private boolean isResumed = false;
    /**
     * Built at field initialization with this activity, registered in onCreate for screen on/off
     * broadcasts and unregistered in onDestroy.
     */
    private BroadcastReceiver screenReceiver = new SettingScreenReceiver(this);


    /**
     * Each listener is created once per activity with a reference to it; onCreate attaches these
     * same instances, and onResume detaches and reattaches the passcode pair.
     */
    private CompoundButton.OnCheckedChangeListener outCallCheckListener = new RecordOutCallToggleListener(this);
    private CompoundButton.OnCheckedChangeListener allowRecordCheckListener = new RecordAllCallToggleListener(this);
    private CompoundButton.OnCheckedChangeListener inCallCheckListener = new RecordInCallToggleListener(this);
    private View.OnClickListener allowRecordClickListener = new SettingCheckboxToggleListener(this);
    private View.OnClickListener ignoreListClick = new OpenBlackWhiteListClickListener(this);
    private View.OnClickListener inCallClickListener = new RecordInCallRowClickListener(this);
    private View.OnClickListener outCallClickListener = new RecordOutCallRowClickListener(this);
    private View.OnClickListener audioExtensionClickListener = new SettingActionClickListener(this);

    private CompoundButton.OnCheckedChangeListener notificationCheckListener = new ShowNotificationToggleListener(this);
    private View.OnClickListener notificationClickListener = new CheckToggleListener(this);

    private CompoundButton.OnCheckedChangeListener passwordCheckListener = new PasscodeToggleListener(this);
    private View.OnClickListener passwordClickListener = new ToggleSettingListener(this);
    private View.OnClickListener changePasswordClickListener = new PasscodeChangeListener(this);

    private View.OnClickListener audioSourceClickListener = new SettingButtonListener(this);

    /**
     * Set only by onBackPressed; onPause reads it so that a back exit leaves
     * MainActivity.isVisible true instead of clearing it.
     */
    private boolean exitedByBack = false;
    /**
     * Starts true, so the gift menu item is hidden until the flag is cleared through
     * setGiftAdsHidden and the menu is built again; loadGiftAd resets it to true.
     */
    private boolean giftAdsHidden = true;

    // Helpers used by the listener classes
    public static void reloadGiftAd(SettingActivity activity) {
        // Gives outside classes access to the private loadGiftAd, which hides the gift item and
        // fetches a new interstitial.
        activity.loadGiftAd();
    }

    public static void showExtension(SettingActivity activity, int type) {
        // Lets outside classes refresh the extension label from a stored type code;
        // updateExtensionText holds the mapping.
        activity.updateExtensionText(type);
    }

    public static boolean setGiftAdsHidden(SettingActivity activity, boolean hidden) {
        // Returns the value it just stored, so a caller can assign and test in one expression.
        activity.giftAdsHidden = hidden;
        return hidden;
    }

    public static void showAudioSource(SettingActivity activity, int type) {
        activity.updateAudioSourceText(type);
    }

    public static boolean isActivityResumed(SettingActivity activity) {
        return activity.isResumed;
    }

    /**
     * These accessors return views bound in onCreate and return null if called before it.
     */
    public static LinearLayout getRecordInCallLayout(SettingActivity activity) {
        return activity.recordInCallLayout;
    }

    public static LinearLayout getRecordOutCallLayout(SettingActivity activity) {
        return activity.recordOutCallLayout;
    }

    public static ToggleButton getAllowRecordToggle(SettingActivity activity) {
        return activity.allowRecordToggle;
    }

    public static ToggleButton getRecordInCallToggle(SettingActivity activity) {
        return activity.recordInCallToggle;
    }

    public static ToggleButton getRecordOutCallToggle(SettingActivity activity) {
        return activity.recordOutCallToggle;
    }

    public static ToggleButton getShowNotificationToggle(SettingActivity activity) {
        return activity.showNotificationToggle;
    }

    public static ToggleButton getPasswordEnableToggle(SettingActivity activity) {
        return activity.passwordEnableToggle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Only the medium and regular faces are kept: medium for dialog titles, regular for every
        // label and radio button here.
        mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        ActionBar actionBar = getSupportActionBar();
        // The up arrow reports android.R.id.home, which onOptionsItemSelected routes through
        // onBackPressed.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.action_settings);

        context = this;

        TextView tvAlroLio = (TextView) findViewById(R.id.tvAlroLio);
        tvAlroLio.setTypeface(regularTypeface);

        TextView tvEnableAlroLio = (TextView) findViewById(R.id.tv_enable_AlroLio);
        tvEnableAlroLio.setTypeface(regularTypeface);

        TextView tvEnableOutgoing = (TextView) findViewById(R.id.tv_enable_outgoing);
        tvEnableOutgoing.setTypeface(regularTypeface);

        TextView tvEnableIncoming = (TextView) findViewById(R.id.tv_enable_incomming);
        tvEnableIncoming.setTypeface(regularTypeface);

        TextView tvBlackWL = (TextView) findViewById(R.id.tvBlackWhiteList);
        tvBlackWL.setTypeface(regularTypeface);

        TextView tvPassWorld = (TextView) findViewById(R.id.tvPassWorld);
        tvPassWorld.setTypeface(regularTypeface);

        TextView tvEnablePassword = (TextView) findViewById(R.id.tv_enable_password);
        tvEnablePassword.setTypeface(regularTypeface);

        TextView tvChangePass = (TextView) findViewById(R.id.tv_change_pass);
        tvChangePass.setTypeface(regularTypeface);

        TextView tvSoundQuality = (TextView) findViewById(R.id.tvSoundQuality);
        tvSoundQuality.setTypeface(regularTypeface);

        TextView tvAudioSource = (TextView) findViewById(R.id.tv_audio_source);
        tvAudioSource.setTypeface(regularTypeface);

        TextView tvAudioSourceText = (TextView) findViewById(R.id.tv_current_audio_source);
        tvAudioSourceText.setTypeface(regularTypeface);

        TextView tvFileType = (TextView) findViewById(R.id.tv_file_type);
        tvFileType.setTypeface(regularTypeface);

        TextView tvShowNotification = (TextView) findViewById(R.id.tvShowNotification);
        tvShowNotification.setTypeface(regularTypeface);

        TextView tvShowNotificationMes = (TextView) findViewById(R.id.tv_shownotification);
        tvShowNotificationMes.setTypeface(regularTypeface);

        TextView tvOther = (TextView) findViewById(R.id.tvOther);
        tvOther.setTypeface(regularTypeface);

        TextView tvShare = (TextView) findViewById(R.id.tv_share);
        tvShare.setTypeface(regularTypeface);

        TextView tvRate = (TextView) findViewById(R.id.tv_rate_5);
        tvRate.setTypeface(regularTypeface);

        TextView tvAbout = (TextView) findViewById(R.id.tv_about);
        tvAbout.setTypeface(regularTypeface);

        TextView tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        tvPrivacy.setTypeface(regularTypeface);

        final TextView tvBlackWhite= (TextView) findViewById(R.id.tv_ignore_list);
        tvBlackWhite.setTypeface(regularTypeface);

        final TextView tvBlackWhiteMes = (TextView) findViewById(R.id.tv_ignore_list_mes);
        tvBlackWhiteMes.setTypeface(regularTypeface);

        // Builds the two captions for the list row, each shaped as (message "more" ). The spinner
        // listener receives both so it can swap them.
        final String oldMes = "(" + getResources().getString(R.string.excluded_list_mes)+" \"" + getResources().getString(R.string.excluded_list_mes_more) + "\" )";
        final String newMes = "(" + getResources().getString(R.string.some_numbers_list_mes)+" \"" + getResources().getString(R.string.some_numbers_list_mes_more) + "\" )";

        final Spinner spinner = (Spinner) findViewById(R.id.spinner_blacklist);

        // Position 0 is the record-all entry and position 1 is the record-some-numbers entry; the
        // preference check below selects by these positions.
        ArrayList<String> items = new ArrayList<String>();
        items.add(getString(R.string.excluded_list_record_all));
        items.add(getString(R.string.excluded_list_record_some_number));
        spinner.setAdapter(new SpinnerItemAdapter(this, this, items));



        // With record-all on, the row shows the excluded-list title, the first caption and
        // position 0. Otherwise it shows the some-numbers title, the second caption and position
        // 1.
        if (RecorderPreferences.isAllowRecordAllCalls(this)) {
            tvBlackWhite.setText(getResources().getString(R.string.excluded_list_new));
            tvBlackWhiteMes.setText(oldMes);
            spinner.setSelection(0);
        } else {
            tvBlackWhite.setText(getResources().getString(R.string.some_numbers_list));
            tvBlackWhiteMes.setText(newMes);
            spinner.setSelection(1);
        }

        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,tvBlackWhite, tvBlackWhiteMes, oldMes, newMes));


        ignoreListLayout = (LinearLayout) findViewById(R.id.ll_ignore_list);
        ignoreListLayout.setOnClickListener(ignoreListClick);

        allowRecordLayout = (LinearLayout) findViewById(R.id.layout_allow_record);
        recordOutCallLayout = (LinearLayout) findViewById(R.id.layout_record_out_call);
        recordInCallLayout = (LinearLayout) findViewById(R.id.layout_record_in_call);
        allowRecordToggle = (ToggleButton) findViewById(R.id.toggle_allow_record);
        recordOutCallToggle = (ToggleButton) findViewById(R.id.toggle_record_out_call);
        recordInCallToggle = (ToggleButton) findViewById(R.id.toggle_record_in_call);
        audioExtensionLayout = (LinearLayout) findViewById(R.id.layout_audio_extension);

        audioExtensionText = (TextView) findViewById(R.id.tv_current_audio_extension);

        showNotificationLayout = (LinearLayout) findViewById(R.id.layout_show_notification);
        showNotificationToggle = (ToggleButton) findViewById(R.id.toggle_show_notification);

        audioSourceLayout = (LinearLayout) findViewById(R.id.layout_audio_source);
        audioSourceText = (TextView) findViewById(R.id.tv_current_audio_source);

        passwordEnableLayout = (LinearLayout) findViewById(R.id.ll_password_enable);
        passwordEnableToggle = (ToggleButton) findViewById(R.id.toggle_pass_enable);
        changePasswordLayout = (LinearLayout) findViewById(R.id.layout_change_password);

        locationLayout = (LinearLayout) findViewById(R.id.layout_location);
        locationText = (TextView) findViewById(R.id.tv_location);
        pathText = (TextView) findViewById(R.id.tv_path);
        locationMesText = (TextView) findViewById(R.id.tv_location_mes);

        rateLayout = (LinearLayout) findViewById(R.id.layout_rate_me);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        aboutLayout = (LinearLayout) findViewById(R.id.layout_about);
        privacyLayout = (LinearLayout) findViewById(R.id.layout_privacy);



        audioExtensionText.setText("dsadsa");
        // The toggles are set from preferences before their check listeners are attached further
        // down, so this initial setChecked does not reach those listeners.
        allowRecordToggle.setChecked(RecorderPreferences.isAllowRecord(this));
        recordOutCallToggle.setChecked(RecorderPreferences.isRecordOutCall(this));
        recordInCallToggle.setChecked(RecorderPreferences.isRecordInCall(this));
        showNotificationToggle.setChecked(RecorderPreferences.isShowNotification(this));


        // The change-password row is shown only while a passcode is enabled; onResume repeats this
        // after the toggle may have changed.
        if (!RecorderPreferences.isPassEnabled(this)) {
            changePasswordLayout.setVisibility(View.GONE);
        } else {
            changePasswordLayout.setVisibility(View.VISIBLE);
        }


        // The incoming and outgoing rows appear only when recording is allowed at all.
        if (RecorderPreferences.isAllowRecord(this)) {
            recordInCallLayout.setVisibility(View.VISIBLE);
            recordOutCallLayout.setVisibility(View.VISIBLE);
        } else {
            recordInCallLayout.setVisibility(View.GONE);
            recordOutCallLayout.setVisibility(View.GONE);
        }

        allowRecordToggle.setOnCheckedChangeListener(allowRecordCheckListener);
        recordOutCallToggle.setOnCheckedChangeListener(outCallCheckListener);
        recordInCallToggle.setOnCheckedChangeListener(inCallCheckListener);
        showNotificationToggle.setOnCheckedChangeListener(notificationCheckListener);

        allowRecordLayout.setOnClickListener(allowRecordClickListener);
        recordInCallLayout.setOnClickListener(inCallClickListener);
        recordOutCallLayout.setOnClickListener(outCallClickListener);
        showNotificationLayout.setOnClickListener(notificationClickListener);

        passwordEnableLayout.setOnClickListener(passwordClickListener);
        changePasswordLayout.setOnClickListener(changePasswordClickListener);

        audioExtensionLayout.setOnClickListener(audioExtensionClickListener);
        audioSourceLayout.setOnClickListener(audioSourceClickListener);

        rateLayout.setOnClickListener(new FeedbackClickListener(this));
        shareLayout.setOnClickListener(new ShareAppClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        privacyLayout.setOnClickListener(new PrivacyClickListener(this));

        instance = this;

        // Screen on and off broadcasts are delivered only to receivers registered at runtime, so
        // this receiver is registered here rather than declared.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);

        // Marks MainActivity visible while this screen opens. onPause clears the flag unless the
        // exit was by back, and onResume treats a cleared flag as a reason to ask for the
        // passcode.
        MainActivity.isVisible = true;

        if (AdConfig.isAdEnabled()) {

            adView = (AdView) findViewById(R.id.adView);
            // The banner starts hidden, and its visibility is left to the listener built with this
            // activity; loadGiftAd then fetches the interstitial.
            adView.setVisibility(View.GONE);

            adView.setAdListener(new AdVisibilityListener(this));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            loadGiftAd();
        }
    }

    /**
     * Turns giftAdsHidden back on and invalidates the options menu, so onCreateOptionsMenu runs
     * again with the new flag. Every call replaces the interstitial with a freshly loaded one.
     */
    private void loadGiftAd() {
        giftAdsHidden = true;
        invalidateOptionsMenu();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_id_full_gift_admod));
        interstitialAd.setAdListener(new AdEventListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        // The banner is resumed before super.onResume and paused before super.onPause, mirroring
        // the lifecycle around the activity.
        if (adView != null) {
            adView.resume();
        }

        super.onResume();

        // The location row is refreshed on every resume, so a save folder changed while this
        // screen was paused shows when it returns.
        locationText.setTypeface(regularTypeface);
        pathText.setTypeface(regularTypeface);
        locationMesText.setTypeface(regularTypeface);
        // A new click listener is attached on each resume and replaces the previous one.
        locationLayout.setOnClickListener(new TreeViewClickListener(this));



        // The SD-card availability note is appended only when an external SD path is known and
        // free space could be computed; otherwise the label keeps its layout text.
        if (UtilsFun.pathExtSDCard != null && !UtilsFun.isCantCalFreeSpace) {
            String location = getResources().getString(R.string.setting_location_item) + " (" + getResources().getString(R.string.sd_card) + " " + getResources().getString(R.string.avaliable_infomation) +")";
            locationText.setText(location);
        }

        String path = RecorderPreferences.getSaveFolder(this);
        TextView tvIcon = (TextView) findViewById(R.id.tv_icon);
        // SD-card detection is a substring test against the parent of the external path. If
        // pathExtSDCard were "/storage/ab/data", a save folder containing "/storage/ab" gets the
        // SD icon and the SD storage note.
        if (UtilsFun.pathExtSDCard != null) {
            if (path.contains(new File(UtilsFun.pathExtSDCard).getParentFile().getAbsolutePath())) {
                tvIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sd_card, 0, 0, 0);
                locationMesText.setText(UtilsFun.noteStorage(this, true));
            } else {
                tvIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_of_recording, 0, 0, 0);
                locationMesText.setText(UtilsFun.noteStorage(this, false));
            }
        } else {
            tvIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_of_recording, 0, 0, 0);
            locationMesText.setText(UtilsFun.noteStorage(this, false));
        }
        pathText.setText(path);


        // Marks the screen resumed, then loads the extension and source codes from preferences
        // into their labels.
        isResumed = true;
        updateExtensionText(RecorderPreferences.getFileExtension(this));
        updateAudioSourceText(RecorderPreferences.getAudioSource(this));

        // Detach listeners while syncing the toggle with the stored setting
        passwordEnableToggle.setOnCheckedChangeListener(null);
        passwordEnableLayout.setOnClickListener(null);

        // With both listeners detached, this setChecked moves only the toggle and never reaches
        // passwordCheckListener.
        passwordEnableToggle.setChecked(RecorderPreferences.isPassEnabled(this));

        passwordEnableToggle.setOnCheckedChangeListener(passwordCheckListener);
        passwordEnableLayout.setOnClickListener(passwordClickListener);



        if (!RecorderPreferences.isPassEnabled(this)) {
            changePasswordLayout.setVisibility(View.GONE);
        } else {
            changePasswordLayout.setVisibility(View.VISIBLE);
        }

        // Three cases lead to the passcode prompt: a pending passcode check, a pending relock, or
        // MainActivity marked not visible. Each clears relockPending, and each opens
        // PatternUnlockActivity with action "passcode_action_confirm" only when a passcode is
        // enabled.
        if (MainActivity.passcodeCheckPending) {
            MainActivity.passcodeCheckPending = false;
            MainActivity.relockPending = false;
            if (RecorderPreferences.isPassEnabled(SettingActivity.this)) {
                Intent intent = new Intent(this, PatternUnlockActivity.class);
                intent.putExtra("action", "passcode_action_confirm");
                // REORDER_TO_FRONT brings an existing PatternUnlockActivity instance forward
                // instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        } else {
            if (MainActivity.relockPending) {
                MainActivity.relockPending = false;
                if (RecorderPreferences.isPassEnabled(SettingActivity.this)) {
                    Intent intent = new Intent(this, PatternUnlockActivity.class);
                    intent.putExtra("action", "passcode_action_confirm");
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            } else {
                // For example, leaving with Home runs onPause with exitedByBack false, which sets
                // isVisible false; on return this branch asks for the passcode.
                if (!MainActivity.isVisible) {
                    MainActivity.relockPending = false;
                    if (RecorderPreferences.isPassEnabled(SettingActivity.this)) {
                        Intent intent = new Intent(this, PatternUnlockActivity.class);
                        intent.putExtra("action", "passcode_action_confirm");
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                }
            }
        }

    }

    /**
     * Maps the stored code to a label: 1 gives .3gpp, 2 .mpg, 3 .amr, 4 .mp3 and 5 .wav. Any other
     * value, including 0, also shows .mp3, matching the default choice in showFileTypeDialog.
     */
    private void updateExtensionText(int type) {
        if (type == 1) {
            audioExtensionText.setText(".3gpp");
        } else if (type == 2) {
            audioExtensionText.setText(".mpg");
        } else if (type == 3) {
            audioExtensionText.setText(".amr");
        } else if (type == 4) {
            audioExtensionText.setText(".mp3");
        } else if (type == 5) {
            audioExtensionText.setText(".wav");
        } else{
            audioExtensionText.setText(".mp3");
        }
    }

    /**
     * Only 0 shows MIC; every other value, negatives included, shows VOICE CALL, the same split
     * showAudioSourceDialog uses when preselecting.
     */
    private void updateAudioSourceText(int type) {
        if (type == 0) {
            audioSourceText.setText("MIC");
        } else{
            audioSourceText.setText("VOICE CALL");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home case does not return, so after onBackPressed it falls through the gift check to
        // super.onOptionsItemSelected.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.gift_ads_menu) {
            // The interstitial is shown only once it has loaded; a tap before that still consumes
            // the event and does nothing.
            if (interstitialAd != null &&interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both flags are set before super.onBackPressed finishes the activity, so the onPause that
        // follows sees exitedByBack and leaves isVisible true.
        exitedByBack=true;
        MainActivity.isVisible = true;
        new LoadCallGroupsTask(this).execute();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Cleared first, so anything calling isActivityResumed during the pause already sees the
        // paused state.
        isResumed = false;
        // Only a non-back exit, such as Home or the screen turning off, marks MainActivity
        // invisible, and the next onResume treats that as a reason to request the passcode.
        if (!exitedByBack) {
            MainActivity.isVisible = false;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching every exception keeps onDestroy from failing.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
    }

    public static void showFileTypeDialog(SettingActivity settingActivity){
        // Static so classes holding the activity can open it; the typefaces it applies come from
        // the static fields that onCreate fills.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(settingActivity);
        LayoutInflater inflater = settingActivity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_choose_file_type, null);
        alertDialog.setView(convertView);
        ((TextView)convertView.findViewById(R.id.title_dialog)).setTypeface(mediumTypeface);
        int fileType = RecorderPreferences.getFileExtension(settingActivity);

        RadioGroup radioGroup = (RadioGroup)convertView.findViewById(R.id.rad_group_file_type);
        RadioButton radioButton1 = (RadioButton)convertView.findViewById(R.id.rad_3gp);
        RadioButton radioButton2 = (RadioButton)convertView.findViewById(R.id.rad_mpg);
        RadioButton radioButton3 = (RadioButton)convertView.findViewById(R.id.rad_amr);
        RadioButton radioButton4 = (RadioButton)convertView.findViewById(R.id.rad_mp3);
        RadioButton radioButton5 = (RadioButton) convertView.findViewById(R.id.rad_wav);

        radioButton1.setTypeface(regularTypeface);
        radioButton2.setTypeface(regularTypeface);
        radioButton3.setTypeface(regularTypeface);
        radioButton4.setTypeface(regularTypeface);
        radioButton5.setTypeface(regularTypeface);

        // When formats are limited, the .mpg and .amr choices are hidden.
        if(AdConfig.isFormatLimited(settingActivity)){
            radioButton2.setVisibility(View.GONE);
            radioButton3.setVisibility(View.GONE);
        }
        // On Android 6.0 (API 23) and newer, the .3gpp, .mpg and .amr choices and their dividers
        // are hidden, leaving .mp3 and .wav.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            radioButton1.setVisibility(View.GONE);
            convertView.findViewById(R.id.divide_1).setVisibility(View.GONE);
            radioButton2.setVisibility(View.GONE);
            convertView.findViewById(R.id.divide_2).setVisibility(View.GONE);
            radioButton3.setVisibility(View.GONE);
            convertView.findViewById(R.id.divide_3).setVisibility(View.GONE);

        }
        // Uses the same code mapping as updateExtensionText, so unknown codes preselect .mp3.
        if (fileType == 1) {
            radioGroup.check(R.id.rad_3gp);
        } else if (fileType == 2) {
            radioGroup.check(R.id.rad_mpg);
        } else if (fileType == 3) {
            radioGroup.check(R.id.rad_amr);
        } else if (fileType == 4) {
            radioGroup.check(R.id.rad_mp3);
        } else if (fileType == 5) {
            radioGroup.check(R.id.rad_wav);
        }else{
            radioGroup.check(R.id.rad_mp3);
        }
        // Attached after check, so the preselection does not reach the listener; only a user
        // change does.
        radioGroup.setOnCheckedChangeListener(new FormatRadioListener(settingActivity));
        // Storing the dialog on the activity replaces any earlier reference held in that field.
        settingActivity.dialog = alertDialog.create();
        // The transparent drawable removes the default window background behind the inflated view.
        settingActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 90% of the screen width in pixels, truncated to an int; a 1080 px wide screen
        // gives 972.
        int width= (int) (settingActivity.getResources().getDisplayMetrics().widthPixels*0.90);
        settingActivity.dialog.show();
        // setLayout runs after show so the size applies to the window as shown, with the height
        // wrapping the content.
        settingActivity.dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void showAudioSourceDialog(SettingActivity settingActivity){
        // Built the same way as the file-type dialog, but for the audio source choice.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(settingActivity);
        LayoutInflater inflater = settingActivity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_choose_audio_source, null);
        alertDialog.setView(convertView);
        TextView titleText = (TextView)convertView.findViewById(R.id.title_dialog);
        titleText.setText(R.string.audio_source);
        titleText.setTypeface(mediumTypeface);
        int audioSourceType = RecorderPreferences.getAudioSource(settingActivity);

        RadioGroup radioGroup = (RadioGroup)convertView.findViewById(R.id.rad_group_audio_source);
        RadioButton radioButtonMic = (RadioButton)convertView.findViewById(R.id.rad_mic);
        RadioButton radioButtonVc = (RadioButton)convertView.findViewById(R.id.rad_voice_call);

        radioButtonMic.setTypeface(regularTypeface);
        radioButtonVc.setTypeface(regularTypeface);

        // Code 0 preselects the microphone and any other code preselects voice call, matching
        // updateAudioSourceText.
        if(audioSourceType == 0){
            radioGroup.check(R.id.rad_mic);
        }else{
            radioGroup.check(R.id.rad_voice_call);
        }

        // Attached after the preselection, so only a user choice reaches the listener.
        radioGroup.setOnCheckedChangeListener(new SourceRadioListener(settingActivity));
        settingActivity.dialog = alertDialog.create();
        settingActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width= (int) (settingActivity.getResources().getDisplayMetrics().widthPixels*0.90);
        settingActivity.dialog.show();
        settingActivity.dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_main, menu);
        // The settings entry is hidden because this screen is the settings screen; search belongs
        // to the main screen.
        menu.findItem(R.id.setting).setVisible(false);
        menu.findItem(R.id.search).setVisible(false);
        // The gift item is shown only when this method runs while giftAdsHidden is false;
        // loadGiftAd sets the flag to true and rebuilds the menu, which hides it again.
        if(giftAdsHidden && menu!=null){
            menu.findItem(R.id.gift_ads_menu).setVisible(false);
        }
        // The result of the superclass call decides whether the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }
}
