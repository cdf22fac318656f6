/*
 * Passes the tapped row's position to TreeViewActivity.openFolder, so the position must index the
 * same folder list the adapter shows. The row view and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.treeview.folder.TreeViewActivity;

/**
 * Opens the tapped folder in the folder picker.
 */
public final class FolderItemClickListener implements AdapterView.OnItemClickListener{

    private TreeViewActivity activity;

    public FolderItemClickListener(TreeViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        TreeViewActivity.openFolder(this.activity, position);
    }

}
