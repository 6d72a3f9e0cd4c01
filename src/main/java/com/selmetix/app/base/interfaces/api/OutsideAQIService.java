/*
 * Retrofit declarations for outdoor air-quality data: the closest station's reading for a request
 * body, the readings inside a map rectangle, and one device's history over a time range. Each call
 * emits one result through an RxJava Single.
 */
package com.selmetix.app.base.interfaces.api;

import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.utils.network.model.AirQualitymodel;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OutsideAQIService {
    /**
     * The caller builds the RequestBody itself, so its content and media type are passed through
     * unchanged.
     */
    @POST("closestStationEnc")
    Single<OutsideAQI> getClosesStationDataEncrypted(@Body RequestBody body);

    /**
     * The box is given by its north-west and south-east corners, and each coordinate is sent as
     * its own query parameter.
     */
    @GET("currentInBox")
    Single<ArrayList<OutsideAQI>> getAirBubbles(@Query("nwLat") double northWestLat,
                                                @Query("nwLng") double northWestLng,
                                                @Query("seLat") double southEastLat,
                                                @Query("seLng") double southEastLng);

    /**
     * start_time and end_time are sent as plain numbers, and this declaration does not set their
     * unit.
     */
    @GET("airquality")
    Single<ArrayList<AirQualitymodel>> getAirQualityHistory(@Query("device_id") String deviceid,
                                                            @Query("start_time") long start_time,
                                                            @Query("end_time") long end_time);
}
