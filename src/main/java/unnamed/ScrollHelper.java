package unnamed;

/**
 * Marker type of the list fragment's scroll helper.
 */
public interface ScrollHelper {
}
