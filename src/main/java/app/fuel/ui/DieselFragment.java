/*
 * Shows one diesel price card, holding either the current record or the previous one as chosen by
 * isCurrent. Its creator calls setPriceData before the fragment is shown. onCreate keeps the
 * parent FragmentManager, which DieselToggleListener uses to replace this fragment with the other
 * variant when the toggle area is tapped. On a restore only isCurrent comes back, and onCreateView
 * reloads the record from AppPreferences under the current or previous key, so the card shows what
 * preferences hold at that moment.
 */
package app.fuel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.text.DecimalFormat;

import model.DieselPriceData;

public class DieselFragment extends Fragment {
   /**
    * Shared by all instances. The pattern "#0.00" always prints two decimals and at least one
    * integer digit, so 2.1 shows as "RM 2.10" and 0.5 as "RM 0.50".
    */
   private static DecimalFormat formatter = new DecimalFormat("#0.00");
   FragmentManager fragmentManager;
   private boolean isCurrent;
   private DieselPriceData priceData;

   /**
    * The no-argument constructor lets the framework recreate the fragment. The data then comes
    * back through onCreateView, not through setPriceData.
    */
   public DieselFragment() {
      this.priceData = null;
      this.isCurrent = false;
      this.fragmentManager = null;
   }

   /**
    * Only the isCurrent flag is saved. onCreateView reloads the matching record from preferences on restore.
    */
   @Override
   public final void onSaveInstanceState(Bundle outState) {
      outState.putBoolean("DIESEL_STATE_KEY", this.isCurrent);
   }

   /**
    * Call this before the view is created. Values set afterwards do not reach views that are
    * already built.
    */
   public final void setPriceData(boolean isCurrent, DieselPriceData data) {
      this.priceData = data;
      this.isCurrent = isCurrent;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.fragmentManager = this.getParentFragmentManager();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A non-null bundle means the fragment is being recreated, so the record is fetched again by
      // key, replacing anything setPriceData stored.
      if (savedInstanceState != null) {
         this.isCurrent = savedInstanceState.getBoolean("DIESEL_STATE_KEY");
         if (this.isCurrent) {
            this.priceData = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA");
         } else {
            this.priceData = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA_PREVIOUS");
         }
      }

      View v = inflater.inflate(2131427381, container, false);
      LinearLayout cardLayout = (LinearLayout)v.findViewById(R.id.vwAreaLayout);
      if (cardLayout != null) {
         cardLayout.setBackgroundResource(2131165344);
      }

      TextView txtDate = (TextView)v.findViewById(R.id.txtPriceDate);
      TextView txtPriceAmount = (TextView)v.findViewById(R.id.txtPriceValue);
      TextView txtPriceChange = (TextView)v.findViewById(R.id.txtPriceChange);
      String tempString;
      // If any of the three text views is missing from the layout, the whole price section is
      // skipped.
      if (txtDate != null && txtPriceAmount != null && txtPriceChange != null) {
         if (this.priceData != null) {
            // For a previous record the change label is hidden, so only the date and the price are
            // visible.
            if (!this.isCurrent) {
               txtDate.setText(String.valueOf(this.priceData.getName()));
               txtPriceAmount.setText(String.valueOf("RM " + formatter.format(this.priceData.getPrice())));
               txtPriceChange.setVisibility(View.GONE);
            }

            txtDate.setText(String.valueOf(this.priceData.getName()));
            txtPriceAmount.setText(String.valueOf("RM " + formatter.format(this.priceData.getPrice())));
            // The sign of getDirection picks the change text and its start-side icon. A direction
            // of zero clears the text and sets no icon.
            if (this.priceData.getDirection() > 0) {
               txtPriceChange.setText(String.valueOf(this.priceData.getChange()));
               txtPriceChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(inflater.getContext(), 2131165349), null, null, null);
            } else if (this.priceData.getDirection() < 0) {
               txtPriceChange.setText(String.valueOf(this.priceData.getChange()));
               txtPriceChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(inflater.getContext(), 2131165307), null, null, null);
            } else {
               tempString = "";
               txtPriceChange.setText(tempString);
            }
         } else {
            if (!this.isCurrent) {
               txtDate.setText(this.requireContext().getString(2131820844));
               txtPriceAmount.setText(this.requireContext().getString(2131820844));
               txtPriceChange.setVisibility(View.GONE);
            }

            // With no record, the date, price and change fields all show the same placeholder
            // string resource.
            txtDate.setText(this.requireContext().getString(2131820844));
            txtPriceAmount.setText(this.requireContext().getString(2131820844));
            tempString = this.requireContext().getString(2131820844);
            txtPriceChange.setText(tempString);
         }
      }

      LinearLayout layoutToggle = (LinearLayout)v.findViewById(R.id.vwButtonLayout);
      TextView txtStatusLabel = (TextView)v.findViewById(R.id.txtToggleLabel);
      TextView txtStatusDate = (TextView)v.findViewById(R.id.txtStatusDate);
      TextView txtStatusToggle = (TextView)v.findViewById(R.id.txtStatusToggle);
      if (layoutToggle != null && txtStatusDate != null && txtStatusLabel != null && txtStatusToggle != null) {
         // The current card gives the listener position 0, which switches to the previous record.
         // The previous card gives position 1, which switches back to the current one.
         if (this.isCurrent) {
            txtStatusLabel.setText(this.requireContext().getString(2131820589));
            // The status date falls back to the placeholder string when no record is loaded.
            txtStatusDate.setText(this.priceData != null ? String.valueOf(this.priceData.getStatusDate()) : this.requireContext().getString(2131820844));
            txtStatusToggle.setText(" ");
            layoutToggle.setOnClickListener(new DieselToggleListener(this, 0));
         } else {
            txtStatusLabel.setText(" ");
            txtStatusDate.setText(this.priceData != null ? String.valueOf(this.priceData.getStatusDate()) : this.requireContext().getString(2131820844));
            txtStatusToggle.setText(this.requireContext().getString(2131820590));
            layoutToggle.setOnClickListener(new DieselToggleListener(this, 1));
         }
      }

      return v;
   }
}
