package com.prideza.wynd;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.prideza.wynd";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "v1.11.6";

    public static final boolean CAPPED = true;

    public static final boolean OAD = false;

    public static final boolean CHARGING_DISPLAY = false;
}
