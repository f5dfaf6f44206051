/*
 * RecyclerView adapter for a list of FuelHistoryItem rows that mixes price entries with ads.
 * getItemViewType sorts each item into one of three type codes by its ad URL and ad size.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and binds the item. The list is kept by reference, so getItemCount sees later
 * changes the caller makes to it.
 */
package app.fuel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.FuelPriceViewHolder;
import app.list.LargeAdViewHolder;
import app.list.SmallAdViewHolder;

import java.util.ArrayList;

import model.FuelHistoryItem;

public final class FuelPriceAdapter extends RecyclerView.Adapter {
   private ArrayList items;

   public FuelPriceAdapter(ArrayList items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // An item is a large ad (1002) only if it has an ad URL and a size equal to
      // "MEDIUM_RECTANGLE" ignoring case, so a size of "medium_rectangle" also qualifies.
      if (((FuelHistoryItem)this.items.get(position)).getAdUrl() != null && ((FuelHistoryItem)this.items.get(position)).getAdSize() != null && ((FuelHistoryItem)this.items.get(position)).getAdSize().equalsIgnoreCase("MEDIUM_RECTANGLE")) {
         return 1002;
      }
      if (((FuelHistoryItem)this.items.get(position)).getAdUrl() != null && ((FuelHistoryItem)this.items.get(position)).getAdSize() != null && ((FuelHistoryItem)this.items.get(position)).getAdSize().equalsIgnoreCase("SMART_BANNER")) {
         return 1003;
      }
      // Every other item is a price row, including one that has an ad URL but a null or different
      // size.
      return 1001;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The item is looked up by the holder's adapter position, not by the position argument.
      int adapterPosition = holder.getAdapterPosition();
      // The type codes 1001, 1002 and 1003 must match those returned by getItemViewType and handled
      // by onCreateViewHolder.
      if (holder.getItemViewType() == 1001) {
         FuelPriceViewHolder priceHolder = (FuelPriceViewHolder)holder;
         priceHolder.bind(adapterPosition, (FuelHistoryItem)this.items.get(adapterPosition));
      } else if (holder.getItemViewType() == 1002) {
         LargeAdViewHolder largeAdHolder = (LargeAdViewHolder)holder;
         largeAdHolder.bindAd((FuelHistoryItem)this.items.get(adapterPosition));
      } else if (holder.getItemViewType() == 1003) {
         SmallAdViewHolder smallAdHolder = (SmallAdViewHolder)holder;
         smallAdHolder.bindAd((FuelHistoryItem)this.items.get(adapterPosition));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 1001) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131427384, parent, false);
         return new FuelPriceViewHolder(view);
      }
      if (viewType == 1002) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131427387, parent, false);
         return new LargeAdViewHolder(view);
      }
      // Every type other than 1001 and 1002 gets the small-ad layout and holder.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131427388, parent, false);
      return new SmallAdViewHolder(view);
   }
}
