/*
 * Static helpers for device data: bytes to and from colon-separated hex text, little-endian
 * floats, and 16-bit values split into bytes. Sensor readings become AQI and score values through
 * piecewise-linear bands. No state is kept between calls.
 */
package com.selmetix.app.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Formatter;
import java.util.Random;

public class Conversion {

    /**
     * Formats the first MAX_BUFFER_SIZE bytes as uppercase hex pairs joined by colons, so {0x0A,
     * (byte) 0xFF} with 2 gives "0A:FF". The count must not exceed the array length or indexing
     * throws, and 0 gives an empty string.
     */
    public static String BytetohexString(byte[] byteArray, int MAX_BUFFER_SIZE) {

        StringBuilder buffer = new StringBuilder(byteArray.length * 3);
        Formatter formatter = new Formatter(buffer);
        int i;
        for (i = 0; i < MAX_BUFFER_SIZE; i++) {
            if (i < (MAX_BUFFER_SIZE - 1)) {
                formatter.format("%02X:", byteArray[i]);
            } else {
                formatter.format("%02X", byteArray[i]);
            }
        }

        formatter.close();
        return buffer.toString();
    }

    /**
     * When endian is true the bytes print last to first, so {0x01, 0x02} gives "02:01". When it is
     * false they keep array order.
     */
    static String BytetohexString(byte[] byteArray, boolean endian) {

        StringBuilder buffer = new StringBuilder(byteArray.length * 3);
        Formatter formatter = new Formatter(buffer);
        int i;
        if (!endian) {
            for (i = 0; i < byteArray.length; i++) {
                if (i < (byteArray.length - 1)) {
                    formatter.format("%02X:", byteArray[i]);
                } else {
                    formatter.format("%02X", byteArray[i]);
                }
            }
        } else {
            for (i = byteArray.length - 1; i >= 0; i--) {
                if (i > 0) {
                    formatter.format("%02X:", byteArray[i]);
                } else {
                    formatter.format("%02X", byteArray[i]);
                }
            }
        }

        formatter.close();
        return buffer.toString();
    }

    /**
     * Reads hex digits in pairs into array and skips every other character, then returns the count
     * of complete bytes. "0a:FF" fills {0x0A, 0xFF} and returns 2. A trailing lone digit writes
     * its high nibble but is not counted, and array must be big enough for the output.
     */
    public static int hexStringtoByte(String hexstring, byte[] array) {
        int j = 0;
        if (hexstring != null) {
            boolean newByte = false;
            for (int i = 0; i < hexstring.length(); i++) {
                if (((hexstring.charAt(i) >= '0') && (hexstring.charAt(i) <= '9')) ||
                        ((hexstring.charAt(i) >= 'a') && (hexstring.charAt(i) <= 'f')) ||
                        ((hexstring.charAt(i) >= 'A') && (hexstring.charAt(i) <= 'F'))) {

                    if (newByte) {
                        // The high nibble is already stored, so adding the low digit completes the
                        // byte: 0xF0 as a byte plus 15 wraps to 0xFF.
                        array[j] += (Character.digit(hexstring.charAt(i), 16));
                        j++;
                    } else {
                        array[j] = (byte) (Character.digit(hexstring.charAt(i), 16) << 4);
                    }
                    newByte = !newByte;
                }
            }
        }

        return j;
    }

    /**
     * Null gives false and an empty string gives true. Printable means character codes 32 to 126.
     */
    public static boolean isAsciiPrintable(String str) {
        if (str == null) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (isAsciiPrintable(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAsciiPrintable(char ch) {
        return ch >= 32 && ch < 127;
    }

    public static byte[] float2ByteArray(float f) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array();
    }

    /**
     * Reads the first four bytes as a little-endian float, the inverse of float2ByteArray. A
     * shorter array throws.
     */
    public static float byteArray2Float(byte[] byteArray) {
        return ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).getFloat();

    }

    public static int convertBatteryPercentage(int percentage) {
        // Scales the value so that 90 reads as 100, truncating: 45 gives 50, and inputs above 90
        // give more than 100.
        return percentage * 100 / 90;
    }

    public static int getRandomNumberInRange(int min, int max) {
        if (min >= max)
            throw new IllegalArgumentException("max must be greater than min");

        Random r = new Random();
        // Both bounds are inclusive, so min 1 and max 3 draws from three values.
        return r.nextInt((max - min) + 1) + min;
    }

    public static short buildUint16(byte hi, byte lo) {
        // Masking lo stops sign extension. Without the mask, hi 0x12 and lo 0xFF would give 0x11FF
        // instead of 0x12FF.
        return (short) ((hi << 8) + (lo & 0xff));
    }

    public static byte hiUint16(short v) {
        return (byte) (v >> 8);
    }

    public static byte loUint16(short v) {
        return (byte) (v & 0xff);
    }

    /**
     * Interpolates linearly within each PM2.5 band and truncates the result. For example, 20 gives
     * (7/22*49)+51 = 66.6, returned as 66. Negative input stays 0, and anything above 500 gives
     * 500.
     */
    public static int pm2_5_to_aqi(int pm2_5) {
        double aqi = 0;

        if (pm2_5 >= 0 && pm2_5 <= 12) {
            aqi = 50.0 * ((pm2_5 - 0.0) / 12.0);
        } else if (pm2_5 >= 13 && pm2_5 <= 35) {
            aqi = ((pm2_5 - 13.0) / 22.0 * 49.0) + 51.0;
        } else if (pm2_5 >= 36 && pm2_5 <= 55) {
            aqi = ((pm2_5 - 36.0) / 19.0 * 49.0) + 101.0;
        } else if (pm2_5 >= 56 && pm2_5 <= 150) {
            aqi = ((pm2_5 - 56.0) / 94.0 * 49.0) + 151.0;
        } else if (pm2_5 >= 151 && pm2_5 <= 250) {
            aqi = ((pm2_5 - 151.0) / 99.0 * 99.0) + 201.0;
        } else if (pm2_5 >= 251 && pm2_5 <= 350) {
            aqi = ((pm2_5 - 251.0) / 99.0 * 99.0) + 301.0;
        } else if (pm2_5 >= 351 && pm2_5 <= 500) {
            aqi = ((pm2_5 - 351.0) / 149.0 * 99.0) + 401.0;
        } else if (pm2_5 > 500) {
            aqi = 500.0;
        }

        return (int) aqi;
    }


    public static int pm2_5_to_wynd_score(int sensorPmValue) {

        double slope;
        double intercept;

        // With integer input this band covers 0 to 55. Negative values compute above 100 and are
        // clamped.
        if (sensorPmValue < 55.5) {
            // 100 at 0 down to 70 at 55.5
            slope = -0.540540540540541;
            intercept = 100.0;
        } else if (sensorPmValue < 250.5) {
            // 70 at 55.5 down to 50 at 250.5
            slope = -0.102564102564103;
            intercept = 75.6923076923077;
        } else if (sensorPmValue < 500.5) {
            // 50 at 250.5 down to 0 at 500.5
            slope = -0.2;
            intercept = 100.1;
        } else {
            return 0;
        }

        // For 100 the middle band gives 75.692 - 10.256 = 65.4, returned as 65.
        double score = slope * sensorPmValue + intercept;

        // Keep the score within 0..100
        if (score < 0) {
            return 0;
        } else if (score > 100) {
            return 100;
        }
        return (int) score;
    }

    public static double wyndScoreForVOCValue(float vocValue) {
        double slope;
        double intercept;
        // NaN fails every comparison and falls through to a score of 0.
        if (vocValue < 220) {
            // 100 at 0 down to 80 at 220
            slope = -0.0909090909090909;
            intercept = 100.0;
        } else if (vocValue < 5500) {
            // 80 at 220 down to 0 at 5500
            slope = -0.0151515151515152;
            intercept = 83.3333333333336;
        } else {
            return 0;
        }

        // Unlike the PM score, this result is not truncated: 1000 gives 83.333 - 15.152 = 68.18.
        double scoreValue = slope * vocValue + intercept;

        if (scoreValue < 0) {
            scoreValue = 0;
        } else if (scoreValue > 100) {
            scoreValue = 100;
        }
        return scoreValue;
    }
}
