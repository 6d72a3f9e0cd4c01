package com.selmetix.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prideza.wynd";
  public static final String BUILD_TYPE = "release";
  public static final boolean CAPPED = true;
  public static final String FLAVOR = "prod";
  public static final String BASE_URL = "https://api.backend.example/v1/";
  public static final int VERSION_CODE = 1000223;
  public static final String VERSION_NAME = "1.00.223";
}
