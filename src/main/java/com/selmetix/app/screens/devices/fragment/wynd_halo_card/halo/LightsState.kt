/*
 * Defines the three light settings, ON, OFF and AUTO, as fixed enum values.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

enum class LightsState {
    ON,
    OFF,
    AUTO
}
