/*
 * Posted by CallListAdapter.bindRow when a record has no name; it sets the row's name text to the
 * contact name AdConfig returns for the record's phone.
 */
package unnamed;

final class UpdateTextTask implements Runnable
{
    private CallListAdapter adapter;
    private CallViewHolder holder;
    private CallRecord call;
    
    UpdateTextTask(final CallListAdapter adapter, final CallViewHolder holder, final CallRecord call) {
        this.adapter = adapter;
        this.holder = holder;
        this.call = call;
    }
    
    @Override
    public final void run() {
        this.holder.nameText.setText(AdConfig.getContactName(this.adapter.activity, this.call.phone));
    }
}
