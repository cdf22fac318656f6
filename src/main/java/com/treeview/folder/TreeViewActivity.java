package com.treeview.folder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FolderChooseClickListener;
import unnamed.FolderItemClickListener;
import unnamed.RecorderPreferences;

/**
 * Folder picker for the recordings. It starts at the storage roots (internal storage, and the SD
 * card when one is found), opens a folder on tap, goes up on Back, and stores the shown folder
 * as the save location when "choose" is tapped.
 */
public class TreeViewActivity extends Activity {

    /**
     * The folder shown, or null while the storage roots are listed.
     */
    private File currentFolder = null;
    private ArrayList<File> folders = new ArrayList<File>();
    private ArrayAdapter<String> adapter;
    private TextView pathText;
    private Button chooseButton;

    public static void openFolder(TreeViewActivity activity, int position) {
        activity.showFolder(activity.folders.get(position));
    }

    public static void chooseFolder(TreeViewActivity activity) {
        activity.saveFolder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_view);
        // Opening the picker from Settings is a move inside the app, not a leave.
        MainActivity.isVisible = true;

        pathText = (TextView) findViewById(R.id.tv_tree_path);
        chooseButton = (Button) findViewById(R.id.btn_tree_choose);
        chooseButton.setOnClickListener(new FolderChooseClickListener(this));
        ListView listView = (ListView) findViewById(R.id.list_tree_folder);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FolderItemClickListener(this));

        UtilsFun.findExtSDCard(this);
        showFolder(null);
    }

    /**
     * Lists the sub-folders of folder, or the storage roots when folder is null.
     */
    private void showFolder(File folder) {
        currentFolder = folder;
        folders.clear();
        adapter.clear();
        if (folder == null) {
            folders.add(Environment.getExternalStorageDirectory());
            adapter.add(getString(R.string.internal_storage));
            if (UtilsFun.pathExtSDCard != null) {
                folders.add(new File(UtilsFun.pathExtSDCard).getParentFile());
                adapter.add(getString(R.string.sd_card));
            }
            pathText.setText(R.string.setting_location_item);
            chooseButton.setEnabled(false);
        } else {
            File[] children = folder.listFiles();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    if (child.isDirectory() && !child.isHidden()) {
                        folders.add(child);
                        adapter.add(child.getName());
                    }
                }
            }
            pathText.setText(folder.getAbsolutePath());
            chooseButton.setEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the shown folder as the save location and adds the previous location to the old
     * ones (';'-joined), so its recordings still count as the app's.
     */
    private void saveFolder() {
        String previous = RecorderPreferences.getSaveLocation(this);
        RecorderPreferences.setSaveLocation(this, currentFolder.getAbsolutePath());
        if (!previous.equals(RecorderPreferences.getSaveLocation(this))) {
            String old = RecorderPreferences.getOldLocation(this);
            if (old.isEmpty()) {
                RecorderPreferences.setOldLocation(this, previous);
            } else if (!Arrays.asList(old.split(";")).contains(previous)) {
                RecorderPreferences.setOldLocation(this, old + ";" + previous);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        MainActivity.isVisible = true;
        if (currentFolder == null) {
            super.onBackPressed();
            return;
        }
        // A storage root goes back to the list of roots.
        File parent = currentFolder.getParentFile();
        if (isRoot(currentFolder) || parent == null) {
            showFolder(null);
        } else {
            showFolder(parent);
        }
    }

    private boolean isRoot(File folder) {
        if (folder.equals(Environment.getExternalStorageDirectory())) {
            return true;
        }
        return UtilsFun.pathExtSDCard != null && folder.equals(new File(UtilsFun.pathExtSDCard).getParentFile());
    }
}
