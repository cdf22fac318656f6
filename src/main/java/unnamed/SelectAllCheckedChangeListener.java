/*
 * Keeps the current list adapter's selection in step with the select-all box: checking it fills
 * selectedCalls with every call in the adapter, unchecking it empties them, and both cases redraw
 * the list.
 */
package unnamed;

import android.widget.CompoundButton;

import com.alrolio.amin.MainActivity;

public final class SelectAllCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private MainActivity mainActivity;

    public SelectAllCheckedChangeListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            CallListFragment fragment = MainActivity.getCurrentFragment(mainActivity);
            // Clearing before the loop keeps each call in the selection once; with 5 items of
            // which 2 were already selected, the selection ends holding all 5 once each.
            fragment.adapter.selectedCalls.clear();
            for (int i = 0; i < fragment.adapter.getItemCount(); i++)
            {
                fragment.adapter.selectedCalls.add(fragment.adapter.getCallAt(i));
            }
            fragment.adapter.notifyDataSetChanged();
        }
        else
        {
            CallListFragment fragment = MainActivity.getCurrentFragment(mainActivity);
            fragment.adapter.selectedCalls.clear();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
