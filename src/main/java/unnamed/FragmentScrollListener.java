package unnamed;

/**
 * Stub that only satisfies AdHelper; the fragment argument is ignored.
 */
final class FragmentScrollListener implements AdHelper {
  FragmentScrollListener(@SuppressWarnings("unused") CallListFragment fragment) {}
}
