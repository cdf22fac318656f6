/*
 * Full-screen overlay layout that closes on the Back key. It removes the shared
 * PhonecallReceiver.alertView through the window manager of the context passed as ctx, then clears
 * that field. Back is always reported as handled, even if the removal throws; other keys go
 * through normal dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alrolio.amin.listener.PhonecallReceiver;

public final class OverlayLayout extends RelativeLayout {
	private Context context;

	public OverlayLayout(PhonecallReceiver phonecallReceiver, Context installedBy, Context ctx) {
		super(installedBy);
		context = ctx;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				try {
					WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
					wm.removeView(PhonecallReceiver.alertView);
					PhonecallReceiver.alertView = null;
				} catch (Exception e) {

				}


			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

}
