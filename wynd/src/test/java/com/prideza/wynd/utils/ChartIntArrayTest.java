/*
 * Checks that ChartIntArray.getIntArray returns the very same shared colour array, by identity,
 * for the band each AQI value falls in.
 */
package com.prideza.wynd.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ChartIntArrayTest {

    @Test
    public void aqiPicksTheColoursOfItsBand() {
        assertSame(ChartIntArray.intArray_500, ChartIntArray.getIntArray(720));
        assertSame(ChartIntArray.intArray_500, ChartIntArray.getIntArray(450));
        assertSame(ChartIntArray.intArray_150, ChartIntArray.getIntArray(130));
        // 200 and 201 straddle a band edge: 200 stays with intArray_200 while 201 moves up to
        // intArray_250.
        assertSame(ChartIntArray.intArray_200, ChartIntArray.getIntArray(200));
        assertSame(ChartIntArray.intArray_250, ChartIntArray.getIntArray(201));
        assertSame(ChartIntArray.intArray_25, ChartIntArray.getIntArray(0));
        // Negative input matches no band and yields null.
        assertNull(ChartIntArray.getIntArray(-1));
    }
}
