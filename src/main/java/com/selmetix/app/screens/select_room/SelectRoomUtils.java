/*
 * Defines the fixed set of room types, each pairing a string key with a default name string
 * resource and an icon drawable, and turns them into list items. getDefaultRooms builds one
 * RoomItem per type in declaration order. getFromRepresentation maps a stored key back to its
 * type, and logRoomUpdateError writes an MQTT room error to the test log.
 */
package com.selmetix.app.screens.select_room;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selmetix.app.R;
import com.selmetix.app.screens.connection.wynd_halo.RoomItem;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
import com.selmetix.app.utils.log.TestLog;

import java.util.ArrayList;

public class SelectRoomUtils {

    private static String TAG = "SelectRoomUtils";

    /**
     * Declaration order matters: values() follows it, so it sets both the order of the default
     * room list and the order in which keys are scanned.
     */
    public static enum RoomType {
        KITCHEN("_Kitchen", R.string.room_kitchen, R.drawable.ic_halo_kitchen),
        LIVING_ROOM("_LivingRoom", R.string.room_living_room, R.drawable.ic_halo_living_room),
        ATTIC("_Attic", R.string.room_attic, R.drawable.ic_halo_attic),
        BASEMENT("_Basement", R.string.room_basement, R.drawable.ic_halo_basement),
        BEDROOM("_Bedroom", R.string.room_bedroom, R.drawable.ic_halo_bedroom),
        DINING_ROOM("_DiningRoom", R.string.room_dining_room, R.drawable.ic_halo_dining_room),
        ENTRYWAY("_Entryway", R.string.room_entryway, R.drawable.ic_halo_entryway),
        FAMILY_ROOM("_FamilyRoom", R.string.room_family_room, R.drawable.ic_halo_family_room),
        HALLWAY("_Hallway", R.string.room_hallway, R.drawable.ic_halo_hallway),
        MASTER_BEDROOM("_MasterBedroom", R.string.room_master_bedroom, R.drawable.ic_halo_master_bedroom),
        OFFICE("_Office", R.string.room_office, R.drawable.ic_halo_kitchen),
        OTHER("_Other", R.string.halo_room_other, R.drawable.ic_logo_symbol);

        /* String key that identifies the room type */
        private String representation;

        @StringRes
        private int defaultNameResId;

        @DrawableRes
        private int iconResId;

        RoomType(String representation, int defaultNameResId, int iconResId){
            this.representation = representation;
            this.defaultNameResId = defaultNameResId;
            this.iconResId = iconResId;
        }

        public String getRepresentation(){
            return representation;
        }

        public int getIconResId (){
            return iconResId;
        }

        public int getDefaultNameResId(){
            return defaultNameResId;
        }

        /**
         * Resolves the name through the given context at call time, so the text follows the app's
         * current resources rather than being stored in the enum.
         */
        public String getDefaultName(Context context) {
            return context.getString(defaultNameResId);
        }

        /**
         * == WARNING ==
         * This method will throw an error if given name does not
         * coincides with an actual enum value string representation.
         * So consider wrapping it into a try-catch.
         * @param representation
         * @return enum value
         * @throws IllegalArgumentException
         */
        public static RoomType getFromRepresentation(String representation) {
            // Linear scan over all twelve values, and matching is exact and case-sensitive:
            // "_Kitchen" gives KITCHEN, but "_kitchen" or "Kitchen" ends in the exception. A null
            // argument never matches, so it also throws.
            for (RoomType enumValue : RoomType.values()){
                if (enumValue.getRepresentation().equals(representation)){
                    return enumValue;
                }
            }

            throw new IllegalArgumentException("There is no enum value for string representation: "
                    + representation);
        }
    }

    /**
     * Builds a new list on each call, one RoomItem per room type and twelve in all, each created
     * with false as its first argument.
     */
    public static ArrayList<RoomItem> getDefaultRooms() {
        ArrayList<RoomItem> roomItemsList = new ArrayList<>();

        for(SelectRoomUtils.RoomType roomType : SelectRoomUtils.RoomType.values()) {
            roomItemsList.add(new RoomItem(false, roomType));
        }

        return roomItemsList;
    }

    /* Util function for logging room update errors */
    public static void logRoomUpdateError(String location, MQTTRequestError roomError) {

        // roomError must not be null, since toString is called on it; location only labels where
        // the failure was reported.
        TestLog.write(TAG + " RoomUpdateError in " + location + ": " + roomError.toString());
    }
}
