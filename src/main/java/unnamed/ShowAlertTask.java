/*
 * Runs for the recording service: it deletes the current recording file and then shows the user a
 * full-screen alert. The alert is a system overlay window built from dialog_alert with custom
 * fonts. If the window manager refuses it, AlertActivity is started instead and the service stops
 * itself. RecordServiceDefault.overlayView and AlertActivity.isShowing together keep a second
 * alert from appearing while one is already shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.alrolio.amin.AlertActivity;
import com.alrolio.amin.R;
import com.alrolio.amin.service.RecordServiceDefault;

public final class ShowAlertTask implements Runnable {
	private RecordServiceDefault service;

	public ShowAlertTask(RecordServiceDefault recordServiceDefault) {
		service = recordServiceDefault;
	}

	@Override
	public void run() {
		try {
			// The file is deleted whether or not an alert is shown afterwards; a failed delete is
			// only printed.
			RecordServiceDefault.getRecordingFile(service).delete();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		if (RecordServiceDefault.overlayView == null && AlertActivity.isShowing == false) {
			// Adding a window of type TYPE_SYSTEM_ERROR needs permission to draw over other apps;
			// where addView throws, the catch below takes over.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
					LayoutParams.TYPE_SYSTEM_ERROR, LayoutParams.FLAG_KEEP_SCREEN_ON | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					PixelFormat.TRANSLUCENT);
			WindowManager wm = (WindowManager) service.context.getSystemService(Context.WINDOW_SERVICE);
			CallOverlayLayout alertLayout = new CallOverlayLayout(service, service.context);
			// Set before addView, so a second run sees it and skips; it is cleared if addView fails.
			RecordServiceDefault.overlayView = alertLayout;
			View view = View.inflate(service.context, R.layout.dialog_alert, alertLayout);
			Typeface tf_sf_ui_text_medium = Typeface.createFromAsset(service.context.getAssets(),
					"fonts/sf-ui-text-medium.ttf");
			Typeface tf_sf_ui_text_regular = Typeface.createFromAsset(service.context.getAssets(),
					"fonts/sf-ui-text-regular.ttf");
			TextView txtAlert = (TextView) view.findViewById(R.id.aleft_title);
			TextView txtContent = (TextView) view.findViewById(R.id.content);
			txtContent.setText(service.getResources().getString(R.string.alert_content));
			txtAlert.setTypeface(tf_sf_ui_text_medium);
			txtContent.setTypeface(tf_sf_ui_text_regular);
			Button btnOk = (Button) view.findViewById(R.id.btn_ok);
			btnOk.setTypeface(tf_sf_ui_text_regular);
			btnOk.setOnClickListener(new CallOverlayCloseListener(service, alertLayout));
			try {
				wm.addView(RecordServiceDefault.overlayView, params);
			} catch (Exception e2) {
				// The overlay could not be added; fall back to showing the alert as an activity
				RecordServiceDefault.overlayView = null;
				Intent intent = new Intent(service, AlertActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);
				// The notification is updated only when notifications are enabled; the service
				// then leaves the foreground and stops in either case.
				if (RecorderPreferences.isShowNotification(service)) {
					service.updateNotification(false);
				}
				service.stopForeground(true);
				service.stopSelf();
			}

		}
	}
}
