/*
 * Packs the four values an EditLocationBottomSheet needs into an argument Bundle, and later
 * unpacks them onto the sheet. The constructor writes all four keys, so a sheet made through build
 * or newEditLocationBottomSheet carries every one of them. injectArguments runs on the sheet once
 * it exists, copies the values into its fields, and throws if any key is absent. The key strings
 * written in the constructor must match the ones read in injectArguments.
 */
package com.selmetix.app.screens.devices.location;

import android.os.Bundle;

import com.selmetix.app.model.group.groupdata.LocationType;

public final class EditLocationBottomSheetBuilder {
  /**
   * The constructor fills this once. build hands this same Bundle to the sheet, while buildBundle
   * returns a copy.
   */
  private final Bundle mArguments = new Bundle();

  public EditLocationBottomSheetBuilder(boolean hasDevices, String locationId,
      String locationName, LocationType locationType) {
    mArguments.putBoolean("hasDevices", hasDevices);
    mArguments.putString("locationId", locationId);
    mArguments.putString("locationName", locationName);
    mArguments.putSerializable("locationType", locationType);
  }

  public static EditLocationBottomSheet newEditLocationBottomSheet(boolean hasDevices,
      String locationId, String locationName,
      LocationType locationType) {
    return new EditLocationBottomSheetBuilder(hasDevices, locationId, locationName, locationType).build();
  }

  public Bundle buildBundle() {
    // A copy, so edits the caller makes to it do not reach the Bundle that build attaches.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(EditLocationBottomSheet target) {
    Bundle args = target.getArguments();
    // A sheet created with its plain constructor rather than build has no arguments, so it fails
    // here before any field is set.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The check is containsKey, not a null check, so a key stored with a null value still passes
    // and sets the field to null.
    if (!args.containsKey("locationName")) {
      throw new IllegalStateException("required argument locationName is not set");
    }
    target.locationName = args.getString("locationName");
    if (!args.containsKey("locationId")) {
      throw new IllegalStateException("required argument locationId is not set");
    }
    target.locationId = args.getString("locationId");
    if (!args.containsKey("locationType")) {
      throw new IllegalStateException("required argument locationType is not set");
    }
    target.locationType = (LocationType) args.getSerializable("locationType");
    if (!args.containsKey("hasDevices")) {
      throw new IllegalStateException("required argument hasDevices is not set");
    }
    target.setHasDevices(args.getBoolean("hasDevices"));
  }

  public EditLocationBottomSheet build() {
    EditLocationBottomSheet fragment = new EditLocationBottomSheet();
    // This passes the builder's own Bundle, not a copy, so calling build twice on one builder
    // gives both sheets the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
