/*
 * Gives short, rate-limited vibration ticks. A tick happens only when a Vibrator is present and
 * both the hapticEnabled and enabled flags are true. The static helper reads the system-wide
 * haptic-feedback setting.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public final class HapticFeedbackHelper
{
    public final Context context;
    public final ContentObserver settingsObserver;
    public Vibrator vibrator;
    private long lastVibrateTime;
    public boolean hapticEnabled;
    public boolean enabled;
    
    public HapticFeedbackHelper(Context context) {
        this.context = context;
        this.settingsObserver = new HapticSettingObserver(this, null);
    }
    
    public static boolean isHapticFeedbackEnabled(Context context) {
        // A missing setting defaults to 0, so this returns true only when the stored value is
        // exactly 1.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }
    
    public final void performHapticFeedback() {
        if (this.vibrator != null && this.hapticEnabled && this.enabled) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            // Throttles ticks to at most one per 125 ms of uptime; calls inside that window are
            // dropped, not queued. Example: calls at 1000 and 1100 ms give one tick, and a call at
            // 1125 ms gives another. lastVibrateTime starts at 0, so the first call vibrates once
            // uptime is at least 125 ms.
            if (uptimeMillis - this.lastVibrateTime >= 125L) {
                this.vibrator.vibrate(5L);
                this.lastVibrateTime = uptimeMillis;
            }
        }
    }
}
