/*
 * Saves and reads one night-mode flag in the private preferences file "start" under key "night",
 * so every instance, whatever Context built it, sees the same stored choice.
 */
package com.tornelix.fnaf3;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationStatus {

	private static final String PREFS_NAME = "start";
	private static final String KEY_NIGHT_MODE = "night";
	/**
	 * Used as the default when no value is stored yet; it is false until setNightModeStatus runs
	 * in this process.
	 */
	private static boolean lastNightMode = false;
	Context mContext;

	public ApplicationStatus(Context ctx) {
		this.mContext = ctx;
	}

	public boolean getNightModeStatus() {
		SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(KEY_NIGHT_MODE, lastNightMode);
	}

	public void setNightModeStatus(boolean isNightMode) {

		lastNightMode = isNightMode;

		SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = sp.edit();
		edt.putBoolean(KEY_NIGHT_MODE, lastNightMode);
		// commit writes synchronously, so a read right after this call returns the new value.
		edt.commit();
	}
}
