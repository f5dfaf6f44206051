/*
 * Builds and starts a share of fuel price information from MainActivity when clicked. It renders
 * the given layout to a bitmap through the view drawing cache and combines it with a banner bitmap
 * through MainActivity helpers. It then writes a message from the ExpectedFuelData title, its
 * three fuel summaries, a footer string resource and a fixed link. Depending on
 * LaunchHelper.isActive, it starts either a text-only chooser or an image share whose PNG is saved
 * through MainActivity.saveBitmapToUri.
 */
package com.privorio.malaysiafuelprice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ShareCompat;

import java.io.IOException;

import launcher.LaunchHelper;

final
class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;
    final boolean isExpected;
    final LinearLayout sheetLayout;
    final model.ExpectedFuelData shareData;

    ShareClickListener(MainActivity activity, boolean expected, LinearLayout layout, model.ExpectedFuelData data) {
        this.activity = activity;
        this.isExpected = expected;
        this.sheetLayout = layout;
        this.shareData = data;
    }

    @Override
    public final void onClick(View view) {
        model.ExpectedFuelData data = this.shareData;
        boolean expected = this.isExpected;



        // The analytics event is logged only when isExpected is false.
        if (!expected) {
            activity.firebaseAnalytics.logEvent("BottomSheet_Expected_Share", null);
        }
        View layout = this.sheetLayout;
        // The cache must be enabled and built before getDrawingCache can return the rendered
        // layout.
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap drawingCache = layout.getDrawingCache();

        Intent shareIntent = null;
        try {
            String stateName = activity.stateName;
            // The banner and combined bitmap are produced before the branch, so they are built
            // even when the text-only share is chosen.
            Bitmap banner = MainActivity.loadShareBanner(activity);
            Bitmap combined = MainActivity.stackBitmaps(banner, drawingCache);

            String subject = data.getTitle();

            String body = data.getTitle() + "\n\n";
            body += data.getRon95Summary();
            body += "\n" + data.getRon97Summary();
            body += "\n" + data.getDieselSummary();
            body += "\n\n" + activity.getResources().getString(2131820672);
            body += "\n" + "https://prices.example/app/malaysiafuelprice";


            // When LaunchHelper.isActive is true, a plain-text chooser is used with no image. Otherwise the
            // image is saved and attached by URI.
            if (LaunchHelper.isActive(activity)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", body);
                intent.setType("text/plain");
                shareIntent = Intent.createChooser(intent, null);
            } else {
                ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(activity);
                builder.setType("image/png");
                builder.setText(body);
                builder.setStream(activity.saveBitmapToUri(combined));
                builder.setSubject(subject);
                // The read-permission flag lets the receiving app open the image URI saved above.
                shareIntent = builder.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(shareIntent);

        } catch (IOException | ActivityNotFoundException e) {
            // A save failure, or no app on the device to receive the share, only prints the trace;
            // nothing is shown to the user.
            e.printStackTrace();
        }

        // Sits outside the try, so the drawing cache is turned off after a successful share and
        // after either caught exception.
        layout.setDrawingCacheEnabled(false);

    }
}
