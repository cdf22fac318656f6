package unnamed;

import com.alrolio.amin.BlackAndWhiteListActivity;

/**
 * Ad callback for the list screen: unhides the gift item and rebuilds the menu on load, loads a
 * new gift ad on close.
 */
public final class BlackAndWhiteAdListener extends AdCallback {
    private BlackAndWhiteListActivity activity;

    public BlackAndWhiteAdListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        BlackAndWhiteListActivity.setGiftAdsHidden(this.activity, false);
        this.activity.invalidateOptionsMenu();
        super.onAdLoaded();
    }

    @Override
    public final void onAdClosed() {
        BlackAndWhiteListActivity.refreshGiftAd(this.activity);
    }
}
