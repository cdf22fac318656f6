package unnamed;

import android.content.Intent;
import android.widget.RatingBar;

import com.alrolio.amin.AboutActivity;
import com.banana.lib.RateDialogActivity2;

/**
 * A star rating set by the user on the About screen opens the rate prompt.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private AboutActivity activity;

    public RatingChangeListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser)
            this.activity.startActivity(new Intent(this.activity, RateDialogActivity2.class));
    }
}
