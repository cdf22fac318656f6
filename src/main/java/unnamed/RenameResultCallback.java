package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class RenameResultCallback extends Handler {
    private RingtoneEditActivity activity;

    public RenameResultCallback(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // arg1 is the type from the save dialog, obj the name typed.
        RingtoneEditActivity.setRingtoneType(activity, message.arg1);
        RingtoneEditActivity.saveRingtone(activity, (CharSequence) message.obj);
    }
}
