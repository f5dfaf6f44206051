/*
 * Startup screen that shows a non-cancelable splash dialog, aligns Firebase topic subscriptions
 * with stored boolean preferences, then hands this activity to a DataLoadTask. The static
 * fetchFuelData posts the device language to the price server and reads back one JSON object. It
 * then writes each section into AppPreferences through the parse helpers, one after another in a
 * fixed order. Most helpers store a section only when its status is "OK". Any exception stops the
 * chain, keeps whatever was already written, and makes the method report false; the dialog is
 * closed in onDestroy.
 */
package com.privorio.malaysiafuelprice;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privorio.malaysiafuelprice.util.AppPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.DieselPriceData;
import model.Euro5Data;
import model.ExpectedFuelData;
import model.Ron100Data;
import model.Ron95Entry;
import model.Ron97Entry;
import model.VprData;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Passed to cancel at launch, so a notification posted under id 0 is removed when this screen
     * opens.
     */
    public static final int  NOTIFICATION_ID = 0;

    /**
     * Kept in a field so onDestroy can dismiss it. It stays null until onCreate creates it.
     */
    private ProgressDialog loadingDialog=null;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSystemService can return null, hence the check before cancel.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(null != notificationManager) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        // setCancelable(false) stops back presses and outside taps from closing the splash. The
        // dialog is shown before topic setup and loading begin, so it covers the whole startup.
        loadingDialog = new ProgressDialog(this, R.style.MyAlertDialogStyleNoBackgroundDim);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.splash);



        // The announcement topic is always subscribed. Each of the three topics below follows its
        // own preference: subscribe when true, unsubscribe otherwise. Every launch therefore
        // brings the subscriptions back in line with the stored settings.
        FirebaseMessaging.getInstance().subscribeToTopic("COM_PRIVORIO_ANNOUNCEMENT");

        if(AppPreferences.getBooleanPref("PREF_LATEST_FUEL_SETTING")) {
            FirebaseMessaging.getInstance().subscribeToTopic("MYR_FUEL_UPDATE");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("MYR_FUEL_UPDATE");
        }
        if(AppPreferences.getBooleanPref("PREF_MORE_FUEL_SETTING")) {
            FirebaseMessaging.getInstance().subscribeToTopic("MORE_FUEL_PRICE_UPDATE");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("MORE_FUEL_PRICE_UPDATE");
        }

        if(AppPreferences.getBooleanPref("PREF_EXPECTED_FUEL_SETTING")) {
            FirebaseMessaging.getInstance().subscribeToTopic("example.com.expected.price");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("example.com.expected.price");
        }

        // Loading is handed to DataLoadTask, built with this activity; onCreate does not wait for
        // a result here.
        new DataLoadTask(this).execute();
    }

    /**
     * The language code, e.g. "en" or "ms", is both stored in preferences and sent as the
     * device_locale form parameter.
     */
    static boolean fetchFuelData(SplashScreenActivity sActivity) {
        String myLanguage = Locale.getDefault().getLanguage();
        AppPreferences.setDeviceLocaleLanguage(myLanguage);
        boolean isSuccessful = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("device_locale", myLanguage);
        try {
            // The base address comes from the system property price.server, falling back to the
            // built-in default. The fixed API path is then appended to it.
            JSONObject jsonObject = AppPreferences.postJson(System.getProperty("price.server", "https://prices.example") + "/MYR_Fuel/api/v2/fuel_data", AppPreferences.buildQueryString(params));//Get the data in json format

            // app_build, more_app_url and the three ad flags are optional. They are written only
            // when present, so a reply without them keeps the previously stored values.
            if(jsonObject.has("app_build")){
                AppPreferences.setAppBuild(jsonObject.getString("app_build"));
            }

            if(jsonObject.has("more_app_url")) {
                AppPreferences.setStringPref("PREF_KEY_MORE_APP_URL", "" + jsonObject.getString("more_app_url"));
            }


            // Flags compare case-insensitively against "TRUE": "true" or "True" enable the flag,
            // while any other string, such as "1" or "yes", disables it.
            if (jsonObject.has("history_ads")) {
                if (jsonObject.getString("history_ads").equalsIgnoreCase("TRUE")) {
                    AppPreferences.setHistoryAds(true);
                } else {
                    AppPreferences.setHistoryAds(false);
                }
            }

            if(jsonObject.has("interstitial_bool")){
                if (jsonObject.getString("interstitial_bool").equalsIgnoreCase("TRUE")) {
                    AppPreferences.setShowInterstitial(true);
                } else {
                    AppPreferences.setShowInterstitial(false);
                }
            }
            if(jsonObject.has("bottom_sheet_ads_bool")){
                if (jsonObject.getString("bottom_sheet_ads_bool").equalsIgnoreCase("TRUE")) {
                    AppPreferences.setShowBottomSheetAds(true);
                } else {
                    AppPreferences.setShowBottomSheetAds(false);
                }
            }

            // Unlike the keys above, the notification title and update_date are required. If
            // either is absent, getString throws JSONException, every parse step below is skipped,
            // and the method returns false.
            AppPreferences.setStringPref("PREF_FUEL_PRICE_LATEST_NOTIFICATION_TITLE", jsonObject.getString("fuel_price_latest_notification_title"));

            AppPreferences.setUpdatedDate(jsonObject.getString("update_date"));

            // The ron95, ron97, diesel, euro5, fuel_history, ron100 and vpr sections are required;
            // expected_price and marquee_title may be absent. A throw in one parser skips all the
            // parsers after it.
            parseRon95Data(jsonObject);
            parseRon97Data(jsonObject);
            parseDieselData(jsonObject);
            parseEuro5Data(jsonObject);
            parseFuelHistory(jsonObject);
            parseRon100Data(jsonObject);
            parseVprData(jsonObject);
            parseExpectedPrice(jsonObject);

            parseMarquee(jsonObject);

            // isSuccessful is never set to true, so this return is the only way to report success.
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException | JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return isSuccessful;
    }

    /**
     * Stores the diesel records under two keys: element 0 of diesel_updated_data goes to the
     * current key, and every later element goes to the previous key. One DieselPriceData instance
     * is refilled on each pass.
     */
    private static void parseDieselData(JSONObject dataItem) throws JSONException {
        DieselPriceData priceToday = new DieselPriceData();

        JSONObject parentDieselJsonObj = dataItem.getJSONObject("diesel");

        String dataStatus = parentDieselJsonObj.getString("status");

        // A status other than "OK" writes nothing, leaving the last stored diesel records in
        // place.
        if(dataStatus.equals("OK")) {

            JSONArray parentDieselJsonArray = parentDieselJsonObj.getJSONArray("diesel_updated_data");

            for(int i = 0; i < parentDieselJsonArray.length(); i++) {

                Integer dieselId = parentDieselJsonArray.getJSONObject(i).getInt("fuel_diesel_id");
                priceToday.setTitle(parentDieselJsonArray.getJSONObject(i).getString("fuel_diesel_title"));
                priceToday.setDesc(parentDieselJsonArray.getJSONObject(i).getString("fuel_diesel_desc"));
                priceToday.setPrice(Double.parseDouble(parentDieselJsonArray.getJSONObject(i).getString("fuel_diesel_price")));
                priceToday.setUpDown(parentDieselJsonArray.getJSONObject(i).getInt("fuel_diesel_up_down"));
                priceToday.setPopUp(parentDieselJsonArray.getJSONObject(i).getInt("pop_up"));
                priceToday.setDisplayTitle(parentDieselJsonArray.getJSONObject(i).getString("display_title"));
                // With three elements, element 0 is saved as current, element 1 as previous, then
                // element 2 overwrites previous. An empty array writes neither key.
                AppPreferences.setPriceRecord(i == 0 ? "PREF_KEY_DIESEL_DATA" : "PREF_KEY_DIESEL_DATA_PREVIOUS", priceToday);


            }
        }
    }

    /**
     * Reads a single object rather than an array, and writes nothing unless status is "OK".
     */
    private static void parseEuro5Data(JSONObject dataItem) throws JSONException {

        JSONObject euroObj = dataItem.getJSONObject("euro5");

        String dataStatus = euroObj.getString("status");

        if(dataStatus.equals("OK")) {
            Euro5Data euro5Data = new Euro5Data();

            Integer euroId = euroObj.getInt("fuel_euro5_id");
            String fuelEuro5Date = euroObj.getString("fuel_euro5_date");
            euro5Data.setTitle(euroObj.getString("fuel_euro5_title"));
            // Price and difference arrive as strings and are parsed as doubles: "2.05" works, but
            // an empty string throws NumberFormatException and aborts the whole fetch.
            euro5Data.setPrice(Double.parseDouble(euroObj.getString("fuel_euro5_price")));
            euro5Data.setUpdownSign(euroObj.getString("fuel_euro5_updown_sign"));
            euro5Data.setUpdownDiff(Double.parseDouble(euroObj.getString("fuel_euro5_updown_diff")));
            euro5Data.setDayTitle(euroObj.getString("day_title"));

            AppPreferences.setEuro5Data(euro5Data);

        }
    }

    /**
     * When expected_price is missing from the reply, the stored key is removed, so the saved
     * expectation is cleared rather than kept.
     */
    private static void parseExpectedPrice(JSONObject dataItem) throws JSONException {
        if(dataItem.has("expected_price")) {

            ExpectedFuelData expectedFuelData = new ExpectedFuelData();

            JSONObject expectedPrice = dataItem.getJSONObject("expected_price");
            if(expectedPrice.has("status")) {
                String dataStatus = expectedPrice.getString("status");
                // Per-fuel prices, values and signs are filled only when status is present and
                // equals "OK". Otherwise the object is still saved below, carrying just the
                // indicator and title fields.
                if (dataStatus.equals("OK")) {
                    Integer expectedId = expectedPrice.getInt("id");
                    String fuelPublishDate = expectedPrice.getString("fuel_publish_date");

                    expectedFuelData.setRon95Price(expectedPrice.getString("ron95_price"));
                    expectedFuelData.setRon95UpdownValue(expectedPrice.getString("ron95_updown_value"));
                    expectedFuelData.setRon95UpdownSign(expectedPrice.getInt("ron95_updown_sign"));
                    String ron95UpdatedAt = expectedPrice.getString("ron95_update_at");

                    expectedFuelData.setRon97Price(expectedPrice.getString("ron97_price"));
                    expectedFuelData.setRon97UpdownValue(expectedPrice.getString("ron97_updown_value"));
                    expectedFuelData.setRon97UpdownSign(expectedPrice.getInt("ron97_updown_sign"));
                    String ron97UpdatedAt = expectedPrice.getString("ron97_update_at");

                    expectedFuelData.setDieselPrice(expectedPrice.getString("diesel_price"));
                    expectedFuelData.setDieselUpdownValue(expectedPrice.getString("diesel_updown_value"));
                    expectedFuelData.setDieselUpdownSign(expectedPrice.getInt("diesel_updown_sign"));
                    String dieselUpdatedAt = expectedPrice.getString("diesel_update_at");
                }
            }

            // These fields are read whatever the status and are required. A missing one throws
            // before setExpectedFuelData, so nothing is saved and the removal branch does not run
            // either.
            expectedFuelData.setAppIndicator(expectedPrice.getInt("app_indicator"));

            expectedFuelData.setExpectedDieselTitle(expectedPrice.getString("expected_diesel_title"));
            expectedFuelData.setExpectedRon95Title(expectedPrice.getString("expected_ron95_title"));
            expectedFuelData.setExpectedRon97Title(expectedPrice.getString("expected_ron97_title"));
            expectedFuelData.setNextExpectedShareRon95(expectedPrice.getString("next_expected_share_ron95"));
            expectedFuelData.setNextExpectedShareRon97(expectedPrice.getString("next_expected_share_ron97"));
            expectedFuelData.setNextExpectedShareDiesel(expectedPrice.getString("next_expected_share_diesel"));
            expectedFuelData.setNextExpectedTitle(expectedPrice.getString("next_expected_title"));

            AppPreferences.setExpectedFuelData(expectedFuelData);

        }else{
            AppPreferences.removeKey("PREF_KEY_EXPECTED_FUEL_DATA");
        }
    }

    /**
     * Saves parallel RON95, RON97 and diesel price histories built from the same rows.
     */
    private static void parseFuelHistory(JSONObject mainDataObject) throws JSONException {

        JSONObject fuelHistoryObject = mainDataObject.getJSONObject("fuel_history");

        String dataStatus = fuelHistoryObject.getString("status");
        // Any status except "ERROR" is accepted, unlike the other sections, which require "OK".
        if(!dataStatus.equals("ERROR")) {
            JSONArray parentHistoryFuelJsonArray = fuelHistoryObject.getJSONArray("fuel_history_data");


            // An empty history array skips saving, so the previously stored lists remain.
            if (parentHistoryFuelJsonArray.length() > 0) {

                List<Ron95Entry> ron95HistoryEntries = new ArrayList<>();
                List<Ron97Entry> ron97HistoryEntries = new ArrayList<>();
                List<DieselPriceData> dieselPriceDataList = new ArrayList<>();

                // Walks the array from last to first, so an array [A, B, C] produces lists in the
                // order [C, B, A].
                for (int i = parentHistoryFuelJsonArray.length() - 1; i > -1; i--) {
                    Ron95Entry ron95FuelEntry = new Ron95Entry();
                    Ron97Entry ron97FuelEntry = new Ron97Entry();
                    DieselPriceData dieselEntry = new DieselPriceData();

                    JSONObject jo_inside = parentHistoryFuelJsonArray.getJSONObject(i);
                    // Each row's single date, read from fuel_diesel_date, is shared by all three
                    // entries built from that row.
                    String fuelDate = jo_inside.getString("fuel_diesel_date");
                    dieselEntry.setDate(fuelDate);
                    ron95FuelEntry.setDate(fuelDate);
                    ron97FuelEntry.setDate(fuelDate);

                    dieselEntry.setPrice(Double.parseDouble(jo_inside.getString("fuel_diesel_price")));
                    ron95FuelEntry.setPrice(Double.parseDouble(jo_inside.getString("fuel_ron95_price")));
                    ron97FuelEntry.setPrice(Double.parseDouble(jo_inside.getString("fuel_ron97_price")));

                    //add to this arraylist
                    ron95HistoryEntries.add(ron95FuelEntry);
                    ron97HistoryEntries.add(ron97FuelEntry);
                    dieselPriceDataList.add(dieselEntry);
                }
                // The three lists have the same length and order, one entry per row, so index k
                // refers to the same date in each.
                AppPreferences.setLastSixDieselHistory(dieselPriceDataList);
                AppPreferences.setLastSixRon95History(ron95HistoryEntries);
                AppPreferences.setLastSixRon97History(ron97HistoryEntries);

            }
        }
    }

    /**
     * Builds one display string: a run of leading spaces, then each marquee_title_text followed by
     * a shorter run of spaces. For example, two items "A" and "B" give padding, "A", gap, "B",
     * gap.
     */
    private static void parseMarquee(JSONObject dataItem) throws JSONException {
        String marqueeTitle = null;
        if(dataItem.has("marquee_title")) {
            JSONObject marqueeTitleObj = dataItem.getJSONObject("marquee_title");
            String parentMarqueeTitleStatus = marqueeTitleObj.getString("status");
            // Status is compared case-insensitively here, unlike the "OK" checks in the other
            // parsers.
            if (parentMarqueeTitleStatus.equalsIgnoreCase("OK")) {
                StringBuilder marqueeTitleBuilder = new StringBuilder();
                marqueeTitleBuilder.append("         ");
                JSONArray parentMarqueeTitle = marqueeTitleObj.getJSONArray("marquee_title");

                for (int i = 0; i < parentMarqueeTitle.length(); i++) {
                    marqueeTitleBuilder.append(parentMarqueeTitle.getJSONObject(i).getString("marquee_title_text"))
                            .append("      ");
                }

                marqueeTitle = marqueeTitleBuilder.toString();
            }
        }
        // When the section is missing or its status is not OK, null is stored, which replaces any
        // earlier marquee text.
        AppPreferences.setMarqueeTitle(marqueeTitle);
    }

    /**
     * Same shape as the euro5 section: one object, saved only when status is "OK", with price and
     * difference parsed from strings.
     */
    private static void parseRon100Data(JSONObject dataItem) throws JSONException {
        JSONObject ron100Obj = dataItem.getJSONObject("ron100");

        String dataStatus = ron100Obj.getString("status");

        if(dataStatus.equals("OK")) {
            Ron100Data ron100Data = new Ron100Data();

            Integer ron100Id = ron100Obj.getInt("fuel_ron100_id");
            String ron100Date = ron100Obj.getString("fuel_ron100_date");
            ron100Data.setTitle(ron100Obj.getString("fuel_ron100_title"));
            ron100Data.setPrice(Double.parseDouble(ron100Obj.getString("fuel_ron100_price")));
            ron100Data.setUpdownSign(ron100Obj.getString("fuel_ron100_updown_sign"));
            ron100Data.setUpdownDiff(Double.parseDouble(ron100Obj.getString("fuel_ron100_updown_diff")));
            ron100Data.setDayTitle(ron100Obj.getString("day_title"));

            AppPreferences.setRon100Data(ron100Data);
        }
    }


    /**
     * Same current/previous split as the diesel parser. Element 0 becomes PREF_KEY_RON95_DATA and
     * each later element overwrites PREF_KEY_RON95_DATA_PREVIOUS.
     */
    private static void parseRon95Data(JSONObject dataItem) throws JSONException {

        Ron95Entry priceToday = new Ron95Entry();

        JSONObject parentRon95JsonObj = dataItem.getJSONObject("ron95");

        String dataStatus = parentRon95JsonObj.getString("status");
        if(dataStatus.equals("OK")) {

            JSONArray parentRon95JsonArray = parentRon95JsonObj.getJSONArray("ron95_updated_data");

            for(int i = 0; i < parentRon95JsonArray.length(); i++) {

                Integer ron95Id = parentRon95JsonArray.getJSONObject(i).getInt("fuel_ron95_id");
                priceToday.setTitle(parentRon95JsonArray.getJSONObject(i).getString("fuel_ron95_title"));
                priceToday.setDesc(parentRon95JsonArray.getJSONObject(i).getString("fuel_ron95_desc"));
                priceToday.setPrice(Double.parseDouble(parentRon95JsonArray.getJSONObject(i).getString("fuel_ron95_price")));
                priceToday.setUpDown(parentRon95JsonArray.getJSONObject(i).getInt("fuel_ron95_up_down"));
                priceToday.setPopUp(parentRon95JsonArray.getJSONObject(i).getInt("pop_up"));
                priceToday.setDisplayTitle(parentRon95JsonArray.getJSONObject(i).getString("display_title"));
                // For a two-element array, element 0 is saved as current and element 1 as
                // previous. A non-OK status or an empty array leaves both keys untouched.
                AppPreferences.setRon95Entry(i == 0 ? "PREF_KEY_RON95_DATA" : "PREF_KEY_RON95_DATA_PREVIOUS", priceToday);

            }
        }

    }

    /**
     * Mirrors the RON95 parser for the ron97 section and its own pair of keys. The last element at
     * index 1 or above ends up as previous.
     */
    private static void parseRon97Data(JSONObject dataItem) throws JSONException {

        Ron97Entry priceToday = new Ron97Entry();

        JSONObject parentRon97JsonObj = dataItem.getJSONObject("ron97");

        String dataStatus = parentRon97JsonObj.getString("status");
        if(dataStatus.equals("OK")) {

            JSONArray parentRon97JsonArray = parentRon97JsonObj.getJSONArray("ron97_updated_data");

            for(int i = 0; i < parentRon97JsonArray.length(); i++) {

                Integer ron97Id = parentRon97JsonArray.getJSONObject(i).getInt("fuel_ron97_id");
                priceToday.setTitle(parentRon97JsonArray.getJSONObject(i).getString("fuel_ron97_title"));
                priceToday.setDesc(parentRon97JsonArray.getJSONObject(i).getString("fuel_ron97_desc"));
                priceToday.setPrice(Double.parseDouble(parentRon97JsonArray.getJSONObject(i).getString("fuel_ron97_price")));
                priceToday.setUpDown(parentRon97JsonArray.getJSONObject(i).getInt("fuel_ron97_up_down"));
                priceToday.setPopUp(parentRon97JsonArray.getJSONObject(i).getInt("pop_up"));
                priceToday.setDisplayTitle(parentRon97JsonArray.getJSONObject(i).getString("display_title"));
                AppPreferences.setRon97Entry(i == 0 ? "PREF_KEY_RON97_DATA" : "PREF_KEY_RON97_DATA_PREVIOUS", priceToday);

            }
        }

    }

    /**
     * Same shape as the euro5 and ron100 sections. A non-numeric price or difference throws
     * NumberFormatException and stops the fetch.
     */
    private static void parseVprData(JSONObject dataItem) throws JSONException {
        JSONObject vprObj = dataItem.getJSONObject("vpr");

        String dataStatus = vprObj.getString("status");

        if(dataStatus.equals("OK")) {
            VprData vprData = new VprData();

            Integer vprId = vprObj.getInt("fuel_vpr_id");
            String vprDate = vprObj.getString("fuel_vpr_date");
            vprData.setTitle(vprObj.getString("fuel_vpr_title"));
            vprData.setPrice(Double.parseDouble(vprObj.getString("fuel_vpr_price")));
            vprData.setUpdownSign(vprObj.getString("fuel_vpr_updown_sign"));
            vprData.setUpdownDiff(Double.parseDouble(vprObj.getString("fuel_vpr_updown_diff")));
            vprData.setDayTitle(vprObj.getString("day_title"));

            AppPreferences.setVprData(vprData);
        }
    }

    /**
     * Dismisses the splash dialog before the activity is torn down, so the dialog's window does
     * not outlive it. The null check covers destruction before onCreate assigned it.
     */
    @Override
    protected final void onDestroy() {
        if(null != loadingDialog){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
