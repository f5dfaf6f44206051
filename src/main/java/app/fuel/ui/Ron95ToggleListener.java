/*
 * Toggle click handler for a RON95 card that replaces it in the ron95_toggle_preview container.
 * Position 0 creates a fragment with the previous entry, and any other value creates one with the
 * current entry. Each entry is read from AppPreferences at click time, and each direction uses its
 * own pair of fade animations.
 */
package app.fuel.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.util.AppPreferences;

final class Ron95ToggleListener implements View.OnClickListener {
   public final int position;

   final Ron95Fragment owner;

   public Ron95ToggleListener(Ron95Fragment fragment, int position) {
      super();
      this.position = position;
      this.owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      Ron95Fragment current = this.owner;
      Ron95Fragment next;
      FragmentTransaction transaction;
      // The default case breaks before case 0 and case 0 is last, so the two paths never run
      // together.
      switch(this.position) {
      default:
         next = new Ron95Fragment();
         next.setPriceData(true, AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA"));
         // Relies on owner.fragmentManager, which onCreate sets. While it is still null, this call
         // throws.
         transaction = current.fragmentManager.beginTransaction();
         // In order: enter, exit, pop-enter and pop-exit animations.
         transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out);
         transaction.replace(R.id.ron95_toggle_preview, next);
         transaction.commit();
         break;
      case 0:
         next = new Ron95Fragment();
         next.setPriceData(false, AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA_PREVIOUS"));
         transaction = current.fragmentManager.beginTransaction();
         transaction.setCustomAnimations(R.anim.fade_99, R.anim.fade_100, R.anim.fade_99, R.anim.fade_100);
         transaction.replace(R.id.ron95_toggle_preview, next);
         transaction.commit();
      }

   }
}
