/*
 * Opens Settings under Robolectric as the call list does and clicks its rows. Each test checks
 * what a row stores in RecorderPreferences, which broadcasts or activities it starts and how its
 * labels change. Tests cover the record switches, the list-mode spinner, the file type and audio
 * source dialogs, the folder picker round trip, the pattern rows, and the feedback, share, privacy
 * and about rows. They also cover when the unlock screen starts on screen-on or on return to the
 * app. open stores the controller and activity in fields that click, text and nextStarted use, so
 * each test calls it first.
 */
package com.alrolio.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.treeview.folder.TreeViewActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RecorderPreferences;

/**
 * Settings, opened as the list's settings item opens it, driven by clicks on its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private Context app;
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Back runs LoadCallGroupsTask, which reads the database.
        FreshState.reset(app);
    }

    /** Opens Settings with the intent CallListFragment builds for its settings item. */
    private void open() {
        Intent intent = new Intent(app, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // setup() runs create, start and resume, so every row is bound before any click.
        controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Running the main looper after each click lets posted work such as callbacks and dialogs
        // finish before the asserts.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Pops the oldest started intent not yet read, or null if there is none; each call
        // consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void enablePattern() {
        // A stored password together with the enabled flag puts Settings into the state where a
        // pattern is set.
        RecorderPreferences.setPassword(app, "0123");
        RecorderPreferences.setPassEnabled(app, true);
    }

    @Test
    public void recordSwitchesStoreAndBroadcast() {
        open();
        // From the reset state, each click turns its setting off.
        click(R.id.layout_record_out_call);
        click(R.id.layout_record_in_call);
        click(R.id.layout_show_notification);
        click(R.id.layout_allow_record);

        assertFalse(RecorderPreferences.isRecordOutCall(app));
        assertFalse(RecorderPreferences.isRecordInCall(app));
        assertFalse(RecorderPreferences.isShowNotification(app));
        assertFalse(RecorderPreferences.isAllowRecord(app));
        // Turning off allow-record hides both the in-call and out-call rows.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_record_in_call).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_record_out_call).getVisibility());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the record-all switch with IS_ENABLE false; the out-call broadcast
        // is two places before it.
        Intent all = sent.get(sent.size() - 1);
        assertEquals("com.alrolio.amin.RECORD_ALL_CALL", all.getAction());
        assertFalse(all.getBooleanExtra("IS_ENABLE", true));
        assertEquals("com.alrolio.amin.RECORD_OUT_CALL", sent.get(sent.size() - 3).getAction());
    }

    @Test
    public void listModeSpinnerStoresAndRelabelsAndRowOpensList() {
        open();
        ((Spinner) activity.findViewById(R.id.spinner_blacklist)).setSelection(1);
        // Selection 1 leaves all-calls mode for the chosen-numbers list; idling delivers the
        // spinner's selection callback.
        ShadowLooper.idleMainLooper();

        assertFalse(RecorderPreferences.isAllowRecordAllCalls(app));
        assertEquals(app.getString(R.string.some_numbers_list), text(R.id.tv_ignore_list));
        assertTrue(text(R.id.tv_ignore_list_mes).contains(app.getString(R.string.some_numbers_list_mes)));
        click(R.id.ll_ignore_list);
        assertEquals(BlackAndWhiteListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fileTypeAndAudioSourceDialogsStoreAndShowTheChoice() {
        open();
        click(R.id.layout_audio_extension);
        // The dialog is held in the activity's dialog field, which the test reads directly.
        View dialog = activity.dialog.findViewById(R.id.rad_group_file_type);
        // API 35 keeps only mp3 and wav.
        assertEquals(View.GONE, dialog.findViewById(R.id.rad_3gp).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rad_amr).getVisibility());
        dialog.findViewById(R.id.rad_wav).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing wav stores 5 as the file extension value and shows ".wav"; the dialog then
        // closes.
        assertEquals(5, RecorderPreferences.getFileExtension(app));
        assertEquals(".wav", text(R.id.tv_current_audio_extension));
        assertFalse(activity.dialog.isShowing());

        // MIC is shown from the reset state; picking voice call stores 1 and relabels the row.
        assertEquals("MIC", text(R.id.tv_current_audio_source));
        click(R.id.layout_audio_source);
        activity.dialog.findViewById(R.id.rad_voice_call).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, RecorderPreferences.getAudioSource(app));
        assertEquals("VOICE CALL", text(R.id.tv_current_audio_source));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void folderPickerStoresFolderAndSettingsShowsIt() {
        enablePattern();
        File storage = Environment.getExternalStorageDirectory();
        // A Music folder is made under external storage so the picker has something to list.
        new File(storage, "Music").mkdirs();
        // The old save location is kept to check that it moves to the old-location key.
        String previous = RecorderPreferences.getSaveLocation(app);
        open();
        click(R.id.layout_location);
        Intent pick = nextStarted();
        // Settings is paused while the picker covers it.
        controller.pause();

        TreeViewActivity picker = Robolectric.buildActivity(TreeViewActivity.class, pick).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_tree_folder);
        // Clicking item 0 steps into the storage root, which the path label then shows.
        shadowOf(list).performItemClick(0);
        assertEquals(storage.getAbsolutePath(), ((TextView) picker.findViewById(R.id.tv_tree_path)).getText().toString());
        // Finds the Music entry's position in the listing; it stays -1 if no entry matches.
        int music = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Music".equals(list.getAdapter().getItem(i))) {
                music = i;
            }
        }
        shadowOf(list).performItemClick(music);
        picker.findViewById(R.id.btn_tree_choose).performClick();
        assertTrue(picker.isFinishing());

        // The stored location is the chosen folder plus the app's default folder name; Settings
        // shows it with a trailing separator.
        String chosen = new File(storage, "Music").getAbsolutePath() + File.separator + app.getString(R.string.default_folder_path);
        assertEquals(chosen, RecorderPreferences.getSaveLocation(app));
        assertEquals(previous, RecorderPreferences.getOldLocation(app));
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(chosen + File.separator, text(R.id.tv_path));
        assertTrue(text(R.id.tv_location_mes).startsWith(app.getString(R.string.free_space_note)));
        // Back from the picker is a move inside the app: no pattern prompt.
        assertNull(nextStarted());
    }

    @Test
    public void patternRowsOpenThePatternScreen() {
        open();
        // With no pattern stored, the change row is hidden and the switch starts the create flow.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_change_password).getVisibility());
        click(R.id.ll_password_enable);
        Intent create = nextStarted();
        assertEquals(PatternChangePassActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("passcode_action_create_new", create.getStringExtra("action"));

        enablePattern();
        controller.pause();
        MainActivity.isVisible = true;
        // With isVisible set, the next intent read below is the change row's own.
        controller.resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_change_password).getVisibility());
        click(R.id.layout_change_password);
        assertEquals("passcode_action_change", nextStarted().getStringExtra("action"));
        // Once a pattern is stored, the same switch starts the destroy flow instead.
        click(R.id.ll_password_enable);
        assertEquals("passcode_action_destroy", nextStarted().getStringExtra("action"));
    }

    @Test
    public void feedbackSharePrivacyAndAboutRows() {
        open();
        click(R.id.layout_rate_me);
        // The rate row starts a chooser around a mail intent whose subject is the app name.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(R.id.layout_share);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        click(R.id.layout_privacy);
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), privacy.getDataString());

        // About starts AboutActivity by component.
        click(R.id.layout_about);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backLeavesWithoutLockingTheList() {
        enablePattern();
        open();
        // Back finishes Settings, and after pause isVisible is still true, so the list stays
        // unlocked.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause();
        assertTrue(MainActivity.isVisible);
    }

    @Test
    public void leavingOrScreenOnAsksForThePattern() {
        enablePattern();
        open();
        // Screen-on while Settings is in front starts the unlock screen with the confirm action.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        Intent unlock = nextStarted();
        assertEquals(PatternUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("passcode_action_confirm", unlock.getStringExtra("action"));
        assertFalse(MainActivity.relockPending);

        // Home, then back to the app.
        controller.pause().stop();
        // Coming back through restart after stop asks for the pattern again.
        controller.restart().start().resume();
        assertEquals(PatternUnlockActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
