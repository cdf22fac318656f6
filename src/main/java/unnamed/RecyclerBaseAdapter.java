package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter class using {@link RecyclerView.ViewHolder}
 *
 * @param <VH> ViewHolder class
 */
public abstract class RecyclerBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

}
