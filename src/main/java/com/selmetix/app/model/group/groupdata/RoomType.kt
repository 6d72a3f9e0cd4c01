/*
 * Lists the kinds of room, each with a stored string form, a name string resource and an icon
 * drawable. getFromRepresentation maps a stored string back to a constant, and defaultName turns
 * the name resource into text through the application context.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.R
import com.selmetix.app.application.App

enum class RoomType(val representation: String,
                    val defaultNameResId: Int,
                    val iconResId: Int){
  KITCHEN("_Kitchen",R.string.room_kitchen, R.drawable.ic_halo_kitchen),
  LIVING_ROOM("_LivingRoom",R.string.room_living_room, R.drawable.ic_halo_living_room),
  ATTIC("_Attic",R.string.room_attic, R.drawable.ic_halo_attic),
  BASEMENT("_Basement",R.string.room_basement, R.drawable.ic_halo_basement),
  BEDROOM("_Bedroom",R.string.room_bedroom, R.drawable.ic_halo_bedroom),
  DINING_ROOM("_DiningRoom",R.string.room_dining_room, R.drawable.ic_halo_dining_room),
  ENTRYWAY("_Entryway",R.string.room_entryway, R.drawable.ic_halo_entryway),
  FAMILY_ROOM("_FamilyRoom",R.string.room_family_room, R.drawable.ic_halo_family_room),
  HALLWAY("_Hallway",R.string.room_hallway, R.drawable.ic_halo_hallway),
  MASTER_BEDROOM("_MasterBedroom",R.string.room_master_bedroom, R.drawable.ic_halo_master_bedroom),
  OFFICE("_Office",R.string.room_office, R.drawable.ic_halo_kitchen),
  OTHER("_Other",R.string.halo_room_other, R.drawable.ic_logo_symbol);

  companion object {
    /**
     * Scans the constants in order and compares representation exactly. For example, "_Attic"
     * returns ATTIC, while null or an unmatched string such as "Attic" returns OFFICE.
     */
    fun getFromRepresentation(representation: String? = null): RoomType {
      values().forEach {
        if(it.representation == representation) {
          return it
        }
      }
      return OFFICE
    }
  }

  /**
   * Looked up on every access through App.context, which must already be set by then.
   */
  val defaultName: String get() = App.context.getString(defaultNameResId)
}
