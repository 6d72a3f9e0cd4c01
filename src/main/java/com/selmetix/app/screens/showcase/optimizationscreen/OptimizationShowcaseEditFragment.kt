/*
 * Reuses the whole devices page from its parent, then replaces only the arrow description with an
 * HTML-formatted string. super.setupView() runs first, so the parent has built the page before the
 * text is set.
 */
package com.selmetix.app.screens.showcase.optimizationscreen

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.selmetix.app.R
import com.selmetix.app.application.App

class OptimizationShowcaseEditFragment : OptimizationShowcaseDevicesFragment(){

    override fun setupView() {
        super.setupView()

        // Overwrite arrow description text
        requireView().findViewById<AppCompatTextView>(R.id.arrowDescription).text = HtmlCompat.fromHtml(
            App.context.getString(R.string.tap_to_select_or_edit),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

}
