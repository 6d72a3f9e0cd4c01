/*
 * Holds one mutable static integer, zero when the class loads, shared across the whole process.
 */
package com.prideza.wynd.constants;

public class ConstantNetwork {
	public static int SERVER_AQI = 0;
}
