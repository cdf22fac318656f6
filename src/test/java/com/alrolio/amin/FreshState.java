package com.alrolio.amin;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.Field;

import unnamed.CallDatabase;

/**
 * Test helper: the database and the local broadcast manager are singletons that outlive a
 * Robolectric test, with its application and any loader still running for it, and so do the lock
 * flags. Each test makes the singletons anew for its own application and starts the flags as at launch.
 */
public final class FreshState {
	public static void reset(Context app) throws Exception {
		clear(LocalBroadcastManager.class, "mInstance");
		clear(CallDatabase.class, "instance");
		CallDatabase.getInstance(app);
		MainActivity.isVisible = false;
		MainActivity.relockPending = false;
		MainActivity.passcodeCheckPending = false;
	}

	private static void clear(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
