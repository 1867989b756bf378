/*
 * Stand-in for the public reverse geocoder SelectLocationActivity asks for the city of a GPS fix
 * (Constance.BASE_URL_Geocoder), which can't be had. Not part of the app: a small server on the
 * JDK's com.sun.net.httpserver, run by the tests on a loopback port. It answers
 * GET reverse?format=jsonv2&lat=..&lon=..&accept-language=.. with the nearest of the bundled places
 * (the PlacesMuminoon rows of src/main/sql/mumninnon_database_v22.sql, the source of the bundled
 * database), named in Arabic for accept-language=ar and in English otherwise, in the reply's form
 * the app reads: {"display_name": "...", "address": {"city": "...", "country": "...",
 * "country_code": ".."}}.
 *
 * Start: java -cp <test class path> geocoder.ReverseGeocoderServer [port] [sql file]
 * (port 0 or none: a free port; prints the base URL to give Constance.BASE_URL_Geocoder).
 */
package geocoder;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReverseGeocoderServer {
    private static final Pattern PLACE = Pattern.compile(
            "INSERT INTO PlacesMuminoon VALUES \\('([^']*)', '([^']*)', '([^']*)', '([^']*)', ([-0-9.]+), ([-0-9.]+), '([^']*)'\\);");

    /** One bundled place: names in Arabic and English, position and country code. */
    public static final class Place {
        public final String cityAr, cityEn, countryAr, countryEn, countryCode;
        public final double latitude, longitude;

        Place(Matcher m) {
            cityAr = m.group(1);
            cityEn = m.group(2);
            countryAr = m.group(3);
            countryEn = m.group(4);
            latitude = Double.parseDouble(m.group(5));
            longitude = Double.parseDouble(m.group(6));
            countryCode = m.group(7);
        }
    }

    private final List<Place> places = new ArrayList<>();
    private HttpServer server;

    public ReverseGeocoderServer(Path sqlFile) throws IOException {
        Matcher m = PLACE.matcher(new String(Files.readAllBytes(sqlFile), StandardCharsets.UTF_8));
        while (m.find()) {
            places.add(new Place(m));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path sql = Paths.get(args.length > 1 ? args[1] : "src/main/sql/mumninnon_database_v22.sql");
        System.out.println("Reverse geocoder stand-in at " + new ReverseGeocoderServer(sql).start(port).baseUrl());
    }

    public ReverseGeocoderServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/reverse", this::reverse);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give Constance.BASE_URL_Geocoder. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bundled place nearest to the point, by great-circle distance. */
    public Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places) {
            double distance = centralAngle(latitude, longitude, place.latitude, place.longitude);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    private static double centralAngle(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void reverse(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        int status = 200;
        String body;
        try {
            Place place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            // Only "ar" picks the Arabic names, and every other accept-language value gets
            // English, while the public geocoder names places in whichever language is asked for
            // where it has that name; the format parameter is never read, so the reply is always
            // this JSON.
            boolean arabic = "ar".equalsIgnoreCase(query.get("accept-language"));
            JsonObject address = new JsonObject();
            address.addProperty("city", arabic ? place.cityAr : place.cityEn);
            address.addProperty("country", arabic ? place.countryAr : place.countryEn);
            address.addProperty("country_code", place.countryCode);
            JsonObject reply = new JsonObject();
            reply.addProperty("lat", String.valueOf(place.latitude));
            reply.addProperty("lon", String.valueOf(place.longitude));
            // display_name is only the city and country, where the public geocoder gives the full
            // address of the place it matches, down to road or house where known.
            reply.addProperty("display_name", address.get("city").getAsString() + ", " + address.get("country").getAsString());
            reply.add("address", address);
            body = reply.toString();
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"Unable to geocode\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
