package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public final class TypefaceCache
{
    private static final HashMap<String, Typeface> typefaceCache;
    
    static {
        typefaceCache = new HashMap<String, Typeface>();
    }
    
    /**
     * Loads each asset path once and returns the same Typeface on later calls with that path.
     */
    public static Typeface getTypeface(AssetManager assetManager, String text) {
        // Locking the map keeps two threads from both missing and loading the same asset twice.
        synchronized (TypefaceCache.typefaceCache) {
            Typeface value;
            if (TypefaceCache.typefaceCache.containsKey(text)) {
                value = TypefaceCache.typefaceCache.get(text);
            }
            else {
                value = Typeface.createFromAsset(assetManager, text);
                TypefaceCache.typefaceCache.put(text, value);
            }
            return value;
        }
    }
}
