/*
 * Handles the buttons of a rate-the-app dialog. Kind 0 dismisses the dialog and opens this app's
 * store listing through a market URI built from the package name, using the web page if no app can
 * handle it. Any other kind only dismisses the dialog.
 */
package com.privorio.malaysiafuelprice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    /**
     * 0 selects the open-store action; any other value just closes the dialog.
     */
    public final int kind;

    public RateAppDialogListener(MainActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                dialog.dismiss();
                return;
            case 0:
                dialog.dismiss();
                Context context = this.activity;

                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT open it as its own task, separate from this app.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Fall back to the web store page when no market app is installed
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

                break;
        }
    }
}
