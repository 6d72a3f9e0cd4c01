/*
 * Holds one row of the measurement-mode picker: the mode, its display name and whether it is the
 * current choice. Fields are set only in the constructors and read through getters, so an item's
 * selection state changes only by creating a new item.
 */
package com.selmetix.app.screens.tabs.insights.select_chart_mode;

public class MeasurementModeItem {
    private MeasurementMode mode;
    private String friendlyName;
    private boolean isSelected;
    private String extraText;


    public MeasurementModeItem(MeasurementMode mode, String friendlyName) {
        this(mode, friendlyName, false);
    }

    public MeasurementModeItem(MeasurementMode mode, String friendlyName, boolean isSelected) {
        this.mode = mode;
        this.friendlyName = friendlyName;
        this.isSelected = isSelected;
        this.extraText = "";
    }

    public MeasurementMode getMode() {
        return mode;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getExtraText() {
        return extraText;
    }

    @Override
    public String toString() {
        return getFriendlyName();
    }
}
