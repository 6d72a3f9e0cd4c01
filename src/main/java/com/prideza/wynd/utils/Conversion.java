package com.prideza.wynd.utils;

/**
 * The byte, battery and AQI conversions of the app's utils.Conversion, under the name this
 * program's code uses.
 */
public class Conversion extends com.selmetix.app.utils.Conversion {
}
