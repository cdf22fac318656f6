/*
 * Root layout of the call overlay that treats the back key as a close request. It runs the same
 * teardown as the close button: remove the view, clear the static overlayView, update the
 * notification if enabled and stop the service. All other key events go through the normal
 * RelativeLayout dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alrolio.amin.service.RecordServiceDefault;

public final class CallOverlayLayout extends RelativeLayout {

    private RecordServiceDefault recordService;

    CallOverlayLayout(RecordServiceDefault recordService, Context baseContext) {
        super(baseContext);
        this.recordService = recordService;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is always reported as handled, even if the teardown throws, so it never reaches
            // whatever is behind the overlay.
            handled = true;

            // Remove overlay
            try {
                WindowManager windowManager = (WindowManager) RecordServiceDefault.getServiceContext(this.recordService).getSystemService(Context.WINDOW_SERVICE);
                // The static reference is removed rather than this layout, so it must still point
                // at the overlay currently in the window.
                windowManager.removeView(RecordServiceDefault.overlayView);
                RecordServiceDefault.overlayView = null;

                if (RecorderPreferences.isShowNotification(this.recordService)) {
                    RecordServiceDefault.updateNotification(this.recordService, false);
                }
                this.recordService.stopForeground(true);
                this.recordService.stopSelf();
            }
            catch (final Exception ex) {

            }
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
