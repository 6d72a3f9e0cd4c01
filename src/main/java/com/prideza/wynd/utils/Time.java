/*
 * Returns Unix times in seconds, either now or a fixed span before now.
 */
package com.prideza.wynd.utils;

public class Time {
    public static long getCurrentTime(){
        return System.currentTimeMillis()/1000;
    }

    public static long getPastDayTime(){
        return System.currentTimeMillis()/1000 - 86400;
    }

    public static long getPastWeekTime(){
        return System.currentTimeMillis()/1000 - 604800;
    }

    public static long getPastMonthTime(){
        return System.currentTimeMillis()/1000 - 2592000;
    }

    /**
     * Spans are whole days of 86400 seconds: a week is 7, a month 30 and this year 360 days.
     */
    public static long getPastYearTime(){return System.currentTimeMillis()/1000 - 31104000;}
}
