/*
 * Home screen that opens the app's other screens from buttons and a navigation drawer, each with a
 * left-slide transition. onCreate applies the stored language and theme, loads a banner and an
 * interstitial ad, and updates two values in shared preferences. A "rek" flag triggers a one-off
 * delayed interstitial, and a launch count opens the rating dialog. Opening CMM goes through the
 * interstitial when one is loaded: toCMM shows it, and the ad's close listener starts CMM and
 * loads the next ad.
 */
package com.pritefen.chemicatlight;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shown before opening CMM and reloaded each time it is closed.
     */
    InterstitialAd interstitialAd;
    /**
     * Created only when the stored "rek" flag is 1; otherwise it stays null.
     */
    InterstitialAd rekInterstitialAd;
    TextView titleView;

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    private void loadRekInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        rekInterstitialAd.loadAd(adRequest);
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rastv) {
            startActivity(new Intent(MainActivity.this, Ras.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if (id == R.id.indicators) {
            startActivity(new Intent(MainActivity.this, Indicators.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if (id == R.id.conf) {
            startActivity(new Intent(MainActivity.this, Conf.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if (id == R.id.settings) {
            startActivity(new Intent(MainActivity.this, Settings.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if (id == R.id.razrab) {
        startActivity(new Intent(MainActivity.this, Razrab.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if (id == R.id.PRO) {
            // Tries the store app through a market: link first; if starting it throws, for example
            // when no app handles that scheme, the same page opens as a web link.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pritefen.pritefen")).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.pritefen.pritefen")));
            }
        }
        else if (id == R.id.share) {
        // Shares plain text with a store link to this package, offered through a chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String sharePath = getString(R.string.CMMshare1) + "http://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        intent.putExtra(Intent.EXTRA_TEXT, sharePath);
        startActivity(Intent.createChooser(intent, getString(R.string.CMMshare)));
        }
        else if (id == R.id.appchemy) {
        startActivity(new Intent(MainActivity.this, Appchemy.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does back leave the
        // activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
        }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Configuration conf = new Configuration();
        Locale loc = new Locale(sharedPref.getString("language", ""));
        Locale.setDefault(loc);
        conf.locale = loc;
        getBaseContext().getResources().updateConfiguration(conf, null);
        // The NoActionBar variants leave the top bar to the layout's Toolbar, which the drawer
        // toggle below is bound to.
        if (!sharedPref.getString("theme", "").equals(""))
            this.setTheme(R.style.AppTheme1NoActionBar);
        else
            this.setTheme(R.style.AppThemeNoActionBar);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this.getApplicationContext(), "ADMOB_APP_ID");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
        // Closing the ad both queues the next one and carries out the navigation that toCMM left
        // to it, so CMM opens after the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
                Intent intent = new Intent(MainActivity.this, CMM.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
        loadInterstitial();
        // Shared by the "rek" and "rate" updates below.
        SharedPreferences.Editor editor = sharedPref.edit();
        int rek = sharedPref.getInt("rek", 0);
        // The flag is reset to 0 at once, so this extra ad runs only once each time the flag is
        // found at 1.
        if (rek==1) {
            rekInterstitialAd = new InterstitialAd(this);
            rekInterstitialAd.setAdUnitId("REK_INTERSTITIAL_AD_UNIT_ID");
            rekInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadRekInterstitial();
                }
            });
            loadRekInterstitial();
            editor.putInt("rek", 0);
            editor.apply();
            // After 3 s the ad is shown only if it has finished loading; otherwise it is skipped
            // for this launch.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (rekInterstitialAd.isLoaded())
                        rekInterstitialAd.show();
                }
            }, 3000);
        }
        // Hidden only when the default locale string is exactly "en"; "en_US" keeps it visible.
        if (Locale.getDefault().toString().equals("en"))
            findViewById(R.id.button8).setVisibility(View.GONE);
        else
            findViewById(R.id.button8).setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.textView2);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Segoe Print.ttf");
        titleView.setTypeface(tf);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The value read before incrementing decides. Reads of 0 to 3 pass, and on the fifth
        // onCreate the read value is 4 and the dialog opens. This code only raises the counter, so
        // the dialog does not open again from here.
        int rate = sharedPref.getInt("rate", 0);
        editor.putInt("rate", rate + 1).apply();
        if (rate==4){
            new RateDialog().show(this);
        }
    }
    public void razrabclick(View v){
        startActivity(new Intent(MainActivity.this, Razrab.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * With a loaded ad, only the ad is shown here; its listener opens CMM when it closes.
     */
    public void toCMM(View v){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else{
            startActivity(new Intent(MainActivity.this, CMM.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    public void toCPP(View v){
        startActivity(new Intent(MainActivity.this, CPP.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void toKoef(View v){
        startActivity(new Intent(MainActivity.this, Koef.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void toObuch(View v){
        startActivity(new Intent(MainActivity.this, Obuch.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void toSearch(View v){
        startActivity(new Intent(MainActivity.this, Search.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void toTests(View v){
        startActivity(new Intent(MainActivity.this, Tests.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

}
