/*
 * Static accessors for the recorder's settings, kept in three private SharedPreferences files.
 * PREF_FILE_NAME holds the recording, lock, file type, notification and audio options.
 * "recorder_preference" holds the save folders, and a third file holds a call id and path. Every
 * setter writes with commit, which blocks until the write finishes, so a getter called right
 * afterwards sees the new value. Getters fall back to defaults when a key is absent: the recording
 * options default to true and the lock to off.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import com.alrolio.amin.R;

import java.io.File;

public final class RecorderPreferences
{
    /**
     * Public, so code elsewhere can open the same preference file by name.
     */
    public static String PREF_FILE_NAME = "call_record_pref";
    private static String KEY_ALLOW_RECORD_TYPE_ALL_CALLS = "pref_key_allow_record_type_all_calls";
    private static String KEY_PASS_ENABLE = "pref_key_pass_enable";
    private static String KEY_PASSWORD = "pref_key_password";
    private static String KEY_RECORD_OUT_CALL = "pref_key_record_out_call";
    private static String KEY_RECORD_IN_CALL = "pref_key_record_in_call";
    private static String KEY_FILE_EXTENSION = "pref_key_file_extension";
    private static String KEY_SHOW_NOTIFICATION = "pref_key_show_notification";
    /**
     * Returned by getPassword when no password is stored, so callers compare against this marker
     * and not against null.
     */
    public static String NULL_VALUE = "NULL_VALUE";
    private static String KEY_AUDIO_SOURCE = "pref_key_audio_source";
    private static String KEY_ALLOW_RECORD = "pref_key_allow_record";

    public static String getSaveFolder(Context context)
    {
        // Appends a trailing separator so a file name can be concatenated directly, e.g. "/x/F"
        // becomes "/x/F/".
        return getSaveLocation(context) + File.separator;
    }

    public static String getSaveLocation(Context context)
    {
        // Save locations live in a separate file, "recorder_preference", not PREF_FILE_NAME.
        SharedPreferences prefs = context.getSharedPreferences("recorder_preference", Context.MODE_PRIVATE);
        // The string "0" marks an unset location and switches to the default; any other stored
        // path is returned as it is, without checking that it exists.
        String location = prefs.getString("pref_key_save_location", "0");
        if (location.equals("0"))
            location = getDefaultLocation(context);
        return location;
    }

    public static void setSaveLocation(Context context, String path)
    {
        String defaultFolder = context.getResources().getString(R.string.default_folder_path);
        // Compares the last path segment with the default folder name and appends that folder only
        // when they differ. For a folder name F, "/a/b" becomes "/a/b/F" while "/a/F" stays as it
        // is, so saving the same path twice never nests the folder.
        if (!path.substring(path.lastIndexOf(File.separator) + 1).equals(defaultFolder))
            path = path + File.separator + defaultFolder;
        // Written to the same "recorder_preference" file that getSaveLocation reads.
        context.getSharedPreferences("recorder_preference", Context.MODE_PRIVATE).edit().putString("pref_key_save_location", path).commit();
    }

    public static String getOldLocation(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("recorder_preference", Context.MODE_PRIVATE);
        // Returns an empty string when no old location has been stored.
        return prefs.getString("location_recoder_old", "");
    }

    public static void setOldLocation(Context context, String path)
    {
        context.getSharedPreferences("recorder_preference", Context.MODE_PRIVATE).edit().putString("location_recoder_old", path).commit();
    }

    public static String getDefaultLocation(Context context)
    {
        // The default is the external storage root and the folder name resource, joined by the
        // platform separator.
        String storageRoot = Environment.getExternalStorageDirectory().toString();
        String folderName = context.getResources().getString(R.string.default_folder_path);
        return storageRoot + File.separator + folderName;
    }

    public static boolean isAllowRecordAllCalls(Context context)
    {
        // Reads true until false is stored, as SpinnerItemSelectedListener does for any position
        // other than 0.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ALLOW_RECORD_TYPE_ALL_CALLS, true);
    }

    public static void setAllowRecordAllCalls(Context context, boolean value)
    {
        SharedPreferences.Editor editor  = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_ALLOW_RECORD_TYPE_ALL_CALLS, value);
        editor.commit();
    }

    public static boolean isPassEnabled(Context context)
    {
        // The lock stays off until true is stored, which PatternSetupClickListener does after a
        // confirmed pattern.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PASS_ENABLE, false);
    }

    public static void setPassEnabled(Context context, boolean value)
    {
        SharedPreferences.Editor editor  = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_PASS_ENABLE, value);
        editor.commit();
    }

    public static String getPassword(Context context)
    {
        // Returns NULL_VALUE, not null, when no password has been saved.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(KEY_PASSWORD, NULL_VALUE);
    }

    public static void setPassword(Context context, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_PASSWORD, value);
        editor.commit();
    }

    public static boolean isRecordOutCall(Context context)
    {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RECORD_OUT_CALL, true);
    }

    public static void setRecordOutCall(Context context, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_RECORD_OUT_CALL, value);
        editor.commit();
    }

    public static boolean isRecordInCall(Context context)
    {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RECORD_IN_CALL, true);
    }

    public static void setRecordInCall(Context context, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_RECORD_IN_CALL, value);
        editor.commit();
    }

    public static int getFileExtension(Context context)
    {
        // The default depends on the platform level, 4 from API level M on and 3 below it; a
        // stored value overrides either.
        int defaultValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 4 : 3;
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_FILE_EXTENSION, defaultValue);
    }

    public static void setFileExtension(Context context, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_FILE_EXTENSION, value);
        editor.commit();
    }

    public static boolean isShowNotification(Context context)
    {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHOW_NOTIFICATION, true);
    }

    public static void setShowNotification(Context context, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SHOW_NOTIFICATION, value);
        editor.commit();
    }

    public static int getAudioSource(Context context)
    {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_AUDIO_SOURCE, 0);
    }

    public static void setAudioSource(Context context, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(RecorderPreferences.KEY_AUDIO_SOURCE, value);
        editor.commit();
    }

    public static void setAllowRecord(Context context, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_ALLOW_RECORD, value);
        editor.commit();
    }

    public static boolean isAllowRecord(Context context)
    {
        // Master recording switch, true by default; RecordAllCallToggleListener writes it and
        // reads it back to show or hide the call rows.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ALLOW_RECORD, true);
    }

    public static long getCallId(Context context)
    {
        // The call id uses its own preference file, and -1 is returned when no id has been stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFS_FILE_CALL_ID_CONTACT_INSERT", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("SHARED_PREFS_FILE_CALL_ID_CONTACT_INSERT_KEY", -1);
    }

    public static void setCallId(Context context, long id)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARED_PREFS_FILE_CALL_ID_CONTACT_INSERT", Context.MODE_PRIVATE).edit();
        editor.putLong("SHARED_PREFS_FILE_CALL_ID_CONTACT_INSERT_KEY", id);
        editor.commit();
    }

    public static void setCallPath(Context context, String path)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARED_PREFS_FILE_CALL_ID_CONTACT_INSERT", Context.MODE_PRIVATE).edit();
        // The path goes into the same file as the call id, under a separate key.
        editor.putString("SHARED_PREFS_FILE_CALL_PATH_CONTACT_INSERT_KEY", path);
        editor.commit();
    }
}
