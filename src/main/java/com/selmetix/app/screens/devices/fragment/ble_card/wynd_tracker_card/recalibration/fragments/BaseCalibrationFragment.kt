/*
 * Base for tracker recalibration screens: subclasses share the common calibration layout and one
 * TrackerCalibrationViewModel scoped to the host activity. Once the view exists, the tracker
 * manager is prepared, then the subclass hooks run on the main thread in a fixed order: card,
 * listeners, observers, ready.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.fragment.BaseDataBindingFragment
import com.selmetix.app.databinding.FragmentTrackerCalibrationBaseBinding
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseCalibrationFragment : BaseDataBindingFragment<FragmentTrackerCalibrationBaseBinding>() {

    /**
     * Stays null only until onCreate, which either sets it or throws.
     */
    protected var viewModel: TrackerCalibrationViewModel? = null

    override fun getLayoutResId(): Int
        = R.layout.fragment_tracker_calibration_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets sibling calibration fragments share one view model
        // instance.
        viewModel = activity?.let {
            ViewModelProvider(it)[TrackerCalibrationViewModel::class.java]
        } ?: throw IllegalStateException(
            "Unable to retrieve viewmodel for ${TrackerCalibrationViewModel::class.java.canonicalName}"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself serves as the coroutine scope
        launch {
            // Runs before every hook, so subclasses can assume the manager is already set up.
            viewModel?.setupTrackerManager(viewLifecycleOwner)
            // The hooks touch views, so they switch to Main whatever dispatcher the launch used.
            withContext(Dispatchers.Main) {
                setupCard()
                setupListeners()
                setupObservers()
                onFragmentReady()
            }
        }
    }

    /**
     * The only required hook; the other three default to no-ops.
     */
    protected abstract fun setupCard()
    protected open fun setupListeners() {}
    protected open fun setupObservers() {}
    protected open fun onFragmentReady() {}
}
