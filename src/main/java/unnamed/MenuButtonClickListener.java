/*
 * Opens the per-call action popup for the bound record. The popup is anchored on the row's menu
 * button rather than on the view passed to onClick.
 */
package unnamed;

import android.view.View;

final class MenuButtonClickListener implements View.OnClickListener
{
    private CallListAdapter adapter;
    private CallViewHolder holder;
    private CallRecord call;
    
    MenuButtonClickListener(final CallListAdapter adapter, final CallViewHolder holder, final CallRecord call) {
        this.adapter = adapter;
        this.holder = holder;
        this.call = call;
    }
    
    @Override
    public final void onClick(final View view) {
        CallListAdapter.showCallMenu(this.adapter, this.holder.menuButton, this.call);
    }
}
