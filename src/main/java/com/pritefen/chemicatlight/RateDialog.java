package com.pritefen.chemicatlight;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app: 'Rate' opens its store page, 'Later' closes the dialog.
 */
public class RateDialog {

    /**
     * activity is final so the click listener can use it after show returns.
     */
    public void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.RateTitle)
                .setMessage(R.string.RateText)
                .setPositiveButton(R.string.Rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The running app's own package name selects its store page.
                        String id = activity.getPackageName();
                        try {
                            // The store app first; the web page when no activity takes the market URI.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                        } catch (Exception e) {
                            // Falls back to the web page, without the flags used above.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
                        }
                    }
                })
                .setNegativeButton(R.string.Later, null)
                .show();
    }
}
