/*
 * Shows one fuel entry in a price card, either the current one or the previous one. The user can
 * switch between them by tapping the date row. The isRon97 flag picks which one: true means the
 * current entry (preference key "PREF_KEY_RON97_DATA") and false means the previous one. The entry
 * must be supplied through setRon97Data before the view is built. After the fragment is recreated,
 * only the flag is restored and the entry is read again from AppPreferences. A tap hands this
 * fragment to Ron97ToggleListener, which replaces it with a new instance through the
 * fragmentManager saved in onCreate.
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

import model.Ron97Entry;

/**
 * This fragment deals with the Ron97 price
 */
public class Ron97PriceFragment extends Fragment {

    /**
     * Shared formatter that always gives two decimals and at least one integer digit, so 3.5
     * prints as "3.50" and 0.4 as "0.40".
     */
    private static DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Entry being shown; when null, every price field shows the no_data string.
     */
    private Ron97Entry fuelPrice = null;

    /**
     * Decides which preference key is used on restore and which toggle mode the tap listener gets.
     */
    private boolean isRon97 = false;

    /**
     * The fragment manager, used to swap newer fragments and toggle between the fragments
     */
    FragmentManager fragmentManager = null;

    /**
     * Only the flag is saved; the entry is not put in the bundle but reloaded from preferences in
     * onCreateView().
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key must match the one read back in onCreateView.
        outState.putBoolean("RON97_STATE_KEY", isRon97);
    }

    /**
     * Call this before the view is created, because onCreateView reads both fields.
     */
    public final void setRon97Data(boolean isRon97, Ron97Entry fuelPrice) {
        this.fuelPrice = fuelPrice;
        this.isRon97 = isRon97;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so Ron97ToggleListener can run replace transactions on the manager that hosts this
        // fragment.
        fragmentManager = getParentFragmentManager();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated fragment has lost the fields set through setRon97Data, so the flag comes
        // back from the bundle and the entry from preferences.
        if (savedInstanceState != null) {

            isRon97 = savedInstanceState.getBoolean("RON97_STATE_KEY");

            // The key chosen here matches the one Ron97ToggleListener uses for the same flag
            // value.
            fuelPrice = AppPreferences.getRon97Entry(isRon97 ? "PREF_KEY_RON97_DATA" : "PREF_KEY_RON97_DATA_PREVIOUS");
        }
        View view = inflater.inflate(R.layout.fragment_ron97, container, false);

        LinearLayout cardMasterLayout = view.findViewById(R.id.ron97_card_layout);

        if (cardMasterLayout != null) {
            cardMasterLayout.setBackgroundResource(R.drawable.progress_bar_rounded_circle);
        }

        TextView txtRon97Price = view.findViewById(R.id.ron97_quantity);
        TextView rm97Price = view.findViewById(R.id.txt_ron95_price);
        TextView txtPriceChanged = view.findViewById(R.id.txt_ron97_changed);
        // The price section is filled only when all three views exist in the inflated layout.
        if (txtRon97Price != null && rm97Price != null && txtPriceChanged != null) {
            if (fuelPrice != null) {
                // For the previous entry the change line is hidden; the name and price are then
                // written in either case by the lines below.
                if (!isRon97) {
                    txtRon97Price.setText(String.valueOf(fuelPrice.getName()));
                    rm97Price.setText("RM " + priceFormat.format(fuelPrice.getPrice()));
                    txtPriceChanged.setVisibility(View.GONE);
                }
                txtRon97Price.setText(String.valueOf(fuelPrice.getName()));
                rm97Price.setText("RM " + priceFormat.format(fuelPrice.getPrice()));
                // Stays empty when the direction is zero, so no change value is shown for an
                // unchanged price.
                String priceRon97Changed = "";
                // The sign of the direction picks the arrow: 1 gives an up arrow with the change
                // value, -1 a down arrow, and 0 sets no drawable.
                if (fuelPrice.getDirection() > 0) {
                    txtPriceChanged.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(inflater.getContext(),
                            R.drawable.ic_arrow_upward_black_24dp),
                            null,
                            null, null);
                    priceRon97Changed = String.valueOf(fuelPrice.getChange());
                } else if (fuelPrice.getDirection() < 0) {
                    txtPriceChanged.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(inflater.getContext(),
                            R.drawable.ic_arrow_downward_black_24dp),
                            null,
                            null, null);
                    priceRon97Changed = String.valueOf(fuelPrice.getChange());
                }
                txtPriceChanged.setText(priceRon97Changed);
            } else {
                // With no entry at all, every field shows no_data, and the previous view also
                // hides the change line.
                if (!isRon97) {
                    txtRon97Price.setText(requireContext().getString(R.string.no_data));
                    rm97Price.setText(requireContext().getString(R.string.no_data));
                    txtPriceChanged.setVisibility(View.GONE);
                }
                txtRon97Price.setText(requireContext().getString(R.string.no_data));
                rm97Price.setText(requireContext().getString(R.string.no_data));
                txtPriceChanged.setText(requireContext().getString(R.string.no_data));
            }
        }

        LinearLayout ron97_price_layout = view.findViewById(R.id.ron97_price_layout);
        TextView ron97_status = view.findViewById(R.id.ron97_status);
        TextView ron97Price = view.findViewById(R.id.ron97_price);
        TextView ron97Previous = view.findViewById(R.id.ron97_previous);
        // The toggle row is wired only when all four views are present.
        if (ron97_price_layout != null && ron97Price != null && ron97_status != null && ron97Previous != null) {
            // The current view labels the tap as going to the previous entry and attaches mode 0;
            // the else branch does the reverse with mode 1.
            if (isRon97) {
                ron97_status.setText(requireContext().getString(R.string.toggle_ron97_status_previous));
                // The status date is shown when an entry exists; otherwise the no_data string is
                // shown.
                ron97Price.setText(fuelPrice != null ? String.valueOf(fuelPrice.getStatusDate()) : requireContext().getString(R.string.no_data));
                ron97Previous.setText(" ");
                ron97_price_layout.setOnClickListener(new Ron97ToggleListener(this, 0));
            } else {
                ron97_status.setText(" ");
                ron97Price.setText(fuelPrice != null ? String.valueOf(fuelPrice.getStatusDate()) : requireContext().getString(R.string.no_data));
                ron97Previous.setText(requireContext().getString(R.string.toggle_ron97_status_recent));
                ron97_price_layout.setOnClickListener(new Ron97ToggleListener(this, 1));
            }
        }

        return view;
    }

}
