/*
 * Opens PatternChangePassActivity with the action extra "passcode_action_change" so an existing
 * unlock pattern can be replaced. The reorder flag reuses a running instance of that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.PatternChangePassActivity;
import com.alrolio.amin.SettingActivity;

public final class PasscodeChangeListener implements View.OnClickListener{

    private SettingActivity activity;

    public PasscodeChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent =
                new Intent(this.activity, PatternChangePassActivity.class);
        intent.putExtra("action", "passcode_action_change");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.activity.startActivity(intent);
    }

}
