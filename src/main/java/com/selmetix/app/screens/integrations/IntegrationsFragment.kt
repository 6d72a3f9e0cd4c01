/*
 * Lists every IntegrationOption in a recycler and, on a tap, starts IntegrationLinkActivity with
 * the chosen option as its required extra.
 */
package com.selmetix.app.screens.integrations

import android.os.Bundle
import android.view.View
import com.selmetix.app.R
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentRecyclerBinding
import com.selmetix.app.di.Henson

class IntegrationsFragment : WyndBaseFragment<FragmentRecyclerBinding>() {

    override var titleStringRes = R.string.settings_item_integrations

    override val layoutResId = R.layout.fragment_recycler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = IntegrationsAdapter {
            // Henson's generated chain allows build only after integrationOption is set, so the
            // started activity always receives its extra.
            val intent = Henson.with(activity)
                .gotoIntegrationLinkActivity()
                .integrationOption(it)
                .build()
            startActivity(intent)

        }

        with(binding) {
            recyclerView.adapter = adapter
        }

        // The list is fixed, and the enum declaration order sets the row order.
        adapter.submitList(
            IntegrationOption.values().toList()
        )

    }

}
