/*
 * Empty base type that room telemetry extends; it adds no state or behaviour.
 */
package com.selmetix.app.services.base;

public class BaseDeviceTelemetry {
}
