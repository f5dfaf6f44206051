/*
 * Sends a click to onBackPressed on whichever of three activity classes tabIndex selects.
 */
package com.privorio.malaysiafuelprice;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

final class BackNavigationClickListener implements View.OnClickListener{
    public final int tabIndex;
    final AppCompatActivity activity;

    public BackNavigationClickListener(AppCompatActivity activity, final int tabIndex){
        this.tabIndex=tabIndex;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 expects a FuelCalculatorActivity, 1 a FuelHistoryActivity, and 2 or any other
        // value a SettingsActivity. The activity passed to the constructor must match, or the cast
        // throws ClassCastException at click time.
        switch (this.tabIndex){
            case 0:{
                ((FuelCalculatorActivity)activity).onBackPressed();
                break;
            }
            case 1:{
                ((FuelHistoryActivity)activity).onBackPressed();
                break;
            }
            case 2:
            default:{
                ((SettingsActivity) activity).onBackPressed();
                break;
            }
        }
    }
}
