/*
 * Null-tolerant helpers for equality, hash codes and unboxing Boolean, Long and Integer, with
 * false or zero as the default.
 */
package com.selmetix.app.utils;

public class ObjectUtils {
    public static boolean equals(final Object object1, final Object object2) {
        // The identity check also covers both arguments being null, which counts as equal.
        if (object1 == object2) {
            return true;
        }
        if (object1 == null || object2 == null) {
            return false;
        }
        return object1.equals(object2);
    }

    /**
     * Combines element hashes with multiplier 31 starting from 1, and a null element counts as 0.
     * For example, hashes 2 and 3 give (1*31+2)*31+3 = 1026, while a null array or no arguments
     * give 1.
     */
    public static int hashCodeMulti(final Object... objects) {
        int hash = 1;
        if (objects != null)
            for (final Object object : objects) {
                hash = hash * 31 + ObjectUtils.hashCode(object);
            }
        return hash;
    }

    public static int hashCode(final Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    public static boolean getValue(Boolean value){
        if (value == null){
            return false;
        } else {
            return value;
        }
    }

    public static long getValue(Long value){
        if (value == null){
            return 0;
        } else {
            return value;
        }
    }

    public static int getValue(Integer value){
        if (value == null){
            return 0;
        } else {
            return value;
        }
    }
}
