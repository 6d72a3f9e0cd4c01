/*
 * Names six room categories and maps each one to the string resource id used to label it.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import com.selmetix.app.R;

public enum HaloRoom {
    KITCHEN, LIVING_ROOM, BEDROOM, OFFICE, DINING_ROOM, OTHER;

    /**
     * Returns a resource id, not text, so the caller still has to resolve it through a Context;
     * every current constant has a case, so the default branch is reached only by a constant added
     * later without one, and a null argument fails in the switch itself.
     */
    public static int getRoomText(HaloRoom room) {
        switch (room) {
            case KITCHEN:
                return R.string.halo_room_kitchen;
            case LIVING_ROOM:
                return R.string.halo_room_living_room;
            case BEDROOM:
                return R.string.halo_room_bedroom;
            case OFFICE:
                return R.string.halo_room_office;
            case DINING_ROOM:
                return R.string.halo_room_dining_room;
            case OTHER:
                return R.string.halo_room_other;
            default:
                throw new IllegalStateException("HaloRoom enum doesn't contain string for such value");

        }
    }
}
