/*
 * Exercises RingtoneEditActivity on a WAV written by WavEncoderTest, opened the way the call list
 * opens it. Each test opens the editor through open or loaded, waits with waitUntil while idling
 * the main looper, then drives clicks and touches and reads state through the activity's static
 * getters. At this zoom the 20.10 s file is 157 px wide, so 15 s is 117 px, 5 s is 39 px, 2 s is
 * 16 px and 0.1 s about 1 px. Those pixel values recur across the tests. tearDown closes any
 * editor still open, so its player and threads do not outlive the test.
 */
package com.alvivel.voice.recorder.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.StringBuilderPrinter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolio.amin.FreshState;
import com.alrolio.amin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.CallDatabase;
import unnamed.CallRecord;
import unnamed.GuideAndMailSettings;
import unnamed.GuideEditorDialog;
import unnamed.RecorderPreferences;
import unnamed.RingtoneEditScreenReceiver;
import unnamed.WavEncoderTest;

/** The ringtone editor opened as the call list opens it, on a 20 s WAV recording. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneEditActivityTest {
    /**
     * Shared application context, used both for files and for preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The open editor's lifecycle, or null once a test has closed it itself, so tearDown does not
     * destroy it twice.
     */
    private ActivityController<RingtoneEditActivity> controller;
    private RingtoneEditActivity a;

    @Before
    public void setUp() throws Exception {
        FreshState.reset(app);
        // Every MediaPlayer data source reports 20000 ms, so playback positions can advance under
        // the shadow clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // The guide has been seen three times unless a test says otherwise.
        app.getSharedPreferences("ringtonemaker_preference", 0).edit().putInt("Count_Show_Guide", 3).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the full shutdown, so the editor's player and posted work end before the next
            // test.
            controller.pause().stop().destroy();
        }
    }

    private File wav(String name) throws Exception {
        // Writes the test WAV into app-specific external storage; the load test confirms it reads
        // as 8000 Hz.
        return WavEncoderTest.writeWav(new File(app.getExternalFilesDir(null), name), 8000, 160000,
                new int[]{2000, 8000, 16000, 30000}, true);
    }

    /** As MenuItemListener opens the editor: ACTION_EDIT, the path as data, the record as extra. */
    private RingtoneEditActivity open(File file) {
        CallRecord record = new CallRecord();
        record.link = file.getPath();
        record.fileName = file.getName();
        record.phone = "5550100";
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // The data URI is the bare file path, not a content URI.
        intent.setData(Uri.parse(record.link));
        intent.putExtra("contact_info_data", record);
        // The component is set by class name, as the call list does, rather than by class
        // reference.
        intent.setClassName(app, "com.alvivel.voice.recorder.maker.RingtoneEditActivity");
        controller = Robolectric.buildActivity(RingtoneEditActivity.class, intent).setup();
        a = controller.get();
        return a;
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Fails after 10 s, so a loader that never finishes cannot hang the run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
            // Background loading posts its results to the main looper, so the loop must run queued
            // tasks or the condition would never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RingtoneEditActivity loaded(File file) throws Exception {
        open(file);
        // Both the waveform and the player must exist before playback, markers or saving can be
        // tested.
        waitUntil(() -> RingtoneEditActivity.getWaveformView(a).initialized
                && RingtoneEditActivity.getMediaPlayer(a) != null);
        return a;
    }

    private void touch(View v, int action, float x, long time) {
        // y is fixed at 10; only x and the event time matter to the views. The time decides
        // between a tap, a drag and a fling.
        MotionEvent e = MotionEvent.obtain(0, time, action, x, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private int drawable(View v) {
        // Returns the resource id the image drawable was inflated from, so icon changes can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loadsWithProgressThenShowsTheFirst15Seconds() throws Exception {
        open(wav("load.wav"));
        ProgressDialog progress = RingtoneEditActivity.getProgressDialog(a);
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        // The loading dialog is shown at once, before the background load has finished.
        assertEquals(a.getString(R.string.progress_dialog_loading), shadowOf(progress).getTitle().toString());
        waitUntil(() -> RingtoneEditActivity.getWaveformView(a).initialized);
        assertFalse(progress.isShowing());
        WaveformView wv = RingtoneEditActivity.getWaveformView(a);
        assertEquals(0, RingtoneEditActivity.getStartPos(a));
        // End opens at 15 s, which is 117 px out of a maximum of 157.
        assertEquals(wv.secondsToPixels(15.0), RingtoneEditActivity.getEndPos(a));
        assertEquals(157, RingtoneEditActivity.getMaxPos(a));
        // The info line gives format, rate, bit rate and length; at 8000 Hz 16-bit mono, 8000 × 16
        // = 128 kbps.
        assertEquals("WAV, 8000 Hz, 128 kbps, 20.10 seconds", ((TextView) a.findViewById(R.id.info)).getText().toString());
        // Gives the delayed text update 300 ms of shadow time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 117 px converts back to 117 × 20.10 / 157 ≈ 14.98 s, so pixel rounding shows up in the
        // text.
        assertEquals("14.98", ((TextView) a.findViewById(R.id.endtext)).getText().toString());
    }

    @Test
    public void cancelWhileLoadingClosesTheEditor() throws Exception {
        // A pipe holds the loader at the file's opening until the dialog is cancelled.
        File pipe = new File(app.getExternalFilesDir(null), "slow.wav");
        // Opening a named pipe for reading blocks until a writer opens it, so the loader stays
        // stuck while the dialog is cancelled.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        open(pipe);
        RingtoneEditActivity.getProgressDialog(a).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening and closing a writer releases the blocked open, so the loader thread can see the
        // cancel and end.
        new FileOutputStream(pipe).close();
        waitUntil(a::isFinishing);
    }

    @Test
    public void playTouchMarkersTimesZoomAndSeek() throws Exception {
        loaded(wav("edit.wav"));
        WaveformView wv = RingtoneEditActivity.getWaveformView(a);
        // Play from the start marker, pause again.
        a.findViewById(R.id.play).performClick();
        assertTrue(RingtoneEditActivity.getMediaPlayer(a).isPlaying());
        assertEquals(R.drawable.ic_pause_normal, drawable(a.findViewById(R.id.play)));
        // Forward jumps 5 s while playing.
        int before = RingtoneEditActivity.getMediaPlayer(a).getCurrentPosition();
        a.findViewById(R.id.ffwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fast forward moves the player 5000 ms ahead while it plays; rewind then returns to the
        // earlier position.
        assertEquals(before + 5000, RingtoneEditActivity.getMediaPlayer(a).getCurrentPosition());
        a.findViewById(R.id.rew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, RingtoneEditActivity.getMediaPlayer(a).getCurrentPosition());
        a.findViewById(R.id.play).performClick();
        // A second click on play pauses again.
        assertFalse(RingtoneEditActivity.getIsPlaying(a));

        // Scroll by dragging left 30 px; a quick tap plays from the tapped point.
        long t = SystemClock.uptimeMillis();
        touch(wv, MotionEvent.ACTION_DOWN, 50, t);
        touch(wv, MotionEvent.ACTION_MOVE, 20, t + 400);
        // Dragging from x 50 to x 20 scrolls the view by 30 px.
        assertEquals(30, RingtoneEditActivity.getOffset(a));
        touch(wv, MotionEvent.ACTION_UP, 20, t + 1000);
        assertTrue(RingtoneEditActivity.getIsPlaying(a));
        // Playback starts at pixel 80, which is the touch-down x of 50 plus the 30 px offset.
        assertEquals(wv.pixelsToMillisecs(80), RingtoneEditActivity.getPlayStartMsec(a));
        a.findViewById(R.id.play).performClick();
        // A fast fling to the left scrolls further.
        touch(wv, MotionEvent.ACTION_DOWN, 100, t + 2000);
        touch(wv, MotionEvent.ACTION_MOVE, 60, t + 2010);
        touch(wv, MotionEvent.ACTION_UP, 20, t + 2020);
        assertTrue(RingtoneEditActivity.getOffset(a) > 30);
        // A fling scrolls the view but does not start playback.
        assertFalse(RingtoneEditActivity.getIsPlaying(a));

        // Drag the end marker 20 px left, then the start marker (with the selection) 10 px right.
        MarkerView end = RingtoneEditActivity.getEndMarker(a);
        touch(end, MotionEvent.ACTION_DOWN, 100, t);
        touch(end, MotionEvent.ACTION_MOVE, 80, t);
        touch(end, MotionEvent.ACTION_UP, 80, t);
        // End moves from 117 to 97 px with the 20 px drag.
        assertEquals(97, RingtoneEditActivity.getEndPos(a));
        MarkerView start = RingtoneEditActivity.getStartMarker(a);
        touch(start, MotionEvent.ACTION_DOWN, 100, t);
        touch(start, MotionEvent.ACTION_MOVE, 110, t);
        touch(start, MotionEvent.ACTION_UP, 110, t);
        assertEquals(10, RingtoneEditActivity.getStartPos(a));
        // Dragging the start marker moves the whole selection: start 0→10, end 97→107.
        assertEquals(107, RingtoneEditActivity.getEndPos(a));
        // Nudge: start back and end ahead by 0.1 s (1 px here).
        a.findViewById(R.id.start_time_back).performClick();
        a.findViewById(R.id.end_time_ahead).performClick();
        // Each nudge is 1 px here: start 10→9 and end 107→108.
        assertEquals(9, RingtoneEditActivity.getStartPos(a));
        assertEquals(108, RingtoneEditActivity.getEndPos(a));

        // Type the times in seconds.
        EditText startText = (EditText) a.findViewById(R.id.starttext);
        startText.requestFocus();
        startText.setText("2");
        EditText endText = (EditText) a.findViewById(R.id.endtext);
        endText.requestFocus();
        endText.setText("10");
        // Typed seconds become pixels: 2 s gives 16 px and 10 s gives 78 px.
        assertEquals(16, RingtoneEditActivity.getStartPos(a));
        assertEquals(78, RingtoneEditActivity.getEndPos(a));

        // Zoom in doubles the positions, zoom out halves them again.
        a.findViewById(R.id.zoom_in).performClick();
        assertEquals(32, RingtoneEditActivity.getStartPos(a));
        // Zoom in doubles every position: 16→32, 78→156 and the maximum 157→314.
        assertEquals(156, RingtoneEditActivity.getEndPos(a));
        assertEquals(314, RingtoneEditActivity.getMaxPos(a));
        a.findViewById(R.id.zoom_out).performClick();
        assertEquals(16, RingtoneEditActivity.getStartPos(a));
        // Zoom out halves them again, back to 16 and 157.
        assertEquals(157, RingtoneEditActivity.getMaxPos(a));
    }

    @Test
    public void modesAndPreview() throws Exception {
        loaded(wav("modes.wav"));
        WaveformView wv = RingtoneEditActivity.getWaveformView(a);
        TextView length = (TextView) a.findViewById(R.id.time_size_preview);
        // Trim keeps 0..15 s and previews just that.
        a.findViewById(R.id.play_preview).performClick();
        assertTrue(RingtoneEditActivity.getMediaPlayer(a).isPlaying());
        // In trim mode the preview stops at the end marker.
        assertEquals(wv.pixelsToMillisecs(RingtoneEditActivity.getEndPos(a)), RingtoneEditActivity.getPlayEndMsec(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int progress = ((android.widget.SeekBar) a.findViewById(R.id.seekbar_preview)).getProgress();
        // After 1000 ms of shadow time the seek bar shows 900–1000, so progress follows playback
        // time.
        assertTrue(progress >= 900 && progress <= 1000);
        a.findViewById(R.id.play_preview).performClick();
        assertFalse(RingtoneEditActivity.getIsPlaying(a));

        // Start is moved to 5 s (39 px), leaving the end at 117 px.
        RingtoneEditActivity.setStartPos(a, wv.secondsToPixels(5));
        a.findViewById(R.id.btn_duplicate).performClick();
        assertEquals(2, RingtoneEditActivity.getEditMode(a));
        // Duplicate mode is edit mode 2, and its length is the whole file plus the selection
        // again: 157 + 117 − 39 = 235 px.
        assertEquals(RingtoneEditActivity.callFormatTime(a, 157 + 117 - 39), length.getText().toString());
        // Middle removes 5..15 s: the head 0..5 s plays first, then the tail.
        a.findViewById(R.id.btn_middle).performClick();
        // Middle mode drops the selection: 157 − (117 − 39) = 79 px.
        assertEquals(RingtoneEditActivity.callFormatTime(a, 157 - (117 - 39)), length.getText().toString());
        assertEquals(R.drawable.border_trim_selected,
                shadowOf(a.findViewById(R.id.btn_middle).getBackground()).getCreatedFromResId());
        a.findViewById(R.id.play_preview).performClick();
        // The head plays first, up to the start marker at 39 px.
        assertEquals(wv.pixelsToMillisecs(39), RingtoneEditActivity.getPlayEndMsec(a));
        // After about 5.2 s, past the 5 s head, playback must have jumped to the tail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        // The tail starts at the end marker, 117 px.
        assertEquals(wv.pixelsToMillisecs(117), RingtoneEditActivity.getPlayStartMsec(a));
        assertTrue(RingtoneEditActivity.getMediaPlayer(a).getCurrentPosition() >= wv.pixelsToMillisecs(117));
    }

    @Test
    public void typedTimeActsOnItsOwnFieldWithinTheFile() throws Exception {
        loaded(wav("typed.wav"));
        EditText endText = (EditText) a.findViewById(R.id.endtext);
        endText.requestFocus();
        endText.setText("10");
        // The start nudge writes the start field while the end field has focus.
        a.findViewById(R.id.start_time_ahead).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, RingtoneEditActivity.getStartPos(a));
        // Start moves 0→1 px while end keeps the typed 10 s (78 px).
        assertEquals(78, RingtoneEditActivity.getEndPos(a));
        endText.setText("99");
        // A typed end past the file is held at the maximum, 157 px.
        assertEquals(157, RingtoneEditActivity.getEndPos(a));
    }

    @Test
    public void previewWhenThePlayerSitsPastTheSelection() throws Exception {
        loaded(wav("past.wav"));
        WaveformView wv = RingtoneEditActivity.getWaveformView(a);
        SeekBar bar = (SeekBar) a.findViewById(R.id.seekbar_preview);
        RingtoneEditActivity.setStartPos(a, wv.secondsToPixels(5));
        // The same checks run for both modes, switched by clicking each mode button.
        for (int mode : new int[]{R.id.btn_trim, R.id.btn_middle}) {
            a.findViewById(mode).performClick();
            // A tap after the end marker plays from there; the preview then starts from its own head.
            long t = SystemClock.uptimeMillis();
            // A tap at 140 px lies after the end marker at 117, so playback begins outside the
            // selection.
            touch(wv, MotionEvent.ACTION_DOWN, 140, t);
            touch(wv, MotionEvent.ACTION_UP, 140, t);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            a.findViewById(R.id.play_preview).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(RingtoneEditActivity.getIsPlaying(a));
            // The preview starts from its own head anyway: the start marker (39 px) in trim mode,
            // or 0 in middle mode.
            assertEquals(mode == R.id.btn_trim ? wv.pixelsToMillisecs(39) : 0, RingtoneEditActivity.getPlayStartMsec(a));
            assertTrue(bar.getProgress() >= 900 && bar.getProgress() <= 1000);
            a.findViewById(R.id.play_preview).performClick();
        }
    }

    /**
     * Fills and submits the save dialog; type is the spinner index for the kind of ringtone.
     */
    private Dialog saveAs(String name, int type) {
        a.findViewById(R.id.btn_save_preview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText(name);
        ((Spinner) dialog.findViewById(R.id.ringtone_type)).setSelection(type);
        dialog.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void saveAsRingtoneWritesTheSelectionAndATakenNameGetsANumber() throws Exception {
        loaded(wav("call.wav"));
        File dir = new File(RecorderPreferences.getSaveLocation(a));
        dir.mkdirs();
        // A file already holds the name clip.wav, so the save must choose another name.
        Files.write(new File(dir, "clip.wav").toPath(), new byte[]{1});
        saveAs("clip", 3);
        waitUntil(a::isFinishing);

        File out = new File(dir, "clip_1.wav");
        // The taken name was only probed, not left open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                assertFalse(Files.readSymbolicLink(fd.toPath()).endsWith("clip.wav"));
            } catch (java.io.IOException gone) {
            }
        }
        byte[] bytes = Files.readAllBytes(out.toPath());
        // The saved file is the 44-byte header plus 117 × 2048 = 239616 bytes for the 0–117 px
        // selection.
        assertEquals(44 + 117 * 2048, bytes.length);
        // The data-size field at offset 40 is little-endian and must match that byte count.
        assertEquals(117 * 2048, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        boolean inDatabase = false;
        for (CallRecord r : CallDatabase.getInstance(app).getAllCalls()) {
            // The saved file is also expected to appear as a call record, matched by its path.
            inDatabase |= out.getPath().equals(r.link);
        }
        assertTrue(inDatabase);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(out.getPath(), values.getAsString("_data"));
        // Spinner index 3 is expected to mark the media entry as a ringtone and not as music.
        assertTrue(values.getAsBoolean("is_ringtone"));
        assertFalse(values.getAsBoolean("is_music"));
    }

    @Test
    public void tooSmallResultIsDeletedWithItsMessage() throws Exception {
        loaded(wav("tiny.wav"));
        // An end of 0 makes the selection empty, so the saved output is too small to keep.
        RingtoneEditActivity.setEndPos(a, 0);
        saveAs("empty", 0);
        waitUntil(() -> !RingtoneEditActivity.getProgressDialog(a).isShowing());
        assertFalse(new File(RecorderPreferences.getSaveLocation(a), "empty.wav").exists());
        // The editor stays open after this error, unlike a successful save.
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.too_small_error),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void closingEndsPlayerReceiverAndLoops() throws Exception {
        loaded(wav("close.wav"));
        a.findViewById(R.id.play_preview).performClick();
        MediaPlayer player = RingtoneEditActivity.getMediaPlayer(a);
        controller.pause().stop().destroy();
        controller = null;
        // The static instance reference is cleared when the activity is destroyed.
        assertNull(RingtoneEditActivity.instance);
        // The player is released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // The screen receiver the editor registers must be unregistered on close.
            assertFalse(w.getBroadcastReceiver() instanceof RingtoneEditScreenReceiver);
        }
        StringBuilder dump = new StringBuilder();
        Looper.getMainLooper().dump(new StringBuilderPrinter(dump), "");
        // Dumping the main looper queue shows pending messages; none of these runnables may still
        // be queued.
        assertFalse(dump.toString(), dump.toString().matches("(?s).*(ProgressRunnable|PreviewRunnable|LayoutRunnable).*"));
    }

    @Test
    public void guideOnFirstOpensUntilDontShowAgain() throws Exception {
        // Clearing the preferences drops the guide count, so the guide shows on this opening.
        app.getSharedPreferences("ringtonemaker_preference", 0).edit().clear().commit();
        open(wav("guide.wav"));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideEditorDialog && guide.isShowing());
        guide.findViewById(R.id.check_show).performClick();
        // Ticking the box stores the choice at once, before the dialog is closed.
        assertTrue(GuideAndMailSettings.isGuideChecked(a));
        guide.findViewById(R.id.btn_close).performClick();
        assertFalse(guide.isShowing());
        controller.pause().stop().destroy();
        // On the second opening the ticked choice keeps the guide hidden.
        open(wav("guide.wav"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof GuideEditorDialog);
    }

    @Test
    public void nonWavRecordingShowsTheFailureDialogAndOkCloses() throws Exception {
        File mp3 = new File(app.getExternalFilesDir(null), "call.mp3");
        // 2048 zero bytes with an .mp3 name; the loader is expected to fail on it.
        Files.write(mp3.toPath(), new byte[2048]);
        open(mp3);
        // Waits for an AlertDialog that is not the progress dialog, since ProgressDialog is itself
        // an AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.load_error), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK on the load error closes the editor.
        assertTrue(a.isFinishing());
    }
}
