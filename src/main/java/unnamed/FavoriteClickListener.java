/*
 * Reads the open record from the activity, flips its important field in memory and swaps the icon
 * to match. It then writes the change through CallDatabase's singleton. Any value other than 0
 * counts as important, so the next tap resets it to 0.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

/**
 * Switches the open record between important (1) and not (0), updates the icon and saves it.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public FavoriteClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallRecord record = PlayFileRecoderActivity.getCurrentRecord(this.activity);
        if (record.important == 0) {
            record.important = 1;
            PlayFileRecoderActivity.getFavoriteImage(this.activity).setImageResource(R.drawable.ic_important);
        } else {
            record.important = 0;
            PlayFileRecoderActivity.getFavoriteImage(this.activity).setImageResource(R.drawable.ic_important_calls);
        }
        CallDatabase.getInstance(this.activity.context).updateImportant(record);
    }
}
