/*
 * Converts outdoor air readings into a score from 0 to 100 using linear formulas clamped at both
 * ends.
 */
package com.selmetix.app.utils;

import com.selmetix.app.model.OutsideAQI;

public class ScoreUtils {
    public static float calculateWyndScoreFromAvailableData(OutsideAQI outsideAqiData) {
        // AQI takes priority. PM2.5 is used only when AQI is exactly 0, and 0 is returned when
        // both are 0.
        if (outsideAqiData.getAqi() != 0) {
            return calculateWyndScoreFromAQI(outsideAqiData.getAqi());
        } else if (outsideAqiData.getPm25() != 0) {
            return calculateWyndScoreFromPM25(outsideAqiData.getPm25());
        } else {
            return 0;
        }
    }

    public static float calculateWyndScoreFromAQI(float aqi) {
        // For example, AQI 100 gives 80, while AQI 600 gives -20 and is clamped to 0.
        float result = (float) (-0.2 * aqi + 100);
        if (result < 0) {
            return 0;
        } else if (result > 100) {
            return 100;
        } else {
            return result;
        }
    }

    public static float calculateWyndScoreFromPM25(float pm25) {
        double result;
        // Three linear pieces chosen by pm25: 10 gives about 94.6, 100 gives about 65.4 and 300
        // gives 40.1. The clamp applies only at the extremes, for negative input (above 100) or
        // pm25 above 500.5 (below 0).
        if (pm25 < 55.5) {
            result = (-0.540540540540541 * pm25) + 100.0;
        } else if (pm25 < 250.5) {
            result = (-0.102564102564103 * pm25) + 75.6923076923077;
        } else {
            result = (-0.2 * pm25) + 100.1;
        }
        if (result < 0) {
            return 0;
        } else if (result > 100) {
            return 100;
        } else {
            return (float) result;
        }
    }
}
