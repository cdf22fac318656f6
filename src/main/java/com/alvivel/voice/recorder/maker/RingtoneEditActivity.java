/*
 * Opens a recording named by the launching intent, or one recorded first through the system
 * recorder, and edits it. Background threads load the waveform while the user places start and end
 * markers by touch, keys or the time fields, then the editor plays the file or a preview of the
 * edit. All positions (startPos, endPos, offset, maxPos) are pixels at the current zoom and are
 * converted through WaveformView to milliseconds, seconds or frames only when needed. The separate
 * listener, runnable and thread classes read and change private state only through the static
 * accessors below. updateDisplay is the one place that moves the scroll offset toward offsetGoal
 * and lays out the markers, and waveformDraw calls it again while movement is pending.
 * saveRingtone turns a title and the marker range into frame ranges for SaveThread, and
 * afterSavingRingtone registers the written file.
 */
package com.alvivel.voice.recorder.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;
import com.alrolio.amin.PlayFileRecoderActivity;
import com.treeview.folder.UtilsFun;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdLoadListener;
import unnamed.RingtoneEditScreenReceiver;
import unnamed.GuideClickListener;
import unnamed.PlaybackCompleteListener;
import unnamed.FirstSegmentCompleteListener;
import unnamed.SecondSegmentCompleteListener;
import unnamed.RangeCompleteListener;
import unnamed.ErrorDismissListener;
import unnamed.ExitOnOkListener;
import unnamed.RenameResultCallback;
import unnamed.StartBackClickListener;
import unnamed.EndBackClickListener;
import unnamed.SeekBarTouchListener;
import unnamed.StartAheadClickListener;
import unnamed.EndAheadClickListener;
import unnamed.ProgressRunnable;
import unnamed.PreviewRunnable;
import unnamed.SeekBarChangeListener;
import unnamed.TrimClickListener;
import unnamed.MiddleClickListener;
import unnamed.DuplicateClickListener;
import unnamed.PlayClickListener;
import unnamed.PreviewPlayClickListener;
import unnamed.PlayerPrepareThread;
import unnamed.SoundFileLoadThread;
import unnamed.Encoder;
import unnamed.FileSaveDialog;
import unnamed.GuideEditorDialog;
import unnamed.MarkerEventListener;
import unnamed.PlaybackFlags;
import unnamed.ActionClickListener;
import unnamed.BackPressListener;
import unnamed.ZoomInClickListener;
import unnamed.ZoomOutClickListener;
import unnamed.RewindClickListener;
import unnamed.ForwardClickListener;
import unnamed.StartupHelper;
import unnamed.ShutdownHelper;
import unnamed.TimeTextWatcher;
import unnamed.LayoutRunnable;
import unnamed.EndMarkerRevealRunnable;
import unnamed.StartMarkerRevealRunnable;
import unnamed.CancelLoadListener;
import unnamed.LoadCallback;
import unnamed.SaveThread;
import unnamed.CenterRunnable;
import unnamed.ConfigChangeRunnable;
import unnamed.AudioInfoReader;
import unnamed.MarkerListener;
import unnamed.GuideAndMailSettings;
import unnamed.RecorderPreferences;
import unnamed.CallDatabase;
import unnamed.CallRecord;
import unnamed.CallGroup;
import unnamed.CallListAdapter;
import unnamed.AdConfig;
import unnamed.AdRequest;

/**
 * Editor for a recording: keeps the selected range, removes it, or repeats it,
 * and saves the result as a new audio file.
 */
public class RingtoneEditActivity extends Activity implements MarkerEventListener, MarkerListener {
  private static Typeface regularTypeface;
  /**
   * Set in onCreate only when a record was passed. Cleared in onDestroy only if it still points at
   * this activity, so a newer editor's reference survives an older one being destroyed.
   */
  public static RingtoneEditActivity instance;
  private static CallRecord cachedRecord;
  /**
   * Holds -1 after loadGui and finishOpeningSoundFile. clampPos never yields a negative value, so
   * -1 never matches a real marker position.
   */
  private int lastDisplayedEndPos;
  private int lastDisplayedStartPos;
  /**
   * Set true by loadFromFile before the loading threads start, and cleared through clearLoading.
   */
  private boolean isLoading;
  private long loadingLastUpdateTime;
  /**
   * Vertical inset of both markers, 20 dp. The start marker sits this far below the top of the
   * waveform and the end marker this far above its bottom.
   */
  private int endMarkerPadding;
  private int startMarkerPadding;
  private int markerSize;
  /**
   * Width of the whole waveform in pixels at the current zoom. It is 0 until a sound file is
   * attached, so clampPos then pins every position to 0.
   */
  private int maxPos;
  /**
   * Chooses the MediaStore flag in afterSavingRingtone: 0 music, 1 alarm, 2 notification, 3
   * ringtone.
   */
  private int ringtoneType;
  /**
   * Scroll position: the waveform pixel drawn at the left edge of the view. A marker is centred
   * when offset equals its position minus half of waveformWidth.
   */
  private int offset;
  /**
   * Where offset should end up. Unless the user is dragging or flinging, updateDisplay moves
   * offset toward it a step per call.
   */
  private int offsetGoal;
  private ImageButton playButton;
  /**
   * End of the current playback window, in milliseconds from the start of the file; updateDisplay
   * pauses once playback reaches it.
   */
  private int playEndMsec;
  private int playStartMsec;
  /**
   * Non-zero only when onPlayRange loads a byte range of the file. That player reports time from
   * the start of the range, so this value is added back in updateDisplay and subtracted before
   * seeking in waveformTouchEnd.
   */
  private int playStartOffset;
  private MediaPlayer mediaPlayer;
  private ProgressDialog progressDialog;
  /**
   * Path and content URI of a recording made through the system recorder; onDestroy deletes both
   * the file and its MediaStore row.
   */
  private String tempFilePath;
  private Uri tempFileUri;
  private ImageButton rewindButton;
  private ImageView guideButton;
  public AdView adView;
  private ImageView backButton;
  private ImageView previewPlayButton;
  private ImageView saveButton;
  private RelativeLayout trimButtonLayout;
  private RelativeLayout middleButtonLayout;
  private RelativeLayout duplicateButtonLayout;
  private SeekBar previewSeekBar;
  /**
   * 0 keeps the selected range, 1 removes it, 2 repeats it. saveRingtone, updatePreviewDuration,
   * onPlayPreview and updatePreviewProgress all branch on this value.
   */
  private int editMode;
  private TextView previewDurationText;
  private TextView previewTimerText;
  /**
   * Shared progress switches (trackProgress, useProgressOffset, progressOffset, ignoreEnd);
   * handlePause resets the first three.
   */
  private PlaybackFlags playbackFlags;
  private Context context;
  /**
   * Snapshot of the grouped recordings, taken in showSaveDialog and searched by isFileNameTaken.
   */
  private ArrayList<CallGroup> groupedRecordings;
  /**
   * Record passed in the intent; after a successful save it is repointed at the new file and
   * inserted into CallDatabase.
   */
  private CallRecord currentRecord;
  private int screenHeight;
  private int screenWidth;
  private Encoder soundFile;
  private MarkerView startMarker;
  /**
   * Start marker in pixels, kept within 0..maxPos by clampPos.
   */
  private int startPos;
  private TextView startTimeText;
  private ImageButton startTimeAheadButton;
  private ImageButton startTimeBackButton;
  /**
   * False while updateDisplay has hidden the start marker because it scrolled fully off the left
   * edge; a reveal runnable restores it.
   */
  private boolean startMarkerShown;
  private String title;
  /**
   * While true, setOffsetGoalNoUpdate ignores new goals and updateDisplay neither flings nor eases
   * the offset, so only the finger moves the view.
   */
  private boolean isDragging;
  /**
   * This value and the two below are captured when a touch starts. Moves then apply the total
   * finger travel to these starting values rather than adding up small steps.
   */
  private int endPosAtDragStart;
  private int offsetAtDragStart;
  private int startPosAtDragStart;
  private float touchX;
  private ImageView waveBackground;
  /**
   * Touch-down time; waveformTouchEnd treats a touch shorter than 300 ms as a tap.
   */
  private long touchDownTime;
  private WaveformView waveformView;
  /**
   * Measured on every waveformDraw. Half of it is subtracted from a position to centre that
   * position on screen.
   */
  private int waveformWidth;
  private ImageView zoomInButton;
  private ImageView zoomOutButton;
  private String artistName;
  private TextView audioNameText;
  private boolean canSeekAccurately;
  private float density;
  private MarkerView endMarker;
  private int endPos;
  private TextView endTimeText;
  private ImageButton endTimeAheadButton;
  private ImageButton endTimeBackButton;
  private boolean endMarkerShown;
  private String audioExtension;
  private ImageButton forwardButton;
  private File audioFile;
  private String audioFilePath;
  /**
   * Fling speed consumed by updateDisplay; each call scrolls by a thirtieth of it and moves it 80
   * closer to zero.
   */
  private int flingVelocity;
  private Handler uiHandler;
  private boolean initialized;
  private TextView infoText;
  private boolean isPlaying;
  /**
   * True while a marker is being moved by keys. It stops waveformDraw from redrawing only to ease
   * the offset, and markerKeyUp or markerFocus clears it.
   */
  private boolean keyDown;
  private int zoomCount = 1;
  /**
   * True when playback was started from the preview button. updatePlayButtons then switches the
   * preview icon, and handlePause clears it.
   */
  private boolean previewMode = false;
  private boolean isResumed = false;
  private BroadcastReceiver screenStateReceiver = new RingtoneEditScreenReceiver(this);
  /**
   * Set only by onBackPressed, so that onPause on the way out leaves MainActivity.isVisible true.
   */
  private boolean isExiting = false;
  /**
   * Length in milliseconds of the edit being previewed; it is the seek bar maximum and the final
   * timer value.
   */
  private int fullDuration = 0;
  /**
   * In mode 1 preview, true once playback has moved to the part after the end marker.
   */
  public boolean playingTail = false;
  /**
   * In mode 1 preview, milliseconds already played before the tail (the length of the head), added
   * to tail progress.
   */
  public int trimOffset = 0;
  private View.OnClickListener startTimeBackListener = new StartBackClickListener(this);
  private View.OnClickListener endTimeBackListener = new EndBackClickListener(this);
  private View.OnClickListener startTimeAheadListener = new StartAheadClickListener(this);
  private View.OnClickListener endTimeAheadListener = new EndAheadClickListener(this);
  /**
   * Runs the two progress runnables; onDestroy removes both from it.
   */
  private Handler playbackHandler = new Handler();
  private Runnable progressUpdater = new ProgressRunnable(this);
  private Runnable previewProgressUpdater = new PreviewRunnable(this);
  /**
   * Kept in a field so loadGui can restore the info line after a configuration change rebuilds the
   * views.
   */
  private String infoString = "";
  private Runnable layoutUpdater = new LayoutRunnable(this);
  private View.OnClickListener saveListener = new ActionClickListener(this);
  private View.OnClickListener guideListener = new GuideClickListener(this);
  private View.OnTouchListener seekBarTouchListener = new SeekBarTouchListener(this);
  private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this);
  private View.OnClickListener trimListener = new TrimClickListener(this);
  private View.OnClickListener middleListener = new MiddleClickListener(this);
  private View.OnClickListener duplicateListener = new DuplicateClickListener(this);
  private View.OnClickListener playListener = new PlayClickListener(this);
  private View.OnClickListener previewPlayListener = new PreviewPlayClickListener(this);
  private View.OnClickListener backListener = new BackPressListener(this);
  private View.OnClickListener zoomInListener = new ZoomInClickListener(this);
  private View.OnClickListener zoomOutListener = new ZoomOutClickListener(this);
  private View.OnClickListener rewindListener = new RewindClickListener(this);
  private View.OnClickListener forwardListener = new ForwardClickListener(this);
  private TextWatcher textWatcher;

  // ---------- Accessors used by the listener, runnable and thread classes ----------

  public static void callUpdatePreviewDuration(RingtoneEditActivity activity) {
    activity.updatePreviewDuration();
  }

  public static void callHandlePause(RingtoneEditActivity activity) {
    activity.handlePause();
  }

  public static boolean getIsPlaying(RingtoneEditActivity activity) {
    return activity.isPlaying;
  }

  public static boolean getPreviewMode(RingtoneEditActivity activity) {
    return activity.previewMode;
  }

  public static void callOnPlayPreview(RingtoneEditActivity activity) {
    activity.onPlayPreview();
  }

  public static int getOffset(RingtoneEditActivity activity) {
    return activity.offset;
  }

  public static void callEnableZoomButtons(RingtoneEditActivity activity) {
    activity.enableZoomButtons();
  }

  /**
   * Post-increment: with zoomCount at 1 it returns 1 and leaves the field at 2. decrementZoomCount
   * works the same way downward.
   */
  public static int incrementZoomCount(RingtoneEditActivity activity) {
    return activity.zoomCount++;
  }

  public static int getZoomCount(RingtoneEditActivity activity) {
    return activity.zoomCount;
  }

  public static int decrementZoomCount(RingtoneEditActivity activity) {
    return activity.zoomCount--;
  }

  public static int getPlayEndMsec(RingtoneEditActivity activity) {
    return activity.playEndMsec;
  }

  public static int getPlayStartOffset(RingtoneEditActivity activity) {
    return activity.playStartOffset;
  }

  public static boolean getIsResumed(RingtoneEditActivity activity) {
    return activity.isResumed;
  }

  public static void callUpdateProgress(RingtoneEditActivity activity) {
    activity.updateProgress();
  }

  public static void callUpdatePreviewProgress(RingtoneEditActivity activity) {
    activity.updatePreviewProgress();
  }

  /**
   * Like the other setters here, returns the stored value so the caller can use the assignment as
   * an expression.
   */
  public static long setLoadingLastUpdateTime(RingtoneEditActivity activity, long time) {
    activity.loadingLastUpdateTime = time;
    return time;
  }

  public static Encoder getSoundFile(RingtoneEditActivity activity) {
    return activity.soundFile;
  }

  public static Encoder setSoundFile(RingtoneEditActivity activity, Encoder soundFile) {
    activity.soundFile = soundFile;
    return soundFile;
  }

  public static MediaPlayer setMediaPlayer(RingtoneEditActivity activity, MediaPlayer player) {
    activity.mediaPlayer = player;
    return player;
  }

  public static String callFormatTime(RingtoneEditActivity activity, int pixels) {
    return activity.formatTime(pixels);
  }

  public static int callClampPos(RingtoneEditActivity activity, int pos) {
    return activity.clampPos(pos);
  }

  /**
   * Builds the output path first. If no free name exists it shows an alert; if the path already
   * belongs to a known recording it shows a toast and stops. Otherwise it converts the markers
   * into frame ranges for the current edit mode and hands them to SaveThread.
   */
  public static void saveRingtone(RingtoneEditActivity activity, CharSequence newTitle) {
    String outPath = activity.makeRingtoneFilename(newTitle, activity.audioExtension);
    if (outPath == null) {
      activity.showFinalAlert(new Exception(), com.alrolio.amin.R.string.no_unique_filename);
    } else if (activity.isFileNameTaken(outPath)) {
      Toast.makeText(activity, activity.getResources().getString(com.alrolio.amin.R.string.file_exist_mes), Toast.LENGTH_LONG)
          .show();
    } else {
      // If the start ends up after the end, the start is pulled back to the end so the kept range
      // is empty rather than negative.
      double startTime = activity.waveformView.pixelsToSeconds(activity.startPos);
      double endTime = activity.waveformView.pixelsToSeconds(activity.endPos);
      if (startTime > endTime) {
        startTime = endTime;
      }
      int secondEndFrame;
      int secondStartFrame;
      int duration;
      int endFrame;
      int startFrame;
      switch (activity.editMode) {
        case 0:
          // Mode 0 keeps only the selection. The duration in whole seconds is rounded: 2.3 s to
          // 7.9 s gives (int)(5.6 + 0.5) = 6.
          startFrame = activity.waveformView.secondsToFrames(startTime);
          endFrame = activity.waveformView.secondsToFrames(endTime);
          duration = (int) (endTime - startTime + 0.5);
          secondEndFrame = 0;
          secondStartFrame = 0;
          break;
        case 1: {
          // Mode 1 writes two pieces, the head 0..start and the tail end..total, leaving out the
          // selection. Duration is the total minus the selection, truncated.
          double totalTime = activity.waveformView.pixelsToSeconds(activity.maxPos);
          startFrame = activity.waveformView.secondsToFrames(0.0);
          endFrame = activity.waveformView.secondsToFrames(startTime);
          secondStartFrame = activity.waveformView.secondsToFrames(endTime);
          secondEndFrame = activity.waveformView.secondsToFrames(totalTime);
          duration = (int) (totalTime - (endTime - startTime));
          break;
        }
        case 2: {
          // Mode 2 writes 0..end and then start..total, so the selection is heard twice. For a 30
          // s file with 5 s..10 s selected that is 10 s + 25 s = 35 s, which equals 10 - 5 + 30.
          double totalTime = activity.waveformView.pixelsToSeconds(activity.maxPos);
          startFrame = activity.waveformView.secondsToFrames(0.0);
          endFrame = activity.waveformView.secondsToFrames(endTime);
          secondStartFrame = activity.waveformView.secondsToFrames(startTime);
          secondEndFrame = activity.waveformView.secondsToFrames(totalTime);
          duration = (int) (endTime - startTime + totalTime);
          break;
        }
        default:
          // An unknown mode passes all-zero ranges and a zero duration.
          secondEndFrame = 0;
          secondStartFrame = 0;
          duration = 0;
          endFrame = 0;
          startFrame = 0;
          break;
      }
      // The dialog cannot be cancelled, so the user cannot act while the file is being written.
      activity.progressDialog = new ProgressDialog(activity);
      // Spinner with no cancel; it stays up while SaveThread runs and is reached later through
      // getProgressDialog.
      activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      activity.progressDialog.setTitle(com.alrolio.amin.R.string.progress_dialog_saving);
      activity.progressDialog.setIndeterminate(true);
      activity.progressDialog.setCancelable(false);
      activity.progressDialog.show();
      // In mode 0 the second range is 0..0, so SaveThread receives the same argument list for
      // every mode.
      new SaveThread(activity, activity.editMode, outPath, startFrame, endFrame, secondStartFrame, secondEndFrame,
          newTitle, duration).start();
    }
  }

  /**
   * Shows a failure alert whose OK button ends the editor through ExitOnOkListener. If the dialog
   * itself cannot be shown, the same message goes to a toast and the editor is closed directly.
   */
  public static void showFailureDialog(RingtoneEditActivity activity, CharSequence dialogTitle, CharSequence message,
      Exception e) {
    try {
      new AlertDialog.Builder(activity).setTitle(com.alrolio.amin.R.string.alert_title_failure)
          .setMessage(message)
          .setPositiveButton(com.alrolio.amin.R.string.alert_ok_button, new ExitOnOkListener(activity))
          .setCancelable(false).show();
    } catch (Exception e1) {
      Toast.makeText(activity,
          activity.getResources().getString(com.alrolio.amin.R.string.alert_title_failure) + ": "
              + message, Toast.LENGTH_LONG).show();
      activity.onBackPressed();
    }
  }

  /**
   * Called with the written file. Files of 512 bytes or less are deleted and reported as too
   * small. Larger files are recorded in CallDatabase, announced with a broadcast, added to
   * MediaStore, and returned to the caller.
   */
  public static void afterSavingRingtone(RingtoneEditActivity activity, CharSequence newTitle, String outPath,
      File outFile, int duration) {
    if (outFile.length() <= 512L) {
      outFile.delete();
      new AlertDialog.Builder(activity).setTitle(com.alrolio.amin.R.string.alert_title_failure)
          .setMessage(com.alrolio.amin.R.string.too_small_error)
          .setPositiveButton(com.alrolio.amin.R.string.alert_ok_button, null).setCancelable(false).show();
    } else {
      // The passed record is reused for the new file and marked as not recording before insertion.
      activity.currentRecord.link = outFile.getPath();
      activity.currentRecord.fileName = outFile.getName();
      activity.currentRecord.recording = false;
      CallDatabase.getInstance(activity.context).insertCall(activity.currentRecord);
      UtilsFun.sendBroadcastFile(activity.context, outFile.getPath());
      ContentValues values = new ContentValues();
      values.put(MediaStore.Audio.Media.DATA, outPath);
      values.put(MediaStore.Audio.Media.TITLE, newTitle.toString());
      values.put(MediaStore.Audio.Media.SIZE, outFile.length());
      // The MIME type follows the extension: .wav in any letter case gives audio/wav, and
      // everything else gives audio/mpeg.
      values.put(MediaStore.Audio.Media.MIME_TYPE, outPath.toLowerCase().endsWith(".wav") ? "audio/wav" : "audio/mpeg");
      values.put(MediaStore.Audio.Media.ARTIST, "Recorders");
      // Duration arrives in whole seconds and MediaStore stores milliseconds, so 6 becomes 6000.
      values.put(MediaStore.Audio.Media.DURATION, duration * 1000);
      // Exactly one of the four category flags is true for ringtoneType 0 to 3.
      values.put(MediaStore.Audio.Media.IS_RINGTONE, activity.ringtoneType == 3);
      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, activity.ringtoneType == 2);
      values.put(MediaStore.Audio.Media.IS_ALARM, activity.ringtoneType == 1);
      values.put(MediaStore.Audio.Media.IS_MUSIC, activity.ringtoneType == 0);
      Uri uri = null;
      try {
        // A failed insert is ignored. uri then stays null and the result intent carries no data.
        uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(outPath), values);
      } catch (Exception e) {}
      // The caller receives the content URI of the new MediaStore row.
      activity.setResult(RESULT_OK, new Intent().setData(uri));
      // Counts successful saves in this activity's private preferences.
      SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
      int successCount = preferences.getInt("success_count", 0);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("success_count", successCount + 1);
      editor.commit();
    }
  }

  public static void callOnPlayRange(RingtoneEditActivity activity, boolean skipEmpty, int max, int startPosition,
      int endPosition) {
    activity.onPlayRange(skipEmpty, max, startPosition, endPosition);
  }

  public static boolean clearLoading(RingtoneEditActivity activity, boolean loading) {
    activity.isLoading = false;
    return false;
  }

  public static int setLastDisplayedStartPos(RingtoneEditActivity activity, int pos) {
    activity.lastDisplayedStartPos = pos;
    return pos;
  }

  public static ProgressDialog getProgressDialog(RingtoneEditActivity activity) {
    return activity.progressDialog;
  }

  public static boolean setCanSeekAccurately(RingtoneEditActivity activity, boolean canSeekAccurately) {
    activity.canSeekAccurately = canSeekAccurately;
    return canSeekAccurately;
  }

  public static int setLastDisplayedEndPos(RingtoneEditActivity activity, int pos) {
    activity.lastDisplayedEndPos = pos;
    return pos;
  }

  public static Handler getUiHandler(RingtoneEditActivity activity) {
    return activity.uiHandler;
  }

  public static boolean markStartMarkerShown(RingtoneEditActivity activity, boolean shown) {
    activity.startMarkerShown = true;
    return true;
  }

  public static int setPlayStartMsec(RingtoneEditActivity activity, int msec) {
    activity.playStartMsec = msec;
    return msec;
  }

  public static MarkerView getStartMarker(RingtoneEditActivity activity) {
    return activity.startMarker;
  }

  public static boolean markEndMarkerShown(RingtoneEditActivity activity, boolean shown) {
    activity.endMarkerShown = true;
    return true;
  }

  public static int setPlayEndMsec(RingtoneEditActivity activity, int msec) {
    activity.playEndMsec = msec;
    return msec;
  }

  public static WaveformView getWaveformView(RingtoneEditActivity activity) {
    return activity.waveformView;
  }

  public static boolean clearPlaying(RingtoneEditActivity activity, boolean playing) {
    activity.isPlaying = false;
    return false;
  }

  public static float getDensity(RingtoneEditActivity activity) {
    return activity.density;
  }

  public static int setEditMode(RingtoneEditActivity activity, int editMode) {
    activity.editMode = editMode;
    return editMode;
  }

  public static boolean setPreviewMode(RingtoneEditActivity activity, boolean previewMode) {
    activity.previewMode = previewMode;
    return previewMode;
  }

  public static void callUpdateDisplay(RingtoneEditActivity activity) {
    activity.updateDisplay();
  }

  public static void callOnPlay(RingtoneEditActivity activity, int startPosition) {
    activity.onPlay(startPosition);
  }

  public static int setStartPos(RingtoneEditActivity activity, int startPos) {
    activity.startPos = startPos;
    return startPos;
  }

  public static File getAudioFile(RingtoneEditActivity activity) {
    return activity.audioFile;
  }

  public static int setEndPos(RingtoneEditActivity activity, int endPos) {
    activity.endPos = endPos;
    return endPos;
  }

  /**
   * Runs after the sound file has been decoded. It attaches the file to the waveform, resets
   * scrolling and dragging state, selects the first 15 seconds, and fills the info line.
   */
  public static void finishOpeningSoundFile(RingtoneEditActivity activity) {
    activity.waveformView.setSoundFile(activity.soundFile);
    activity.waveformView.recomputeHeights(activity.density);
    activity.maxPos = activity.waveformView.maxPos();
    activity.lastDisplayedStartPos = -1;
    activity.lastDisplayedEndPos = -1;
    activity.isDragging = false;
    activity.offset = 0;
    activity.offsetGoal = 0;
    activity.flingVelocity = 0;
    activity.startPos = activity.waveformView.secondsToPixels(0.0);
    activity.endPos = activity.waveformView.secondsToPixels(15.0);
    // A file shorter than 15 seconds gets its end marker at the very end; for example a 9-second
    // file selects 0..maxPos.
    if (activity.endPos > activity.maxPos) {
      activity.endPos = activity.maxPos;
    }
    activity.infoString = activity.soundFile.getFiletype() + ", " + activity.soundFile.getSampleRate() + " Hz, "
        + activity.soundFile.getAvgBitrateKbps() + " kbps, "
        + activity.formatTime(activity.maxPos) + " "
        + activity.getResources().getString(com.alrolio.amin.R.string.time_seconds);
    activity.infoText.setText(activity.infoString);
    activity.updateDisplay();
  }

  public static int setMaxPos(RingtoneEditActivity activity, int maxPos) {
    activity.maxPos = maxPos;
    return maxPos;
  }

  public static boolean getIsLoading(RingtoneEditActivity activity) {
    return activity.isLoading;
  }

  public static int setOffset(RingtoneEditActivity activity, int offset) {
    activity.offset = offset;
    return offset;
  }

  public static MarkerView getEndMarker(RingtoneEditActivity activity) {
    return activity.endMarker;
  }

  public static int getStartPos(RingtoneEditActivity activity) {
    return activity.startPos;
  }

  public static int setOffsetGoalValue(RingtoneEditActivity activity, int offsetGoal) {
    activity.offsetGoal = offsetGoal;
    return offsetGoal;
  }

  public static int getLastDisplayedStartPos(RingtoneEditActivity activity) {
    return activity.lastDisplayedStartPos;
  }

  public static int setRingtoneType(RingtoneEditActivity activity, int ringtoneType) {
    activity.ringtoneType = ringtoneType;
    return ringtoneType;
  }

  public static TextView getStartTimeText(RingtoneEditActivity activity) {
    return activity.startTimeText;
  }

  public static int getEndPos(RingtoneEditActivity activity) {
    return activity.endPos;
  }

  public static int getLastDisplayedEndPos(RingtoneEditActivity activity) {
    return activity.lastDisplayedEndPos;
  }

  public static TextView getEndTimeText(RingtoneEditActivity activity) {
    return activity.endTimeText;
  }

  public static Runnable getLayoutUpdater(RingtoneEditActivity activity) {
    return activity.layoutUpdater;
  }

  public static long getLoadingLastUpdateTime(RingtoneEditActivity activity) {
    return activity.loadingLastUpdateTime;
  }

  /**
   * Pauses any playback, takes a snapshot of the recording groups for the duplicate check, forces
   * the soft keyboard up, and opens the naming dialog. The answer comes back through a Message
   * handled by RenameResultCallback.
   */
  public static void showSaveDialog(RingtoneEditActivity activity) {
    if (activity.isPlaying) {
      activity.handlePause();
    }
    activity.groupedRecordings = CallListAdapter.allGroups;
    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    // The suggested name is the current file name without its extension.
    new FileSaveDialog(activity, activity.getResources(),
        activity.audioFile.getName().substring(0, activity.audioFile.getName().lastIndexOf(".")),
        Message.obtain(new RenameResultCallback(activity))).show();
  }

  public static PlaybackFlags getPlaybackFlags(RingtoneEditActivity activity) {
    return activity.playbackFlags;
  }

  public static int getEditMode(RingtoneEditActivity activity) {
    return activity.editMode;
  }

  public static int getPlayStartMsec(RingtoneEditActivity activity) {
    return activity.playStartMsec;
  }

  public static MediaPlayer getMediaPlayer(RingtoneEditActivity activity) {
    return activity.mediaPlayer;
  }

  public static int getMaxPos(RingtoneEditActivity activity) {
    return activity.maxPos;
  }

  /**
   * Clears all three mode buttons and then outlines the one for editMode; an unknown mode outlines
   * the trim button.
   */
  public static void updateModeButtons(RingtoneEditActivity activity) {
    activity.trimButtonLayout.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
    activity.middleButtonLayout.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
    activity.duplicateButtonLayout.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
    switch (activity.editMode) {
      case 0:
        activity.trimButtonLayout.setBackgroundDrawable(activity.getResources()
            .getDrawable(com.alrolio.amin.R.drawable.border_trim_selected));
        break;
      case 1:
        activity.middleButtonLayout.setBackgroundDrawable(activity.getResources()
            .getDrawable(com.alrolio.amin.R.drawable.border_trim_selected));
        break;
      case 2:
        activity.duplicateButtonLayout.setBackgroundDrawable(activity.getResources()
            .getDrawable(com.alrolio.amin.R.drawable.border_trim_selected));
        break;
      default:
        activity.trimButtonLayout.setBackgroundDrawable(activity.getResources()
            .getDrawable(com.alrolio.amin.R.drawable.border_trim_selected));
        break;
    }
  }

  public RingtoneEditActivity() {
    new StartupHelper(this);
    new ShutdownHelper(this);
    // The watcher is created here so it exists before onCreate runs loadGui, which attaches it to
    // both time fields.
    textWatcher = new TimeTextWatcher(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The feature must be requested before loadGui calls setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Resets state before loading. onCreate can run again on a fresh instance, and the static
    // fields are not touched here.
    tempFilePath = null;
    tempFileUri = null;
    mediaPlayer = null;
    isPlaying = false;
    initialized = false;
    // The intent data is either the literal string "record" or the path of the audio file.
    audioFilePath = getIntent().getData().toString();
    soundFile = null;
    keyDown = false;
    editMode = 0;
    // For "record", the system recorder is started with request code 1; onActivityResult then
    // loads its output instead of loadFromFile running here.
    if (audioFilePath.equals("record")) {
      try {
        startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), 1);
      } catch (Exception e) {
        showFinalAlert(e, com.alrolio.amin.R.string.record_error);
      }
    }
    uiHandler = new Handler();
    playbackFlags = new PlaybackFlags();
    loadGui();
    context = this;
    // The delayed layout pass is removed again in onDestroy.
    uiHandler.postDelayed(layoutUpdater, 200L);
    if (!audioFilePath.equals("record")) {
      loadFromFile();
    }
    updatePreviewDuration();
    // The guide counter is read and then incremented, so the guide appears when the old count is
    // 0, 1 or 2. That means the first three openings while the guide is not turned off.
    if (!GuideAndMailSettings.shouldSkipGuide(this)) {
      int guideCount = getSharedPreferences("ringtonemaker_preference", MODE_PRIVATE).getInt("Count_Show_Guide", 0);
      getSharedPreferences("ringtonemaker_preference", MODE_PRIVATE).edit().putInt("Count_Show_Guide", guideCount + 1).commit();
      if (guideCount < 3) {
        new GuideEditorDialog(this, false).show();
      }
    }
    currentRecord = (CallRecord) getIntent().getExtras().getSerializable(PlayFileRecoderActivity.contactInfoExtraKey);
    // Without a record the editor closes at once, and the receiver, the instance field and the ad
    // are never set up.
    if (currentRecord == null) {
      onBackPressed();
    } else {
      cachedRecord = null;
      instance = this;
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      // Screen on/off broadcasts are handled by RingtoneEditScreenReceiver.
      registerReceiver(screenStateReceiver, filter);
      // Marks the app as in the foreground so onResume does not treat this screen as a return from
      // outside.
      MainActivity.isVisible = true;
      // The ad stays hidden after loading starts; AdLoadListener receives the load result.
      if (AdConfig.isAdEnabled()) {
        adView = (AdView) findViewById(com.alrolio.amin.R.id.adView);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdLoadListener(this));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
      }
    }
  }

  /**
   * isExiting keeps onPause from clearing MainActivity.isVisible. Going back into the app then
   * does not ask for the passcode.
   */
  @Override
  public void onBackPressed() {
    // MainActivity.isVisible is set before finish so that the following onPause keeps it.
    isExiting = true;
    MainActivity.isVisible = true;
    finish();
  }

  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    isResumed = false;
    // A pause that is not an exit marks the app as left. onResume then asks for the passcode on
    // return.
    if (!isExiting) {
      MainActivity.isVisible = false;
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    if (adView != null) {
      adView.resume();
    }
    isResumed = true;
    // Three conditions lead to the passcode screen: passcodeCheckPending, relockPending, or a return
    // from outside the app. Each branch clears its flag first so the prompt appears only once.
    if (MainActivity.passcodeCheckPending) {
      MainActivity.passcodeCheckPending = false;
      MainActivity.relockPending = false;
      if (RecorderPreferences.isPassEnabled(this)) {
        Intent intent = new Intent(this, PatternUnlockActivity.class);
        intent.putExtra("action", "passcode_action_confirm");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
      }
    } else if (MainActivity.relockPending) {
      MainActivity.relockPending = false;
      if (RecorderPreferences.isPassEnabled(this)) {
        Intent intent = new Intent(this, PatternUnlockActivity.class);
        intent.putExtra("action", "passcode_action_confirm");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
      }
    } else if (!MainActivity.isVisible) {
      MainActivity.isVisible = true;
      MainActivity.relockPending = false;
      if (RecorderPreferences.isPassEnabled(this)) {
        Intent intent = new Intent(this, PatternUnlockActivity.class);
        intent.putExtra("action", "passcode_action_confirm");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
      }
    }
    super.onResume();
  }

  @Override
  public void onDestroy() {
    Log.i("RingtoneMaker", "EditActivity OnDestroy");
    // Stops and releases the player. Releasing it frees native resources that would otherwise
    // outlive the activity.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    mediaPlayer = null;
    // Another editor may have replaced the static reference since, so it is cleared only if it is
    // still this one.
    if (instance == this) {
      instance = null;
    }
    // The receiver is registered only when onCreate found a record, so unregistering may throw
    // here and the exception is ignored.
    try {
      unregisterReceiver(screenStateReceiver);
    } catch (Exception e) {}
    // Pending progress and layout runnables are dropped so none of them runs against a destroyed
    // activity.
    playbackHandler.removeCallbacks(progressUpdater);
    playbackHandler.removeCallbacks(previewProgressUpdater);
    uiHandler.removeCallbacks(layoutUpdater);
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // A recording made through the system recorder is temporary: both the file and its MediaStore
    // row are removed.
    if (tempFilePath != null) {
      try {
        if (!new File(tempFilePath).delete()) {
          showFinalAlert(new Exception(), com.alrolio.amin.R.string.delete_tmp_error);
        }
        getContentResolver().delete(tempFileUri, null, null);
      } catch (Exception e) {
        showFinalAlert(e, com.alrolio.amin.R.string.delete_tmp_error);
      }
    }
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    String recordedPath = null;
    // Request code 2 always closes the editor.
    if (requestCode == 2) {
      onBackPressed();
    } else if (requestCode == 1) {
      if (resultCode != RESULT_OK) {
        onBackPressed();
      } else if (data == null) {
        onBackPressed();
      } else {
        tempFileUri = data.getData();
        Cursor cursor = getContentResolver().query(tempFileUri, null, "", null, null);
        // Only the first row is used; with no rows the path stays null.
        if (cursor.getCount() != 0) {
          cursor.moveToFirst();
          recordedPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        }
        cursor.close();
        tempFilePath = recordedPath;
        audioFilePath = tempFilePath;
        loadFromFile();
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    // The zoom level is read before loadGui inflates a new WaveformView, then reapplied by
    // ConfigChangeRunnable 500 ms later once the new views exist.
    int zoomLevel = waveformView.zoomLevel;
    super.onConfigurationChanged(configuration);
    // Clearing initialized makes the next updateDisplay set the layout parameters of the new
    // background and waveform views again.
    initialized = false;
    loadGui();
    enableZoomButtons();
    uiHandler.postDelayed(new ConfigChangeRunnable(this, zoomLevel), 500L);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // Space plays from the start marker, or pauses if already playing.
    if (keyCode != KeyEvent.KEYCODE_SPACE) {
      handled = super.onKeyDown(keyCode, event);
    } else {
      // The seek bar is not driven by this playback, which covers the whole file rather than a
      // preview.
      playbackFlags.trackProgress = false;
      onPlay(startPos);
      handled = true;
    }
    return handled;
  }

  @SuppressLint("NewApi")
  private static Point getRealScreenSize(Context context) {
    // Returns the full display size including system bars. API 17 and later use getRealSize; API
    // 14 to 16 call the raw size methods by reflection; older versions, or a failed reflection
    // call, leave (0, 0).
    Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point point = new Point();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      defaultDisplay.getRealSize(point);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      try {
        point.x = (Integer) Display.class.getMethod("getRawWidth").invoke(defaultDisplay);
        point.y = (Integer) Display.class.getMethod("getRawHeight").invoke(defaultDisplay);
      } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {}
    }
    return point;
  }

  @Override
  public final void waveformDraw() {
    // Redraws only while something is still moving: the offset has not reached its goal and no
    // marker key is held, audio is playing, or a fling is still running.
    waveformWidth = waveformView.getMeasuredWidth();
    if (offsetGoal != offset && !keyDown) {
      updateDisplay();
    } else if (isPlaying) {
      updateDisplay();
    } else if (flingVelocity != 0) {
      updateDisplay();
    }
  }

  @Override
  public final void waveformTouchStart(float x) {
    isDragging = true;
    this.touchX = x;
    offsetAtDragStart = offset;
    flingVelocity = 0;
    touchDownTime = System.currentTimeMillis();
  }

  @Override
  public final void waveformTouchMove(float x) {
    // Dragging left scrolls right. Starting at x = 300 and moving to 250 adds 50 to the offset it
    // had at touch start, clamped to 0..maxPos.
    offset = clampPos((int) (offsetAtDragStart + (touchX - x)));
    updateDisplay();
  }

  @Override
  public final void waveformTouchEnd() {
    isDragging = false;
    offsetGoal = offset;
    // a short tap seeks (or starts playback) instead of scrolling
    if (System.currentTimeMillis() - touchDownTime < 300L) {
      if (isPlaying) {
        // The tapped waveform pixel is touchX plus offset; with offset 400, a tap at x = 100 means
        // pixel 500. A tap inside the playing window seeks there, and a tap outside it pauses.
        int seekMsec = waveformView.pixelsToMillisecs((int) (touchX + offset));
        if (seekMsec >= playStartMsec && seekMsec < playEndMsec) {
          // Subtracting playStartOffset turns the file time into the time of a byte-range player.
          mediaPlayer.seekTo(seekMsec - playStartOffset);
        } else {
          handlePause();
        }
      } else {
        // A tap while stopped starts playback from the tapped pixel to the end of the file.
        playbackFlags.trackProgress = false;
        onPlay((int) (touchX + offset));
      }
    }
  }

  @Override
  public final void waveformFling(float velocity) {
    isDragging = false;
    offsetGoal = offset;
    // The sign is flipped because the content moves opposite to the finger; updateDisplay turns
    // the speed into offset changes.
    flingVelocity = (int) -velocity;
    updateDisplay();
  }

  @Override
  public final void markerTouchStart(MarkerView marker, float x) {
    isDragging = true;
    this.touchX = x;
    startPosAtDragStart = startPos;
    endPosAtDragStart = endPos;
    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(marker.getWindowToken(), 0);
  }

  @Override
  public final void markerTouchMove(MarkerView marker, float x) {
    float delta = x - touchX;
    // Dragging the start marker shifts both markers by the same distance, each clamped on its own,
    // so the selection moves as a whole.
    if (marker == startMarker) {
      startPos = clampPos((int) (startPosAtDragStart + delta));
      endPos = clampPos((int) (delta + endPosAtDragStart));
    } else {
      // The end marker moves alone and cannot be dragged before the start marker.
      endPos = clampPos((int) (delta + endPosAtDragStart));
      if (endPos < startPos) {
        endPos = startPos;
      }
    }
    updateDisplay();
  }

  @Override
  public final void markerTouchEnd(MarkerView marker) {
    isDragging = false;
    if (marker == startMarker) {
      // When a marker is released, the view scrolls to centre it.
      setOffsetGoalStart();
    } else {
      setOffsetGoalEnd();
    }
  }

  @Override
  public final void markerLeft(MarkerView marker, int velocity) {
    keyDown = true;
    if (marker == startMarker) {
      // The start marker moves left and the end marker follows by the distance actually moved.
      // With startPos 5, endPos 50 and velocity 10, startPos clamps to 0 and endPos becomes 45.
      int saveStart = this.startPos;
      this.startPos = clampPos(this.startPos - velocity);
      endPos = clampPos(endPos - (saveStart - this.startPos));
      setOffsetGoalStart();
    }
    if (marker == endMarker) {
      // When the markers coincide, moving the end marker left pushes both together.
      if (endPos == this.startPos) {
        this.startPos = clampPos(this.startPos - velocity);
        endPos = this.startPos;
      } else {
        endPos = clampPos(endPos - velocity);
      }
      setOffsetGoalEnd();
    }
    updateDisplay();
  }

  @Override
  public final void markerRight(MarkerView marker, int velocity) {
    keyDown = true;
    if (marker == startMarker) {
      // The end marker follows by the distance actually moved, and both are capped at maxPos. With
      // maxPos 1000, start 990, end 995 and velocity 20: start becomes 1000 and end becomes 1005,
      // capped to 1000.
      int saveStart = this.startPos;
      this.startPos += velocity;
      if (this.startPos > maxPos) {
        this.startPos = maxPos;
      }
      int saveEnd = this.endPos;
      this.endPos = this.startPos - saveStart + saveEnd;
      if (this.endPos > maxPos) {
        this.endPos = maxPos;
      }
      setOffsetGoalStart();
    }
    if (marker == endMarker) {
      this.endPos += velocity;
      if (this.endPos > maxPos) {
        this.endPos = maxPos;
      }
      setOffsetGoalEnd();
    }
    updateDisplay();
  }

  @Override
  public final void markerKeyUp() {
    keyDown = false;
    updateDisplay();
  }

  @Override
  public final void markerFocus(MarkerView marker) {
    keyDown = false;
    if (marker == startMarker) {
      // Focus centres the focused marker. CenterRunnable follows 100 ms later, after the goal has
      // been set without a redraw.
      setOffsetGoalNoUpdate(startPos - waveformWidth / 2);
    } else {
      setOffsetGoalNoUpdate(endPos - waveformWidth / 2);
    }
    uiHandler.postDelayed(new CenterRunnable(this), 100L);
  }

  /**
   * Inflates the editor layout and wires every view. It runs in onCreate and again on each
   * configuration change, so all view fields are replaced. An already loaded sound file is
   * reattached so the waveform survives the rebuild.
   */
  private void loadGui() {
    setContentView(com.alrolio.amin.R.layout.editor);
    Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
    Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
    Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
    regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");
    ((TextView) findViewById(com.alrolio.amin.R.id.tv_trim)).setTypeface(regularTypeface);
    ((TextView) findViewById(com.alrolio.amin.R.id.tv_middle)).setTypeface(regularTypeface);
    ((TextView) findViewById(com.alrolio.amin.R.id.tv_listen_result)).setTypeface(regularTypeface);
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    density = metrics.density;
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    // Marker padding is 20 dp in pixels, for example 60 px at density 3.
    startMarkerPadding = (int) (density * 20.0F);
    endMarkerPadding = (int) (density * 20.0F);
    // Markers are 45 dp square.
    markerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0F, getResources().getDisplayMetrics());
    startTimeText = (TextView) findViewById(com.alrolio.amin.R.id.starttext);
    startTimeText.setTypeface(regularTypeface);
    startTimeText.addTextChangedListener(textWatcher);
    endTimeText = (TextView) findViewById(com.alrolio.amin.R.id.endtext);
    endTimeText.setTypeface(regularTypeface);
    endTimeText.addTextChangedListener(textWatcher);
    playButton = (ImageButton) findViewById(com.alrolio.amin.R.id.play);
    playButton.setOnClickListener(playListener);
    previewPlayButton = (ImageView) findViewById(com.alrolio.amin.R.id.play_preview);
    previewPlayButton.setOnClickListener(previewPlayListener);
    Point navigationBarSize;
    // Size of the navigation bar, from the gap between app size and real size: a narrower app
    // width means a side bar (width gap by app height), a shorter app height means a bottom bar.
    // Before API 13 the result is (0, 0).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
      navigationBarSize = new Point();
    } else {
      Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      Point appSize = new Point();
      defaultDisplay.getSize(appSize);
      Point realSize = getRealScreenSize(this);
      navigationBarSize = appSize.x < realSize.x ? new Point(realSize.x - appSize.x, appSize.y)
          : appSize.y < realSize.y ? new Point(appSize.x, realSize.y - appSize.y) : new Point();
    }
    int navigationBarHeight = navigationBarSize.y;
    previewDurationText = (TextView) findViewById(com.alrolio.amin.R.id.time_size_preview);
    previewDurationText.setTypeface(regularTypeface);
    previewTimerText = (TextView) findViewById(com.alrolio.amin.R.id.timer_current_preview);
    previewTimerText.setTypeface(regularTypeface);
    rewindButton = (ImageButton) findViewById(com.alrolio.amin.R.id.rew);
    rewindButton.setOnClickListener(rewindListener);
    forwardButton = (ImageButton) findViewById(com.alrolio.amin.R.id.ffwd);
    forwardButton.setOnClickListener(forwardListener);
    zoomInButton = (ImageView) findViewById(com.alrolio.amin.R.id.zoom_in);
    zoomInButton.setOnClickListener(zoomInListener);
    zoomInButton.bringToFront();
    zoomOutButton = (ImageView) findViewById(com.alrolio.amin.R.id.zoom_out);
    zoomOutButton.setOnClickListener(zoomOutListener);
    zoomOutButton.bringToFront();
    backButton = (ImageView) findViewById(com.alrolio.amin.R.id.btn_back);
    backButton.setOnClickListener(backListener);
    trimButtonLayout = (RelativeLayout) findViewById(com.alrolio.amin.R.id.btn_trim);
    trimButtonLayout.setOnClickListener(trimListener);
    previewSeekBar = (SeekBar) findViewById(com.alrolio.amin.R.id.seekbar_preview);
    previewSeekBar.setOnTouchListener(seekBarTouchListener);
    previewSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    middleButtonLayout = (RelativeLayout) findViewById(com.alrolio.amin.R.id.btn_middle);
    middleButtonLayout.setOnClickListener(middleListener);
    duplicateButtonLayout = (RelativeLayout) findViewById(com.alrolio.amin.R.id.btn_duplicate);
    duplicateButtonLayout.setOnClickListener(duplicateListener);
    guideButton = (ImageView) findViewById(com.alrolio.amin.R.id.btn_guide);
    guideButton.setOnClickListener(guideListener);
    saveButton = (ImageView) findViewById(com.alrolio.amin.R.id.btn_save_preview);
    saveButton.setOnClickListener(saveListener);
    startTimeBackButton = (ImageButton) findViewById(com.alrolio.amin.R.id.start_time_back);
    startTimeBackButton.setOnClickListener(startTimeBackListener);
    startTimeAheadButton = (ImageButton) findViewById(com.alrolio.amin.R.id.start_time_ahead);
    startTimeAheadButton.setOnClickListener(startTimeAheadListener);
    endTimeBackButton = (ImageButton) findViewById(com.alrolio.amin.R.id.end_time_back);
    endTimeBackButton.setOnClickListener(endTimeBackListener);
    endTimeAheadButton = (ImageButton) findViewById(com.alrolio.amin.R.id.end_time_ahead);
    endTimeAheadButton.setOnClickListener(endTimeAheadListener);
    waveBackground = (ImageView) findViewById(com.alrolio.amin.R.id.wave_background);
    updatePlayButtons();
    waveformView = (WaveformView) findViewById(com.alrolio.amin.R.id.waveform);
    waveformView.setListener(this);
    infoText = (TextView) findViewById(com.alrolio.amin.R.id.info);
    infoText.setTypeface(regularTypeface);
    infoText.setText(infoString);
    // maxPos is zero until the waveform has a file, so clampPos keeps positions at 0 during that
    // time.
    maxPos = 0;
    lastDisplayedStartPos = -1;
    lastDisplayedEndPos = -1;
    if (soundFile != null) {
      waveformView.setSoundFile(soundFile);
      waveformView.recomputeHeights(density);
      maxPos = waveformView.maxPos();
    }
    startMarker = (MarkerView) findViewById(com.alrolio.amin.R.id.startmarker);
    startMarker.setListener(this);
    // Markers start fully opaque and shown; updateDisplay hides them when they scroll off.
    startMarker.setAlpha(255.0F);
    startMarker.setFocusable(true);
    startMarker.setFocusableInTouchMode(true);
    startMarkerShown = true;
    endMarker = (MarkerView) findViewById(com.alrolio.amin.R.id.endmarker);
    endMarker.setListener(this);
    endMarker.setAlpha(255.0F);
    endMarker.setFocusable(true);
    endMarker.setFocusableInTouchMode(true);
    endMarkerShown = true;
    audioNameText = (TextView) findViewById(com.alrolio.amin.R.id.audio_name);
    audioNameText.setTypeface(regularTypeface);
    File file = new File(audioFilePath);
    // Shows the file name when the path exists, otherwise the raw path string such as "record".
    audioNameText.setText(file.exists() ? file.getName() : audioFilePath);
    updateDisplay();
  }

  /**
   * Shows the length the current edit would have: the selection for mode 0, the total minus the
   * selection for mode 1, and the total plus the selection for mode 2. Every length is a pixel
   * count converted by formatTime.
   */
  private void updatePreviewDuration() {
    String duration = "00:00";
    switch (editMode) {
      case 0:
        duration = formatTime(endPos - startPos);
        break;
      case 1:
        duration = formatTime(maxPos - (endPos - startPos));
        break;
      case 2:
        duration = formatTime(maxPos + (endPos - startPos));
        break;
      default:
        break;
    }
    // While audio plays, the text is left alone because the progress runnables drive the preview
    // display.
    if (!isPlaying) {
      previewDurationText.setText(duration);
    }
  }

  /**
   * Reads title and artist, shows a cancellable loading dialog, and starts two threads: one
   * prepares the MediaPlayer and one decodes the file into soundFile, which ends in
   * finishOpeningSoundFile through LoadCallback.
   */
  private void loadFromFile() {
    audioFile = new File(audioFilePath);
    audioExtension = audioFile.exists()
        ? audioFile.getName().substring(audioFile.getName().lastIndexOf(".")) : ".null";
    AudioInfoReader infoReader = new AudioInfoReader(this, audioFilePath);
    title = infoReader.title;
    artistName = infoReader.artist;
    setTitle(artistName != null && artistName.length() > 0 ? title + " - " + artistName : title);
    loadingLastUpdateTime = System.currentTimeMillis();
    isLoading = true;
    progressDialog = new ProgressDialog(this);
    // Cancelling it is handled by CancelLoadListener.
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setTitle(com.alrolio.amin.R.string.progress_dialog_loading);
    progressDialog.setCancelable(true);
    progressDialog.setOnCancelListener(new CancelLoadListener(this));
    progressDialog.show();
    LoadCallback loadCallback = new LoadCallback(this);
    // Reset before the threads start; onPlayRange plays a byte range only while this is true.
    canSeekAccurately = false;
    new PlayerPrepareThread(this).start();
    new SoundFileLoadThread(this, loadCallback).start();
  }

  /**
   * Called on every frame that needs it. While playing it follows the play head and pauses at
   * playEndMsec. It then applies a fling or eases offset toward offsetGoal, pushes markers and
   * offset to the waveform, and positions the two markers, hiding any that scrolled fully off the
   * left.
   */
  private synchronized void updateDisplay() {
    int step = 1;
    int endX = 0;
    if (mediaPlayer != null && isPlaying) {
      // The player position plus playStartOffset gives the time in the whole file; the view is
      // kept centred on that point.
      int now = mediaPlayer.getCurrentPosition() + playStartOffset;
      int playbackPos = waveformView.millisecsToPixels(now);
      waveformView.setPlayback(playbackPos);
      setOffsetGoalNoUpdate(playbackPos - waveformWidth / 2);
      // Playback pauses at the window end unless ignoreEnd is set.
      if (now >= playEndMsec && !playbackFlags.ignoreEnd) {
        handlePause();
      }
    }
    if (!isDragging) {
      if (flingVelocity != 0) {
        // Fling decay example: at velocity 400 the offset moves by 13 and the velocity drops to
        // 320. Once the velocity is within 80 of zero it becomes 0.
        int offsetDelta = flingVelocity / 30;
        if (flingVelocity > 80) {
          flingVelocity -= 80;
        } else if (flingVelocity < -80) {
          flingVelocity += 80;
        } else {
          flingVelocity = 0;
        }
        offset = offsetDelta + offset;
        // A fling stops at either end: the offset stays within 0 and maxPos minus half the width.
        if (offset + waveformWidth / 2 > maxPos) {
          offset = maxPos - waveformWidth / 2;
          flingVelocity = 0;
        }
        if (offset < 0) {
          offset = 0;
          flingVelocity = 0;
        }
        offsetGoal = offset;
      } else {
        // Eases toward the goal by a tenth of the gap. A gap of 55 moves 5 and a gap of -25 moves
        // -2. Gaps of 1 to 10 move 1, gaps of -1 to -10 move -1, and no gap moves 0.
        int offsetDelta = offsetGoal - offset;
        if (offsetDelta > 10) {
          step = offsetDelta / 10;
        } else if (offsetDelta <= 0) {
          step = offsetDelta < -10 ? offsetDelta / 10 : offsetDelta < 0 ? -1 : 0;
        }
        offset = step + offset;
      }
    }
    waveformView.setParameters(startPos, endPos, offset);
    waveformView.invalidate();
    // The marker's left edge centres it on its position. Once the whole marker width is left of
    // the view, it is made transparent and parked at x = 0.
    int startX = startPos - offset - startMarker.getWidth() / 2;
    if (startMarker.getWidth() + startX < 0) {
      if (startMarkerShown) {
        startMarker.setAlpha(0.0F);
        startMarkerShown = false;
      }
      startX = 0;
    } else if (!startMarkerShown) {
      uiHandler.postDelayed(new StartMarkerRevealRunnable(this), 0L);
    }
    // A hidden end marker keeps endX at 0.
    int markerX = endPos - offset - endMarker.getWidth() / 2;
    if (endMarker.getWidth() + markerX < 0) {
      if (endMarkerShown) {
        endMarker.setAlpha(0.0F);
        endMarkerShown = false;
      }
    } else {
      if (!endMarkerShown) {
        uiHandler.postDelayed(new EndMarkerRevealRunnable(this), 0L);
      }
      endX = markerX;
    }
    // The background and waveform layout is set once per loadGui, not on every frame.
    if (!initialized) {
      waveBackground.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
      waveformView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
          AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
      initialized = true;
    }
    // The start marker sits near the top of the waveform and the end marker near the bottom, both
    // markerSize square.
    startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(markerSize, markerSize, startX, startMarkerPadding));
    endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(markerSize, markerSize, endX,
        waveformView.getMeasuredHeight() - endMarker.getHeight() - endMarkerPadding));
  }

  /**
   * While playing, only the button that started playback shows pause. When stopped, both show
   * play.
   */
  private void updatePlayButtons() {
    if (isPlaying) {
      if (previewMode) {
        previewPlayButton.setImageResource(com.alrolio.amin.R.drawable.ic_pause_preview);
      } else {
        playButton.setImageResource(com.alrolio.amin.R.drawable.ic_pause_normal);
      }
    } else {
      previewPlayButton.setImageResource(com.alrolio.amin.R.drawable.ic_play_preview);
      playButton.setImageResource(com.alrolio.amin.R.drawable.ic_play_normal);
    }
  }

  /**
   * Pins a pixel position to 0..maxPos; for example -5 becomes 0, and 1200 with maxPos 1000
   * becomes 1000.
   */
  private int clampPos(int pos) {
    if (pos < 0) {
      pos = 0;
    } else if (pos > maxPos) {
      pos = maxPos;
    }
    return pos;
  }

  private void setOffsetGoalStart() {
    setOffsetGoal(startPos - waveformWidth / 2);
  }

  private void setOffsetGoalEnd() {
    setOffsetGoal(endPos - waveformWidth / 2);
  }

  private void setOffsetGoal(int goal) {
    setOffsetGoalNoUpdate(goal);
    updateDisplay();
  }

  /**
   * Clamps the goal so the view never scrolls past either end. With maxPos 1000 and width 800 the
   * largest goal is 600. If maxPos is below half the width, the upper clamp goes negative and the
   * lower clamp sets 0. The goal is not changed during a drag.
   */
  private void setOffsetGoalNoUpdate(int goal) {
    if (!isDragging) {
      offsetGoal = goal;
      if (offsetGoal + waveformWidth / 2 > maxPos) {
        offsetGoal = maxPos - waveformWidth / 2;
      }
      if (offsetGoal < 0) {
        offsetGoal = 0;
      }
    }
  }

  /**
   * Converts pixels to seconds with two decimals, rounding the fraction. A value of 2.996 s gives
   * 100 hundredths, which rolls over to "3.00", and 2.05 s gives "2.05". Before the waveform is
   * initialized the result is an empty string.
   */
  private String formatTime(int pixels) {
    String time;
    if (waveformView != null && waveformView.initialized) {
      double seconds = waveformView.pixelsToSeconds(pixels);
      int wholeSeconds = (int) seconds;
      int hundredths = (int) ((seconds - wholeSeconds) * 100.0 + 0.5);
      if (hundredths >= 100) {
        wholeSeconds++;
        hundredths -= 100;
        if (hundredths < 10) {
          hundredths *= 10;
        }
      }
      time = hundredths < 10 ? wholeSeconds + ".0" + hundredths : wholeSeconds + "." + hundredths;
    } else {
      time = "";
    }
    return time;
  }

  /**
   * Pauses the player and resets the preview seek bar, timer, progress flags and play head. It
   * also clears isPlaying and previewMode so the buttons return to play.
   */
  private synchronized void handlePause() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
    previewSeekBar.setProgress(0);
    previewTimerText.setText("0.00");
    playbackFlags.progressOffset = 0;
    playbackFlags.useProgressOffset = false;
    playbackFlags.trackProgress = false;
    waveformView.setPlayback(-1);
    isPlaying = false;
    previewMode = false;
    updatePlayButtons();
  }

  /**
   * Toggles playback: while playing it pauses; otherwise it plays from startPosition to the end of
   * the file. With no prepared player nothing happens.
   */
  private synchronized void onPlay(int startPosition) {
    if (isPlaying) {
      handlePause();
    } else if (mediaPlayer != null) {
      try {
        playStartMsec = waveformView.pixelsToMillisecs(startPosition);
        playEndMsec = waveformView.pixelsToMillisecs(maxPos);
        playStartOffset = 0;
        isPlaying = true;
        if (playStartOffset == 0) {
          mediaPlayer.seekTo(playStartMsec);
        }
        mediaPlayer.start();
        // PlaybackCompleteListener handles reaching the end of the file.
        mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(this));
        updateDisplay();
        updatePlayButtons();
      } catch (Exception e) {
        showFinalAlert(e, com.alrolio.amin.R.string.play_error);
      }
    }
  }

  /**
   * Toggles the preview of the edit. Mode 0 plays the selection once. Mode 1 plays the head before
   * the start marker, and updatePreviewProgress then jumps past the selection to the tail. Other
   * modes start nothing here.
   */
  private synchronized void onPlayPreview() {
    if (isPlaying) {
      handlePause();
    } else if (mediaPlayer != null) {
      try {
        switch (editMode) {
          case 0:
            playStartMsec = waveformView.pixelsToMillisecs(startPos);
            playEndMsec = waveformView.pixelsToMillisecs(endPos);
            fullDuration = playEndMsec - playStartMsec;
            // A selection of zero or negative length starts nothing.
            if (fullDuration > 0) {
              isPlaying = true;
              mediaPlayer.seekTo(playStartMsec);
              mediaPlayer.start();
              mediaPlayer.setOnCompletionListener(new FirstSegmentCompleteListener(this));
              if (previewMode) {
                playbackFlags.trackProgress = true;
              }
              previewSeekBar.setMax(fullDuration);
              playbackHandler.post(previewProgressUpdater);
              updateDisplay();
              updatePlayButtons();
            }
            break;
          case 1:
            // With the start marker at 0 the head is empty, so only the tail from the end marker
            // to the end of the file is played.
            if (startPos <= 0) {
              playStartMsec = waveformView.pixelsToMillisecs(endPos);
              playEndMsec = waveformView.pixelsToMillisecs(maxPos);
              playingTail = true;
              trimOffset = 0;
            } else {
              playingTail = false;
              playStartMsec = 0;
              playEndMsec = waveformView.pixelsToMillisecs(startPos);
              // The head runs from 0 to the start marker, so its length is playEndMsec; that
              // length is the progress value at which the tail begins.
              trimOffset = playEndMsec;
            }
            if (playEndMsec - playStartMsec > 0) {
              playStartOffset = 0;
              isPlaying = true;
              if (playStartOffset == 0) {
                mediaPlayer.seekTo(playStartMsec);
              }
              mediaPlayer.start();
              mediaPlayer.setOnCompletionListener(new SecondSegmentCompleteListener(this));
              if (previewMode) {
                playbackFlags.trackProgress = true;
              }
              // Preview length is the file minus the removed part: a 30000 ms file with
              // 5000..10000 removed gives 25000.
              fullDuration = waveformView.pixelsToMillisecs(maxPos)
                  - (waveformView.pixelsToMillisecs(endPos) - waveformView.pixelsToMillisecs(startPos));
              previewSeekBar.setMax(fullDuration);
              playbackHandler.post(previewProgressUpdater);
              updateDisplay();
              updatePlayButtons();
            }
            break;
          default:
            break;
        }
      } catch (Exception e) {
        showFinalAlert(e, com.alrolio.amin.R.string.play_error);
      }
    }
  }

  /**
   * Toggles playback of startPosition..endPosition. With skipEmpty and coinciding markers it plays
   * the whole file instead. When accurate seeking is possible, it loads only the matching bytes of
   * the file into a fresh player so playback starts exactly at the range.
   */
  private synchronized void onPlayRange(boolean skipEmpty, int max, int startPosition, int endPosition) {
    if (isPlaying) {
      handlePause();
    } else if (mediaPlayer != null) {
      try {
        if (skipEmpty && endPos == startPos) {
          isPlaying = false;
          // isPlaying is cleared first so the recursive call plays rather than pauses.
          onPlayRange(false, max, 0, maxPos);
        } else {
          playStartMsec = waveformView.pixelsToMillisecs(startPosition);
          playEndMsec = waveformView.pixelsToMillisecs(endPosition);
          playStartOffset = 0;
          // Milliseconds are turned into seconds and then into frame numbers, and then into byte
          // offsets in the file; a negative offset means no seekable position, and the whole file
          // is played instead.
          int startFrame = waveformView.secondsToFrames(playStartMsec * 0.001);
          int endFrame = waveformView.secondsToFrames(playEndMsec * 0.001);
          int startByte = soundFile.getSeekableFrameOffset(startFrame);
          int endByte = soundFile.getSeekableFrameOffset(endFrame);
          if (canSeekAccurately && startByte >= 0 && endByte >= 0) {
            try {
              mediaPlayer.release();
              mediaPlayer = null;
              mediaPlayer = new MediaPlayer();
              mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
              mediaPlayer.setLooping(false);
              try (FileInputStream stream = new FileInputStream(audioFile.getAbsolutePath())) {
                mediaPlayer.setDataSource(stream.getFD(), startByte, endByte - startByte);
              }
              mediaPlayer.prepare();
              if (previewMode) {
                playbackFlags.trackProgress = true;
              }
              // The byte-range player counts from zero, so its position plus this offset gives
              // file time; a non-zero offset also skips the seek below.
              playStartOffset = playStartMsec;
              if (max > 0) {
                previewSeekBar.setMax(max);
              }
              updateProgress();
            } catch (Exception e) {
              // If the byte-range player fails, the whole file is loaded and playback falls back
              // to an ordinary seek.
              e.printStackTrace();
              System.out.println("Exception trying to play file subset");
              mediaPlayer.reset();
              mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
              mediaPlayer.setDataSource(audioFile.getAbsolutePath());
              mediaPlayer.prepare();
              playStartOffset = 0;
            }
          }
          isPlaying = true;
          if (playStartOffset == 0) {
            mediaPlayer.seekTo(playStartMsec);
          }
          mediaPlayer.start();
          // RangeCompleteListener receives skipEmpty for its end-of-playback handling.
          mediaPlayer.setOnCompletionListener(new RangeCompleteListener(this, skipEmpty));
          updateDisplay();
          updatePlayButtons();
        }
      } catch (Exception e) {
        showFinalAlert(e, com.alrolio.amin.R.string.play_error);
      }
    }
  }

  /**
   * A non-null exception gives a failure title and sets RESULT_CANCELED; null gives a success
   * title. The dialog cannot be dismissed except through ErrorDismissListener on OK.
   */
  private void showFinalAlert(Exception e, int messageResId) {
    CharSequence message = getResources().getText(messageResId);
    CharSequence dialogTitle;
    if (e != null) {
      dialogTitle = getResources().getText(com.alrolio.amin.R.string.alert_title_failure);
      setResult(RESULT_CANCELED, new Intent());
    } else {
      dialogTitle = getResources().getText(com.alrolio.amin.R.string.alert_title_success);
    }
    new AlertDialog.Builder(this).setTitle(dialogTitle).setMessage(message)
        .setPositiveButton(com.alrolio.amin.R.string.alert_ok_button, new ErrorDismissListener(this))
        .setCancelable(false)
        .show();
  }

  /**
   * Tries directory/name.ext, then name_1 up to name_99 in the save folder, and returns the first
   * candidate that cannot be opened for reading. A name with a forbidden character, or 100 taken
   * names, gives null. For example, if song.mp3 exists, song_1.mp3 is tried next.
   */
  private String makeRingtoneFilename(CharSequence newTitle, String extension) {
    String result = null;
    String directory = RecorderPreferences.getSaveLocation(this);
    new File(directory).mkdirs();
    String baseName = UtilsFun.cutSpaceCharFirst(newTitle.toString());
    if (!UtilsFun.hasForbiddenChar(baseName)) {
      int i = 0;
      while (i < 100) {
        String candidate;
        if (i > 0) {
          candidate = directory + "/" + baseName + "_" + i + extension;
        } else {
          candidate = directory + "/" + baseName + extension;
        }
        try {
          // Opening succeeds only if the file exists, so success means the name is taken and the
          // next number is tried.
          new RandomAccessFile(new File(candidate), "r").close();
          i++;
        } catch (Exception e) {
          return candidate;
        }
      }
      return result;
    }
    return result;
  }

  /**
   * Reports whether any record in the snapshot already links to this path. The search runs only
   * when there are at least two groups; otherwise it returns false.
   */
  private boolean isFileNameTaken(String path) {
    if (groupedRecordings != null && groupedRecordings.size() > 1) {
      for (int i = 0; i < groupedRecordings.size(); i++) {
        Iterator<CallRecord> iterator = groupedRecordings.get(i).records.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().link.equals(path)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Each zoom button is enabled only while the waveform can zoom further in its direction.
   */
  private void enableZoomButtons() {
    zoomInButton.setEnabled(waveformView.canZoomIn());
    zoomOutButton.setEnabled(waveformView.canZoomOut());
  }

  /**
   * Drives the seek bar and timer from the player position while progress tracking is on,
   * optionally shifted by progressOffset. It reschedules itself every 100 ms whether or not
   * anything was shown.
   */
  private void updateProgress() {
    if (mediaPlayer != null && mediaPlayer.isPlaying() && playbackFlags.trackProgress) {
      int progress;
      if (playbackFlags.useProgressOffset) {
        progress = mediaPlayer.getCurrentPosition() + playbackFlags.progressOffset;
        previewSeekBar.setProgress(progress);
      } else {
        progress = mediaPlayer.getCurrentPosition();
        previewSeekBar.setProgress(progress);
      }
      // Locales with a decimal comma would print 1500 ms as "1,50", so the comma is replaced to
      // give "1.50".
      String text = String.format("%.2f", progress / 1000.0);
      try {
        text = text.replace(",", ".");
      } catch (NullPointerException e) {}
      previewTimerText.setText(text);
    }
    playbackHandler.postDelayed(progressUpdater, 100L);
  }

  /**
   * Preview progress tick. In mode 0 it shows time elapsed since the selection start. In mode 1 it
   * shows head time, then tail time plus trimOffset, and switches from head to tail when the head
   * ends. It pauses at the end and reschedules itself otherwise.
   */
  private void updatePreviewProgress() {
    int delay = 100;
    if (mediaPlayer != null && mediaPlayer.isPlaying() && playbackFlags.trackProgress) {
      switch (editMode) {
        case 0: {
          int currentPosition = mediaPlayer.getCurrentPosition();
          // When 100 to 200 ms remain, the next tick is set to land right at the end; otherwise
          // ticks come every 100 ms. For example, 150 ms remaining waits 150 ms, while 500 ms
          // remaining waits 100 ms.
          delay = playEndMsec - currentPosition;
          if (delay <= 0) {
            previewSeekBar.setProgress(fullDuration);
            String text = String.format("%.2f", fullDuration / 1000.0);
            try {
              text = text.replace(",", ".");
            } catch (NullPointerException e) {}
            previewTimerText.setText(text);
            handlePause();
            return;
          }
          float steps = delay / 100f;
          if (!(steps > 1.0F) || !(steps < 2.0F)) {
            delay = 100;
          }
          // Progress counts from the selection start; a player at 7500 ms with the selection
          // starting at 5000 ms shows 2.50.
          int elapsed = currentPosition - playStartMsec;
          previewSeekBar.setProgress(elapsed);
          String text = String.format("%.2f", elapsed / 1000.0);
          try {
            text = text.replace(",", ".");
          } catch (NullPointerException e) {}
          previewTimerText.setText(text);
          break;
        }
        case 1: {
          // playingTail means the tail after the end marker is playing. The bar adds trimOffset
          // so it continues from the head. For example, a 10000 ms head shows 10.00 when the tail
          // starts.
          if (playingTail) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int remaining = playEndMsec - currentPosition;
            if (remaining <= 0) {
              previewSeekBar.setProgress(fullDuration);
              String text = String.format("%.2f", fullDuration / 1000.0);
              try {
                text = text.replace(",", ".");
              } catch (NullPointerException e) {}
              previewTimerText.setText(text);
              handlePause();
              return;
            }
            float steps = remaining / 100f;
            if (steps > 1.0F && steps < 2.0F) {
              delay = remaining;
            }
            // With a 10000 ms head and the tail starting at 15000 ms, a player at 16000 ms shows
            // 16000 - 15000 + 10000 = 11000, that is 11.00.
            int elapsed = currentPosition - playStartMsec + trimOffset;
            previewSeekBar.setProgress(elapsed);
            String text = String.format("%.2f", elapsed / 1000.0);
            try {
              text = text.replace(",", ".");
            } catch (NullPointerException e) {}
            previewTimerText.setText(text);
            break;
          }
          int currentPosition = mediaPlayer.getCurrentPosition();
          int remaining = playEndMsec - currentPosition;
          if (remaining <= 0) {
            // first part finished: jump past the removed range
            playingTail = true;
            // The tail runs from the end marker to the end of the file. If it is empty, the player
            // seeks to the end and the preview finishes.
            playStartMsec = waveformView.pixelsToMillisecs(endPos);
            playEndMsec = waveformView.pixelsToMillisecs(maxPos);
            if (playEndMsec - playStartMsec > 0) {
              mediaPlayer.seekTo(playStartMsec);
              previewSeekBar.setProgress(trimOffset);
              String text = String.format("%.2f", trimOffset / 1000.0);
              try {
                text = text.replace(",", ".");
              } catch (NullPointerException e) {}
              previewTimerText.setText(text);
              break;
            }
            mediaPlayer.seekTo(playEndMsec);
            previewSeekBar.setProgress(fullDuration);
            String text = String.format("%.2f", fullDuration / 1000.0);
            try {
              text = text.replace(",", ".");
            } catch (NullPointerException e) {}
            previewTimerText.setText(text);
            handlePause();
            return;
          }
          float steps = remaining / 100f;
          if (steps > 1.0F && steps < 2.0F) {
            delay = remaining;
          }
          // The head starts at 0, so the player position is already the progress.
          previewSeekBar.setProgress(currentPosition);
          String text = String.format("%.2f", currentPosition / 1000.0);
          try {
            text = text.replace(",", ".");
          } catch (NullPointerException e) {}
          previewTimerText.setText(text);
          break;
        }
        default:
          break;
      }
    }
    // A tick that ended playback returns earlier without scheduling; every other path schedules
    // the next tick after delay.
    playbackHandler.postDelayed(previewProgressUpdater, delay);
  }
}
