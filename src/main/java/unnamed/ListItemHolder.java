package unnamed;

/**
 * Row tag of BlackAndWhiteListAdapter; it holds nothing.
 */
final class ListItemHolder {
    private BlackAndWhiteListAdapter adapter;

    ListItemHolder(BlackAndWhiteListAdapter adapter) {
        this.adapter = adapter;
    }
}
