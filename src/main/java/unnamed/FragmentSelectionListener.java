/*
 * Selection callback for the adapter; the constructor ignores its argument and keeps no state.
 */
package unnamed;

final class FragmentSelectionListener implements SelectionCallback {
  FragmentSelectionListener(@SuppressWarnings("unused") CallListFragment fragment) {}
}
