package com.prideza.wynd.network;

/**
 * Network side of the stored air-quality readings. MainActivity keeps a field of this type; nothing
 * calls it yet.
 */
public class NetworkDataAirQuality {
}
