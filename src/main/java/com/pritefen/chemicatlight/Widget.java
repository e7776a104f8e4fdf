/*
 * Fills the home-screen widget with a random substance from the "widget" preference, which app
 * stores as entries joined by "0000". onUpdate picks one entry, turns its dashes into spaces and
 * subscripts the digits that follow a letter or closing parenthesis, so formulas display with
 * chemical notation. The lifecycle overrides only delegate to the base class.
 */
package com.pritefen.chemicatlight;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.widget.RemoteViews;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Widget extends AppWidgetProvider {
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onDisabled(Context context) {
		
		super.onDisabled(context);
	}
	
	@Override
	public void onEnabled(Context context) {
		
		super.onEnabled(context);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// An unset preference splits into one empty entry, so the widget shows empty text rather
		// than failing.
		String[] widgetString = preferences.getString("widget", "").split("0000");
		
		Random rand = new Random();
		int n = rand.nextInt(widgetString.length);
		String message = widgetString[n].replace("-", " ");
		
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		
		Spannable spanText = new SpannableString(message);
		// Matches a letter or ")" followed by one or two digits. In "Ca(OH)2" the match is ")2",
		// and in "C12H22" the matches are "C12" and "H22"; a third digit in a row stays normal
		// size.
		Pattern pattern = Pattern.compile("(([a-zA-Z])|(\\)))\\d{1,2}");
		Matcher matcher = pattern.matcher(spanText);
		// At most six matches get subscripts; an entry without any is shown as it is.
		if (matcher.find()){
			try{
				// Starting at start()+1 skips the letter or parenthesis, so only the digits are
				// lowered, and the 0.75 size span shrinks the same range.
				spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			catch (Exception e){}
			if (matcher.find()){
				try{
					spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				catch (Exception e){}
				if (matcher.find()){
					try{
						spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					catch (Exception e){}
					if (matcher.find()){
						try{
							spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						catch (Exception e){}
						if (matcher.find()){
							try{
								spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							catch (Exception e){}
							if (matcher.find()){
								try{
									spanText.setSpan(new SubscriptSpan(), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
									spanText.setSpan(new RelativeSizeSpan(0.75f), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
								catch (Exception e){}
							}
						}
					}
				}
			}
		}
		views.setTextViewText(R.id.textView8, spanText);
		
		// Only the first id in appWidgetIds receives the new view.
		appWidgetManager.updateAppWidget(appWidgetIds[0], views);
	}
}
