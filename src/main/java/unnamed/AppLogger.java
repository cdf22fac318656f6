package unnamed;

import android.util.Log;

/**
 * Writes a message to the log.
 */
public final class AppLogger {

    public static void log(String message) {
        Log.w("AppLogger", message);
    }
}
