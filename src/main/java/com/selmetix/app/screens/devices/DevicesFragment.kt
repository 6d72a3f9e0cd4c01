/*
 * Runs the devices screen, which has two parts. The first is a recycler of locations, rooms and
 * IoT devices fed by DevicesViewModel. The second is a linear layout of card fragments for devices
 * known only by address. onViewCreated wires the buttons and the adapter callbacks, then
 * observeDevices subscribes to two LiveData streams. Each emission writes its data back into the
 * view model and calls checkShowDevices, so the empty-state layout reflects both lists at once.
 * Taps on devices and rooms pass through showOptimizationIntroIfNeededOrElse, and the address
 * cards are added and removed under a mutex while devicesViewIds tracks their container views.
 */
package com.selmetix.app.screens.devices

import android.os.Bundle
import android.util.Log
import android.view.View
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.paris.extensions.style
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentDevicesBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.model.helpermodel.RoomWithIOTMinDevices
import com.selmetix.app.screens.devices.filter.FilterByDeviceIdActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragmentBuilder
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragmentBuilder
import com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelectorBuilder
import com.selmetix.app.screens.devices.update_room.EditRoomBottomSheetBuilder
import com.selmetix.app.screens.select_device.SelectDeviceActivity
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.ConnectionLog
import com.selmetix.app.utils.ViewUtils
import com.selmetix.app.utils.extensions.scheduled
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleIf
import io.reactivex.functions.Action
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class DevicesFragment : WyndBaseFragment<FragmentDevicesBinding>() {

    //region LIFECYCLE
    override val layoutResId: Int = R.layout.fragment_devices
    /**
     * Obtained from the activity's ViewModelStore, so every fragment of this activity that asks
     * for DevicesViewModel gets the same instance. Being lateinit, it must be set in onViewCreated
     * before any observer or click handler reads it.
     */
    lateinit var viewModel: DevicesViewModel

    /**
     * Set once by the IoT observer so the review request runs at most once per fragment instance;
     * it is not saved to the bundle, so a recreated fragment starts at false again.
     */
    var wentThroughRateTheApp = false

    @Suppress("PropertyName")
    var DB_PATH = "/data/data/" + "com.example.airpurifier" + "/databases/"

    /**
     * Created in onViewCreated; the observer calls it through ?. so a list emitted while it is
     * null is simply not submitted.
     */
    var iotDevicesAdapter: DevicesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DevicesViewModel::class.java)

        // Hack for developers to copy the db file to share
        if (Preferences.getHardcodedPassIfExist() != null) {
            binding.shareDb.visible()
            binding.shareDb.setOnClickListener { shareDb() }
        }

        binding.setupDevices.setOnClickListener { showSelectDeviceScreen() }
        binding.addNewDeviceFl.setOnClickListener { showSelectDeviceScreen() }

        binding.editRoomAndLocations.setOnClickListener {
            // An unset flag counts as false, so the first tap switches edit mode on; the button is
            // restyled right after because nothing else here changes its style.
            viewModel.isInEditMode.value = !(viewModel.isInEditMode.value ?: false)
            updateEditRoomStyle()
        }

        binding.filterByDevice.setOnClickListener {
            startActivity(Intent(context, FilterByDeviceIdActivity::class.java))
        }

        // The callbacks come in this order: device tap, smart option tap, reset optimization tap,
        // room edit, location view created. The first three are gated by the optimization tutorial
        // check; the last runs onLocationViewCreated inside a coroutine started with launch.
        iotDevicesAdapter = DevicesAdapter(
            { showOptimizationIntroIfNeededOrElse { handleOnIotDeviceClicked(it) } },
            { showOptimizationIntroIfNeededOrElse { handleOnSmartOptionClicked(it) } },
            { showOptimizationIntroIfNeededOrElse { handleOnResetOptimizationSettings(it) } },
            { roomMinInfo, isCard ->
                roomMinInfo.roomId?.run {
                    val bottomSheet = EditRoomBottomSheetBuilder(
                        isCard,
                        roomMinInfo.locationId ?: "",
                        this,
                        roomMinInfo.roomName,
                        roomMinInfo.roomType.representation
                    )
                        .optimizationType(roomMinInfo.optimizationType)
                        .build()
                    parentFragmentManager?.run {
                        bottomSheet.show(this, null)
                    }
                }
            },
            { location -> launch { onLocationViewCreated(location) } }
        )
        binding.iotDevicesRecycler.adapter = iotDevicesAdapter
        // With no item animator, the frequent submitList updates rebind rows without change
        // animations.
        binding.iotDevicesRecycler.itemAnimator = null

        observeDevices()
    }

    private fun updateEditRoomStyle() {
        // Active style while editing, Negative otherwise, with an unset flag counting as not
        // editing.
        val inEditMode = viewModel.isInEditMode.value ?: false
        binding.editRoomAndLocations.style(
            if(inEditMode) R.style.Button_Active
            else R.style.Button_Negative
        )
    }

    /**
     * Asks for confirmation first; only on the positive button does it show the loading dialog and
     * subscribe to the view model call. Completion and error both hide the dialog, and the
     * subscription is added to the fragment's composition.
     */
    internal fun handleOnResetOptimizationSettings(device: MinIotDevice) {
        showSureToRevert(
            App.context.getString(
                R.string.revert_setting_description,
                device.deviceType.friendlyName ?: "",
                device.optimizationType.title
            )
        ) {
            (activity as? BaseActivity)?.showLoadingDialog(App.context.getString(R.string.update_in_progress))
            viewModel.matchSettingsToRoomOptimizationFor(
                device,
                device.optimizationType
            )?.scheduled()
                ?.subscribe(
                    Action {
                        (activity as? BaseActivity)?.hideLoadingDialog()
                    },
                    {
                        (activity as? BaseActivity)?.hideLoadingDialog()
                    }
                )?.let { addDisposableToComposition(it) }
        }
    }

    /**
     * Builds the confirmation dialog. The positive button runs the callback and then dismisses;
     * cancel and negative only dismiss.
     */
    private fun showSureToRevert(description: String, onRevertClicked: () -> Unit) {
        val fragment = SimpleDialogFragment()
        fragment.setTitleStringRes(R.string.optimization_modified)
        fragment.setDescriptionTextString(description)
        fragment.setPositiveButtonText(R.string.reset_setting)
        fragment.setCancelButtonText(R.string.cancel)

        fragment.setOnCancelButtonClicked { fragment.dismiss() }
        fragment.setOnPositiveButtonClicked {
            onRevertClicked()
            fragment.dismiss()
        }
        fragment.setOnNegativeButtonClicked { fragment.dismiss() }

        fragment.show(parentFragmentManager, null)
    }

    /**
     * Only rooms with an id open the selector. The chosen type goes to a SmartOptionSelectHandler,
     * which is invoked as a function, and then the sheet closes.
     */
    internal fun handleOnSmartOptionClicked(room: RoomMinInfo) {
        room.roomId?.run {
            val bottomSheet = SmartBottomSheetOptionSelectorBuilder(this).build()
            // The listener is assigned before the sheet is shown, so no selection can arrive
            // without a handler.
            bottomSheet.onClickListener = { optimizationType ->
                SmartOptionSelectHandler(bottomSheet, room, this@DevicesFragment)(optimizationType)
                bottomSheet.dismiss()
            }
            parentFragmentManager?.run {
                bottomSheet.show(this, bottomSheet.tag)
            }
        }
    }

    internal fun handleOnIotDeviceClicked(device: MinIotDevice) {
        // Only WyndHalo and WyndHomePurifier map to a detail screen; every other type yields null
        // and nothing starts.
        val intent = when (device.deviceType) {
            DeviceType.WyndHalo -> {
                var hasPurifiers = false
                var initialRoom: Room? = null
                // Looks for the room group whose devices include this iotId. Because of
                // singleOrNull, a device found in zero groups or in two or more (for example rooms
                // A and B) leaves initialRoom null and hasPurifiers false.
                viewModel.iotDevices
                    ?.filter { roomWithDevices ->
                        roomWithDevices.iotDevices.find { it.iotId == device.iotId } != null
                    }
                    ?.singleOrNull()
                    ?.let { roomWithDevices ->
                        initialRoom = roomWithDevices.roomMinInfo?.toRoom()
                        // True when any device in that same room is a WyndHomePurifier, for
                        // example a room holding this halo plus one purifier.
                        hasPurifiers =
                            roomWithDevices.iotDevices.find { it.deviceType == DeviceType.WyndHomePurifier } != null
                    }
                Henson.with(activity).gotoWyndHaloDetailsActivity()
                    .deviceId(device.iotId)
                    .hasPurifiers(hasPurifiers)
                    .initialRoom(initialRoom)
                    .build()
            }
            DeviceType.WyndHomePurifier -> {
                var hasHalos = false
                var initialRoom: Room? = null
                // Same room lookup as the halo branch with the roles swapped: it records whether
                // the purifier's room also holds a WyndHalo.
                viewModel.iotDevices
                    ?.filter { roomWithDevices ->
                        roomWithDevices.iotDevices.find { it.iotId == device.iotId } != null
                    }
                    ?.singleOrNull()
                    ?.let { roomWithDevices ->
                        initialRoom = roomWithDevices.roomMinInfo?.toRoom()
                        hasHalos =
                            roomWithDevices.iotDevices.find { it.deviceType == DeviceType.WyndHalo } != null
                    }
                Henson.with(activity).gotoWyndHomePurifierDetailActivity()
                    .deviceId(device.iotId)
                    .hasHalos(hasHalos)
                    .initialRoom(initialRoom)
                    .build()
            }
            else -> null
        }
        // Starts an activity only when a detail intent was built.
        intent?.let { startActivity(it) }
    }

    companion object {
        const val KEY_SHARE_WARNING = 56721

        /**
         * Subfolder name passed to getExternalFilesDir in shareDb.
         */
        const val BACKUP_DB_FOLDER = "BackupDbs"
    }
    //endregion

    val mutexAddingDeviceCard = Mutex()
    /**
     * Maps a device address to the id of the container view that holds its card; showDevice writes
     * entries and the devices observer removes them.
     */
    var devicesViewIds: ConcurrentHashMap<String, Int> = ConcurrentHashMap()


    private fun observeDevices() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment itself lives on.
        viewModel
            .observeIotDevices()
            .observe(viewLifecycleOwner, Observer { (iotRoomMaps, iotDevices, isInEditMode) ->
                // setup locations adapter

                // locationId, <rooms>
                val locationMap =
                    iotRoomMaps.associate { iotRoomMap ->
                        iotRoomMap.location?.id to iotRoomMap
                    }
                        .toMutableMap()

                // Stored before checkShowDevices, which reads this field.
                viewModel.iotDevices = iotDevices
                checkShowDevices()

                // Room groups without room info or location id fall under the null key.
                val roomsByLocationsId: Map<String?, List<RoomWithIOTMinDevices>> =
                    iotDevices.groupBy {
                        // locationId
                        it.roomMinInfo?.locationId
                    }

                // Each location group becomes a LocationItem header followed by its rooms. Groups
                // whose id has no matching location map yield null and are dropped by
                // filterNotNull. Example: groups {L1: [r1, r2], L2: [r3]} with only L1 known give
                // [Location L1, r1, r2].
                val list: MutableList<DevicesItem> = roomsByLocationsId.map {
                    val iotRoomMap = iotRoomMaps.find { iotRoomMap -> iotRoomMap.location?.id == it.key }
                    return@map iotRoomMap?.let { comparingRoomMap ->
                        locationMap.remove(comparingRoomMap.location?.id)
                        val matchingLocationSet: MutableList<DevicesItem> =
                            mutableListOf(
                                LocationItem(
                                    comparingRoomMap.location,
                                    isInEditMode
                                )
                            )
                        // All rooms from iot devices
                        matchingLocationSet.addAll(it.value)
                        matchingLocationSet
                    }
                }
                    .filterNotNull()
                    .flatten()
                    .toMutableList()

                // In edit mode, each leftover location is appended with a placeholder row for
                // every room and an empty device list, so rooms without devices can still be
                // edited. Locations with a null location are skipped by mapNotNull.
                if (isInEditMode) {
                    val onlyEmptyLocations: List<List<DevicesItem>> = locationMap.mapNotNull {
                        it.value.location?.let { location ->
                            mutableListOf<DevicesItem>(
                                LocationItem(location, isInEditMode)
                            ).apply {
                                addAll(it.value.rooms.map { room ->
                                    RoomWithIOTMinDevices(
                                        RoomMinInfo(
                                            locationId = location.id,
                                            roomId = room.id,
                                            roomName = room.roomName,
                                            roomType = room.roomType,
                                            optimizationType = room.optimizationType,
                                            mqttIsConnected = MqttManager.isMqttConnectedLiveData.value ?: false
                                        ), ArrayList(), isInEditMode
                                    )
                                })
                            }
                        }
                    }
                    list.addAll(onlyEmptyLocations.flatten())
                }

                Log.d(
                    "Tag",
                    "IOT DEVICES: ${iotDevices.map { it.iotDevices.map { "${it.iotId}: ${it.connected} : ${it.settsEqualOptimization}" } }.joinToString()}"
                )

                iotDevicesAdapter?.submitList(list)

                // Holds every device across all rooms, not only connected ones; connection is
                // checked in the condition below.
                val connectedDevices =
                    iotDevices.flatMap { roomWithIotDevices: RoomWithIOTMinDevices ->
                        roomWithIotDevices.iotDevices
                    }

                // Requires at least one device, no device whose connected is exactly false (null
                // passes), and MQTT live data exactly true. Example: [true, null] passes, [true,
                // false] does not.
                if (
                    connectedDevices.isNotEmpty() &&
                    connectedDevices.none { it.connected == false } &&
                    MqttManager.isMqttConnectedLiveData.value == true &&
                    !wentThroughRateTheApp
                ) {
                    Log.d("Tag", "IOT DEVICES GOT TO RATE THEAPP!!:")
                    wentThroughRateTheApp = true
                    showGoogleReviewRequestIfNeeded()
                }
            })
        // The second stream maps each DeviceType to a list of device addresses.
        viewModel
            .observeDevices()
            .observe(viewLifecycleOwner, Observer { devices ->
                viewModel.devices = devices
                checkShowDevices()
                launch(Dispatchers.Main) {
                    // Add a card for every new device and drop the cards of devices that are gone
                    mutexAddingDeviceCard.withLock {
                        // All addresses across every type, used to find cards whose device is
                        // gone.
                        val addresses = devices.values.flatten()
                        // filterKeys returns a new map, so removing entries from devicesViewIds
                        // inside forEach does not alter the map being iterated.
                        devicesViewIds.filterKeys { address -> address !in addresses }
                            .forEach { (address, viewId) ->
                                removeDevice(viewId)
                                devicesViewIds.remove(address)
                            }
                        // Adds cards only for addresses without an entry. showDevice records an
                        // entry even for types it shows no fragment for, so such addresses are not
                        // retried on later emissions.
                        devices.forEach { (deviceType, deviceAddresses) ->
                            deviceAddresses
                                .filterNot { address -> devicesViewIds.containsKey(address) }
                                .forEach { address -> showDevice(deviceType, address) }
                        }
                    }
                }
            })
    }

    private fun checkShowDevices() {
        // The screen counts as empty only when both sources are null or empty. A map whose lists
        // are all empty also counts, e.g. {WyndPlus: []} with no IoT rooms shows the empty layout.
        val isEmpty =
            viewModel.devices?.flatMap { it.value }.isNullOrEmpty() &&
                viewModel.iotDevices.isNullOrEmpty()
        showDevicesLayout(isEmpty.not())
    }

    /**
     * Does nothing when no child with that id exists.
     */
    internal fun removeDevice(viewId: Int) {
        binding.devicesFragmentLl.findViewById<View>(viewId)?.apply {
            binding.devicesFragmentLl.removeView(this)
        }
    }

    fun showDevice(deviceType: DeviceType, address: String) {
        // The container is created and its id recorded before the fragment is placed, so the entry
        // exists even if the type shows no card.
        val viewId = ViewUtils.addContainerToViewGroup(context, binding.devicesFragmentLl)
        devicesViewIds[address] = viewId
        ConnectionLog.log(
            "Device Type:",
            "Device Type: ShowDevice in DevicesFragment: $address"
        )
        when (deviceType) {
            DeviceType.WyndPlus -> {
                showFragment(viewId, WyndPurifierCardFragmentBuilder(address).build(), false)
            }
            DeviceType.WyndEssential -> {
                showFragment(viewId, WyndPurifierCardFragmentBuilder(address).build(), false)
            }
            DeviceType.WyndTracker -> {
                showFragment(viewId, WyndTrackerCardFragmentBuilder(address).build(), false)
            }
            else -> {
            }
        }
    }

    fun showSelectDeviceScreen() {
        SelectDeviceActivity.launch(activity, true)
    }

    /**
     * Shows the empty-state layout or the bottom buttons, never both.
     */
    private fun showDevicesLayout(isDevicesLayout: Boolean) {
        binding.noDevicesLl.visibleIf(isDevicesLayout.not())
        binding.bottomButtonsContainer.visibleIf(isDevicesLayout)
    }

    /*
      * Share the app SQLite database file to the selected apps.
     */
    fun shareDb() {
        // The file copy runs on the IO dispatcher; the chooser is started after switching back to
        // Main.
        launch(Dispatchers.IO) {
            val dir = App.context.getExternalFilesDir(BACKUP_DB_FOLDER)
            val inputDatabase = File(this@DevicesFragment.DB_PATH + "wynd_database.db")

            // getExternalFilesDir returns null when shared storage is unavailable, in which case
            // nothing is copied or shared.
            if (dir != null) {
                if (!dir.exists()) dir.mkdir()

                try {
                    var readBytesCount: Int

                    // Each share writes a new copy named with the current timestamp, so earlier
                    // copies remain in the folder.
                    File(dir, "DEBUG_${LocalDateTime.now()}.txt").also { tempFile ->
                        BufferedInputStream(FileInputStream(inputDatabase)).use { input ->
                            BufferedOutputStream(FileOutputStream(tempFile)).use { output ->
                                val buffer = ByteArray(32768)

                                // Copies in 32 KB chunks until read returns -1 at end of stream.
                                while (true) {
                                    readBytesCount = input.read(buffer)
                                    if (readBytesCount > 0) {
                                        output.write(buffer, 0, readBytesCount)
                                    } else break
                                }

                                // This runs inside both use blocks, so the streams close only
                                // after the chooser has been started.
                                withContext(Dispatchers.Main) {
                                    // getUriForFile only works if a FileProvider is registered
                                    // under this authority and covers the backup folder.
                                    val uri = FileProvider.getUriForFile(
                                        App.context,
                                        "${App.context.packageName}.provider",
                                        tempFile
                                    )
                                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                        type = "application/octet-stream"
                                        putExtra(Intent.EXTRA_STREAM, uri)
                                        // Lets the app chosen in the chooser read the content URI
                                        // without holding storage permission.
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                    this@DevicesFragment.startActivity(Intent.createChooser(shareIntent, null))
                                }
                            }
                        }
                    }
                } catch (error: OutOfMemoryError) {
                    // The error is logged and recorded as a non-fatal exception, then a toast
                    // tells the user.
                    FirebaseCrashlytics.getInstance().log("Out of memory error: ${error.message ?: ""}")
                    FirebaseCrashlytics.getInstance().recordException(Exception("Out of memory error: ${error.message ?: ""}"))

                    withContext(Dispatchers.Main) {
                        Toast.makeText(App.context, "Out of memory error", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * If the tutorial is not done, the showcase starts and the callback is not run, so the tapped
     * action is dropped and must be repeated after the tutorial.
     */
    private fun showOptimizationIntroIfNeededOrElse(onOptzTutorialAlreadyShown: (()->Unit)? = null) {
        if (Preferences.isOptimizationTutorialDone().not()) {
            requireActivity().startActivity(
                Henson.with(requireActivity()).gotoOptimizationShowcaseActivity().build()
            )
        } else {
            onOptzTutorialAlreadyShown?.invoke()
        }
    }

    fun showGoogleReviewRequestIfNeeded(){
    }
}
