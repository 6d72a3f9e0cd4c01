/*
 * Fetches outdoor air-quality data through OutsideAQIService and hands each result or error to a
 * CompleteListener. Every request method builds a service for one of two base addresses, runs the
 * call on the RxJava io scheduler and delivers the outcome on the Android main thread. The station
 * lookup by location turns its parameters into a JSON map, passes that string through
 * EncryptionUtils and posts the returned bytes as the body. The area query and the history query
 * pass their arguments straight to the service.
 */
package com.selmetix.app.repository;

import com.google.gson.reflect.TypeToken;
import com.selmetix.app.application.App;
import com.selmetix.app.base.interfaces.api.OutsideAQIService;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.utils.EncryptionUtils;
import com.selmetix.app.utils.network.model.AirQualitymodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.threeten.bp.Duration;

public class AQIRepository extends BaseApiRepository {

    public static final String BASE_URL = "https://aqimap.airapp.example:8001/api/air/";
    public static final String WYND_URL = "https://api.airapp.example/v1/";

    /**
     * Default radius in kilometres for the short overload, sent as the string "25" under
     * "distanceKm".
     */
    public static final int SEARCH_DISTANCE = 25;// distance for search AQI stations by location.
    public static final boolean PM25_STATIONS_ONLY = false;
    public static final Duration MIN_INTERVAL_FOR_HISTORY_UPDATE = Duration.ofMinutes(15);

    /**
     * Same as calling the full overload with 25 and false, so (lat, lon, listener) sends
     * distanceKm "25" and pm25StationsOnly "false".
     */
    public void getOutsideAQIEncrypted(double latitude, double longitude, CompleteListener<OutsideAQI> listener) {
        getOutsideAQIEncrypted(latitude, longitude, SEARCH_DISTANCE, PM25_STATIONS_ONLY, listener);
    }

    public void getOutsideAQIEncrypted(double latitude, double longitude, int distanceKm, boolean pm25StationsOnly, CompleteListener<OutsideAQI> listener) {
        // The body is built, and its bytes produced, before the service is created, so any failure
        // in building the JSON or in EncryptionUtils is thrown from this call rather than reaching
        // listener.onError.
        RequestBody body = prepareRequestBody(latitude, longitude, distanceKm, pm25StationsOnly);
        OutsideAQIService outsideAQIService = createApiService(OutsideAQIService.class, BASE_URL);
        // Because of observeOn, the listener callbacks run on the main thread and may update views
        // directly.
        outsideAQIService.getClosesStationDataEncrypted(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCompleted, listener::onError);

    }

    /**
     * The two corner points (lat1, lon1) and (lat2, lon2) go to the service unchanged against
     * BASE_URL, with no body and no encryption step.
     */
    public void getAirBubbles(double lat1, double lon1, double lat2, double lon2, CompleteListener<ArrayList<OutsideAQI>> listener) {
        OutsideAQIService outsideAQIService = createApiService(OutsideAQIService.class, BASE_URL);
        outsideAQIService.getAirBubbles(lat1, lon1, lat2, lon2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCompleted, listener::onError);
    }

    /**
     * Uses WYND_URL, not BASE_URL; the device id and the start and end values are passed as given.
     */
    public void getAirHistory(String deviceId, long dateStart, long dateEnd, CompleteListener<ArrayList<AirQualitymodel>> listener) {
        OutsideAQIService outsideAQIService = createApiService(OutsideAQIService.class, WYND_URL);
        outsideAQIService.getAirQualityHistory(deviceId, dateStart, dateEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCompleted, listener::onError);
    }

    private RequestBody prepareRequestBody(double latitude, double longitude, int distanceKm, boolean pm25StationsOnly) {
        // The bytes are computed once, when the body is created, so writeTo only copies the same
        // array and gives identical content each time it is called.
        byte[] encryptedSequence = EncryptionUtils.encryptJSONString(getJsonBodyString(latitude, longitude, distanceKm, pm25StationsOnly));

        return new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                // The body is raw bytes, not JSON text, so it is labelled as an opaque binary
                // stream.
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public void writeTo(BufferedSink bufferedSink) throws IOException {
                bufferedSink.write(encryptedSequence);
            }
        };
    }

    private String getJsonBodyString(double latitude, double longitude, int distanceKm, boolean pm25StationsOnly) {
        // Every value is stored as a string, so (51.5, -0.12, 25, false) becomes "lat":"51.5",
        // "lng":"-0.12", "distanceKm":"25", "pm25StationsOnly":"false", with key order set by
        // HashMap iteration.
        HashMap<String, String> data = new HashMap<>();
        data.put("lat", Double.toString(latitude));
        data.put("lng", Double.toString(longitude));
        data.put("distanceKm", Integer.toString(distanceKm));
        data.put("pm25StationsOnly", Boolean.toString(pm25StationsOnly));
        final Type type = new TypeToken<HashMap>() {
        }.getType();
        // Serialised by the shared Gson instance held on App.context.
        return App.context.gson.toJson(data, type);
    }

    @Override
    public void clear() {
    }

}
