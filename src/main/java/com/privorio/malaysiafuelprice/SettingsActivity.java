/*
 * Shows three notification switches and keeps each one in step with a boolean preference. onCreate
 * reads PREF_LATEST_FUEL_SETTING, PREF_EXPECTED_FUEL_SETTING and PREF_MORE_FUEL_SETTING to set
 * each switch and its status text, and onCheckedChanged writes the new state back and updates the
 * text. The screen also logs an analytics event, shows a version line, loads a banner ad when the
 * layout has one and shows a stored notification title.
 */
package com.privorio.malaysiafuelprice;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SettingsActivity extends AppCompatActivity implements Switch.OnCheckedChangeListener {
    /**
     * Status labels beside each switch; they stay null until onCreate looks them up. A null label
     * only means no text update; the preference is still written.
     */
    private TextView latestStatusText = null;
    private TextView expectedStatusText = null;
    private TextView moreStatusText = null;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_pref_notification_latest:
                // Both branches write true; only the label update depends on the label existing.
                if (isChecked) {
                    if (null != latestStatusText) {
                        latestStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
                        AppPreferences.setBooleanPref("PREF_LATEST_FUEL_SETTING", true);
                    } else {
                        AppPreferences.setBooleanPref("PREF_LATEST_FUEL_SETTING", true);
                    }
                } else {
                    // The label is updated when present, and the preference is set to false either
                    // way.
                    if (null != latestStatusText) {
                        latestStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
                    }

                    AppPreferences.setBooleanPref("PREF_LATEST_FUEL_SETTING", false);
                }
                break;
            case R.id.switch_pref_notification_expected:
                if (isChecked) {
                    if (null != expectedStatusText) {
                        expectedStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
                        AppPreferences.setBooleanPref("PREF_EXPECTED_FUEL_SETTING", true);
                    } else {
                        AppPreferences.setBooleanPref("PREF_EXPECTED_FUEL_SETTING", true);
                    }
                } else {
                    if (null != expectedStatusText) {
                        expectedStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
                    }
                    AppPreferences.setBooleanPref("PREF_EXPECTED_FUEL_SETTING", false);
                }
                break;
            case R.id.switch_pref_notification_more:
                if (isChecked) {
                    if (moreStatusText != null) {
                        moreStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
                        AppPreferences.setBooleanPref("PREF_MORE_FUEL_SETTING", true);
                    } else {
                        AppPreferences.setBooleanPref("PREF_MORE_FUEL_SETTING", true);
                    }
                } else {
                    if (null != moreStatusText) {
                        moreStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
                    }

                    AppPreferences.setBooleanPref("PREF_MORE_FUEL_SETTING", false);
                }
                break;
            // Reached only for a CompoundButton other than the three switches registered in
            // onCreate.
            default:
                Toast.makeText(SettingsActivity.this, "Error on/off option!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("setting_clicked", null);

        ((TextView) this.findViewById(R.id.appVersion)).setText(String.format(this.getString(R.string.aboutUsVersion), "4.19"));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view comes from the layout, so an ad is requested only when the layout includes
        // it.
        final AdView settingsBannerAdView = (AdView) findViewById(R.id.settingsBannerAdView);
        if (settingsBannerAdView != null) {
            settingsBannerAdView.loadAd(adRequest);
        }

        Toolbar toolbar = this.findViewById(R.id.prefToolBar);
        if (toolbar != null) {
            toolbar.setTitle(this.getResources().getString(R.string.form_title_settings));
            toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this, 2));
        }

        TextView txtPreferenceTitle = (TextView) SettingsActivity.this.findViewById(R.id.txtPreferenceTitle);
        if (txtPreferenceTitle != null) {
            // The title is taken directly from the stored string preference.
            txtPreferenceTitle.setText(AppPreferences.getStringPref("PREF_FUEL_PRICE_LATEST_NOTIFICATION_TITLE"));
        }

        latestStatusText = (TextView) SettingsActivity.this.findViewById(R.id.txtPreferenceLatestStatus);
        Switch latestToggleButton = (Switch) SettingsActivity.this.findViewById(R.id.switch_pref_notification_latest);
        // Wiring happens only when both the switch and its label exist; otherwise the switch keeps
        // its layout state and has no listener.
        if ((latestToggleButton != null) && (latestStatusText != null)) {
            // The listener is attached before setChecked. When the stored value differs from the
            // switch's starting state, setChecked fires onCheckedChanged, which writes the same
            // value back and sets the label; the setText that follows gives the same text either
            // way.
            latestToggleButton.setOnCheckedChangeListener(this);
            if (AppPreferences.getBooleanPref("PREF_LATEST_FUEL_SETTING") == true) {
                latestToggleButton.setChecked(true);
                latestStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
            } else {
                latestToggleButton.setChecked(false);
                latestStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
            }
        }

        expectedStatusText = (TextView) SettingsActivity.this.findViewById(R.id.txtPreferenceExpectedStatus);
        Switch expectedToggleButton = (Switch) SettingsActivity.this.findViewById(R.id.switch_pref_notification_expected);
        if ((expectedToggleButton != null) && (expectedStatusText != null)) {
            // Same order as the latest switch: listener first, then the stored state.
            expectedToggleButton.setOnCheckedChangeListener(this);
            if (AppPreferences.getBooleanPref("PREF_EXPECTED_FUEL_SETTING") == true) {
                expectedToggleButton.setChecked(true);
                expectedStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
            } else {
                expectedToggleButton.setChecked(false);
                expectedStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
            }
        }

        moreStatusText = (TextView) SettingsActivity.this.findViewById(R.id.txtPreferenceMoreStatus);
        Switch otherToggleButton = (Switch) SettingsActivity.this.findViewById(R.id.switch_pref_notification_more);
        if ((moreStatusText != null) && (otherToggleButton != null)) {
            // Same order again for the third switch and its preference.
            otherToggleButton.setOnCheckedChangeListener(this);
            if (AppPreferences.getBooleanPref("PREF_MORE_FUEL_SETTING") == true) {
                otherToggleButton.setChecked(true);
                moreStatusText.setText(getResources().getString(R.string.preference_notification_status_on));
            } else {
                otherToggleButton.setChecked(false);
                moreStatusText.setText(getResources().getString(R.string.preference_notification_status_off));
            }
        }
    }
}
