package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.controller.ControllerFactory;

/**
 * The app's SharedPreferences, so that a value lasts from one launch to the next.
 */
public class SPManager {
	private static final SPManager instance = new SPManager();

	public static SPManager getInstance() {
		return instance;
	}

	private SharedPreferences getPreferences() {
		return ControllerFactory.getAppController().getContext()
				.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key) {
		return getPreferences().getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).apply();
	}
}
