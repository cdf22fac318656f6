/*
 * Tracks the call state across broadcasts in static fields and starts the recording service once
 * per call, when the phone goes off hook. An outgoing-call broadcast stores the dialled number; a
 * ringing broadcast stores the caller's number and marks the call incoming; idle clears both. On
 * the first off-hook after any other state, shouldRecord applies the settings and number lists.
 * startRecording then checks free space and either starts RecordServiceDefault or shows a
 * no-memory alert. The fields are static because a receiver declared in the manifest gets a new
 * instance for each broadcast.
 */
package com.alrolio.amin.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrolio.amin.AlertActivity;
import com.alrolio.amin.R;
import com.alrolio.amin.service.RecordServiceDefault;

import java.io.File;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.CallDatabase;
import unnamed.CallGroup;
import unnamed.OverlayCloseListener;
import unnamed.OverlayLayout;
import unnamed.RecorderPreferences;

/**
 * Follows the phone state (and outgoing numbers) and starts RecordServiceDefault when a call
 * goes off hook and the settings say it should be recorded.
 */
public class PhonecallReceiver extends BroadcastReceiver {
	/** Below this much free space in the save folder, a call is not recorded. */
	private static final long MIN_FREE_SPACE = 5L * 1024 * 1024;
	/**
	 * Name of the file in the app's private files directory that saveCallList writes.
	 */
	private static final String CALL_LIST_FILE = "call_list";

	/**
	 * Non-null while the no-memory overlay is on screen, so a second alert is not added on top; it
	 * is reset to null when adding the view fails.
	 */
	public static View alertView;

	/**
	 * Starts idle, so the first off-hook broadcast counts as a change of state.
	 */
	private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
	private static String savedNumber;
	private static boolean isIncoming;

	@Override
	public void onReceive(Context context, Intent intent) {
		// An outgoing call only stores the number and direction here, and the off-hook broadcast
		// that follows does the rest. It returns before lastState is touched, because this
		// broadcast carries no phone state.
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			isIncoming = false;
			return;
		}
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			// Android 9+ sends the state twice, the number only in one of them.
			String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			// Keeps the number already stored when this copy of the broadcast lacks it.
			if (number != null) {
				savedNumber = number;
			}
			isIncoming = true;
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)
				&& !TelephonyManager.EXTRA_STATE_OFFHOOK.equals(lastState)) {
			// Reached only on the change into off-hook, so a repeated off-hook broadcast does not
			// start a second recording.
			if (shouldRecord(context)) {
				startRecording(context);
			}
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			// Idle ends the call, so the next call starts with no number and counts as outgoing
			// unless a ringing broadcast says otherwise.
			savedNumber = null;
			isIncoming = false;
		}
		// Stored for every state broadcast, null included; after a null, the next off-hook again
		// counts as a change.
		lastState = state;
	}

	/**
	 * Checks the master switch, then the switch for this direction, then the number lists. When
	 * all calls are recorded, a number on the excluded list is skipped; otherwise the number must
	 * be on the only-record list.
	 */
	private static boolean shouldRecord(Context context) {
		if (!RecorderPreferences.isAllowRecord(context)) {
			return false;
		}
		if (isIncoming ? !RecorderPreferences.isRecordInCall(context) : !RecorderPreferences.isRecordOutCall(context)) {
			return false;
		}
		CallDatabase db = CallDatabase.getInstance(context);
		if (RecorderPreferences.isAllowRecordAllCalls(context)) {
			return !AdConfig.isInWhiteList(savedNumber, db.getExcludedPhones());
		}
		return AdConfig.isInWhiteList(savedNumber, db.getOnlyRecordPhones());
	}

	private void startRecording(Context context) {
		File folder = new File(RecorderPreferences.getSaveFolder(context));
		folder.mkdirs();
		// Needs 5 MiB (5 * 1024 * 1024 = 5242880 bytes) free in the save folder; mkdirs runs first
		// so getUsableSpace reads a path that exists.
		if (folder.getUsableSpace() < MIN_FREE_SPACE) {
			showNoMemoryAlert(context);
			return;
		}
		Intent service = new Intent(context, RecordServiceDefault.class);
		service.putExtra(RecordServiceDefault.EXTRA_PHONE_NUMBER, savedNumber);
		// Direction code: 0 for incoming and 1 for outgoing; the service stores it as the record's
		// call type.
		service.putExtra(RecordServiceDefault.EXTRA_CALL_TYPE, isIncoming ? 0 : 1);
		context.startService(service);
	}

	private void showNoMemoryAlert(Context context) {
		if (alertView != null) {
			return;
		}
		// A full-screen overlay that keeps the screen on. If the window manager refuses it, the
		// alert falls back to AlertActivity, which needs NEW_TASK because a receiver context has
		// no task.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				LayoutParams.TYPE_SYSTEM_ERROR, LayoutParams.FLAG_KEEP_SCREEN_ON | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		OverlayLayout alertLayout = new OverlayLayout(this, context, context);
		View view = View.inflate(context, R.layout.dialog_alert, alertLayout);
		((TextView) view.findViewById(R.id.content)).setText(R.string.aleft_no_memory);
		view.findViewById(R.id.btn_ok).setOnClickListener(new OverlayCloseListener(this, context, alertLayout));
		alertView = alertLayout;
		try {
			wm.addView(alertView, params);
		} catch (Exception e) {
			alertView = null;
			Intent intent = new Intent(context, AlertActivity.class);
			intent.putExtra("action", "no_memory");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/** Keeps the given call list in a private file; an empty list clears it. */
	public static void saveCallList(Context context, ArrayList<CallGroup> groups) {
		// Writes the whole list with Java serialization and replaces the file each time; any
		// exception is only printed, so callers get no signal of failure.
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(CALL_LIST_FILE, Context.MODE_PRIVATE));
			out.writeObject(groups);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
