/*
 * Maps an AQI reading to a palette of chart colors: getIntArray picks one of the fixed arrays by
 * AQI band, and higher readings get longer arrays that reach further into the high-band colors.
 */
package com.prideza.wynd.utils;

public class ChartIntArray {

    // ARGB chart colors, ordered from the highest AQI band down to the lowest
    public static int[] intArray_500 = new int[]{ -8504249, -6205870, -4631213, -3121836, -1681337, -1479591,
            -1146782, -746387, -18836, -3424618, -12928562
    };
    /**
     * Each array from intArray_450 down to intArray_200 is the one above it without its first
     * color, so every array ends in the same lowest-band color.
     */
    public static int[] intArray_450 = new int[]{ -6205870, -4631213, -3121836, -1681337, -1479591, -1146782,
            -746387, -18836, -3424618, -12928562
    };
    public static int[] intArray_400 = new int[]{ -4631213, -3121836, -1681337, -1479591, -1146782, -746387,
            -18836, -3424618, -12928562
    };
    public static int[] intArray_350 = new int[]{ -3121836, -1681337, -1479591, -1146782, -746387, -18836,
            -3424618, -12928562
    };
    public static int[] intArray_300 = new int[]{ -1681337, -1479591, -1146782, -746387, -18836, -3424618,
            -12928562
    };
    public static int[] intArray_250 = new int[]{ -1479591, -1146782, -746387, -18836, -3424618, -12928562
    };
    public static int[] intArray_200 = new int[]{ -1146782, -746387, -18836, -3424618, -12928562
    };
    /**
     * intArray_175 to intArray_25 form a second, finer sequence with the same pattern: each is the
     * previous array minus its first entry, again ending in the shared last color.
     */
    public static int[] intArray_175 = new int[]{ -946841, -746387, -414603, -18836, -1130875, -3424618,
            -6963024, -12928562
    };
    public static int[] intArray_150 = new int[]{ -746387, -414603, -18836, -1130875, -3424618, -6963024,
            -12928562
    };
    public static int[] intArray_125 = new int[]{ -414603, -18836, -1130875, -3424618, -6963024, -12928562
    };
    public static int[] intArray_100 = new int[]{ -18836, -1130875, -3424618, -6963024, -12928562
    };
    public static int[] intArray_75 = new int[]{ -1130875, -3424618, -6963024, -12928562
    };
    public static int[] intArray_50 = new int[]{ -3424618, -6963024, -12928562
    };
    public static int[] intArray_25 = new int[]{ -6963024, -12928562
    };

    /**
     * Returns the shared static array itself, so a caller that changes its entries changes them
     * for every later caller.
     */
    public static int[] getIntArray(int aqi){
        if(aqi >= 500) {
            return intArray_500;
        }
        else if(aqi>= 450 && aqi< 500){
            return intArray_500;
        }
        else if(aqi>= 400 && aqi< 450){
            return intArray_450;
        }
        else if(aqi>= 350 && aqi< 400){
            return intArray_400;
        }
        else if(aqi>= 300 && aqi< 350){
            return intArray_350;
        }
        else if(aqi>= 250 && aqi< 300){
            return intArray_300;
        }
        else if(aqi>= 201 && aqi< 250){
            return intArray_250;
        }
        else if(aqi >= 176 && aqi< 201){
            return intArray_200;
        }
        else if(aqi >= 151 && aqi< 176){
            return intArray_175;
        }
        else if(aqi >= 126 && aqi< 151){
            return intArray_150;
        }
        else if(aqi >= 101 && aqi< 126){
            return intArray_125;
        }
        else if(aqi >= 76 && aqi< 101){
            return intArray_100;
        }
        else if(aqi >= 51 && aqi< 76){
            return intArray_75;
        }
        else if(aqi >= 26 && aqi< 51){
            return intArray_50;
        }
        else if(aqi >= 0 && aqi< 26){
            return intArray_25;
        }
        else{
            return null;
        }
    }
}
