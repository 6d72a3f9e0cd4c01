/*
 * Lets the user edit optimization settings for a halo light and for a home purifier's lights, fan
 * mode and automatic maximum fan speed, all held in a shared OptimizationSettingsViewModel. Setup
 * runs in a fixed order: first the three chip pickers get their items and click handlers, then the
 * save and reset buttons are wired, and last the settings are loaded and the current values are
 * shown. Each edit writes straight into the view model and then re-checks whether the save button
 * should be enabled. Saving and resetting both show a loading dialog on the host WyndBaseActivity
 * while their requests run.
 */
package com.selmetix.app.screens.optimization

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentSmartSettingsBinding
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.screens.view.ChipSelectionPicker
import com.selmetix.app.screens.view.ChipSelectionPickerItem
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.extensions.orIfNullOrBlank
import com.selmetix.app.utils.extensions.scheduled
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptimizationSettingFragment :
    WyndBaseFragment<FragmentSmartSettingsBinding>() {

    override val layoutResId: Int = R.layout.fragment_smart_settings

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OptimizationSettingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every fragment of the same activity gets this same instance,
        // and it survives recreation of this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OptimizationSettingsViewModel::class.java)

        // The pickers get their items before setupViewModelUpdateViews runs, so its selectItem
        // calls find the entries they select.
        setupHomePurifierLightSelector()
        setupHomePurifierFanModeSelector()
        setupHaloLightModeSelector()
        handleSaveChangesOnClick()
        handleResetSettings()
        setupViewModelUpdateViews()
    }

    /**
     * Also re-run after a successful reset, so the refreshed settings are loaded again and the
     * views are reselected.
     */
    private fun setupViewModelUpdateViews() {
        launch {
            viewModel.fillUpSettings()
            // Loading the settings comes first; switching to the main thread is needed because the
            // steps that follow read and change views.
            withContext(Dispatchers.Main) {
                setupViewValuesWithOnClicks()
            }
        }
    }

    private fun handleResetSettings() {
        requireView().findViewById<Button>(R.id.resetSettings).setOnClickListener {

            // Only the positive button starts the revert; cancel and negative both just dismiss
            // the dialog.
            val d = SimpleDialogFragment().apply {
                setTitleStringRes(R.string.reset_to_wynd_defaults)
                setDescriptionTextString(App.context.getString(R.string.reset_to_wynd_defaults_description, viewModel.optimizationType.title))
                setPositiveButtonText(R.string.reset_to_wynd_defaults)
                setCancelButtonText(R.string.cancel)
                setOnCancelButtonClicked {
                    dismiss()
                }
                setOnPositiveButtonClicked {
                    dismiss()
                    executeRevertOptimizations()
                }
                setOnNegativeButtonClicked {
                    dismiss()
                }
            }
            d.show(parentFragmentManager, null)
        }
    }

    /**
     * Sends the reset over MQTT. On success it fetches group data, reloads the settings into the
     * views and only then hides the loading dialog, so the dialog stays up for the whole refresh.
     * A failed fetch shows an error toast instead of reloading.
     */
    internal fun executeRevertOptimizations() {
        (activity as? WyndBaseActivity)?.showLoadingDialog(App.context.getString(R.string.update_in_progress))
        viewModel.resetSettings(object: MQTTReqestHelper.Callback<BaseMqttResponse> {
            override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                Log.d("TAG", "OptimizationSettings. updateSettings: ${result?.msg}")

                addDisposableToComposition(
                    viewModel.updateWithGroupData()
                        .scheduled()
                        .subscribe({
                            setupViewModelUpdateViews()
                            (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        }, {
                            Toast.makeText(App.context, R.string.error_fetching_new_data, Toast.LENGTH_LONG).show()
                            (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        })
                )
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                // The dialog and toast are posted to the main looper, so they are handled on the
                // UI thread whatever thread delivers this callback.
                Handler(Looper.getMainLooper()).post {
                    (activity as? WyndBaseActivity)?.hideLoadingDialog()
                    Toast.makeText(App.context, R.string.oops_error, Toast.LENGTH_LONG).show()
                }
                Log.d("TAG", "OptimizationSettings. updateSettings: ERROR: ${error.message}")
            }
        })
    }

    /**
     * The activity finishes whether the save succeeds or fails, so the user never comes back to
     * unsaved edits on this screen.
     */
    private fun handleSaveChangesOnClick() {
        requireView().findViewById<AppCompatTextView>(R.id.saveChanges).setOnClickListener {
            (activity as? WyndBaseActivity)?.showLoadingDialog(App.context.getString(R.string.update_in_progress))
            addDisposableToComposition(
                viewModel
                    .saveSettings()
                    .scheduled()
                    .subscribe({
                        (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        activity?.finish()
                    }, {
                        (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        // Falls back to the generic error text when the error has no message or
                        // only a blank one.
                        showToast((it.message.orIfNullOrBlank(App.context.getString(R.string.oops_error))))
                        activity?.finish()
                    })
            )
        }
    }

    /**
     * Shows the loaded values. The fan speed row appears only in AUTO mode, and reset is enabled
     * only when the current model is not the default.
     */
    internal fun setupViewValuesWithOnClicks() {
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).selectItem(viewModel.haloOptimizationSetting.lightModeType.displayNameString)
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).selectItem(viewModel.homePurifierOptimizationSetting.lightModeType.displayNameString)
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).selectItem(viewModel.homePurifierOptimizationSetting.fanModeType.displayNameString)
        requireView().findViewById<LinearLayout>(R.id.fanSpeedOptions).visibleIf(viewModel.homePurifierOptimizationSetting.fanModeType == IoTHomePurFanModeType.AUTO)
        // Progress is set here, before the listener below is attached in this call, so this first
        // set does not go through that listener.
        requireView().findViewById<AppCompatSeekBar>(R.id.fanSpedSeekBar).progress = viewModel.homePurifierOptimizationSetting.autoMaxFanSpeed
        requireView().findViewById<Button>(R.id.resetSettings).isEnabled = !viewModel.opptimizationSettingsModel.isDefault
        requireView().findViewById<AppCompatSeekBar>(R.id.fanSpedSeekBar).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so any change in progress, including one made from code, is
            // written into the view model and re-checks the save button.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d("TAG", "OptimizationSettings. updateSettingsProgress:  $progress")
                viewModel.homePurifierOptimizationSetting.autoMaxFanSpeed = progress
                updateSaveChangesButton()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun setupHaloLightModeSelector() {
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).setTitle(getStringFromRes(R.string.lights))
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).setNormalTitleStyle()
        // Each item carries the display name and the enum ordinal, but a click is mapped back to
        // the enum through getByDisplayName on the display name.
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).setItems(IoTLightModeType.validValues().map { ChipSelectionPickerItem(it.displayNameString, it.ordinal) })
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).setOnItemClicked {
            viewModel.haloOptimizationSetting.lightModeType = IoTLightModeType.getByDisplayName(it.displayName)
            // The fragment selects the clicked chip itself rather than leaving the picker's own
            // state to show it.
            requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).selectItem(it.displayName)
            updateSaveChangesButton()
        }
    }

    private fun setupHomePurifierFanModeSelector() {
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).setTitle(getStringFromRes(R.string.fan_mode))
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).setItems(IoTHomePurFanModeType.validValues().map { ChipSelectionPickerItem(it.displayNameString, it.ordinal) })
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).setNormalTitleStyle()
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).setOnItemClicked {
            viewModel.homePurifierOptimizationSetting.fanModeType = IoTHomePurFanModeType.getByDisplayName(it.displayName)
            requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).selectItem(it.displayName)
            // The fan speed row is shown or hidden right away, so switching away from AUTO hides
            // the maximum speed control at once.
            requireView().findViewById<LinearLayout>(R.id.fanSpeedOptions).visibleIf(viewModel.homePurifierOptimizationSetting.fanModeType == IoTHomePurFanModeType.AUTO)
            updateSaveChangesButton()
        }
    }

    private fun setupHomePurifierLightSelector() {
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).setTitle(getStringFromRes(R.string.lights))
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).setItems(IoTLightModeType.validValues().map { ChipSelectionPickerItem(it.displayNameString, it.ordinal) })
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).setNormalTitleStyle()
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).setOnItemClicked {
            viewModel.homePurifierOptimizationSetting.lightModeType = IoTLightModeType.getByDisplayName(it.displayName)
            requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).selectItem(it.displayName)
            updateSaveChangesButton()
        }
    }

    /**
     * The save button is enabled only while the edited settings differ from the ones first loaded.
     * For example, picking a new light mode enables it, and picking the first mode again disables
     * it and turns its text back to blue_grey.
     */
    private fun updateSaveChangesButton() {
        val areTheSame = viewModel.areInitialAndActualSettingsTheSame()
        requireView().findViewById<AppCompatTextView>(R.id.saveChanges).isEnabled = !areTheSame

        requireView().findViewById<AppCompatTextView>(R.id.saveChanges).setTextColor(
            ContextCompat.getColor(
                App.context,
                if (areTheSame) R.color.blue_grey else R.color.white))
    }

}
