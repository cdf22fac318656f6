/*
 * Shows the grouped call list in a RecyclerView through a CallListAdapter and drives its search,
 * selection and options menu. The root view and the adapter are built once and reused, so asking
 * for the view again keeps the adapter's state. Other code asks for a reload through
 * requestRefresh, which sends a message to the FragmentHandler made in onCreate; that handler
 * calls adapter.refresh unless the fragment is destroyed. Resumes after the first reload through
 * LoadCallGroupsTask.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;
import com.alrolio.amin.utils.FastScroller;

@SuppressLint("NewApi")
public final class CallListFragment extends Fragment {
	private RecyclerView recyclerView;
	public CallListAdapter adapter;
	boolean destroyed;
	private MainActivity activity;
	private FastScroller fastScroller;
	private boolean showBubble = true;
	private int initialMode = 0;
	private int currentMode;
	private boolean selectMode = false;
	private String searchQuery;
	/**
	 * Static so requestRefresh can reach a fragment. Each onCreate replaces it, so only the most
	 * recently created fragment receives refreshes.
	 */
	private static Handler refreshHandler;
	private boolean resumed = false;
	private View rootView;
	private Menu menu;
	private ScrollHelper scrollListener = new FragmentScrollListener(this);
	private SelectionCallback selectionListener = new FragmentSelectionListener(this);

	/**
	 * Does nothing before any fragment has been created. Otherwise it sends message 0, which
	 * FragmentHandler turns into adapter.refresh on the thread where onCreate built the handler.
	 */
	public static void requestRefresh(int mode) {
		if (refreshHandler != null) {
			Message msg = Message.obtain(null, 0);
			refreshHandler.sendMessage(msg);
		}
	}

	public CallListFragment() {
		super();
	}

	/**
	 * The activity and options passed here are kept only in fields, so the options are not restored
	 * if the system re-creates the fragment; the activity is then taken from getActivity().
	 */
	public CallListFragment(MainActivity activity, int defaultMode, String searchQuery, boolean selectMode) {
		super();
		initialMode = defaultMode;
		this.activity = activity;
		this.searchQuery = searchQuery;
		this.selectMode = selectMode;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumed = false;
		destroyed = false;
		currentMode = initialMode;
		setHasOptionsMenu(true);
		refreshHandler = new FragmentHandler(this);
	}

	@Override
	public final void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	@Override
	@SuppressLint("InlinedApi")
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the view built earlier, so the list, adapter and fast scroller are not rebuilt
		// when the view is asked for again.
		if (rootView != null) {
			return rootView;
		}
		rootView = inflater.inflate(R.layout.fragment_main, container, false);
		// A fragment created through the no-argument constructor has no activity yet, so it takes
		// the host activity.
		if (activity == null) {
			activity = (MainActivity) getActivity();
		}

		recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter is created once, and the scroll and selection helpers are set on it before
		// it is attached.
		if (this.adapter == null) {
			adapter = new CallListAdapter(activity, currentMode);
			adapter.scrollHelper = scrollListener;
			adapter.selectionHelper = selectionListener;
			recyclerView.setAdapter(adapter);
			fastScroller = (FastScroller) rootView.findViewById(R.id.fastscroller);
			fastScroller.setShowBubble(showBubble);
		} else {
			recyclerView.setAdapter(adapter);
		}

		// Options passed to the constructor are applied only now that the adapter exists;
		// setSearchQuery and setSelectMode do nothing while adapter is null.
		if (searchQuery != null) {
			setSearchQuery(searchQuery);
		}

		if (selectMode) {
			setSelectMode(selectMode);
		}

		fastScroller.setRecyclerView(recyclerView);
		fastScroller.setSectionIndexer(adapter);

		return rootView;
	}



	/**
	 * Switching mode in either direction clears the selected calls, so a selection never carries
	 * over a mode change.
	 */
	public final void setSelectMode(boolean select) {
		selectMode = select;
		if (adapter != null) {
			adapter.selectionMode = selectMode;
			adapter.selectedCalls.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public final void setSearchQuery(String query) {
		if (adapter != null) {
			adapter.searchText = query;
			// A null or empty query shows the full shared CallListAdapter.allGroups; any other
			// text shows the result of searchCalls. searchText is set on the adapter in both
			// cases.
			if (query == null || query.isEmpty()) {
				adapter.displayGroups = CallListAdapter.allGroups;
			} else {
				adapter.displayGroups = CallListAdapter.searchCalls(query);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (adapter != null) {
			// The first resume after creation is skipped; LoadCallGroupsTask runs only on later resumes.
			if (resumed) {
				new LoadCallGroupsTask(activity).execute();
			}
		}
		resumed = true;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Kept so onOptionsItemSelected can toggle item visibility; it stays null until the menu
		// is first created.
		this.menu = menu;

	}

	@SuppressLint("NewApi")
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Back and home share one branch: the selection is cleared, then the toolbar shows normal
		// mode, or select mode with share, delete and select-all if the adapter is still in
		// selection mode.
		switch(item.getItemId()){
		case R.id.back:
		case android.R.id.home:
			adapter.clearSelection();
			if (!adapter.selectionMode) {
				activity.getSupportActionBar().setTitle(getString(R.string.app_name));
				menu.findItem(R.id.setting).setVisible(true);
				menu.findItem(R.id.search).setVisible(true);
				menu.findItem(R.id.back).setVisible(false);
				menu.findItem(R.id.share).setVisible(false);
				menu.findItem(R.id.delete).setVisible(false);
				menu.findItem(R.id.select_all).setVisible(false);
			} else {
				menu.findItem(R.id.setting).setVisible(false);
				menu.findItem(R.id.search).setVisible(false);
				menu.findItem(R.id.back).setVisible(false);
				menu.findItem(R.id.share).setVisible(true);
				menu.findItem(R.id.delete).setVisible(true);
				menu.findItem(R.id.select_all).setVisible(true);
				activity.getSupportActionBar().setTitle(getString(R.string.button_select));
			}
			break;
		case R.id.delete:
			adapter.showDeleteDialog();
			break;
		case R.id.setting:
			Intent setting_intent = new Intent(getActivity(),SettingActivity.class);
			setting_intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(setting_intent);
			break;
		case R.id.share:
			adapter.shareSelected();

			break;
		}
		
		// Every item, handled here or not, is also passed to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);
	}
}
