/*
 * Spinner listener that asks the save dialog to refresh its file name each time a type is
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    private FileSaveDialog dialog;

    TypeSelectedListener(FileSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        // Passing true resets the name only while it still equals the default name plus the
        // previous type label.
        dialog.updateFileName(true);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
