/*
 * Groups text-rendering settings and the Context they belong to. The constructor sets only the
 * context and an unselected state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;

public final class TextConfig
{
    public final Context context;
    
    public TextConfig(Context context)
    {
        this.selected = false;
        this.context = context;
    }
    
    public CharSequence text;
    public int textSize;
    public ColorStateList textColor;
    public Typeface typeface;
    public boolean selected;
}
