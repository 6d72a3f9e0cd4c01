/*
 * Hosts the main tabbed screen: a ViewPager of fragments whose page is stored in the view model's
 * currentPagePosition, with the bottom navigation items highlighted to match. Swipes go to the
 * view model through onPageSelected, and the observed position comes back to onCurrentPageChanged,
 * which highlights the item and moves the pager. On creation the activity acts on a
 * notification-type extra in its launch intent, removes stale log files, shows a re-login dialog
 * when the MQTT layer reports an unauthenticated state, and starts refreshing tracker data. Each
 * regained connection may trigger the notification login, and the view model's navigation requests
 * arrive in the show* overrides.
 */
package com.selmetix.app.screens.main

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.amazonaws.mobile.client.AWSMobileClient
import com.selmetix.app.MainActivityViewModel
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.BaseViewModelActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.databinding.ActivityMainBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications
import com.selmetix.app.model.aws_mqtt_models.user.MqttLoginResponse
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity
import com.selmetix.app.screens.devices.fragment.AirQualityActivity
import com.selmetix.app.screens.settings.SettingsFragment
import com.selmetix.app.screens.settings.contact_us.ContactUsActivity
import com.selmetix.app.screens.settings.profile.AccountActivity
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.services.notificationService.NotificationService
import com.selmetix.app.services.notificationService.ServiceNotificationType
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.extensions.DateFormatType
import com.selmetix.app.utils.extensions.bluetoothPermissionsAreOk
import com.selmetix.app.utils.extensions.getFormattedText
import com.selmetix.app.utils.log.LogFileType
import com.selmetix.app.utils.log.TestLog
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/**
 * The activity is its own view-action handler, and it gives the settings fragment an action object
 * owned by the view model.
 */
class MainActivity : BaseViewModelActivity<MainActivityViewModel.MainActivityViewAction, MainActivityViewModel, ActivityMainBinding>(), MainActivityViewModel.MainActivityViewAction, SettingsFragment.IGetSettingsFragmentAction {

    override fun getLayoutResId(): Int
        = R.layout.activity_main

    /**
     * Uses viewModel!!, so calling this before the view model is created throws.
     */
    override fun getSettingsFragmentAction(): SettingsFragment.ISettingsFragmentAction
        = viewModel!!.settingsFragmentAction

    override fun createViewModel(): MainActivityViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(MainActivityViewModel::class.java)

    override fun createViewActionHandler(): MainActivityViewModel.MainActivityViewAction = this

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * NEW_TASK plus CLEAR_TASK makes this screen the only activity in a fresh task, and the
         * call also works from a non-activity context.
         */
        fun launchClearly(context: Context) {
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(this)
            }
        }
    }

    /**
     * setupViewPager attaches the adapter and stores position 0 before the page observer is
     * registered, so the first position the observer handles finds a pager that already has its
     * adapter.
     */
    override fun setupObserverListener() {
        super.setupObserverListener()
        setupViewPager()
        setupCurrentPageObserver()

        // The badge type chosen by the view model is drawn on the devices item each time it
        // changes.
        viewModel?.observeCorrectBadgeToShow()
            ?.observe(this, { type ->
                binding?.bottomDevices?.showBadge(type)
            })
    }

    private fun setupViewPager() {
        val adapter = MainActivityFragmentAdapter(supportFragmentManager)
        binding?.viewPagerMain?.addOnPageChangeListener(viewPagerChangeListener)
        binding?.viewPagerMain?.adapter = adapter
        // Resets the stored page to 0 every time the pager is set up, replacing any position the
        // view model held.
        viewModel?.setCurrentPagePosition(0)
        // Keeps up to four pages on each side of the current one alive, so none of the five
        // positions listed below is torn down when switching tabs.
        binding?.viewPagerMain?.offscreenPageLimit = 4
    }

    private val viewPagerChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only selection is forwarded; the observer then calls setCurrentItem with the page
            // that is already shown.
            override fun onPageSelected(position: Int) {
                viewModel?.onPageSelected(position)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the extra is missing or of another type, which falls to
        // the empty else branch.
        val notificationType =
            intent?.getSerializableExtra(NotificationService.WYND_NOTIFICATION_TYPE) as? ServiceNotificationType

        when (notificationType) {
            ServiceNotificationType.AIR_QUALITY -> {
                // Stores the device id for the home screen to redirect to; with no id nothing is
                // stored.
                intent?.getStringExtra(NotificationService.WYND_NOTIFICATION_DEVICE_ID)
                    ?.let { deviceId -> Preferences.redirectToDeviceIdInHome(deviceId) }
            }
            // The purifier lookup runs in a coroutine; if no purifier matches the id, nothing
            // opens, otherwise the detail screen starts on the main dispatcher, scrolled to filter
            // life.
            ServiceNotificationType.FILTER_LIFE -> {
                intent?.getStringExtra(NotificationService.WYND_NOTIFICATION_DEVICE_ID)
                    ?.let { deviceId ->
                        launch {
                            if (viewModel?.getHomePurifier(deviceId) == null) return@launch
                            withContext(Dispatchers.Main) {
                                startActivity(
                                    Henson.with(this@MainActivity)
                                        .gotoWyndHomePurifierDetailActivity()
                                        .deviceId(deviceId)
                                        .hasHalos(false)
                                        .scrollToFilterLife(true)
                                        .build()
                                )
                            }
                        }
                    }
            }
            else -> {
            }
        }

        checkToDeleteDeprecatedLogFiles()

        // Drops observers this activity already added, so a single unauthenticated event cannot
        // stack duplicate dialogs.
        MqttManager.isUnauthenticated.removeObservers(this)
        MqttManager.isUnauthenticated.observe(this, { unauthenticated ->
            if (unauthenticated) {
                // The dialog cannot be dismissed by back or outside taps, so the positive button,
                // which logs out, is the only way out.
                SimpleDialogFragment()
                    .apply {
                        setTitleStringRes(R.string.account_error)
                        setDescriptionText(R.string.please_re_login)
                        isCancelable = false
                        setOnPositiveButtonClicked {
                            logUserOut()
                        }
                    }.also { simpleDialogFragment ->
                        simpleDialogFragment.show(supportFragmentManager, null)
                    }
            }
        })

        DeviceStorage.getInstance().apply {
            //Init Groups Clients
            initGroupClientsCalledOnce = false
            initGroupListenerClients()
        }

        // Update disconnected trackers
        launch {
            // A null device pair skips the disconnected update, but the history loop still starts.
            viewModel?.getBleDevices()?.let { updateTrackersData(it) }
            updateTrackersHistory()
        }

        // Every true connectivity value retries the notification login until it has once
        // succeeded.
        viewModel?.observeConnectivity()
            ?.observe(this, { isConnected ->
                if (isConnected) {
                    enableNotificationsIfRequired()
                }
            })
    }

    /**
     * Marks as disconnected each essential and tracker whose id is not among the MAC addresses of
     * GATT-connected devices. Example: connected {A}, essentials [A, B] gives [B]. If the
     * Bluetooth service is unavailable the set is empty, so every device counts as disconnected.
     * Without Bluetooth permission nothing happens, and any exception is swallowed.
     */
    private fun updateTrackersData(devices: Pair<List<Essential>, List<Tracker>>) {
        try {
            if (bluetoothPermissionsAreOk()) {
                val bluetoothManager = App.getContext()
                    .getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                val connectedDevices =
                    bluetoothManager?.getConnectedDevices(BluetoothProfile.GATT)
                val (essentialDevices, trackerDevices) = devices
                val mac = connectedDevices
                    ?.map { it.address }
                    ?.toHashSet() ?: emptySet<String>()
                val disconnectedEssentials = essentialDevices.filter { !mac.contains(it.id) }
                val disconnectedTrackers = trackerDevices.filter { !mac.contains(it.id) }
                viewModel?.updateDisconnected(disconnectedEssentials.toMutableList(), disconnectedTrackers.toMutableList())
            }
        } catch (ex: Exception) {
        }
    }

    private fun enableNotificationsIfRequired() {
        // A login is attempted on every reconnect until one succeeds; only the success callback
        // sets this flag.
        if (!Preferences.getNotificationsEnabledForFirstTime()) {
            // Only RuntimeException is caught and written to the test log; onError is empty, so a
            // failed login just leaves the flag false for the next reconnect.
            try {
                MQTTReqestHelper().login(
                    AWSMobileClient.getInstance().identityId,
                    Preferences.getClientId(),
                    WantsNotifications(),
                    App.getContext().notificationToken,
                    object : MQTTReqestHelper.Callback<MqttLoginResponse> {
                        override fun onSuccess(data: MqttLoginResponse?, commander: MQTTCommander<*>?) {
                            Log.d("TAG", "SUCCESS")
                            Preferences.setNotificationsEnabledForFirstTime(true)
                        }

                        override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                        }
                    }
                )
            } catch (runtimeException: RuntimeException) {
                TestLog.write(" ERROR: " + runtimeException.message, true)

            }
        }
    }

    /**
     * Each success resubscribes at once, so history refresh loops continuously on the io scheduler
     * with no pause; only failures wait. Each subscription is handed to
     * addDisposableToComposition.
     */
    fun updateTrackersHistory() {
        viewModel?.updateTrackersHistory()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe(
                {
                    updateTrackersHistory()
                },
                {
                    // Retry after a minute on failure
                    launch {
                        delay(Duration.ofMinutes(1).toMillis())
                        updateTrackersHistory()
                    }
                }
            )
            ?.let { addDisposableToComposition(it) }
    }

    /**
     * The finally block clears local login state and opens the pre-authorization screen in a
     * cleared task even when signOut throws.
     */
    fun logUserOut() {
        try {
            AWSMobileClient.getInstance().signOut()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            Preferences.logOut()
            PreAuthorizationActivity.launchClearly(this)
        }
    }


    /**
     * Keeps log files whose names contain one of the last three dates, i = 0..2 giving today, one
     * day ago and two days ago in LOG_FILE_DATE_FORMAT; older LOG_FILE or BLE_FILE logs are
     * deleted.
     */
    private fun checkToDeleteDeprecatedLogFiles() {
        launch {
            try {
                val today = LocalDate.now()
                val fileNamesToSave = mutableListOf<String>()
                for (i in 0..2) {
                    val date = today.minusDays(i.toLong())
                    val formattedDate = date.getFormattedText(DateFormatType.LOG_FILE_DATE_FORMAT)
                    fileNamesToSave.add(formattedDate)
                }

                // Only the wynd_log folder under the app's files directory is scanned.
                val files = File(App.getContext().filesDir.path, "wynd_log")
                try {

                    if (files.exists()) {
                        val listFiles = files.listFiles()
                        Log.d("Files", "Main Activity File try: " + "Size: " + listFiles.size)
                        for (file in listFiles) {
                            // Files whose names match neither log type are left untouched whatever
                            // their date.
                            if (file.exists() && file.name.run {
                                    contains(LogFileType.LOG_FILE.logFileName) || contains(LogFileType.BLE_FILE.logFileName)
                                }) {
                                // A name matches if it contains any kept date string anywhere, not
                                // only at a fixed spot.
                                val fileNameToSave = fileNamesToSave.firstOrNull { file.name.contains(it) }
                                if (fileNameToSave == null) {
                                    file.delete()
                                    Log.d("Files", "Main Activity File try: " + "FileName TO DELETE:" + file)
                                } else{
                                    Log.d("Files", "Main Activity File try: " + "FileName TO KEEP:" + file)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Runs on every return to the foreground, so the background-run state is refreshed and the
     * next device storage refresh is forced each time.
     */
    override fun onStart() {
        super.onStart()
        App.getContext().updateRunInBackground()
        DeviceStorage.forcedRefresh = true
    }

    private fun highlightBottomNavItem(position: Int) {
        // Clearing first ensures at most one item stays selected after the switch below.
        deselectAllBottomNavItems()

        // Positions do not follow the visual order: 0 home, 1 insights, 2 devices, 3 profile, 4
        // outside. Any other value leaves every item deselected.
        when (position) {
            0 -> {
                binding!!.bottomHome.isSelected = true
            }
            MainActivityFragmentAdapter.OUTSIDE_POSITION -> binding!!.bottomOutside.isSelected = true
            1 -> binding!!.bottomInsights.isSelected = true
            3 -> binding!!.bottomProfile.isSelected = true
            2 -> binding!!.bottomDevices.isSelected = true
        }
    }

    /**
     * Highlighting comes before moving the pager, and both follow the view model's stored position
     * rather than a direct tap.
     */
    private fun onCurrentPageChanged(position: Int) {
        highlightBottomNavItem(position)

        binding?.viewPagerMain?.setCurrentItem(position)
    }

    private fun setupCurrentPageObserver() {
        viewModel!!.currentPagePosition.observe(this, { position ->
            onCurrentPageChanged(position)
        })
    }

    private fun deselectAllBottomNavItems() {
        binding?.bottomHome?.isSelected = false
        binding?.bottomOutside?.isSelected = false
        binding?.bottomInsights?.isSelected = false
        binding?.bottomDevices?.isSelected = false
        binding?.bottomProfile?.isSelected = false
    }

    override fun showSettingsContactUsScreen() {
        ContactUsActivity.launch(this)
    }

    override fun showSettingsAccountScreen() {
        AccountActivity.launch(this)
    }

    override fun showNotificationsScreen() {
        startActivity(Henson.with(this).gotoNotificationSettingsActivity().build())
    }

    /**
     * The fragment is placed in dialog_container through the base class's showFragment.
     */
    override fun showDialog(fragment: Fragment) {
        if (fragment != null) {
            showFragment(R.id.dialog_container, fragment, true)
        }
    }

    /**
     * Opens air quality as a separate activity rather than as a fragment in dialog_container.
     */
    override fun showAirQualityDialog() {
        AirQualityActivity.launch(this)
    }
}
