/*
 * Hosts the integrations list by returning IntegrationsFragment as the activity's fragment.
 */
package com.selmetix.app.screens.integrations

import com.selmetix.app.base.activity.WyndBaseActivity

class IntegrationsActivity : WyndBaseActivity() {
    override fun createFragment(): IntegrationsFragment {
        return IntegrationsFragmentBuilder().build()
    }
}
