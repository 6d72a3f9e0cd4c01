/*
 * Shows a pager of the user's devices above a line chart of one device's measurement history, and
 * keeps the chart's axes, colors, labels and date caption in step with the view model.
 * onViewCreated builds the view model and configures the pager, chart and listeners, then starts a
 * history load that waits for the MQTT connection LiveData to emit once. When the view model
 * reports the devices, the pager is filled, page 0 is selected and observeChartData subscribes to
 * a single (mode, chart type, entries) triple that drives each redraw. The chartType field holds
 * the type whose x-axis formatter is currently applied; pinch zoom can change it without reloading
 * data, and changeDayScopeText reads it. Buttons, arrows and the mode dialog never draw directly:
 * they post to the view model, and the chart observer repaints.
 */
package com.selmetix.app.screens.tabs.insights

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentInsightsBinding
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.AirQuality
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.screens.tabs.insights.select_chart_mode.MeasurementMode
import com.selmetix.app.screens.tabs.insights.select_chart_mode.SelectMeasurementModeFragment
import com.selmetix.app.screens.view.WyndChartMarker
import com.selmetix.app.utils.extensions.DateFormatType
import com.selmetix.app.utils.extensions.celciusToUserUnit
import com.selmetix.app.utils.extensions.getFormattedText
import com.selmetix.app.utils.extensions.localDateTimeFromEpochSeconds
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.nextPage
import com.selmetix.app.utils.view_utils.previousPage
import com.selmetix.app.utils.view_utils.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

import kotlin.math.min

class InsightsFragment : WyndBaseFragment<FragmentInsightsBinding>() {

    /**
     * Layout resource supplied to the base fragment through this override.
     */
    override val layoutResId: Int = R.layout.fragment_insights

    companion object {
        fun build() = InsightsFragment()

        /**
         * Headroom factor for the y axis: the highest point is multiplied by it, so a peak of 40
         * puts the axis top at 60.
         */
        private const val CHART_Y_POINT_MAX_OFFSET = 1.5f
        /**
         * Label offsets passed to the axis xOffset and yOffset settings in setupChart.
         */
        private const val CHART_X_OFFSET = 20
        private const val CHART_Y_OFFSET = 12
    }

    /**
     * Type whose x formatter is on the axis now, written only by setupChartValueFormatter; after
     * zooming it can differ from the type the view model selected.
     */
    var chartType: ChartType = ChartType.DAY
    var adapter: InsightsDevicePagerAdapter? = null

    /**
     * Kept so a later observeChartData call can detach the previous source before subscribing
     * again; otherwise every device-list emission would add another redraw callback.
     */
    var observeChartProperties: MediatorLiveData<Triple<MeasurementMode, ChartType, List<Entry>>>? = null


    lateinit var viewModel: InsightsViewModel


    lateinit var mqttConnectedLiveData: LiveData<Boolean>

    /**
     * One-shot loader: the first emission of the connection LiveData, true or false, triggers both
     * history loads, and LiveData delivers an already-set value at once, so loading starts
     * immediately if a state exists.
     */
    private fun fetchServiceHistoricInfo() {
        mqttConnectedLiveData = MqttManager.isMqttConnectedLiveData
        mqttConnectedLiveData.observe(viewLifecycleOwner) {
            // Removing observers inside the callback makes each call load only once; this clears
            // every observer this view lifecycle owner has on that LiveData.
            mqttConnectedLiveData.removeObservers(viewLifecycleOwner)
            viewModel.loadHaloHistoryData()
            viewModel.loadTrackersHistoryData()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View model scoped to this fragment, built with the factory the base class provides.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InsightsViewModel::class.java)
        binding.viewModel = viewModel
        binding.measurementTv.text = MeasurementMode.WYND_SCORE.friendlyName
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setColorSchemeColors(ContextCompat.getColor(App.context, R.color.colorPrimary))

        // A refresh starts only when the previous load has finished; setting the flag to false
        // blocks overlapping reloads, and the observer below hides the spinner when the flag turns
        // true again.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)
                .setOnRefreshListener {
                    if (viewModel.finishedLoadingData.value == true) {
                        viewModel.finishedLoadingData.value = false
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)?.isRefreshing = true
                        fetchServiceHistoricInfo()
                    }
                }
        viewModel.finishedLoadingData.observe(viewLifecycleOwner) {
            if (it) {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)?.isRefreshing = false
            }
        }

        // Order matters: the adapter must exist before the device observer fills it, and the chart
        // must be styled before the first data arrives.
        setupViewPager()
        setupChart()
        setupListeners()
        setOnClickListeners()

        fetchServiceHistoricInfo()

        // Emits a pair of tracker and halo lists; the chart subscription starts only after a
        // non-empty list.
        viewModel.observeCorrectDevicesToShowCharts().observe(viewLifecycleOwner) { (trackersReal, halosReal) ->
            if (trackersReal.isEmpty() && halosReal.isEmpty()) {
                // With no devices the chart subscription is never started, so the chart keeps
                // whatever it last showed.
                setupNoDevicesLayout()
            } else {
                // Room names are looked up inside the coroutine, and all view work below switches
                // back to the main dispatcher.
                launch {
                    val halos = halosReal.map {
                        InsightsItem(
                                it.id,
                                it.deviceType,
                                it.roomId?.let { r -> viewModel.getRoomFromId(r)?.roomName }
                        )
                    }
                    val trackers =
                            trackersReal.map { InsightsItem(it.id, it.deviceType) }
                    // Halos come first, so page 0 is the first halo when any exist, otherwise the
                    // first tracker.
                    val items = (halos + trackers)
                    withContext(Dispatchers.Main) {

                        adapter?.setData(items)
                        // Every new device list resets to the first page and that device type's
                        // default measurement mode before the chart subscription is renewed.
                        onDevicePageChanged(0)
                        adapter?.getDeviceTypeOnPosition(0)?.deviceType?.let { deviceType ->
                            viewModel.setDefaultMeasurementMode(deviceType)
                        }
                        setupDevicesLayout()
                        observeChartData()
                    }
                }
            }
        }
    }

    /**
     * Re-subscribes the chart to the view model's combined triple; it is safe to call repeatedly
     * because it first detaches the previous source.
     */
    fun observeChartData() {

        observeChartProperties?.removeObservers(viewLifecycleOwner)

        observeChartProperties = viewModel.observeChartProperties()
        observeChartProperties?.observe(viewLifecycleOwner) { (mode, chartType, entries) ->
            deselectAll()
            selectButtonByChartType(chartType)
            setupChartValueFormatter(chartType)
            binding.measurementTv.text = mode.friendlyName
            binding.descriptionText.text = mode.descriptionValuesText
            // A line needs two points, so zero or one entry clears the chart and the no-data text
            // set in setupChart appears.
            if (entries.size <= 1) {
                binding.chart.clear()
            } else {
                fillChartWithData(Triple(mode, chartType, entries))
            }
            // The date caption applies only to day charts that have data; other cases blank it.
            if (chartType == ChartType.DAY && entries.isNotEmpty()) {
                changeDayScopeText()
            } else {
                binding.dayScope.text = ""
            }
        }

        // Reassigned on every call, replacing the previous listener; each gesture that can move
        // the visible window refreshes the date caption.
        binding.chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                changeDayScopeText()
            }

            override fun onChartLongPressed(me: MotionEvent?) {

            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
                changeDayScopeText()
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {

            }

            // Pinch zoom changes the visible x span; ChartType maps that span to a type, and only
            // the axis formatter and chartType field change, not the loaded data.
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                val lowestVisibleX = binding.chart.lowestVisibleX
                val highestVisibleX = binding.chart.highestVisibleX
                val diff = highestVisibleX - lowestVisibleX
                val chartTypeFromDiff = ChartType.getChartTypeWhenChartDiff(diff)
                // This compares with the chartType field, which the previous
                // setupChartValueFormatter call updated.
                if (chartTypeFromDiff != chartType) {
                    setupChartValueFormatter(chartTypeFromDiff)
                }
                changeDayScopeText()
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                changeDayScopeText()
            }

        }
    }

    /**
     * X values are read as epoch seconds; on a day chart the caption is one date when the visible
     * window sits within a single day, or "from - to" when it crosses midnight.
     */
    private fun changeDayScopeText() {
        val lowestVisibleX = binding.chart.lowestVisibleX
        val highestVisibleX = binding.chart.highestVisibleX
        binding.dayScope.text = when (chartType) {
            ChartType.DAY -> {
                val fromDate = getChartDateTimeFromTimeStamp(lowestVisibleX).toLocalDate()
                val toDate = getChartDateTimeFromTimeStamp(highestVisibleX).toLocalDate()
                // A visible end date on or before 2000-01-01 yields an empty caption, as with x
                // values near zero, which convert to 1970.
                val minimalData = YearMonth.of(2000, 1).atDay(1)
                if (toDate.isAfter(minimalData)) {
                    if (fromDate == toDate) {
                        getFormattedDate(lowestVisibleX, DateFormatType.SHORT_DAY_MONTH_FORMAT)
                    } else {
                        getFormattedDate(lowestVisibleX, DateFormatType.SHORT_DAY_MONTH_FORMAT) + " - " + getFormattedDate(highestVisibleX, DateFormatType.SHORT_DAY_MONTH_FORMAT)
                    }

                } else {
                    ""
                }

            }
            else -> ""
        }
    }

    /**
     * Without a context the adapter stays null, and every later adapter call in this class is a
     * null-safe no-op.
     */
    private fun setupViewPager() {
        context?.let {
            adapter = InsightsDevicePagerAdapter(it)
            binding.devicePager.overScrollMode = View.OVER_SCROLL_NEVER
            binding.devicePager.adapter = adapter
            // Keeps up to five pages on each side of the current one alive.
            binding.devicePager.offscreenPageLimit = 5
        }
    }

    private fun setupListeners() {
        binding.measurementTv.setOnClickListener { openSelectMeasurementModeDialog() }
        binding.devicePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onDevicePageChanged(position)
            }
        })
        // A change of temperature unit re-applies TEMPERATURE mode so the axis range is recomputed
        // in the new unit; other modes ignore it.
        Preferences.getuserTemperatureUnitLiveData().observe(viewLifecycleOwner) {
            when (viewModel.measurementMode.value) {
                MeasurementMode.TEMPERATURE -> onMeasurementModeChanged(MeasurementMode.TEMPERATURE)
                else -> Unit
            }
        }

    }

    /**
     * The dialog opens only when both the current mode and the current device are known; otherwise
     * nothing happens.
     */
    private fun openSelectMeasurementModeDialog() {
        val measurementMode = viewModel.measurementMode.value
        val deviceData = viewModel.currentDeviceData.value ?: return
        if (measurementMode != null) {
            SelectMeasurementModeFragment.build(object : SelectMeasurementModeFragment.OnChartModeSelectedListener {
                override fun onChartModeSelected(mode: MeasurementMode) {
                    // Posting the mode lets the chart observer redraw; both outcomes then call
                    // finishScreen.
                    viewModel.measurementMode.postValue(mode)
                    finishScreen()
                }

                override fun onCancelled() {
                    finishScreen()
                }
            }, measurementMode, deviceData.deviceType)
                    .also {
                        (activity as? MainActivity)?.showDialog(it)
                    }
        }
    }

    /**
     * Moves the pager and publishes the device on that page; a null or empty adapter counts as
     * zero items, so nothing is posted.
     */
    private fun onDevicePageChanged(position: Int) {
        binding.devicePager.currentItem = position
        if (adapter?.count ?: 0 > 0) {
            viewModel.currentDeviceData.postValue(adapter?.getDeviceTypeOnPosition(position))
        }
    }

    fun setupDevicesLayout() {
        binding.deviceLayout.visible()
    }

    private fun setupNoDevicesLayout() {
        binding.deviceLayout.gone()
    }

    /**
     * Fixes both y axes to the mode's full range before posting; the range comes from the view
     * model's current mode, because postValue updates it only later.
     */
    private fun onMeasurementModeChanged(measurementMode: MeasurementMode) {
        Log.d(TAG, "onMeasurementModeChanged start")
        binding.measurementTv.text = measurementMode.friendlyName
        binding.chart.axisRight.apply {
            axisMaximum = getMaximumValue()
            axisMinimum = getMinimumValue()
        }
        binding.chart.axisLeft.apply {
            axisMaximum = getMaximumValue()
            axisMinimum = getMinimumValue()
        }
        viewModel.measurementMode.postValue(measurementMode)
        Log.d(TAG, "onMeasurementModeChanged end")
    }

    private fun getMinimumValue(): Float {
        return 0f
    }

    private fun deselectAll() {
        getColor(R.color.cool_grey).apply {
            binding.dayBtn.setTextColor(this)
            binding.weekBtn.setTextColor(this)
            binding.monthBtn.setTextColor(this)
            binding.yearBtn.setTextColor(this)
        }
    }

    private fun selectButtonByChartType(chartType: ChartType) {
        getColor(R.color.dark_greeny).apply {
            when (chartType) {
                ChartType.DAY -> binding.dayBtn.setTextColor(this)
                ChartType.WEEK -> binding.weekBtn.setTextColor(this)
                ChartType.MONTH -> binding.monthBtn.setTextColor(this)
                ChartType.YEAR -> binding.yearBtn.setTextColor(this)
            }
        }
    }

    /**
     * Rebuilds the dataset and y range for one triple; the observer calls it only with two or more
     * entries.
     */
    private fun fillChartWithData(data: Triple<MeasurementMode, ChartType, List<Entry>>) {
        val (mode, chartType, entries) = data
        Log.d(TAG, "fillChartWithData start")
        setupChartDataset(entries)

        if (entries.isEmpty()) {
            // Empty chart: span the whole interval of the chart type
            binding.chart.xAxis.axisMinimum = 0f
            binding.chart.xAxis.axisMaximum = chartType.timeInterval.toFloat()
        }

        // Peak value times 1.5, or 15 when there are no entries; for example, a WYND_SCORE peak of
        // 90 gives 135, which is then capped at 110.
        var entryMax = (entries.maxByOrNull { it.y }?.y ?: 10f) * CHART_Y_POINT_MAX_OFFSET


        when (mode) {
            MeasurementMode.PM25, MeasurementMode.PM10, MeasurementMode.PM1,
            MeasurementMode.PM4 -> {
                // Low particulate readings still get a usable scale: a peak of 6 gives 9, which is
                // raised to 15.
                if (entryMax < 10f) {
                    entryMax = 15f
                }

            }
            MeasurementMode.VOCS -> {

            }
            MeasurementMode.LUX -> {

            }
            MeasurementMode.CO2 -> {
            }
            MeasurementMode.WYND_SCORE -> {
                entryMax = min(110f, entryMax)
            }
            MeasurementMode.AQI -> {

            }
            MeasurementMode.TEMPERATURE -> {

            }
            MeasurementMode.HUMIDITY -> {

            }
        }
        var chartMinimumValue = 0f
        // CO2 axes start at 400; every other mode starts at 0.
        if (mode == MeasurementMode.CO2) {
            chartMinimumValue = 400f
        }
        binding.chart.axisRight.axisMinimum = chartMinimumValue
        binding.chart.axisLeft.axisMinimum = chartMinimumValue
        binding.chart.axisRight.axisMaximum = entryMax
        binding.chart.axisLeft.axisMaximum = entryMax
        // The gradient is scaled by the final axis top, so it must come after entryMax is settled.
        setupChartGradient(mode, entryMax)
        // The dataset was replaced, so the chart must recompute its bounds before redrawing.
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
        binding.chart.requestLayout()
        Log.d(TAG, "fillChartWithData end")
    }

    /**
     * Replaces the chart data completely; a null list becomes an empty set, and since the legend
     * is enabled the "Label" text is what it shows.
     */
    private fun setupChartDataset(entries: List<Entry>?) {
        val set = LineDataSet(entries ?: emptyList(), "Label")
        set.setDrawCircleHole(false)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.color = getColor(R.color.settings_backround)
        set.lineWidth = 2f
        set.highLightColor = ContextCompat.getColor(App.context, R.color.colorPrimary)

        val data = LineData(set)
        binding.chart.data = data
    }

    /**
     * Colors the data line with a vertical gradient of air-quality colors, sorted so the highest
     * threshold is at the top.
     */
    private fun setupChartGradient(mode: MeasurementMode, correctMax: Float) {
        val paintRender = binding.chart.renderer.paintRender
        val values = when (mode) {
            MeasurementMode.WYND_SCORE -> {
                (AirQualityType.WYND_SCORE.qualityValues + Pair(AirQuality.FAIR, 89.0) + Pair(AirQuality.GOOD, 100.0)).sortedByDescending { it.second }
            }
            else -> {
                AirQualityType.PM25.qualityValues.sortedByDescending { it.second }
            }
        }
        val colors = values.map { it.first.color }.toIntArray()
        // Requires the fragment's view; the callers run only from observers bound to the view
        // lifecycle.
        val height = view!!.findViewById<LineChart>(R.id.chart).height.toFloat()

        val maxValue = mode.userPreferenceMax

        // The gradient ends where the mode's preferred maximum would sit on screen: height 600,
        // axis top 150 and a preferred maximum of 300 give 300 px, and CLAMP repeats the last
        // color below that.
        val mapHeightByMax = if (maxValue == 0f) {
            height
        } else {
            (height * correctMax) / maxValue
        }

        // With null positions the colors are spread evenly over the gradient length.
        paintRender.shader = LinearGradient(0f, 0f, 0f, mapHeightByMax, colors, null, Shader.TileMode.CLAMP)
    }

    /**
     * Full y range for a mode, used when the mode is re-applied; threshold tables give their
     * largest value, with a literal fallback if a table is empty. It throws if no mode is set.
     */
    private fun getMaximumValue(): Float {
        return when (viewModel.measurementMode.value!!) {
            MeasurementMode.PM25,
            MeasurementMode.PM10,
            MeasurementMode.PM1,
            MeasurementMode.PM4 -> {
                AirQualityType.PM25.qualityValues.maxByOrNull { it.second }?.second?.toFloat()
                        ?: 500f
            }
            MeasurementMode.WYND_SCORE -> {
                AirQualityType.WYND_SCORE.qualityValues.maxByOrNull { it.second }?.second?.toFloat()
                        ?: 100f
            }
            // 60 °C converted to the user's temperature unit.
            MeasurementMode.TEMPERATURE -> 60f.celciusToUserUnit()
            MeasurementMode.HUMIDITY -> 100f
            MeasurementMode.VOCS, MeasurementMode.CO2 -> 2000f
            MeasurementMode.LUX -> 1000f
            MeasurementMode.AQI -> {
                AirQualityType.AQI.qualityValues.maxByOrNull { it.second }?.second?.toFloat()
                        ?: 500f
            }
        }
    }

    /**
     * One-time chart styling; it must run before data arrives, since fillChartWithData only
     * changes ranges and the dataset.
     */
    private fun setupChart() = with(binding.chart) {
        axisLeft.apply {
            setDrawZeroLine(false)
            setDrawGridLines(false)
            textColor = getColor(R.color.cool_grey)
            // Needs an attached activity to load the font.
            typeface = ResourcesCompat.getFont(activity!!, R.font.gotham_book)
            textSize = 12f
            xOffset = CHART_X_OFFSET.toFloat()
        }
        axisRight.apply {
            setDrawLabels(true)
            setDrawZeroLine(false)
            setDrawGridLines(false)
            textColor = getColor(R.color.settings_backround)
            xOffset = CHART_X_OFFSET.toFloat()

        }

        xAxis.apply {

            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(4, true)
            axisLineWidth = 0f
            setDrawAxisLine(false)
            textColor = getColor(R.color.dark_greeny)
            typeface = ResourcesCompat.getFont(activity!!, R.font.gotham_book)
            textSize = 14f
            yOffset = CHART_Y_OFFSET.toFloat()
        }

        legend.textColor = getColor(R.color.settings_backround)
        legend.isEnabled = true

        description = Description().apply { text = "" }
        // Only horizontal zoom is allowed, so onChartScale's span check always concerns time.
        setScaleYEnabled(false)
        setNoDataText(getString(R.string.insights_screen_not_enough_data))
        setNoDataTextColor(getColor(R.color.dark_greeny))
        setNoDataTextTypeface(ResourcesCompat.getFont(App.context, R.font.gotham_bold))
        // Marker view that shows highlighted values, bound to this chart.
        val wyndChartMarkerView = WyndChartMarker(App.context)
        wyndChartMarkerView.chartView = this
        marker = wyndChartMarkerView
    }

    /**
     * Each formatter reads axis values as epoch seconds; the four are fields so switching types
     * reuses the same instances.
     */
    private val dayFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return getFormattedDate(value, DateFormatType.HOUR_MINUTE_FORMAT)
        }
    }

    private val weekFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return getFormattedDate(value, DateFormatType.SHORT_DAY_NAME_DAY_NUMBER)
        }
    }

    private val monthFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return getFormattedDate(value, DateFormatType.SHORT_DAY_MONTH_FORMAT)
        }
    }

    private val yearFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return getFormattedDate(value, DateFormatType.SHORT_MONTH_FORMAT)
        }
    }

    /**
     * Also records the type in the chartType field, which changeDayScopeText and onChartScale
     * depend on.
     */
    private fun setupChartValueFormatter(chartType: ChartType) = with(binding) {
        this@InsightsFragment.chartType = chartType
        chart.xAxis.apply {
            valueFormatter = when (chartType) {
                ChartType.DAY -> dayFormatter
                ChartType.WEEK -> weekFormatter
                ChartType.MONTH -> monthFormatter
                ChartType.YEAR -> yearFormatter
            }
        }
    }

    /*CHART UTILS*/
    private fun getFormattedDate(timestamp: Float, pattern: DateFormatType): String {
        return getChartDateTimeFromTimeStamp(timestamp).getFormattedText(pattern)
    }

    private fun getChartDateTimeFromTimeStamp(timestamp: Float): LocalDateTime {
        // Fractional seconds are dropped before conversion.
        return timestamp.toLong().localDateTimeFromEpochSeconds()
    }

    /**
     * Arrow clicks compute the target page with nextPage and previousPage from the current item
     * and the page count; range buttons only post to the view model, and the chart observer does
     * the redraw.
     */
    private fun setOnClickListeners() = with(binding) {

        view?.findViewById<ImageView>(R.id.forward_arrow)?.setOnClickListener {
            val position = binding.devicePager.currentItem
            adapter?.run { onDevicePageChanged(nextPage(position, count)) }
        }
        view?.findViewById<ImageView>(R.id.back_arrow)?.setOnClickListener {
            val position = binding.devicePager.currentItem
            adapter?.run { onDevicePageChanged(previousPage(position, count)) }
        }

        view?.findViewById<Button>(R.id.year_btn)?.setOnClickListener {
            viewModel.selectedChartType.postValue(ChartType.YEAR)
        }

        view?.findViewById<Button>(R.id.month_btn)?.setOnClickListener {
            viewModel.selectedChartType.postValue(ChartType.MONTH)
        }

        view?.findViewById<Button>(R.id.week_btn)?.setOnClickListener {
            viewModel.selectedChartType.postValue(ChartType.WEEK)
        }

        view?.findViewById<Button>(R.id.day_btn)?.setOnClickListener {
            viewModel.selectedChartType.postValue(ChartType.DAY)
        }

        // Registers the year handler again; the later listener replaces the earlier one and posts
        // the same value.
        view?.findViewById<Button>(R.id.year_btn)?.setOnClickListener {
            viewModel.selectedChartType.postValue(ChartType.YEAR)
        }


    }
}
