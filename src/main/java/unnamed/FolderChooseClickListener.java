package unnamed;

import android.view.View;

import com.treeview.folder.TreeViewActivity;

/**
 * Stores the folder shown in the folder picker as the save location.
 */
public final class FolderChooseClickListener implements View.OnClickListener{

    private TreeViewActivity activity;

    public FolderChooseClickListener(TreeViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        TreeViewActivity.chooseFolder(this.activity);
    }

}
