/*
 * Manages one BLE GATT connection for a subclass-defined device and feeds every GATT operation
 * through a single-file command queue run on a main-looper handler. connect opens GATT with
 * auto-connect over LE transport. onConnectionStateChange then starts service discovery, and
 * onServicesDiscovered takes the subclass's characteristic map and queues reads, an updateDevice
 * step and notification subscriptions. Each queued Runnable starts one operation, and the matching
 * callback calls completedCommand, which removes the head and starts the next one. Failures go
 * through retryCommand, which waits one second and applies a try limit. Any disconnection ends in
 * shutDown, which closes GATT and resets the queue state through initializeParams.
 */
package com.selmetix.app.services.base

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.services.wynd_essential.IDeviceOADController
import com.selmetix.app.utils.ConnectionLog

import java.util.ArrayDeque
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * T is the telemetry type handed to IStateListener.onTelemetry. deviceAddress only appears in log
 * text here, because connect(address) takes its own address.
 */
abstract class BaseBluetoothController<T : BaseDeviceTelemetry> protected constructor(val deviceAddress: String) :
    IDeviceOADController {
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    val TAG: String = this.javaClass.simpleName

    /**
     * onConnected fires as soon as the link is up and discovery has been requested, before any
     * services are known. onTelemetry has an empty default, so listeners may skip it.
     */
    interface IStateListener<T : BaseDeviceTelemetry> {
        fun onConnected()
        fun onDisconnected()
        fun onError(e: Exception)
        fun onTelemetry(telemetry: T) {}
    }

    /**
     * Called right after the matching OAD_INFO_UPDATED broadcast is sent.
     */
    interface OADUpdateListener {
        fun onOADBlockUpdated(burnedBlock: Int)
        fun onOADStatusUpdated(oadStatus: Int)
    }

    /**
     * Set by connect and again on STATE_CONNECTED, and cleared by shutDown. nextCommand empties
     * the queue when it finds this null.
     */
    protected var bluetoothGatt: BluetoothGatt? = null
    var device: BluetoothDevice? = null
        private set
    /**
     * Makes onServicesDiscovered run its setup once per connection. shutDown resets it.
     */
    protected var discoveredGatt = false
    var connectionState = BluetoothProfile.STATE_DISCONNECTED
    /**
     * Time of the last completedCommand. nextCommand treats the queue as idle again once more than
     * 10 s have passed since then, so a callback that never arrives cannot block the queue for
     * good.
     */
    var lastCommandProcessed: LocalDateTime? = null
    /**
     * Ensures at most one delayed retry is pending at a time.
     */
    protected var isRetrying = false
    /**
     * The head is the command currently running. It is only peeked when started and stays queued
     * until completedCommand or the retry limit polls it.
     */
    protected var commandQueue: Queue<Runnable> = ArrayDeque()
    /**
     * True from the moment a command is posted until its completion, a retry, or the 10-s
     * staleness check clears it.
     */
    protected var commandQueueBusy = false
    /**
     * Runs on the main looper. Callbacks re-post themselves here so that queue state is changed on
     * that one thread.
     */
    protected var bleHandler = Handler(Looper.getMainLooper())
    protected var nrTries = 0
    /**
     * With 2, a command is dropped when nrTries reaches 3, which means it is tried three times in
     * all.
     */
    protected var MAX_TRIES = 2
    /**
     * Set only when a queued write has started, so that onCharacteristicWrite completes the queue
     * head. Direct writes through writeCharacteristic leave it false, and their results never
     * advance the queue.
     */
    private var queuedWritePending = false
    /**
     * Replaced on service discovery and emptied by initializeParams. writeCharacteristic looks
     * types up here, so writes fail until discovery has filled it.
     */
    protected var characteristicHash: ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic> =
        ConcurrentHashMap()

    var listener: IStateListener<T>? = null
        set(value) {
            field = value
            // Rebuilds the callback object. A GATT opened earlier keeps the callback it was given
            // at connect time, so set the listener before calling connect.
            initGattCallback()
        }

    /**
     * Set to true by disconnect() and to false by connect().
     */
    var isDisconnectedManually = false
    protected var oadUpdateListener: OADUpdateListener? = null
    protected var bluetoothGattCallback: BluetoothGattCallback? = null

    /**
     * Builds the GATT callback. It closes over this controller, and its methods post queue-related
     * work onto bleHandler.
     */
    private fun initGattCallback() {
        bluetoothGattCallback = null
        bluetoothGattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                // System callbacks arrive on a binder thread. This re-invokes the same method on
                // bleHandler's looper and returns, so the body below always runs on that looper.
                if (Looper.myLooper() != bleHandler.looper) { bleHandler.post { onConnectionStateChange(gatt, status, newState) }; return }
                super.onConnectionStateChange(gatt, status, newState)
                bleLog("connection STATUS: $status")
                // Stored before branching, so isConnected reflects the new state even for states
                // that need no action.
                connectionState = newState
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        bleLog("Connected to: ${gatt.device.address}")
                        bluetoothGatt = gatt
                        // Discovery is only requested with permissions granted, but the listeners
                        // below are told about the connection either way.
                        if (App.context.areBTPermissionsOk()) bluetoothGatt?.discoverServices()
                        listener?.onConnected()
                        this@BaseBluetoothController.onConnected()
                    }

                    // Other states, such as connecting, are only stored.
                    BluetoothProfile.STATE_DISCONNECTED -> shutDown()
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                if (Looper.myLooper() != bleHandler.looper) { bleHandler.post { onServicesDiscovered(gatt, status) }; return }
                super.onServicesDiscovered(gatt, status)
                bleLog("Services Discovered: ${gatt.device.address}")
                // Duplicate discovery results for the same connection are ignored.
                if (!discoveredGatt) {
                    discoveredGatt = true
                    // Clears the previous hash and queue so that stale commands from an earlier
                    // link do not run.
                    initializeParams()
                    characteristicHash = getCharasteristicsToSubscribeNotify(gatt)

                    // One characteristic can appear in both maps, in which case it is read and
                    // also subscribed.
                    val readCharacteristics =
                        characteristicHash.filter { it.key.isToBeRead }
                    val listenCharacteristics =
                        characteristicHash.filter { it.key.listenNotifications }

                    // Order of queued work: reads, then the updateDevice step, then subscriptions.
                    // For example, 2 readable and 3 notifiable types give a queue of 2 reads, 1
                    // update and 3 descriptor writes. readCharacteristic calls nextCommand, so the
                    // first read starts at once.
                    readCharacteristics.forEach {
                        readCharacteristic(it.value)
                    }
                    // Added without calling nextCommand. It starts when the preceding read
                    // completes, or when the following setNotify calls nextCommand.
                    commandQueue.add {
                        updateDevice()
                        completedCommand()
                    }

                    listenCharacteristics.forEach {
                        setNotify(it.value, true)
                    }
                }
            }

            override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                // Not re-posted here. The public onCharacteristicRead handles the value on this
                // thread and posts its queue work itself.
                super.onCharacteristicRead(gatt, characteristic, status)
                this@BaseBluetoothController.onCharacteristicRead(characteristic, status)
            }

            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                super.onCharacteristicChanged(gatt, characteristic)
                // Notifications go to the subclass with the default needToSave = true and do not
                // touch the command queue.
                handleCharacteristicReadOrChanged(characteristic)
            }

            override fun onDescriptorWrite(
                gatt: BluetoothGatt,
                descriptor: BluetoothGattDescriptor,
                status: Int
            ) {
                if (Looper.myLooper() != bleHandler.looper) { bleHandler.post { onDescriptorWrite(gatt, descriptor, status) }; return }
                super.onDescriptorWrite(gatt, descriptor, status)
                val characteristic = descriptor.characteristic

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Only a write to the subclass's descriptor UUID completes the queue head.
                    // Success on any other descriptor leaves the queue waiting.
                    if (descriptor.uuid == descriptorUuid) completedCommand()
                } else {
                    Log.e(
                        TAG, String.format(
                            "ERROR: Write descriptor device: %s, characteristic: %s",
                            deviceAddress,
                            characteristic.uuid
                        )
                    )
                    // A failed status counts as a try and schedules a rerun of the head after 1 s.
                    nrTries++
                    retryCommand()
                }
            }


            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
                super.onReadRemoteRssi(gatt, rssi, status)
                // RSSI results skip the queue and go straight to the subclass.
                this@BaseBluetoothController.onReadRemoteRssi(gatt, rssi, status)
            }

            override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                if (Looper.myLooper() != bleHandler.looper) { bleHandler.post { onCharacteristicWrite(gatt, characteristic, status) }; return }
                super.onCharacteristicWrite(gatt, characteristic, status)
                // The subclass sees the write result first. Queue completion is posted afterwards
                // and only applies when a queued write is pending.
                this@BaseBluetoothController.onCharacteristicWrite(gatt, characteristic, status)
                // A queued write is completed once its result arrives.
                bleHandler.post { if (queuedWritePending) { queuedWritePending = false; completedCommand() } }
            }
        }
    }

    // region connection logic
    fun shutDown() {
        // mark as disconnected
        if (connectionState != BluetoothProfile.STATE_DISCONNECTED) this.connectionState =
            BluetoothProfile.STATE_DISCONNECTED
        // Returns early when there is no GATT. In that case neither listener is told and the queue
        // is not reset, so repeated calls after the first do nothing more.
        val gatt = this.bluetoothGatt ?: return
        bleLog("Device Disconnected: ${gatt.device.address}")
        Log.d("CHECK_BLUETOOTH", "GATT DISCONNECTED ")
        // Reset so the next connection runs its discovery setup again.
        discoveredGatt = false

        // remove notification subscriptions
        characteristicHash.filter {
            // Only subscribed types are turned off, and only locally on the GATT object, because
            // the link is already going away and no descriptor write is queued.
            it.key.listenNotifications
        }.forEach { entry ->
            val descriptor = entry.value.getDescriptor(descriptorUuid) ?: return@forEach
            if (!App.context.areBTPermissionsOk()) return@forEach
            bluetoothGatt?.setCharacteristicNotification(descriptor.characteristic, false)
        }


        if (App.context.areBTPermissionsOk()) {
            bluetoothGatt?.close()
        }
        // The listener is told before the GATT reference and the queue are cleared.
        listener?.onDisconnected()
        bluetoothGatt = null
        // Drops every pending command, so reads or writes queued before the disconnect never run.
        initializeParams()
        this.onDisconnected()
    }

    protected abstract fun onConnected()

    protected abstract fun onDisconnected()
    /**
     * Resolves the address through the system adapter and delegates. Without permissions it shows
     * a toast, choosing the nearby-devices text on API 31 and later and the location text before
     * that, and returns null.
     */
    fun connect(address: String): BluetoothGatt? {
        return if (App.context.areBTPermissionsOk()) {
            val bluetoothManager =
                App.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val wyndEssentialDeviceInFound = bluetoothManager.adapter.getRemoteDevice(address)
            connect(App.context, wyndEssentialDeviceInFound)
        } else {
            Toast.makeText(
                App.context, App.context.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        R.string.alert_title_prompt_nearby_devices_permission
                    else
                        R.string.title_permission_location
                ), Toast.LENGTH_LONG
            ).show()
            null
        }
    }

    /**
     * Closes any previous GATT before opening a new one with auto-connect set to true. The link is
     * then set up by the system whenever the device comes in range, and the result arrives in
     * onConnectionStateChange.
     */
    fun connect(context: Context?, device: BluetoothDevice): BluetoothGatt? {
        bleLog("Connect: ${device.address}")
        if (App.context.areBTPermissionsOk()) {
            isDisconnectedManually = false
            this.device = device
            bluetoothGatt?.close()
            // API levels 1 to 25 use the overload without a PHY argument. Later levels also pin
            // the LE 1M PHY.
            bluetoothGatt = when (Build.VERSION.SDK_INT) {
                in 1..25 -> {
                    device.connectGatt(
                        context,
                        true,
                        bluetoothGattCallback,
                        BluetoothDevice.TRANSPORT_LE
                    )
                }

                else -> {
                    device.connectGatt(
                        context,
                        true,
                        bluetoothGattCallback,
                        BluetoothDevice.TRANSPORT_LE,
                        BluetoothDevice.PHY_LE_1M_MASK
                    )
                }
            }
            // Clear the device cache so services are fetched fresh from the device
            refreshDeviceCache(bluetoothGatt)
            // May be returned before the connection exists. A null return means permissions were
            // missing.
            return bluetoothGatt
        }
        Toast.makeText(
            App.context, App.context.getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    R.string.alert_title_prompt_nearby_devices_permission
                else
                    R.string.title_permission_location
            ), Toast.LENGTH_LONG
        ).show()
        return null
    }

    /**
     * Resets the queue and retry state. It leaves discoveredGatt and lastCommandProcessed
     * unchanged, so callers reset discoveredGatt themselves when needed.
     */
    protected fun initializeParams() {
        characteristicHash.clear()
        commandQueue.clear()
        commandQueue = ArrayDeque()
        commandQueueBusy = false
        isRetrying = false
        nrTries = 0
        queuedWritePending = false
    }
    // endregion

    // region gatt

    /**
     * Clears the internal cache and forces a refresh of the services from the
     * remote device.
     */
    private fun refreshDeviceCache(gatt: BluetoothGatt?): Boolean {
        // Calls the GATT object's "refresh" method by reflection. Any exception, including the one
        // from a null gatt, is logged and turns into false. connect ignores the result.
        return try {
            val localBluetoothGatt = gatt!!
            val refresh = localBluetoothGatt.javaClass.getMethod("refresh")
            (refresh.invoke(localBluetoothGatt) as? Boolean ?: false)
        } catch (localException: Exception) {
            localException.printStackTrace()
            bleLog("Error. Could not call refreshDeviceCache: ${localException.localizedMessage}")
            false
        }
    }


    /**
     * Does nothing when there is no GATT. Otherwise it disconnects and closes, then calls shutDown
     * directly, since a closed GATT reports no further state changes. Without permissions only the
     * manual flag is set.
     */
    fun disconnect() {
        if (bluetoothGatt == null) {
            if (device != null) {
                bleLog("Disconnect: ${device?.address}. BluetoothGatt is null. Return")
            } else {
                bleLog("Disconnect: BluetoothGatt is null. Device is null. Return")
            }
            return
        }

        if (device != null) {
            bleLog("Disconnect: ${device?.address}")
        }
        isDisconnectedManually = true
        if (device != null) {
            bleLog("Close: ${device?.address}")
        }

        // Requires Bluetooth permissions
        if (App.context.areBTPermissionsOk()) {
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
            shutDown()
        }
    }

    /**
     * Reuses the last device passed to connect. It does nothing if none was ever connected.
     */
    fun reconnect(context: Context?) {
        if (device != null) {
            bleLog("Reconnect: ${device?.address}")
            device?.let { connect(context, it) }
        }
    }

    // endregion

    // region OAD base class implementation

    protected fun sendOADBlockUpdateBroadcast(blockValue: Int) {
        // Sends the block number both as a broadcast extra and to the registered OAD listener.
        val intent = Intent(OAD_INFO_UPDATED)
        intent.putExtra(OAD_BLOCK_UPDATED_EXTRA, blockValue)
        App.context.sendBroadcast(intent)
        oadUpdateListener?.onOADBlockUpdated(blockValue)
    }

    protected fun sendOADStatusUpdateBroadcast(oadStatus: Int) {
        val intent = Intent(OAD_INFO_UPDATED)
        intent.putExtra(OAD_STATUS_UPDATED_EXTRA, oadStatus)
        App.context.sendBroadcast(intent)
        oadUpdateListener?.onOADStatusUpdated(oadStatus)
    }

    override fun setOADUpdateListener(oadUpdateListener: OADUpdateListener?) {
        this.oadUpdateListener = oadUpdateListener
    }

    override fun writeIdentityByte(type: BLECharacteristicBaseType, block: ByteArray): Boolean {
        // Writes straight away, outside the command queue, and returns true only when the GATT
        // write was started.
        return writeCharacteristic(type, block)
    }

    override fun writeBlockByte(type: BLECharacteristicBaseType, block: ByteArray): Boolean {
        return writeCharacteristic(type, block)
    }

    // endregion

    // region debugging
    protected fun bleLog(message: String?) {
        // A null message is logged as an empty text after the tag.
        ConnectionLog.bleLog(this.javaClass, "$TAG: ${message ?: ""}")
    }

    // endregion

    // region helpers
    val isConnected: Boolean
        get() = connectionState == BluetoothProfile.STATE_CONNECTED

    /**
     * Logs the error, then forwards it to the state listener when one is set.
     */
    protected fun onError(e: Exception) {
        e.printStackTrace()
        bleLog(e.localizedMessage)
        listener?.onError(e)
    }

    /**
     * The notification-config descriptor UUID used by setNotify, by shutDown and by
     * onDescriptorWrite to recognise queue completions.
     */
    protected abstract val descriptorUuid: UUID

    /**
     * The returned map becomes characteristicHash. Each key's isToBeRead and listenNotifications
     * flags choose whether it is read, subscribed, or both.
     */
    abstract fun getCharasteristicsToSubscribeNotify(gatt: BluetoothGatt): ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic>

    /**
     * Only used here to name characteristics in log lines. A null result prints as null.
     */
    protected abstract fun getCharacteristicTypeByUuid(uuid: UUID?): BLECharacteristicBaseType?

    protected abstract fun handleCharacteristicReadOrChanged(
        characteristic: BluetoothGattCharacteristic,
        needToSave: Boolean = true
    )

    protected abstract fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int)

    protected abstract fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    )

    /**
     * Runs as a queued step after the initial reads and completes itself right away.
     */
    abstract fun updateDevice()

    // endregion

    // region read/write logic
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic?): Boolean {
        // Checks the GATT, then nullness, then the READ property, and returns false without
        // queueing if any check fails.
        val gatt = bluetoothGatt
        if (gatt == null) {
            logErrorWhenReading("Gatt is 'null', ignoring read request", characteristic)
            return false
        }

        // Check if characteristic is valid
        if (characteristic == null) {
            logErrorWhenReading("Characteristic is 'null' ignoring read request", characteristic)
            return false
        }

        // Check if this characteristic actually has READ property
        if ((characteristic.properties and PROPERTY_READ) == 0) {
            logErrorWhenReading("Characteristic cannot be read", characteristic)
            return false
        }
        // Enqueues the read, which is started later by nextCommand. A true result means it was
        // queued, not that it has run.
        val result = commandQueue.add {
            if (!App.context.areBTPermissionsOk()) {
                return@add
            }
            // A started read is completed in onCharacteristicRead. A read that fails to start
            // counts a try and is rerun after 1 s.
            if (gatt.readCharacteristic(characteristic)) {
                bleLog("BLE CHARACTERISTIC reading characteristic ${getCharacteristicTypeByUuid(characteristic.uuid)}")
            } else {
                nrTries++
                logErrorWhenReading(
                    "readCharacteristic needsToRetry",
                    characteristic
                )
                retryCommand()
            }
        }

        if (result) {
            // Starts the head right away when the queue is idle. Otherwise the read waits behind
            // the running command.
            nextCommand()
        } else {
            logErrorWhenReading("Could not enqueue read characteristic command", characteristic)
        }
        return result
    }

    private fun logErrorWhenReading(
        logString: String,
        characteristic: BluetoothGattCharacteristic? = null,
        characteristicText: String? = null
    ) {
        // Falls back to characteristicText when the type cannot be resolved, for example when no
        // characteristic is given.
        bleLog("BLE CHARACTERISTIC ERROR: $logString for characteristic: ${getCharacteristicTypeByUuid(characteristic?.uuid) ?: characteristicText}")
    }

    private fun nextCommand() {
        // Example: if the last completion was 12 s ago and the busy flag is still set, the flag is
        // cleared and the head is started again.
        if (lastCommandProcessed != null && Duration.between(
                lastCommandProcessed,
                LocalDateTime.now()
            ) > Duration.ofSeconds(10)
        ) {
            commandQueueBusy = false
        }

        // If there is still a command being executed, then bail out
        if (commandQueueBusy) {
            bleLog("BLE CHARACTERISTIC ERROR: commandQueueBusy")
            return
        }

        @Suppress("SynchronizeOnNonFinalField")
        synchronized(this) {
            // Checked again under the lock, so two callers cannot both start the head.
            if (commandQueueBusy) {
                bleLog("BLE CHARACTERISTIC ERROR: commandQueueBusy")
                return
            }

            // Check if there is something to do at all
            val bluetoothGatt = bluetoothGatt
            if (bluetoothGatt == null) {
                bleLog(
                    "BLE CHARACTERISTIC ERROR: GATT is 'null' for peripheral '$deviceAddress'," +
                            " clearing command queue"
                )
                // Without a GATT no command can run, so all pending work is discarded.
                commandQueue.clear()
                commandQueueBusy = false
                return
            }

            Log.d(TAG, "BLE CHARACTERISTIC QUEUE SIZE: ${commandQueue.size}")

            // Execute the next command in the queue
            if (commandQueue.isNotEmpty()) {
                // The head is peeked, not removed, so a retry reruns the same Runnable.
                val runnable = commandQueue.peek()
                commandQueueBusy = true
                // The command runs 50 ms later on bleHandler. An exception it throws schedules a
                // retry without raising nrTries.
                bleHandler.postDelayed((Runnable {
                    try {
                        Log.d(TAG, "BLE CHARACTERISTIC runningCommand")
                        runnable?.run()
                    } catch (ex: Exception) {
                        bleLog("BLE CHARACTERISTIC ERROR: Command exception for device '$deviceAddress'")

                        bleLog(ex.message)
                        retryCommand()
                    }
                }), 50L)
            }
        }
    }

    /**
     * On success the value goes to the subclass with needToSave = false before the queue advances.
     */
    fun onCharacteristicRead(
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            handleCharacteristicReadOrChanged(characteristic, false)
            bleLog("BLE CHARACTERISTIC onCharacteristicRead: ${getCharacteristicTypeByUuid(characteristic.uuid)}")
            bleLog("BLE CHARACTERISTIC QUEUE SIZE AFTER READ: ${commandQueue.size}")
            // The value is handled on the callback's thread; the queue is only touched on
            // bleHandler's thread.
            bleHandler.post { completedCommand() }
        } else {
            logErrorWhenReading(
                "Read failed with status $status, retry: $nrTries, for characteristic:",
                characteristic
            )
            // nrTries is increased by a failed status here as well as when a read fails to start.
            // With MAX_TRIES = 2, the read is dropped once nrTries reaches 3; otherwise it is
            // retried after 1 s.
            bleHandler.post {
                nrTries++
                if (nrTries > MAX_TRIES) {
                    // Limit reached: the failed read is removed and the queue moves on to the next
                    // command.
                    commandQueue.poll()
                    nrTries = 0
                    commandQueueBusy = false
                    isRetrying = false
                    // Max retries reached, give up on this one and proceed
                    nextCommand()
                } else {
                    retryCommand()
                }
            }
        }
    }

    /**
     * Clears all retry state and removes the head. The next command is then started 50 ms later by
     * nextCommand.
     */
    private fun completedCommand() {
        commandQueueBusy = false
        isRetrying = false
        nrTries = 0
        commandQueue.poll()
        lastCommandProcessed = LocalDateTime.now()

        nextCommand()
    }

    /**
     * Reruns the queue head after 1 s. Example: nrTries 1 or 2 reruns the same command, while at 3
     * it is polled first and the next command runs instead.
     */
    private fun retryCommand() {
        // Synchronize and check if we're already retrying this commandQueue
        if (isRetrying) {
            return
        }

        synchronized(this) {
            if (isRetrying) {
                return
            }
            isRetrying = true
            val delay = Duration.ofSeconds(1)
            bleHandler.postDelayed({
                Log.d(TAG, "RETRY COMMAND! ${commandQueue.size}")
                logErrorWhenReading("BLE CHARACTERISTIC Retry: $nrTries")
                // Uses peek, so an empty queue only resets the flags before nextCommand finds
                // nothing to run.
                if (commandQueue.peek() != null) {
                    Log.v(TAG, "BLE CHARACTERISTIC Max number of tries $nrTries")
                    if (nrTries > MAX_TRIES) {
                        Log.v(TAG, "BLE CHARACTERISTIC Max number of tries reached")
                        commandQueue.poll()
                        nrTries = 0
                    }
                }

                // Cleared here because the rerun goes through nextCommand, which refuses to start
                // while the queue is busy.
                commandQueueBusy = false
                isRetrying = false
                nextCommand()
            }, delay.toMillis())
        }
    }

    /**
     * Returns false without queueing when the characteristic is null, has no config descriptor, or
     * supports neither notify nor indicate.
     */
    protected fun setNotify(characteristic: BluetoothGattCharacteristic?, enable: Boolean): Boolean {
        // Check if characteristic is valid
        if (characteristic == null) {
            Log.e(TAG, "setNotify ERROR: Characteristic is 'null', ignoring setNotify request")
            return false
        }

        // Get the CCC Descriptor for the characteristic
        val descriptor = characteristic.getDescriptor(descriptorUuid)
        if (descriptor == null) {
            logErrorWhenReading(
                "setNotify ERROR: Could not get Descriptor for characteristic",
                characteristic
            )
            return false
        }

        // Check if characteristic has NOTIFY or INDICATE properties and set the correct byte value to be written
        val value: ByteArray
        val properties = characteristic.properties
        // NOTIFY wins when a characteristic supports both. Disabling always writes the disable
        // value, whichever property was found.
        value = if (properties and PROPERTY_NOTIFY > 0) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else if (properties and PROPERTY_INDICATE > 0) {
            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        } else {
            logErrorWhenReading(
                "setNotify ERROR: does not have notify or indicate property",
                characteristic
            )
            return false
        }
        val finalValue = if (enable) value else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

        // Queue Runnable to turn on/off the notification now that all checks have been passed

        val result = commandQueue.add {
            if (App.context.areBTPermissionsOk()) {
                // First set notification for Gatt object
                if (bluetoothGatt?.setCharacteristicNotification(
                        descriptor.characteristic,
                        enable
                    ) != false
                ) {
                    // Then write to descriptor
                    descriptor.value = finalValue
                    // A started write is completed by onDescriptorWrite once the device answers.
                    val writeResult = bluetoothGatt?.writeDescriptor(descriptor)
                    if (writeResult == true) {
                        bleLog("BLE CHARACTERISTIC setNotify SUCCESS: ${getCharacteristicTypeByUuid(characteristic.uuid)}")
                    } else {
                        logErrorWhenReading(
                            "setNotify ERROR $bluetoothGatt: writeDescriptor failed for descriptor:",
                            characteristic
                        )

                        nrTries++
                        retryCommand()
                    }
                } else {
                    logErrorWhenReading(
                        "setNotify ERROR: setCharacteristicNotification failed for descriptor:",
                        characteristic
                    )
                    retryCommand()
                }
            }
        }
        if (result) {
            nextCommand()
        } else {
            Log.e(TAG, "setNotify ERROR: Could not enqueue write command")
        }
        return result
    }

    /**
     * Writes immediately, outside the queue. Returns false when the type is missing from
     * characteristicHash or no GATT is open, and reports exceptions through onError.
     */
    protected fun writeCharacteristic(
        type: BLECharacteristicBaseType,
        value: ByteArray
    ): Boolean {
        val characteristic = characteristicHash[type]
        return if (characteristic != null) {
            if (bluetoothGatt != null) {
                try {
                    characteristic.value = value

                    bluetoothGatt?.writeCharacteristic(characteristic) ?: false
                } catch (e: Exception) {
                    onError(e)
                    false
                }
            } else {
                logErrorWhenReading("Gatt is 'null', ignoring write request",null, type.toString())

                false
            }

        } else {
            false
        }
    }

    protected fun writeCharacteristic(
        type: BLECharacteristicBaseType,
        value: Byte
    ): Boolean {

        // Wraps a single byte into a one-element array.
        return writeCharacteristic(type, byteArrayOf(value))
    }

    /**
     * Queued variant of writeCharacteristic. At least one of value and values must be non-null.
     * When both are given, the single byte is written and values is ignored.
     */
    protected fun writeQueueCharacteristic(
        type: BLECharacteristicBaseType,
        value: Byte? = null,
        values: ByteArray? = null
    ): Boolean {

        if (bluetoothGatt == null) {
            logErrorWhenReading("Gatt is 'null', ignoring read request", null, type.toString())
            return false
        }

        if ((value == null) && (values == null)) {
            logErrorWhenReading("values to write were null, ignoring write request", null, type.toString())
            retryCommand()
            return false
        }
        // Add write command to the queue
        val result = commandQueue.add {
            // Example: value = 0x01 with values = [2, 3] writes just [1].
            val readResult: Boolean? = value?.let {
                writeCharacteristic(type, it)
            }?: values?.let {
                writeCharacteristic(type, it)
            }
            // The write command completes when onCharacteristicWrite reports the result of a
            // started write.
            if (readResult == true) {
                // Leaves the queue busy until onCharacteristicWrite reports back for this write.
                queuedWritePending = true
                bleLog("BLE CHARACTERISTIC write characteristic $type")
            } else {
                nrTries++
                logErrorWhenReading("writeCharacteristic needsToRetry", null, type.toString())
                retryCommand()
            }
        }

        if (result) {
            nextCommand()
        } else {
            logErrorWhenReading("Could not enqueue write characteristic command", null, type.toString())
        }
        return result
    }
    // endregion

    fun getAllServicesAndCharacteristics() {
        bluetoothGatt?.services?.forEach { service ->
            Log.d("Services Discovered", "Services Discovered: ${service.uuid}")
            service.characteristics?.forEach { characteristic ->
                Log.d(
                    "Services Discovered",
                    "Services Discovered Characteristic Discovered: ${characteristic.uuid}"
                )
            }
        }
    }

    /**
     * The broadcast action, its extra keys, and the OAD status codes that mean success (0) and
     * error (3).
     */
    companion object {
        const val OAD_INFO_UPDATED = "OAD_INFO_UPDATED"
        const val OAD_BLOCK_UPDATED_EXTRA = "OAD_BLOCK_UPDATED_EXTRA"
        const val OAD_STATUS_UPDATED_EXTRA = "OAD_STATUS_UPDATED_EXTRA"
        const val OAD_STATUS_SUCCESS = 0
        const val OAD_STATUS_ERROR = 3
    }
}
