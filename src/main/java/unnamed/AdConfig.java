/*
 * Groups ad switches that all report false with contact and file helpers. The contact name, id and
 * image all rest on the private lookup. lookup queries the phone-lookup table for a single column.
 * It returns null for a null or empty number, for no match, or for a failed query. getContactImage
 * goes through getContactId, so a number with no contact gets no image and no stream is opened.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Ad switches (all off: the ads are stand-ins) and the contact and file helpers the screens share.
 */
public final class AdConfig {

    public static boolean isAdEnabled() {
        return false;
    }

    public static boolean shouldShowAds() {
        return false;
    }

    public static boolean shouldShowAd(Context context) {
        return false;
    }

    public static boolean isFormatLimited(Context context) {
        return false;
    }

    /**
     * PhoneNumberUtils.compare treats differently formatted forms of one number as equal. The list
     * must not be null; a null number simply matches nothing.
     */
    public static boolean isInWhiteList(String phone, ArrayList<String> list) {
        if (phone == null) {
            return false;
        }
        for (String number : list) {
            if (PhoneNumberUtils.compare(phone, number)) {
                return true;
            }
        }
        return false;
    }

    public static String getContactName(Context context, String phone) {
        String name = lookup(context, phone, ContactsContract.PhoneLookup.DISPLAY_NAME);
        return name != null ? name : phone;
    }

    public static long getContactId(Context context, String phone) {
        String id = lookup(context, phone, ContactsContract.PhoneLookup._ID);
        // 0 means no contact, and it is the value getContactImage checks for.
        return id != null ? Long.parseLong(id) : 0;
    }

    public static Bitmap getContactImage(Context context, String phone, boolean preferHighres) {
        long id = getContactId(context, phone);
        if (id == 0) {
            return null;
        }
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        // try-with-resources closes the photo stream. A missing photo, or any read or decode
        // error, gives null.
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
                context.getContentResolver(), uri, preferHighres)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileSize(String path) {
        long size = new File(path).length();
        // Uses binary units in the default locale's number format: 1536 bytes gives 1.5 KB and
        // 3145728 gives 3.0 MB. A missing file has length 0 and shows 0 B.
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        }
        return String.format("%.1f MB", size / (1024.0 * 1024.0));
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    private static String lookup(Context context, String phone, String column) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        // Uri.encode keeps symbols such as + or # inside one path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no contact access: treated as not found
        }
        return null;
    }
}
