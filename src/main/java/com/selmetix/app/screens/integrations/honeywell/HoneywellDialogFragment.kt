/*
 * Shows a non-cancelable progress dialog that follows the Honeywell linking state published by the
 * host IntegrationLinkActivity's view model. On creation it shows a spinner titled please-wait
 * with both buttons hidden, then observes integrationUpdateState for as long as the view lives.
 * Each state change rewrites the title. The two error states also reveal a retry-later
 * description, and any of the three terminal states swaps the spinner for the OK button. Pressing
 * OK dismisses the dialog and then runs onOkClickedAction, which the caller sets before showing
 * it.
 */
package com.selmetix.app.screens.integrations.honeywell

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.screens.integrations.IntegrationLinkActivity
import com.selmetix.app.screens.integrations.IntegrationUpdateState
import com.selmetix.app.screens.integrations.IntegrationViewModel
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

class HoneywellDialogFragment : SimpleDialogFragment() {

    /**
     * Resolved anew on every read. It is null when the host activity is not an
     * IntegrationLinkActivity; then nothing is observed and the dialog keeps its initial
     * please-wait look.
     */
    val viewModel: IntegrationViewModel? get() = (activity as? IntegrationLinkActivity)?.integrationViewModel

    /**
     * Runs after the OK button, shown in a terminal state, dismisses the dialog; if left null, OK
     * only dismisses.
     */
    var onOkClickedAction: (() -> Unit)? = null

    override fun hasInfo() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close this dialog.
        isCancelable = false

        setOnNegativeButtonClicked {
            dismiss()
        }
        setOnCancelled {
            dismiss()
        }
        setOnPositiveButtonClicked {
            dismiss()
            activity?.finish()
        }

        setTitleStringRes(R.string.please_wait)
        requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visible()
        requireView().findViewById<AppCompatTextView>(R.id.okButton).gone()
        requireView().findViewById<AppCompatButton>(R.id.cancelButton).gone()
        requireView().findViewById<AppCompatTextView>(R.id.okButton)
            .setText(R.string.ok)

        viewModel?.integrationUpdateState
            ?.observe(
                viewLifecycleOwner,
                Observer { integrationUpdateState ->
                    Log.d("TAG", "Honeywell integration DIALOG: $integrationUpdateState")

                    requireView().findViewById<TextView>(R.id.dialog_title).apply {
                        // The when has no else and lists every state, so adding a state needs a
                        // branch here to compile; e.g. SUCCESS sets the title to
                        // linking_account_successful.
                        text = App.context.getString(
                            when (integrationUpdateState) {
                                IntegrationUpdateState.NONE -> R.string.please_wait
                                IntegrationUpdateState.SENDING_INFO_TO_TOPIC -> R.string.v2_link_with_honeywell_home_10_start_page_activity_text_linking
                                IntegrationUpdateState.SUCCESS -> R.string.linking_account_successful
                                IntegrationUpdateState.ERROR -> R.string.oops_error
                                IntegrationUpdateState.HONEYWELL_AUTH_ERROR -> R.string.error_during_honeywell_login
                            }
                        )
                    }

                    when (integrationUpdateState) {
                        IntegrationUpdateState.ERROR, IntegrationUpdateState.HONEYWELL_AUTH_ERROR -> {
                            requireView().findViewById<TextView>(R.id.dialog_description).visible()
                            requireView().findViewById<TextView>(R.id.dialog_description)
                                .apply { text = App.context.getText(R.string.please_try_again_later) }
                        }
                        else -> {
                            // no op
                        }
                    }

                    // NONE and SENDING_INFO_TO_TOPIC keep the spinner. A terminal state replaces
                    // it with OK, and the listener set here replaces any earlier one on that
                    // button.
                    when (integrationUpdateState) {
                        IntegrationUpdateState.SUCCESS, IntegrationUpdateState.ERROR, IntegrationUpdateState.HONEYWELL_AUTH_ERROR -> {
                            requireView().findViewById<AppCompatTextView>(R.id.okButton).visible()
                            requireView().findViewById<ProgressBar>(R.id.loadingSpinner).gone()
                            requireView().findViewById<AppCompatTextView>(R.id.okButton).setOnClickListener {
                                dismiss()
                                onOkClickedAction?.invoke()
                            }
                        }
                        else -> {}
                    }
                })
    }
}
