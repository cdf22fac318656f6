/*
 * Manages the list of phone numbers that are either excluded from recording or the only ones
 * recorded, depending on whether RecorderPreferences allows recording all calls. onCreate picks
 * the mode and title and binds IgnoreListAdapter, and each onResume reloads the list on a
 * background thread. The add-number menu item opens a dialog with three entries, each wired to a
 * listener that receives this activity; a contact picked through pickContact comes back in
 * onActivityResult and is written to CallDatabase. Passcode prompting, the screen receiver and ad
 * handling use the same static flags on MainActivity as the other screens.
 */
package com.alrolio.amin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

import unnamed.IgnoreListAdapter;
import unnamed.BlackAndWhiteAdLoadedListener;
import unnamed.ScreenOnPasscodeReceiver;
import unnamed.BlackAndWhiteAdListener;
import unnamed.LoadBlackWhiteListRunnable;
import unnamed.BlackAndWhitePickContactClickListener;
import unnamed.AddNumberDialogClickListener;
import unnamed.BlackAndWhiteShowDialogClickListener;
import unnamed.BlackAndWhiteListAdapter;
import unnamed.RecorderPreferences;
import unnamed.CallDatabase;
import unnamed.CallLogEntry;
import unnamed.CallLogProvider;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class BlackAndWhiteListActivity extends AppCompatActivity {

	/**
	 * True when all calls are recorded, so listed numbers are excluded; false means only listed
	 * numbers are recorded. Fixed in onCreate and used for the title and to choose the
	 * CallDatabase method a picked number goes to.
	 */
	public boolean excludeMode;

    public Dialog addNumberDialog;
    public Dialog menuDialog;

    /**
     * showCallHistoryDialog hands this list to its adapter, so it has to be populated before that
     * method runs.
     */
    public List<CallLogEntry> callHistory;
    public Dialog callHistoryDialog;

    public IgnoreListAdapter ignoreAdapter;

    public static Typeface mediumFont;
    public static Typeface regularFont;

    /**
     * Points to the most recently created instance; assigned in onCreate and never cleared in this
     * class.
     */
    public static BlackAndWhiteListActivity instance;

    private BlackAndWhiteListActivity self;

    private ListView ignoreListView;

    private boolean resumed = false;

    public static boolean isResumed(BlackAndWhiteListActivity blackAndWhiteListActivity) {
        return blackAndWhiteListActivity.resumed;
    }

    // Screen Receiver to distinguish ON/OFF
    private BroadcastReceiver screenReceiver = new ScreenOnPasscodeReceiver(this);

    public CallLogProvider callHistoryLoader;
    private InterstitialAd giftAd = null;
    /**
     * True while the gift menu item must be hidden; onCreateOptionsMenu reads it on every menu
     * build.
     */
    private boolean giftAdsHidden = true;

    public static BlackAndWhiteListActivity getSelf(BlackAndWhiteListActivity blackAndWhiteListActivity) {
        return blackAndWhiteListActivity.self;
    }

    public AdView adView;
    private boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        self = this;

        // Load fonts
        mediumFont =
                Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-light.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-bold.ttf");
        regularFont =
                Typeface.createFromAsset(getAssets(), "fonts/sf-ui-text-regular.ttf");

		excludeMode = RecorderPreferences.isAllowRecordAllCalls(this);

        // Set contentView
        setContentView(R.layout.activity_black_and_white_list);

        // Set Action Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_back);
        ab.setDisplayHomeAsUpEnabled(true);
        if(excludeMode) {
            ab.setTitle(R.string.excluded_list_new);
        } else {
            ab.setTitle(R.string.some_numbers_list);
        }

        // Bind IgnoreList
        ignoreListView = (ListView) findViewById(R.id.list_ignore);
        ignoreAdapter = new IgnoreListAdapter(this, this);
        ignoreListView.setAdapter(ignoreAdapter);

        callHistoryLoader = new CallLogProvider(this);
        instance = this;

        // Screen on/off broadcasts reach only receivers registered at runtime; onDestroy
        // unregisters the same receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);

        // Marking navigation as in-app before the first onResume keeps that resume from asking for
        // the passcode.
        MainActivity.isVisible = true;

        // Ad initialize
        if(AdConfig.isAdEnabled()) {
            // Look up the AdView as a resource and load a request.
            adView = (AdView) this.findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
            BlackAndWhiteAdLoadedListener adListener =
                    new BlackAndWhiteAdLoadedListener(this);
            adView.setAdListener(adListener);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            // The gift ad is requested only when ads are enabled, so giftAd stays null otherwise.
            loadGiftAd();
        }
    }

    /**
     * Hides the gift item first and invalidates the menu so it is rebuilt with the item hidden,
     * then creates a new giftAd with the gift ad-unit string, a listener bound to this activity
     * and a fresh request.
     */
    private void loadGiftAd() {
        giftAdsHidden = true;
        invalidateOptionsMenu();
        giftAd = new InterstitialAd(this);
        giftAd.setAdUnitId(getString(R.string.ads_id_full_gift_admod));
        BlackAndWhiteAdListener adListener =
                new BlackAndWhiteAdListener(this);
        giftAd.setAdListener(adListener);
        giftAd.loadAd(
                new AdRequest.Builder()
                        .build());
    }

    /**
     * Sets giftAdsHidden; false keeps the gift item visible the next time the menu is built. It
     * returns the value set.
     */
    public static boolean setGiftAdsHidden(BlackAndWhiteListActivity self, boolean hidden) {
        self.giftAdsHidden = hidden;
        return hidden;
    }

    public static void refreshGiftAd(BlackAndWhiteListActivity self) {
        self.loadGiftAd();
    }

    public static void callContact(BlackAndWhiteListActivity self, String phone) {
        if(hasContact(self, phone)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                        String.valueOf(AdConfig.getContactId(self, phone)));
                intent.setData(contactUri);
                self.startActivity(intent);
            } catch(Exception e) {

            }
        } else {
            Toast.makeText(self, self.getString(R.string.not_found_contacts), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds and stores the call history dialog but does not show it; showing is left to the code
     * that reads callHistoryDialog. The transparent window background lets the inflated layout
     * supply the visible shape.
     */
    public static void showCallHistoryDialog(BlackAndWhiteListActivity self) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        View dialogView = self.getLayoutInflater().inflate(R.layout.layout_call_history_dialog, null);

        ListView listView = (ListView) dialogView.findViewById(R.id.list_call_history);

        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.title_dialog);

        dialogTitle.setTypeface(mediumFont);

        BlackAndWhiteListAdapter
                adapter = new BlackAndWhiteListAdapter(self, self, self.callHistory);
        listView.setAdapter(adapter);

        builder.setView(dialogView);
        self.callHistoryDialog = builder.create();
        self.callHistoryDialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Request code 1 is the one onActivityResult checks. setType clears the data URI set by the
     * constructor, so the picker is chosen by the phone-number MIME type alone.
     */
    public static void pickContact(BlackAndWhiteListActivity self) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        self.startActivityForResult(intent, 1);
    }

    @Override
    protected void onResume() {
        if(adView != null) {
            adView.resume();
        }
        resumed = true;
        // The list is reloaded on a new thread at every resume, so it reflects the database each
        // time the screen returns.
        new Thread(new LoadBlackWhiteListRunnable(this)).start();
        // Three cases in order: a pending lock check, a pending passcode prompt, or a return from
        // outside the app (isVisible false after a non-back onPause); each consumes its flag
        // and starts PatternUnlockActivity only when RecorderPreferences reports a passcode.
        if(MainActivity.passcodeCheckPending) {
            MainActivity.passcodeCheckPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                MainActivity.relockPending = false;
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        } else if (MainActivity.relockPending) {
            MainActivity.relockPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        } else if(!MainActivity.isVisible) {
            MainActivity.isVisible = true;
            MainActivity.relockPending = false;
            if(RecorderPreferences.isPassEnabled(this)) {
                Intent nIntent = new Intent(this, PatternUnlockActivity.class);
                nIntent.putExtra("action", "passcode_action_confirm");
                nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(nIntent);
            }
        }

        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_main, menu);
        // The shared main menu is reused: its setting item is relabelled and re-iconed as the
        // add-number action.
        MenuItem item = menu.findItem(R.id.setting);
        item.setTitle(getString(R.string.add_number));
        item.setIcon(R.drawable.ic_add_number);
        // Search belongs to the main screen.
        menu.findItem(R.id.search).setVisible(false);
        // Each menu rebuild re-reads giftAdsHidden, so the gift item is hidden only while the flag
        // is true at build time.
        if(giftAdsHidden) {
            if(menu != null) {
                menu.findItem(R.id.gift_ads_menu).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case R.id.setting:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = this.getLayoutInflater()
                        .inflate(R.layout.layout_add_number_dialog, null);
                TextView dialogTitle = (TextView) dialogView.findViewById(R.id.title_dialog);
                TextView fromContact = (TextView) dialogView.findViewById(R.id.from_contact);
                TextView fromNonContact = (TextView) dialogView.findViewById(R.id.from_non_contact);
                TextView fromCallHistory = (TextView) dialogView.findViewById(R.id.from_call_history);

                dialogTitle.setTypeface(mediumFont);
                fromContact.setTypeface(regularFont);
                fromNonContact.setTypeface(regularFont);
                fromCallHistory.setTypeface(regularFont);

                dialogTitle.setText(getString(R.string.add_number));

                fromContact.setOnClickListener(new BlackAndWhitePickContactClickListener(this));
                fromNonContact.setOnClickListener(new AddNumberDialogClickListener(this));
                fromCallHistory.setOnClickListener(new BlackAndWhiteShowDialogClickListener(this));

                builder.setView(dialogView);
                menuDialog = builder.create();
                menuDialog.getWindow().
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The dialog takes 90% of the screen width, e.g. 1080 px gives 972; the size is
                // applied after show() because the window sets its own layout when shown.
                int width = (int)(metrics.widthPixels * 0.90);
                menuDialog.show();
                menuDialog.getWindow().setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.gift_ads_menu:
                // giftAd is null when ads are disabled, so the item then does nothing.
                if(giftAd != null && giftAd.isLoaded()) {
                    giftAd.show();
                }
                break;
            case android.R.id.home :
                onBackPressed();
                break;
            default:
                // Unhandled items go to the superclass; handled ones break out of the switch and
                // return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Request code 1 comes from pickContact; a cancelled pick leaves the list unchanged.
        if (reqCode == 1) {

            if (resultCode == Activity.RESULT_OK) {

                Uri contactData = data.getData();
                Cursor c = getContentResolver().query(contactData, new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
                        null, null, null);

                c.moveToFirst();
                String number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                c.close();
                // All whitespace is removed before storing, e.g. "555 0100" becomes "5550100".
                number = number.replaceAll("\\s", "");

				if(excludeMode) {
					CallDatabase.getInstance(self).addExcludedPhone(number);
				} else {
					CallDatabase.getInstance(self).addOnlyRecordPhone(number);
				}
                // Refreshing after the insert shows the new number without waiting for the next
                // resume.
                this.ignoreAdapter.refresh();

            }

        }
    }

    @Override
    public void onBackPressed() {
        // Both flags are set before finishing, so onPause keeps isVisible true and the
        // screen returned to does not prompt.
        backPressed = true;
        MainActivity.isVisible = true;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if(adView != null) {
            adView.pause();
        }
        // Unless back was pressed, pausing counts as leaving the app, so the next resume asks for
        // the passcode.
        if(!backPressed) {
            MainActivity.isVisible = false;
        }
        resumed = false;
        super.onPause();
    }

    /**
     * Returns true when the contacts phone lookup for the number yields at least one row. The
     * cursor is closed in finally; a null cursor throws on moveToFirst and, like a denied contacts
     * permission or any other exception, is caught so the method returns false.
     */
    private static boolean hasContact(Context context, String phone) {

        try {
            // Uri.encode keeps characters such as + and spaces from breaking the lookup path
            // segment.
            Uri lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phone));

            final String[] PROJECTION = new String[] {
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.NUMBER,
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
            };

            Cursor cur = context.getContentResolver().query(lookupUri, PROJECTION, null, null, null);

            try {
                if (cur.moveToFirst()) {
                    return true;
                }
            } finally {
                if (cur != null)
                    cur.close();
            }

        } catch(Exception e) {

        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) {
            adView.destroy();
        }
        // Any exception from unregistering, such as the receiver not being registered, is
        // swallowed so teardown completes.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {

        }
    }

}
