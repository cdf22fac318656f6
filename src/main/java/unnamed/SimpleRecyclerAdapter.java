package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter class using {@link RecyclerView.ViewHolder}
 * Row manipulation
 */
public abstract class SimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerBaseAdapter<VH> {

    /**
     * Not read by any of the methods below.
     */
    private boolean attached = false;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow(parent, viewType);
    }

    /**
     * Populate item ( row ) and bind to ViewHolder
     *
     * @param holder   ViewHolder
     * @param position Position of the ViewHolder
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The offset is 0, so adapter positions map one-to-one to rows.
        bindRow(holder, position + 0);
    }

    /**
     * The count of items in the dataset
     *
     * @return size of the dataset
     */
    @Override
    public int getItemCount() {
        // The count is exactly the subclass's row count, with no extra items.
        return getRowCount() + 0;
    }

    /**
     * Provides the view type based on position
     *
     * @param position Position of the ViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        return getRowType(position + 0);
    }


    /**
     * Provides the number of items in the dataset
     *
     * @return size of the dataset
     */
    public abstract int getRowCount();


    /**
     * Provides the view type based on position
     *
     * @param position Position of the ViewHolder
     */
    public abstract int getRowType(int position);

    /**
     * Create the ViewHolder for a view type
     *
     * @param parent   The parent ViewGroup
     * @param viewType The view type
     * @return The new {@link RecyclerView.ViewHolder} of the item row
     */
    public abstract VH createRow(ViewGroup parent, int viewType);

    /**
     * Bind the row ( item ) and its data
     *
     * @param holder   ViewHolder
     * @param position Position of the item in the dataset
     */
    public abstract void bindRow(VH holder, int position);
}
