/*
 * Lets a SpinnerAdapter serve as a ListAdapter. getView returns the wrapped adapter's drop-down
 * view, so list rows look like spinner drop-down rows. Every method tolerates a null wrapped
 * adapter. With a null adapter the count is 0, the item and view are null, the id is −1, stable
 * ids is false and observer registrations are ignored. All rows count as enabled and share one
 * view type.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class SpinnerListAdapterWrapper implements ListAdapter, SpinnerAdapter
{
    private SpinnerAdapter spinnerAdapter;
    
    public SpinnerListAdapterWrapper(SpinnerAdapter spinnerAdapter) {
        this.spinnerAdapter = spinnerAdapter;
    }
    
    @Override
    public final int getCount() {
        return (this.spinnerAdapter == null) ? 0 : this.spinnerAdapter.getCount();
    }
    
    @Override
    public final Object getItem(int position) {
        return (this.spinnerAdapter == null) ? null : this.spinnerAdapter.getItem(position);
    }
    
    @Override
    public final long getItemId(int position) {
        return (this.spinnerAdapter == null) ? -1L : this.spinnerAdapter.getItemId(position);
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Delegating to getDropDownView keeps list rows and drop-down rows identical.
        return this.getDropDownView(position, convertView, parent);
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return (this.spinnerAdapter == null) ? null : this.spinnerAdapter.getDropDownView(position, convertView, parent);
    }
    
    @Override
    public final boolean hasStableIds() {
        return this.spinnerAdapter != null && this.spinnerAdapter.hasStableIds();
    }
    
    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        if (this.spinnerAdapter != null) {
            this.spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }
    
    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (this.spinnerAdapter != null) {
            this.spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
    
    @Override
    public final boolean areAllItemsEnabled() {
        return true;
    }
    
    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
    
    @Override
    public final int getItemViewType(int position) {
        // A single view type means any recycled convertView can be reused for any position.
        return 0;
    }
    
    @Override
    public final int getViewTypeCount() {
        return 1;
    }
    
    @Override
    public final boolean isEmpty() {
        return this.getCount() == 0;
    }
}
