package unnamed;

/**
 * Receives window insets changes.
 */
public interface InsetsListener {

    void onInsetsChanged(WindowInsetsWrapper insets);
}
