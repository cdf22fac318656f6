/*
 * Closes the call overlay on click. It removes the overlay from the window, clears the shared
 * RecordServiceDefault.overlayView, refreshes the notification when that preference is on, then
 * stops the service. Any exception stops the sequence at the failing step and is dropped, so later
 * steps do not run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alrolio.amin.service.RecordServiceDefault;

public final class CallOverlayCloseListener implements View.OnClickListener {


    private RecordServiceDefault recordService;
    private RelativeLayout overlay;


    CallOverlayCloseListener(RecordServiceDefault recordService, RelativeLayout overlay) {
        this.recordService = recordService;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        try {
            final WindowManager windowManager = (WindowManager) RecordServiceDefault.getServiceContext(this.recordService).getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(this.overlay);
            RecordServiceDefault.overlayView = null;

            if (RecorderPreferences.isShowNotification(this.recordService)) {
                RecordServiceDefault.updateNotification(this.recordService, false);
            }

            // Passing true also removes the foreground notification before the service stops
            // itself.
            this.recordService.stopForeground(true);
            this.recordService.stopSelf();
        }
        catch (Exception ex) {

        }
    }
}
