/*
 * Dialog button handler that opens the store listing for the given package, falls back to a web
 * listing URL when no app handles the market scheme, then calls AppPreferences.setStopShow and
 * closes the dialog.
 */
package com.privorio.malaysiafuelprice.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppClickListener implements DialogInterface.OnClickListener {
    final String packageName;
    final Context context;

    RateAppClickListener(Context context, String packageName) {
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Uri uri;
        Intent intent;
        uri = Uri.parse("market://details?id=" + packageName);
        intent = new Intent("android.intent.action.VIEW", uri);
        // No-history keeps the store page off the back stack, and multiple-task with new-document
        // opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This web fallback carries none of the flags above, and an exception it throws is not
            // caught here.
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Reached only if one of the two starts returned without throwing. It requires
        // AppPreferences.init.
        AppPreferences.setStopShow();
        dialogInterface.dismiss();
    }
}
