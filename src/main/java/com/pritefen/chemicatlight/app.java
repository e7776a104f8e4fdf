package com.pritefen.chemicatlight;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
		// Table i and text i ship as assets data/table<i>.txt and data/text<i>.txt, one table row
		// a line; an index with no file stays empty.
		tables = new String[7][];
		for (int i = 0; i < tables.length; i++) {
			String table = readAsset("data/table" + i + ".txt");
			tables[i] = table.isEmpty() ? new String[0] : table.split("\n");
		}
		texts = new String[8];
		for (int i = 0; i < texts.length; i++)
			texts[i] = readAsset("data/text" + i + ".txt");
		// The widget shows one of the substances of the current language.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String[] substances = prefs.getString("language", "").equals("en") ? tables[6] : tables[1];
		prefs.edit().putString("widget", TextUtils.join("0000", substances)).apply();
	}

	/** The UTF-8 text of an asset, or "" when the app ships none under that name. */
	private String readAsset(String name) {
		try (InputStream in = getAssets().open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
