/*
 * Records one call from start to cleanup. onCreate registers a phone-state receiver.
 * onStartCommand names a file from the number and start time, then starts either MediaRecorder or
 * an AudioRecord PCM thread depending on the format setting. It then inserts a call row marked as
 * recording and saves the row's id and path in preferences. onDestroy unregisters the receiver,
 * releases whichever recorder is active (writing the WAV header if needed), and marks the stored
 * call id as no longer recording, passing the error flag.
 */
package com.alrolio.amin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.view.View;

import com.alrolio.amin.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.CallDatabase;
import unnamed.CallRecord;
import unnamed.CallStateReceiver;
import unnamed.DateFormats;
import unnamed.RecorderPreferences;
import unnamed.ShowAlertTask;
import unnamed.StopServiceTask;
import unnamed.WavRecordTask;

/**
 * Records one call, started by PhonecallReceiver with the number and direction; stops when the
 * call state turns idle (CallStateReceiver).
 */
public class RecordServiceDefault extends Service {
	/**
	 * Extras read by onStartCommand; PhonecallReceiver fills them.
	 */
	public static final String EXTRA_PHONE_NUMBER = "phone_number";
	public static final String EXTRA_CALL_TYPE = "call_type";
	/**
	 * One id shared by the foreground notification and its later updates and cancel.
	 */
	private static final int NOTIFICATION_ID = 1001;
	/**
	 * Sample rate for WAV capture; the header's byte rate is derived from it (44100 * 2 = 88200
	 * bytes per second for 16-bit mono).
	 */
	private static final int WAV_SAMPLE_RATE = 44100;

	public static View overlayView;
	public Context context;

	/**
	 * For a started recording only one of recorder and audioRecord is non-null, and
	 * releaseRecorders handles either.
	 */
	MediaRecorder recorder;
	AudioRecord audioRecord;
	private WavRecordTask wavTask;
	private Thread wavThread;
	private File recordingFile;
	private CallStateReceiver callStateReceiver;
	/**
	 * Set when starting the recorder failed; onDestroy passes it to the database together with the
	 * call id.
	 */
	private boolean error;

	public static File getRecordingFile(RecordServiceDefault service) {
		return service.recordingFile;
	}

	public static Context getServiceContext(RecordServiceDefault service) {
		return service.context;
	}

	/**
	 * Showing puts the service in the foreground with the notification; hiding cancels the
	 * notification by its id.
	 */
	public static void toggleNotification(RecordServiceDefault service, boolean show) {
		if (show) {
			service.startForeground(NOTIFICATION_ID, buildNotification(service));
		} else {
			cancelNotification(service);
		}
	}

	/**
	 * While recording, it posts the same id again, replacing the current notification; otherwise
	 * it cancels it.
	 */
	public static void updateNotification(RecordServiceDefault service, boolean recording) {
		if (recording) {
			NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(NOTIFICATION_ID, buildNotification(service));
		} else {
			cancelNotification(service);
		}
	}

	public void updateNotification(boolean recording) {
		updateNotification(this, recording);
	}

	/**
	 * Ongoing, so the user cannot swipe it away while the recording runs.
	 */
	private static Notification buildNotification(RecordServiceDefault service) {
		return new NotificationCompat.Builder(service)
				.setSmallIcon(R.drawable.ic_notification_record)
				.setContentTitle(service.getString(R.string.app_name))
				.setContentText(service.getString(R.string.notification_recording))
				.setOngoing(true)
				.build();
	}

	private static void cancelNotification(RecordServiceDefault service) {
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(NOTIFICATION_ID);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getBaseContext();
		// Registered for the whole life of the service and removed in onDestroy.
		callStateReceiver = new CallStateReceiver(this);
		registerReceiver(callStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart after the process died brings no intent: nothing to record.
		if (intent == null) {
			new Thread(new StopServiceTask(this)).start();
			return START_STICKY;
		}
		// Already recording this call.
		if (recordingFile != null) {
			return START_STICKY;
		}
		if (RecorderPreferences.isShowNotification(this)) {
			toggleNotification(this, true);
		}
		String phone = intent.getStringExtra(EXTRA_PHONE_NUMBER);
		// A missing number becomes an empty string, so the file name starts with "_" and no
		// contact lookup is done.
		if (phone == null) {
			phone = "";
		}
		int callType = intent.getIntExtra(EXTRA_CALL_TYPE, 0);
		// Format code from the settings: 5 selects WAV through AudioRecord, and every other code
		// goes to MediaRecorder.
		int format = RecorderPreferences.getFileExtension(this);
		// Setting 0 records from the microphone; any other value records the voice-call source.
		int source = RecorderPreferences.getAudioSource(this) == 0 ? MediaRecorder.AudioSource.MIC
				: MediaRecorder.AudioSource.VOICE_CALL;
		File folder = new File(RecorderPreferences.getSaveFolder(this));
		folder.mkdirs();
		Date now = new Date();
		// Example: number 123, time 14:03:07 and format 3 give 123_<yyyyMMdd>_140307.amr; the
		// timestamp keeps names unique to the second.
		recordingFile = new File(folder, phone + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now)
				+ extensionOf(format));
		try {
			if (format == 5) {
				startWav(source);
			} else {
				startRecorder(source, format);
			}
		} catch (Exception e) {
			// On failure, the partly started recorder is released, the flag is kept for onDestroy,
			// an alert is posted to the main thread, and no call row is inserted.
			e.printStackTrace();
			error = true;
			releaseRecorders();
			new Handler(Looper.getMainLooper()).post(new ShowAlertTask(this));
			return START_STICKY;
		}

		// Looks up a contact only for a non-empty number; a null name or one equal to the number
		// is stored as empty.
		String name = phone.length() == 0 ? "" : AdConfig.getContactName(this, phone);
		CallRecord record = new CallRecord();
		record.name = name == null || name.equals(phone) ? "" : name;
		record.phone = phone;
		record.important = 0;
		// Date and 12-hour time joined by a comma; for example, 2:05 PM gives "02:05 PM" after the
		// comma.
		record.createdAt = new SimpleDateFormat("MM/dd/yy", Locale.US).format(now) + ","
				+ new SimpleDateFormat("hh:mm a", Locale.US).format(now);
		record.link = recordingFile.getAbsolutePath();
		record.fileName = recordingFile.getName();
		record.phoneState = TelephonyManager.CALL_STATE_OFFHOOK;
		record.callType = callType;
		record.recording = true;
		record.timeInMillis = now.getTime();
		record.createTime = new SimpleDateFormat(DateFormats.datePattern, Locale.US).format(now);
		// The id and path are saved so that onDestroy can mark this row when the recording ends.
		long id = CallDatabase.getInstance(this).insertCall(record);
		RecorderPreferences.setCallId(this, id);
		RecorderPreferences.setCallPath(this, record.link);
		return START_STICKY;
	}

	/** Format codes 1-5 as stored by the settings screen; the platform has no MP3 encoder. */
	private static String extensionOf(int format) {
		// Any code other than 1, 2, 3 and 5 falls to the default.
		switch (format) {
			case 1:
				return ".3gpp";
			case 2:
				return ".mpg";
			case 3:
				return ".amr";
			case 5:
				return ".wav";
			default:
				return ".mp3";
		}
	}

	/**
	 * Format 1 is AMR-NB in a 3GP container, 3 is raw AMR-NB, and every other code is AAC in
	 * MPEG-4. MediaRecorder needs the steps in this order (source, output format, encoder, file,
	 * prepare, start), and a failing step throws to onStartCommand.
	 */
	private void startRecorder(int source, int format) throws IOException {
		recorder = new MediaRecorder();
		recorder.setAudioSource(source);
		if (format == 1) {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		} else if (format == 3) {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		} else {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}
		recorder.setOutputFile(recordingFile.getAbsolutePath());
		recorder.prepare();
		recorder.start();
	}

	/** MediaRecorder cannot write WAV: 16-bit mono PCM from AudioRecord, header patched at stop. */
	private void startWav(int source) throws IOException {
		// Smallest buffer the platform allows for 44.1 kHz 16-bit mono; the same size is passed to
		// the read task.
		int bufferSize = AudioRecord.getMinBufferSize(WAV_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(source, WAV_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		// An AudioRecord that cannot open its source reports a state other than initialized
		// instead of throwing, so that state is turned into an IOException here.
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			throw new IOException("AudioRecord not initialized");
		}
		RandomAccessFile out = new RandomAccessFile(recordingFile, "rw");
		// Truncates any old file, then reserves 44 zero bytes for the RIFF header that stopWav
		// writes.
		out.setLength(0);
		out.write(new byte[44]);
		audioRecord.startRecording();
		wavTask = new WavRecordTask(audioRecord, out, bufferSize);
		wavThread = new Thread(wavTask);
		wavThread.start();
	}

	/**
	 * Stops the reader and waits for its thread so that dataLength is final, then overwrites the
	 * 44-byte placeholder in little-endian order, hence the reverseBytes calls. Example: 10
	 * seconds gives 44100 * 2 * 10 = 882000 data bytes, so the RIFF size field is 882036.
	 */
	private void stopWav() throws IOException, InterruptedException {
		// Cleared before stop and join so that the reader's loop can end.
		wavTask.running = false;
		audioRecord.stop();
		wavThread.join();
		RandomAccessFile out = wavTask.out;
		long dataLength = wavTask.dataLength;
		out.seek(0);
		out.writeBytes("RIFF");
		// RIFF size: the file length minus the 8 bytes of RIFF id and size field, that is 36
		// header bytes plus the data.
		out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
		out.writeBytes("WAVEfmt ");
		out.writeInt(Integer.reverseBytes(16));
		// Format tag 1 (PCM), followed by a channel count of 1.
		out.writeShort(Short.reverseBytes((short) 1));
		out.writeShort(Short.reverseBytes((short) 1));
		out.writeInt(Integer.reverseBytes(WAV_SAMPLE_RATE));
		// Byte rate, then block align: 2 bytes per mono 16-bit sample.
		out.writeInt(Integer.reverseBytes(WAV_SAMPLE_RATE * 2));
		out.writeShort(Short.reverseBytes((short) 2));
		out.writeShort(Short.reverseBytes((short) 16));
		out.writeBytes("data");
		out.writeInt(Integer.reverseBytes((int) dataLength));
		out.close();
	}

	/**
	 * Sets each field to null after releasing it, so a second call finds nothing left to do.
	 */
	private void releaseRecorders() {
		if (recorder != null) {
			try {
				// Throws when nothing was recorded.
				recorder.stop();
			} catch (Exception e) {
			}
			recorder.release();
			recorder = null;
		}
		if (audioRecord != null) {
			try {
				// wavTask is null when startWav failed before creating it; in that case there is
				// no thread to stop and no header to write.
				if (wavTask != null) {
					stopWav();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			audioRecord.release();
			audioRecord = null;
		}
	}

	@Override
	public void onDestroy() {
		// Order: stop listening for state changes, finish and release the recorder, then mark the
		// call id saved in preferences as no longer recording, passing the error flag.
		unregisterReceiver(callStateReceiver);
		releaseRecorders();
		CallDatabase.getInstance(this).markNotRecording((int) RecorderPreferences.getCallId(this), error);
		super.onDestroy();
	}
}
