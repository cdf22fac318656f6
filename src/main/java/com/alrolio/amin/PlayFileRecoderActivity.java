/*
 * Plays one recorded call and shows its details, with buttons wired to listener classes for
 * play/pause, previous, next, back, share, delete, favourite and edit. The record arrives as a
 * serializable intent extra. bindRecord fills the text views from it, replaces any earlier
 * MediaPlayer with one for the record's link and starts it at once. updateElapsed then reposts a
 * progress callback every 100 ms to move the seek bar and the elapsed-time text. Click, seek,
 * media and system listeners are built with a reference to this activity, and public static
 * helpers expose its private player, views and record to code outside the class. Lifecycle
 * callbacks keep visibility flags shared with MainActivity, which onResume reads to decide whether
 * to show the pattern unlock screen.
 */
package com.alrolio.amin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.PlayFileCompletionListener;
import unnamed.PlayFileErrorListener;
import unnamed.PlayFileProgressRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.PlayFileScreenOnReceiver;
import unnamed.PlayPauseClickListener;
import unnamed.PlayFilePreviousClickListener;
import unnamed.PlayFileNextClickListener;
import unnamed.PlayFileSeekBarListener;
import unnamed.PlayFileBackClickListener;
import unnamed.PlayFileShareClickListener;
import unnamed.DeleteRecordDialogListener;
import unnamed.RecorderPreferences;
import unnamed.AdLoadListener;
import unnamed.FavoriteClickListener;
import unnamed.EditFileClickListener;
import unnamed.PhoneStateChangeListener;
import unnamed.AudioFocusChangeHandler;
import unnamed.PlayFilePreparedListener;
import unnamed.CallRecord;
import unnamed.CallGroup;
import unnamed.CallListAdapter;
import unnamed.AdConfig;
import unnamed.AdRequest;

public class PlayFileRecoderActivity extends Activity {

    // --------- Typefaces ----------
    public static Typeface mediumTypeface;
    /**
     * Assigned fresh on every onCreate; the medium and regular faces are public static so other
     * classes can read them after an instance has been created.
     */
    public static Typeface regularTypeface;
    private static Typeface lightTypeface;
    private static Typeface boldTypeface;

    private ImageButton previousButton;
    private ImageButton playPauseButton;
    private ImageButton nextButton;
    private LinearLayout deleteLayout;
    private SeekBar progressSeekBar;
    private TextView elapseTimeText;
    private TextView durationText;

    private TextView nameText;
    private TextView phoneText;

    private LinearLayout backLayout;
    private LinearLayout uploadLayout;

    private TextView fileNameText;
    private TextView fileSizeText;
    private TextView filePathText;
    private ImageView favoriteImage;
    private LinearLayout favoriteLayout;

    private LinearLayout editLayout;
    private TelephonyManager telephonyManager;

    /**
     * The record being shown and played; bindRecord reads every field it displays from here.
     */
    private CallRecord currentRecord;

    public Dialog dialog;

    public Context context;

    public AdView adView;

    /**
     * Loaded in onCreate from a string resource and formatted with three longs (hours, minutes,
     * seconds) once a time reaches 3600 s; shorter times use a fixed "%02d:%02d".
     */
    private String timerFormat = "";

    /**
     * Key of the intent extra holding the serializable CallRecord; without it onCreate goes back
     * at once.
     */
    public static String contactInfoExtraKey = "contact_info_data";

    private MediaPlayer mediaPlayer;

    // -------- AudioManager for AudioFocusListener --------
    private AudioManager audioManager;

    // ------- indicate user left by pressing Back button -------
    private boolean leftByBackPress = false;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static PlayFileRecoderActivity instance;

    /**
     * True between onResume and onPause; read through isActivityVisible.
     */
    private boolean isVisible = false;

    private BroadcastReceiver screenStateReceiver = new PlayFileScreenOnReceiver(
            this);

    /**
     * Holds the list object that CallListAdapter.allGroups refers to when this activity is
     * constructed: later changes to that list are seen here, but a new list assigned to the static
     * field later is not.
     */
    private ArrayList<CallGroup> recordGroups = CallListAdapter.allGroups;

    private PhoneStateListener phoneStateListener = new PhoneStateChangeListener(
            this);

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusChangeHandler(
            this);

    // ---- runnable to update play progress -----
    private Handler handler = new Handler();

    /**
     * Posted through handler by updateElapsed; onDestroy removes it so nothing is posted after the
     * activity ends.
     */
    private Runnable progressUpdater = new PlayFileProgressRunnable(this);

    /**
     * Only replaces the field; nothing on screen or in the player changes until rebindRecord is
     * called, because bindRecord reads currentRecord.
     */
    public static CallRecord setCurrentRecord(PlayFileRecoderActivity activity, CallRecord record) {
        activity.currentRecord = record;
        return record;
    }

    // Seeks only while the player is running
    public static void seekPlayer(PlayFileRecoderActivity activity, int position) {
        // position is in milliseconds, the same unit as the seek bar, whose maximum bindRecord
        // sets to getDuration().
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.seekTo(position);
        }
    }

    public static void shareFile(PlayFileRecoderActivity activity, String path) {
        try {
            if (path != null) {
                new File(path);
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
                    intent.setType("audio/mpeg");
                    activity.startActivity(Intent.createChooser(intent, "Share file "));
                } catch (Exception e) {
                    activity.showWarning(activity.getResources().getString(R.string.title_warning),
                            activity.getResources().getString(R.string.error_to_send_file));
                    e.printStackTrace();
                }
            } else {
                activity.showWarning(activity.getResources().getString(R.string.title_warning),
                        "No file was selected!");
            }
        } catch (Exception e) {
            activity.showWarning(activity.getResources().getString(R.string.title_warning),
                    activity.getResources().getString(R.string.error_to_send_file));
            e.printStackTrace();
        }
    }

    public static boolean isActivityVisible(PlayFileRecoderActivity activity) {
        return activity.isVisible;
    }

    public static MediaPlayer getMediaPlayer(PlayFileRecoderActivity activity) {
        return activity.mediaPlayer;
    }

    public static ImageButton getPlayPauseButton(PlayFileRecoderActivity activity) {
        return activity.playPauseButton;
    }

    // Starts playback only when audio focus is granted
    public static void startPlayback(PlayFileRecoderActivity activity) {
        // Playback starts only after the audio manager grants focus for the music stream. On
        // refusal the player is left as it is, and the screen-on flag is cleared and the play icon
        // shown.
        if (activity.audioManager.requestAudioFocus(activity.audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // The screen stays on while playing; onPause and the failure paths clear this flag
            // again.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.mediaPlayer.start();
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_normal);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.playPauseButton.setImageResource(R.drawable.ic_play_normal);
        }
    }

    public static CallRecord getCurrentRecord(PlayFileRecoderActivity activity) {
        return activity.currentRecord;
    }

    public static void rebindRecord(PlayFileRecoderActivity activity) {
        activity.bindRecord();
    }

    public static ImageView getFavoriteImage(PlayFileRecoderActivity activity) {
        return activity.favoriteImage;
    }

    public static AudioManager.OnAudioFocusChangeListener getAudioFocusListener(PlayFileRecoderActivity activity) {
        return activity.audioFocusListener;
    }

    public static AudioManager getAudioManager(PlayFileRecoderActivity activity) {
        return activity.audioManager;
    }

    public static SeekBar getProgressSeekBar(PlayFileRecoderActivity activity) {
        return activity.progressSeekBar;
    }

    /**
     * Goes through updateElapsed, which drops any pending progress callback before posting a new
     * one, so repeated calls leave one pending callback.
     */
    public static void scheduleProgressUpdate(PlayFileRecoderActivity activity) {
        activity.updateElapsed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoder_player);

        mediumTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/sf-ui-text-medium.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/sf-ui-text-light.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/sf-ui-text-bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/sf-ui-text-regular.ttf");

        TextView tv = (TextView) findViewById(R.id.file_name_title);
        tv.setTypeface(mediumTypeface);

        tv = (TextView) findViewById(R.id.file_size_title);
        tv.setTypeface(mediumTypeface);

        tv = (TextView) findViewById(R.id.file_path_title);
        tv.setTypeface(mediumTypeface);

        context = this;

        // If the extra is missing, onBackPressed finishes the activity and the return skips all
        // setup below, so the player, telephony manager, audio manager, receiver and adView stay
        // unset; onDestroy's null checks and try block cover that path.
        CallRecord contactInfo = (CallRecord) getIntent().getSerializableExtra(contactInfoExtraKey);
        if (contactInfo != null) {
            currentRecord = contactInfo;
        } else {
            onBackPressed();
            return;
        }

        playPauseButton = (ImageButton) findViewById(R.id.btn_play_pause);
        previousButton = (ImageButton) findViewById(R.id.btn_play_previous);
        nextButton = (ImageButton) findViewById(R.id.btn_play_next);
        progressSeekBar = (SeekBar) findViewById(R.id.progress_seekbar);
        elapseTimeText = (TextView) findViewById(R.id.elapse_time);
        durationText = (TextView) findViewById(R.id.duration_time);

        elapseTimeText.setTypeface(boldTypeface);
        durationText.setTypeface(boldTypeface);

        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);

        backLayout = (LinearLayout) findViewById(R.id.image_back);
        uploadLayout = (LinearLayout) findViewById(R.id.image_upload);
        fileNameText = (TextView) findViewById(R.id.tv_file_name);
        fileSizeText = (TextView) findViewById(R.id.tv_file_size);
        filePathText = (TextView) findViewById(R.id.tv_file_path);
        deleteLayout = (LinearLayout) findViewById(R.id.image_del);
        favoriteImage = (ImageView) findViewById(R.id.image_favor);
        favoriteLayout = (LinearLayout) findViewById(R.id.layout_favorite);

        editLayout = (LinearLayout) findViewById(R.id.image_edit_file);

        nameText.setTypeface(mediumTypeface);
        phoneText.setTypeface(regularTypeface);
        fileNameText.setTypeface(lightTypeface);
        fileSizeText.setTypeface(lightTypeface);
        filePathText.setTypeface(lightTypeface);

        timerFormat = this.getString(R.string.timer_format_remain);

        // -------------- Play/pause click listener start ------------
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        // ------------ Play/pause click listener end --------------

        // ------------ Play previous click listener start ------------
        previousButton.setOnClickListener(new PlayFilePreviousClickListener(this));
        // ------------ Play previous click listener end --------------

        // ------------ Play next click listener start -------------
        nextButton.setOnClickListener(new PlayFileNextClickListener(this));
        // ------------ Play next click listener end ----------------

        // -------- Progress bar Seek Bar Change listener start ------
        progressSeekBar.setOnSeekBarChangeListener(new PlayFileSeekBarListener(this));
        // -------- Progress bar Seek Bar Change listener end ------

        backLayout.setOnClickListener(new PlayFileBackClickListener(this));
        uploadLayout.setOnClickListener(new PlayFileShareClickListener(this));
        deleteLayout.setOnClickListener(new DeleteRecordDialogListener(this));
        favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
        editLayout.setOnClickListener(new EditFileClickListener(this));
        // Runs only after every view is found and timerFormat is loaded, since bindRecord writes
        // to those views and formats the duration with timerFormat.
        bindRecord();

        // ------- Telephony Manager to monitor phone state --------
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state changes go to phoneStateListener until onDestroy switches it to LISTEN_NONE.
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);

        // -------- AudioManager ---------
        instance = this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
        // ----------- Screen on receiver registration ----------
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver gets both screen-on and screen-off broadcasts; onDestroy unregisters it.
        registerReceiver(screenStateReceiver, intentFilter);
        MainActivity.isVisible = true;
        // The ad view exists in the layout either way, but is only looked up and loaded here; it
        // starts GONE with AdLoadListener attached, and adView stays null when ads are off, which
        // the lifecycle null checks rely on.
        if (AdConfig.shouldShowAds()) {
            adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
            adView.setAdListener(new AdLoadListener(this));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest ad = builder.build();
            adView.loadAd(ad);
        }
    }

    @Override
    public void onBackPressed() {
        // Read in onPause: leaving by Back keeps MainActivity.isVisible true, so returning to
        // MainActivity does not count as coming back from outside.
        leftByBackPress = true;
        MainActivity.isVisible = true;
        super.onBackPressed();
    }

    private void bindRecord() {

        // The contact name comes from the record if it is non-empty, else from a lookup by phone
        // number. A lookup that returns the number itself leaves the name blank, since phoneText
        // already shows the number.
        phoneText.setText(currentRecord.phone);

        String name = currentRecord.name;
        if (name != null && !name.equals("")) {
            nameText.setText(currentRecord.name);
        } else {
            name = AdConfig.getContactName(this, currentRecord.phone);
            if (name.equals(currentRecord.phone)) {
                nameText.setText("");
            } else
                nameText.setText(name);
        }

        fileNameText.setText(currentRecord.fileName);
        fileSizeText.setText(AdConfig.getFileSize(currentRecord.link));
        filePathText.setSelected(true);
        filePathText.setText(currentRecord.link);

        // important 0 shows the ic_important_calls icon; any other value shows ic_important.
        int resourceId = (currentRecord.important == 0) ? R.drawable.ic_important_calls
                : R.drawable.ic_important;
        favoriteImage.setImageResource(resourceId);

        // Set before playback because this method starts the player itself without asking for
        // audio focus.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            if (mediaPlayer != null) {
                // The old player is released before a new one is built, so moving to another
                // record frees the previous one. Setting the field to null means that if creation
                // fails below, the player guards in other methods see null, not a released player.
                mediaPlayer.release();
                mediaPlayer = null;
            }

            Uri uri = Uri.parse(currentRecord.link);
            // MediaPlayer.create returns null when it cannot build a player; the next call then
            // throws and the catch shows the play icon, clears the screen-on flag and shows a
            // failure toast.
            mediaPlayer = MediaPlayer.create(this, uri);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.ic_pause_normal);

            // The seek bar runs in milliseconds, so updateElapsed can pass getCurrentPosition() to
            // it directly.
            progressSeekBar.setMax(mediaPlayer.getDuration());

            // The text uses whole seconds. For example, 65432 ms gives 65 s, shown as "01:05";
            // 7384 s goes through timerFormat as 2, 3 and 4. A clip under one second is raised to
            // 1 s, so it shows "00:01" and not "00:00".
            long totalDuration = mediaPlayer.getDuration() / 1000;

            // printing Total duration
            if (totalDuration == 0)
                totalDuration = 1;

            if (totalDuration >= 3600)
                durationText.setText(
                        String.format(Locale.US, timerFormat,
                                (totalDuration / 3600),
                                ((totalDuration / 60) % 60),
                                totalDuration % 60));
            else
                durationText.setText(String.format(Locale.US, "%02d:%02d",
                        ((totalDuration / 60) % 60),
                        totalDuration % 60));
            // Shows the starting position and starts the 100 ms progress loop right after playback
            // begins.
            updateElapsed();

            mediaPlayer.setOnPreparedListener(new PlayFilePreparedListener(this));
            mediaPlayer.setOnCompletionListener(new PlayFileCompletionListener(this));
            mediaPlayer.setOnErrorListener(new PlayFileErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playPauseButton.setImageResource(R.drawable.ic_play_normal);
            Toast.makeText(this, getString(R.string.fail_to_load_file),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        if (adView != null)
            adView.resume();

        isVisible = true;

        // Three cases can show the pattern screen, each only if a passcode is enabled in
        // RecorderPreferences: a pending passcode check, a pending relock, or
        // MainActivity.isVisible being false. onPause sets that false when the user left without
        // pressing Back. Each branch clears the flags it acted on before starting the screen.
        if (MainActivity.passcodeCheckPending) {
            MainActivity.passcodeCheckPending = false;
            MainActivity.relockPending = false;
            if (RecorderPreferences.isPassEnabled(this)) {
                Intent intent = new Intent(this, PatternUnlockActivity.class);
                intent.putExtra("action", "passcode_action_confirm");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.startActivity(intent);
            }
        } else if (MainActivity.relockPending) {
            MainActivity.relockPending = false;
            if (RecorderPreferences.isPassEnabled(this)) {
                Intent intent = new Intent(this, PatternUnlockActivity.class);
                intent.putExtra("action", "passcode_action_confirm");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.startActivity(intent);
            }
        } else {
            if (MainActivity.isVisible == false) {
                MainActivity.isVisible = true;
                MainActivity.relockPending = false;
                if (RecorderPreferences.isPassEnabled(this)) {
                    Intent intent = new Intent(this, PatternUnlockActivity.class);
                    intent.putExtra("action", "passcode_action_confirm");
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    this.startActivity(intent);
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();

        // MainActivity is marked hidden only when this activity is left other than by Back, such
        // as by Home or the screen turning off. onResume reads that flag to ask for the passcode
        // again.
        isVisible = false;
        if (!leftByBackPress) {
            MainActivity.isVisible = false;
        }
        // -------- Pause only if play is on --------
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.ic_play_normal);
        }
        super.onPause();
    }

    /**
     * Looks up the neighbour of the given record across all groups, read in order as one flat list
     * and matched with equals(). With next false it returns the last record seen before the match,
     * or null if the match comes first. With next true it returns the first record after the
     * match, or null if the match is last. It also returns null when the record is not found.
     */
    public final CallRecord findAdjacentRecord(CallRecord record, boolean next) {
        if (recordGroups != null && recordGroups.size() > 0) {
            boolean readNext = false;
            CallRecord result = null;
            // Groups are walked in order as one list, so matches cross group edges. With groups
            // [[A, B], [C]]: for C with next false, result goes A then B and B is returned; for B
            // with next true, readNext is set at B and C from the second group is returned.
            for (int i = 0; i < recordGroups.size(); i++) {
                for (CallRecord each : recordGroups.get(i).records) {
                    if (!each.equals(record)) {
                        if (!next) {
                            result = each;
                        } else {
                            if (readNext) {
                                return each;
                            }
                        }
                    } else {
                        if (!next) {
                            return result;
                        } else {
                            readNext = true;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void updateElapsed() {
        // Views change only while playing; a paused or missing player leaves the seek bar and text
        // as they were.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());

            // The text works in whole seconds. For example, 3725 s from 3600 on goes through
            // timerFormat as 1 h, 2 min, 5 s; 125 s is shown as "02:05".
            long currentPosition = mediaPlayer.getCurrentPosition() / 1000;

            // printing the current position
            String time = (currentPosition >= 3600) ? String.format(Locale.US,
                    timerFormat,
                    (currentPosition / 3600),
                    ((currentPosition / 60) % 60),
                    currentPosition % 60)
                    : String.format(Locale.US, "%02d:%02d",
                    ((currentPosition / 60) % 60),
                    currentPosition % 60);
            elapseTimeText.setText(time);
        }
        // The earlier callback is removed first so only one stays pending. A new one is posted 100
        // ms later even when nothing is playing, and that stops only when onDestroy removes it.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    protected void onDestroy() {
        // The progress callback is always removed, and the player is released even when stop
        // throws, as it does in the error state.
        handler.removeCallbacks(progressUpdater);
        // stop() is wrapped because MediaPlayer throws IllegalStateException when stopped from
        // some states; release below still runs.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Other code can reach this instance through the static field until it is cleared here.
        if (instance == this)
            instance = null;
        // Leaving this screen for good counts as MainActivity being visible, so it does not ask
        // for the passcode on return.
        MainActivity.isVisible = true;
        // If phone state is listening than stop it
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (audioManager != null)
            audioManager.abandonAudioFocus(audioFocusListener);
        // unregisterReceiver throws if the receiver was never registered, as on the early return
        // in onCreate; that exception is ignored.
        try {
            unregisterReceiver(screenStateReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
        if (this.adView != null)
            this.adView.destroy();
    }

    /**
     * Builds and shows an alert with the given title and message and one OK button handled by
     * DismissDialogClickListener, then returns the shown dialog.
     */
    private AlertDialog showWarning(final String title, final String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message).setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(this.getString(android.R.string.ok),
                        new DismissDialogClickListener(this))
                .create();
        dialog.show();
        return dialog;
    }
}
