/*
 * Click handler that removes the given overlay layout through the window manager and then clears
 * PhonecallReceiver.alertView. A removal that throws is swallowed, and alertView is then left
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alrolio.amin.listener.PhonecallReceiver;

public final class OverlayCloseListener implements View.OnClickListener {
	private RelativeLayout overlay;
	private Context context;

	public OverlayCloseListener(PhonecallReceiver phonecallReceiver, Context installedBy, RelativeLayout alertLayout) {
		context = installedBy;
		overlay = alertLayout;
	}

	@Override
	public void onClick(View v) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(overlay);
			PhonecallReceiver.alertView = null;
		} catch (Exception e) {

		}
	}
}
