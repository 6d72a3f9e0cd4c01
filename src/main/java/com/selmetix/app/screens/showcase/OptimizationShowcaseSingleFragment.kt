/*
 * Base for each tutorial slide. The subclass's showcaseStep must be set before the view is
 * created. onViewCreated puts that step's description into the slide's text view and then calls
 * setupView for setup specific to the slide.
 */
package com.selmetix.app.screens.showcase

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentSmartSettingsBinding

abstract class OptimizationShowcaseSingleFragment :
    WyndBaseFragment<FragmentSmartSettingsBinding>() {

    override val layoutResId: Int
        get() = R.layout.fragment_optimization_showcae_slide

    lateinit var viewModel: OptimizationShowcaseViewModel

    /**
     * Must be assigned before onViewCreated runs, because reading an unset lateinit throws.
     */
    lateinit var showcaseStep: OptimizationShowcaseStep
    abstract fun setupView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity as scope, so every slide shares the pager's view model.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(OptimizationShowcaseViewModel::class.java)

        requireView().findViewById<AppCompatTextView>(R.id.descriptionText)
                .setText(showcaseStep.descriptionRes)

        setupView()
    }
}
