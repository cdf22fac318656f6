/*
 * Back arrow click handler for the player screen; it calls the activity's onBackPressed, so it
 * behaves like the system back key there.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileBackClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public PlayFileBackClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
