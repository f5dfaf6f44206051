/*
 * Looks up each hard-coded resource id in the test resources and compares its type and entry name
 * with the resource the calling code means. It then reads one string to show that the id also
 * gives its value.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids the code names by number resolve, through the linked resource apk, to what their callers mean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumericResourceIdsTest {
    /**
     * The plain Application in the config keeps the app's own start, with its channels and ads
     * client, out of a test that needs only resources.
     */
    @Test
    public void numericIdsNameTheResourcesTheirCallersMean() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Object[][] expected = {
                {2131427381, "layout/fuel_price_card"}, {2131427384, "layout/fuel_history_row"},
                {2131427387, "layout/history_ad_large"}, {2131427388, "layout/history_ad_small"},
                {2131165307, "drawable/ic_arrow_downward_black_24dp"}, {2131165349, "drawable/ic_arrow_upward_black_24dp"},
                {2131165344, "drawable/diesel_card_background"}, {2131165453, "drawable/progress_bar_rounded_circle"},
                {2131820589, "string/toggle_status_previous"}, {2131820590, "string/toggle_status_recent"},
                {2131820672, "string/share_affix_text"}, {2131820783, "string/error_network"},
                {2131820784, "string/error_history"}, {2131820833, "string/turn_on_wifi"},
                {2131820844, "string/no_data"}, {2130968576, "bool/abc_action_bar_embed_tabs"}};
        for (Object[] pair : expected) {
            int id = (Integer) pair[0];
            // The two lookups give, for example, layout and fuel_price_card, joined here as
            // layout/fuel_price_card to match the table.
            assertEquals(pair[1], res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        }
        assertEquals("No data", res.getString(2131820844));
    }
}
