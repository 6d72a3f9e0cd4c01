/*
 * Wraps either an existing room record or a bare room type, plus a mutable selection flag, for
 * lists of rooms to pick from. Every accessor branches on whether the record is null. A record
 * wins for id, title and type. Without one, the stored type supplies the type and a default name.
 * equals and hashCode compare id, icon, type and selection, so the same room with a different
 * selection state counts as a different item.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import android.content.Context;

import com.selmetix.app.model.aws_mqtt_models.user.GroupData;
import com.selmetix.app.screens.select_room.SelectRoomUtils;
import com.selmetix.app.utils.ObjectUtils;

import java.util.Objects;

public class RoomItem {

    /**
     * Each constructor sets exactly one of room and roomType, and the other stays null.
     */
    private GroupData.IOTRoom room;
    private boolean isSelected;
    private SelectRoomUtils.RoomType roomType;

    public RoomItem(boolean isSelected, GroupData.IOTRoom room) {
        this.isSelected = isSelected;
        this.room = room;
    }

    public RoomItem(boolean isSelected, SelectRoomUtils.RoomType roomType) {
        this.isSelected = isSelected;
        this.roomType = roomType;
    }

    public GroupData.IOTRoom getRoom() {
        return room;
    }

    public Integer getRoomId() {
        // Items built from a room type only have no room id
        if (room == null) {
            return null;
        }
        return room.roomId;
    }

    /**
     * With no record, this relies on roomType being non-null, which the type constructor is meant
     * to supply.
     */
    public String getTitle(Context context) {
        if (room != null) {
            return room.roomName;
        } else {
            return roomType.getDefaultName(context);
        }
    }

    /**
     * Goes through getRoomType, so a record's own type takes precedence over the stored one.
     */
    public int getIconResId() {
        return getRoomType().getIconResId();
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection takes part in equals and hashCode, so changing it alters the item's hash; an item
     * used as a hash key can then no longer be found.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SelectRoomUtils.RoomType getRoomType() {
        if (room != null) {
            return room.getRoomType();
        } else {
            return roomType;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomItem roomItem = (RoomItem) o;
        return ObjectUtils.equals(getRoomId(), roomItem.getRoomId()) &&
                ObjectUtils.equals(getIconResId(), roomItem.getIconResId()) &&
                ObjectUtils.equals(getRoomType(), roomItem.getRoomType()) &&
                ObjectUtils.equals(isSelected(), roomItem.isSelected());
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal items always hash alike.
        return Objects.hash(getRoomId(), getIconResId(), isSelected(), getRoomType());
    }
}
