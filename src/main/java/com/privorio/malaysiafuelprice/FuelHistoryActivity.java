/*
 * Shows the price history screen: it logs an analytics event, fills the header labels and the two
 * stored price names, opens a loading dialog that cannot be cancelled and binds an empty list to a
 * RecyclerView. It then starts a DataLoadTask with this activity. historyItems, historyAdapter and
 * loadingDialog have package visibility, so code in the same package can reach them through the
 * activity. onDestroy dismisses the dialog if one is still held.
 */
package com.privorio.malaysiafuelprice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.privorio.malaysiafuelprice.util.HistoryItemDecoration;
import com.google.firebase.analytics.FirebaseAnalytics;

import model.Ron100Data;
import model.VprData;
import launcher.LaunchHelper;
import app.fuel.ui.FuelPriceAdapter;

import java.util.ArrayList;

/**
 * Activity for listing up historical price record
 */
public class FuelHistoryActivity extends AppCompatActivity {
    public final static int TAB_POSITION_DEFAULT = 0;

    private TextView headerTitle = null,
            headerDate = null,
            headerPrice = null,
            latestValue = null,
            expectedValue = null;

    private RecyclerView historyRecyclerView = null;

    //ArrayList for holding all historical price record
    ArrayList historyItems = null;
    //History RecyclerView adapter
    FuelPriceAdapter historyAdapter = null;
    //ProgressDialog shown while price records are loading
    ProgressDialog loadingDialog = null;

    /**
     * The adapter is built on the same list that is passed in. setHasFixedSize tells the
     * RecyclerView that its own size does not change with the adapter contents.
     */
    private void setupHistoryList(ArrayList historyItems, RecyclerView historyRecyclerView) {
        historyAdapter = new FuelPriceAdapter(historyItems);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        historyRecyclerView.addItemDecoration(new HistoryItemDecoration(this));
        historyRecyclerView.setLayoutManager(mLayoutManager);
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_history);

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("history_clicked", null);

        //Header TextView
        headerTitle = findViewById(R.id.txtHistory);
        headerDate = findViewById(R.id.txtHistoryDate);
        headerPrice = findViewById(R.id.txtHistoryPrice);
        latestValue = findViewById(R.id.lblHistoryLatestPriceValue);
        expectedValue = findViewById(R.id.lblHistoryExpectedPriceValue);

        headerTitle.setText(this.getString(R.string.update_history));
        headerDate.setText(this.getString(R.string.date_text));
        headerPrice.setText(this.getString(R.string.price_text));

        //Stored price, or the default text when none is stored
        Ron100Data previousData = AppPreferences.getRon100Data();
        // Each label falls back to a default string when no record is stored.
        latestValue.setText(previousData != null ? previousData.getFuelName() : this.getString(R.string.default_expected_price));

        VprData vprDataRef = AppPreferences.getVprData();
        expectedValue.setText(vprDataRef != null ? vprDataRef.getFuelName() : this.getString(R.string.expected_price_default));

        //Initialization loading dialog
        loadingDialog = new ProgressDialog(this);
        // Because it cannot be cancelled, neither back nor a touch outside closes it; it stays
        // until code dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(this.getResources().getString(R.string.data_loading));
        loadingDialog.show();

        //Initialization history price record list & adapter
        historyItems = new ArrayList<>();

        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        final RecyclerView tabletRecyclerView = findViewById(R.id.historyRecyclerViewTablet);

        // When the layout has the tablet list, that list is bound; historyRecyclerView is still
        // assigned in that case but never gets an adapter.
        if (null != tabletRecyclerView) {
            setupHistoryList(historyItems, tabletRecyclerView);
        } else {
            setupHistoryList(historyItems, historyRecyclerView);
        }

        Toolbar toolbar = this.findViewById(R.id.prefHistoryToolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            if (this.getSupportActionBar() != null) {
                this.getSupportActionBar().setTitle(this.getResources().getString(R.string.form_title_history));
            }

            toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this, 1));
        }

        DataLoadTask fuelHistoryTask = new DataLoadTask(this);
        // Started with an empty argument array, after the list and adapter exist.
        fuelHistoryTask.execute(new String[0]);
        if (LaunchHelper.isActive(this)) {
            // The intent carries action MAIN and category DEFAULT, and setPackage limits it to
            // this app's own components.
            LaunchHelper.launch(this, new Intent("android.intent.action.MAIN").addCategory("android.intent.category.DEFAULT").setPackage(this.getPackageName()));
        }
    }

    @Override
    protected final void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity
        // window.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }
}
