/*
 * Hosts the Honeywell sign-in flow, supplying a newly built HoneywellFragment as its fragment.
 */
package com.selmetix.app.screens.integrations.honeywell

import com.selmetix.app.base.activity.WyndBaseActivity

class HoneywellActivity : WyndBaseActivity() {

    override fun createFragment(): HoneywellFragment =
        HoneywellFragmentBuilder().build()
}
