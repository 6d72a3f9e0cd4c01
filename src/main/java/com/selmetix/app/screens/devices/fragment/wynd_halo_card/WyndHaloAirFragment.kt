/*
 * Drives the air-quality card for a Halo device, showing at most one of three panels: a
 * connecting-to-cloud banner, an offline panel, or the AQI readout, with a separate setup prompt.
 * onViewCreated builds the view model and passes it deviceId, which the host must set before the
 * view is created. It then hides every panel and subscribes to the view model's triple. Each
 * emission picks a panel; the AQI path fills the number, ring colour and label from the same
 * reading and the view model's displayMode. The setup button asks the host activity for location
 * permission before launching the connection flow.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.BaseSharedActivity
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndHaloAirBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.AirQuality
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleIf

class WyndHaloAirFragment : WyndBaseFragment<FragmentWyndHaloAirBinding>() {
    @LayoutRes
    override val layoutResId = R.layout.fragment_wynd_halo_air
    lateinit var viewModel: WyndHaloAirViewModel
    /**
     * Null or blank means there is no linked device: the setup prompt shows and no observer is
     * registered.
     */
    var deviceId : String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(WyndHaloAirViewModel::class.java)
        viewModel.deviceId = deviceId
        binding.viewModel = viewModel
        hideLayouts()
        setupObservers()
        setupOnClicks()
        // The setup prompt shows unless the id has content: null gives null != false, which is
        // true, and "" is also true, but "abc" is false.
        binding.setupHalo.visibleIf(deviceId?.isBlank() != false)
    }

    private fun setupOnClicks() {
        // The callbacks are assigned before checkLocationPermissions, so the permission result
        // reaches this fragment. A denial does nothing, and a host that is not a
        // BaseSharedActivity ignores the tap.
        binding.setupHaloButton.setOnClickListener {
            (activity as? BaseSharedActivity)
                ?.onPermissionGranted = {
                    WyndIotConnectionActivity.launchForResult(
                        this@WyndHaloAirFragment.activity,
                        DeviceType.WyndHalo
                    )
                }
            (activity as? BaseSharedActivity)
                ?.onPermissionDenied = {  }
            (activity as? BaseSharedActivity)?.checkLocationPermissions()
        }
    }

    private fun setupObservers() {
        deviceId?.let {
            // The first value is the device record, whose null shows setup. The second is the
            // latest reading. The third, when false, shows the cloud banner.
            viewModel.observeIncomingDataFrom(it).observe(viewLifecycleOwner) { triple ->
                binding.setupHalo.visibleIf(triple.first == null)
                if (triple.third) {
                    // Only an explicit false is treated as offline. A null record or a null
                    // connected flag still reaches the AQI panel.
                    if (triple.first?.connected == false) showOfflineDisconnected()
                    else {
                        binding.internetProblemsFl.gone()
                        setupAQIVisibleLayout(triple.second)
                    }
                } else showConnectingToWyndCloud()
            }
        }

    }

    private fun showOfflineDisconnected() {
        binding.internetProblemsFl.gone()
        binding.setupHalo.gone()
        binding.aiqCl.gone()
        binding.connectHaloFl.visible()
        binding.qualityCircle.borderColor = ContextCompat.getColor(App.context, R.color.silver)
    }

    private fun showConnectingToWyndCloud() {
        binding.internetProblemsFl.visible()
        binding.aiqCl.gone()
        binding.setupHalo.gone()
        binding.connectHaloFl.gone()
        binding.disconnectedTv.text = getStringFromRes(R.string.v2_shared_activity_connecting_wynd_cloud)
        binding.qualityCircle.borderColor = ContextCompat.getColor(App.context, R.color.silver)
    }

    private fun setupAQIVisibleLayout(haloEntity: IOTHaloHistory?) {
        binding.aiqCl.visible()
        binding.connectHaloFl.gone()
        setupQualityIndex(haloEntity)
        setupCircleColor(haloEntity)
        setupDescriptionText(haloEntity)
    }

    /**
     * A missing reading or a displayMode that is not an AirQualityType gives silver. A missing
     * pm25 returns early and leaves the previous colour.
     */
    private fun setupCircleColor(entity: IOTHaloHistory?) {
        val mode = viewModel.displayMode.value as? AirQualityType
        if (entity == null || mode == null) {
            binding.qualityCircle.borderColor = ContextCompat.getColor(App.context, R.color.silver)
            return
        }
        val pm25 = entity.pm25 ?: return
        // Rounds half up before banding: 12.5 becomes 13 and 12.4 becomes 12.
        val roundedValue = Math.round(pm25)
        // While MQTT is not known to be connected, the ring stays silver even when a reading
        // exists.
        if (MqttManager.isMqttConnectedLiveData.value != true) {
            binding.qualityCircle.borderColor = ContextCompat.getColor(context!!, R.color.silver)
        } else {
            val score = entity.score
            binding.qualityCircle.borderColor = (if (mode == AirQualityType.WYND_SCORE && score != null)
                mode.getQualityFromWyndScore(score)
            else
                mode.getCorrectQuality(roundedValue)).color
        }
    }

    private fun setupDescriptionText(haloEntity: IOTHaloHistory?) {
        if (haloEntity == null || haloEntity.pm25 == null) {
            return
        }
        val lastReading = haloEntity.pm25 ?: return
        val mode = viewModel.displayMode.value as? AirQualityType
        val wyndScore = haloEntity.score
        // Outside WYND_SCORE mode, or without a score, the label always uses PM25 banding on the
        // unrounded reading, whatever displayMode is.
        val aqi = if (mode == AirQualityType.WYND_SCORE && wyndScore != null) {
            mode.getQualityFromWyndScore(wyndScore)
        } else {
            AirQualityType.PM25.getCorrectQuality(lastReading)
        }
        // MODERATE gets two lines and every other band gets one.
        if (aqi == AirQuality.MODERATE) {
            binding.aiqDescription.setLines(2)
        } else {
            binding.aiqDescription.setLines(1)
        }
        binding.aiqDescription.text = aqi.titleName
    }

    /**
     * This is the state until the first emission; setup visibility is decided afterwards in
     * onViewCreated.
     */
    private fun hideLayouts() {
        binding.aiqCl.gone()
        binding.connectHaloFl.gone()
        binding.internetProblemsFl.gone()
        binding.setupHalo.gone()
    }

    private fun setupQualityIndex(entity: IOTHaloHistory? = null) {
        val mode = viewModel.displayMode.value as? AirQualityType
        // Without a reading or mode, the number is hidden and the label shows the connecting text.
        if (entity == null || mode == null || entity.pm25 == null) {
            binding.aiqValueTv.gone()
            binding.aiqDescription.setText(R.string.halo_connecting_home_screen)
        } else {
            val lastPm25 = entity.pm25 ?: return
            val roundedValue = Math.round(lastPm25)
            val wyndScore = entity.score
            binding.aiqValueTv.visible()
            // In WYND_SCORE mode a present score is truncated, so 87.9 shows "87". Otherwise the
            // mode formats the rounded pm25.
            binding.aiqValueTv.text = (if (mode == AirQualityType.WYND_SCORE && wyndScore != null)
                wyndScore.toInt().toString()
                else
                    mode.getDisplayNumber(roundedValue))
        }
    }

}
