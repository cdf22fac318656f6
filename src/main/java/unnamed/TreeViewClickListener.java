/*
 * Opens the folder tree screen, TreeViewActivity, from the settings screen on click. The reorder
 * flag brings a running instance forward instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.SettingActivity;
import com.treeview.folder.TreeViewActivity;

public final class TreeViewClickListener implements View.OnClickListener{

    private SettingActivity activity;

    public TreeViewClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity, TreeViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.activity.startActivity(intent);
    }

}
