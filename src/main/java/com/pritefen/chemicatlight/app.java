package com.pritefen.chemicatlight;

import android.app.Application;

/**
 * Application that keeps a static reference to itself; the static text tables are read through it
 * by screens.
 */
public class app extends Application {
	private static app instance;

	public static app getInstance() {
		return instance;
	}

	public static String[] texts;
	public static String[][] tables;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here, so getInstance returns null before the application is created.
		instance = this;
	}
}
