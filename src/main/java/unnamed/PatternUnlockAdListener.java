/*
 * Ad callback for the pattern unlock screen that shows the activity's ad view once an ad has
 * loaded, then runs the base callback's handling.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PatternUnlockActivity;

public final class PatternUnlockAdListener extends AdCallback
{
    private PatternUnlockActivity patternUnlockActivity;

    public PatternUnlockAdListener(PatternUnlockActivity activity)
    {
        this.patternUnlockActivity = activity;
    }

    @Override
    public final void onAdLoaded()
    {
        patternUnlockActivity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
