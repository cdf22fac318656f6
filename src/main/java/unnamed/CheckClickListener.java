/*
 * Flips the stored guide-checked setting when the guide dialog's box image is clicked, then
 * redraws the image.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class CheckClickListener implements View.OnClickListener {
    private GuideEditorDialog dialog;
    private Context context;

    CheckClickListener(GuideEditorDialog dialog, Context context) {
        this.dialog = dialog;
        this.context=context;
    }

    @Override
    public final void onClick(View v) {
        if (GuideAndMailSettings.isGuideChecked(this.context))
            GuideAndMailSettings.setGuideChecked(this.context,false);

        else GuideAndMailSettings.setGuideChecked(this.context,true);

        // This must run after the write, because updateCheckImage reads the setting back rather
        // than taking a value.
        dialog.updateCheckImage();
    }
}
