/*
 * Launches the main screen through the package's launch intent, after inserting call records with
 * backdated times and empty audio files. The tests then check the Recent, month and important
 * tabs, search, the row actions, sharing and deleting several records, the drawer links, back
 * handling, exit with its rate prompt, and the pattern prompt. setUp resets the singletons and
 * makes AsyncTask work run on the calling thread, so one idle delivers the loaders' results.
 * Helpers lay out the RecyclerView to reach rows and walk the view tree to find text. settle draws
 * the window while advancing the clock so that drawer animations finish.
 */
package com.alrolio.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.banana.lib.RateDialogActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CallDatabase;
import unnamed.CallRecord;
import unnamed.RecorderPreferences;

/**
 * The main screen, launched as the launcher launches it, with recordings in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, used to backdate records.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Context app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshState.reset(app);
        // The loaders run at once on the calling thread; their results still post to the UI.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private CallRecord add(String name, String phone, int daysAgo, int important) throws Exception {
        // Records are added as finished, not still recording.
        return add(name, phone, daysAgo, important, false);
    }

    private CallRecord add(String name, String phone, int daysAgo, int important, boolean recording) throws Exception {
        // daysAgo times a long DAY is computed in long arithmetic. 40 days gives 3,456,000,000 ms,
        // beyond int range, with no overflow.
        long time = System.currentTimeMillis() - daysAgo * DAY;
        CallRecord call = new CallRecord();
        call.name = name;
        call.phone = phone;
        call.important = important;
        // createdAt uses the MM/dd/yy,HH:mm pattern in the US locale; timeInMillis holds the same
        // instant.
        call.createdAt = new SimpleDateFormat("MM/dd/yy,HH:mm", Locale.US).format(new Date(time));
        call.timeInMillis = time;
        // An empty file named phone_days.mp3, unique for each phone and age within a test. Delete
        // and share act on this path through link.
        File file = new File(app.getFilesDir(), phone + "_" + daysAgo + ".mp3");
        file.createNewFile();
        call.link = file.getAbsolutePath();
        call.recording = recording;
        // The id that insertCall returns is cast to int and kept, so markNotRecording can address
        // the record later.
        call.recordId = (int) CallDatabase.getInstance(app).insertCall(call);
        return call;
    }

    private void open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the drawer slide: its animation steps run in the draw pass, which the host does not run. */
    private void settle() {
        // A 1 by 1 bitmap is enough, since only the draw pass matters, not its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 6; i++) {
            // Six steps of 100 ms advance the clock 600 ms in all, drawing after each step.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private RecyclerView list() {
        // Looks the list up through the current fragment, so the list follows tab switches.
        return (RecyclerView) MainActivity.getCurrentFragment(activity).getView().findViewById(R.id.list_view);
    }

    private View row(int position) {
        RecyclerView list = list();
        // Only positions that fit in 480 by 800 after this layout get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_name)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view showing text inside root, or its nearest clickable parent. */
    private void clickText(View root, String text) {
        View view = find(root, text);
        // Climbs from the matching text to the first clickable ancestor, such as a drawer row
        // around its label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private View find(View root, String text) {
        // Depth-first search that needs the whole text to match and returns the first view found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launchAsksForThePatternAndScreenOnAsksAgain() {
        RecorderPreferences.setPassword(app, "0123");
        RecorderPreferences.setPassEnabled(app, true);
        open();
        Intent unlock = nextStarted();
        assertEquals(PatternUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("passcode_action_confirm", unlock.getStringExtra("action"));
        // Even while the pattern is asked for, the first tab is built and labelled Recent.
        assertEquals("Recent", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(PatternUnlockActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The screen-on prompt clears relockPending.
        assertFalse(MainActivity.relockPending);
    }

    @Test
    public void tabsShowRecentMonthOlderAndImportant() throws Exception {
        // Ages of 40, 10 and 1 days, with only the 10-day record important. Tab 0 shows the 1-day
        // record alone, tab 1 the 10-day one, and tab 3 only important records.
        add("Older", "5550103", 40, 0);
        add("Month", "5550102", 10, 1);
        add("Recent", "5550101", 1, 0);
        open();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Recent", name(0));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        assertEquals("Month", name(0));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Month", name(0));

        // A new recording reloads the lists through the RELOAD broadcast.
        add("Month two", "5550104", 12, 1);
        // The new important record, 12 days old, joins tab 3 at position 0 without the tab being
        // selected again.
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Month two", name(0));
    }

    @Test
    public void searchFiltersByNameOrNumber() throws Exception {
        add("Alice", "5550101", 1, 0);
        add("Bob", "5550199", 1, 0);
        open();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        // "ALI" matches a name regardless of case; "0199" then matches part of a number.
        search.setQuery("ALI", false);
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Alice", name(0));
        search.setQuery("0199", false);
        idle();
        assertEquals("Bob", name(0));
    }

    @Test
    public void searchStaysOnTabSwitchUntilCleared() throws Exception {
        add("Alice", "5550101", 1, 0);
        add("Alina", "5550102", 10, 0);
        add("Bob", "5550103", 10, 0);
        open();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Expands the search view so the query stays after the tab switch.
        MenuItemCompat.expandActionView(toolbar.getMenu().findItem(R.id.search));
        ((SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search))).setQuery("ali", false);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 holds the 10-day records; only Alina matches "ali", and Alice is in tab 0.
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Alina", name(0));
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        assertEquals("ali", search.getQuery().toString());
        search.setQuery("", false);
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void rowOpensThePlayerMarksImportantAndFillsItself() throws Exception {
        // An empty name makes this row fall back to showing its number.
        CallRecord unnamed = add("", "5550177", 1, 0);
        add("Alice", "5550101", 1, 0);
        open();
        // The duration loader survives a file without one; the nameless row shows the number.
        assertEquals("", ((TextView) row(0).findViewById(R.id.tv_duration)).getText().toString());
        idle();
        // The row added second sits at position 0, so the nameless row is at position 1.
        assertEquals("5550177", name(1));

        click(row(0).findViewById(R.id.item_layout));
        Intent play = nextStarted();
        assertEquals(PlayFileRecoderActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the tapped row's CallRecord as a serializable extra.
        assertEquals("Alice", ((CallRecord) play.getSerializableExtra(PlayFileRecoderActivity.contactInfoExtraKey)).name);

        // Marking row 1 important puts one archive group in the database, whose first record has
        // the nameless row's file link.
        click(row(1).findViewById(R.id.btn_important));
        assertEquals(1, CallDatabase.getInstance(app).archiveGroups.size());
        assertEquals(unnamed.link, CallDatabase.getInstance(app).archiveGroups.get(0).records.get(0).link);

        // A caller in no contact: "Recoding.." while recording, the number after hang-up.
        CallRecord recording = add("", "5550188", 0, 0, true);
        idle();
        assertEquals("Recoding..", name(0));
        // Ending the recording updates the row; after the reload it shows the number instead of
        // "Recoding..".
        CallDatabase.getInstance(app).markNotRecording(recording.recordId, false);
        idle();
        assertEquals("5550188", name(0));
    }

    @Test
    public void rowPopupDeletesAfterConfirm() throws Exception {
        CallRecord call = add("Alice", "5550101", 1, 0);
        open();
        // The row menu opens a popup of five items; item 0 leads to the confirm dialog.
        click(row(0).findViewById(R.id.btn_menu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        assertEquals(5, items.getAdapter().getCount());
        // performItemClick needs a view, so one is built from the adapter for position 0.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming removes the file, the database row and the list entry.
        click(dialog.findViewById(R.id.btn_ok_dialog));
        assertFalse(dialog.isShowing());
        assertFalse(new File(call.link).exists());
        assertTrue(CallDatabase.getInstance(app).getAllCalls().isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void deleteSeveralAndShareSeveral() throws Exception {
        add("Alice", "5550101", 1, 0);
        add("Bob", "5550102", 1, 0);
        add("Carol", "5550103", 1, 0);
        open();
        click(activity.findViewById(R.id.btn_share_mode));
        // In share mode a tap selects row 0, and the share button sends just that one file.
        click(row(0).findViewById(R.id.item_layout));
        click(activity.findViewById(R.id.btn_delete_share));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // After sharing, the bottom panel is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.delete_share_layout).getVisibility());

        click(activity.findViewById(R.id.btn_delete_mode));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_layout).getVisibility());
        // In delete mode check_layout selects every row, so confirming deletes all three records.
        click(activity.findViewById(R.id.check_layout));
        click(activity.findViewById(R.id.btn_delete_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_dialog));
        assertTrue(CallDatabase.getInstance(app).getAllCalls().isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
        // The share or delete button's tag is set back to -1 after the delete.
        assertEquals(-1, ((Integer) activity.findViewById(R.id.btn_delete_share).getTag()).intValue());
    }

    @Test
    public void drawerOpensTheOtherScreens() {
        open();
        View nav = activity.findViewById(R.id.nav_view);
        String[] titles = {"Settings", "Number list", "About", "Rate the app"};
        Class<?>[] screens = {SettingActivity.class, BlackAndWhiteListActivity.class, AboutActivity.class,
                RateDialogActivity.class};
        // Each drawer label starts its screen; every started intent is taken in turn so the next
        // check sees a fresh one.
        for (int i = 0; i < titles.length; i++) {
            clickText(nav, titles[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        clickText(nav, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        clickText(nav, "Editor guide");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The guide opened from the drawer hides its ln_check area.
        assertEquals(View.GONE, guide.findViewById(R.id.ln_check).getVisibility());
    }

    @Test
    public void backClosesTheDrawerLeavesTheModeThenAsksBeforeExit() {
        open();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The drawer moves only while settle draws, so its open state is checked afterwards.
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        click(activity.findViewById(R.id.btn_delete_mode));
        // Back leaves delete mode before any exit prompt.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.check_layout).getVisibility());

        // With no drawer and no mode left, back shows the exit dialog; cancel keeps the activity
        // running.
        activity.onBackPressed();
        Dialog exit = MainActivity.getExitDialog(activity);
        assertTrue(exit.isShowing());
        click(exit.findViewById(R.id.btn_cancel_dialog));
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(exit.findViewById(R.id.btn_ok_dialog));
        // isFinishing is checked only after the clock advances 300 ms past the confirm.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitConfirmOpensTheRatePromptUntilNever() {
        open();
        activity.onBackPressed();
        // On the first confirmed exit, the rate prompt starts; its "no" button is then tapped in a
        // separate activity.
        click(MainActivity.getExitDialog(activity).findViewById(R.id.btn_ok_dialog));
        Intent rate = nextStarted();
        assertEquals(RateDialogActivity.class.getName(), rate.getComponent().getClassName());
        Robolectric.buildActivity(RateDialogActivity.class, rate).setup().get().findViewById(R.id.btn_no).performClick();

        // A second launch in the same test keeps the stored answer, so a confirmed exit starts
        // nothing.
        open();
        activity.onBackPressed();
        click(MainActivity.getExitDialog(activity).findViewById(R.id.btn_ok_dialog));
        assertNull(nextStarted());
    }
}
