package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Loads the recordings: reads call_table in the background, groups the rows by
 * date into the recent (last 7 days), month (7 to 30 days), older and archive (important) lists,
 * then swaps them into CallDatabase on the UI thread and refreshes the list.
 */
public final class LoadCallGroupsTask extends AsyncTask<Void, Void, ArrayList<ArrayList<CallGroup>>> {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Context context;

    public LoadCallGroupsTask(Context context) {
        this.context = context;
    }

    @Override
    protected final ArrayList<ArrayList<CallGroup>> doInBackground(Void... params) {
        ArrayList<CallRecord> calls = CallDatabase.getInstance(context).getAllCalls();
        ArrayList<ArrayList<CallGroup>> lists = new ArrayList<ArrayList<CallGroup>>();
        for (int i = 0; i < 4; i++) {
            lists.add(new ArrayList<CallGroup>());
        }
        long now = System.currentTimeMillis();
        for (CallRecord call : calls) {
            String key = DateUtils.formatDate(call.createdAt);
            long time = call.timeInMillis;
            if (time == 0) {
                try {
                    time = new SimpleDateFormat("MM/dd/yy", Locale.US).parse(key).getTime();
                } catch (Exception e) {
                    time = now;
                }
            }
            long age = now - time;
            if (age < 7 * DAY) {
                addToGroups(lists.get(0), key, call);
            } else if (age < 30 * DAY) {
                addToGroups(lists.get(1), key, call);
            } else {
                addToGroups(lists.get(2), key, call);
            }
            if (call.important == 1) {
                addToGroups(lists.get(3), key, call);
            }
        }
        return lists;
    }

    /**
     * Rows come newest first, so a record joins the last group when it has the same date.
     */
    private static void addToGroups(ArrayList<CallGroup> groups, String key, CallRecord call) {
        if (groups.size() != 0 && groups.get(groups.size() - 1).date.equals(key)) {
            groups.get(groups.size() - 1).records.add(call);
        } else {
            CallGroup group = new CallGroup();
            group.date = key;
            group.records.add(call);
            groups.add(group);
        }
    }

    @Override
    protected final void onPostExecute(ArrayList<ArrayList<CallGroup>> lists) {
        CallDatabase db = CallDatabase.getInstance(context);
        db.recentGroups.clear();
        db.recentGroups.addAll(lists.get(0));
        db.monthGroups.clear();
        db.monthGroups.addAll(lists.get(1));
        db.olderGroups.clear();
        db.olderGroups.addAll(lists.get(2));
        db.archiveGroups.clear();
        db.archiveGroups.addAll(lists.get(3));
        CallListFragment.requestRefresh(0);
    }
}
