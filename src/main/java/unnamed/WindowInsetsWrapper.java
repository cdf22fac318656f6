/*
 * Immutable holder whose final field returns, through unwrap, the same insets object it was
 * constructed with.
 */
package unnamed;

import android.support.v4.view.WindowInsetsCompat;

/**
 * Carries a WindowInsetsCompat to an InsetsListener.
 */
public class WindowInsetsWrapper {

    private final WindowInsetsCompat insets;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat unwrap() {
        return insets;
    }
}
