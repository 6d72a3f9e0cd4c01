/*
 * When the app task is removed, this launches a coroutine that switches off real-time data for
 * each stored halo, then stops the service; it does not support binding.
 */
package com.selmetix.app.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selmetix.app.application.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppClosingListenerService : Service() {

    override fun onTaskRemoved(rootIntent: Intent){
        // Stop real-time data on every halo when the app task is swiped away
        GlobalScope.launch {
            App.context.mainStore.iOTHaloRepository
                .getAll().filterNotNull()
                .forEach {
                App.context.mainStore.iOTHaloRepository
                    .updateRealTimeDataStateIfNeeded(it, false)
            }
        }
        super.onTaskRemoved(rootIntent)
        // The GlobalScope coroutine is not cancelled by stopSelf.
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? { return null }

}
