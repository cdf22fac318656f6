package unnamed;

import com.alrolio.amin.PatternChangePassActivity;

/**
 * Grid listener of the pattern setup screen. The OK button (PatternSetupClickListener) reads the
 * drawing and drives the whole flow, so the grid's events need no action here.
 */
public final class PatternChangeListener implements PatternListener {
    private PatternChangePassActivity activity;

    public PatternChangeListener(PatternChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected() {
    }
}
