package unnamed;

/**
 * Per-frame callback that FastScroller feeds from its animators.
 */
public interface ValueListener {
    void onValueChanged(ValueEvent valueEvent);
}
