/*
 * Dialog button handler whose action code, fixed at construction, chooses what a click does: code
 * 0 only dismisses, and any other code calls AppPreferences.setStopShow before dismissing.
 */
package com.privorio.malaysiafuelprice.util;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored, so only the stored code decides the outcome.
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // Requires AppPreferences.init to have run, because setStopShow does not
                // check prefs for null.
                AppPreferences.setStopShow();
                dialogInterface.dismiss();
                return;
        }
    }
}
