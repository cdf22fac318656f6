package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font at most once and shares it through a process-wide map keyed by asset path.
 * Entries are never removed.
 */
public final class TypefaceCache
{
    private static final HashMap<String, Typeface> typefaceCache;
    
    static {
        typefaceCache = new HashMap<String, Typeface>();
    }
    
    public static Typeface getTypeface(AssetManager assetManager, String path) {
        // Locking the map makes the check and the insert one step, so concurrent first requests
        // for a path create only one Typeface.
        synchronized (TypefaceCache.typefaceCache) {
            Typeface value;
            if (TypefaceCache.typefaceCache.containsKey(path)) {
                value = TypefaceCache.typefaceCache.get(path);
            }
            else {
                // If createFromAsset throws, for example for a missing asset, nothing is cached
                // and a later call tries again.
                value = Typeface.createFromAsset(assetManager, path);
                TypefaceCache.typefaceCache.put(path, value);
            }
            return value;
        }
    }
}
