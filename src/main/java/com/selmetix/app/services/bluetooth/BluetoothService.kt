/*
 * Manages Bluetooth LE connections for one device type as an Android Service. It reacts to connect
 * and disconnect intents and to adapter on/off broadcasts. A connect request either scans for the
 * first device advertising deviceUUID or connects straight to a given address. It then fetches a
 * controller from the DeviceStorage singleton on a background coroutine and drives it on the main
 * thread. Each disconnect that is not manual starts a self-repeating reconnect timer per address,
 * which runs until the device connects, Bluetooth turns off, the controller disappears from
 * storage or the service is destroyed. Subclasses supply the device type, the service UUID, the
 * listener wiring, bulk disconnect and the addresses to retry.
 */
package com.selmetix.app.services.bluetooth

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BaseBluetoothController
import com.selmetix.app.services.base.BaseDeviceTelemetry
import com.selmetix.app.services.model.ListenData
import com.selmetix.app.utils.ConnectionLog
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DI is the telemetry type stored by onDeviceInfoUpdate. Controller is reached only through an
 * unchecked cast in getOrCreateDeviceController, so a subclass must choose the type that
 * DeviceStorage really returns for its deviceType.
 */
abstract class BluetoothService<DI : BaseDeviceTelemetry, Controller : BaseBluetoothController<*>> : Service() {

    /**
     * Set once in initData during onCreate; later code reaches the adapter through
     * bluetoothAdapter.
     */
    protected var bluetoothManager: BluetoothManager? = null
    /**
     * Null when the system gives no adapter; checkBluetoothAdapter reports that as
     * BLUETOOTH_NOT_SUPPORTED.
     */
    protected var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Built lazily and cached, so the instance unregistered in onDestroy is the same one
     * registered in onCreate.
     */
    private var bluetoothStateReceiver: BroadcastReceiver? = null
    /**
     * At most one Handler per device address; a key is present while a reconnect timer for that
     * address is pending. Iterating the keys of a ConcurrentHashMap while removing entries does
     * not throw, which stopReconnectHandlers relies on.
     */
    private val reconnectHandlers = ConcurrentHashMap<String, Handler>()
    /**
     * Tracks only the latest scan, so stopActiveScan can end it before a new scan starts and on
     * destroy.
     */
    private var activeScanCallback: ScanCallback? = null

    override fun onCreate() {
        super.onCreate()

        // Runs before the receiver is registered, so a STATE_ON broadcast that leads to a direct
        // connect finds the adapter already set.
        initData()
        bleLog("onCreate: bluetooth service ")

        registerReceivers()
    }

    //region BluetoothState
    private fun registerReceivers() {
        val bluetoothStateFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(getBluetoothStateReceiver(), bluetoothStateFilter)
    }

    private fun getBluetoothStateReceiver(): BroadcastReceiver {
        if (bluetoothStateReceiver == null) {
            bluetoothStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                        // A missing extra yields ERROR. The TURNING_ON and TURNING_OFF states fall
                        // through unhandled, so only the final states act.
                        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                            BluetoothAdapter.STATE_OFF -> {
                                onBluetoothTurnedOff()
                            }
                            BluetoothAdapter.STATE_ON -> {
                                onBluetoothTurnedOn()
                            }
                        }
                    }
                }
            }
        }

        return bluetoothStateReceiver!!
    }

    /**
     * Order matters: devices are marked disabled first, the subclass then drops its links, and
     * last the pending reconnect timers are cancelled so none fires while the adapter is off.
     */
    private fun onBluetoothTurnedOff() {
        bleLog("Bluetooth off")
        setConnectionStateForAllDevices(ConnectionState.BLUETOOTH_DISABLED)
        disconnectForAllDevices()
        stopReconnectHandlers()
    }

    abstract fun disconnectForAllDevices()

    /**
     * Walks both the essential and the tracker storage whatever this service's deviceType is, and
     * notifies each entry's listeners after writing the new state.
     */
    protected fun setConnectionStateForAllDevices(state: ConnectionState) {
        for (key in DeviceStorage.instance.getEssentialStorage()) {
            key.value.connectionState = state
            key.notifyListeners()
        }
        for (key in DeviceStorage.instance.getTrackerStorage()) {
            key.value.connectionState = state
            key.notifyListeners()
        }
    }

    /**
     * Every address from the subclass gets a first reconnect attempt after 5000 ms instead of the
     * usual 10000 ms; after that the runnable re-arms at the default delay.
     */
    private fun onBluetoothTurnedOn() {
        bleLog("Bluetooth on")
        setConnectionStateForAllDevices(ConnectionState.SEARCHING)
        for (address in getAdressesToReconnect()) {
            startReconnectHandler(address, BT_ON_RECONNECT_DELAY_IN_MILLS)
        }
    }

    abstract fun getAdressesToReconnect(): Collection<String>

    /**
     * Called from the reconnect runnable. A null address is reported to Crashlytics and dropped.
     * If storage no longer holds a controller for this type and address, the timer for it is
     * cancelled, which ends the retry loop.
     */
    private fun reconnect(deviceAddress: String?) {
        bleLog("reconnect. DeviceAddress: $deviceAddress DeviceType: $deviceType")
        if (deviceAddress == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Catch deviceAddress = null. Reconnection. DeviceType: $deviceType ConneftionStatus"))
            return
        }
        bleLog("BLE Service reconnect: $deviceType Address: $deviceAddress")
        if (DeviceStorage.instance.isControllerExist(deviceType, deviceAddress)) {
            GlobalScope.launch {
                // WyndEssential and WyndPlus pass the type to storage, and any other type uses the
                // overload without it; unlike getOrCreateDeviceController, this branch never
                // throws for other types.
                val controller: BaseBluetoothController<*>? = when (deviceType) {
                    DeviceType.WyndTracker -> {
                        DeviceStorage.instance.getOrCreateTrackerController(deviceAddress)
                    }
                    DeviceType.WyndEssential, DeviceType.WyndPlus -> {
                        DeviceStorage.instance.getOrCreateBlePurifierController(deviceAddress, deviceType)
                    }
                    else -> {
                        DeviceStorage.instance.getOrCreateBlePurifierController(deviceAddress)
                    }
                }
                withContext(Dispatchers.Main) { reconnect(controller) }
            }
        } else {
            stopReconnectHandler(deviceAddress)
        }
    }

    /**
     * A controller that already has a BluetoothDevice and a non-blank address reconnects itself.
     * Otherwise a fresh device object is looked up by address and goes through connectToDevice.
     */
    private fun reconnect(controller: BaseBluetoothController<*>?) {
        if (controller!!.device != null && !controller.deviceAddress.isNullOrBlank()) {
            controller.reconnect(this)
        } else {
            startDirectConnect(controller.deviceAddress)
        }
    }
    //endregion

    private fun initData() {
        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        bluetoothManager?.let {
            bluetoothAdapter = it.adapter
        }
    }

    /**
     * A null intent or action, as when the system restarts a sticky service, falls through to the
     * default result. Both handled actions return START_STICKY so the system restarts the service
     * after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null || intent.action == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        when (intent.action) {
            ACTION_CONNECT -> {
                startConnecting(intent.getStringExtra(EXTRA_DEVICE_ADDRESS))
                return Service.START_STICKY
            }
            ACTION_DISCONNECT -> {
                disconnect(intent.getStringExtra(EXTRA_DEVICE_ADDRESS))
                return Service.START_STICKY
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The controller is fetched or created off the main thread. disconnect and onDisconnected then
     * run on Main, and onDisconnected schedules a reconnect unless the controller reports
     * isDisconnectedManually.
     */
    fun disconnect(deviceAddress: String?) {
        GlobalScope.launch {
            if (deviceAddress == null) return@launch
            val controller = getOrCreateDeviceController(deviceAddress)
            withContext(Dispatchers.Main) {
                controller?.disconnect()
                onDisconnected(deviceAddress)
            }
        }
    }

    /**
     * A null or blank address means scan for any matching device; otherwise connect to that
     * address. Nothing happens if the adapter is missing or off.
     */
    private fun startConnecting(deviceAddress: String?) {
        if (checkBluetoothAdapter(deviceAddress)
        ) {
            if (deviceAddress.isNullOrBlank()) {
                startSearchingAndConnect()
            } else {
                startDirectConnect(deviceAddress)
            }
        }
    }

    private fun startSearchingAndConnect() {
        // Without permissions only a toast is shown: the nearby-devices text on API 31 and above,
        // else the location text.
        if (App.getContext().areBTPermissionsOk()) {
            val uuid = ParcelUuid.fromString(deviceUUID)
            val bleScanner = bluetoothAdapter!!.bluetoothLeScanner
            val scanFilter: ScanFilter = ScanFilter.Builder().setServiceUuid(uuid).build()
            // Matches only advertisers of this service's UUID, in low-power scan mode.
            val scanSettings: ScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
            val filters: MutableList<ScanFilter> = ArrayList()
            filters.add(scanFilter)
            // Ends any earlier scan first so only one callback is registered with the scanner at a
            // time.
            stopActiveScan()
            val scanCallback = getScanCallback(bleScanner)
            activeScanCallback = scanCallback
            bleScanner.startScan(filters, scanSettings, scanCallback)
            // With a null address changeConnectionState only logs, so no stored state is written
            // here.
            changeConnectionState(null, ConnectionState.SEARCHING)
        } else {
            val stringId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.alert_title_prompt_nearby_devices_permission else R.string.title_permission_location
            Toast.makeText(App.getContext(), App.getContext().getString(stringId), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The field is cleared before stopping, so a second call returns at once. stopScan is only
     * attempted while the adapter is enabled and permissions hold; otherwise the callback is just
     * forgotten.
     */
    private fun stopActiveScan() {
        val scanCallback = activeScanCallback ?: return
        activeScanCallback = null
        if (bluetoothAdapter?.isEnabled == true && App.getContext().areBTPermissionsOk()) {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    private fun changeConnectionState(deviceAddress: String?, state: ConnectionState) {
        bleLog("Status Updated: $state")
        if (deviceAddress == null) return
        // DISCONNECTED is written only when storage already has an entry for this type and
        // address, so a removed device is not recreated. Any other state creates the entry if
        // needed.
        if ((state != ConnectionState.DISCONNECTED ||
                        DeviceStorage.instance.isStorageExist(deviceType, deviceAddress))
        ) {
            getOrCreateConnectionState(deviceAddress).value = state
        } else {
            Log.d(TAG, "disconnected removed")
        }
    }

    private fun startDirectConnect(deviceAddress: String?) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        val deviceToConnect = bluetoothAdapter!!.getRemoteDevice(deviceAddress)
        connectToDevice(deviceToConnect)
    }

    /**
     * For example, with an adapter present but off and address "AA:BB:CC:DD:EE:FF", that address
     * gets BLUETOOTH_DISABLED and the result is false. With a null address only the log line is
     * written.
     */
    protected fun checkBluetoothAdapter(deviceAddress: String?): Boolean {
        return when {
            bluetoothAdapter == null -> {
                changeConnectionState(deviceAddress, ConnectionState.BLUETOOTH_NOT_SUPPORTED)
                false
            }
            !bluetoothAdapter!!.isEnabled -> {
                changeConnectionState(deviceAddress, ConnectionState.BLUETOOTH_DISABLED)
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * The scanner is captured so each stop targets the scanner the scan was started on.
     */
    private fun getScanCallback(scanner: BluetoothLeScanner): ScanCallback {
        return object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                bleLog("onScanResult: ")
                if (App.getContext().areBTPermissionsOk()) {
                    // The first single result wins: connect, announce the device, then stop
                    // scanning.
                    connectToDevice(result.device)
                    sendNewDeviceBroadcast(result.device)
                    scanner.stopScan(this)
                }
            }

            override fun onBatchScanResults(results: List<ScanResult>) {
                super.onBatchScanResults(results)
                if (!results.isEmpty()) {
                    bleLog("onBatchScanResults: ")
                    // Only the first device of a batch is used. The scan is stopped even when the
                    // batch is empty, provided permissions hold.
                    connectToDevice(results[0].device)
                    sendNewDeviceBroadcast(results[0].device)
                }
                if (App.getContext().areBTPermissionsOk()) {
                    scanner.stopScan(this)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                // A failed scan changes no connection state.
                super.onScanFailed(errorCode)
            }
        }
    }

    /**
     * Receivers of ACTION_NEW_DEVICE_FOUND get the address under EXTRA_DEVICE_ADDRESS and this
     * service's DeviceType under EXTRA_DEVICE_TYPE.
     */
    private fun sendNewDeviceBroadcast(device: BluetoothDevice) {
        val address = device.address
        val intent = Intent(ACTION_NEW_DEVICE_FOUND)
        intent.putExtra(EXTRA_DEVICE_ADDRESS, address)
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType)
        sendBroadcast(intent)
    }

    /**
     * The controller lookup runs on a background coroutine and the controller is used on Main. The
     * listener is attached only once per controller, and connect is skipped when already
     * STATE_CONNECTED, so repeated results for one device do not restart the link. A null
     * controller means nothing happens.
     */
    protected fun connectToDevice(device: BluetoothDevice) {
        GlobalScope.launch {
            val controller = getOrCreateDeviceController(device.address)
            if (controller != null) {
                withContext(Dispatchers.Main) {
                    if (controller.listener == null) {
                        implementControllerListener(controller, device)
                    }
                    if (controller.connectionState != BluetoothProfile.STATE_CONNECTED) {
                        controller.connect(this@BluetoothService, device)
                    }
                }
            }
        }
    }

    /**
     * Invoked only for a controller whose listener is still null.
     */
    protected abstract fun implementControllerListener(controller: Controller, device: BluetoothDevice)

    protected fun onConnected(device: BluetoothDevice) {
        bleLog("onConnected")
        // A successful connection ends the retry loop for that address.
        stopReconnectHandler(device.address)
    }

    fun onDisconnected(deviceAddress: String?) {
        bleLog("onDisconnected: ")
        GlobalScope.launch {
            if (deviceAddress == null) return@launch
            val controller = getOrCreateDeviceController(deviceAddress)
            withContext(Dispatchers.Main) {
                // Retries start only if storage still holds the controller and it was not
                // disconnected by the user.
                if (DeviceStorage.instance.isControllerExist(deviceType, deviceAddress)) {
                    if (!controller!!.isDisconnectedManually) {
                        startReconnectHandler(deviceAddress)
                    }
                }
            }
        }
    }

    //region Reconnect Handlers
    private fun startReconnectHandler(deviceAddress: String?, delay: Long = RECONNECT_DELAY_IN_MILLS) {
        // Cancels any existing timer first, so each address has at most one. With the default
        // delay, the first retry comes 10000 ms after a disconnect.
        bleLog("startReconnectHandler. DeviceAddress: $deviceAddress DeviceType: $deviceType")
        stopReconnectHandler(deviceAddress)
        if (deviceAddress == null) return

        try {
            reconnectHandlers[deviceAddress] = Handler(Looper.getMainLooper())
            val reconnectHandler = reconnectHandlers[deviceAddress]!!
            reconnectHandler.postDelayed(getReconnectRunnable(deviceAddress), delay)
        } catch (npe: NullPointerException) {
            bleLog("startReconnectHandler. Npe for: $deviceAddress DeviceType: $deviceType")
        }
    }

    /**
     * The runnable re-arms itself before trying. Because of that order, when reconnect(String)
     * finds no controller and cancels the timer, it removes the one just scheduled; trying first
     * would leave a fresh timer running for a device that is gone.
     */
    private fun getReconnectRunnable(deviceAddress: String): Runnable {
        return Runnable {
            startReconnectHandler(deviceAddress)
            // waking up, trying to reconnect a device and go to sleep for a while
            reconnect(deviceAddress)
        }
    }

    /**
     * Stops every per-address timer; removal during this loop is allowed by the concurrent map.
     */
    private fun stopReconnectHandlers() {
        val keySet = reconnectHandlers.keys
        if (keySet.isEmpty()) {
            return
        }
        for (address in keySet) {
            stopReconnectHandler(address)
        }
    }

    private fun stopReconnectHandler(deviceAddress: String?) {
        if (deviceAddress == null) return
        val reconnectHandler = reconnectHandlers[deviceAddress]
        if (reconnectHandler != null) {
            // A null token clears every pending runnable on that handler. Each address owns its
            // handler, so other devices' timers are untouched.
            reconnectHandler.removeCallbacksAndMessages(null)
            reconnectHandlers.remove(deviceAddress)
        }
    }
    //endregion

    fun onDeviceInfoUpdate(device: BluetoothDevice, deviceInfo: DI) {
        bleLog("onDeviceInfoUpdate: ")
        // Stored under the device's address and this service's type, where other readers of
        // DeviceStorage can pick it up.
        DeviceStorage.instance.getOrCreateDeviceInfo<DI>(device.address, deviceType).value = deviceInfo
    }

    fun getOrCreateConnectionState(deviceAddress: String?): ListenData<ConnectionState> {
        // The address must be non-null; null throws NullPointerException here.
        return DeviceStorage.instance.getOrCreateConnectionState(deviceAddress!!, deviceType)
    }

    protected suspend fun getOrCreateDeviceController(deviceAddress: String): Controller? {
        // Only WyndPlus, WyndEssential and WyndTracker are supported. Other types throw
        // IllegalStateException inside the calling coroutine.
        val controller = when (deviceType) {
            DeviceType.WyndPlus, DeviceType.WyndEssential -> {
                DeviceStorage.instance.getOrCreateBlePurifierController(deviceAddress, deviceType)
            }
            DeviceType.WyndTracker -> {
                DeviceStorage.instance.getOrCreateTrackerController(deviceAddress)
            }
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        }
        return controller as Controller?
    }

    protected abstract val deviceType: DeviceType
    /**
     * Parsed by ParcelUuid.fromString when scanning, so it must be in standard UUID string form.
     */
    protected abstract val deviceUUID: String

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: stop listening for adapter changes, cancel all reconnect timers, then
        // end the scan.
        unregisterReceiver(bluetoothStateReceiver)
        stopReconnectHandlers()
        stopActiveScan()
    }

    companion object {
        /**
         * Starts the given service with only an action and no address extra.
         */
        fun startService(context: Context, service: Class<*>?, action: String?) {
            val startIntent = Intent(context, service)
            startIntent.action = action
            context.startService(startIntent)
        }

        fun disconnect(context: Context, service: Class<*>?, deviceAddress: String?) {
            val intent = Intent(context, service)
            intent.action = ACTION_DISCONNECT
            intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress)
            // startService can throw IllegalStateException when the app may not start services,
            // such as from the background; here the message is logged instead of rethrown.
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                ConnectionLog.log(e.message ?: "")
            }
        }

        fun connect(context: Context, service: Class<*>?, deviceAddress: String? = null) {
            // Permissions are checked before the service starts. The default null address makes
            // the service scan rather than connect directly.
            if (!App.getContext().areBTPermissionsOk()) {
                val stringId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.alert_title_prompt_nearby_devices_permission else R.string.title_permission_location
                Toast.makeText(App.getContext(), App.getContext().getString(stringId), Toast.LENGTH_LONG).show()
                return
            }
            val intent = Intent(context, service)
            intent.action = ACTION_CONNECT
            intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress)
            context.startService(intent)
        }

        fun bleLog(message: String) {
            // All subclasses log under the BluetoothService class, not their own.
            ConnectionLog.bleLog(BluetoothService::class.java, message)
        }

        private const val TAG = "BluetoothService"
        const val EXTRA_DEVICE_ADDRESS = "EXTRA_DEVICE_ADDRESS"
        const val EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE"
        const val ACTION_DISCONNECT = "ACTION_DISCONNECT"
        const val ACTION_CONNECT = "ACTION_CONNECT"
        const val EXTRA_CONNECTION_STATE = "EXTRA_CONNECTION_STATE"
        const val ACTION_NEW_DEVICE_FOUND = "ACTION_NEW_DEVICE_FOUND"
        /**
         * 10 × 1000 = 10000 ms between retries.
         */
        private const val RECONNECT_DELAY_IN_MILLS: Long = 1000 * 10
        /**
         * 5 × 1000 = 5000 ms before the first retry after Bluetooth turns on.
         */
        private const val BT_ON_RECONNECT_DELAY_IN_MILLS: Long = 1000 * 5

        const val WYND_PLUS_UUID = "00005B64-0000-1000-8000-00805F9B34FB"
        const val WYND_TRACKER_UUID = "0000EC55-0000-1000-8000-00805F9B34FB"
    }
}
