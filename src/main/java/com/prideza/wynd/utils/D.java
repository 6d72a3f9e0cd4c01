/*
 * Holds a debug flag set once, when the class loads, from whether the app's ApplicationInfo is
 * marked debuggable.
 */
package com.prideza.wynd.utils;

import android.content.pm.ApplicationInfo;

import com.prideza.wynd.activity.SplashActivity;

public class D {

  public static final String TAG = D.class.getSimpleName();

  public static boolean EBUG = false;

  static {
    // Loading D before SplashActivity.context is set throws.
    if (SplashActivity.context == null) {
      throw new RuntimeException("D is called before App. Something is wrong!");
    }
    EBUG = (0 != (SplashActivity.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
  }
}
