/*
 * On a click, logs an analytics event, snapshots the RON95 chart layout from its drawing cache and
 * combines that snapshot with the share banner. It then starts a share whose text lists all three
 * fuels with their price change. The three entries are final fields set at construction, so a
 * share uses the values held when the listener was created, not whatever the activity shows at
 * click time. Only the ShareCompat path saves the bitmap and attaches it; the chooser path sends
 * text alone.
 */
package com.privorio.malaysiafuelprice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.app.ShareCompat;

import java.io.IOException;

import launcher.LaunchHelper;

import model.DieselPriceData;
import model.Ron95Entry;
import model.Ron97Entry;

/**
 * Shares the current price of all three fuels as text, with the chart snapshot attached when the
 * builder path is taken.
 */
final class PriceDialogShareClickListener
implements View.OnClickListener {

    /**
     * Supplies the chart layout, the analytics instance, the state name and the save and banner
     * helpers that onClick uses.
     */
    final MainActivity activity;
    /**
     * Any of the three price fields may be null; onClick then builds no intent and starts nothing.
     */
    final Ron95Entry ron95;
    final Ron97Entry ron97;
    final DieselPriceData diesel;

    /**
     * The entity parameter is the RON95 entry.
     */
    PriceDialogShareClickListener(MainActivity mainActivity, Ron95Entry entity, Ron97Entry ron97, DieselPriceData diesel) {
        this.activity = mainActivity;
        this.ron95 = entity;
        this.ron97 = ron97;
        this.diesel = diesel;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // The event is logged before any check, so every click is counted even when nothing is
        // shared.
        mainActivity.firebaseAnalytics.logEvent("pop_up_share_clicked", null);
        // The drawing cache is enabled only for this click. It is turned off after the try block,
        // including when saving or sharing throws one of the caught exceptions.
        activity.ron95ChartLayout.setDrawingCacheEnabled(true);
        activity.ron95ChartLayout.buildDrawingCache();
        Bitmap bitmap = activity.ron95ChartLayout.getDrawingCache();
        try {
            String subTitle = activity.stateName;
            // The banner is loaded and combined with the snapshot before the price check below, so
            // this work runs on every click.
            Bitmap watermarkOverlay = MainActivity.loadShareBanner(activity);
            // The share banner and the chart snapshot are stacked into a single bitmap.
            bitmap = MainActivity.stackBitmaps(watermarkOverlay, bitmap);
            // If any of the three prices is null, nothing is shared, but the cache is still turned
            // off.
            if (this.ron95 != null && this.ron97 != null && this.diesel != null) {
                String ron97ChangeText;
                String ron95ChangeText;
                String dieselChangeText;
                // The sign picks the prefix. With a change text of 0.05, a rise reads " ▲ +0.05",
                // a fall reads " ▼ -0.05", and zero always reads " =0.00".
                if (this.ron97.getDirection() > 0) {
                    ron97ChangeText = " \u25b2 +" + this.ron97.getChange();
                } else if (this.ron97.getDirection() < 0) {
                    ron97ChangeText = " \u25bc -" + this.ron97.getChange();
                } else {
                    ron97ChangeText = " =0.00";
                }
                // Diesel and RON95 follow the same three-way rule as RON97. Only getDirection
                // decides the arrow and the sign, and getChange is appended after them as given.
                if (this.diesel.getDirection() > 0) {
                    dieselChangeText = " \u25b2 +" + this.diesel.getChange();
                } else if (this.diesel.getDirection() < 0) {
                    dieselChangeText = " \u25bc -" + this.diesel.getChange();
                } else {
                    dieselChangeText = " =0.00";
                }
                if (this.ron95.getDirection() > 0) {
                    ron95ChangeText = " \u25b2 +" + this.ron95.getChange();
                } else if (this.ron95.getDirection() < 0) {
                    ron95ChangeText = " \u25bc -" + this.ron95.getChange();
                } else {
                    ron95ChangeText = " =0.00";
                }
                // The subject is the app name alone.
                String shareSubject = activity.getString(R.string.app_name);
                // The heading uses RON97's status date, so all three lines appear under that one
                // date; the two line breaks leave a blank line before the first price.
                String shareBody = activity.getString(R.string.app_name) + " (" + this.ron97.getStatusDate() + ")\n\n";
                // Lines go in RON97, diesel, RON95 order, each as the upper-cased fuel name, "RM",
                // the formatted price and the change text.
                shareBody = shareBody + this.ron97.getName().toUpperCase() + " RM " + MainActivity.PRICE_FORMAT.format(this.ron97.getPrice()) + ron97ChangeText;
                shareBody = shareBody + "\n" + this.diesel.getName().toUpperCase() + " RM " + MainActivity.PRICE_FORMAT.format(this.diesel.getPrice()) + dieselChangeText;
                shareBody = shareBody + "\n" + this.ron95.getName().toUpperCase() + " RM " + MainActivity.PRICE_FORMAT.format(this.ron95.getPrice()) + ron95ChangeText;
                // The affix text and a fixed link close the body, after a blank line.
                shareBody = shareBody + "\n\n" + activity.getResources().getString(R.string.share_affix_text) + "\nhttps://fuel.example/app/malaysiafuelprice";
                Intent shareIntent;
                // When LaunchHelper.isActive(activity) holds, only the text goes through a chooser. Otherwise
                // the ShareCompat builder also gets the bitmap saved as a URI and the subject.
                if (LaunchHelper.isActive(activity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    intent.setType("text/plain");
                    // createChooser wraps the plain send intent, so the user picks a target app on
                    // each share.
                    shareIntent = Intent.createChooser((Intent)intent, null);
                } else {
                    ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(activity);
                    builder.setType("image/png");
                    builder.setText(shareBody);
                    // The snapshot is saved and its URI attached. An IOException thrown inside the
                    // try skips the share and goes to the catch below.
                    builder.setStream(activity.saveBitmapToUri(bitmap));
                    builder.setSubject(shareSubject);
                    shareIntent = builder.getIntent();
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the saved image URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // When no app can handle the intent, ActivityNotFoundException is caught below and
                // only a stack trace is printed.
                activity.startActivity(shareIntent);
            }
        }
        catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
        this.activity.ron95ChartLayout.setDrawingCacheEnabled(false);
    }
}
