/*
 * Backs the main screen and holds no view references. On creation it fetches the user profile over
 * MQTT when the user is authorized but no user is cached. It tracks the pager position and
 * broadcasts page changes. It merges firmware, MQTT, Bluetooth, device-availability and
 * room-optimization LiveData into one badge value chosen by priority. It uploads tracker history
 * one tracker per call through the trackerIdsToSend queue, and it forwards settings clicks to the
 * view as actions.
 */
package com.selmetix.app

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.amazonaws.mobile.client.AWSMobileClient
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.GetUserRequest
import com.selmetix.app.model.aws_mqtt_models.GetUserResponse
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.model.device.ble.toTrackerHistoryServiceDataPoint
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.main.BadgeToShowType
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.screens.settings.SettingsFragment
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.CognitoAuthHelper
import com.selmetix.app.utils.DeviceUtils
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class MainActivityViewModel @Inject constructor(val mainStore: MainStore) : BaseViewModel<MainActivityViewModel.MainActivityViewAction>() {

    /**
     * Callbacks the hosting view implements; the settings entries are delivered through postAction
     * in settingsFragmentAction.
     */
    interface MainActivityViewAction : IBaseViewAction {
        fun showDialog(fragment: Fragment)

        fun showAirQualityDialog()

        fun showSettingsAccountScreen()

        fun showSettingsContactUsScreen()

        fun showNotificationsScreen()
    }

    /**
     * Runs once per ViewModel instance, so the profile check repeats each time the ViewModel is
     * recreated.
     */
    init {
        checkIfUserExist()
    }
    private fun checkIfUserExist() {
        // Fetches only when authorized with no cached user; if obtaining the identity id fails,
        // the error is ignored and the user stays null until the next check.
        if ( Preferences.getUser() == null && Preferences.isUserAuthorized()) {

            CognitoAuthHelper.getIdentityIdAsync(object : CognitoAuthHelper.IClientIdReceiver {
                override fun onClientIdReceived ( clientId: String) {

                    // The request uses the stored client id and the identity id read from
                    // AWSMobileClient.
                    val getUserRequest = GetUserRequest(Preferences.getCurrentClientId(), AWSMobileClient.getInstance().identityId)
                    MQTTReqestHelper().getUser(getUserRequest, object :
                        MQTTReqestHelper.Callback<GetUserResponse> {
                        override fun onSuccess(result: GetUserResponse?, commander: MQTTCommander<*>?) {
                            log("updateUserModel. onSuccess.")
                            // A null response or a response without a user leaves Preferences
                            // untouched.
                            result?.user?.let { user ->
                                Preferences.saveUser(user)
                            }
                        }
                        // Failures are only logged, so the cached user stays null.
                        override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                            SelectRoomUtils.logRoomUpdateError("updateUserModel", error)
                        }

                    })
                }

                override fun onError ( error: Exception) {

                }
            })

        }
    }


    override fun onBackBtnClicked() {
        super.onBackBtnClicked()
    }

    /**
     * Has no value until the first page is set; LiveData setValue must run on the main thread, as
     * in both setters.
     */
    val currentPagePosition: MutableLiveData<Int> = MutableLiveData()

    fun setCurrentPagePosition(position: Int) {
        currentPagePosition.value = position
    }

    /**
     * The broadcast goes out on every selection, but the LiveData is set only when the position
     * changed, so observers are not re-notified with the same page.
     */
    fun onPageSelected(position: Int) {
        sendPageSelectedBroadcast(position)

        if (currentPagePosition.value != position) {
            currentPagePosition.value = position
        }
    }

    /**
     * Receivers read the position from the EXTRA_PAGE_SELECTED extra of a MAIN_PAGE_CHANGED
     * broadcast.
     */
    private fun sendPageSelectedBroadcast(position: Int) {
        val intent = Intent(MAIN_PAGE_CHANGED)
        intent.putExtra(EXTRA_PAGE_SELECTED, position)
        context.sendBroadcast(intent)
    }

    /**
     * Each call builds a new mediator with its own captured state, so callers must keep observing
     * the returned instance.
     */
    fun observeCorrectBadgeToShow(): MediatorLiveData<BadgeToShowType?> {
        val mLiveData = MediatorLiveData<BadgeToShowType?>()

        // Null means the source has not emitted yet. MQTT and optimization start as true so they
        // neither suppress nor raise a badge before their first value; bleConnectivity null never
        // matches DISCONNECTED.
        var trackersAvailable: Boolean? = null
        var essentialsAvailable: Boolean? = null
        var anIotHaloNeedsUpdate: Boolean? = null
        var anIotPurNeedsUpdate: Boolean? = null
        var mqttIsConnected: Boolean? = true
        var bleConnectivity: ConnectionState? = null
        var settsEqualOptimization: Boolean? = true

        fun update() {
            // Nothing is emitted until the firmware and availability sources have all reported at
            // least once; the MQTT, Bluetooth and optimization sources are not awaited.
            if (trackersAvailable == null || essentialsAvailable == null || anIotHaloNeedsUpdate == null || anIotPurNeedsUpdate == null) return

            // PRIORITY:
            // 1. Firmware Update Needed
            // 2. BT Disabled
            // 3. Optimization Differ
            // 4. None

            val badgeType = if ((anIotHaloNeedsUpdate == true || anIotPurNeedsUpdate == true) && mqttIsConnected != false) {
                BadgeToShowType.FIRMWARE_UPDATE_NEEDED
            } else if ((trackersAvailable == true || essentialsAvailable == true) && ConnectionState.DISCONNECTED == bleConnectivity) {
                BadgeToShowType.BT_DISABLED
            } else if (settsEqualOptimization == false && mqttIsConnected != false) {
                BadgeToShowType.OPTIMIZATION_DIFF
            } else {
                BadgeToShowType.NONE
            }

            // Runs inside source callbacks, which MediatorLiveData delivers on the main thread.
            mLiveData.value = badgeType
        }

        val iOTHaloRepository = mainStore.iOTHaloRepository
        val anyIotHaloNeedsUpdateLiveData = iOTHaloRepository.observeAtleastOneNeedsFirmwareUpdate()
        mLiveData.addSource(anyIotHaloNeedsUpdateLiveData) { it ->
            anIotHaloNeedsUpdate = it
            update()
        }

        val iOTPurifierRepository = mainStore.iOTPurifierRepository
        val anyIotPurifiersNeedUpdate = iOTPurifierRepository.observeAtleastOneNeedsFirmwareUpdate()
        mLiveData.addSource(anyIotPurifiersNeedUpdate) { it ->
            anIotPurNeedsUpdate = it
            update()
        }

        val isMqttConnectedLiveData = MqttManager.isMqttConnectedLiveData
        mLiveData.addSource(isMqttConnectedLiveData) { it ->
            mqttIsConnected = it
            update()
        }

        val bluetoothConnectionStateLiveData = App.context.bluetoothConnectionStateLiveData
        mLiveData.addSource(bluetoothConnectionStateLiveData) { it ->
            bleConnectivity = it
            update()
        }

        // Trackers
        val trackerRepository = mainStore.trackerRepository
        val trackersLiveData = trackerRepository.isAnyTrackerAvailable()
        mLiveData.addSource(trackersLiveData) { it ->
            trackersAvailable = it
            update()
        }

        // Optimization Diff
        val roomRepository = mainStore.roomRepository
        val roomsOptimizationEqual = roomRepository.observeRoomsWithMinIotDevices()

        // True when no room is both connected and differing from its optimization; an empty room
        // list yields true, and null flags count as not matching.
        val observeRoomsOptimizationEqual = Transformations.map(roomsOptimizationEqual) {
            return@map !it.any { room ->
                room.settsEqualOptimization == false && room.connected == true
            }
        }

        mLiveData.addSource(observeRoomsOptimizationEqual) {
            // Unlike the other sources, this one triggers update only on a change, so an initial
            // true emission does not recompute the badge.
            if (settsEqualOptimization != it) {
                settsEqualOptimization = it
                update()
            }
        }

        // Essentials
        val essentialRepository = mainStore.essentialRepository
        val essentialsLiveData = essentialRepository.isAnyEssentialAvailable()
        mLiveData.addSource(essentialsLiveData) { it ->
            essentialsAvailable = it
            update()
        }

        return mLiveData
    }

    /**
     * Synchronous snapshot reads of both repositories.
     */
    fun getBleDevices(): Pair<List<Essential>, List<Tracker>> {
        val essentials = mainStore.essentialRepository.getAll()
        val trackers = mainStore.trackerRepository.getAll()

        return Pair(essentials, trackers)
    }

    /**
     * Mutates the passed objects in place before persisting, so the caller's lists also show
     * DISCONNECTED.
     */
    fun updateDisconnected(disconnectedEssentials: List<Essential>, disconnectedTrackers: List<Tracker>) {
        disconnectedEssentials.forEach { it.connectionState = ConnectionState.DISCONNECTED }
        disconnectedTrackers.forEach { it.connectionState = ConnectionState.DISCONNECTED }

        mainStore.update(disconnectedEssentials)
        mainStore.update(disconnectedTrackers)
    }

    /**
     * The captured flag starts false, so a first emission of false is dropped. Observers get
     * nothing until MQTT first reports connected, and afterwards only changes.
     */
    fun observeConnectivity(): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().also { mediatorLiveData ->
            var isConnected = false

            mediatorLiveData.addSource(MqttManager.isMqttConnectedLiveData) {
                if (isConnected != it) {
                    isConnected = it
                    mediatorLiveData.value = it
                }
            }
        }
    }
    /**
     * Queue of tracker ids to upload. Null means not loaded yet, and an empty list means finished;
     * once drained, calls return null until the field is set back to null.
     */
    var trackerIdsToSend: MutableList<String>? = null
    /**
     * Handles at most the first queued tracker per call, so the caller must call again after each
     * Completable finishes until null is returned.
     */
    fun updateTrackersHistory(): Completable? {
        if (trackerIdsToSend == null) {
            trackerIdsToSend = App.context.mainStore.trackerHistoryRepository.getTrackersIdsWithHistory().toMutableList()

            return sendTrackerHistoryData()
        } else if (trackerIdsToSend?.isNotEmpty() == true) {
            return sendTrackerHistoryData()
        } else {
            return null
        }
    }

    private fun sendTrackerHistoryData(): Completable? {
        // Returns null when the queue is empty; the head id is removed only when it has nothing
        // older than today to send.
        var trackerId: String? = trackerIdsToSend?.firstOrNull() ?: return null
        val lastTrackerDateTimeSent: LocalDateTime = Preferences.getLastTrackerDateTimeSent(trackerId!!)

        val sinceDate = lastTrackerDateTimeSent
        // Example: last sent three days ago, so history since then is loaded. If last sent earlier
        // today, the tracker leaves the queue without an upload.
        if (sinceDate.toLocalDate() < LocalDate.now()) {
            val history = App.context.mainStore.trackerHistoryRepository.getTrackerHistorySince(lastTrackerDateTimeSent, trackerId!!)
            Log.d("TAG", "TRACKER HISTORYTHING:" + trackerId!! + " - " + history.size)

            // No history since the saved time means this tracker is done; the completed
            // Completable lets the caller move to the next id.
            if (history.isEmpty()) {
                Log.d("TAG", "TRACKER HISTORYTHING: EMPTY!")

                trackerIdsToSend?.remove(trackerId!!)
                return Completable.complete()
            } else {
                Log.d("TAG", "TRACKER HISTORYTHING: PREPARING TO SEND! " + history.size)

                // Passes a limit of 900 points to the conversion, which yields the data points to
                // push.
                val maxPointsPerRequest = 30 * 30
                val toTrackerHistoryServiceDataPoint = history.toTrackerHistoryServiceDataPoint(maxPointsPerRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())

                return toTrackerHistoryServiceDataPoint.flatMapCompletable { dataPoints ->
                    Log.d("TAG", "TRACKER HISTORYTHING: SIZE TO SEND: " + dataPoints.size + "!")
                    // Timestamps are strings and are parsed to Long only when saving; if parsing
                    // fails, the saved time is not advanced.
                    val latestTimestamp = dataPoints.maxByOrNull { it.timestamp }?.timestamp
                    return@flatMapCompletable Completable.create { emmitter ->
                        val capabilityId = DeviceUtils.longAddrFromStringAddr(trackerId!!)?.toString() ?: ""
                        // On success the saved time moves to the newest pushed point, so the next
                        // call for the same tracker loads only newer history and eventually finds
                        // it empty.
                        MQTTReqestHelper().pushTrackerAirQualityHistory(capabilityId, dataPoints, object : MQTTReqestHelper.Callback<BaseMqttResponse> {
                            override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                                Log.d("TAG", "TRACKER HISTORYTHING: " + result?.msg + " - " + result?.requestId)
                                if (latestTimestamp != null) {
                                    latestTimestamp.toLongOrNull()?.let { Preferences.saveLastTrackerDateTimeSent(it, trackerId!!) }
                                }
                                emmitter.onComplete()
                            }

                            // Errors complete rather than fail, so the stream never errors; the
                            // saved time is not advanced, so the next call reloads the same
                            // history.
                            override fun onError(error: MQTTRequestError?, commander: MQTTCommander<*>?) {
                                Log.d("TAG", "TRACKER HISTORYTHING: " + error?.message + " - " + error?.errorType)
                                emmitter.onComplete()
                            }
                        })
                    }
                }
            }
        } else {
            trackerIdsToSend?.remove(trackerId!!)
            return Completable.complete()
        }
    }

    /**
     * A null id returns null without touching the repository.
     */
    fun getHomePurifier(purifierId: String?): IOTPurifier? {
        return if (purifierId != null) {
            val iOTPurifierRepository = mainStore.iOTPurifierRepository
            iOTPurifierRepository.get(purifierId)
        } else {
            null
        }
    }


    /**
     * Each read builds a new listener; each click posts the matching view action through
     * postAction.
     */
    val settingsFragmentAction: SettingsFragment.ISettingsFragmentAction
        get() = object : SettingsFragment.ISettingsFragmentAction {
            override fun onContactUsBtnClicked() {
                postAction { it?.showSettingsContactUsScreen() }
            }

            override fun onAccountBtnClicked() {
                postAction { it?.showSettingsAccountScreen() }
            }

            override fun onNotificationsClicked() {
                postAction { it?.showNotificationsScreen() }
            }
        }

    /**
     * Action and extra keys shared by the page broadcast and its receivers.
     */
    companion object {
        private const val EXTRA_PAGE_SELECTED = "EXTRA_PAGE_SELECTED"
        private const val MAIN_PAGE_CHANGED = "MAIN_PAGE_CHANGED"
    }
}
