package unnamed;

/**
 * Stub that only satisfies ScrollHelper; the fragment argument is ignored.
 */
final class FragmentScrollListener implements ScrollHelper {
  FragmentScrollListener(@SuppressWarnings("unused") CallListFragment fragment) {}
}
