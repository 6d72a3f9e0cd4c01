/*
 * Shows the home tab, which has a pager of tracker and halo device pages above a panel of outdoor
 * air quality. The view model sends a map from device type to IDs. The fragment flattens this map
 * into an ordered list of (type, id) pairs, passes the list to the pager adapter and, on the first
 * delivery only, selects a starting page. Page selection goes both ways: a swipe reports its
 * position to the view model, and the view model's currentPage moves the pager and sets the title.
 * The outdoor panel follows a status and info held on App.context, together with the display mode
 * chosen in the view model.
 */
package com.selmetix.app.screens.tabs.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.BaseSharedActivity
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentHomeBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.screens.devices.DevicesViewModel
import com.selmetix.app.screens.devices.fragment.AirQualityActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.ViewUtils
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleHiddenIf
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : WyndBaseFragment<FragmentHomeBinding>() {
    lateinit var viewModel: HomeViewModel
    override val layoutResId: Int = R.layout.fragment_home
    lateinit var devicesViewModel: DevicesViewModel

    private var adapter: HomeDeviceFragmentAdapter? = null
    /**
     * Set to false after the first device list arrives, so the starting page is chosen once per
     * fragment instance rather than once per view; later deliveries only refresh the adapter.
     */
    var firstTimeShown = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This view model is scoped to the fragment, while the devices view model is scoped to the
        // activity, so the devices data outlives this fragment's view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        devicesViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DevicesViewModel::class.java)
        binding.viewModel = viewModel
        setupViewPager()
        setupObservers()
        setupListeners()
        (activity as? BaseSharedActivity)?.apply {
            onPermissionGranted = { viewModel.onPermissionGranted() }
            onPermissionDenied = { viewModel.onPermissionDenied() }
            checkLocationPermissions()
        }
        binding.helpBtn.setOnClickListener {
            AirQualityActivity.launch(activity)
        }
        binding.retryBtn.setOnClickListener { viewModel.onRetryClicked() }
        binding.rightBtn.setOnClickListener { viewModel.onNextDeviceClicked() }
        binding.leftBtn.setOnClickListener { viewModel.onPrevDeviceClicked() }
        // Example: {Halo(sortOrder 2) -> [a, b], Tracker(sortOrder 1) -> []} becomes [(Tracker,
        // null), (Halo, a), (Halo, b)]. A type with no IDs still gets one page with a null id.
        viewModel.observeTrackersHalos().observe(viewLifecycleOwner) { mapList ->
            val flattenOrderedList = mapList.toList()
                .sortedBy { it.first.sortOrder }
                .flatMap {
                    if (it.second.isEmpty()) {
                        listOf(it.first to null)
                    } else {
                        it.second.map { airId -> it.first to airId }
                    }
                }
            // Each pair is one pager page, so the list size is the page count given to the view
            // model.
            viewModel.maxItems = flattenOrderedList.size
            adapter?.setData(flattenOrderedList)
            if (firstTimeShown) {
                firstTimeShown = false
                // The stored redirect id is read and cleared right away, so it applies only once.
                // If no page carries that id, the first page with a non-null id is used instead.
                val redirectToAirIdInHome = Preferences.getRedirectToDeviceIdInHome()
                Preferences.redirectToDeviceIdInHome(null)
                if (redirectToAirIdInHome != null) {
                    flattenOrderedList.firstOrNull { it.second == redirectToAirIdInHome }?.let {
                        handleRedirectionTo(it, flattenOrderedList)
                    } ?: run {
                        handleNormalRedirection(flattenOrderedList)
                    }
                } else {
                    handleNormalRedirection(flattenOrderedList)
                }
                // With no pages at all, no redirection selects an id, so the selected id is
                // cleared here.
                if (flattenOrderedList.isEmpty()) {
                    viewModel.deviceAiridObserver.value = null
                }
            }
        }
    }

    /**
     * Picks the first page that has a real id. If every page is a null placeholder, no page is
     * selected and the title stays unchanged.
     */
    private fun handleNormalRedirection(flattenOrderedList: List<Pair<DeviceType, String?>>) {
        flattenOrderedList.filter { it.second != null }.firstOrNull()?.let {
            handleRedirectionTo(it, flattenOrderedList)
        }
    }

    /**
     * The index comes from indexOf, which compares pairs by equality, so the first matching pair
     * wins.
     */
    private fun handleRedirectionTo(
        firstItemWithData: Pair<DeviceType, String?>,
        flattenOrderedList: List<Pair<DeviceType, String?>>
    ) {
        setCorrectTitleForReading(firstItemWithData)
        redirectToIndex(flattenOrderedList.indexOf(firstItemWithData))
    }

    private fun redirectToIndex(indexOfFirstItemWithData: Int) {
        // A value of -1 from indexOf means the pair was not found and is ignored. Otherwise the
        // view model is told the page, the selected id is set synchronously, and the title is
        // refreshed from the adapter's pair at that position.
        if (indexOfFirstItemWithData >= 0) {
            viewModel.onPageSelected(indexOfFirstItemWithData)
            val data = adapter?.getDeviceTypeForGivenPosition(indexOfFirstItemWithData)
            viewModel.deviceAiridObserver.value = data?.second
            data?.let {
                setCorrectTitleForReading(it)
            }
        }
    }

    private fun setupListeners() {
        // A swipe only informs the view model; the pager and title then follow its currentPage.
        binding.devicePager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })
    }

    private fun setupViewPager() {
        adapter = HomeDeviceFragmentAdapter(childFragmentManager)
        binding.devicePager.adapter = adapter
        // Keeps up to five pages on each side of the current one alive, so nearby device pages are
        // not recreated while swiping.
        binding.devicePager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
    }

    private fun setupObservers() {
        // Moves the pager to the view model's page and sets the title for the pair at that
        // position.
        viewModel.currentPage.observe(viewLifecycleOwner, Observer<Int> {
            onPageChanged(it)
        })
        viewModel.outsideDisplayMode.observe(viewLifecycleOwner, Observer {
            onOutsideDisplayModeChanged(it)
        })
        App.context.outsideAQIStatus.observe(viewLifecycleOwner, Observer {
            onOutsideAQIStatusChanged(it)
        })
        viewModel.currentPage.observe(viewLifecycleOwner, Observer {
            onPageChanged(it)
        })
        // The icon and name are updated only for a non-null value, and the card is shown only when
        // a value is present.
        viewModel.observeAirId().observe(viewLifecycleOwner) {
            it?.let {
                binding.airIdIcon.setImageResource(it.icon)
                binding.airIdDescription.setText(it.nameStringRes)
            }
            binding.airIdCard.visibleHiddenIf(it != null)
        }
    }

    private fun onPageChanged(it: Int) {
        binding.devicePager.currentItem = it
        adapter?.getDeviceTypeForGivenPosition(it)?.let {
            setCorrectTitleForReading(it)
        }
    }

    /**
     * The id is posted, so it reaches observers later on the main thread. Tracker and halo pages
     * change the title, and any other type leaves the title unchanged. For a halo, the room is
     * first looked up in the activity's device list by matching iotId against the page id.
     */
    private fun setCorrectTitleForReading(deviceDetails: Pair<DeviceType, String?>) {
        viewModel.deviceAiridObserver.postValue(deviceDetails.second)
        when (deviceDetails.first) {
            DeviceType.WyndTracker -> {
                binding.deviceTv.text = getStringFromRes(R.string.home_wynd_tracker)
            }
            DeviceType.WyndHalo -> {
                binding.deviceTv.text = App.context.getString(R.string.home_wynd_halo)
                val roomMinInfo: RoomMinInfo? = devicesViewModel.iotDevices?.firstOrNull {
                    it.iotDevices.any { it.iotId == deviceDetails.second }
                }?.roomMinInfo
                if (roomMinInfo == null) {
                    // Room not known locally yet, ask the view model for it
                    launch {
                        viewModel.getRoomNameFor(deviceDetails.second)
                            .let { roomName -> getCorrectHaloStringWithRoomName(roomName) }
                            .let { stringName ->
                                withContext(Dispatchers.Main) {
                                    binding.deviceTv.text = stringName
                                }
                            }
                    }
                } else {
                    binding.deviceTv.text = getCorrectHaloStringWithRoomName(roomMinInfo.roomName)
                }
            }
            else -> {}
        }
    }

    /**
     * A blank name such as "" or " " gives the plain halo title; otherwise the name is inserted
     * into the room format string.
     */
    private fun getCorrectHaloStringWithRoomName(roomName: String): String {
        return if (roomName.isBlank()) {
            App.context.getString(R.string.home_wynd_halo)
        } else {
            App.context.getString(R.string.wynd_halo_room_format, roomName)
        }
    }

    /**
     * All three mode buttons are dimmed to 0.75 and the matching one is set to full opacity; any
     * other mode leaves all of them dimmed. The index is redrawn only while the outdoor status is
     * OK.
     */
    private fun onOutsideDisplayModeChanged(outsideDisplayMode: AirQualityType) {
        clearDisplayModeSelection()
        val buttonToSelect = when (outsideDisplayMode) {
            AirQualityType.WYND_SCORE -> binding.wyndScoreBtn
            AirQualityType.AQI -> binding.aqiBtn
            AirQualityType.PM25 -> binding.pm25Btn
            else -> null
        }
        buttonToSelect?.let {
            it.alpha = 1.0f
        }
        setupLayoutByMode()
    }

    private fun setupLayoutByMode() {
        val outsideAQIStatus = App.context.outsideAQIStatus.value
        if (outsideAQIStatus == HomeViewModel.OutsideAQIStatus.OK) {
            setupOutsideQualityIndex()
        }
    }

    private fun clearDisplayModeSelection() {
        binding.wyndScoreBtn.alpha = 0.75f
        binding.aqiBtn.alpha = 0.75f
        binding.pm25Btn.alpha = 0.75f
    }

    /**
     * Every status change first hides all three outdoor layouts and then shows exactly one. For
     * each status other than OK the gradient is recomputed here; for OK it is set later by
     * setupOutsideQualityIndex.
     */
    private fun onOutsideAQIStatusChanged(outsideAQIStatus: HomeViewModel.OutsideAQIStatus) {
        //hide all first
        hideOutsideLayouts()
        if (outsideAQIStatus != HomeViewModel.OutsideAQIStatus.OK) {
            setupBackgroundGradient()
        }
        //setup correct layout
        when (outsideAQIStatus) {
            HomeViewModel.OutsideAQIStatus.LOADING -> setupErrorLayout(R.string.home_screen_loading)
            HomeViewModel.OutsideAQIStatus.OK -> setupRegularLayout()
            HomeViewModel.OutsideAQIStatus.NETWORK_ERROR -> setupNetworkErrorLayout()
            HomeViewModel.OutsideAQIStatus.SERVER_ERROR -> setupErrorLayout(R.string.home_screen_server_error)
            HomeViewModel.OutsideAQIStatus.NO_STATIONS_NEARBY -> setupErrorLayout(R.string.home_screen_no_stations)
            HomeViewModel.OutsideAQIStatus.PERMISSION_DENIED -> setupErrorLayout(R.string.home_screen_no_permission)
        }
    }

    private fun setupBackgroundGradient() {
        val outsideAQIStatus = App.context.outsideAQIStatus.value
        val aqi = App.context.outsideAQIInfo.value
        // A null status gives the no-connection gradient, and missing info returns without
        // changing the background. A non-zero AQI picks the gradient by AQI; otherwise PM2.5 is
        // used. For example, aqi 0 and pm25 12.0 give the PM25 gradient for 12.0.
        val gradientBackground = when {
            outsideAQIStatus == null -> R.drawable.bg_tracker_no_connection_gradient
            aqi == null -> return
            aqi.aqi.toFloat() != 0.0f -> {
                ViewUtils.getGradientByPM25SensorReading(
                    aqi.aqi.toFloat(),
                    outsideAQIStatus,
                    AirQualityType.AQI
                )
            }
            else -> {
                ViewUtils.getGradientByPM25SensorReading(
                    aqi.pm25,
                    outsideAQIStatus,
                    AirQualityType.PM25
                )
            }
        }
        binding.gradientView.setBackgroundResource(gradientBackground)
    }

    private fun hideOutsideLayouts() {
        binding.mainAqiLayout.gone()
        binding.errorTv.gone()
        binding.networkErrorLayout.gone()
    }

    private fun setupNetworkErrorLayout() {
        binding.networkErrorLayout.visible()
    }

    private fun setupErrorLayout(stringId: Int) {
        binding.errorTv.visible()
        binding.errorTv.setText(stringId)
    }

    /**
     * The location text is set before the index so the whole regular layout is filled in one pass.
     */
    private fun setupRegularLayout() {
        binding.mainAqiLayout.visible()
        binding.secondaryAqiTv.text = App.context.outsideLocation.value
        setupOutsideQualityIndex()
    }

    /**
     * Nothing is drawn until a display mode exists. Missing outdoor info shows the no-connection
     * gradient and leaves the text as it was.
     */
    private fun setupOutsideQualityIndex() {
        val displayMode = viewModel.outsideDisplayMode.value ?: return
        val outsideAQI = App.context.outsideAQIInfo.value
        if (outsideAQI == null) {
            binding.gradientView.setBackgroundResource(R.drawable.bg_tracker_no_connection_gradient)
            return
        }
        updateUIWithOutsideData(
            when (displayMode) {
                // A stored Wynd score of 0 is replaced by one converted from PM2.5, truncated to
                // an Int first; for example, pm25 12.7 is converted as 12.
                AirQualityType.WYND_SCORE -> if (outsideAQI.wyndScore == 0.0f) Conversion.pm2_5_to_wynd_score(
                    outsideAQI.pm25.toInt()
                )
                    .toFloat() else outsideAQI.wyndScore
                AirQualityType.AQI -> outsideAQI.aqi.toFloat()
                AirQualityType.PM25 -> outsideAQI.pm25
            }, displayMode
        )
    }

    /**
     * The text and the background are both derived from the same value, so they always agree.
     */
    private fun updateUIWithOutsideData(qualityIndex: Float, displayMode: AirQualityType) {
        val qualityDescription = valueOrNotAvailable(qualityIndex, displayMode)
        val spannable = prepareSpannable(qualityIndex, qualityDescription)
        binding.primaryAqiTv.setText(spannable, TextView.BufferType.SPANNABLE)
        updateBackground(qualityIndex, displayMode)
    }

    /**
     * A value of 0 is treated as no reading, which shows the no-connection gradient; any other
     * value is mapped by the mode to a quality level that supplies the gradient.
     */
    private fun updateBackground(qualityIndex: Float, displayMode: AirQualityType) {
        binding.gradientView.setBackgroundResource(
            if (qualityIndex == 0.0f) R.drawable.bg_tracker_no_connection_gradient
            else displayMode.getCorrectQualityWithAlreadyAdjustedScore(qualityIndex).gradientDrawableRes
        )
    }

    /**
     * As with the background, 0 gives the "not available" text, and any other value gives the
     * title of the mode's quality level.
     */
    private fun valueOrNotAvailable(qualityIndex: Float, displayMode: AirQualityType): String {
        return if (qualityIndex == 0.0f) getString(R.string.home_not_available)
        else {
            displayMode.getCorrectQualityWithAlreadyAdjustedScore(qualityIndex).titleName
        }
    }

    /**
     * Builds three segments: the value formatted for the default locale (for example 12.5f becomes
     * "12.5"), the separator, then the description. Each segment gets its own colour span over its
     * full length. The context!! calls require the fragment to be attached.
     */
    private fun prepareSpannable(
        qualityIndex: Float,
        qualityDescription: String
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        SpannableString(NumberFormat.getNumberInstance().format(qualityIndex)).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let {
            spannableStringBuilder.append(it)
        }
        SpannableString(getString(R.string.home_separator)).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white_20
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let {
            spannableStringBuilder.append(it)
        }
        SpannableString(qualityDescription).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white_70
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let {
            spannableStringBuilder.append(it)
        }
        return spannableStringBuilder
    }

    companion object {
        const val OFFSCREEN_PAGE_LIMIT = 5
    }
}
