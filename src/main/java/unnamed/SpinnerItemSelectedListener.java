/*
 * Updates a settings title and message when the spinner selection changes, and stores the choice.
 * Position 0 allows recording of all calls, and any other position turns that off. The two message
 * texts are supplied by the caller when the listener is built.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    private SettingActivity settingActivity;
    private TextView titleView;
    private TextView messageView;
    private String listTitleText;
    private String otherTitleText;

    public SpinnerItemSelectedListener(SettingActivity settingActivity, TextView titleView, TextView messageView, String listTitleText, String otherTitleText)
    {
        this.settingActivity = settingActivity;
        this.titleView = titleView;
        this.messageView = messageView;
        this.listTitleText = listTitleText;
        this.otherTitleText = otherTitleText;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // For example, position 0 shows the excluded-list title with listTitleText and stores
        // true, while position 1 shows the some-numbers title with otherTitleText and stores
        // false.
        if (position == 0)
        {
            titleView.setText(settingActivity.getResources().getString(R.string.excluded_list_new));
            messageView.setText(listTitleText);
            RecorderPreferences.setAllowRecordAllCalls(settingActivity, true);
            return;
        }
        titleView.setText(settingActivity.getResources().getString(R.string.some_numbers_list));
        messageView.setText(otherTitleText);
        RecorderPreferences.setAllowRecordAllCalls(settingActivity, false);
    }

    /**
     * Nothing is updated when no item is selected, so the last stored choice stays in place.
     */
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
