/*
 * Ad callback for the settings screen's gift ad. A load reveals the gift entry and rebuilds the
 * options menu, and closing the ad asks SettingActivity to load the next one.
 */
package unnamed;

import com.alrolio.amin.SettingActivity;

/**
 * On load, passes false to setGiftAdsHidden and rebuilds the options menu.
 */
public final class AdEventListener extends AdCallback{

    private SettingActivity activity;

    public AdEventListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        SettingActivity.setGiftAdsHidden(this.activity, false);
        // Rebuilding the menu lets it reflect the hidden flag that was just changed.
        this.activity.invalidateOptionsMenu();
        super.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        // Unlike onAdLoaded, this method does not call the AdCallback implementation.
        SettingActivity.reloadGiftAd(this.activity);
    }

}
