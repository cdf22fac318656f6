/*
 * Holds a reference to the editor activity and defines no behaviour of its own.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ShutdownHelper {
    private RingtoneEditActivity activity;

    public ShutdownHelper(RingtoneEditActivity activity) {
        this.activity = activity;
    }
}
