/*
 * Builds chart data for the insights screen from stored halo and tracker history plus live halo
 * readings, and fetches missing history over MQTT. observeChartProperties keeps its inputs in
 * local variables captured by its source callbacks, and emits a (mode, chart type, entries) triple
 * only once all five inputs are known. loadHaloHistoryData and loadTrackersHistoryData copy the
 * device ids into a queue and work through it one device at a time. Each fetch takes the head id,
 * asks for history from a last-known time up to now, and writes each page into the repositories
 * that feed the observed histories. On the last page it closes the commander, removes the head id
 * and fetches the next one. The queues and retry counters are shared by IO coroutines and
 * main-thread callbacks.
 */
package com.selmetix.app.screens.tabs.insights

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.GetAirQualityHistoryResponse
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryResponse
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.model.device.ble.areTrackersTheSame
import com.selmetix.app.model.device.ble.toChartEntry
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.model.device.iot.halo.areHalosTheSameAlsoInSameRoom
import com.selmetix.app.model.device.iot.halo.toIOTHaloHistory
import com.selmetix.app.model.device.iot.halo.toIotHaloChartEntry
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.repository.MainStore
import com.selmetix.app.repository.AQIRepository
import com.selmetix.app.screens.tabs.insights.select_chart_mode.MeasurementMode
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.utils.DeviceUtils
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.extensions.getEpochMilliLocalOffset
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * All repository access goes through the injected MainStore.
 */
class InsightsViewModel @Inject constructor(val mainStore : MainStore) : WyndBaseViewModel() {

    /**
     * The chart type's startBoundLocalDate is the inclusive lower time bound used to filter
     * history in observeChartProperties.
     */
    val selectedChartType = MutableLiveData<ChartType>(ChartType.DAY)
    val measurementMode = MutableLiveData<MeasurementMode>(MeasurementMode.WYND_SCORE)
    /**
     * While this is null, the chart mediator never emits, because its update() returns early.
     */
    val currentDeviceData = MutableLiveData<InsightsItem?>()

    /**
     * Only the halo queue sets this to true, when its last id has been removed; the tracker queue
     * leaves it alone.
     */
    val finishedLoadingData = MutableLiveData<Boolean>(false)

    /**
     * Neither counter is reset in this class, so the two-retry limit applies to the whole life of
     * the view model rather than to each device.
     */
    var loadingFailedAttempts = 0
    var loadingTrackerFailedAttempts = 0

    /**
     * The head of each list is the device currently being fetched; each load call replaces the
     * whole list with a fresh snapshot of ids.
     */
    private var trackerIdsToFetchData = mutableListOf<String>()
    private var haloIdsToFetchData = mutableListOf<String>()

    /**
     * Emits the timestamp of the newest stored reading for the device, so a fetch resumes where
     * local data ends. With nothing stored, it falls back to January 1st 2019 at the current time
     * of day. The lookup runs on whatever thread subscribes, which is the IO scheduler in
     * fetchHalosHistoryData.
     */
    fun loadAirQualityHistory(deviceAddress : String) : Single<LocalDateTime> {
        return Single.create { emitter ->
            if(!emitter.isDisposed) {
                val lastIOTHaloQualityAirParameter = mainStore.iotHaloHistoryRepository.getLatestReadingsFor(deviceAddress)
                val lastDate = lastIOTHaloQualityAirParameter?.timestamp
                    ?:  LocalDateTime.now().withYear(2019).withMonth(1).withDayOfMonth(1)

                emitter.onSuccess(lastDate)
            }
        }
    }

    /**
     * Each call creates a separate mediator, and the local variables below are private state for
     * that mediator alone.
     */
    fun observeChartProperties() : MediatorLiveData<Triple<MeasurementMode, ChartType, List<Entry>>> {


        val mediator = MediatorLiveData<Triple<MeasurementMode, ChartType, List<Entry>>>()

        var allMeasurementMode: MeasurementMode? = null
        var allChartType: ChartType? = null
        var allCurrentDeviceData: InsightsItem? = null
        var allIOTHaloHistory: List<IOTHaloHistory>? = null
        var allTrackerHistory: List<TrackerHistory>? = null

        // Rebuilt from the full halo history whenever its size changes; readings with a null
        // device id are grouped under the empty-string key.
        var allIOTHaloHistoryHashMap: Map<String, List<IOTHaloHistory>> = HashMap()

        // Live readings kept from haloEntityListener, per device id, with the time of the last
        // kept reading. They are added to stored history on each update and are not merged with or
        // removed from it.
        val allLiveIOTHaloHistoryHashList = ConcurrentHashMap<String, MutableList<IOTHaloHistory>>()
        val allLastCurrentHaloLiveTimeMap = ConcurrentHashMap<String, LocalDateTime>()

        // Returns without emitting until all five inputs are set, so even a halo-only chart waits
        // for the tracker history source to emit once, and the reverse.
        fun update(){
            val chartType = allChartType ?: return
            val measurementMode = allMeasurementMode ?: return
            val currentDevice = allCurrentDeviceData ?: return
            val allIotHaloHistory = allIOTHaloHistory ?: return
            val allTrackerParamHistory = allTrackerHistory ?: return

            val startBoundLocalDate = chartType.startBoundLocalDate

            val chartEntry = when(currentDevice.deviceType){
                DeviceType.WyndTracker -> {
                    // Keeps only the selected tracker's readings at or after the start bound;
                    // sorting by x puts the entries in time order for the chart.
                    val allTrackerFilteredHistory = allTrackerParamHistory.filter { it.id == currentDevice.address && (it.timestamp.isAfter(startBoundLocalDate) || it.timestamp.isEqual(startBoundLocalDate)) }
                    allTrackerFilteredHistory.toChartEntry(measurementMode).sortedBy { it.x }
                }
                DeviceType.WyndHalo -> {
                    // Stored and live lists are joined as-is, so a live reading later saved to the
                    // repository can appear twice.
                    val haloDataList =  allIOTHaloHistoryHashMap[currentDevice.address] ?: emptyList()
                    val liveHalosList = allLiveIOTHaloHistoryHashList[currentDevice.address] ?: arrayListOf()

                    val allHaloParamHistory = haloDataList+liveHalosList
                    val allFilteredHistory =  allHaloParamHistory.filter { it.deviceId == currentDevice.address && (it.timestamp.isAfter(startBoundLocalDate) || it.timestamp.isEqual(startBoundLocalDate)) }

                    allFilteredHistory.toIotHaloChartEntry(measurementMode).sortedBy { it.x }
                }
                else -> arrayListOf()
            }

            mediator.value = Triple(measurementMode, chartType, chartEntry)
        }

        // The inequality checks in these sources skip recomputing when LiveData delivers an
        // unchanged value again.
        mediator.addSource(measurementMode){ newMeasurementMode ->

            if (allMeasurementMode != newMeasurementMode){
                allMeasurementMode = newMeasurementMode
                update()
            }
        }

        mediator.addSource(selectedChartType){ newChartType ->
            if (allChartType != newChartType) {
                allChartType = newChartType
                update()
            }
        }

        // Live readings are stored for every halo, not just the selected one, but update() runs
        // only when a reading is kept.
        mediator.addSource(DeviceStorage.instance.haloEntityListener) {
            if (it != null){
                val deviceId = it.deviceId
                if (deviceId!= null){
                    val timestamp = it.timestamp
                    // With no earlier kept reading, the reference time is a date in 2010, so the
                    // first live reading for a device is normally kept. Example: if the last kept
                    // reading was at 10:00 and a new one arrives at 10:20, it is kept only if 20
                    // minutes is greater than MIN_INTERVAL_FOR_HISTORY_UPDATE.
                    val lastAirQualityRequestTime = allLastCurrentHaloLiveTimeMap[deviceId] ?: LocalDateTime.now().withYear(2010)
                    val duration = Duration.between(lastAirQualityRequestTime, timestamp)

                    // Keep a live value only when enough time has passed since the last one.
                    if (duration > AQIRepository.MIN_INTERVAL_FOR_HISTORY_UPDATE){
                        val iotHaloHistoryLiveList = allLiveIOTHaloHistoryHashList[deviceId] ?: arrayListOf()
                        Log.d("TAG", "Getting history for LIVE Current Time: id: ${deviceId} | $timestamp - lastAirQualityRequestTime: $lastAirQualityRequestTime  = ${duration.toMinutes()}")

                        iotHaloHistoryLiveList.add(it)
                        allLiveIOTHaloHistoryHashList[deviceId] = iotHaloHistoryLiveList
                        allLastCurrentHaloLiveTimeMap[deviceId] = timestamp

                        update()
                    }


                }
            }
        }


        // When the device type changes, the current mode is checked against the modes allowed for
        // the new type. setDefaultMeasurementMode posts its value, so update() below runs first
        // with the old mode, and the measurementMode source recomputes once the posted value
        // arrives.
        mediator.addSource(currentDeviceData){ newCurrentDeviceData ->
            if (allCurrentDeviceData != newCurrentDeviceData) {
                if(allCurrentDeviceData?.deviceType != newCurrentDeviceData?.deviceType && newCurrentDeviceData != null) {


                    newCurrentDeviceData.deviceType?.let {deviceType ->
                        // Check if the actual measurement is available for the new selected device.
                        var allowedSelectedMeasurement : MeasurementMode? = null
                        MeasurementMode.getValuesFor(deviceType).forEach {
                            if(allMeasurementMode == it) {
                                // Allow the actual selected measurement mode in case is available.
                                allowedSelectedMeasurement = it
                            }
                        }

                        // Set the default measurement mode in case the current one is not available.
                        if(allowedSelectedMeasurement == null) setDefaultMeasurementMode(deviceType)
                    }
                }

                allCurrentDeviceData = newCurrentDeviceData
                update()

            }
        }


        // Changes are detected by list size only, so an emission with the same number of readings
        // but different content is ignored.
        mediator.addSource(mainStore.iotHaloHistoryRepository.observeOneYearHistory()){ newAllIOTHaloHistory ->

            if (allIOTHaloHistory?.size != newAllIOTHaloHistory.size){

                // On the first emission dataLoaded is false, so update() runs whatever the device
                // type. After that it runs only while a halo is selected.
                val dataLoaded = allIOTHaloHistory != null
                allIOTHaloHistory = newAllIOTHaloHistory


                // Group the history by device id.
                allIOTHaloHistory?.let { haloHistory ->
                    allIOTHaloHistoryHashMap = haloHistory.groupBy {
                        it.deviceId ?: ""
                    }
                }


                if (dataLoaded && allCurrentDeviceData?.deviceType != DeviceType.WyndHalo)return@addSource
                update()
            }

        }



        // Uses the same size-only change check and first-emission rule as the halo source, but for
        // the tracker type.
        mediator.addSource(mainStore.trackerHistoryRepository.observeAll()){ newAllTrackerHistory ->

            if (allTrackerHistory?.size != newAllTrackerHistory.size){

                val dataLoaded = allTrackerHistory != null

                allTrackerHistory = newAllTrackerHistory
                if (dataLoaded && allCurrentDeviceData?.deviceType != DeviceType.WyndTracker) return@addSource
                update()
            }

        }

        return mediator

    }

    /**
     * Posts asynchronously so it can be called off the main thread; any other type leaves the mode
     * as it is.
     */
    fun setDefaultMeasurementMode(type : DeviceType) {
        when(type) {
            DeviceType.WyndHalo -> {measurementMode.postValue(MeasurementMode.WYND_SCORE)}
            DeviceType.WyndTracker -> {measurementMode.postValue(MeasurementMode.AQI)}
            else -> {}
        }
    }

    /**
     * Reads the repository synchronously; the load functions call these from IO coroutines.
     */
    fun getAllHaloIds() : List<String> {
        return mainStore.iotHaloRepository.getAll().map { it.id }
    }

    fun getAllTrackerIds() : List<String> {
        return mainStore.trackerRepository.getAll().map { it.id }
    }

    /**
     * Emits the tracker and halo lists together once both are known. A new list replaces the old
     * one only when the comparison helper reports a difference, and for halos that comparison
     * includes room placement.
     */
    fun observeCorrectDevicesToShowCharts() : MediatorLiveData<Pair<List<Tracker>, List<IOTHalo>>>{

        val mediator = MediatorLiveData<Pair<List<Tracker>, List<IOTHalo>>>()
        var allIOTHalos: List<IOTHalo>? = null
        var allTrackers: List<Tracker>? = null

        fun update(){
            val iotHalos = allIOTHalos ?: return
            val trackers = allTrackers ?: return
            mediator.value = Pair(trackers, iotHalos)
        }

        mediator.addSource(mainStore.iotHaloRepository.observeHalos()){ newIOTHaloList ->

            if (allIOTHalos?.areHalosTheSameAlsoInSameRoom(newIOTHaloList) != true){
                allIOTHalos = newIOTHaloList
                update()
            }
        }

        mediator.addSource(mainStore.trackerRepository.observeTrackers()){ newTrackerList ->
            if (allTrackers?.areTrackersTheSame(newTrackerList) != true) {
                allTrackers = newTrackerList
                update()
            }
        }

        return mediator
    }

    fun getRoomFromId(roomId : String) : Room? {
        return mainStore.roomRepository.get(roomId)
    }


    /**
     * The ids are replaced even if an earlier queue is still being fetched.
     */
    fun loadTrackersHistoryData(){

        viewModelScope.launch(Dispatchers.IO) {
            trackerIdsToFetchData = getAllTrackerIds().toMutableList()
            fetchTrackersHistoryData()
        }
    }

    /**
     * Fetches history for the head tracker only; the next tracker is started from
     * unSubscribeAndNextRequest after the last page arrives or after a 404.
     */
    private fun fetchTrackersHistoryData() {

        viewModelScope.launch(Dispatchers.IO) {
            val trackerToFetch = trackerIdsToFetchData.firstOrNull() ?: return@launch

            // The saved local date-time is given the device's current UTC offset and converted to
            // UTC epoch milliseconds. For example, local 12:00 at offset +02:00 becomes 10:00 UTC.
            val lastGottenTrackerLongIds = Preferences.getLastHistoryTrackerDateTimeReceived(trackerToFetch)
            val from = (lastGottenTrackerLongIds.atOffset(
                OffsetDateTime.now().offset)).atZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()


            val isFirstSync = Preferences.isFirstTrackerHistorySync(trackerToFetch, Preferences.getUserGroupId())

            val lastTrackerParameter = App.context.mainStore.trackerHistoryRepository.getLatestReadingsFor(trackerToFetch)
            val lastRecordedTrackerParameterTimeInLong = (lastTrackerParameter?.timestamp?.atOffset(OffsetDateTime.now().offset))?.atZoneSameInstant(ZoneOffset.UTC)?.toInstant()?.toEpochMilli() ?: 0L

            // After the first sync, the request starts from the later of the saved time and the
            // newest stored reading. During the first sync it starts only from the saved time.
            val lastSyncedHistoryFor = if (!isFirstSync)  maxOf(from, lastRecordedTrackerParameterTimeInLong) else from
            val currentTime = (LocalDateTime.now().atOffset(OffsetDateTime.now().offset)).atZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()


            // The request uses the numeric form of the address, or an empty string if it can't be
            // converted.
            val deviceId = DeviceUtils.longAddrFromStringAddr(trackerToFetch)?.toString() ?: ""

            Log.d("TAG", "TrackerQualityAirGottenFor LastUTF $deviceId Gotten $lastSyncedHistoryFor - Current: $currentTime")

            // Closes the subscription, removes the finished id, and starts the next one. When the
            // queue is empty nothing else happens; unlike the halo queue, nothing is posted.
            fun unSubscribeAndNextRequest(commander: MQTTCommander<*>) {
                commander.close()

                if(trackerIdsToFetchData.isEmpty().not()) {
                    trackerIdsToFetchData.removeAt(0)
                }

                if(trackerIdsToFetchData.isEmpty().not()) {
                    fetchTrackersHistoryData()
                }
            }

            MQTTReqestHelper().getTrackerAirQualityHistory(deviceId, lastSyncedHistoryFor, currentTime, object : MQTTReqestHelper.Callback<TrackerHistoryResponse> {
                override fun onSuccess(result: TrackerHistoryResponse?, commander: MQTTCommander<*>) {
                    commander.apply {
                        if (result != null){

                            // Each page is stored as it arrives, and the newest timestamp is saved
                            // after every page. This way a later request can start after the data
                            // already received, even if the response was cut short.
                            val trackerHistoryList = result.toTrackerHistory(deviceAddress = trackerToFetch)


                            Log.d("TAG", "TrackerQualityAirGottenFor QualityAirGottenFor $trackerToFetch - Samples: ${trackerHistoryList.size} - Message Num: ${result.messageNum} = Total Num :${result.totalNum}")
                            App.context.mainStore.trackerHistoryRepository.create(trackerHistoryList)



                            var lastTimeGotten = trackerHistoryList.maxOfOrNull { it.timestamp }

                            lastTimeGotten?.let {
                                val timeInMills = getEpochMilliLocalOffset(it)

                                Preferences.saveLastHistoryTrackerDateTimeReceived(timeInMills, trackerToFetch)
                            }


                            // Only the final page, where messageNum equals totalNum, ends the
                            // first sync and moves the queue on; earlier pages keep the commander
                            // open.
                            if (result.messageNum == result.totalNum){
                                Preferences.setIsFirstTrackerHistorySync(trackerToFetch, Preferences.getUserGroupId(), false)

                                unSubscribeAndNextRequest(this@apply)
                            }



                        }
                    }
                }

                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>) {
                    Log.d("TAG", "MQTTCommander TrackerQualityAirGottenFor UNSUBSCRIBING 3 ERROR!:${error.message} -CODE: ${error.errorCode}")

                    // A 404 marks the tracker as synced and skips to the next id.
                    if (error.errorCode == 404L){
                        Preferences.setIsFirstTrackerHistorySync(trackerToFetch, Preferences.getUserGroupId(), false)
                        unSubscribeAndNextRequest(commander)
                    } else {
                        // Retry in 10 Seconds
                        val handler = Handler(Looper.getMainLooper())
                        // A retry restarts the same head id, because it was not removed from the
                        // queue. Once the counter reaches 2, no request is made and the remaining
                        // ids stay queued.
                        handler.postDelayed({
                            // Retry only 2 times.
                            if (loadingTrackerFailedAttempts < 2){
                                loadingTrackerFailedAttempts += 1
                                fetchTrackersHistoryData()
                            }

                        }, Duration.ofSeconds(10).toMillis())

                    }
                }

            })
        }
    }


    /**
     * Same queue pattern as the trackers, but with halo ids; draining this queue is what sets
     * finishedLoadingData.
     */
    fun loadHaloHistoryData() {

        viewModelScope.launch(Dispatchers.IO) {
            haloIdsToFetchData = getAllHaloIds().toMutableList()
            fetchHalosHistoryData()
        }
    }

    private fun fetchHalosHistoryData()  {

        viewModelScope.launch(Dispatchers.IO) {

            // Returns when the queue is empty, which ends the chain.
            val halo = haloIdsToFetchData.firstOrNull() ?: return@launch

            // The start time comes from the newest stored reading rather than from preferences.
            val singleLocalDateFromRequest = loadAirQualityHistory(halo)
            val disposable = singleLocalDateFromRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fromRequest ->

                    val fromDate = fromRequest
                    val toDate = LocalDateTime.now()

                    Log.d("TAG", "Getting history for: $halo. From $fromRequest TO $toDate}")

                    // Both bounds are converted from local date-time to UTC epoch milliseconds
                    // using the current offset, as in the tracker fetch.
                    val ts = (fromDate.atOffset(OffsetDateTime.now().offset)).atZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()
                    val te =(toDate.atOffset(OffsetDateTime.now().offset)).atZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()
                    val step = 15

                    // Unlike the tracker version, this one posts finishedLoadingData when the last
                    // id is removed.
                    fun unSubscribeAndNextRequest(commander: MQTTCommander<*>) {
                        commander.close()

                        if(haloIdsToFetchData.isEmpty().not()) {
                            haloIdsToFetchData.removeAt(0)
                        }

                        if(haloIdsToFetchData.isEmpty()) {
                            finishedLoadingData.postValue(true)
                        } else {
                            fetchHalosHistoryData()
                        }
                    }

                    MQTTReqestHelper().getAirQualityHistory(halo, ts, te, step, object : MQTTReqestHelper.Callback<GetAirQualityHistoryResponse> {
                        override fun onSuccess(result: GetAirQualityHistoryResponse?, commander: MQTTCommander<*>) {
                            commander.apply {
                                if (result != null){


                                    // Readings that toIOTHaloHistory can't map are dropped, and
                                    // each page is stored as it arrives.
                                    val iotQualityAirParameters = result.data.mapNotNull { it.toIOTHaloHistory(halo) }
                                    Log.d("TAG", "GetAirQualityHistoryResponse QualityAirGottenFor $halo - Samples: ${iotQualityAirParameters.size} - resultMessage: ${result.messageNum} - Result Total Nuber: ${result.totalNum}")

                                    App.context.mainStore.iotHaloHistoryRepository.create(iotQualityAirParameters)

                                    // On a page that isn't final, the newest timestamp goes to
                                    // setLastSyncedHistoryFor; the start of the next request still
                                    // comes from the repository through loadAirQualityHistory.
                                    if (result.messageNum == result.totalNum){
                                        unSubscribeAndNextRequest(this@apply)
                                    } else {
                                        val lastTimeGotten = iotQualityAirParameters.maxByOrNull { it.timestamp }?.timestamp
                                        lastTimeGotten?.let {
                                            Preferences.setLastSyncedHistoryFor(halo, it)
                                        }
                                    }



                                }
                            }
                        }

                        override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>) {
                            Log.d("TAG", "MQTTCommander UNSUBSCRIBING 3 ERROR!:${error.message}")


                            // Retry in 10 Seconds
                            val handler = Handler(Looper.getMainLooper())
                            // Every error is retried after 10 seconds on the main looper, with no
                            // special case for 404. The counter is shared across all halos.
                            handler.postDelayed({
                                // Retry only 2 times.
                                if (loadingFailedAttempts < 2){
                                    loadingFailedAttempts += 1
                                    fetchHalosHistoryData()
                                }

                            }, Duration.ofSeconds(10).toMillis())
                        }

                    })
                },{
                    // If the start-date lookup fails, this only logs it; the queue does not move
                    // on and finishedLoadingData is not posted.
                    Log.d("TAG", "QualityAirGottenFor ERROR!2:${it.message}")
                })

            // The subscription is added to the base class's disposable collection.
            addDisposableToComposition(disposable)

        }


    }
}
