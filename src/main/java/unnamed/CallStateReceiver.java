/*
 * Ends the recording service when the phone state becomes idle. It saves an empty call list
 * through PhonecallReceiver, turns the notification off if notifications are enabled, then leaves
 * the foreground and stops the service. Any other state is only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alrolio.amin.listener.PhonecallReceiver;
import com.alrolio.amin.service.RecordServiceDefault;

import java.util.ArrayList;

public final class CallStateReceiver extends BroadcastReceiver {
	private RecordServiceDefault service;

	public CallStateReceiver(RecordServiceDefault recordServiceDefault) {
		service = recordServiceDefault;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
		Log.d("abc", "Robin test BroadcastReceiver: " + state);

			if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				PhonecallReceiver.saveCallList(context, new ArrayList<CallGroup>());
				if (RecorderPreferences.isShowNotification(service)) {
					RecordServiceDefault.toggleNotification(service, false);
				}
				service.stopForeground(true);
				service.stopSelf();
		}
	}
}
