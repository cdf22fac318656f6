/*
 * Exercises the recording player screen under Robolectric. Each test writes a small file, inserts
 * its row into CallDatabase, registers a duration for it with ShadowMediaPlayer and opens the
 * player with the record in the intent extras. Tests cover play, pause, seeking, previous and next
 * within a date group, completion and error, sharing, deleting, favourite marking, editing, call
 * and audio-focus interruptions, the passcode prompt, and the static instance after close. Timed
 * progress updates and completion only run when idle advances the main looper's clock. setUp
 * resets shared statics, including the adapter's group list that the previous/next test fills.
 */
package com.alrolio.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.StringBuilderPrinter;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.CallDatabase;
import unnamed.CallGroup;
import unnamed.CallListAdapter;
import unnamed.CallRecord;
import unnamed.RecorderPreferences;

@RunWith(RobolectricTestRunner.class)
public class PlayFileRecoderActivityTest {

    /** Contacts as AdConfig.getContactName looks them up: every number belongs to "Alice". */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row holding the test name whatever the query, projection or selection.
         * MatrixCursor needs one value per column, so the caller's projection must have exactly
         * one column.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"Alice"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        FreshState.reset(context);
        // Starts with no date groups; the previous/next test adds its own group.
        CallListAdapter.allGroups = new ArrayList<CallGroup>();
        MainActivity.isVisible = true;
    }

    /** A recording file of the given length, registered with the fake player, and its row. */
    private CallRecord record(String name, String fileName, int durationMs) throws Exception {
        // The file holds 2048 zero bytes; it only has to exist and have a size for the size and
        // delete checks. The shadow player reports the duration registered below rather than
        // reading it.
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        CallRecord r = new CallRecord();
        r.name = name;
        r.phone = "5551234";
        r.fileName = fileName;
        r.link = file.getAbsolutePath();
        r.createdAt = "12/18/26,11:31 AM";
        // insertCall returns the new row id as a long; it is narrowed to int for recordId, which
        // the favourite test queries by.
        r.recordId = (int) CallDatabase.getInstance(context).insertCall(r);
        // Keyed by the same file path the screen loads, so the shadow player reports durationMs
        // with a preparation delay of 0 for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(r.link)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return r;
    }

    /** Opens the player as the call list row does. */
    private ActivityController<PlayFileRecoderActivity> open(CallRecord r) {
        Intent intent = new Intent(context, PlayFileRecoderActivity.class);
        Bundle bundle = new Bundle();
        // The record travels as a Serializable under contactInfoExtraKey, the same key the edit
        // test later finds on the editor intent.
        bundle.putSerializable(PlayFileRecoderActivity.contactInfoExtraKey, r);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(PlayFileRecoderActivity.class, intent).setup();
    }

    private static String text(PlayFileRecoderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(PlayFileRecoderActivity a, int id) {
        // Reads the resource id the drawable was created from, so icons are compared by id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within ms of simulated time, advancing the clock by that
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean keepsScreenOn(PlayFileRecoderActivity a) {
        // True while the window has FLAG_KEEP_SCREEN_ON. The tests expect it during playback and
        // expect it cleared after completion or a call pause.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void opensRecordingWithContactNameAndPlays() throws Exception {
        // Registers the test provider under the contacts authority, so a record with a null name
        // shows the looked-up name.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // 3725000 ms is 1 h 2 min 5 s, which is shown below as 01:02:05.
        CallRecord r = record(null, "call_1.mp3", 3725000);

        PlayFileRecoderActivity a = open(r).get();
        // 2050 ms of playback lets the elapsed label reach 00:02 and the seek bar pass 2000.
        idle(2050);

        assertEquals("Alice", text(a, R.id.tv_name));
        assertEquals("5551234", text(a, R.id.tv_phone));
        assertEquals("call_1.mp3", text(a, R.id.tv_file_name));
        assertEquals(AdConfig.getFileSize(r.link), text(a, R.id.tv_file_size));
        assertEquals(r.link, text(a, R.id.tv_file_path));
        assertTrue(PlayFileRecoderActivity.getMediaPlayer(a).isPlaying());
        assertEquals(R.drawable.ic_pause_normal, icon(a, R.id.btn_play_pause));
        assertEquals(3725000, ((SeekBar) a.findViewById(R.id.progress_seekbar)).getMax());
        assertEquals("01:02:05", text(a, R.id.duration_time));
        assertEquals("00:02", text(a, R.id.elapse_time));
        assertTrue(((SeekBar) a.findViewById(R.id.progress_seekbar)).getProgress() >= 2000);
    }

    @Test
    public void playPauseSeekAndPreviousNextWithinOneDateGroup() throws Exception {
        CallGroup today = new CallGroup();
        today.records.add(record("A", "a.mp3", 60000));
        today.records.add(record("B", "b.mp3", 60000));
        today.records.add(record("C", "c.mp3", 60000));
        CallListAdapter.allGroups.add(today);

        // Opening the middle of three records gives both next and previous somewhere to go.
        PlayFileRecoderActivity a = open(today.records.get(1)).get();
        ImageButton play = a.findViewById(R.id.btn_play_pause);
        // Playback starts on open, so the first click pauses it.
        play.performClick();
        assertFalse(PlayFileRecoderActivity.getMediaPlayer(a).isPlaying());
        assertEquals(R.drawable.ic_play_normal, icon(a, R.id.btn_play_pause));
        play.performClick();
        assertTrue(PlayFileRecoderActivity.getMediaPlayer(a).isPlaying());
        assertEquals(R.drawable.ic_pause_normal, icon(a, R.id.btn_play_pause));

        SeekBar bar = a.findViewById(R.id.progress_seekbar);
        bar.setProgress(30000);
        // The seek is triggered by calling the listener's stop-tracking callback directly, as a
        // finger lift would. idle(0) then runs posted work without moving the clock.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle(0);
        assertTrue(PlayFileRecoderActivity.getMediaPlayer(a).getCurrentPosition() >= 30000);

        a.findViewById(R.id.btn_play_next).performClick();
        assertEquals("c.mp3", text(a, R.id.tv_file_name));
        // Next from the last record in the group stays on it rather than wrapping.
        a.findViewById(R.id.btn_play_next).performClick();
        assertEquals("c.mp3", text(a, R.id.tv_file_name));
        a.findViewById(R.id.btn_play_previous).performClick();
        // Two previous steps from the last record reach the first, and the name and playback
        // follow it.
        a.findViewById(R.id.btn_play_previous).performClick();
        assertEquals("a.mp3", text(a, R.id.tv_file_name));
        assertEquals("A", text(a, R.id.tv_name));
        assertTrue(PlayFileRecoderActivity.getMediaPlayer(a).isPlaying());

        // Each bind started the elapsed loop again; only one of it may be queued.
        idle(250);
        StringBuilder dump = new StringBuilder();
        Looper.getMainLooper().dump(new StringBuilderPrinter(dump), "");
        // Splitting the looper dump on the runnable's name counts its queued copies. With limit -1
        // the empty ends are kept, so n occurrences give n+1 parts.
        assertEquals(1, dump.toString().split("PlayFileProgressRunnable", -1).length - 1);
    }

    @Test
    public void completionResetsAndErrorDoesNotRunCompletion() throws Exception {
        PlayFileRecoderActivity a = open(record("B", "b.mp3", 3000)).get();
        // 3500 ms passes the 3000 ms length, so completion has run by now.
        idle(3500);
        MediaPlayer player = PlayFileRecoderActivity.getMediaPlayer(a);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_normal, icon(a, R.id.btn_play_pause));
        // After completion the bar shows the full 3000 rather than zero.
        assertEquals(3000, ((SeekBar) a.findViewById(R.id.progress_seekbar)).getProgress());
        assertFalse(keepsScreenOn(a));

        // Played again, then an error: completion must not run on the failed player.
        a.findViewById(R.id.btn_play_pause).performClick();
        idle(1000);
        // The shadow player's error listener is fired directly with an unknown error.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(a.getString(R.string.fail_to_load_file), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play_normal, icon(a, R.id.btn_play_pause));
        // Completion would set the bar to the full 3000, so a lower value shows it did not run
        // after the error.
        assertTrue(((SeekBar) a.findViewById(R.id.progress_seekbar)).getProgress() < 3000);
    }

    @Test
    public void sharesDeletesAndGoesBack() throws Exception {
        CallRecord r = record("B", "b.mp3", 60000);
        PlayFileRecoderActivity a = open(r).get();

        a.findViewById(R.id.image_upload).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mpeg", send.getType());
        assertEquals(Uri.parse("file://" + r.link), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With nothing to share to, the start fails and the user is warned.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.image_upload).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(a.getString(R.string.error_to_send_file),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Turned off again, so later starts in this test are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        a.findViewById(R.id.image_del).performClick();
        // Cancel in the delete confirmation leaves the file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_dialog).performClick();
        assertTrue(new File(r.link).exists());
        a.findViewById(R.id.image_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_dialog).performClick();
        assertFalse(new File(r.link).exists());
        // A second delete of the row affects 0 rows, showing the screen already removed it from
        // the database.
        assertEquals(0, CallDatabase.getInstance(context).deleteCall(r));
        assertTrue(a.isFinishing());

        PlayFileRecoderActivity b = open(record("C", "c.mp3", 60000)).get();
        // isVisible is cleared so the test can see the back button set it again.
        MainActivity.isVisible = false;
        b.findViewById(R.id.image_back).performClick();
        assertTrue(b.isFinishing());
        assertTrue(MainActivity.isVisible);
    }

    @Test
    public void favoriteMarksImportantAndEditOpensEditor() throws Exception {
        CallRecord r = record("B", "b.mp3", 60000);
        PlayFileRecoderActivity a = open(r).get();
        // A record not yet marked shows the important-calls icon.
        assertEquals(R.drawable.ic_important_calls, icon(a, R.id.image_favor));

        a.findViewById(R.id.layout_favorite).performClick();
        assertEquals(R.drawable.ic_important, icon(a, R.id.image_favor));
        // The table column is spelled importent; the query checks the stored flag directly.
        try (Cursor c = CallDatabase.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT importent FROM call_table WHERE id = ?", new String[]{"" + r.recordId})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }

        a.findViewById(R.id.image_edit_file).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("android.intent.action.EDIT", edit.getAction());
        assertEquals(r.link, edit.getData().toString());
        // Edit opens RingtoneEditActivity with ACTION_EDIT, the file path as data and the same
        // record as an extra.
        assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(r, edit.getSerializableExtra(PlayFileRecoderActivity.contactInfoExtraKey));
    }

    @Test
    public void callAndFocusLossPausePlayback() throws Exception {
        PlayFileRecoderActivity a = open(record("B", "b.mp3", 60000)).get();
        MediaPlayer player = PlayFileRecoderActivity.getMediaPlayer(a);
        // The screen is kept on while the recording plays from open.
        assertTrue(keepsScreenOn(a));

        // Setting the shadow telephony state to ringing notifies the screen's call listener.
        // Playback pauses and the keep-screen-on flag is cleared.
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_normal, icon(a, R.id.btn_play_pause));
        assertFalse(keepsScreenOn(a));

        a.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(player.isPlaying());
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The listener from the last audio-focus request is called directly with a transient loss,
        // which also pauses playback.
        shadowOf(audio).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_normal, icon(a, R.id.btn_play_pause));
    }

    @Test
    public void withoutRecordGoesBackAndStops() {
        Intent intent = new Intent(context, PlayFileRecoderActivity.class);
        Bundle bundle = new Bundle();
        // A null record under the key, and below an intent with no extras at all, both make the
        // screen finish at once.
        bundle.putSerializable(PlayFileRecoderActivity.contactInfoExtraKey, null);
        intent.putExtras(bundle);
        ActivityController<PlayFileRecoderActivity> c =
                Robolectric.buildActivity(PlayFileRecoderActivity.class, intent).setup();

        assertTrue(c.get().isFinishing());
        // Each controller is destroyed, so a finished instance does not linger into the next case.
        c.pause().stop().destroy();

        ActivityController<PlayFileRecoderActivity> bare = Robolectric.buildActivity(
                PlayFileRecoderActivity.class, new Intent(context, PlayFileRecoderActivity.class)).setup();
        assertTrue(bare.get().isFinishing());
        bare.pause().stop().destroy();
    }

    @Test
    public void hourLongTimesAndNoInstanceAfterClose() throws Exception {
        ActivityController<PlayFileRecoderActivity> hour = open(record("H", "h.mp3", 3600000));
        // 3600000 ms is exactly one hour, which is formatted with an hours field as 01:00:00.
        assertEquals("01:00:00", text(hour.get(), R.id.duration_time));
        hour.pause().stop().destroy();
        ActivityController<PlayFileRecoderActivity> c = open(record("B", "b.mp3", 7200000));
        PlayFileRecoderActivity a = c.get();
        MediaPlayer player = PlayFileRecoderActivity.getMediaPlayer(a);
        // Seeking directly to one hour of a two-hour file, then idling 100 ms, gives the elapsed
        // label time to update.
        player.seekTo(3600000);
        idle(100);
        assertEquals("01:00:00", text(a, R.id.elapse_time));

        c.pause().stop().destroy();
        // After destroy the static instance is null.
        assertNull(PlayFileRecoderActivity.instance);
    }

    @Test
    public void asksForPasscodeOnResumeAndWhenScreenTurnsOn() throws Exception {
        // An enabled lock with a pending check makes the screen start the unlock screen on open
        // and clear the flag.
        RecorderPreferences.setPassEnabled(context, true);
        MainActivity.passcodeCheckPending = true;
        ActivityController<PlayFileRecoderActivity> c = open(record("B", "b.mp3", 60000));
        PlayFileRecoderActivity a = c.get();
        Intent lock = shadowOf(a).getNextStartedActivity();
        assertEquals(PatternUnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("passcode_action_confirm", lock.getStringExtra("action"));
        assertFalse(MainActivity.passcodeCheckPending);

        // Screen-on while the player is in front starts the unlock screen again and leaves
        // relockPending false.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        lock = shadowOf(a).getNextStartedActivity();
        assertEquals(PatternUnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertFalse(MainActivity.relockPending);

        // Once the screen is paused, screen-on starts nothing and sets relockPending instead.
        c.pause();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(MainActivity.relockPending);
    }
}
