/*
 * Click handler on the date row of the price card. It replaces the card's content with a new
 * Ron97PriceFragment. The entry shown is read fresh from AppPreferences at click time. Mode 0
 * opens the previous entry, and any other mode opens the current one.
 */
package app.fuel.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.util.AppPreferences;

final class Ron97ToggleListener implements View.OnClickListener {

    /**
     * 0 selects the previous entry; any other value falls through to the current entry.
     */
    public final int mode;

    /**
     * Source of the fragmentManager used for the transaction.
     */
    final Ron97PriceFragment fragment;

    public Ron97ToggleListener(Ron97PriceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        switch(this.mode) {
            case 0:
                Ron97PriceFragment previousFragment = new Ron97PriceFragment();
                // A false flag means the new fragment later restores from the previous-data key.
                previousFragment.setRon97Data(false, AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA_PREVIOUS"));
                // fragmentManager is assigned in the fragment's onCreate(); if it is still null when the
                // click arrives, this line throws.
                FragmentTransaction previousTransaction = fragment.fragmentManager.beginTransaction();
                previousTransaction.setCustomAnimations(R.anim.fade_99, R.anim.fade_100,
                        R.anim.fade_99, R.anim.fade_100);
                // Replaces whatever fragment sits in card_content_wrapper, including the one that
                // was tapped.
                previousTransaction.replace(R.id.card_content_wrapper, previousFragment);
                previousTransaction.commit();
                break;
            default:
                Ron97PriceFragment recentFragment = new Ron97PriceFragment();
                // A true flag makes the new fragment offer the tap back to the previous entry.
                recentFragment.setRon97Data(true, AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA"));
                FragmentTransaction recentTransaction = fragment.fragmentManager.beginTransaction();
                // This direction uses a different animation pair from mode 0.
                recentTransaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out,
                        R.anim.anim_fade_in, R.anim.anim_fade_out);
                recentTransaction.replace(R.id.card_content_wrapper, recentFragment);
                recentTransaction.commit();
        }
    }
}
