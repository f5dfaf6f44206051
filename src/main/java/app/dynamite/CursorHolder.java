/*
 * Mutable box for one Cursor reference, null until code in this package sets it.
 */
package app.dynamite;

import android.database.Cursor;

final class CursorHolder {
   public Cursor cursor;
}
