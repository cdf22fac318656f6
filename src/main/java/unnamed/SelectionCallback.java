package unnamed;

/**
 * Marker type of the list fragment's selection helper.
 */
public interface SelectionCallback {
}
