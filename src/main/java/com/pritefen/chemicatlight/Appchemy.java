/*
 * Shows a static screen from activity_appchemy. onCreate first applies the language stored in the
 * default preferences to the default locale and the base resources. It then switches to AppTheme1
 * when a theme preference is set, and only after that sets the title and layout, so both use that
 * locale and theme. Back and the home button close the screen with a right-side slide animation.
 */
package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.Locale;

public class Appchemy extends AppCompatActivity {
	
	public void onBackPressed(){
	    finish();
	    overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Configuration config = new Configuration();
		String lang=prefs.getString("language","");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, null);	
		String theme=prefs.getString("theme","");	
		// Any non-empty theme value selects AppTheme1; the stored value itself is never inspected.
		if(!theme.equals(""))setTheme(R.style.AppTheme1);
		setTitle(getString(R.string.Nav5));
        setContentView(R.layout.activity_appchemy);   
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
	    switch (item.getItemId()) {
	    	case android.R.id.home:
	    		onBackPressed();
	    		handled = true;
	    		break;	    			    		    	
	        default:
	        	handled = super.onOptionsItemSelected(item);
	    } 
	    return handled;
	}

}
