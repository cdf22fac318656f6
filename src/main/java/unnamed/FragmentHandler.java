/*
 * Carries refresh requests to the fragment. Message 0 calls adapter.refresh, other codes are
 * ignored, and nothing runs once the fragment is destroyed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class FragmentHandler extends Handler {
	private CallListFragment fragment;

	public FragmentHandler(CallListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragment.destroyed) {
			return;
		}
		switch (msg.what) {
			case 0:
				if (fragment.adapter != null) {
					fragment.adapter.refresh();
				}
				break;
		}
	}
}
