/*
 * Runs one of two background loads, chosen by mode, and acts on the result on the UI thread. Mode
 * 0, built for FuelHistoryActivity, posts to the fuel history endpoint and fills the activity's
 * historyItems list from the JSON reply before refreshing its adapter; on failure it shows an
 * error toast and finishes the activity. Mode 1, built for SplashScreenActivity, calls
 * SplashScreenActivity.fetchFuelData. It then moves on to MainActivity, starts an interstitial
 * load whose callbacks handle navigation, or shows a blocking network-error dialog when no saved
 * RON95 entry exists. The activity must match mode, because onPostExecute casts it without checks.
 */
package com.privorio.malaysiafuelprice;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.fuel.ui.WifiSettingsListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import launcher.LaunchHelper;
import com.privorio.malaysiafuelprice.util.AppPreferences;

final
class DataLoadTask extends AsyncTask<Object, Void, Object>
{
    /**
     * 0 selects the fuel history request and any other value selects the splash-screen load;
     * changing it between doInBackground and onPostExecute would make onPostExecute cast the
     * result to the wrong type.
     */
    public int mode;
    /**
     * Also read by ActionCallback through AdLoadCallback.target, where it is cast to
     * SplashScreenActivity to navigate after the ad.
     */
    final AppCompatActivity activity;

    public DataLoadTask(AppCompatActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;

    }
    @Override
    protected final Object doInBackground(Object... params)
    {
        // Runs off the main thread, so it only fetches data here; all view and navigation work
        // waits for onPostExecute.
        switch(mode) {
            case 0:
                JSONObject jsonObject = null;
                try {
                    // The server base comes from the price.server system property, falling back to
                    // a built-in default when that property is unset.
                    jsonObject = AppPreferences.postJson(System.getProperty("price.server", "https://prices.example") + "/MYR_Fuel/api/v2/fuel_history", null);
                    return jsonObject;
                } catch (JSONException | IOException e) {
                    // a failed request is reported as a null result
                }
                return jsonObject;
            // The boolean is boxed so both modes can return through the shared Object result type.
            default:
                return Boolean.valueOf(SplashScreenActivity.fetchFuelData((SplashScreenActivity) activity));
        }
    }

    @Override
    protected final void onPostExecute(Object param)
    {
        switch(this.mode) {
            case 0:
                super.onPostExecute(((JSONObject) param));
                // The loading dialog is dismissed before the reply is checked, so it closes on
                // success and on every error path.
                if (((FuelHistoryActivity) this.activity).loadingDialog != null) {
                    ((FuelHistoryActivity) this.activity).loadingDialog.dismiss();
                }
                if (((JSONObject) param) != null) {
                    try {
                        String s2 = ((JSONObject) param).getString("status");
                        if (s2.equals("OK")) {
                            JSONArray historyArray = ((JSONObject) param).getJSONArray("fuel_history_data");
                            // An OK reply with an empty array returns without touching the list or
                            // adapter, so rows already shown stay on screen.
                            if (historyArray.length() > 0) {
                                // Old rows are cleared only once the new array is known to be
                                // non-empty, so a refresh replaces the list instead of appending
                                // to it.
                                if (((FuelHistoryActivity) this.activity).historyItems != null && ((FuelHistoryActivity) this.activity).historyItems.size() > 0) {
                                    ((FuelHistoryActivity) this.activity).historyItems.clear();
                                }
                                int i = 0;

                                // The adapter is notified once, after this loop, rather than for
                                // each added row.
                                while (i < historyArray.length()) {
                                    JSONObject itemJson = historyArray.getJSONObject(i);
                                    model.FuelHistoryItem item = new model.FuelHistoryItem();
                                    // A row carrying both admob_id and admob_size becomes an ad
                                    // slot and skips every price field; any other row must carry
                                    // all RON95, RON97 and diesel fields, or getString, getInt or
                                    // getDouble throws JSONException.
                                    if (itemJson.has("admob_id") && itemJson.has("admob_size")) {
                                        item.setAdmobId(itemJson.getString("admob_id"));
                                        item.setAdmobSize(itemJson.getString("admob_size"));
                                    } else {
                                        item.setDate(itemJson.getString("date"));
                                        // Reading the id requires the key to be present and
                                        // numeric; otherwise JSONException aborts the whole parse.
                                        itemJson.getInt("fuel_ron95_id");
                                        item.setRon95Price(itemJson.getDouble("fuel_ron95_price"));
                                        item.setRon95Desc(itemJson.getString("fuel_ron95_desc_new"));
                                        item.setRon95UpDown(itemJson.getInt("fuel_ron95_up_down"));
                                        itemJson.getInt("fuel_ron97_id");
                                        item.setRon97Price(itemJson.getDouble("fuel_ron97_price"));
                                        item.setRon97Desc(itemJson.getString("fuel_ron97_desc_new"));
                                        item.setRon97UpDown(itemJson.getInt("fuel_ron97_up_down"));
                                        itemJson.getInt("fuel_diesel_id");
                                        item.setDieselPrice(itemJson.getDouble("fuel_diesel_price"));
                                        item.setDieselDesc(itemJson.getString("fuel_diesel_desc_new"));
                                        item.setDieselUpDown(itemJson.getInt("fuel_diesel_up_down"));
                                        // isNull is true both when the key is absent and when it
                                        // holds JSON null, so the RON100 group is optional for
                                        // each row.
                                        if (!itemJson.isNull("fuel_ron100_id")) {
                                            itemJson.getInt("fuel_ron100_id");
                                            item.setRon100Price(itemJson.getDouble("fuel_ron100_price"));
                                            item.setRon100Desc(itemJson.getString("fuel_ron100_desc_new"));
                                            item.setRon100UpDown(itemJson.getInt("fuel_ron100_up_down"));
                                        }
                                        // VPR prices follow the same optional rule as RON100.
                                        if (!itemJson.isNull("fuel_vpr_id")) {
                                            itemJson.getInt("fuel_vpr_id");
                                            item.setVprPrice(itemJson.getDouble("fuel_vpr_price"));
                                            item.setVprDesc(itemJson.getString("fuel_vpr_desc_new"));
                                            item.setVprUpDown(itemJson.getInt("fuel_vpr_up_down"));
                                        }
                                    }
                                    // Rows are still parsed but are dropped when historyItems is
                                    // null.
                                    if (((FuelHistoryActivity) this.activity).historyItems != null) {
                                        ((FuelHistoryActivity) this.activity).historyItems.add(item);
                                    }
                                    ++i;
                                }
                                ((FuelHistoryActivity) this.activity).historyAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        Toast.makeText(((FuelHistoryActivity) this.activity).getBaseContext(), ((FuelHistoryActivity) this.activity).getResources().getString(2131820784), Toast.LENGTH_SHORT).show();
                        ((FuelHistoryActivity) this.activity).finish();
                        return;
                    } catch (JSONException e) {
                        // A malformed reply is logged and then falls through to the same error
                        // toast and finish as a null reply; rows added before the exception stay
                        // in the list.
                        Log.e("FuelHistoryActivity", e.toString());
                    }
                }
                // Reached for a null result from doInBackground and after a JSONException; it uses
                // a different message resource from the non-OK status case.
                AppCompatActivity host = this.activity;
                Toast.makeText(host.getBaseContext(), host.getResources().getString(2131820783), Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;
            default:
                super.onPostExecute(((Boolean) param));
                // true means fetchFuelData succeeded; false falls through to the offline handling
                // below.
                if (((Boolean) param).booleanValue()) {
                    // When LaunchHelper.isActive returns false and ads are enabled, an ad load starts, and
                    // AdLoadCallback takes over the navigation.
                    if (!LaunchHelper.isActive((SplashScreenActivity) this.activity) && AppPreferences.isAdEnabled()) {
                        // Returning here leaves the splash screen open, and navigation then
                        // depends on the AdLoadCallback, which ActionCallback's non-zero mode
                        // expects as its target.
                        InterstitialAd.load((SplashScreenActivity) this.activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdLoadCallback(1, this));
                        return;
                    } else {
                        ((SplashScreenActivity) this.activity).startActivity(new Intent((SplashScreenActivity) this.activity, MainActivity.class));
                        ((SplashScreenActivity) this.activity).finish();
                        return;
                    }
                }
                int notificationId = SplashScreenActivity.NOTIFICATION_ID;
                // When the fetch failed but a saved RON95 entry exists, the app still opens
                // MainActivity instead of stopping at the dialog.
                if (AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA") != null) {
                    ((SplashScreenActivity) this.activity).startActivity(new Intent(((SplashScreenActivity) this.activity).getBaseContext(), MainActivity.class));
                    ((SplashScreenActivity) this.activity).finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder((SplashScreenActivity) this.activity);
                    // The dialog cannot be cancelled, so its single button, handled by
                    // WifiSettingsListener, is the only way out of it.
                    builder.setCancelable(false);
                    builder.setMessage(((SplashScreenActivity) this.activity).getResources().getString(2131820783));
                    builder.setNegativeButton(((SplashScreenActivity) this.activity).getResources().getString(2131820833), new WifiSettingsListener((SplashScreenActivity) this.activity));
                    // Showing a dialog for an activity that is finishing can fail with a window
                    // token error, so it is skipped in that case.
                    if (!((SplashScreenActivity) this.activity).isFinishing()) {
                        builder.create().show();
                    }
                }
                // Logged on both offline paths, whether or not saved data let the app continue.
                Log.e("SplashScreenActivity", "Cannot Connect Network!");
                return;
        }
    }

    /**
     * Fixes mode 0 so the FuelHistoryActivity casts in onPostExecute match the activity passed in.
     */
    public DataLoadTask(FuelHistoryActivity panelActivity) {
        this(panelActivity, 0);
        this.mode = 0;
    }



    /**
     * Fixes mode 1, the splash-screen load, for a SplashScreenActivity.
     */
    public DataLoadTask(SplashScreenActivity splashActivity) {
        this(splashActivity, 1);
        this.mode = 1;
    }

}
