/*
 * Handles a tap on a call row. In selection mode it adds the record to the adapter's selectedCalls
 * or removes it, and mirrors that on the row's check box. Otherwise it opens
 * PlayFileRecoderActivity with the record passed as a serializable extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;

final class ItemClickListener implements View.OnClickListener
{
    private CallListAdapter adapter;
    private CallRecord call;
    private CallViewHolder holder;
    
    ItemClickListener(final CallListAdapter adapter, final CallRecord call, final CallViewHolder holder) {
        this.adapter = adapter;
        this.call = call;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.adapter.selectionMode) {
            if (CallListAdapter.isCallSelected(this.adapter, this.call)) {
                this.adapter.selectedCalls.remove(this.call);
                this.holder.checkBox.setChecked(false);
            }
            else {
                this.adapter.selectedCalls.add(this.call);
                this.holder.checkBox.setChecked(true);
            }
        }
        else {
            final Intent intent = new Intent(this.adapter.activity, PlayFileRecoderActivity.class);
            final Bundle bundle = new Bundle();
            // The key is the player activity's own constant, so that activity can read the record
            // back; CallRecord must be Serializable for this to work.
            bundle.putSerializable(PlayFileRecoderActivity.contactInfoExtraKey, this.call);
            intent.putExtras(bundle);
            this.adapter.activity.startActivity(intent);
        }
    }
}
