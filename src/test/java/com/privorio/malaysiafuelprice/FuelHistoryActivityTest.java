/*
 * Opens the history screen against a served price list and against failing servers. It checks row
 * order, adapter view types and ad rows, and checks that an error status or an unreachable server
 * closes the screen with its own toast. open waits until the screen has rows or is finishing, so
 * the one helper covers success and failure alike.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import model.FuelHistoryItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuelHistoryActivityTest {
    @Rule
    public final TestSupport.PriceServerRule server = new TestSupport.PriceServerRule();

    private FuelHistoryActivity open() throws InterruptedException {
        FuelHistoryActivity activity = Robolectric.buildActivity(FuelHistoryActivity.class).setup().get();
        TestSupport.idleUntil(() -> !activity.historyItems.isEmpty() || activity.isFinishing());
        return activity;
    }

    @Test
    public void listsTheServersRowsInOrderWithAdRowsAsAds() throws Exception {
        FuelHistoryActivity activity = open();

        // There are ten rows, newest week first: 10 Dec at index 0 and 22 Oct at index 9.
        // Positions 3 and 7 carry the other view types checked below.
        assertEquals(10, activity.historyItems.size());
        assertEquals("10 Dec - 16 Dec 2026", ((FuelHistoryItem) activity.historyItems.get(0)).getRank());
        assertEquals("22 Oct - 28 Oct 2026", ((FuelHistoryItem) activity.historyItems.get(9)).getRank());
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
        // RecyclerView creates view holders only during layout, so it must be measured and laid
        // out before findViewHolderForAdapterPosition returns anything.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1001, adapter.getItemViewType(0));
        assertEquals(1002, adapter.getItemViewType(3));
        assertEquals(1003, adapter.getItemViewType(7));
        TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.priceText);
        assertEquals("2.07", price.getText().toString());
        TextView up = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upText);
        assertEquals("0.02", up.getText().toString());
        TestSupport.idleUntil(() -> true);
        View unfilledAd = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.adView);
        // No ad fills in this test, so the ad row's view is gone and its height is 0, taking no
        // space in the list.
        assertEquals(View.GONE, unfilledAd.getVisibility());
        assertEquals(0, unfilledAd.getLayoutParams().height);
    }

    @Test
    public void errorStatusAndFailedRequestCloseTheScreenWithTheirToasts() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"ERROR\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        // Port 0 lets the system pick a free loopback port. The price.server property points the
        // requests at this server, which answers every path with status ERROR.
        System.setProperty("price.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        FuelHistoryActivity activity = open();
        // Stopping the server before the second open leaves nothing listening at that address. The
        // next request therefore fails to connect and gives the network toast instead of the
        // no-history one.
        failing.stop(0);

        assertTrue(activity.isFinishing());
        assertEquals("No price history is available right now.", ShadowToast.getTextOfLatestToast());

        FuelHistoryActivity offline = open();
        assertTrue(offline.isFinishing());
        assertEquals("Cannot connect. Please check your network.", ShadowToast.getTextOfLatestToast());
    }
}
