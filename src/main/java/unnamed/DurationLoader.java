/*
 * Runs MediaMetadataRetriever on a worker thread, with the path as the first parameter.
 * onPostExecute then writes the resulting text to the given TextView on the UI thread.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.TextView;

import java.util.Locale;

/**
 * Reads a recording's length from its file in the background and shows it as mm:ss. A file
 * without a readable length shows nothing.
 */
public final class DurationLoader extends AsyncTask<String, Void, String> {
    private TextView textView;

    public DurationLoader(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected final String doInBackground(String... params) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(params[0]);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return "";
            }
            // Milliseconds are cut to whole seconds: 125900 gives 125 s, shown as 02:05. Minutes
            // are not wrapped into hours, so 3700 s shows 61:40. Locale.US keeps the digits ASCII.
            long seconds = Long.parseLong(duration) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "";
        } finally {
            try {
                // release runs in finally, so the retriever is freed on every return path,
                // including after a parse error.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected final void onPostExecute(String duration) {
        textView.setText(duration);
    }
}
