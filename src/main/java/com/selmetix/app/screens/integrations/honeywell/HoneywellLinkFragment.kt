/*
 * Presents the Honeywell link screen and drives the account linking that follows sign-in. Submit
 * starts HoneywellActivity for a result; when it comes back OK, the shared view model's state is
 * set to SENDING_INFO_TO_TOPIC and HoneywellDialogFragment is shown to follow it. The returned
 * tokens, the AWS identity id and the stored client id are sent through MQTTReqestHelper, and its
 * callback posts SUCCESS or ERROR. Missing or blank tokens post HONEYWELL_AUTH_ERROR instead. The
 * dialog's OK action finishes the host activity.
 */
package com.selmetix.app.screens.integrations.honeywell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.amazonaws.mobile.client.AWSMobileClient
import com.selmetix.app.R
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentIntegrationBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.HoneyWellRequest
import com.selmetix.app.model.integrations.honeywell.HoneyWellResponse
import com.selmetix.app.screens.integrations.IntegrationLinkActivity
import com.selmetix.app.screens.integrations.IntegrationOption
import com.selmetix.app.screens.integrations.IntegrationUpdateState
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.log.TestLog

import org.parceler.Parcels

class HoneywellLinkFragment : WyndBaseFragment<FragmentIntegrationBinding>() {

    companion object {
        /**
         * Request code that pairs the launch in onViewCreated with the check in onActivityResult.
         */
        const val REQUEST_HONEYWELL = 4043

        /**
         * Must equal the extra key HoneywellFragment writes the wrapped response under.
         */
        const val RESPONSE_HONEYWELL = "RESPONSE_HONEYWELL"
    }

    override val layoutResId = R.layout.fragment_integration

    override var titleStringRes = IntegrationOption.HONEYWELL.titleStringRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(IntegrationOption.HONEYWELL.titleStringRes)
        binding.subtitle.text = getString(IntegrationOption.HONEYWELL.descriptionText)

        binding.cancelBtn.setOnClickListener {
            activity?.finish()
        }

        binding.submitButton.setOnClickListener {
            startActivityForResult(Henson.with(activity).gotoHoneywellActivity().build(), REQUEST_HONEYWELL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a canceled result, is ignored. HoneywellFragment reports
        // RESULT_OK even when parsing fails, so that case also reaches here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_HONEYWELL) {
            (activity as? IntegrationLinkActivity)?.integrationViewModel?.integrationUpdateState?.value =
                IntegrationUpdateState.SENDING_INFO_TO_TOPIC

            // The state is set synchronously before the dialog exists. When the dialog starts
            // observing in its onViewCreated, it receives this latest value and shows the linking
            // title.
            activity?.supportFragmentManager?.let { fragmentManager ->
                HoneywellDialogFragment().apply {
                    // Set before show, so the OK press in a terminal state finishes the host
                    // activity after the dialog dismisses.
                    onOkClickedAction = {
                        this@HoneywellLinkFragment.activity?.finish()
                    }
                    show(
                        fragmentManager,
                        "honeywellDialogFragment"
                    )
                }
            }
            if (data != null) {
                val output: HoneyWellResponse? =
                    Parcels.unwrap(data.getParcelableExtra(RESPONSE_HONEYWELL))
                // All three checks must pass before anything is sent; e.g. a response with an
                // empty refreshToken skips MQTT and posts HONEYWELL_AUTH_ERROR.
                if (output != null && output.accessToken.isNotBlank() && output.refreshToken.isNotBlank()) {
                    val honeyResp = HoneyWellRequest(
                        output.accessToken,
                        output.refreshToken,
                        AWSMobileClient.getInstance().identityId
                    )
                    honeyResp.clientId = Preferences.getClientId()

                    MQTTReqestHelper().authHoneywellHome(
                        honeyResp,
                        object : MQTTReqestHelper.Callback<BaseMqttResponse> {
                            override fun onSuccess(
                                result: BaseMqttResponse?,
                                commander: MQTTCommander<*>?
                            ) {
                                // postValue rather than setValue lets these callbacks update the
                                // state from whichever thread MQTTReqestHelper calls them on.
                                TestLog.write("Honeywell integration: ${result?.msg} - ${result?.statusCode}")
                                (activity as? IntegrationLinkActivity)?.integrationViewModel?.integrationUpdateState?.postValue(
                                    IntegrationUpdateState.SUCCESS
                                )
                            }

                            override fun onError(
                                error: MQTTRequestError,
                                commander: MQTTCommander<*>?
                            ) {
                                TestLog.write("Honeywell integrationError: ${error.message}", true)
                                (activity as? IntegrationLinkActivity)?.integrationViewModel?.integrationUpdateState?.postValue(
                                    IntegrationUpdateState.ERROR
                                )
                            }
                        })
                } else {
                    (activity as? IntegrationLinkActivity)?.integrationViewModel?.integrationUpdateState?.postValue(
                        IntegrationUpdateState.HONEYWELL_AUTH_ERROR
                    )
                    // Logs which check failed as booleans, without writing the token values
                    // themselves.
                    TestLog.write("Honeywell integrationError: something went wrong: response null: ${output == null} - access blank: ${output?.accessToken.isNullOrBlank()} - refresh blank: ${output?.refreshToken.isNullOrBlank()}")
                }
            }
        }
    }
}
