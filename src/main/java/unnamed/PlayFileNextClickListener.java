/*
 * Next button handler: asks the activity for the record after the current one, and if there is one
 * makes it current and rebinds the screen to it.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileNextClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public PlayFileNextClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallRecord loadRecord = this.activity.findAdjacentRecord(PlayFileRecoderActivity.getCurrentRecord(this.activity), true);
        // A null result leaves the current record and the screen as they are.
        if (loadRecord != null) {
            PlayFileRecoderActivity.setCurrentRecord(this.activity, loadRecord);
            PlayFileRecoderActivity.rebindRecord(this.activity);
        }
    }
}
