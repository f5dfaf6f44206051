package priceserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's price server (not to be had here): a small HTTP server on 127.0.0.1 that
 * answers POST /MYR_Fuel/api/v2/fuel_data and /MYR_Fuel/api/v2/fuel_history with the JSON the app's
 * parsers read. Every answer is computed from the weekly prices in weekly_prices.csv: the latest and
 * previous week, the changes between weeks, the history, next week's expected prices and the marquee.
 */
public final class PriceServer {
    static final String[] FUELS = {"ron95", "ron97", "diesel", "euro5", "ron100", "vpr"};
    static final String[] NAMES = {"RON95", "RON97", "Diesel", "Euro5 B7", "RON100", "VPR"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);

    private final HttpServer server;
    private final Map<String, String> settings = new HashMap<>();
    private final List<LocalDate> weeks = new ArrayList<>();
    private final List<BigDecimal[]> prices = new ArrayList<>();
    private BigDecimal[] expected;

    private PriceServer(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/MYR_Fuel/api/v2/fuel_data", exchange -> answer(exchange, fuelData()));
        server.createContext("/MYR_Fuel/api/v2/fuel_history", exchange -> answer(exchange, fuelHistory()));
        server.start();
    }

    /** Starts the server on port (0 picks a free one). */
    public static PriceServer start(int port) throws IOException {
        return new PriceServer(port);
    }

    /** The address the app's price.server setting takes, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PriceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Price server stand-in at " + server.url());
    }

    private void load() throws IOException {
        InputStream in = PriceServer.class.getResourceAsStream("weekly_prices.csv");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#") || line.startsWith("week,") || line.isEmpty()) {
                    continue;
                }
                if (line.contains("=")) {
                    settings.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                    continue;
                }
                String[] cells = line.split(",");
                BigDecimal[] row = new BigDecimal[FUELS.length];
                for (int i = 0; i < FUELS.length; i++) {
                    row[i] = new BigDecimal(cells[i + 1]);
                }
                if (cells[0].equals("expected")) {
                    expected = row;
                } else {
                    weeks.add(LocalDate.parse(cells[0]));
                    prices.add(row);
                }
            }
        }
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int latest() {
        return weeks.size() - 1;
    }

    /** The change of fuel f in week w against the week before; zero for the first week. */
    private BigDecimal change(int w, int f) {
        return w == 0 ? BigDecimal.ZERO : prices.get(w)[f].subtract(prices.get(w - 1)[f]);
    }

    private static String period(LocalDate start) {
        return start.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)) + " - " + start.plusDays(6).format(DAY);
    }

    private static String sign(BigDecimal change) {
        return change.signum() > 0 ? "+" : change.signum() < 0 ? "-" : "";
    }

    JsonObject fuelData() {
        JsonObject data = new JsonObject();
        data.addProperty("app_build", settings.get("app_build"));
        data.addProperty("more_app_url", settings.get("more_app_url"));
        data.addProperty("history_ads", settings.get("history_ads"));
        data.addProperty("interstitial_bool", settings.get("interstitial_bool"));
        data.addProperty("bottom_sheet_ads_bool", settings.get("bottom_sheet_ads_bool"));
        data.addProperty("fuel_price_latest_notification_title", settings.get("notification_title"));
        data.addProperty("update_date", weeks.get(latest()).format(DAY));
        for (int f = 0; f < 3; f++) {
            JsonArray records = new JsonArray();
            for (int w = latest(); w >= latest() - 1; w--) {
                String k = "fuel_" + FUELS[f] + "_";
                JsonObject record = new JsonObject();
                record.addProperty(k + "id", w + 1);
                record.addProperty(k + "title", NAMES[f]);
                record.addProperty(k + "desc", change(w, f).abs().toPlainString());
                record.addProperty(k + "price", prices.get(w)[f].toPlainString());
                record.addProperty(k + "up_down", change(w, f).signum());
                record.addProperty("pop_up", w == latest() ? Integer.parseInt(settings.get("price_update_popup")) : 0);
                record.addProperty("display_title", period(weeks.get(w)));
                records.add(record);
            }
            JsonObject section = new JsonObject();
            section.addProperty("status", "OK");
            section.add(FUELS[f] + "_updated_data", records);
            data.add(FUELS[f], section);
        }
        for (int f = 3; f < FUELS.length; f++) {
            String k = "fuel_" + FUELS[f] + "_";
            JsonObject widget = new JsonObject();
            widget.addProperty("status", "OK");
            widget.addProperty(k + "id", latest() + 1);
            widget.addProperty(k + "date", weeks.get(latest()).toString());
            widget.addProperty(k + "title", NAMES[f]);
            widget.addProperty(k + "price", prices.get(latest())[f].toPlainString());
            widget.addProperty(k + "updown_sign", sign(change(latest(), f)));
            widget.addProperty(k + "updown_diff", change(latest(), f).abs().toPlainString());
            widget.addProperty("day_title", weeks.get(latest()).format(DAY));
            data.add(FUELS[f], widget);
        }
        JsonArray history = new JsonArray();
        for (int w = latest(); w >= 0; w--) {
            JsonObject week = new JsonObject();
            week.addProperty("fuel_diesel_date", weeks.get(w).format(DAY));
            for (int f = 0; f < 3; f++) {
                week.addProperty("fuel_" + FUELS[f] + "_price", prices.get(w)[f].toPlainString());
            }
            history.add(week);
        }
        JsonObject historySection = new JsonObject();
        historySection.addProperty("status", "OK");
        historySection.add("fuel_history_data", history);
        data.add("fuel_history", historySection);
        data.add("expected_price", expectedPrice());
        JsonArray marquee = new JsonArray();
        for (int f = 0; f < FUELS.length; f++) {
            JsonObject text = new JsonObject();
            BigDecimal change = change(latest(), f);
            text.addProperty("marquee_title_text", NAMES[f] + " RM " + prices.get(latest())[f].toPlainString()
                    + (change.signum() == 0 ? " (unchanged)" : " (" + sign(change) + change.abs().toPlainString() + ")"));
            marquee.add(text);
        }
        JsonObject marqueeSection = new JsonObject();
        marqueeSection.addProperty("status", "OK");
        marqueeSection.add("marquee_title", marquee);
        data.add("marquee_title", marqueeSection);
        return data;
    }

    private JsonObject expectedPrice() {
        JsonObject e = new JsonObject();
        LocalDate next = weeks.get(latest()).plusDays(7);
        e.addProperty("status", "OK");
        e.addProperty("id", latest() + 2);
        e.addProperty("fuel_publish_date", next.toString());
        e.addProperty("app_indicator", Integer.parseInt(settings.get("expected_sheet_status")));
        e.addProperty("next_expected_title", "Expected prices " + period(next));
        for (int f = 0; f < 3; f++) {
            BigDecimal change = expected[f].subtract(prices.get(latest())[f]);
            e.addProperty(FUELS[f] + "_price", expected[f].toPlainString());
            e.addProperty(FUELS[f] + "_updown_value", change.abs().toPlainString());
            e.addProperty(FUELS[f] + "_updown_sign", change.signum());
            e.addProperty(FUELS[f] + "_update_at", next.toString());
            e.addProperty("expected_" + FUELS[f] + "_title", NAMES[f]);
            e.addProperty("next_expected_share_" + FUELS[f], NAMES[f] + " RM " + expected[f].toPlainString()
                    + (change.signum() == 0 ? " (unchanged)" : " (" + sign(change) + change.abs().toPlainString() + ")"));
        }
        return e;
    }

    JsonObject fuelHistory() {
        JsonArray rows = new JsonArray();
        for (int w = latest(); w >= 0; w--) {
            JsonObject row = new JsonObject();
            row.addProperty("date", period(weeks.get(w)));
            for (int f = 0; f < FUELS.length; f++) {
                if (f == 3) {
                    continue;
                }
                String k = "fuel_" + FUELS[f] + "_";
                row.addProperty(k + "id", w + 1);
                row.addProperty(k + "price", prices.get(w)[f]);
                row.addProperty(k + "desc_new", change(w, f).abs().toPlainString());
                row.addProperty(k + "up_down", change(w, f).signum());
            }
            rows.add(row);
            if ("TRUE".equalsIgnoreCase(settings.get("history_ads")) && rows.size() % 4 == 3) {
                JsonObject ad = new JsonObject();
                ad.addProperty("admob_id", "ca-app-pub-0000000000000000/000000000" + rows.size());
                ad.addProperty("admob_size", rows.size() == 3 ? "MEDIUM_RECTANGLE" : "SMART_BANNER");
                rows.add(ad);
            }
        }
        JsonObject history = new JsonObject();
        history.addProperty("status", "OK");
        history.add("fuel_history_data", rows);
        return history;
    }
}
