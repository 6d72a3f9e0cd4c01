/*
 * Shows the battery state from telemetry in an icon and a label. Charging shows the charging icon
 * and text. A level of 255 or above 100 hides both views. Any other non-zero level shows the
 * not-charging icon with a formatted percent.
 */
package com.selmetix.app.utils.essential;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.app.R;
import com.selmetix.app.services.wynd_essential.EssentialTelemetry;
import com.selmetix.app.utils.TextUtils;

public class EssentialViewUtils {

    public static void setupBatteryView(Context context, EssentialTelemetry telemetry, ImageView batteryIcon,
                                        TextView batteryLevel) {
        if (telemetry.isCharging()) {
            batteryIcon.setImageResource(R.drawable.ic_power);
            batteryLevel.setText(R.string.battery_status_charging);
            batteryIcon.setVisibility(View.VISIBLE);
            batteryLevel.setVisibility(View.VISIBLE);
        } else if(telemetry.getBatteryLevel() == 255 || telemetry.getBatteryLevel() > 100){
            // 255 and values above 100 mean the level is unknown
            batteryIcon.setVisibility(View.GONE);
            batteryLevel.setVisibility(View.GONE);
        } else if (telemetry.getBatteryLevel() != 0) {
            batteryIcon.setImageResource(R.drawable.ic_power_not_charging);
            batteryIcon.setVisibility(View.VISIBLE);
            batteryLevel.setText(TextUtils.getPurifierBatteryPercent(context, telemetry.getBatteryLevel()));
            batteryLevel.setVisibility(View.VISIBLE);
        }
    }
}
