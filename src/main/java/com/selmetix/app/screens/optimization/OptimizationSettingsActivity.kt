/*
 * Shows the optimization settings fragment and passes the activity's optimizationType to an
 * OptimizationSettingsViewModel from the activity's view model factory. It then titles the screen
 * from that type.
 */
package com.selmetix.app.screens.optimization

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.optimization.OptimizationType

class OptimizationSettingsActivity : WyndBaseActivity() {

    lateinit var optimizationType: OptimizationType

    lateinit var viewModel: OptimizationSettingsViewModel

    override fun createFragment(): Fragment {
        return OptimizationSettingFragmentBuilder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(OptimizationSettingsViewModel::class.java)
        // optimizationType is lateinit, so this line throws if it was not assigned before onCreate
        // gets here.
        viewModel.optimizationType = optimizationType

        // The edit_ format string takes the type's title as its argument, and the result is set
        // both through setTitleDynamically and as the activity's title.
        val titleName = App.context.getString(
                R.string.edit_,
                viewModel.optimizationType.title
        )
        setTitleDynamically(titleName)
        title = titleName
    }
}
