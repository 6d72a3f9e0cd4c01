/*
 * Drives the tutorial pager. A page change writes the matching step into the shared view model,
 * and the step observer relabels the next button. The next button moves the pager forward one
 * page, or finishes on the last step; skip finishes at once. Finishing records the tutorial as
 * done in Preferences and closes the host activity.
 */
package com.selmetix.app.screens.showcase

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentOptimizationShowcaseBinding

class OptimizationShowcaseFragment :
    WyndBaseFragment<FragmentOptimizationShowcaseBinding>() {

    override val layoutResId: Int
        get() = R.layout.fragment_optimization_showcase

    lateinit var viewModel: OptimizationShowcaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(OptimizationShowcaseViewModel::class.java)

        requireView().findViewById<AppCompatTextView>(R.id.skip).setOnClickListener {
            finishTutorial()
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnNext).setOnClickListener {
            // The last step has order values().size - 1, which is 4 with five steps. A null step
            // counts as order 0.
            if ((viewModel.optimizationShowcaseStepLiveData.value?.order ?: 0) ==
                    OptimizationShowcaseStep.values().size - 1) {
                finishTutorial()
            } else {
                // Setting currentItem fires onPageSelected, which updates the step, so the view
                // model is not written here directly.
                binding.viewPager.currentItem =
                    viewModel.optimizationShowcaseStepLiveData.value?.let { it.order + 1 } ?: 0
            }
        }

        viewModel.optimizationShowcaseStepLiveData.observe(viewLifecycleOwner, {
            checkIfContinueButtonNeedsUpdate(it.order)
        })

        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = OptimizationViewPagerAdapter(this)
        binding.viewPagerIndicator.setViewPager(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A step's order equals its pager position, so position 2 maps to
                // EDIT_SMART_MODE_HALO.
                viewModel.optimizationShowcaseStepLiveData.value =
                        OptimizationShowcaseStep.getAtOrder(position)
            }
        })
    }


    private fun checkIfContinueButtonNeedsUpdate(order: Int) {
        // Shows finish on the last step and next on every other step.
        binding.btnNext.text =
                App.context.getString(if (order == OptimizationShowcaseStep.values().size - 1) {
                    R.string.finish
                } else {
                    R.string.next
                }).capitalize()
    }


    private fun finishTutorial() {
        Preferences.markOptimizationTutorialDone()
        // activity is null once the fragment is detached; in that case nothing is closed.
        activity?.finish()
    }
}
