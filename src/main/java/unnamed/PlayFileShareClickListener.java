/*
 * Click handler that shares the file of the record now selected in the player, passing that
 * record's link to PlayFileRecoderActivity.shareFile.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileShareClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public PlayFileShareClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlayFileRecoderActivity.shareFile(this.activity, PlayFileRecoderActivity.getCurrentRecord(this.activity).link);
    }
}
