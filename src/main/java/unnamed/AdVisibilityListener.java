/*
 * Shows the settings activity's banner adView once an ad finishes loading, then passes the event
 * on to AdCallback.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class AdVisibilityListener extends AdCallback{

    private SettingActivity activity;

    public AdVisibilityListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

}
