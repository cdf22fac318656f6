// Stand-in for the ads SDK's interstitial ad (obfuscated names): it never loads, is never loaded and never calls back.
package unnamed;

import android.content.Context;

public class gL extends InterstitialAd {

    public gL(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
    }

    public void a(AdCallback listener) {
    }

    public void a(gI request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
