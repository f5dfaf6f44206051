/*
 * Builds the splash first, polls until it starts another activity, then builds MainActivity from
 * that very intent, so the main screen gets whatever the splash passed along. The helpers read
 * text views by id, and card narrows the lookup to one fragment container. Every value is printed
 * rather than asserted.
 */
package com.privorio.malaysiafuelprice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import priceserver.PriceServer;

/**
 * The README's start command: the price-server stand-in, then the app under Robolectric from the
 * Application through the splash to the main screen, printing what the main screen shows. Not part
 * of the test run (run it with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        PriceServer server = TestSupport.startPriceServer();
        System.out.println("Price server stand-in at " + server.url());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Up to 200 rounds of 50 ms give the splash about ten seconds. Each round drains the main
        // looper so posted callbacks can run, and the sleep gives work outside the looper real
        // time to finish.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        System.out.println("Splash opened: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        // Passing the splash's intent keeps its extras and data for the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more idle lets work posted during the main screen's setup finish before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.milestone_toolbar);
        System.out.println("Title:    " + toolbar.getTitle());
        System.out.println("Subtitle: " + toolbar.getSubtitle());
        System.out.println("Marquee:  " + text(main, R.id.marquee_textview).trim());
        System.out.println("RON95:    " + card(main, R.id.ron95_fragment, R.id.txtPriceDate, R.id.txtPriceValue, R.id.txtPriceChange));
        System.out.println("RON97:    " + card(main, R.id.ron97_fragment, R.id.ron97_quantity, R.id.txt_ron95_price, R.id.txt_ron97_changed));
        System.out.println("Diesel:   " + card(main, R.id.diesel_fragment, R.id.txtPriceDate, R.id.txtPriceValue, R.id.txtPriceChange));
        System.out.println("Euro5:    " + text(main, R.id.euro5_fuel_type_sub) + " " + text(main, R.id.euro5_text_view) + " " + text(main, R.id.euro5_change_text_view));
        System.out.println("RON100:   " + text(main, R.id.expRon97FuelVariant_text_view) + " " + text(main, R.id.expRon97_text_view) + " " + text(main, R.id.expRon97_change_text_view));
        System.out.println("VPR:      " + text(main, R.id.expFuelVariant_text_view) + " " + text(main, R.id.expFuel_text_view) + " " + text(main, R.id.expFuel_change_text_view));
        server.stop();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The search starts at the container, so ids shared by several cards, such as txtPriceDate and
     * txtPriceValue in the RON95 and diesel cards, resolve inside the intended card. Values are
     * joined with two spaces and the trailing pair is trimmed.
     */
    private static String card(MainActivity main, int container, int... ids) {
        View card = main.findViewById(container);
        StringBuilder line = new StringBuilder();
        for (int id : ids) {
            line.append(((TextView) card.findViewById(id)).getText()).append("  ");
        }
        return line.toString().trim();
    }
}
