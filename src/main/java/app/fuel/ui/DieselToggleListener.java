/*
 * Click handler on a diesel card's toggle area that swaps the card for its counterpart in the
 * diesel_toggle_preview container. Position 0 builds a fragment holding the previous record, and
 * any other position builds one holding the current record. Each record is loaded fresh from
 * AppPreferences, and the two directions use different pairs of fade animations.
 */
package app.fuel.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.util.AppPreferences;

final class DieselToggleListener implements View.OnClickListener {
   public final int position;

   final DieselFragment owner;

   public DieselToggleListener(DieselFragment fragment, int position) {
      super();
      this.position = position;
      this.owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      DieselFragment current = this.owner;
      DieselFragment next;
      FragmentTransaction transaction;
      // The default branch ends with break and case 0 comes last, so neither branch falls into the
      // other.
      switch(this.position) {
      default:
         next = new DieselFragment();
         next.setPriceData(true, AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA"));
         // Relies on owner.fragmentManager, which onCreate sets. While it is still null, this call
         // throws.
         transaction = current.fragmentManager.beginTransaction();
         // The four arguments are the enter, exit, pop-enter and pop-exit animations.
         transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out);
         transaction.replace(R.id.diesel_toggle_preview, next);
         transaction.commit();
         break;
      case 0:
         next = new DieselFragment();
         next.setPriceData(false, AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA_PREVIOUS"));
         transaction = current.fragmentManager.beginTransaction();
         transaction.setCustomAnimations(R.anim.fade_99, R.anim.fade_100, R.anim.fade_99, R.anim.fade_100);
         transaction.replace(R.id.diesel_toggle_preview, next);
         transaction.commit();
      }

   }
}
