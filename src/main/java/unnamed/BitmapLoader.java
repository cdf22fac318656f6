/*
 * Decodes a drawable resource into a Bitmap, giving up resolution for memory when the full-size
 * decode fails. A single eagerly built instance is exposed through getInstance, although the
 * decoding method itself is static.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    private static BitmapLoader instance = new BitmapLoader();

    public static synchronized BitmapLoader getInstance() {
        return instance;
    }

    // Retries with a larger sample size while decoding runs out of memory
    public static Bitmap decodeSampledResource(Resources res, int resourceId) {
        Bitmap resBitmap = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Sample sizes run from 1 through 32 in steps of one. If every attempt throws
        // OutOfMemoryError, the loop ends and null is returned.
        while(options.inSampleSize <= 32) {
            try {
                resBitmap = BitmapFactory.decodeResource(res, resourceId, options);
                break;
            }
            catch (OutOfMemoryError outOfMemoryError) {
                options.inSampleSize++;
            }
        }
        return resBitmap;
    }
}
