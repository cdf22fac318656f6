// Stand-in for the ads listener of the player and ringtone-editor banners: shows the banner once an ad
// has loaded. The ad stand-ins never load, so it is never called.
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;
import com.google.android.gms.ads.AdView;

public final class AdLoadListener extends AdCallback {

    private PlayFileRecoderActivity playActivity;
    private RingtoneEditActivity editActivity;

    public AdLoadListener(PlayFileRecoderActivity activity) {
        this.playActivity = activity;
    }

    public AdLoadListener(RingtoneEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdView adView = playActivity != null ? playActivity.adView : editActivity.adView;
        adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
