/*
 * Click handler that only dismisses the guide dialog when its close button is pressed.
 */
package unnamed;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private GuideEditorDialog dialog;

    CloseClickListener(GuideEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
