/*
 * Handles clicks on MainActivity controls, with action choosing the effect. Action 0 logs an
 * analytics event and opens the calculator with the isNextExpectedCalculatorClicked extra set, 1
 * opens the calculator with no extra, and any other value closes MainActivity's current dialog.
 */
package com.privorio.malaysiafuelprice;

import android.content.Intent;
import android.view.View;

final
class MenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    public final int action;

    public MenuClickListener(MainActivity mainActivity, int res)
    {
        this.action = res;
        this.activity = mainActivity;

    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                this.activity.firebaseAnalytics.logEvent("Expected_Cal_Clicked", null);
                Intent intent = new Intent(this.activity, FuelCalculatorActivity.class);
                intent.putExtra("isNextExpectedCalculatorClicked", true);

                this.activity.startActivity(intent);
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, FuelCalculatorActivity.class));
                return;
            default:
                // Without this check, a click while no dialog is held would throw
                // NullPointerException.
                if (this.activity.currentDialog != null) {
                    this.activity.currentDialog.dismiss();
                }
        }
    }
}
