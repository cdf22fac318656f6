package unnamed;

/**
 * Callback of the lock-pattern grid (com.alrolio.amin.PatternView). The listener reads the drawn
 * pattern from the view itself.
 */
public interface PatternListener {

    /** The finger was lifted after touching at least one dot. */
    void onPatternDetected();
}
