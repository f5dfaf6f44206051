/*
 * Forwards a click on the share action view to MainActivity.onOptionsItemSelected, passing the
 * btn_share item, so the share logic lives in one place.
 */
package com.privorio.malaysiafuelprice;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * A click on the share item's action view goes through the same handler as the share menu item,
 * so both behave alike.
 */
final class ShareActionViewClickListener
implements View.OnClickListener {
    final Menu menu;
    final MainActivity activity;

    ShareActionViewClickListener(MainActivity mainActivity, Menu menu) {
        this.activity = mainActivity;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        // The item is looked up at click time from the stored menu. If the menu no longer holds
        // btn_share, findItem returns null and null is passed on.
        MenuItem menuItem = this.menu.findItem(R.id.btn_share);
        this.activity.onOptionsItemSelected(menuItem);
    }
}
