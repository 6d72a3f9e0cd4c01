package com.selmetix.app.model.group.groupdata;

import com.selmetix.app.R;

/**
 * The kind of a location. id is what the server and the database store; drawableRes is the icon
 * (null when the type has none). UNKNOWN stands for a missing or unrecognised id and is never
 * offered for picking.
 */
public enum LocationType {
    HOME("home", R.drawable.ic_location_home),
    UNKNOWN("unknown", null);

    private final String id;
    private final Integer drawableRes;

    LocationType(String id, Integer drawableRes) {
        this.id = id;
        this.drawableRes = drawableRes;
    }

    public String getId() {
        return id;
    }

    public Integer getDrawableRes() {
        return drawableRes;
    }

    /**
     * The type with this id, or UNKNOWN for null or an unknown id.
     */
    public static LocationType getLocationTypeById(String id) {
        for (LocationType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
