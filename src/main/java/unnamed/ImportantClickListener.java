/*
 * Toggles a call's important flag between 1 and 0 when its control is tapped. It swaps the row's
 * icon at once and then saves the record through CallDatabase.updateImportant.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.R;

final class ImportantClickListener implements View.OnClickListener
{
    private CallListAdapter adapter;
    private CallRecord call;
    private CallViewHolder holder;
    
    ImportantClickListener(final CallListAdapter adapter, final CallRecord call, final CallViewHolder holder) {
        this.adapter = adapter;
        this.call = call;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        // Any value other than 1, including 0, becomes 1.
        if (this.call.important == 1) {
            this.call.important = 0;
            this.holder.importantIcon.setImageResource(R.drawable.ic_unimportant);
        }
        else {
            this.call.important = 1;
            this.holder.importantIcon.setImageResource(R.drawable.ic_important);
        }
        CallDatabase.getInstance(this.adapter.activity).updateImportant(this.call);
    }
}
