/*
 * Hosts the optimization tutorial. The base activity shows the fragment returned by
 * createFragment. onCreate observes the step in the shared view model and copies each step's title
 * into the screen title. Leaving with Back also marks the tutorial as done.
 */
package com.selmetix.app.screens.showcase

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.WyndBaseActivity

class OptimizationShowcaseActivity : WyndBaseActivity() {
    lateinit var viewModel: OptimizationShowcaseViewModel

    /**
     * Starts with the INTRODUCTION step's title, so the first title already matches before the
     * first step is observed.
     */
    private var titleStringResValue = R.string.introducing_optimizations

    // The base's titleStringRes is a property: these are its accessors
    override var titleStringRes: Int
        get() {
            return titleStringResValue
        }
        set(titleStringRes) {
            this.titleStringResValue = titleStringRes
        }

    override fun createFragment(): Fragment {
        return OptimizationShowcaseFragmentBuilder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity as scope, so this is the same view model instance that the fragments
        // fetch through requireActivity().
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(OptimizationShowcaseViewModel::class.java)
        viewModel.optimizationShowcaseStepLiveData.observe(this, {
            titleStringRes = it.titleRes
            setTitleDynamically(it.getTitle())
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base has handled Back, so any Back press on this screen counts as
        // finishing the tutorial.
        Preferences.markOptimizationTutorialDone()
    }
}
