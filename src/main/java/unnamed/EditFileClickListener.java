/*
 * Builds an ACTION_EDIT intent with the record's link as its data and sets its class to the editor
 * within this package. It puts the whole record in as a serializable extra under
 * contactInfoExtraKey. A failure inside the try is only printed, and the current screen stays
 * open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

/**
 * Opens the ringtone editor for the open record, with the same intent as the list's popup menu.
 */
public final class EditFileClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public EditFileClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallRecord record = PlayFileRecoderActivity.getCurrentRecord(this.activity);
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(record.link));
            intent.setClassName(this.activity.getPackageName(), RingtoneEditActivity.class.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable(PlayFileRecoderActivity.contactInfoExtraKey, record);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
