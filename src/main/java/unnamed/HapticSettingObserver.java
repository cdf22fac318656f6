package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Re-reads the system haptic setting into its helper when the setting changes.
 */
public final class HapticSettingObserver extends ContentObserver
{
    private HapticFeedbackHelper helper;

    public HapticSettingObserver(HapticFeedbackHelper helper, Handler handler) {
        super(handler);
        this.helper = helper;
    }

    @Override
    public void onChange(boolean selfChange) {
        helper.hapticEnabled = HapticFeedbackHelper.isHapticFeedbackEnabled(helper.context);
    }
}
