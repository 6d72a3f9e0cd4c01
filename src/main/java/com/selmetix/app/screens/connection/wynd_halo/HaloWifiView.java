/*
 * Shows one Wi-Fi scan result as a row labelled by its network name and reports taps on the row to
 * a listener given at construction. bind picks the label and attaches the click handler in one
 * pass.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.selmetix.app.R;
import com.selmetix.app.base.adapter.holder.BaseBindingListItemView;
import com.selmetix.app.databinding.ItemWifiRowBinding;

public class HaloWifiView extends BaseBindingListItemView<ScanResult, ItemWifiRowBinding> {

    /**
     * Only the (Context, listener) constructor assigns this; the other constructors leave it null.
     */
    private OnHaloWifiClicked listener;

    public HaloWifiView(Context context, OnHaloWifiClicked clicked) {
        super(context);
        this.listener = clicked;
    }

    public HaloWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaloWifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HaloWifiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(ScanResult item) {
        super.bind(item);
        // TextUtils.isEmpty treats both null and "" as empty, so a scan result with no network
        // name, as a hidden network reports, is labelled by its BSSID, the access point's hardware
        // address.
        if (TextUtils.isEmpty(item.SSID)) {
            getBinding().wifiSsid.setText(item.BSSID);
        } else {
            getBinding().wifiSsid.setText(item.SSID);
        }
        // The handler is on the whole row layout rather than the text, and passes back the raw
        // ScanResult.
        getBinding().wifiLayout.setOnClickListener(view -> listener.onWifiClicked(item));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_wifi_row;
    }

    public interface OnHaloWifiClicked {
        void onWifiClicked(ScanResult wifi);
    }
}
