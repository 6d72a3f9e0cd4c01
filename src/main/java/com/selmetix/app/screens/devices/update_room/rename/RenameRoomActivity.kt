/*
 * Hosts a room-naming fragment built from the launching intent's extras and shows every API error
 * or message as a long toast. createFragment reads the room type, room id, room name, location id
 * and optimization type from the intent and hands them to CustomRoomNameFragment.build. The error
 * and message methods all end in showMessage(String).
 */
package com.selmetix.app.screens.devices.update_room.rename

import android.widget.Toast
import com.selmetix.app.R
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameFragment
import com.selmetix.app.utils.network.ApiUtils
import okhttp3.ResponseBody

class RenameRoomActivity : WyndBaseActivity(), IBaseViewAction {

    companion object {
        const val ROOM_TYPE = "ROOM_TYPE"
    }

    override fun createFragment(): CustomRoomNameFragment {
        // return there the fragment to host
        val roomTypeString = intent.getStringExtra(ROOM_TYPE)
        // A missing ROOM_TYPE extra gives a null room type without calling getFromRepresentation;
        // other absent string extras are also passed on as null.
        val roomType = if(roomTypeString != null){
            SelectRoomUtils.RoomType.getFromRepresentation(roomTypeString)
        }else{
            null
        }
        val roomId = intent.getStringExtra("EXTRA_ROOM_ID")
        val roomName = intent.getStringExtra("EXTRA_ROOM_NAME")
        val locationId = intent.getStringExtra("EXTRA_LOCATION_ID")
        // With as?, an absent extra or a value that is not an OptimizationType becomes null
        // instead of throwing ClassCastException.
        val optimizationType = intent.getSerializableExtra("EXTRA_OPTIMIZATION_TYPE") as? OptimizationType
        return CustomRoomNameFragment.build(roomType,roomId,roomName,locationId,optimizationType)
    }
    /**
     * Both showAPIError overloads turn the error into text through ApiUtils, using this activity
     * as the context.
     */
    override fun showAPIError(throwable: Throwable) {
        val apiMessage = ApiUtils.getApiErrorMessage(this, throwable)
        showMessage(apiMessage)
    }

    override fun showAPIError(responseBody: ResponseBody) {
        val apiErrorMessage = ApiUtils.getApiErrorMessage(this, responseBody)
        showMessage(apiErrorMessage)
    }

    override fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Resolves the string resource and delegates to the String overload, so every message is shown
     * the same way.
     */
    override fun showMessage(resId: Int) {
        val msg = getString(resId)
        showMessage(msg)
    }

    override fun showReAuthorizationScreen() {

    }

    override fun showUnknownError() {
        showMessage(R.string.unknown_error)
    }

    override fun finishScreen() {
        finish()
    }
}
