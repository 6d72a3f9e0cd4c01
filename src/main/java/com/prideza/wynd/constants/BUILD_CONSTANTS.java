/*
 * Shared integer build settings; because they are static final primitives, the compiler inlines
 * them into the code that uses them.
 */
package com.prideza.wynd.constants;

public class BUILD_CONSTANTS {
	public static final int	SPLASH_TIME_OUT_LOGIN	= 1000;
	public static final int DATA_PUSH_INTERVAL = 10;
	public static final int DATA_LOGGING_INTERVAL = 30;
}
