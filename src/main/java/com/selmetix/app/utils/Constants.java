/*
 * App-wide fixed values: a fake-data switch, list paging sizes and a support address.
 */
package com.selmetix.app.utils;

public class Constants {

    public static final boolean FAKE_UPDATE_DATA = true;

    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final int DEFAULT_PREFETCH_DISTANCE = 10;

    public static final String SUPPORT_EMAIL = "support@company.example";
}
