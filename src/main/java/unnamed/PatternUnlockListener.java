package unnamed;

import com.alrolio.amin.PatternUnlockActivity;

/**
 * Grid listener of the unlock screen: a finished drawing is checked against the saved pattern.
 */
public final class PatternUnlockListener implements PatternListener {
    private PatternUnlockActivity activity;

    public PatternUnlockListener(PatternUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected() {
        PatternUnlockActivity.verifyPattern(this.activity, PatternUnlockActivity.getPatternView(this.activity).getPatternString());
    }
}
