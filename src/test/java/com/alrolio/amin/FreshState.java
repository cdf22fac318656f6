package com.alrolio.amin;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.Field;

import unnamed.CallDatabase;

/**
 * Test helper: the database and the local broadcast manager are singletons that outlive a
 * Robolectric test, with its application and any loader still running for it. Each test makes them
 * anew for its own application.
 */
public final class FreshState {
	public static void reset(Context app) throws Exception {
		clear(LocalBroadcastManager.class, "mInstance");
		clear(CallDatabase.class, "instance");
		CallDatabase.getInstance(app);
	}

	private static void clear(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
