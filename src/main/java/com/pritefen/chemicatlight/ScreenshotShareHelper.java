/*
 * Turns on-screen views into a watermarked PNG and offers to save or share it, or to copy or send
 * a text instead. A dialog button calls renderViews, which draws each view into a bitmap and
 * stacks two of them. saveBitmap then watermarks the bitmap, writes it under a fixed
 * external-storage folder and returns the path, which the share flow wraps in a file Uri. The
 * nightMode flag picks the fill and watermark colours in every drawing step.
 */
package com.pritefen.chemicatlight;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotShareHelper{

    /**
     * Computed once when the class loads; the trailing slash lets file names be appended by plain
     * concatenation.
     */
    public static final String directory = Environment.getExternalStorageDirectory().toString() + "/Pritefen/";

    Context context;
    boolean nightMode;

    ScreenshotShareHelper(Context c, boolean nightMode){
        context = c;
        this.nightMode = nightMode;
    }

    private String saveBitmap(Bitmap bmp){
        FileOutputStream fo;
        String file = null;

        try
        {
            // Names are "Pritefen" plus the current epoch milliseconds, so two saves in the same
            // millisecond would map to the same file.
            file = "Pritefen" + System.currentTimeMillis() + ".png";
            // The boolean result is ignored; an existing folder also returns false and the write
            // still goes ahead.
            new File(directory).mkdirs();
            fo = new FileOutputStream(directory + file);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 10 for this format.
            addWatermark(bmp).compress(Bitmap.CompressFormat.PNG, 10, fo);//точно без компрессии?
            fo.flush();
            fo.close();
            Toast.makeText(context, context.getString(R.string.SaveShare6) + " " + directory + file, Toast.LENGTH_LONG).show();
            return directory + file;
        }
        catch (IOException e)
        {
            Toast.makeText(context, ":(", Toast.LENGTH_SHORT).show();
        }
        // Reached only after an IOException; callers get null instead of a path.
        return null;
    }

    public Bitmap addWatermark(Bitmap src) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        if(nightMode) paint.setColor(context.getResources().getColor(R.color.colorAccent1));
        else paint.setColor(context.getResources().getColor(R.color.colorAccent));
        // Must follow setColor, because setColor also replaces the alpha; 100 of 255 gives text at
        // about 39% opacity.
        paint.setAlpha(100);
        paint.setTextSize(48);
        paint.setAntiAlias(true);
        // Three lines are drawn at baselines 100, 150 and 200 px, each indented 10 px further than
        // the one above.
        canvas.drawText(context.getString(R.string.SaveShare1), 10, 100, paint);
        canvas.drawText(context.getString(R.string.SaveShare2), 20, 150, paint);
        canvas.drawText("Android", 30, 200, paint);
        return result;
    }

    public Bitmap stackBitmaps(Bitmap b1, Bitmap b2){
        int w, h;
        // Width is the larger of the two; on a tie the else branch uses b2's equal width. Heights
        // add, so 720x400 over 600x300 gives a 720x700 image with b2 drawn at y=400.
        if(b1.getWidth() > b2.getWidth()){
            w = b1.getWidth();
            h = b1.getHeight() + b2.getHeight();
        } else{
            w = b2.getWidth();
            h = b1.getHeight() + b2.getHeight();
        }
        Bitmap stacked = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stacked);
        // The fill shows wherever the narrower bitmap leaves a gap on the right.
        if(nightMode) canvas.drawColor(context.getResources().getColor(R.color.colorbackground));
        else canvas.drawColor(context.getResources().getColor(R.color.colorbackground1));
        canvas.drawBitmap(b1, 0,0, null);
        canvas.drawBitmap(b2, 0,b1.getHeight(), null);

        return stacked;
    }

    public Bitmap renderViews(View[] v){
        Bitmap[] bmarray = new Bitmap[v.length];
        for(int i = 0; i < v.length; i++) {
            // Uses the view's current laid-out size; Bitmap.createBitmap rejects a width or height
            // of 0.
            Bitmap b2 = Bitmap.createBitmap(v[i].getWidth(), v[i].getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b2);
            Drawable bg = v[i].getBackground();
            // Without a background drawable, a theme colour is painted instead, so the PNG has no
            // transparent areas behind the view.
            if(bg!=null) bg.draw(c);
                else if(nightMode) c.drawColor(context.getResources().getColor(R.color.colorbackground));
                    else c.drawColor(context.getResources().getColor(R.color.colorbackground1));
            v[i].draw(c);

            bmarray[i] = b2;
        }
        // two views are stacked vertically into one image
        return bmarray.length == 2 ? stackBitmaps(bmarray[0], bmarray[1]) : bmarray[0];
    }

    void showSaveDialog(final View[] v, final String share) {

        new android.support.v7.app.AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.SaveShare5),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                saveBitmap(renderViews(v));
                            }
                        }
                )
                .setNegativeButton(context.getString(R.string.SaveShare4),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The copied text is a fixed resource string, a blank line, then
                                // the caller's share text.
                                ClipData clip = ClipData.newPlainText("", context.getString(R.string.SaveShare3)+ "\n\n" + share);
                                clipboard.setPrimaryClip(clip);
                            }
                        }
                )
                .setCancelable(true)
                .show();
    }

    void showShareDialog(final View[] v, final String share){
        new android.support.v7.app.AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.SaveShare5),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                // A non-activity context cannot start an activity without this
                                // flag.
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    // If saveBitmap returned null, new File(null) throws a
                                    // NullPointerException, which the catch below turns into the
                                    // ":((" toast.
                                    Uri uri = Uri.fromFile(new File(saveBitmap(renderViews(v))));
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pritefen");
                                    shareIntent.setType("image/png");
                                    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.CMMshare)));
                                } catch (Exception e) {
                                    Toast.makeText(context, ":((", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                )
                .setNegativeButton(context.getString(R.string.SaveShare4),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Shares the same prefixed text as the clipboard option in
                                // showSaveDialog, but through the system chooser.
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pritefen");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.SaveShare3)+ "\n\n" + share);
                                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.CMMshare)));
                            }
                        }
                )
                .setCancelable(true)
                .show();
    }
}
