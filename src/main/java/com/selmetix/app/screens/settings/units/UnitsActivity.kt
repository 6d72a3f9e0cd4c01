/*
 * Supplies the fragment from UnitsFragmentBuilder through the createFragment override of
 * WyndBaseActivity.
 */
package com.selmetix.app.screens.settings.units

import androidx.fragment.app.Fragment
import com.selmetix.app.base.activity.WyndBaseActivity

class UnitsActivity : WyndBaseActivity() {
    override fun createFragment(): Fragment {
        return UnitsFragmentBuilder().build()
    }
}
