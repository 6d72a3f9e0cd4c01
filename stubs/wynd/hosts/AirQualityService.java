// Stand-in for the AQI map service (aqimap.airapp.example and aqimap-cn.airapp.example, /api/air/): it
// holds monitoring stations (place, position, AQI) and answers currentInBox with the stations inside the
// box asked for (a JSON array of {aqi, latitude, longitude}), and closestStation with the AQI and place
// of the nearest station within 50 km ({code 1, aqi, cityName}), or code 2 when there is none. Served
// through Hosts.
package hosts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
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
        stations.add(new Object[]{place, latitude, longitude, aqi});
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
                        inBox.put(new JSONObject().put("aqi", s[3]).put("latitude", lat).put("longitude", lng));
                    }
                }
                return Hosts.Response.json(200, inBox.toString());
            }
            if ("/api/air/closestStation".equals(request.path)) {
                double lat = number(request.query.get("lat"));
                double lng = number(request.query.get("lng"));
                Object[] closest = null;
                double best = NEAR_KM;
                for (Object[] s : stations) {
                    double km = distanceKm(lat, lng, (Double) s[1], (Double) s[2]);
                    if (km <= best) {
                        best = km;
                        closest = s;
                    }
                }
                JSONObject answer = closest == null ? new JSONObject().put("code", NO_STATION)
                        : new JSONObject().put("code", FOUND).put("aqi", closest[3]).put("cityName", closest[0]);
                return Hosts.Response.json(200, answer.toString());
            }
            return Hosts.Response.json(404, "{\"reason\":\"Not found\"}");
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            return Hosts.Response.json(400, "{\"reason\":\"Bad query\"}");
        }
    }

    // a coordinate as sent, tolerating a trailing separator the app leaves after one of them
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
