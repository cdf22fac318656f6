/*
 * Ad callback for the list screen's banner: on load it makes the activity's adView visible, then
 * runs AdCallback's own load handling.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;

public final class BlackAndWhiteAdLoadedListener extends AdCallback {
    private BlackAndWhiteListActivity activity;

    public BlackAndWhiteAdLoadedListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
