/*
 * Shows the power-cycle instruction screen, reusing the firmware-update layout and binding. It
 * plays a bundled video on a loop, sized to the screen width with the video's aspect ratio.
 * Confirming opens FirmwareUpdatePowercycleDialog. When that dialog sees the device come back
 * online, its positive callback replaces this screen with FirmwareUpdateFragment for the same
 * deviceId. The device type is looked up from the deviceId argument and only feeds the button
 * label.
 */
package com.selmetix.app.screens.firmware_update

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.base.activity.showFragmentWithRightToLeftAnimation
import com.selmetix.app.base.fragment.BaseDataBindingFragment
import com.selmetix.app.databinding.FragmentFirmwareUpdateBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.utils.DeviceUtils

@FragmentWithArgs
class FirmwareUpdatePowercycleFragment: BaseDataBindingFragment<FragmentFirmwareUpdateBinding>() {
    // region variables
    companion object {
        /**
         * Only the ratio of these two values is used, to derive the view height from the screen
         * width.
         */
        const val VIDEO_WIDTH = 854
        const val VIDEO_HEIGHT = 480
    }

    private var videoHeight: Int = 0
    private var screenWidth = 0f
    override fun getLayoutResId(): Int {
        return R.layout.fragment_firmware_update
    }
    @Arg lateinit var deviceId: String
    lateinit var deviceType: DeviceType
    // endregion

    // region view logic
    val viewModel: FirmwareUpdateViewModel?
        get() {
            return (activity as? FirmwareUpdateActivity)?.firmwreUpdateViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVideo()
        binding?.apply {
            // Falls back to WyndHalo whenever the lookup returns null.
            val deviceType = DeviceType.getdeviceTypeFromString(deviceId) ?: DeviceType.WyndHalo
            this@FirmwareUpdatePowercycleFragment.deviceType = deviceType
            descriptionText.text = getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_page_subtitle_halo)
            // The button label joins the app name and the device's friendly name with a single
            // space.
            submitButton.text = getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_confirm_button, getString(R.string.app_name) + " " + deviceType.friendlyName)
            submitButton.setOnClickListener {
                activity?.let { currentActivity->
                    val fragmentManager = currentActivity.supportFragmentManager
                    val newFragment = FirmwareUpdatePowercycleDialog().apply {
                        // Runs only after the dialog has seen the device go offline and then come
                        // back online.
                        setOnPositiveButtonClicked {
                            (this@FirmwareUpdatePowercycleFragment.activity as? BaseActivity)?.let {
                                val frag = FirmwareUpdateFragmentBuilder(this@FirmwareUpdatePowercycleFragment.deviceId).build()
                                // Not adding to the back stack means back from the update screen
                                // does not return to these power-cycle instructions.
                                it.showFragmentWithRightToLeftAnimation(
                                        frag, addToBackStack = false
                                )
                            }
                        }
                    }
                    newFragment.show(fragmentManager, "Firmware Update Powercycle")
                }
            }
            cancelBtn.setOnClickListener {
                activity?.finish()
            }
        }
    }
    // endregion

    //region video logic
    private fun setupVideo() {
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video plays from the APK.
        val videoSrc =   "android.resource://" + App.context.packageName + "/" + R.raw.firmware_pc_video
        screenWidth = DeviceUtils.getScreenWidth(activity)
        // Must come after screenWidth is set on the previous line, otherwise the height would be
        // computed from 0 and be 0.
        videoHeight = calculateVideoViewHeight()
        binding?.apply {
            val param = videoView.layoutParams
            param.height = videoHeight
            videoView.layoutParams = param

            videoView.setVideoURI(Uri.parse(videoSrc))
            videoView.seekTo(1)

            videoView.setOnPreparedListener {
                it.setOnInfoListener { _, what, _ ->
                    // drop the placeholder background once the first frame is rendered
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView.setBackgroundColor(Color.TRANSPARENT)
                        // Returning true marks the rendering-start event handled; all other info
                        // events return false.
                        return@setOnInfoListener true
                    }
                    return@setOnInfoListener false
                }
                // Looping is set in the prepared listener because the MediaPlayer is only
                // available there.
                it.isLooping = true
            }

            // Called right away; VideoView defers actual playback until preparation finishes.
            videoView.start()
        }
    }

    private fun calculateVideoViewHeight(): Int {
        // Float division keeps the ratio fractional. For example, a width of 1080 gives 1080 × 480
        // / 854 ≈ 607.03, which truncates to 607.
        return (screenWidth * (VIDEO_HEIGHT.toFloat() / VIDEO_WIDTH.toFloat())).toInt()
    }
    //endregion
}
