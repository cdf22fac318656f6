/*
 * Reads the tags with MediaMetadataRetriever once, in the constructor, and exposes them as public
 * fields. Any read failure leaves both fields null until the fallbacks below.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Title and artist of an audio file, from its tags; the title falls back to the file name.
 */
public final class AudioInfoReader {
    public String title;
    public String artist;

    public AudioInfoReader(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        } catch (Exception e) {
        } finally {
            // release runs in finally, so the retriever is freed even when setDataSource throws.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        if (title == null || title.length() == 0) {
            String name = new File(path).getName();
            // For example, "call.wav" gives "call". ".hidden" has its dot at index 0, so it stays
            // whole.
            title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        }
        if (artist == null) {
            artist = "";
        }
    }
}
