/*
 * Ad callback for the About screen that makes its banner view visible once an ad loads, then runs
 * AdCallback's own load handling.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.AboutActivity;

public final class AboutAdLoadedListener extends AdCallback {
    private AboutActivity activity;

    public AboutAdLoadedListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
