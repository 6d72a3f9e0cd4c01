/*
 * Pins Conversion's PM2.5-to-AQI and PM2.5-to-score mappings at chosen input points.
 */
package com.selmetix.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConversionTest {

    @Test
    public void pm25ToAqiFollowsTheBreakpointBands() {
        assertEquals(0, Conversion.pm2_5_to_aqi(0));
        assertEquals(50, Conversion.pm2_5_to_aqi(12));
        // An input of 12 gives 50 and 13 gives 51, so the first band ends at 12.
        assertEquals(51, Conversion.pm2_5_to_aqi(13));
        assertEquals(101, Conversion.pm2_5_to_aqi(36));
        assertEquals(200, Conversion.pm2_5_to_aqi(150));
        assertEquals(401, Conversion.pm2_5_to_aqi(351));
        // An input above 500 is expected to stay capped at an AQI of 500.
        assertEquals(500, Conversion.pm2_5_to_aqi(501));
    }

    @Test
    public void wyndScoreFallsWithPm25AndStaysWithinRange() {
        assertEquals(100, Conversion.pm2_5_to_wynd_score(0));
        assertEquals(70, Conversion.pm2_5_to_wynd_score(55));
        assertEquals(50, Conversion.pm2_5_to_wynd_score(250));
        // An input of 600 is expected to reach the score's floor of 0.
        assertEquals(0, Conversion.pm2_5_to_wynd_score(600));
    }
}
