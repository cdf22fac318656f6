// Stand-in for the ads SDK's AdListener base class: the ad stand-ins never call it.
package unnamed;

public class AdCallback {

    public AdCallback() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
