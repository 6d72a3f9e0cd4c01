/*
 * Draws one RoomItem as a DeviceLocationCard row and reports taps and long presses on it to a
 * listener. bind copies the icon, title and selection flag from the item and sets the icon margin
 * for the room type. It then installs click handlers that hand the same item back through
 * OnHaloRoomItemClicked.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import android.content.Context;
import android.util.AttributeSet;

import com.selmetix.app.R;
import com.selmetix.app.base.adapter.holder.BaseBindingListItemView;
import com.selmetix.app.databinding.ViewHaloRoomRowBinding;
import com.selmetix.app.widget.DeviceLocationCard;

public class HaloRoomView extends BaseBindingListItemView<RoomItem, ViewHaloRoomRowBinding> {

    /**
     * Set only by the (Context, listener) constructor; the three AttributeSet constructors leave
     * it null.
     */
    private OnHaloRoomItemClicked listener;

    public HaloRoomView(Context context, OnHaloRoomItemClicked clicked) {
        super(context);
        this.listener = clicked;
    }

    public HaloRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaloRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HaloRoomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(RoomItem item) {
        super.bind(item);
        getBinding().deviceLocation.setIconId(item.getIconResId());
        getBinding().deviceLocation.setRoomTitle(item.getTitle(getContext()));
        getBinding().deviceLocation.setSelected(item.isSelected());
        DeviceLocationCard.adjustDrawableMargin(item.getRoomType(), getBinding().deviceLocation);
        // Handlers are set again on every bind so that each lambda captures the item of this bind
        // rather than one bound earlier.
        getBinding().deviceLocation.setOnClickListener(view -> listener.onItemClick(item));
        getBinding().deviceLocation.setOnLongClickListener(view -> {
            listener.onLongClickListner(item);
            // Returning false leaves the long press unconsumed, so the platform can still deliver
            // the ordinary click when the finger lifts, after onLongClickListner has run.
            return false;
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_halo_room_row;
    }

    /**
     * Both callbacks receive the RoomItem that was bound when the card was touched.
     */
    public interface OnHaloRoomItemClicked {
        void onItemClick(RoomItem room);
        void onLongClickListner(RoomItem room);
    }
}
