/*
 * Holds one static, non-final flag, IS_CHINA, false until something assigns it.
 */
package com.prideza.airbubblesinterface.utils;

public class Constants {
    public static boolean IS_CHINA;
}
