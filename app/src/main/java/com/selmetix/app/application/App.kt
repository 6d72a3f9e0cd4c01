/*
 * Starts the app process and holds what its screens share. onCreate runs in a fixed order: it
 * publishes the instance through the companion's context, builds the Gson with the app's
 * converters and sets up the Facebook SDK. It then injects itself through the Dagger component and
 * registers callbacks that inject qualifying activities and fragments as they are created. Finally
 * it creates the notification channel, starts following the Bluetooth adapter and starts or stops
 * the closing-listener service. Bluetooth state, outside air quality and place name live in
 * LiveData that screens observe, and requestUserLocation feeds the last two from the phone's last
 * known location.
 */
package com.selmetix.app.application

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selmetix.app.R
import com.selmetix.app.base.repository.BaseApiRepository
import com.selmetix.app.database.converter.ConnectionStateConverter
import com.selmetix.app.database.converter.DeviceTypeConverter
import com.selmetix.app.database.converter.FirmwareStateConverter
import com.selmetix.app.database.converter.FirmwareUpdateStateConverter
import com.selmetix.app.database.converter.HomePurifierModeConverter
import com.selmetix.app.database.converter.IoTAccessAirIDTypeConverter
import com.selmetix.app.database.converter.LocalDateTimeConverter
import com.selmetix.app.database.converter.LocationTypeConverter
import com.selmetix.app.database.converter.LoginTypeConverter
import com.selmetix.app.database.converter.MessageTypeConverter
import com.selmetix.app.database.converter.OperationTypeConverter
import com.selmetix.app.database.converter.RoomTypeConverter
import com.selmetix.app.database.converter.SenseIntervalConverter
import com.selmetix.app.database.converter.ServiceNotificationTypeConverter
import com.selmetix.app.database.converter.WantsNotificationsConverter
import com.selmetix.app.di.AppComponent
import com.selmetix.app.di.Injectable
import com.selmetix.app.model.OutsideAQI
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateState
import com.selmetix.app.model.aws_mqtt_models.OperationType
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import com.selmetix.app.model.group.MessageType
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.user.LoginType
import com.selmetix.app.repository.AQIRepository
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.settings.contact_us.ContactUsActivity
import com.selmetix.app.screens.tabs.home.HomeViewModel.OutsideAQIStatus
import com.selmetix.app.services.alexa.AlexaService
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.notificationService.NotificationService
import com.selmetix.app.services.notificationService.ServiceNotificationType
import com.selmetix.app.utils.AppClosingListenerService
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.network.ApiClient
import com.selmetix.app.utils.tracker.TrackerViewUtils
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

/**
 * The app's Application: builds the Dagger component and injects the activities and fragments that
 * take part in injection, and holds what the screens share (Gson, the store, Bluetooth and
 * location state, the outside air quality and the push token).
 */
class App : Application(), HasActivityInjector {

    /**
     * This is filled by the component's inject call in onCreate and handed to AndroidInjection
     * through activityInjector; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var mainStore: MainStore

    /**
     * This is set near the start of onCreate. The registered adapters route the app's enums, the
     * tracker sense interval and threetenbp LocalDateTime through its own converters instead of
     * Gson's default handling.
     */
    lateinit var gson: Gson

    /**
     * Nothing in this class assigns it, so it stays null until other code sets it, and readers
     * must handle null.
     */
    var notificationToken: String? = null

    /**
     * This is updated only when lastLocation delivers a non-null fix, so it holds the newest fix
     * any subscriber received, or null if none has come yet.
     */
    var lastKnownLocation: Location? = null

    /**
     * It is written with .value, which LiveData allows only on the main thread; onCreate and a
     * receiver registered without a Handler both run there.
     */
    private val bluetoothState = MutableLiveData<ConnectionState>()
    /**
     * This read-only view means only this class can change the Bluetooth state that screens see.
     */
    val bluetoothConnectionStateLiveData: LiveData<ConnectionState> = bluetoothState

    /**
     * requestUserLocation writes these with postValue from background work. Posts made before the
     * main thread runs collapse into the last one, so an observer may never see LOADING if a
     * result follows at once.
     */
    val outsideAQIStatus = MutableLiveData<OutsideAQIStatus>()
    val outsideAQIInfo = MutableLiveData<OutsideAQI?>()
    /**
     * This holds an empty string when no place name could be found for the location.
     */
    val outsideLocation = MutableLiveData<String>()

    override fun onCreate() {
        super.onCreate()
        // This is set first so that anything reached later in onCreate can already call
        // App.getContext().
        context = this
        gson = GsonBuilder()
            .registerTypeAdapter(ConnectionState::class.java, ConnectionStateConverter())
            .registerTypeAdapter(DeviceType::class.java, DeviceTypeConverter())
            .registerTypeAdapter(FirmwareState::class.java, FirmwareStateConverter())
            .registerTypeAdapter(FirmwareUpdateState::class.java, FirmwareUpdateStateConverter())
            .registerTypeAdapter(HomePurifierMode::class.java, HomePurifierModeConverter())
            .registerTypeAdapter(IoTAccessAirIDType::class.java, IoTAccessAirIDTypeConverter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
            .registerTypeAdapter(LocationType::class.java, LocationTypeConverter())
            .registerTypeAdapter(LoginType::class.java, LoginTypeConverter())
            .registerTypeAdapter(MessageType::class.java, MessageTypeConverter())
            .registerTypeAdapter(OperationType::class.java, OperationTypeConverter())
            .registerTypeAdapter(RoomType::class.java, RoomTypeConverter())
            .registerTypeAdapter(TrackerViewUtils.SenseInterval::class.java, SenseIntervalConverter())
            .registerTypeAdapter(ServiceNotificationType::class.java, ServiceNotificationTypeConverter())
            .registerTypeAdapter(WantsNotifications::class.java, WantsNotificationsConverter())
            .create()
        // Facebook sign-in (LoginManager) needs the SDK set up first
        FacebookSdk.sdkInitialize(this)
        // This runs after context and gson exist. It fills mainStore and
        // dispatchingAndroidInjector, and the activity injection registered next relies on the
        // latter.
        AppComponent.create(this).inject(this)
        // injectingCallbacks is declared below onCreate, but property initializers run when the
        // App is constructed, so it is already set here. Activities are only created after
        // Application.onCreate returns, so no activity is missed.
        registerActivityLifecycleCallbacks(injectingCallbacks)
        // Android 8 and later drop notifications whose channel does not exist, so the channel must
        // exist before any notification is posted.
        createNotificationChannel()
        // The current adapter state is read first, so observers have a value before any
        // state-change broadcast arrives.
        listenToBluetoothAdapter()
        // This runs at each process start, so the service matches the stored preference from the
        // beginning.
        updateRunInBackground()
    }

    /**
     * AndroidInjection.inject finds this through HasActivityInjector. The dispatching injector
     * throws for an activity class with no bound injector, which is why the callbacks below inject
     * only qualifying activities.
     */
    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    // Activities that host injectable fragments, and fragments marked Injectable, are injected as
    // they are created.
    private val injectingCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This callback fires from inside the activity's super.onCreate, so its @Inject fields
            // are set by the time the subclass's code after that call runs. Activities of neither
            // kind are not injected.
            if (activity is HasSupportFragmentInjector || activity is Injectable) AndroidInjection.inject(activity)
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        // This is called before the fragment's onAttach, so its fields are ready
                        // there, and the true flag passed with this callback also covers child
                        // fragments. AndroidSupportInjection looks for a
                        // HasSupportFragmentInjector among the parent fragments, the activity and
                        // the application. App is not one, so an Injectable fragment needs a host
                        // that is.
                        if (f is Injectable) AndroidSupportInjection.inject(f)
                    }
                }, true)
        }

        // Only creation matters for injection, so the other lifecycle events are ignored.
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android 8 (API 26); below that, notifications need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NotificationService.WYND_NOTIFICATIONS_CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            // Creating a channel whose id already exists does not change its importance, so a
            // different importance here would not reach existing installs.
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    private fun listenToBluetoothAdapter() {
        // getDefaultAdapter() returns null on hardware without Bluetooth, which gives a null state
        // and so BLUETOOTH_NOT_SUPPORTED.
        bluetoothState.value = bluetoothStateOf(BluetoothAdapter.getDefaultAdapter()?.state)
        // The receiver is registered for the life of the process and is not unregistered.
        // onReceive runs on the main thread, which the .value write needs.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the extra yields ERROR, which maps to DISCONNECTED.
                bluetoothState.value = bluetoothStateOf(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
            }
        }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    // The screens read DISCONNECTED here as the adapter being off (they then show their devices as
    // BLUETOOTH_DISABLED), CONNECTED as the adapter being on.
    private fun bluetoothStateOf(adapterState: Int?): ConnectionState = when (adapterState) {
        // This is only reached from the missing-adapter case in listenToBluetoothAdapter, because
        // broadcasts always pass an Int.
        null -> ConnectionState.BLUETOOTH_NOT_SUPPORTED
        // Only the fully on state counts as CONNECTED; STATE_TURNING_ON, STATE_TURNING_OFF and
        // STATE_OFF all map to DISCONNECTED.
        BluetoothAdapter.STATE_ON -> ConnectionState.CONNECTED
        else -> ConnectionState.DISCONNECTED
    }

    fun getBtPermissionsToAsk(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            /**
             * From Android 12 (API 31), scanning and connecting need these runtime permissions;
             * before that, BLE scanning needs fine location.
             */
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * On an Android 12 phone, this is true only when both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
     * granted.
     */
    fun areBTPermissionsOk(): Boolean = hasPermissionsGranted(getBtPermissionsToAsk())

    /**
     * all() is true for an empty collection, so passing no permissions returns true.
     */
    fun hasPermissionsGranted(permissions: Collection<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    fun tryToGoToBluetoothSettings(activity: Activity?) {
        // A null activity does nothing.
        activity?.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    fun isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the capabilities are null and the method returns false;
        // activeNetwork needs API 23.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The INTERNET capability means the network is meant to reach the internet, not that it
        // has been checked to do so.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Each call builds a new ApiClient and a service bound to the given base URL; nothing is
     * cached.
     */
    fun buildCorrectService(baseUrl: String): AlexaService = ApiClient().createService(AlexaService::class.java, baseUrl)

    /**
     * The last known location of the phone, as soon as there is one.
     */
    val lastLocation: Single<Location>
        /**
         * Lint's permission check is silenced here, so callers must hold a location permission
         * first. Single.create is cold, so every subscription asks the fused provider again. A
         * null last location, for example when there is no fix yet, is reported as an error rather
         * than an empty result.
         */
        @SuppressLint("MissingPermission")
        get() = Single.create { emitter ->
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        // Task listeners run on the main thread by default, so this write happens
                        // there.
                        lastKnownLocation = location
                        emitter.onSuccess(location)
                    } else emitter.onError(IllegalStateException("No known location"))
                }
                .addOnFailureListener { emitter.onError(it) }
        }

    /**
     * Finds the phone's location, then the air quality of the closest outdoor station and the name
     * of the place, for the home screen.
     */
    fun requestUserLocation(): Disposable {
        // LOADING is posted before the location request, so the home screen can show loading at
        // once.
        outsideAQIStatus.postValue(OutsideAQIStatus.LOADING)
        // observeOn(io) moves the geocoding and the AQI request off the main thread. Every failure
        // to get a location, including having no known fix, is reported as PERMISSION_DENIED.
        return lastLocation.observeOn(Schedulers.io()).subscribe({ location ->
            outsideLocation.postValue(placeName(location))
            // The place name is posted before this request starts, so it can appear before the air
            // quality does.
            AQIRepository().getOutsideAQIEncrypted(location.latitude, location.longitude,
                object : BaseApiRepository.CompleteListener<OutsideAQI> {
                    override fun onCompleted(result: OutsideAQI?) {
                        // The info is posted even when null, which clears any earlier reading.
                        outsideAQIInfo.postValue(result)
                        // For example, a result with aqi 0 gives NO_STATIONS_NEARBY, and one with
                        // aqi 42 gives OK.
                        outsideAQIStatus.postValue(if (result == null || result.aqi == 0) OutsideAQIStatus.NO_STATIONS_NEARBY else OutsideAQIStatus.OK)
                    }

                    override fun onError(throwable: Throwable) {
                        // Connectivity is checked at the time of the error: with no
                        // internet-capable network the status is NETWORK_ERROR, otherwise
                        // SERVER_ERROR.
                        outsideAQIStatus.postValue(if (isNetworkConnected()) OutsideAQIStatus.SERVER_ERROR else OutsideAQIStatus.NETWORK_ERROR)
                    }
                })
        }, { outsideAQIStatus.postValue(OutsideAQIStatus.PERMISSION_DENIED) })
    }

    private fun placeName(location: Location): String = try {
        // This asks for one address and takes the first of locality, adminArea or countryName that
        // is set; a point with no locality returns its adminArea. Any exception, such as an
        // IOException when the geocoder backend is unreachable, gives an empty name.
        Geocoder(this).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.let { it.locality ?: it.adminArea ?: it.countryName } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Opens an e-mail to the support address with this phone's and the devices' details.
     */
    fun sendContactUsEmail(activity: Activity): Disposable =
        Single.fromCallable { ContactUsActivity.getDebugData() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                IntentUtils.startSendEmailIntent(activity, getString(R.string.wynd_hi_email), body)
            }, { IntentUtils.startSendEmailIntent(activity, getString(R.string.wynd_hi_email)) })

    /**
     * Without running in the background, closing the app stops the devices' real-time data.
     */
    fun updateRunInBackground() {
        // With run-in-background on, the closing-listener service is stopped, and with it off, the
        // service is started. startService on a running service only delivers another start and
        // does not create a second instance.
        val closingListener = Intent(this, AppClosingListenerService::class.java)
        try {
            // From Android 8, startService while the app is in the background throws
            // IllegalStateException, which the catch below absorbs.
            if (Preferences.getRunInBackground()) stopService(closingListener) else startService(closingListener)
        } catch (e: IllegalStateException) {
            // The app is in the background; MainActivity starts the service in its onStart.
        }
    }

    companion object {
        /**
         * The property getter is named getApp on the JVM because its default name, getContext,
         * would clash with the function below.
         */
        @get:JvmName("getApp")
        lateinit var context: App

        /**
         * JvmStatic lets Java call App.getContext() directly on the class.
         */
        @JvmStatic
        fun getContext(): App = context

        /**
         * JvmField exposes the list to Java as a static field, without a getter.
         */
        @JvmField
        val PRE_Q_LOCATION_PERMISSIONS = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /**
         * This is the same two permissions plus ACCESS_BACKGROUND_LOCATION, which Android 10 (Q)
         * grants separately, giving three entries in that order.
         */
        @JvmField
        val POST_Q_LOCATION_PERMISSIONS = PRE_Q_LOCATION_PERMISSIONS + Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }
}
