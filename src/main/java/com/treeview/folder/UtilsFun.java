package com.treeview.folder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;

import com.alrolio.amin.R;

import java.io.File;

/**
 * Storage helpers for the folder picker, the settings screen, the call database and the ringtone
 * editor.
 */
public final class UtilsFun {
    /**
     * The recordings folder on the removable SD card (its parent is the card root), or null when
     * no card was found. Set by findExtSDCard.
     */
    public static String pathExtSDCard = null;
    /**
     * True when the card's free space could not be read.
     */
    public static boolean isCantCalFreeSpace = false;

    /**
     * Looks for a removable card among the app's external files folders. Their second and later
     * entries sit on removable storage as CARD/Android/data/PACKAGE/files.
     */
    public static void findExtSDCard(Context context) {
        pathExtSDCard = null;
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int index = path.indexOf(File.separator + "Android" + File.separator);
            if (index > 0) {
                pathExtSDCard = path.substring(0, index) + File.separator + context.getString(R.string.default_folder_path);
                break;
            }
        }
        if (pathExtSDCard != null) {
            try {
                new StatFs(new File(pathExtSDCard).getParent());
                isCantCalFreeSpace = false;
            } catch (Exception e) {
                isCantCalFreeSpace = true;
            }
        }
    }

    /**
     * The free-space note for the card (onSdCard) or for the internal storage.
     */
    public static String noteStorage(Context context, boolean onSdCard) {
        String root;
        if (onSdCard) {
            root = new File(pathExtSDCard).getParent();
        } else {
            root = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        long free;
        try {
            StatFs statFs = new StatFs(root);
            free = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
        } catch (Exception e) {
            return "";
        }
        return context.getString(R.string.free_space_note) + " " + Formatter.formatFileSize(context, free);
    }

    /**
     * Asks the media scanner to add the file, so other apps see it.
     */
    public static void sendBroadcastFile(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Drops the leading spaces: "  a b" becomes "a b".
     */
    public static String cutSpaceCharFirst(String text) {
        int i = 0;
        while (i < text.length() && text.charAt(i) == ' ') {
            i++;
        }
        return text.substring(i);
    }

    /**
     * True when the name holds a character that a file name may not hold.
     */
    public static boolean hasForbiddenChar(String name) {
        for (char c : name.toCharArray()) {
            if ("\\/:*?\"<>|".indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }
}
