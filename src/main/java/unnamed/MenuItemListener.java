/*
 * Runs the action picked from the per-call popup built by CallListAdapter.showCallMenu. A short
 * fade plays on the tapped item and the popup is dismissed before the action starts. The position
 * is the item's index in that menu, so cases 0 to 4 follow its order: delete, share, call, exclude
 * toggle and edit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;
import com.alrolio.amin.PlayFileRecoderActivity;

final class MenuItemListener implements AdapterView.OnItemClickListener
{
    private CallListAdapter adapter;
    private PopupMenu menuDialog;
    private CallRecord call;
    private boolean inWhiteList;
    
    MenuItemListener(final CallListAdapter adapter, final PopupMenu menuDialog, final CallRecord call, final boolean inWhiteList) {
        this.adapter = adapter;
        this.menuDialog = menuDialog;
        this.call = call;
        this.inWhiteList = inWhiteList;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
        // A 10 ms duration makes the fade only a brief flash.
        loadAnimation.setDuration(10L);
        view.startAnimation(loadAnimation);
        this.menuDialog.popupWindow.dismiss();
        switch (position) {
            case 0: {
                CallListAdapter.confirmDelete(this.adapter, this.call);
                break;
            }
            case 1: {
                CallListAdapter.shareCall(this.adapter, this.call);
                break;
            }
            case 2: {
                CallListAdapter.callNumber(this.adapter, this.call);
                break;
            }
            case 3: {
                // inWhiteList was captured when the menu was built and decides whether the number
                // is added or removed.
                CallListAdapter.toggleExcluded(this.adapter, this.call, this.inWhiteList);
                break;
            }
            case 4: {
                try {
                    // The editor is addressed by class name inside this app's package, with the
                    // link parsed as the data URI and the record passed under the player's extra
                    // key. Any failure to start it is printed and ignored.
                    final Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(this.call.link));
                    intent.setClassName(this.adapter.activity.getPackageName(), RingtoneEditActivity.class.getName());
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable(PlayFileRecoderActivity.contactInfoExtraKey, this.call);
                    intent.putExtras(bundle);
                    this.adapter.activity.startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Positions beyond the five items do nothing.
            default: {
                break;
            }
        }
    }
}
