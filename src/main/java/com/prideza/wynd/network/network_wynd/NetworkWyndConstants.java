/*
 * Holds the base address that endpoint paths such as "email" are appended to.
 */
package com.prideza.wynd.network.network_wynd;

public class NetworkWyndConstants {

    public static final String BASE_URL = "https://api.purifier.example/user/";
}
