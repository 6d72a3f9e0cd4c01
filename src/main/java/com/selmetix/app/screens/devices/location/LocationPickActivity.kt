/*
 * Hosts the location picking fragment for one device and closes itself with RESULT_OK once the
 * room picker reports a selection. Its back handling pops fragments and toggles the back button
 * from the back stack depth.
 */
package com.selmetix.app.screens.devices.location

import android.content.Intent

import androidx.appcompat.widget.AppCompatImageView

import com.selmetix.app.R
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.select_room.RoomPickerActivity
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleIf

class LocationPickActivity: WyndBaseActivity() {

    lateinit var deviceType: DeviceType
    lateinit var deviceId: String


    override var backArrow = false


    override fun createFragment(): LocationPickFragment {
        return LocationPickFragmentBuilder()
            .deviceId(deviceId)
            .deviceType(deviceType)
            .build()
    }

    /**
     * Other request codes, or a pick that was not confirmed, go to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // a successful result from RoomPickerActivity closes this screen as well
        if(requestCode == RoomPickerActivity.ROOM_SELECTED_REQUEST_CODE && resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Visibility uses the count before the pop, so with two entries the button stays shown and
        // with one it is hidden. With zero entries super is not called, so back does not leave
        // this screen.
        findViewById<AppCompatImageView>(R.id.backButton).visibleIf(supportFragmentManager.backStackEntryCount>1)
        if(supportFragmentManager.backStackEntryCount>0)
        super.onBackPressed()
    }

    fun showBackButton(){
        findViewById<AppCompatImageView>(R.id.backButton).visible()
    }
}
