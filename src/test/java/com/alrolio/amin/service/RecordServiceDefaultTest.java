/*
 * Drives the call recorder end to end under Robolectric. Each test sends phone-state or
 * outgoing-call broadcasts to the application and lets the main looper deliver them. It then takes
 * the service start intent that was recorded and builds RecordServiceDefault from it by hand.
 * Assertions read the shadow MediaRecorder or AudioRecord, the call_table rows, the notification
 * and window managers, and the local reload broadcasts. A call is modelled as RINGING (or an
 * outgoing-call broadcast), then OFFHOOK, then IDLE, and static overlay fields are cleared in
 * setUp so one test's views never reach the next.
 */
package com.alrolio.amin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrolio.amin.AlertActivity;
import com.alrolio.amin.FreshState;
import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;
import com.alrolio.amin.listener.PhonecallReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import unnamed.CallDatabase;
import unnamed.RecorderPreferences;

/** Phone-state broadcasts through the manifest receiver, then the real service. */
@RunWith(RobolectricTestRunner.class)
public class RecordServiceDefaultTest {
	/**
	 * Application context shared by every helper; it receives the broadcasts and records started
	 * services and activities.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Wipes stored state first, so preferences, the database and the excluded and listed
		// numbers start empty in every test.
		FreshState.reset(app);
		// These views are static, so they survive from one test to the next in the same run; later
		// assertions read them and must not see an earlier test's view.
		RecordServiceDefault.overlayView = null;
		PhonecallReceiver.alertView = null;
		// Starts every test from an idle phone state, so the first RINGING or OFFHOOK broadcast of
		// a test begins a new call.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	@After
	public void tearDown() {
		// The WAV test installs a global AudioRecord source; clearing it stops that source from
		// feeding later tests.
		ShadowAudioRecord.clearSource();
	}

	/**
	 * Sends a phone-state broadcast with an optional incoming number, as the telephony stack does.
	 * The number is attached only when it is non-null.
	 */
	private void phoneState(String state, String number) {
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
		if (number != null) {
			intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
		}
		app.sendBroadcast(intent);
		// Runs the queued receiver work now, so the caller can assert on its effects right after
		// this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Models an outgoing call: the dialled-number broadcast comes first, then OFFHOOK. Rows made
	 * this way carry call type 1, while an incoming RINGING call gives EXTRA_CALL_TYPE 0.
	 */
	private void outgoingCall(String number) {
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
		shadowOf(Looper.getMainLooper()).idle();
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
	}

	/**
	 * Robolectric only records a startService call and does not run the service. This helper pops
	 * the recorded intent, fails if none was started, and runs create and onStartCommand itself.
	 */
	private ServiceController<RecordServiceDefault> startedService() {
		Intent intent = shadowOf(app).getNextStartedService();
		assertNotNull(intent);
		// Passes flags 0 and startId 1, which is enough for the service to run its start path
		// once.
		return Robolectric.buildService(RecordServiceDefault.class, intent).create().startCommand(0, 1);
	}

	/**
	 * Columns are read by index in the tests: 0 phone, 1 call_type, 2 is_recoding, 3 link, 4 name,
	 * 5 created_at.
	 */
	private Cursor rows() {
		return CallDatabase.getInstance(app).openDatabase()
				.rawQuery("SELECT phone, call_type, is_recoding, link, name, created_at FROM call_table", null);
	}

	@Test
	public void offhookStartsServiceOnlyForNumbersTheListModeAllows() {
		// The excluded entry has no space, but the ringing number does; the test expects the two
		// to match, so no service starts.
		CallDatabase.getInstance(app).addExcludedPhone("5550199");
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "555 0199");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// An excluded number must not start the service at all, not just skip the recording.
		assertNull(shadowOf(app).getNextStartedService());
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("5550100", started.getStringExtra(RecordServiceDefault.EXTRA_PHONE_NUMBER));
		assertEquals(0, started.getIntExtra(RecordServiceDefault.EXTRA_CALL_TYPE, -1));
		// Ends the call so the next RINGING begins a fresh one.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		// Only-listed mode: the same number is not in table_only_record.
		RecorderPreferences.setAllowRecordAllCalls(app, false);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// With record-all turned off, a number that is not listed is refused, even though it was
		// allowed a moment earlier.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void outgoingCallRecordsWithStoredSettingsAndInsertsRow() {
		// The test expects extension setting 1 to give a 3GPP file with AMR-NB audio from the
		// microphone.
		RecorderPreferences.setFileExtension(app, 1);
		outgoingCall("5550100");
		RecordServiceDefault service = startedService().get();

		ShadowMediaRecorder recorder = shadowOf(service.recorder);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		String path = recorder.getOutputPath();
		// The recording path must lie under the configured save folder and end with the
		// extension's suffix.
		assertTrue(path, path.startsWith(RecorderPreferences.getSaveFolder(app)) && path.endsWith(".3gpp"));

		Cursor c = rows();
		assertTrue(c.moveToFirst());
		assertEquals("5550100", c.getString(0));
		assertEquals(1, c.getInt(1));
		// Column 2 is 1 while the recording is still running; the hang-up test expects it to drop
		// to 0.
		assertEquals(1, c.getInt(2));
		assertEquals(path, c.getString(3));
		assertEquals("", c.getString(4));
		// created_at is two-digit month, day and year with slashes, a comma, then hours:minutes
		// and AM or PM.
		assertTrue(c.getString(5), c.getString(5).matches("\\d\\d/\\d\\d/\\d\\d,\\d\\d:\\d\\d [AP]M"));
		c.close();
		// The database helper appears to keep a shared open handle, so each test that opens it
		// also closes it.
		CallDatabase.getInstance(app).closeDatabase();
	}

	@Test
	public void wavFormatWritesPcmWithRiffHeaderAtStop() throws Exception {
		// Feeds the recording thread silence: each read sleeps 5 ms and reports the whole buffer
		// as filled, so the file grows at a steady pace without a real microphone.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
				}
				return size;
			}
		});
		// The test expects setting 5 to give WAV output and audio source 1 to map to VOICE_CALL.
		RecorderPreferences.setFileExtension(app, 5);
		RecorderPreferences.setAudioSource(app, 1);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		ServiceController<RecordServiceDefault> controller = startedService();
		assertEquals(MediaRecorder.AudioSource.VOICE_CALL, controller.get().audioRecord.getAudioSource());
		File file = RecordServiceDefault.getRecordingFile(controller.get());
		// Waits up to 500 × 10 ms = 5 s for the file to grow past its 44-byte header, so there is
		// PCM data to check when the call ends.
		for (int i = 0; i < 500 && file.length() <= 44; i++) {
			Thread.sleep(10);
		}
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		// The header sizes are asserted only after destroy, since the test expects them to be
		// written when recording stops.
		controller.destroy();

		assertTrue(file.getName().endsWith(".wav"));
		RandomAccessFile in = new RandomAccessFile(file, "r");
		byte[] header = new byte[44];
		in.readFully(header);
		in.close();
		String text = new String(header, "US-ASCII");
		assertEquals("RIFF", text.substring(0, 4));
		assertEquals("WAVEfmt ", text.substring(8, 16));
		assertEquals("data", text.substring(36, 40));
		assertTrue(file.length() > 44);
		// RIFF sizes are little-endian while ByteBuffer reads big-endian, so reverseBytes restores
		// the value. The chunk size excludes the 8-byte "RIFF"+size prefix.
		assertEquals(file.length() - 8, Integer.reverseBytes(ByteBuffer.wrap(header, 4, 4).getInt()));
		// The data chunk size is everything after the 44-byte header; for example, a 1044-byte
		// file must hold 1000 here.
		assertEquals(file.length() - 44, Integer.reverseBytes(ByteBuffer.wrap(header, 40, 4).getInt()));
	}

	@Test
	public void ongoingNotificationWhileRecordingGoneAfterHangUp() {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		startedService();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		// Only one notification may exist, and it must be marked ongoing while the recording runs.
		assertTrue((shadowOf(nm).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		// Hanging up must remove the notification, not leave it behind.
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void hangUpStopsServiceMarksRowDoneAndReloads() {
		// A one-element array so the anonymous receiver can increment a counter the test reads
		// afterwards.
		final int[] reloads = {0};
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				reloads[0]++;
			}
		}, new IntentFilter(MainActivity.RELOAD_DATA_ACTION));
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		ServiceController<RecordServiceDefault> controller = startedService();
		MediaRecorder recorder = controller.get().recorder;

		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		// Going idle makes the service stop itself; destroy is still driven by hand, because
		// Robolectric does not destroy it on stopSelf.
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		controller.destroy();
		// Lets the broadcasts posted during destroy reach the local receiver before the count is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		Cursor c = rows();
		assertTrue(c.moveToFirst());
		assertEquals(0, c.getInt(2));
		c.close();
		CallDatabase.getInstance(app).closeDatabase();
		// The test expects exactly two reload broadcasts over one recorded call.
		assertEquals(2, reloads[0]);
	}

	@Test
	public void recorderFailureShowsAlertOverlayAndOkStopsService() throws Exception {
		RecorderPreferences.setFileExtension(app, 5);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// The save folder becomes unusable before the service opens its file.
		File blocker = new File(app.getCacheDir(), "blocker");
		blocker.createNewFile();
		app.getSharedPreferences("recorder_preference", 0).edit()
				.putString("pref_key_save_location", blocker.getPath() + "/sub").commit();
		RecordServiceDefault service = startedService().get();
		// Lets the overlay that the service posts reach the window manager.
		shadowOf(Looper.getMainLooper()).idle();

		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		ShadowWindowManagerImpl shadowWm = (ShadowWindowManagerImpl) Shadow.extract(wm);
		assertEquals(1, shadowWm.getViews().size());
		TextView content = (TextView) RecordServiceDefault.overlayView.findViewById(R.id.content);
		assertEquals(app.getString(R.string.alert_content), content.getText().toString());
		Cursor c = rows();
		// A failed start must leave no call row behind.
		assertFalse(c.moveToFirst());
		c.close();
		CallDatabase.getInstance(app).closeDatabase();

		// OK on the overlay must both remove the view and stop the service.
		RecordServiceDefault.overlayView.findViewById(R.id.btn_ok).performClick();
		assertEquals(0, shadowWm.getViews().size());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void everyRecorderFailureShowsTheAlertActivityWhenTheOverlayIsRefused() throws Exception {
		RecorderPreferences.setFileExtension(app, 5);
		File blocker = new File(app.getCacheDir(), "blocker");
		blocker.createNewFile();
		for (int call = 0; call < 2; call++) {
			// The save location is reset before each call so the start check passes, then broken
			// again before the service is built.
			app.getSharedPreferences("recorder_preference", 0).edit().remove("pref_key_save_location").commit();
			phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
			phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
			app.getSharedPreferences("recorder_preference", 0).edit()
					.putString("pref_key_save_location", blocker.getPath() + "/sub").commit();
			// Only create runs here, so the service's context can be swapped before startCommand
			// reaches the recording code.
			ServiceController<RecordServiceDefault> controller =
					Robolectric.buildService(RecordServiceDefault.class, shadowOf(app).getNextStartedService()).create();
			RecordServiceDefault service = controller.get();
			// The window manager refuses the overlay, as on a device without the overlay permission.
			service.context = new ContextWrapper(service.getBaseContext()) {
				@Override
				public Object getSystemService(String name) {
					return !Context.WINDOW_SERVICE.equals(name) ? super.getSystemService(name)
							: Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WindowManager.class},
									(proxy, method, args) -> { throw new WindowManager.BadTokenException(); });
				}
			};
			controller.startCommand(0, 1);
			// With the overlay refused, the fallback is AlertActivity, and the service still stops
			// itself.
			assertEquals(AlertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			assertTrue(shadowOf(service).isStoppedBySelf());
			// Ends the call so the next iteration's RINGING counts as a new call.
			phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		}
	}

	@Test
	public void noIntentStopsServiceThroughStopServiceTask() throws Exception {
		ServiceController<RecordServiceDefault> controller = Robolectric.buildService(RecordServiceDefault.class).create();
		// A null intent is passed straight to onStartCommand, as the system does when it restarts
		// a service without one.
		controller.get().onStartCommand(null, 0, 1);
		// The stop happens asynchronously, so this polls up to 100 × 20 ms = 2 s before the final
		// assertion.
		for (int i = 0; i < 100 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
			Thread.sleep(20);
		}
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	@Test
	public void lowSpaceShowsNoMemoryOverlayAndRecordsNothing() throws Exception {
		// Here the save location is broken before the call, so the check at OFFHOOK fails and no
		// service is started.
		File blocker = new File(app.getCacheDir(), "blocker");
		blocker.createNewFile();
		app.getSharedPreferences("recorder_preference", 0).edit()
				.putString("pref_key_save_location", blocker.getPath() + "/sub").commit();
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);

		assertNull(shadowOf(app).getNextStartedService());
		TextView content = (TextView) PhonecallReceiver.alertView.findViewById(R.id.content);
		// The alert shows the aleft_no_memory text, added as a window overlay by the receiver
		// itself.
		assertEquals(app.getString(R.string.aleft_no_memory), content.getText().toString());
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		ShadowWindowManagerImpl shadowWm = (ShadowWindowManagerImpl) Shadow.extract(wm);
		assertEquals(1, shadowWm.getViews().size());
		PhonecallReceiver.alertView.findViewById(R.id.btn_ok).performClick();
		assertEquals(0, shadowWm.getViews().size());
		// The OK click removes the view and also clears the static reference.
		assertNull(PhonecallReceiver.alertView);
	}
}
