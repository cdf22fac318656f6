/*
 * Builds the main screen and holds its shared state: the drawer, the toolbar search box, the tab
 * strip, the delete/share bar and the exit dialog. The listener and receiver objects created in
 * onCreate are each constructed with this activity, and the static get/set helpers expose its
 * private views and flags. Switching tab goes through showTab, which swaps a fresh
 * CallListFragment into R.id.container and passes it the current search text and selection mode.
 * The Integer tag on deleteShareButton holds that mode: -1 is normal browsing, and any other value
 * means the multi-select bar is active. onResume uses three static flags to decide whether to send
 * the user to the pattern unlock screen.
 */
package com.alrolio.amin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.banana.lib.RateDialogActivity;
import com.treeview.folder.UtilsFun;

import unnamed.ActionModeTabClickListener;
import unnamed.ActivityBackRunnable;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.CallListFragment;
import unnamed.DeleteModeClickListener;
import unnamed.DialogDismissListener;
import unnamed.LoadCallGroupsTask;
import unnamed.GuideEditorDialog;
import unnamed.InterstitialAd;
import unnamed.MainCheckboxToggleListener;
import unnamed.MainDialogConfirmListener;
import unnamed.MainReloadReceiver;
import unnamed.MainScreenReceiver;
import unnamed.MainSearchListener;
import unnamed.MainTabSelectedListener;
import unnamed.NavigationItemSelectedListener;
import unnamed.RecorderPreferences;
import unnamed.ResetActionModeListener;
import unnamed.SelectAllCheckedChangeListener;
import unnamed.ShareModeClickListener;
import unnamed.TypefaceCache;

/**
 * Launcher screen: a drawer, a toolbar with search, four tabs of recordings sharing one fragment
 * container, and a bar to delete or share several recordings.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Action for local broadcasts; onCreate registers reloadReceiver for it through
     * LocalBroadcastManager, so only senders in this process that use LocalBroadcastManager reach
     * it.
     */
    public static final String RELOAD_DATA_ACTION = "com.alrolio.amin.RELOAD_DATA";

    /** The app is in the foreground through in-app navigation; false asks for the pattern. */
    public static boolean isVisible = false;
    /** The screen came on; ask again on the next resume. */
    public static boolean relockPending = false;
    /** Forced check, first priority. */
    public static boolean passcodeCheckPending = false;

    /**
     * Static, so any code can read them; they are null until the first MainActivity.onCreate sets
     * them, and each later onCreate sets them again.
     */
    public static Typeface fontRegular;
    public static Typeface fontMedium;
    public static Typeface fontLight;

    /**
     * Created and started loading in onCreate only when AdConfig.isAdEnabled() is true; otherwise
     * it stays null, so every reader must check for null.
     */
    public InterstitialAd fullScreenAd;
    /**
     * Public; onBackPressed leaves the delete/share mode by calling performClick on it, which runs
     * the ResetActionModeListener set in onCreate.
     */
    public View cancelButton;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TabLayout tabs;
    private CallListFragment currentFragment;
    private TextView deleteShareButton;
    private CheckBox selectAllCheckBox;
    private View deleteShareLayout;
    private View checkLayout;
    private ImageView deleteButton;
    private ImageView shareButton;
    private Dialog exitDialog;
    /**
     * Starts false, so the first back press shows exitDialog; only once setBackExitAllowed sets it
     * true does onBackPressed hand the press to the default handler.
     */
    private boolean backExitAllowed = false;
    /**
     * Never null: it starts empty and is passed to each new CallListFragment, and a non-empty
     * value re-expands the search box whenever the menu is rebuilt.
     */
    private String searchText = "";
    private SearchView searchView;
    /**
     * Created with the activity on the main thread, so runnables posted by scheduleDelayedAction
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * True between onResume and onPause; other code reads it through isActivityResumed.
     */
    private boolean resumed = false;
    /**
     * Created once per activity and registered in onCreate; onDestroy must unregister these same
     * instances.
     */
    private BroadcastReceiver reloadReceiver = new MainReloadReceiver(this);
    private BroadcastReceiver screenReceiver = new MainScreenReceiver(this);

    /**
     * Each static accessor returns the field that onCreate stored, so it returns null if called
     * before onCreate has run.
     */
    public static CallListFragment getCurrentFragment(MainActivity a) {
        return a.currentFragment;
    }

    public static TextView getDeleteShareButton(MainActivity a) {
        return a.deleteShareButton;
    }

    public static CheckBox getSelectAllCheckBox(MainActivity a) {
        return a.selectAllCheckBox;
    }

    public static View getDeleteShareLayout(MainActivity a) {
        return a.deleteShareLayout;
    }

    public static View getCheckLayout(MainActivity a) {
        return a.checkLayout;
    }

    public static ImageView getDeleteButton(MainActivity a) {
        return a.deleteButton;
    }

    public static ImageView getShareButton(MainActivity a) {
        return a.shareButton;
    }

    public static Dialog getExitDialog(MainActivity a) {
        return a.exitDialog;
    }

    public static DrawerLayout getDrawerLayout(MainActivity a) {
        return a.drawerLayout;
    }

    public static boolean isActivityResumed(MainActivity a) {
        return a.resumed;
    }

    /**
     * Once this is true, onBackPressed passes the next back press to the default handler instead
     * of showing exitDialog.
     */
    public static void setBackExitAllowed(MainActivity a, boolean allowed) {
        a.backExitAllowed = allowed;
    }

    /**
     * Only stores the query, which the next showTab and onCreateOptionsMenu carry over; it does
     * not reload the list itself.
     */
    public static void setSearchText(MainActivity a, String text) {
        a.searchText = text;
    }

    /**
     * Opens the rate prompt until its "Never" turns it off, then finishes through a second back
     * press a moment after the exit dialog is confirmed.
     */
    public static void scheduleDelayedAction(MainActivity a) {
        // Reads the flag from the rate prompt's own preferences file; a missing key counts as
        // true.
        if (a.getSharedPreferences(RateDialogActivity.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(RateDialogActivity.KEY_SHOW_RATE, true)) {
            a.startActivity(new Intent(a, RateDialogActivity.class));
        }
        // Runs 300 ms later on the UI-thread handler, so the runnable fires after the rate
        // activity has been started rather than inside this call.
        a.handler.postDelayed(new ActivityBackRunnable(a), 300L);
    }

    /**
     * Puts a new list for the tab into the one fragment container, keeping the search text and the
     * delete/share mode.
     */
    public static void showTab(MainActivity a, int tab) {
        // The tag is set to -1 in onCreate before the first showTab, so this cast never sees null;
        // any other value passes the open delete/share mode on to the new fragment.
        boolean selectMode = ((Integer) a.deleteShareButton.getTag()).intValue() != -1;
        // The new fragment rebuilds the menu; the old search box's collapse must not clear the text.
        if (a.searchView != null) a.searchView.setOnQueryTextListener(null);
        // Unchecked so that a checked state left over from the old list does not carry over to the
        // new one.
        a.selectAllCheckBox.setChecked(false);
        // A new fragment on every call, even for the same tab; the replace below drops the old
        // one.
        a.currentFragment = new CallListFragment(a, tab, a.searchText, selectMode);
        // commit() schedules the swap, so currentFragment already points at the new instance
        // before that instance is attached.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.container, a.currentFragment).commit();
    }

    /**
     * Settings, number list, about and rate open activities with REORDER_TO_FRONT, which brings an
     * existing instance forward instead of stacking another. Guide and share act directly and
     * leave intent null, as does any unknown id.
     */
    public static void handleMenuSelection(MainActivity a, int itemId) {
        Intent intent = null;
        switch (itemId) {
            case R.id.nav_setting:
                intent = new Intent(a, SettingActivity.class);
                break;
            case R.id.nav_number_list:
                intent = new Intent(a, BlackAndWhiteListActivity.class);
                break;
            case R.id.nav_guide:
                new GuideEditorDialog(a, true).show();
                break;
            case R.id.nav_about:
                intent = new Intent(a, AboutActivity.class);
                break;
            // Shares a plain-text link to the app's store page, built from the package name,
            // through the system chooser.
            case R.id.nav_share: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + a.getPackageName());
                a.startActivity(Intent.createChooser(share, a.getString(R.string.share_with)));
                break;
            }
            case R.id.nav_rate:
                intent = new Intent(a, RateDialogActivity.class);
                break;
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            a.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fonts must load first, because deleteShareButton and the exit dialog below apply
        // fontMedium and fontRegular.
        fontRegular = TypefaceCache.getTypeface(getAssets(), "fonts/sf-ui-text-regular.ttf");
        fontMedium = TypefaceCache.getTypeface(getAssets(), "fonts/sf-ui-text-medium.ttf");
        fontLight = TypefaceCache.getTypeface(getAssets(), "fonts/sf-ui-text-light.ttf");
        setContentView(R.layout.activity_main);
        // The settings screen and the call database read the SD card folder found here.
        UtilsFun.findExtSDCard(this);
        // The rate dialogs' feedback button mails the address and app name stored here.
        getSharedPreferences(RateDialogActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(RateDialogActivity.KEY_FEEDBACK_EMAIL, "feedback@mail.example")
                .putString(RateDialogActivity.KEY_APP_NAME, getString(R.string.app_name)).commit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must come after setSupportActionBar, because the toolbar becomes the support action bar
        // only then.
        getSupportActionBar().setTitle(getString(R.string.app_name));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the toolbar's home button to the drawer; syncState draws the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this));

        // Each mode button, the select-all row and the checkbox get a listener constructed with
        // this activity.
        deleteButton = (ImageView) findViewById(R.id.btn_delete_mode);
        deleteButton.setOnClickListener(new DeleteModeClickListener(this));
        shareButton = (ImageView) findViewById(R.id.btn_share_mode);
        shareButton.setOnClickListener(new ShareModeClickListener(this));
        checkLayout = findViewById(R.id.check_layout);
        checkLayout.setOnClickListener(new MainCheckboxToggleListener(this));
        selectAllCheckBox = (CheckBox) findViewById(R.id.check_all);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckedChangeListener(this));
        deleteShareLayout = findViewById(R.id.delete_share_layout);
        cancelButton = findViewById(R.id.btn_cancel_mode);
        cancelButton.setOnClickListener(new ResetActionModeListener(this));
        deleteShareButton = (TextView) findViewById(R.id.btn_delete_share);
        deleteShareButton.setTypeface(fontMedium);
        // Seeds the mode tag with -1, meaning no delete/share mode. showTab and onBackPressed cast
        // this tag to Integer, so it must be set before showTab(this, 0) below.
        deleteShareButton.setTag(Integer.valueOf(-1));
        deleteShareButton.setOnClickListener(new ActionModeTabClickListener(this));

        // The exit dialog is built once and reused. It takes the delete dialog layout with exit
        // texts, and the transparent window background lets the layout's own shape show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View exitView = getLayoutInflater().inflate(R.layout.layout_delete_dialog, null);
        TextView title = (TextView) exitView.findViewById(R.id.title_dialog);
        title.setTypeface(fontMedium);
        title.setText(R.string.exit_title);
        TextView message = (TextView) exitView.findViewById(R.id.mess_dialog);
        message.setTypeface(fontRegular);
        message.setText(R.string.exit_message);
        TextView ok = (TextView) exitView.findViewById(R.id.btn_ok_dialog);
        ok.setTypeface(fontRegular);
        ok.setOnClickListener(new MainDialogConfirmListener(this));
        TextView cancel = (TextView) exitView.findViewById(R.id.btn_cancel_dialog);
        cancel.setTypeface(fontRegular);
        cancel.setOnClickListener(new DialogDismissListener(this));
        builder.setView(exitView);
        exitDialog = builder.create();
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Screen on/off broadcasts reach only receivers registered in code, so this one is
        // registered here and removed in onDestroy.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);
        // Local registration: only broadcasts sent through LocalBroadcastManager with
        // RELOAD_DATA_ACTION reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter(RELOAD_DATA_ACTION));

        if (AdConfig.isAdEnabled()) {
            fullScreenAd = new InterstitialAd(this);
            fullScreenAd.setAdUnitId(getString(R.string.ads_id_full_gift_admod));
            fullScreenAd.loadAd(new AdRequest.Builder().build());
        }

        // Tabs are added in the order recent, month, older, archive; after attaching the listener,
        // showTab(this, 0) loads the first tab directly.
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.tab_recent));
        tabs.addTab(tabs.newTab().setText(R.string.tab_month));
        tabs.addTab(tabs.newTab().setText(R.string.tab_older));
        tabs.addTab(tabs.newTab().setText(R.string.tab_archive));
        tabs.setOnTabSelectedListener(new MainTabSelectedListener(this));
        showTab(this, 0);

        // The first load; the fragment's own onResume reloads only on later resumes.
        new LoadCallGroupsTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Three cases in priority order: a forced check, a relock after the screen came on, or a
        // resume with isVisible false. Each case clears relockPending, asks for the pattern only
        // when a passcode is enabled, and calls startUnlock at most once per resume.
        if (passcodeCheckPending) {
            passcodeCheckPending = false;
            relockPending = false;
            if (RecorderPreferences.isPassEnabled(this)) {
                startUnlock();
            }
        } else if (relockPending) {
            relockPending = false;
            if (RecorderPreferences.isPassEnabled(this)) {
                startUnlock();
            }
        } else if (!isVisible) {
            isVisible = true;
            relockPending = false;
            if (RecorderPreferences.isPassEnabled(this)) {
                startUnlock();
            }
        }
    }

    /**
     * Opens the pattern screen in confirm mode; REORDER_TO_FRONT reuses an existing instance
     * instead of starting a second one.
     */
    private void startUnlock() {
        Intent intent = new Intent(this, PatternUnlockActivity.class);
        intent.putExtra("action", "passcode_action_confirm");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        resumed = false;
        // Cleared on every pause, so the next onResume asks for the pattern unless isVisible is
        // set true again in between.
        isVisible = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes both receivers registered in onCreate, one from the system and one from
        // LocalBroadcastManager.
        unregisterReceiver(screenReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_main, menu);
        // The gift-ads item is always hidden.
        menu.findItem(R.id.gift_ads_menu).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.search);
        // searchView is replaced each time the menu is built; showTab detaches the query listener
        // of whichever instance is current.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // A non-empty query is restored by expanding the item and setting the text without
        // submitting. The listener is attached only afterwards, so the restore does not trigger
        // it.
        if (!searchText.isEmpty()) {
            MenuItemCompat.expandActionView(searchItem);
            searchView.setQuery(searchText, false);
        }
        searchView.setOnQueryTextListener(new MainSearchListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer closes first, then an active delete/share mode is
        // cancelled, and only after both does back exit or show the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (((Integer) deleteShareButton.getTag()).intValue() != -1) {
            cancelButton.performClick();
        } else if (backExitAllowed) {
            super.onBackPressed();
        } else {
            exitDialog.show();
        }
    }
}
