/*
 * Drives the number-list activity under Robolectric the way Settings opens it. Each test resets
 * the singletons, fills the database or RowsProvider, opens the activity and idles the main
 * looper, then checks views, dialogs, toasts, started activities and the stored lists. With
 * record-all calls off, the screen lists only-record numbers and a tapped call-log entry joins
 * that list. With the default setting, picked and typed numbers go to the excluded list.
 * RowsProvider is registered under the call-log or contacts authority, and its static fields must
 * be set before each registration. Its latch lets a test hold the activity's background query
 * while the main thread goes on.
 */
package com.alrolio.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.CallDatabase;
import unnamed.RecorderPreferences;

/** The number list, opened as the Settings row opens it. */
@RunWith(RobolectricTestRunner.class)
public class BlackAndWhiteListActivityTest {

    /** Answers queries on one URI with fixed rows; a query off the main thread waits for {@link #gate}. */
    public static class RowsProvider extends ContentProvider {
        /**
         * Only this URI gets rows. A query on any other URI gets null.
         */
        static Uri uri;
        /**
         * Column names for every cursor built by query. Set them together with rows before calling
         * setupContentProvider.
         */
        static String[] columns;
        /**
         * One array per row, in the order of columns. For example, callLog's {"5550140", "Ann"}
         * gives the number and the name.
         */
        static Object[][] rows;
        /**
         * A count of zero lets a background query pass at once. A count of one holds it until a
         * test or tearDown counts down.
         */
        static CountDownLatch gate = new CountDownLatch(0);
        /**
         * The cursor handed out most recently, kept so a test can check afterwards that the
         * activity closed it.
         */
        static MatrixCursor last;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] args, String order) {
            if (!u.equals(uri)) {
                return null;
            }
            // Only queries off the main thread wait. A main-thread query never blocks the test,
            // while the activity's background load can still be held.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // An interrupted wait returns null instead of rows.
                try { gate.await(); } catch (InterruptedException e) { return null; }
            }
            // A new cursor on every call, so each caller reads and closes its own copy of the same
            // rows.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            // The assignment inside the return records the cursor in last before handing it out.
            return last = cursor;
        }

        /**
         * These members return null or zero and leave the fixed rows untouched; the tests read
         * only through query.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Robolectric makes a new application for each test, so this field differs from test to test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BlackAndWhiteListActivity> controller;
    private BlackAndWhiteListActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must run before any database use, so that the database and broadcast singletons belong
        // to this test's application and the lock flags start cleared.
        FreshState.reset(app);
        // Restores the open latch that a test before this one may have replaced with a closed one.
        RowsProvider.gate = new CountDownLatch(0);
    }

    @After
    public void tearDown() {
        // Releases a latch left at one, so a background query still held from the test returns and
        // its thread can finish.
        RowsProvider.gate.countDown();
    }

    /** As OpenBlackWhiteListClickListener opens it from Settings. */
    private void open() {
        Intent intent = new Intent(app, BlackAndWhiteListActivity.class);
        // The same flag the Settings row adds; setup runs create, start and resume on the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        controller = Robolectric.buildActivity(BlackAndWhiteListActivity.class, intent).setup();
        activity = controller.get();
        // Runs work that onCreate and onResume posted, so the list is filled before the first
        // assertion.
        idle();
    }

    private static void idle() {
        // Runs only tasks already due on the paused main looper. Background threads are not waited
        // for, which is why waitFor exists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to ten seconds, sleeping 10 ms and idling between checks, so that results
     * posted from a background thread reach the UI. Fails with "timed out" at the limit.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    private void callLog(String[]... rows) {
        // Rows carry a number column and a name column. The name may be null, as in the second row
        // of callLogEntryTappedIsAddedToTheOnlyRecordList.
        RowsProvider.uri = android.provider.CallLog.Calls.CONTENT_URI;
        RowsProvider.columns = new String[] {"number", "name"};
        RowsProvider.rows = rows;
        // Registering under the "call_log" authority routes the activity's
        // CallLog.Calls.CONTENT_URI query here.
        Robolectric.setupContentProvider(RowsProvider.class, "call_log");
    }

    /** Taps the toolbar's add item and returns the three-entry dialog. */
    private Dialog openAddMenu() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.setting);
        // Confirms that the item with id setting is the add item before tapping it.
        assertEquals(activity.getString(R.string.add_number), item.getTitle().toString());
        // performIdentifierAction triggers the item as a tap would; the following idle lets the
        // dialog show.
        toolbar.getMenu().performIdentifierAction(R.id.setting, 0);
        idle();
        // Returns the activity's own menuDialog field, not a dialog looked up through a shadow.
        return activity.menuDialog;
    }

    private View row(ListView list, int position) {
        // A ListView only makes child views during layout, so it is measured 1000 wide and at most
        // 2000 tall, then laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        // The child index is the adapter position minus the first visible position. For example,
        // position 1 with nothing scrolled gives child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private ListView numbers() {
        return (ListView) activity.findViewById(R.id.list_ignore);
    }

    private static String number(View row) {
        return ((TextView) row.findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void showsOnlyRecordListDeletesARowAndTapsCallContact() {
        // With record-all off, only the two only-record numbers are listed; the excluded 5550199
        // must not be among them.
        RecorderPreferences.setAllowRecordAllCalls(app, false);
        CallDatabase db = CallDatabase.getInstance(app);
        db.addOnlyRecordPhone("5550101");
        db.addOnlyRecordPhone("5550102");
        db.addExcludedPhone("5550199");
        open();

        assertEquals(activity.getString(R.string.some_numbers_list), activity.getSupportActionBar().getTitle());
        assertEquals(2, numbers().getAdapter().getCount());
        View first = row(numbers(), 0);
        assertEquals("5550101", number(first));
        // Deleting the first row removes 5550101 from the only-record list alone and leaves the
        // excluded list as it was.
        first.findViewById(R.id.ll_dell).performClick();
        assertEquals(Collections.singletonList("5550102"), CallDatabase.getInstance(app).getOnlyRecordPhones());
        assertEquals(Collections.singletonList("5550199"), CallDatabase.getInstance(app).getExcludedPhones());
        assertEquals(1, numbers().getAdapter().getCount());

        // No contacts provider is registered in this test, so tapping the remaining row ends in
        // the not_found_contacts toast.
        row(numbers(), 0).performClick();
        assertEquals(activity.getString(R.string.not_found_contacts), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addItemOpensTheThreeEntryMenu() {
        open();
        Dialog menu = openAddMenu();
        assertTrue(menu.isShowing());
        assertTrue(menu.findViewById(R.id.from_contact).isShown());
        assertTrue(menu.findViewById(R.id.from_non_contact).isShown());
        assertTrue(menu.findViewById(R.id.from_call_history).isShown());
    }

    @Test
    public void contactPickedIsStoredInTheExcludedList() {
        open();
        Dialog menu = openAddMenu();
        // The contact entry closes the menu and starts a pick for phone rows, which the next lines
        // check.
        menu.findViewById(R.id.from_contact).performClick();
        assertFalse(menu.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("vnd.android.cursor.dir/phone_v2", pick.intent.getType());

        // The result's data URI points at a contact data row. Its data1 value "555 0100" is
        // expected to be stored as "5550100", without the space.
        RowsProvider.uri = Uri.parse("content://com.android.contacts/data/7");
        RowsProvider.columns = new String[] {"data1"};
        RowsProvider.rows = new Object[][] {{"555 0100"}};
        Robolectric.setupContentProvider(RowsProvider.class, "com.android.contacts");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(RowsProvider.uri));

        assertEquals(Collections.singletonList("5550100"), CallDatabase.getInstance(app).getExcludedPhones());
        assertEquals("5550100", number(row(numbers(), 0)));
        // The activity must close the cursor it read the picked number from.
        assertTrue(RowsProvider.last.isClosed());
    }

    private Dialog openTypeDialog() {
        openAddMenu().findViewById(R.id.from_non_contact).performClick();
        idle();
        Dialog dialog = activity.addNumberDialog;
        assertTrue(dialog.isShowing());
        // Focuses the number field before the caller types into it.
        dialog.findViewById(R.id.edt_add_number).requestFocus();
        return dialog;
    }

    @Test
    public void typedNumberIsAdded() {
        open();
        Dialog dialog = openTypeDialog();
        ((EditText) dialog.findViewById(R.id.edt_add_number)).setText("5550123");
        dialog.findViewById(R.id.btn_add).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("5550123"), CallDatabase.getInstance(app).getExcludedPhones());
        assertEquals("5550123", number(row(numbers(), 0)));
    }

    @Test
    public void cancelAndEmptyAddStoreNothing() {
        open();
        Dialog dialog = openTypeDialog();
        ((EditText) dialog.findViewById(R.id.edt_add_number)).setText("5550123");
        // Cancel closes the dialog and drops the typed 5550123.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = openTypeDialog();
        // The field of the freshly opened dialog is empty here; add still closes the dialog, but
        // the asserts below find nothing stored.
        dialog.findViewById(R.id.btn_add).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(CallDatabase.getInstance(app).getExcludedPhones().isEmpty());
        assertEquals(0, numbers().getAdapter().getCount());
    }

    @Test
    public void callLogEntryTappedIsAddedToTheOnlyRecordList() throws Exception {
        // Record-all off sends the tapped entry to the only-record list.
        RecorderPreferences.setAllowRecordAllCalls(app, false);
        callLog(new String[] {"5550140", "Ann"}, new String[] {"5550141", null});
        open();
        // The call-history dialog appears only after the background call-log load, so the test
        // polls instead of idling once.
        waitFor(() -> activity.callHistoryDialog != null);

        openAddMenu().findViewById(R.id.from_call_history).performClick();
        idle();
        Dialog history = activity.callHistoryDialog;
        assertTrue(history.isShowing());
        ListView list = history.findViewById(R.id.list_call_history);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the entry whose name is null; its number 5550141 must still be added.
        row(list, 1).performClick();

        assertFalse(history.isShowing());
        assertEquals(Collections.singletonList("5550141"), CallDatabase.getInstance(app).getOnlyRecordPhones());
        assertEquals("5550141", number(row(numbers(), 0)));
    }

    @Test
    public void callLogTappedBeforeTheLoadFinishesBuildsTheDialog() {
        // A closed latch holds the background call-log query, so at open the history dialog does
        // not exist yet.
        RowsProvider.gate = new CountDownLatch(1);
        callLog(new String[] {"5550140", "Ann"});
        open();
        assertEquals(null, activity.callHistoryDialog);

        // With the background query still held, the dialog's one row can only come from a query on
        // the main thread, which RowsProvider answers at once.
        openAddMenu().findViewById(R.id.from_call_history).performClick();
        idle();
        assertTrue(activity.callHistoryDialog.isShowing());
        ListView list = activity.callHistoryDialog.findViewById(R.id.list_call_history);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void passcodeIsAskedOnReturnAndWhenTheScreenTurnsOn() {
        // No password is set, only the enabled flag; opening must start nothing.
        RecorderPreferences.setPassEnabled(app, true);
        open();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertUnlockStarted();
        // The screen-on prompt clears relockPending.
        assertFalse(MainActivity.relockPending);

        // A pause followed by a resume counts as returning to the screen and asks for the pattern
        // again.
        controller.pause().resume();
        idle();
        assertUnlockStarted();
    }

    private void assertUnlockStarted() {
        // getNextStartedActivity removes the intent it returns, so each check sees a new start.
        Intent unlock = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatternUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("passcode_action_confirm", unlock.getStringExtra("action"));
    }

    /** An incoming call from the number, as the phone broadcasts it; true when recording starts. */
    private boolean callRecorded(String number) {
        // Clears earlier starts, so only a start requested by this call counts.
        shadowOf(app).clearStartedServices();
        // Ringing, off-hook and idle in order make up one answered and finished incoming call.
        for (String state : new String[] {TelephonyManager.EXTRA_STATE_RINGING,
                TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName());
            call.putExtra(TelephonyManager.EXTRA_STATE, state);
            call.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
            app.sendBroadcast(call);
            idle();
        }
        // True when any service start was requested during the three broadcasts.
        return shadowOf(app).getNextStartedService() != null;
    }

    @Test
    public void numberAddedHereIsNoLongerRecorded() {
        open();
        // Before the number is added, the call is recorded under the default settings.
        assertTrue(callRecorded("5550123"));
        Dialog dialog = openTypeDialog();
        // A typed number keeps its spaces; the call's number has none: they match as phone numbers.
        ((EditText) dialog.findViewById(R.id.edt_add_number)).setText("555 0123");
        dialog.findViewById(R.id.btn_add).performClick();
        // The typed "555 0123" now blocks recording of 5550123, while 5550124 is still recorded.
        assertFalse(callRecorded("5550123"));
        assertTrue(callRecorded("5550124"));
    }
}
