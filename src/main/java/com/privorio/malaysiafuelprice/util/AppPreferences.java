/*
 * Gathers the app's stored settings and a few separate helpers. Typed getters and setters work
 * over one preferences file, and price objects are kept there as Gson JSON strings. The other
 * helpers show the rate dialog, post notifications, convert dp, encode form data and send a
 * blocking HTTP POST. Every preference method shares the static prefs field that init sets. Writes
 * use apply, so the next read in this process sees them at once. A getter must use the same key as
 * its setter and, for JSON values, the same class or TypeToken, or it returns null or a partly
 * filled object.
 */
package com.privorio.malaysiafuelprice.util;

import compat.ColorFilterFactory;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RatingBar;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.SplashScreenActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import model.DieselPriceData;
import model.Euro5Data;
import model.ExpectedFuelData;
import model.Ron100Data;
import model.Ron95Entry;
import model.Ron97Entry;
import model.VprData;

/**
 * Static access to one SharedPreferences file named after the package. init(Context) must run
 * first. Most setters and getters quietly do nothing or return a default before init. The methods
 * without a null check throw NullPointerException instead.
 */
public abstract class AppPreferences {
    /**
     * Set once by init and never cleared. Shared by all callers.
     */
    private static SharedPreferences prefs;

    /**
     * Removing an absent key has no effect. Afterwards the key reads back as each getter's
     * default; after removing PREF_STOP_SHOW, getStopShow returns false again.
     */
    public static void removeKey(String key) {
            // Remove if exists
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove(key);
                // apply() makes the change visible in memory at once and writes it to disk in the
                // background.
                editor.apply();
            }
    }

    /**
     * Read back by getAppBuild. Passing null to putString acts as a removal of the key.
     */
    public static void setAppBuild(String val) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PREF_KEY_APP_BUILD", val);
                editor.apply();
            }
    }

    /**
     * Generic partner of getBooleanPref. A mistyped key here leaves the intended key unset, and
     * the getter then returns its true default.
     */
    public static void setBooleanPref(String key, boolean value) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(key, value);
                editor.apply();
            }
    }

    /**
     * When this has never been called, getShowBottomSheetAds returns false after init.
     */
    public static void setShowBottomSheetAds(boolean value) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("PREF_KEY_SHOW_BOTTOMSHEET_ADS_BOOL", value);
                editor.apply();
            }
    }

    /**
     * Overwrites any date stored before. To keep the first launch, callers must check that
     * getFirstLaunchDate is 0 before calling this.
     */
    public static void setFirstLaunchDate(long val) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("PREF_DATE_FIRST_LAUNCH", val);
                editor.apply();
            }
    }

    /**
     * A null value removes the key, after which getDeviceLocaleLanguage returns null.
     */
    public static void setDeviceLocaleLanguage(String val) {
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PREF_KEY_DEVICE_LOCALE_LANGUAGE", val);
                editor.apply();
            }
    }

    /**
     * The caller chooses the key, and getPriceRecord must be given the same key to read it back.
     */
    public static void setPriceRecord(String key, DieselPriceData priceRecord) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                Gson gson = new Gson();
                // Gson writes the object's fields as a JSON string, which getPriceRecord parses
                // back with DieselPriceData.class. A null record is written as the JSON text null,
                // which reads back as null.
                String jsonString = gson.toJson(priceRecord);

                editor.putString(key, jsonString);
                editor.apply();
            }
    }

    public static void setEuro5Data(Euro5Data val) {
            // Add value if prefs has been initialized
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                Gson gson = new Gson();
                // getEuro5Data reverses this with Euro5Data.class under the same fixed key.
                String eiLatestString = gson.toJson(val);
                editor.putString("PREF_KEY_EURO5_DATA", eiLatestString);
                editor.apply();
            }
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static void setExpectedFuelData(ExpectedFuelData expectedFuelData) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // Read back only through getExpectedFuelData, which also needs init to have run.
        String expectedFuelDataJson = gson.toJson(expectedFuelData);
        editor.putString("PREF_KEY_EXPECTED_FUEL_DATA", expectedFuelDataJson);
        editor.apply();
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static void setHistoryAds(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        // getHistoryAds returns false until this has stored true.
        editor.putBoolean("PREF_KEY_HISTORY_ADS_BOOL", value);
        editor.apply();
    }

    /**
     * Unlike setHistoryAds, this setter checks prefs, so a call before init is dropped without
     * error.
     */
    public static void setShowInterstitial(boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("PREF_KEY_SHOW_INTERSTITIAL_BOOL", value);
            editor.apply();
        }
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static void setAdsAvailable(boolean isAdsAvailable) {
        // isAdEnabled reads the same key with a true default, so ads count as available until
        // false is stored here.
        prefs.edit().putBoolean("PREF_KEY_IS_ADS_AVAILABLE", isAdsAvailable).apply();
    }

    /**
     * Whether ads can be shown: the main screen's banner stores it with setAdsAvailable. True until a
     * banner has failed to load. No prefs null check, so init must have run.
     */
    public static boolean isAdEnabled() {
        return prefs.getBoolean("PREF_KEY_IS_ADS_AVAILABLE", true);
    }

    public static void setLastSixDieselHistory(List lastSixDieselData) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            // The type token makes Gson serialise the elements as DieselPriceData, so the list
            // should hold only that type.
            /*
             * Captures ArrayList<DieselPriceData> as a runtime type, which erasure would otherwise lose;
             * setLastSixDieselHistory uses it when writing.
             */
            String lastSixDieselLatestDataJson = gson.toJson(lastSixDieselData, new TypeToken<ArrayList<DieselPriceData>>() {}.getType());
            // getLastSixDieselHistory reads this key with the same TypeToken. A null list is
            // written as the JSON text null and reads back as null.
            editor.putString("PREF_KEY_LAST_SIX_DIESEL_HISTORY_DATA", lastSixDieselLatestDataJson);
            editor.apply();
        }
    }

    public static void setLastSixRon95History(List lastSixRon95Data) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            /*
             * Captures ArrayList<Ron95Entry> as a runtime type; setLastSixRon95History uses it when writing
             * the list.
             */
            String lastSixRon95LatestDataJson = gson.toJson(lastSixRon95Data, new TypeToken<ArrayList<Ron95Entry>>() {}.getType());
            // getLastSixRon95History reads it back with the matching ArrayList<Ron95Entry> token.
            editor.putString("PREF_KEY_LAST_SIX_RON95_HISTORY_DATA", lastSixRon95LatestDataJson);
            editor.apply();
        }
    }

    public static void setLastSixRon97History(List lastSixRon97Data) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            /*
             * Captures ArrayList<Ron97Entry> as a runtime type; setLastSixRon97History uses it when writing
             * the list.
             */
            String lastSixRon97LatestDataJson = gson.toJson(lastSixRon97Data, new TypeToken<ArrayList<Ron97Entry>>() {}.getType());
            // getLastSixRon97History reads it back with the matching ArrayList<Ron97Entry> token.
            editor.putString("PREF_KEY_LAST_SIX_RON97_HISTORY_DATA", lastSixRon97LatestDataJson);
            editor.apply();
        }
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static void setLaunchCount(int count) {
        // Stores the count as given, so counting up is left to the caller: it reads
        // getLaunchCount, adds one and passes the sum here.
        prefs.edit().putInt("PREF_LAUNCH_COUNT", count).apply();
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static void setMarqueeTitle(String title) {
        // No dedicated getter reads this key; getStringPref with PREF_KEY_MARQUEE_TITLE_TEXT
        // returns it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_KEY_MARQUEE_TITLE_TEXT", title);
        editor.apply();
    }

    /**
     * Builds UTF-8 form data. Pairs follow HashMap iteration order, not insertion order. For
     * example, {q: "a b"} gives "q=a+b". An empty map gives "". A null key or value throws from
     * URLEncoder.
     */
    public static String buildQueryString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts "&" before every pair but the first, so {a: "1", b: "2"} gives
            // "a=1&b=2" or "b=2&a=1", depending on the map's order.
            if (first)
                first = false;
            else
                result.append("&");

            // URLEncoder turns reserved characters into %XX escapes, so a value of "x&y" becomes
            // "x%26y" and cannot split into a new pair.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    public static void setRon100Data(Ron100Data ron100Data) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            // getRon100Data parses this back with Ron100Data.class.
            String ron100String = gson.toJson(ron100Data);
            editor.putString("PREF_KEY_RON100_DATA", ron100String);
            editor.apply();
        }
    }

    /**
     * The caller chooses the key, as with setPriceRecord; getRon95Entry must be given the same
     * key.
     */
    public static void setRon95Entry(String key, Ron95Entry ron95Entry) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            String jsonString = gson.toJson(ron95Entry);

            editor.putString(key, jsonString);
            editor.apply();
        }
    }

    /**
     * getRon97Entry must be given the same key. Reading it with another entry getter would parse
     * the JSON into that other class.
     */
    public static void setRon97Entry(String key, Ron97Entry ron97Entry) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            String ron97String = gson.toJson(ron97Entry);

            editor.putString(key, ron97String);
            editor.apply();
        }
    }

    /**
     * No prefs null check, so init must have run. Once true, the rate prompt is suppressed.
     */
    public static void setStopShow() {
        // Nothing here sets the flag back to false except removeKey or setBooleanPref with
        // PREF_STOP_SHOW.
        prefs.edit().putBoolean("PREF_STOP_SHOW", true).apply();
    }

    /**
     * Stored as text exactly as given; getUpdatedDate returns it without parsing.
     */
    public static void setUpdatedDate(String val) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PREF_KEY_UPDATED_DATE_DATA", val);
            editor.apply();
        }
    }

    public static void setVprData(VprData val) {
        // Add value if prefs has been initialized
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            // getVprData parses this back with VprData.class.
            String vprDataJson = gson.toJson(val);
            editor.putString("PREF_KEY_VPR_DATA", vprDataJson);
            editor.apply();
        }
    }

    /**
     * Shows the rate dialog with five stars preselected. "Remind me later" passes 1, which also
     * sets stop-show. "No" passes 0, which only dismisses.
     */
    public static void showRateDialog(Context context) {
        // Passed with the context to RateAppClickListener for the positive button.
        final String packageName = context.getPackageName(); // getPackageName() from Context or Activity object
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent, so the dialog becomes the view's parent when setView attaches
        // it.
        View dialogView = View.inflate(context, R.layout.dialog_layout, null);

        RatingBar bar = dialogView.findViewById(R.id.ratingbar);

        // If the layout has no rating bar, the dialog is still shown, just without star tinting.
        if (bar != null) {
            bar.setRating(5f);
            // This cast assumes the rating bar's progress drawable is a LayerDrawable with at
            // least three layers.
            LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();

            int currentapiVersion = Build.VERSION.SDK_INT;
            // In a standard rating bar drawable, layer 2 is the progress layer, so only the filled
            // stars are tinted; layers 0 and 1 keep their colours.
            Drawable drawable = stars.getDrawable(2); // Filled Star

            // From Android 10, BlendMode filters are used. Older versions fall back to the
            // PorterDuff overload.
            if (currentapiVersion >= Build.VERSION_CODES.Q) {
                VersionCompat.noOp();

                // SRC_ATOP keeps each star's shape and alpha and replaces its colour with the
                // accent.
                drawable.setColorFilter(
                        ColorFilterFactory.createBlendModeFilter(
                                ContextCompat.getColor(context, R.color.colorAccent),
                                BlendMode.SRC_ATOP
                        )
                );
            } else {
                drawable.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP
                );
            }
        }

        // The title, the message and all three button labels come from string resources. show()
        // both creates and displays the dialog, so the builder is not kept.
        builder.setView(dialogView);
        builder.setMessage(context.getResources().getString(com.privorio.malaysiafuelprice.R.string.dialog_layout_message))
                .setTitle(context.getResources().getString(com.privorio.malaysiafuelprice.R.string.app_name))
                .setPositiveButton(context.getResources().getString(com.privorio.malaysiafuelprice.R.string.button_rate_us), new RateAppClickListener(context, packageName))
                .setNegativeButton(context.getResources().getString(com.privorio.malaysiafuelprice.R.string.remind_me_later), new DialogDismissListener(1))
                .setNeutralButton(context.getResources().getString(com.privorio.malaysiafuelprice.R.string.no), new DialogDismissListener(0))
                .show();
    }

    /**
     * Converts dp to pixels using the screen density. For example, 16 dp at density 2.0 gives 32
     * px.
     */
    public static float dpToPx(float valueInDp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result is not rounded: 10 dp at density 1.5 gives 15.0, and 11 dp gives 16.5.
        return valueInDp * metrics.density;
    }

    /**
     * When url is non-null, the notification opens it in a browser. Otherwise it relaunches
     * SplashScreenActivity in a fresh task. The big text style is always applied to body.
     */
    public static void showNotification(Context context, String channelId, boolean isBigText, String title, String body, String url) {
        PendingIntent pendingIntent;

        if (url != null) {
            // Uri.parse does not check its input, so url must be a full address that a browser can
            // open.
            Uri webpage = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, webpage);
            // NO_HISTORY keeps the browser out of the back stack. MULTIPLE_TASK together with
            // NEW_DOCUMENT opens it as a separate task.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            // FLAG_IMMUTABLE is required when targeting Android 12 and later. The intent carries
            // no extras, so a reused PendingIntent has the same content.
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, browserIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Create an Intent for the activity you want to start
            Intent resultIntent = new Intent(context, SplashScreenActivity.class);
            // CLEAR_TASK removes any existing activities, so the app starts again from the splash
            // screen.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        // From Android 8, channelId must name a channel already created, or the notification is
        // not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body);

        // Collapsed content text shows only one line; the big text style shows the whole body when
        // the notification is expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        mBuilder.setStyle(bigTextStyle);

        // High priority asks for a heads-up display on versions before channels; from Android 8,
        // the channel's importance decides instead.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setColor(android.graphics.Color.WHITE);
        mBuilder.setContentIntent(pendingIntent);
        // DEFAULT_ALL turns on the default sound, vibration and lights.
        mBuilder.setDefaults(android.app.Notification.DEFAULT_ALL);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Auto-cancel removes the notification once its content intent is tapped.
        mBuilder.setAutoCancel(true);

        if (isBigText) {
            // The large icon is added only when isBigText is true.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
        }

        // getSystemService may return null, in which case nothing is posted.
        NotificationManager notificationManager = (NotificationManager) ContextCompat.getSystemService(context, NotificationManager.class);

        if (notificationManager != null) {
            // The notification id is always 0, so each new notification replaces the one before
            // it.
            notificationManager.notify(0, mBuilder.build());
        }
    }

    /**
     * Returns null both before init and when no build is stored, so callers cannot tell the two
     * cases apart.
     */
    public static String getAppBuild() {
        if (prefs != null) {
            return prefs.getString("PREF_KEY_APP_BUILD", null);
        }
        return null;
    }

    /**
     * Returns true both when the key is missing and before init.
     */
    public static boolean getBooleanPref(String key) {
        // A flag never written therefore counts as on; a caller must store false to turn it off.
        if (prefs != null) {
            return prefs.getBoolean(key, true);
        }
        return true;
    }

    /**
     * The default is false once initialised, but true before init.
     */
    public static boolean getShowBottomSheetAds() {
        if (prefs != null) {
            return prefs.getBoolean("PREF_KEY_SHOW_BOTTOMSHEET_ADS_BOOL", false);
        }
        return true;
    }

    /**
     * 0 means no first-launch date has been stored, or init has not run yet.
     */
    public static long getFirstLaunchDate() {
        if (prefs != null) {
            return prefs.getLong("PREF_DATE_FIRST_LAUNCH", 0);
        }
        return 0;
    }

    /**
     * Null before init and until setDeviceLocaleLanguage has stored a value.
     */
    public static String getDeviceLocaleLanguage() {
        if (prefs != null) {
            return prefs.getString("PREF_KEY_DEVICE_LOCALE_LANGUAGE", null);
        }
        return null;
    }

    /**
     * Returns null before init or when nothing is stored under key.
     */
    public static DieselPriceData getPriceRecord(String key) {
        if (prefs != null) {
            String jsonString = prefs.getString(key, null);
            if (jsonString != null) {
                Gson gson = new Gson();
                // Gson fills a new DieselPriceData from the stored JSON. Fields the JSON does not
                // contain keep their defaults, and extra JSON fields are ignored.
                DieselPriceData record = (DieselPriceData) gson.fromJson(jsonString, DieselPriceData.class);
                return record;
            }
        }
        return null;
    }

    /**
     * Mirrors setEuro5Data under the same key; returns null before init or while nothing is
     * stored.
     */
    public static Euro5Data getEuro5Data() {
        if (prefs != null) {
            String euro5String = prefs.getString("PREF_KEY_EURO5_DATA", null);
            if (euro5String != null) {
                Gson gson = new Gson();
                Euro5Data euro5Data = (Euro5Data) gson.fromJson(euro5String, Euro5Data.class);
                return euro5Data;
            }
        }
        return null;
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static ExpectedFuelData getExpectedFuelData() {
        String expectedFuelDataJson = prefs.getString("PREF_KEY_EXPECTED_FUEL_DATA", null);
        if (expectedFuelDataJson != null) {
            Gson gson = new Gson();
            // Parsed with ExpectedFuelData.class, matching the class setExpectedFuelData writes.
            ExpectedFuelData expectedFuelData = (ExpectedFuelData) gson.fromJson(expectedFuelDataJson, ExpectedFuelData.class);
            return expectedFuelData;
        }
        return null;
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static boolean getHistoryAds() {
        // False until setHistoryAds has stored true.
        return prefs.getBoolean("PREF_KEY_HISTORY_ADS_BOOL", false);
    }

    /**
     * The default is false once initialised, but true before init.
     */
    public static boolean getShowInterstitial() {
        if (prefs != null) {
            return prefs.getBoolean("PREF_KEY_SHOW_INTERSTITIAL_BOOL", false);
        }
        return true;
    }

    /**
     * Returns null before init or when no history has been saved.
     */
    public static ArrayList getLastSixDieselHistory() {
        if (prefs != null) {
            String latestSixDieselHistoryDataJson = prefs.getString("PREF_KEY_LAST_SIX_DIESEL_HISTORY_DATA", null);
            if (latestSixDieselHistoryDataJson != null) {
                Gson gson = new Gson();
                /*
                 * Captures ArrayList<DieselPriceData> as a runtime type; getLastSixDieselHistory uses it so Gson
                 * builds DieselPriceData items, not maps.
                 */
                ArrayList<DieselPriceData> lastSixDieselHistoryData = gson.fromJson(latestSixDieselHistoryDataJson, new TypeToken<ArrayList<DieselPriceData>>() {}.getType());
                return lastSixDieselHistoryData;
            }
        }
        return null;
    }

    /**
     * Returns null before init or while no RON95 list is saved, like the diesel history getter.
     */
    public static ArrayList getLastSixRon95History() {
        if (prefs != null) {
            String lastSixRon95HistoryDataJson = prefs.getString("PREF_KEY_LAST_SIX_RON95_HISTORY_DATA", null);
            if (lastSixRon95HistoryDataJson != null) {
                Gson gson = new Gson();
                /*
                 * Captures ArrayList<Ron95Entry> as a runtime type; getLastSixRon95History uses it so items come
                 * back as Ron95Entry.
                 */
                ArrayList<Ron95Entry> lastSixRon95HistoryData = gson.fromJson(lastSixRon95HistoryDataJson, new TypeToken<ArrayList<Ron95Entry>>() {}.getType());
                return lastSixRon95HistoryData;
            }
        }
        return null;
    }

    /**
     * Returns null before init.
     */
    public static ArrayList getLastSixRon97History() {
        if (prefs != null) {
            String lastSixRon97HistoryDataJson = prefs.getString("PREF_KEY_LAST_SIX_RON97_HISTORY_DATA", null);
            // Here the stored string is passed on without a null check. Gson returns null for null
            // input, so a key never written still gives null.
            Gson gson = new Gson();
            /*
             * Captures ArrayList<Ron97Entry> as a runtime type; getLastSixRon97History uses it so items come
             * back as Ron97Entry.
             */
            ArrayList<Ron97Entry> lastSixRon97HistoryData = gson.fromJson(lastSixRon97HistoryDataJson, new TypeToken<ArrayList<Ron97Entry>>() {}.getType());
            return lastSixRon97HistoryData;
        }
        return null;
    }

    /**
     * No prefs null check, so init must have run. Returns 0 until a count is saved.
     */
    public static int getLaunchCount() {
        return prefs.getInt("PREF_LAUNCH_COUNT", 0);
    }

    /**
     * Reverses setRon100Data; returns null before init or while nothing is stored.
     */
    public static Ron100Data getRon100Data() {
        if (prefs != null) {
            String ron100String = prefs.getString("PREF_KEY_RON100_DATA", null);
            if (ron100String != null) {
                Gson gson = new Gson();
                Ron100Data ron100Data = (Ron100Data) gson.fromJson(ron100String, Ron100Data.class);
                return ron100Data;
            }
        }
        return null;
    }

    /**
     * Returns null before init or for a key never written.
     */
    public static Ron95Entry getRon95Entry(String key) {
        if (prefs != null) {
            String jsonString = prefs.getString(key, null);
            if (jsonString != null) {
                Gson gson = new Gson();
                Ron95Entry record = (Ron95Entry) gson.fromJson(jsonString, Ron95Entry.class);
                return record;
            }
        }
        return null;
    }

    /**
     * Returns null before init or for a key never written.
     */
    public static Ron97Entry getRon97Entry(String key) {
        if (prefs != null) {
            String jsonString = prefs.getString(key, null);
            if (jsonString != null) {
                Gson gson = new Gson();
                Ron97Entry record = (Ron97Entry) gson.fromJson(jsonString, Ron97Entry.class);
                return record;
            }
        }
        return null;
    }

    /**
     * No prefs null check, so init must have run.
     */
    public static boolean getStopShow() {
        // Reads the flag that setStopShow sets; false until it has been stored.
        return prefs.getBoolean("PREF_STOP_SHOW", false);
    }

    /**
     * No prefs null check, so init must have run. Returns null for a missing key.
     */
    public static String getStringPref(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Returns the text exactly as setUpdatedDate stored it, or null before init or while unset.
     */
    public static String getUpdatedDate() {
        if (prefs != null) {
            return prefs.getString("PREF_KEY_UPDATED_DATE_DATA", null);
        }
        return null;
    }

    /**
     * Reverses setVprData; returns null before init or while nothing is stored.
     */
    public static VprData getVprData() {
        if (prefs != null) {
            String vprDataJson = prefs.getString("PREF_KEY_VPR_DATA", null);
            if (vprDataJson != null) {
                Gson gson = new Gson();
                VprData vprData = (VprData) gson.fromJson(vprDataJson, VprData.class);
                return vprData;
            }
        }
        return null;
    }

    /**
     * Only the first call takes effect, and later contexts are ignored. getSharedPreferences keeps
     * its own reference, so passing an Activity does not hold on to it here.
     */
    public static void init(Context context) {
            // Init prefs if null
            if (prefs == null) {
                // The file is named after the package, so every caller shares the one file;
                // MODE_PRIVATE limits it to this app.
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
    }

    /**
    *  Perform an HTTP POST request, and return the response body parsed as a json object
    * @param url request url string
    * @param urlParameters request params
    * @return a json object
     **/
    public static JSONObject postJson(String url, String urlParameters) throws IOException, JSONException {
        URL object;
        HttpURLConnection conn = null;
        DataOutputStream wr = null;
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;

        try {
            object = new URL(url);
            // openConnection does not connect yet; the request goes out when getOutputStream or
            // getInputStream is first called.
            conn = (HttpURLConnection) object.openConnection();
            // The read timeout is 10 s and the connect timeout is 5 s. Either one expiring throws
            // an IOException to the caller.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("POST");
            // The content type declares form encoding, the format that buildQueryString produces.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; text/plain; charset=UTF-8");

            if (urlParameters != null) {
                // Both the header and the body use getBytes() with the same default charset, so
                // the length matches the bytes written.
                conn.setRequestProperty("Content-Length", Integer.toString(urlParameters.getBytes().length));
            }

            conn.setRequestProperty("Content-Language", "en-US");
            conn.setRequestProperty( "Authorization", "YOUR_SERVER_TOKEN" );
            conn.setUseCaches(true);
            conn.setDoInput(true);
            // setDoOutput(true) is needed before getOutputStream can be used for the request body.
            conn.setDoOutput(true);

            if (urlParameters != null) {
                //Send request
                wr = new DataOutputStream(conn.getOutputStream());
                // When urlParameters is null, no body bytes are written and no Content-Length
                // header is set.
                wr.write(urlParameters.getBytes());
            }

            //Get Response
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
                // Line breaks are replaced with '\r', which the JSON parser treats as whitespace.
                sb.append('\r');
            }

            String responseData = sb.toString();

            //construct JSON object from the String
            return new JSONObject(responseData);
        } finally {
            // The finally block runs after the return value has been built, so the response has
            // already been read in full; it also runs when an exception is thrown.
            if (conn != null) {
                conn.disconnect();
            }

            if (wr != null) {
                // Close failures are printed and swallowed, so they do not replace the returned
                // result or the exception already in flight.
                try {
                    wr.flush();
                    wr.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Partner of getStringPref. A null value removes the key, as putString does for any key.
     */
    public static void setStringPref(String key, String value) {
        // No prefs null check, so init must have run.
        prefs.edit().putString(key, value).apply();
    }
}
