package com.privorio.malaysiafuelprice;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * A view click goes through the same handler as the settings menu item, so both behave alike.
 */
final class MenuClickListener2
implements View.OnClickListener {
    final Menu menu;
    final MainActivity activity;

    MenuClickListener2(MainActivity mainActivity, Menu menu) {
        this.activity = mainActivity;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        MenuItem menuItem = this.menu.findItem(R.id.action_settings);
        this.activity.onOptionsItemSelected(menuItem);
    }
}
