package com.prideza.wynd.network;

/**
 * Result codes of the AQI-at-location answer (its "code" field).
 */
public class NetworkRequestHandler {

    public static final int ERROR = 0;
    public static final int SUCCESS = 1;
    public static final int NO_STATION = 2;
}
