/*
 * A dialog dismiss listener whose onDismiss takes no action at all.
 */
package com.privorio.malaysiafuelprice;

import android.content.DialogInterface;

final
class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
