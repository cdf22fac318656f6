package unnamed;

/**
 * Callbacks of the lock-pattern grid (com.alrolio.amin.PatternView). The listener reads the drawn
 * pattern from the view itself.
 */
public interface PatternListener {

    /** A finger went down on the grid and a new drawing starts. */
    void onPatternStart();

    /** The drawing was cleared. */
    void onPatternCleared();

    /** The finger was lifted after touching at least one dot. */
    void onPatternDetected();
}
