/*
 * Backs a RecyclerView of call recordings for one tab by flattening date groups of CallRecord into
 * a single run of rows. The constructor and refresh take the tab's group list from the
 * CallDatabase singleton and store it in the static allGroups, which searchCalls filters;
 * displayGroups holds the groups actually drawn. bindRow attaches listener classes to each row,
 * and those listeners call back into the static helpers here (menu, delete, share, call, exclude)
 * or edit selectedCalls while selectionMode is on. Deleting or sharing the whole selection goes
 * through showDeleteDialog and shareSelected.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CallListAdapter extends SimpleRecyclerAdapter implements StringLabelProvider {
    /**
     * Values 0 to 3 pick the recent, month, older or archive groups of CallDatabase; any other
     * value falls back to the recent groups.
     */
    private int tabType;
    public ScrollHelper scrollHelper;

    /**
     * Records picked while in selection mode. Membership is tested with List.contains, so records
     * are matched by equals.
     */
    public ArrayList<CallRecord> selectedCalls;
    MainActivity activity;
    public SelectionCallback selectionHelper;
    /**
     * Holds the delete dialog most recently built by showDeleteDialog or confirmDelete; both
     * methods write this one field.
     */
    Dialog dialog;
    /**
     * An empty value means refresh shows allGroups unfiltered; any other value is passed to
     * searchCalls.
     */
    public String searchText;
    /**
     * When true, bindRow shows check boxes and a row tap toggles selection instead of opening the
     * player.
     */
    public boolean selectionMode;

    /**
     * This field is static, so every adapter instance shares it. Each constructor or refresh
     * replaces it with its own tab's list, and searchCalls reads whichever list was stored last.
     */
    public static ArrayList<CallGroup> allGroups = new ArrayList<CallGroup>();
    /**
     * These are the groups rows are drawn from; getCallAt, getRowCount and getLabel all walk this
     * list.
     */
    public ArrayList<CallGroup> displayGroups;

    public CallListAdapter(final MainActivity activity, final int tabType) {
        this.displayGroups = new ArrayList<CallGroup>();
        this.searchText = "";
        this.selectedCalls = new ArrayList<CallRecord>();
        this.activity = activity;
        this.tabType = tabType;
        // Uses the same tab-to-list mapping as refresh.
        switch (tabType) {
            case 0: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).recentGroups;
                break;
            }
            case 1: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).monthGroups;
                break;
            }
            case 2: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).olderGroups;
                break;
            }
            case 3: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).archiveGroups;
                break;
            }
            default: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).recentGroups;
                break;
            }
        }
        // addAll puts the group references into a fresh list, so displayGroups starts as a
        // separate list. Later, refresh assigns allGroups itself.
        this.displayGroups.addAll(CallListAdapter.allGroups);
    }

    /**
     * Case-insensitive substring match on name or phone across allGroups, and query must not be null.
     * An empty string matches every record with non-null name and phone.
     */
    public static ArrayList<CallGroup> searchCalls(final String query) {
        final ArrayList<CallGroup> list = new ArrayList<CallGroup>();
        // Both sides are lowercased with a fixed locale, so matching does not change with the
        // device language.
        final String lowerQuery = query.toLowerCase(Locale.US);
        if (allGroups != null) {
            for (int i = 0; i < allGroups.size(); ++i) {
                final CallGroup callGroup = allGroups.get(i);
                final String date = callGroup.date;
                for (int j = 0; j < callGroup.records.size(); ++j) {
                    final CallRecord callRecord = callGroup.records.get(j);
                    if (callRecord != null) {
                        // A null name matches as empty; a null phone throws here.
                        final String name = callRecord.name == null ? "" : callRecord.name.toLowerCase(Locale.US);
                        final String phone = callRecord.phone.toLowerCase(Locale.US);
                        if (name.contains(lowerQuery) || phone.contains(lowerQuery)) {
                            // consecutive matches of the same date share one group
                            if (list.size() != 0 && list.get(list.size() - 1).date.equals(date)) {
                                list.get(list.size() - 1).records.add(callRecord);
                            }
                            else {
                                final CallGroup group = new CallGroup();
                                group.date = date;
                                group.records.add(callRecord);
                                list.add(group);
                            }
                        }
                    }
                }
            }
        }
        // Groups keep the order of allGroups, and a date with no match yields no group. For
        // example, a date group with r1 matching and r2 not, followed by a group with no match,
        // gives one group holding only r1.
        return list;
    }

    @Override
    public final RecyclerView.ViewHolder createRow(final ViewGroup parent, final int viewType) {
        // viewType is ignored; every row inflates the same item layout.
        return new CallViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_call_item, parent, false));
    }

    /**
     * Maps a flat row position to a record by skipping whole groups. With group sizes 3 and 2,
     * position 4 fails the first range 0..2, so firstRow becomes 3, and it falls in 3..4, giving
     * record index 1 of the second group.
     */
    public final CallRecord getCallAt(int position) {
        int i = 0;
        int firstRow = 0;
        CallRecord callRecord;
        while (true) {
            callRecord = null;
            // Past the last group, meaning the position is at or beyond the row count or is
            // negative, null is returned.
            if (i >= this.displayGroups.size()) {
                break;
            }
            if (position >= firstRow && position < firstRow + this.displayGroups.get(i).records.size()) {
                callRecord = this.displayGroups.get(i).records.get(position - firstRow);
                break;
            }
            firstRow += this.displayGroups.get(i).records.size();
            ++i;
        }
        return callRecord;
    }

    @Override
    public final int getRowCount() {
        int count = 0;
        for (int i = 0; i < this.displayGroups.size(); ++i) {
            count += this.displayGroups.get(i).records.size();
        }
        return count;
    }

    @Override
    public final int getRowType(final int position) {
        // Each position reports a type equal to the position itself.
        return position;
    }

    @Override
    public final String getLabel(int position) {
        // Uses the record one row before position, so position 0 or any negative value always gets
        // an empty label; otherwise the label is the first character of that record's name.
        if (position > 0) {
            // getCallAt can return null here; a null name gives no label.
            final String name = this.getCallAt(position - 1).name;
            if (name != null && name.length() > 0) {
                return name.substring(0, 1);
            }
        }
        return "";
    }

    private boolean isSelected(final CallRecord callRecord) {
        return this.selectedCalls.contains(callRecord);
    }

    @Override
    public final void bindRow(final RecyclerView.ViewHolder viewHolder, int position) {
        final CallViewHolder callViewHolder = (CallViewHolder)viewHolder;
        // A recycled holder may still show another record, so each visual state below is set in
        // both branches.
        final CallRecord callAt = this.getCallAt(position);
        // Hidden controls use INVISIBLE and keep their space, while outside selection mode the
        // check box uses GONE and takes no space.
        if (this.selectionMode) {
            callViewHolder.typeIcon.setVisibility(View.INVISIBLE);
            callViewHolder.importantButton.setVisibility(View.INVISIBLE);
            callViewHolder.menuButton.setVisibility(View.INVISIBLE);
            callViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            callViewHolder.typeIcon.setVisibility(View.VISIBLE);
            callViewHolder.importantButton.setVisibility(View.VISIBLE);
            callViewHolder.menuButton.setVisibility(View.VISIBLE);
            callViewHolder.checkBox.setVisibility(View.GONE);
        }
        if (this.isSelected(callAt)) {
            callViewHolder.checkBox.setChecked(true);
        }
        else {
            callViewHolder.checkBox.setChecked(false);
        }
        // With no stored name, the contact lookup is posted to the name view's queue rather than
        // done during binding; UpdateTextTask sets the text later.
        if ((callAt.name == null || callAt.name.equals("")) && !callAt.recording) {
            callViewHolder.nameText.post(new UpdateTextTask(this, callViewHolder, callAt));
        }
        else {
            callViewHolder.nameText.setText(callAt.name);
        }
        // This runs after the name is set, so for a record still being recorded it replaces any
        // name already set directly. No name lookup is posted for such a record.
        if (callAt.recording) {
            callViewHolder.nameText.setText("Recoding..");
        }
        // createdAt is expected as "MM/dd/yy,<time>". A value without a comma keeps its text.
        final String[] split = callAt.createdAt.split(",");
        // Formats today's date in the same pattern so it can be compared with the part of
        // createdAt before the first comma.
        final String format = new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date());
        String dateText = callAt.createdAt;
        // Only split[1] follows the today label, so any text after a second comma is dropped.
        if (format.equals(split[0]) && split.length > 1) {
            dateText = this.activity.getString(R.string.date_format_today) + "," + split[1];
        }
        callViewHolder.dateText.setText(dateText);
        int imageResource;
        // A callType of 0 shows the incoming icon; every other value shows the outgoing icon.
        if (callAt.callType == 0) {
            imageResource = R.drawable.ic_incoming;
        }
        else {
            imageResource = R.drawable.ic_outgoing;
        }
        callViewHolder.typeIcon.setImageResource(imageResource);
        int importantResource;
        // An important value of 0 shows the unmarked icon; any other value shows the marked one.
        if (callAt.important == 0) {
            importantResource = R.drawable.ic_unimportant;
        }
        else {
            importantResource = R.drawable.ic_important;
        }
        callViewHolder.importantIcon.setImageResource(importantResource);
        // durationText may be null, and then no duration is loaded; otherwise a DurationLoader is
        // started with the recording's link.
        if (callViewHolder.durationText != null) {
            new DurationLoader(callViewHolder.durationText).execute(callAt.link);
        }
        // New listeners are created on every bind so they capture this row's current record and
        // holder.
        callViewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, callAt, callViewHolder));
        callViewHolder.importantButton.setOnClickListener(new ImportantClickListener(this, callAt, callViewHolder));
        callViewHolder.menuButton.setOnClickListener(new MenuButtonClickListener(this, callViewHolder, callAt));
    }

    public final void refresh() {
        switch (this.tabType) {
            case 0: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).recentGroups;
                break;
            }
            case 1: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).monthGroups;
                break;
            }
            case 2: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).olderGroups;
                break;
            }
            case 3: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).archiveGroups;
                break;
            }
            default: {
                CallListAdapter.allGroups = CallDatabase.getInstance(this.activity).recentGroups;
                break;
            }
        }
        // A search that is still active is applied again to the freshly loaded list.
        if (!this.searchText.isEmpty()) {
            this.displayGroups = searchCalls(this.searchText);
        }
        else {
            // This shares the list object itself, unlike the constructor, which fills a separate
            // list.
            this.displayGroups = CallListAdapter.allGroups;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode, empties the selection and rebinds all rows so the check boxes
     * disappear.
     */
    public final void clearSelection() {
        this.selectionMode = false;
        this.selectedCalls.clear();
        this.notifyDataSetChanged();
    }

    public final void showDeleteDialog() {
        // When nothing is selected, a toast is shown instead of the dialog.
        if (this.selectedCalls.size() > 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            final View dialogView = this.activity.getLayoutInflater().inflate(R.layout.layout_delete_dialog, null);
            final TextView titleView = (TextView)dialogView.findViewById(R.id.title_dialog);
            final TextView messageView = (TextView)dialogView.findViewById(R.id.mess_dialog);
            titleView.setTypeface(MainActivity.fontMedium);
            messageView.setTypeface(MainActivity.fontRegular);
            // The message puts the selection count between two string resources.
            messageView.setText(this.activity.getString(R.string.delete_multi_record_content_1) + " " + this.selectedCalls.size() + "\n" + this.activity.getString(R.string.delete_multi_record_content_2));
            final TextView okButton = (TextView)dialogView.findViewById(R.id.btn_ok_dialog);
            okButton.setTypeface(MainActivity.fontRegular);
            final TextView cancelButton = (TextView)dialogView.findViewById(R.id.btn_cancel_dialog);
            cancelButton.setTypeface(MainActivity.fontRegular);
            okButton.setOnClickListener(new MultiDeleteConfirmListener(this));
            cancelButton.setOnClickListener(new MultiDeleteCancelListener(this));
            builder.setView(dialogView);
            this.dialog = builder.create();
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog width is 90% of the screen width, truncated to int; for example, 1080
            // pixels gives 972.
            final int dialogWidth = (int)(this.activity.getResources().getDisplayMetrics().widthPixels * 0.9);
            // The full-screen ad is shown only when AdConfig allows it and an ad is loaded. The
            // dialog is shown after this check either way.
            if (AdConfig.shouldShowAd(this.activity) && this.activity.fullScreenAd != null && this.activity.fullScreenAd.isLoaded()) {
                this.activity.fullScreenAd.show();
            }
            this.dialog.show();
            // setLayout is called after show(), so the width and wrap-content height are
            // applied to the window that is now on screen.
            this.dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            Toast.makeText(this.activity, this.activity.getString(R.string.emty_to_delete), Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareSelected() {
        if (this.selectedCalls.size() > 0) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.abc_shareactionprovider_share_with));
            intent.setType("*/*");
            final ArrayList<Uri> list = new ArrayList<Uri>();
            for (CallRecord callRecord : this.selectedCalls) {
                list.add(Uri.fromFile(new File(callRecord.link)));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
            this.activity.startActivity(intent);
            // Once the share activity is started, a tap on the activity's cancelButton is
            // simulated.
            this.activity.cancelButton.performClick();
        }
        else {
            Toast.makeText(this.activity, this.activity.getString(R.string.emty_to_share), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a popup of five actions whose order must match the switch in MenuItemListener:
     * delete, share, call, include or exclude, and edit. The label and icon lists line up by
     * index.
     */
    static void showCallMenu(final CallListAdapter adapter, final View anchor, final CallRecord call) {
        final boolean inWhiteList = AdConfig.isInWhiteList(call.phone, CallDatabase.getInstance(adapter.activity).getExcludedPhones());
        final List<String> list = new ArrayList<String>();
        list.add(adapter.activity.getResources().getString(R.string.common_str_del));
        list.add(adapter.activity.getResources().getString(R.string.share_with));
        list.add(adapter.activity.getResources().getString(R.string.call));
        // The label at index 3 depends on whether the number is in the excluded phones; its icon
        // is the same either way.
        if (inWhiteList) {
            list.add(adapter.activity.getResources().getString(R.string.included_list_new));
        }
        else {
            list.add(adapter.activity.getResources().getString(R.string.options_exclude_new));
        }
        list.add(adapter.activity.getResources().getString(R.string.edit_file));
        final List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.ic_delete_a_call);
        icons.add(R.drawable.ic_share_a_call);
        icons.add(R.drawable.ic_call_a_call);
        icons.add(R.drawable.ic_add_to_white_list);
        icons.add(R.drawable.ic_edit_file_a_call);
        final PopupMenu menuDialog = new PopupMenu(adapter.activity, anchor, list, icons);
        // inWhiteList is passed on so the toggle later goes in the direction the label showed.
        menuDialog.listView.setOnItemClickListener(new MenuItemListener(adapter, menuDialog, call, inWhiteList));
    }

    /**
     * Removes the number from the excluded phones when it was listed and adds it otherwise;
     * refresh then reloads the tab and redraws.
     */
    static void toggleExcluded(final CallListAdapter adapter, final CallRecord call, final boolean inWhiteList) {
        if (inWhiteList) {
            CallDatabase.getInstance(adapter.activity).removeExcludedPhone(call.phone);
        }
        else {
            CallDatabase.getInstance(adapter.activity).addExcludedPhone(call.phone);
        }
        adapter.refresh();
    }

    /**
     * Gives static access to the private isSelected for listener classes such as
     * ItemClickListener.
     */
    static boolean isCallSelected(final CallListAdapter adapter, final CallRecord call) {
        return adapter.isSelected(call);
    }

    /**
     * This is the single-record form of showDeleteDialog, with the same layout, width, ad step and
     * show-then-size order. It leaves the layout's own message text in place and makes no empty
     * check.
     */
    static void confirmDelete(final CallListAdapter adapter, final CallRecord call) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        final View dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.layout_delete_dialog, null);
        final TextView titleView = (TextView)dialogView.findViewById(R.id.title_dialog);
        final TextView messageView = (TextView)dialogView.findViewById(R.id.mess_dialog);
        titleView.setTypeface(MainActivity.fontMedium);
        messageView.setTypeface(MainActivity.fontRegular);
        final TextView okButton = (TextView)dialogView.findViewById(R.id.btn_ok_dialog);
        okButton.setTypeface(MainActivity.fontRegular);
        final TextView cancelButton = (TextView)dialogView.findViewById(R.id.btn_cancel_dialog);
        cancelButton.setTypeface(MainActivity.fontRegular);
        okButton.setOnClickListener(new DeleteConfirmListener(adapter, call));
        cancelButton.setOnClickListener(new DialogCancelListener(adapter));
        builder.setView(dialogView);
        adapter.dialog = builder.create();
        adapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final int dialogWidth = (int)(adapter.activity.getResources().getDisplayMetrics().widthPixels * 0.9);
        if (AdConfig.shouldShowAd(adapter.activity) && adapter.activity.fullScreenAd != null && adapter.activity.fullScreenAd.isLoaded()) {
            adapter.activity.fullScreenAd.show();
        }
        adapter.dialog.show();
        adapter.dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static void shareCall(final CallListAdapter adapter, final CallRecord call) {
        final String link = call.link;
        if (link != null) {
            try {
                new File(link);
                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + link));
                    intent.setType("audio/mpeg");
                    adapter.activity.startActivity(Intent.createChooser(intent, "Share file "));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which Android permits
     * only when the call-phone permission is granted.
     */
    static void callNumber(final CallListAdapter adapter, final CallRecord call) {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call.phone));
        adapter.activity.startActivity(intent);
    }
}
