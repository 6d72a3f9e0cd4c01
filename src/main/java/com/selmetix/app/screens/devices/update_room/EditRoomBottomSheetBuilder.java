/*
 * Packs room details for an EditRoomBottomSheet into a Bundle and copies them back onto the sheet.
 * The constructor stores the five required values, optimizationType adds an optional one, and
 * build attaches the Bundle. injectArguments, run by the sheet, checks each required key and fills
 * the matching fields or setters.
 */
package com.selmetix.app.screens.devices.update_room;

import android.os.Bundle;

import com.selmetix.app.model.optimization.OptimizationType;

public final class EditRoomBottomSheetBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * All five required keys are written here, so a Bundle from this builder always passes the key
   * checks in injectArguments.
   */
  public EditRoomBottomSheetBuilder(boolean hasDevices, String locationId,
      String roomId, String roomName, String roomType) {
    this.mArguments.putBoolean("hasDevices", hasDevices);
    this.mArguments.putString("locationId", locationId);
    this.mArguments.putString("roomId", roomId);
    this.mArguments.putString("roomName", roomName);
    this.mArguments.putString("roomType", roomType);
  }

  public static EditRoomBottomSheet newEditRoomBottomSheet(boolean hasDevices,
      String locationId, String roomId, String roomName,
      String roomType) {
    return new EditRoomBottomSheetBuilder(hasDevices, locationId, roomId, roomName, roomType).build();
  }

  public EditRoomBottomSheetBuilder optimizationType(
      OptimizationType optimizationType) {
    // A null type leaves the key absent, which injectArguments treats as not set.
    if (optimizationType != null) {
      this.mArguments.putSerializable("optimizationType", optimizationType);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(this.mArguments);
  }

  /**
   * Fields are assigned as each key is checked, so a Bundle that lacks roomName throws only after
   * locationId, any optimizationType and roomId are already set on the sheet.
   */
  public static final void injectArguments(EditRoomBottomSheet mFragment) {
    Bundle mArguments = mFragment.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!mArguments.containsKey("locationId")) {
      throw new IllegalStateException("required argument locationId is not set");
    }
    mFragment.locationId = mArguments.getString("locationId");
    if (mArguments != null && mArguments.containsKey("optimizationType")) {
      mFragment.setOptimizationType((OptimizationType) mArguments.getSerializable("optimizationType"));
    }
    if (!mArguments.containsKey("roomId")) {
      throw new IllegalStateException("required argument roomId is not set");
    }
    mFragment.roomId = mArguments.getString("roomId");
    if (!mArguments.containsKey("roomName")) {
      throw new IllegalStateException("required argument roomName is not set");
    }
    mFragment.roomName = mArguments.getString("roomName");
    if (!mArguments.containsKey("roomType")) {
      throw new IllegalStateException("required argument roomType is not set");
    }
    mFragment.roomType = mArguments.getString("roomType");
    // hasDevices is checked last, even though the constructor writes it first.
    if (!mArguments.containsKey("hasDevices")) {
      throw new IllegalStateException("required argument hasDevices is not set");
    }
    mFragment.setHasDevices(mArguments.getBoolean("hasDevices"));
  }

  public EditRoomBottomSheet build() {
    EditRoomBottomSheet fragment = new EditRoomBottomSheet();
    // The sheet receives the builder's own Bundle, not the copy that buildBundle makes.
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
