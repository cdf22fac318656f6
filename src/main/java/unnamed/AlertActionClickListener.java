/*
 * Click handler that closes the alert screen by passing its stored AlertActivity to the static
 * AlertActivity.closeAlert.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.AlertActivity;

public final class AlertActionClickListener implements View.OnClickListener {
    private AlertActivity activity;

    public AlertActionClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertActivity.closeAlert(this.activity);
    }
}
