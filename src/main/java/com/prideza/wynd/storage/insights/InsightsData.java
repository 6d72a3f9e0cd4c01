/*
 * Keeps one process-wide list of PM2.5 samples and returns the samples that fall inside a day,
 * week, month or year window ending now. getInsightsData maps a STATE_ constant to a window start
 * from Time, then filters the stored list by timestamp.
 */
package com.prideza.wynd.storage.insights;

import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.utils.Time;

import java.util.ArrayList;
import java.util.List;

public class InsightsData {

    private static final String TAG = "InsightsData";
    public static final int STATE_DAY = 1;
    public static final int STATE_WEEK = 2;
    public static final int STATE_MONTH = 3;
    public static final int STATE_YEAR = 4;
    /**
     * Shared static state; setInsightsData replaces the reference, so later changes made through
     * the caller's list show up in every query.
     */
    private static List<DataPM25> listInsightsData = new ArrayList<>();

    public static void setInsightsData(List<DataPM25> listData) {

        listInsightsData = listData;
    }

    public static List<DataPM25> getInsightsData(int key) {

        return getInsightsDataforState(key);
    }


    /**
     * Any state other than the four constants falls back to the one-day window, so 0 or 99 behave
     * like STATE_DAY.
     */
    private static List<DataPM25> getInsightsDataforState(int state) {

        long currentTime = Time.getCurrentTime();
        long pastTime;
        switch (state) {
            case STATE_DAY:
                pastTime = Time.getPastDayTime();
                break;
            case STATE_WEEK:
                pastTime = Time.getPastWeekTime();
                break;
            case STATE_MONTH:
                pastTime = Time.getPastMonthTime();
                break;
            case STATE_YEAR:
                pastTime = Time.getPastYearTime();
                break;
            default:
                pastTime = Time.getPastDayTime();
                break;
        }

        return getInsightsDataforTime(currentTime, pastTime);
    }

    /**
     * Both bounds are inclusive and list order is kept. With now = 1000 and pastTimeStamp = 400,
     * samples at 400, 700 and 1000 are kept and one at 1001 is dropped. A new list is built on
     * each call and is empty when nothing matches.
     */
    private static List<DataPM25> getInsightsDataforTime(long currentTimeStamp, long pastTimeStamp) {

        List<DataPM25> retData = new ArrayList<>();

        for (DataPM25 dataPM25 : listInsightsData) {
            long timeStamp = dataPM25.getTimeStamp();

            if (timeStamp <= currentTimeStamp && timeStamp >= pastTimeStamp) {
                retData.add(dataPM25);
            }
        }

        return retData;
    }

}
