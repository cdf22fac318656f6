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
        if (FileNamer.isGuideChecked(this.context))
            FileNamer.setGuideChecked(this.context,false);

        else FileNamer.setGuideChecked(this.context,true);

        dialog.updateCheckImage();
    }
}
