/*
 * Help dialog for the editor. It shows guide text in custom fonts, a close button, and a box image
 * tied to the guide-checked setting in GuideAndMailSettings. The constructor loads typefaces,
 * inflates the layout and wires CloseClickListener and CheckClickListener. It calls
 * updateCheckImage last so the box matches the stored value when the dialog opens. Clicking the
 * box flips the setting and calls updateCheckImage again. When fromMainActivity is true, the whole
 * checkbox row is hidden.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolio.amin.R;

public final class GuideEditorDialog extends Dialog {
    /**
     * These static typefaces are reloaded on every construction and shared across instances.
     */
    private static Typeface mediumFont, boldFont, regularFont;
    private Context context;
    private ImageView checkImage;
    private View.OnClickListener closeListener = null;
    private View.OnClickListener checkListener = null;
    public GuideEditorDialog(Context context, boolean fromMainActivity) {
        super(context);
        mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-light.ttf");
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-regular.ttf");
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout draw its own edges instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_guide_editor);

        ((TextView) findViewById(R.id.tv_trim)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_middle)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_title_guide)).setTypeface(boldFont);
        ((TextView) findViewById(R.id.tv_trim_mes)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_middle_mes)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_move)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_move_2)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_move_3)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_cut)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_cut_2)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_guide_try)).setTypeface(regularFont);
        ((TextView) findViewById(R.id.tv_check_show)).setTypeface(regularFont);
        ((EditText) findViewById(R.id.starttext)).setTypeface(regularFont);
        ((EditText) findViewById(R.id.endtext)).setTypeface(regularFont);
        // This is stored before the listeners are built, since both CheckClickListener and
        // updateCheckImage read the setting through it.
        this.context = context;

        closeListener=new CloseClickListener(this);
        checkListener=new CheckClickListener(this, this.context);

        TextView btnClose = (TextView) findViewById(R.id.btn_close);
        btnClose.setTypeface(mediumFont);
        btnClose.setOnClickListener(closeListener);

        // checkImage must be assigned before updateCheckImage runs at the end of the constructor.
        checkImage = (ImageView) findViewById(R.id.check_show);
        checkImage.setOnClickListener(checkListener);
        // This hides the row holding the box; the image is still given its state below.
        if (fromMainActivity) {
            findViewById(R.id.ln_check).setVisibility(View.GONE);
        }
        updateCheckImage();
    }
    /**
     * Picks the checked or unchecked drawable from the stored flag; it runs on construction and
     * after every toggle.
     */
    public final void updateCheckImage() {
        if (GuideAndMailSettings.isGuideChecked(context)) {
            checkImage.setImageResource(R.drawable.ic_check_box);
        }
        else checkImage.setImageResource(R.drawable.ic_uncheck_box);

    }
}
