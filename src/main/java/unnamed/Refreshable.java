/*
 * Two-method contract, refresh and clear, with no arguments or results.
 */
package unnamed;

public interface Refreshable {
	public void refresh();
	public void clear();
}
