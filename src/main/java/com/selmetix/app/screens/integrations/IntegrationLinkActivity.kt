/*
 * Hosts the link flow for one integration, picking the Alexa or Honeywell fragment from
 * integrationOption.
 */
package com.selmetix.app.screens.integrations

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragmentBuilder
import com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragmentBuilder

class IntegrationLinkActivity : WyndBaseActivity() {

    /**
     * Filled from the required intent extra by the generated extra injector; createFragment reads
     * it, so it must be set before that call.
     */
    lateinit var integrationOption: IntegrationOption

    lateinit var integrationViewModel: IntegrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so any fragment that requests IntegrationViewModel with this
        // activity as owner gets this same instance.
        integrationViewModel = ViewModelProvider(this, viewModelFactory).get(IntegrationViewModel::class.java)
    }

    override fun createFragment(): Fragment? {
        // The when covers every enum entry, so a new IntegrationOption fails to compile until a
        // branch is added here.
        return when (integrationOption) {
            IntegrationOption.ALEXA -> AlexaIntegrationFragmentBuilder().build()
            IntegrationOption.HONEYWELL -> HoneywellLinkFragmentBuilder().build()
        }
    }
}
