// Stand-in for the AQI map service (aqimap.airapp.example and aqimap-cn.airapp.example, /api/air/): it
// holds monitoring stations (place, position, AQI, and what else each measures: pm25, pm10, co, no2,
// o3, so2, wyndScore) and answers currentInBox with the stations inside the box asked for (a JSON array
// of {aqi, latitude, longitude} and each measurement the station has), and closestStation with the AQI
// and place of the nearest station within 50 km ({code 1, aqi, cityName}), or code 2 when there is none;
// the app's closestStationEnc takes its query as AES-encrypted JSON (ciphertext then IV, the key both
// sides share) and answers the nearest station within the distance asked, as currentInBox tells one
// (only stations measuring pm25 when pm25StationsOnly), or, when there is none, an object with no
// reading in it ({}). Served through Hosts.
package hosts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirQualityService implements Hosts.Handler {

    public static final String[] HOST_NAMES = {"aqimap.airapp.example", "aqimap-cn.airapp.example"};

    private static final int FOUND = 1;
    private static final int NO_STATION = 2;
    private static final double NEAR_KM = 50;

    private final List<Object[]> stations = new CopyOnWriteArrayList<>();

    public AirQualityService serveOn(Hosts hosts) {
        for (String name : HOST_NAMES) {
            hosts.serve(name, this);
        }
        return this;
    }

    public AirQualityService station(String place, double latitude, double longitude, int aqi) {
        stations.add(new Object[]{place, latitude, longitude, aqi, null, new LinkedHashMap<String, Object>()});
        return this;
    }

    /** A station that also measures PM2.5 (µg/m³). */
    public AirQualityService station(String place, double latitude, double longitude, int aqi, float pm25) {
        stations.add(new Object[]{place, latitude, longitude, aqi, pm25, new LinkedHashMap<String, Object>()});
        return this;
    }

    /** The station added last also measures this (pm10, co, no2, o3, so2, or its wyndScore). */
    @SuppressWarnings("unchecked")
    public AirQualityService measures(String name, double value) {
        ((Map<String, Object>) stations.get(stations.size() - 1)[5]).put(name, value);
        return this;
    }

    @Override
    public Hosts.Response handle(Hosts.Request request) {
        try {
            if ("/api/air/currentInBox".equals(request.path)) {
                double north = number(request.query.get("nwLat"));
                double west = number(request.query.get("nwLng"));
                double south = number(request.query.get("seLat"));
                double east = number(request.query.get("seLng"));
                JSONArray inBox = new JSONArray();
                for (Object[] s : stations) {
                    double lat = (Double) s[1];
                    double lng = (Double) s[2];
                    if (lat <= north && lat >= south && lng >= west && lng <= east) {
                        inBox.put(reading(s));
                    }
                }
                return Hosts.Response.json(200, inBox.toString());
            }
            if ("/api/air/closestStationEnc".equals(request.path)) {
                JSONObject query = new JSONObject(decrypt(request.body));
                Object[] closest = closest(number(query.getString("lat")), number(query.getString("lng")),
                        number(query.getString("distanceKm")), query.optBoolean("pm25StationsOnly"));
                return Hosts.Response.json(200, closest == null ? "{}" : reading(closest).toString());
            }
            if ("/api/air/closestStation".equals(request.path)) {
                Object[] closest = closest(number(request.query.get("lat")), number(request.query.get("lng")), NEAR_KM, false);
                JSONObject answer = closest == null ? new JSONObject().put("code", NO_STATION)
                        : new JSONObject().put("code", FOUND).put("aqi", closest[3]).put("cityName", closest[0]);
                return Hosts.Response.json(200, answer.toString());
            }
            return Hosts.Response.json(404, "{\"reason\":\"Not found\"}");
        } catch (JSONException | NumberFormatException | NullPointerException | java.security.GeneralSecurityException e) {
            return Hosts.Response.json(400, "{\"reason\":\"Bad query\"}");
        }
    }

    // a station as the host tells it: its position and every measurement it has
    private static JSONObject reading(Object[] s) throws JSONException {
        return new JSONObject((Map<?, ?>) s[5]).put("aqi", s[3]).put("pm25", s[4]).put("latitude", s[1]).put("longitude", s[2]);
    }

    private Object[] closest(double lat, double lng, double withinKm, boolean pm25Only) {
        Object[] closest = null;
        double best = withinKm;
        for (Object[] s : stations) {
            if (pm25Only && s[4] == null) {
                continue;
            }
            double km = distanceKm(lat, lng, (Double) s[1], (Double) s[2]);
            if (km <= best) {
                best = km;
                closest = s;
            }
        }
        return closest;
    }

    private static String decrypt(byte[] body) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"),
                new IvParameterSpec(Arrays.copyOfRange(body, body.length - 16, body.length)));
        return new String(cipher.doFinal(body, 0, body.length - 16), StandardCharsets.UTF_8);
    }

    // a coordinate as sent, tolerating a trailing separator after it
    private static double number(String text) {
        return Double.parseDouble(text.trim().replaceAll("[^0-9.eE+-]+$", ""));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
