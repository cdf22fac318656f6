/*
 * Handles the OK button of the pattern screen as a state machine driven by the activity's action
 * string. Change verifies the drawn pattern against the saved one and moves to create-new.
 * Create-new stores a non-empty first pattern and moves to confirm. Confirm compares a second
 * drawing with the first and, on a match, saves it as the password, enables the lock and finishes.
 * Destroy verifies the saved pattern and resets the passcode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alrolio.amin.PatternChangePassActivity;
import com.alrolio.amin.R;

public final class PatternSetupClickListener implements View.OnClickListener
{
    private PatternChangePassActivity patternChangePassActivity;

    public PatternSetupClickListener(PatternChangePassActivity activity)
    {
        this.patternChangePassActivity = activity;
    }

    public final void onClick(View view)
    {
        // Because this is an else-if chain, an action changed inside a branch is acted on only at
        // the next click.
        Log.d("checkaction", PatternChangePassActivity.getAction(patternChangePassActivity));
        if (PatternChangePassActivity.getAction(patternChangePassActivity).equals("passcode_action_create_new"))
        {
            // An empty pattern string fails the length check below, so the toast asks for a new
            // drawing and the action stays create-new.
            PatternChangePassActivity.setFirstPattern(patternChangePassActivity, PatternChangePassActivity.getPatternView(patternChangePassActivity).getPatternString());
            if (PatternChangePassActivity.getFirstPattern(patternChangePassActivity).length() > 0)
            {
                PatternChangePassActivity.getOkButton(patternChangePassActivity).setText(android.R.string.ok);
                PatternChangePassActivity.getStateText(patternChangePassActivity).setText(R.string.hint_confirm_pattern);
                PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
                // The first drawing stays stored, and the drawing made after this switch is
                // compared with it in the confirm branch.
                PatternChangePassActivity.setAction(patternChangePassActivity, "passcode_action_confirm");
            }
            else
            {
                Log.d("validatePIN", "false");
                PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
                Toast.makeText(patternChangePassActivity, patternChangePassActivity.getResources().getString(R.string.set_pin_enterpassword_mess), Toast.LENGTH_SHORT).show();
            }
        }
        else if (PatternChangePassActivity.getAction(patternChangePassActivity).equals("passcode_action_confirm"))
        {
            PatternChangePassActivity.getOkButton(patternChangePassActivity).setText(android.R.string.ok);
            // On a mismatch only a log entry is written and the action stays confirm, so the user
            // can draw the second pattern again.
            PatternChangePassActivity.setSecondPattern(patternChangePassActivity, PatternChangePassActivity.getPatternView(patternChangePassActivity).getPatternString());
            if (PatternChangePassActivity.confirmPatternsMatch(patternChangePassActivity, PatternChangePassActivity.getFirstPattern(patternChangePassActivity), PatternChangePassActivity.getSecondPattern(patternChangePassActivity)))
            {
                Intent intent = new Intent();
                // The password and the enabled flag are saved before finishing.
                patternChangePassActivity.setResult(Activity.RESULT_OK, intent);
                // The second pattern, which equals the first here, is the string stored as the
                // password.
                RecorderPreferences.setPassword(patternChangePassActivity, PatternChangePassActivity.getSecondPattern(patternChangePassActivity));
                RecorderPreferences.setPassEnabled(patternChangePassActivity, true);
                patternChangePassActivity.finish();
            }
            else
            {
                Log.d("validatePIN", "false");
            }
            // Clearing runs on both outcomes; after a match the activity is already finishing.
            PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
        }
        else if (PatternChangePassActivity.getAction(patternChangePassActivity).equals("passcode_action_change"))
        {
            // Change and destroy compare the pattern object from getPattern with the saved
            // pattern, not the string form used while creating.
            PatternChangePassActivity.setConfirmPattern(patternChangePassActivity, PatternChangePassActivity.getPatternView(patternChangePassActivity).getPattern());
            if (PatternChangePassActivity.checkPatternsMatch(patternChangePassActivity, PatternChangePassActivity.getConfirmPattern(patternChangePassActivity), PatternChangePassActivity.getSavedPattern(patternChangePassActivity)))
            {
                // Once the old pattern is verified, the flow restarts at create-new with a Next
                // button, so the next two clicks set and confirm the new pattern.
                PatternChangePassActivity.setAction(patternChangePassActivity, "passcode_action_create_new");
                PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
                PatternChangePassActivity.getOkButton(patternChangePassActivity).setText(R.string.set_pin_btn_next);
                PatternChangePassActivity.getStateText(patternChangePassActivity).setText(R.string.new_pattern_hint);
            }
            else
            {
                PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
            }
        }
        else if (PatternChangePassActivity.getAction(patternChangePassActivity).equals("passcode_action_destroy"))
        {
            PatternChangePassActivity.setConfirmPattern(patternChangePassActivity, PatternChangePassActivity.getPatternView(patternChangePassActivity).getPattern());
            // Destroy needs the same saved-pattern check before resetPasscode runs and the screen
            // closes; a wrong pattern only clears the view.
            if (PatternChangePassActivity.checkPatternsMatch(patternChangePassActivity, PatternChangePassActivity.getConfirmPattern(patternChangePassActivity), PatternChangePassActivity.getSavedPattern(patternChangePassActivity)))
            {
                PatternChangePassActivity.resetPasscode(patternChangePassActivity);
                patternChangePassActivity.finish();
            }
            else
            {
                PatternChangePassActivity.getPatternView(patternChangePassActivity).clearPattern();
            }
        }
        else
        {
            // Any other action string only writes a log entry and changes nothing.
            Log.d("SetPINActivity", "unknown action");
        }
    }
}
