/*
 * Shows the Alexa integration screen, whose submit button either opens the Alexa auth link or,
 * when Preferences marks Alexa as linked, disables the skill at the saved endpoint. On each resume
 * it checks the stored state. If the endpoint, token or linked flag is missing, it clears the
 * Alexa preferences. Otherwise it asks the endpoint whether the skill is enabled, refreshing the
 * token on HTTP 403 and trying again within a retry budget. Each outcome ends in
 * updateAlexaLinkedStateUi, which hides the loading dialog and styles the button. Every request is
 * registered through addDisposableToComposition.
 */
package com.selmetix.app.screens.integrations.alexa

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentIntegrationBinding
import com.selmetix.app.model.integrations.alexa.request.AlexaAuthRequest
import com.selmetix.app.screens.integrations.IntegrationOption
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.extensions.scheduled
import retrofit2.HttpException

class AlexaIntegrationFragment: WyndBaseFragment<FragmentIntegrationBinding>() {
    override var titleStringRes: Int = IntegrationOption.ALEXA.titleStringRes
    override val layoutResId: Int = R.layout.fragment_integration

    /**
     * Counts failed skill checks since the last onResume; checkIfSkillIsEnabled stops calling the
     * service once this reaches 2.
     */
    var retryTimes = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(IntegrationOption.ALEXA.titleStringRes)
        binding.subtitle.text = getString(IntegrationOption.ALEXA.descriptionText)
        binding.description1.text = getString(R.string.v2_link_with_alexa_10_start_page_description_1)
        binding.description2.text = getString(R.string.v2_link_with_alexa_10_start_page_description_2)
        binding.cancelBtn.setOnClickListener {
            activity?.finish()
        }

        // The action is chosen from the stored linked flag at click time. The button label is set
        // separately from the stored token.
        binding.submitButton.setOnClickListener {
            activity?.let {
                Preferences.getAlexaIsLinked().let { isLinked ->
                    if(isLinked) {
                        unlinkAlexa()
                    } else {
                        IntentUtils.startOpenLinkIntent(it, IntegrationOption.ALEXA.authLink)
                    }
                }
            }
        }
    }

    /**
     * Does nothing, with no dialog or toast, unless both an endpoint and a token are stored. The
     * error branch hides the loading dialog itself because updateAlexaLinkedStateUi is not called
     * on that path.
     */
    private fun unlinkAlexa() {
        (Preferences.getAlexaPreferredEndpoint())?.let { endpointUrl ->
            (Preferences.getAlexaToken())?.let { token ->
                (activity as? WyndBaseActivity)?.showLoadingDialog()
                val disposable = App.context.buildCorrectService(endpointUrl)
                    .disableSkill(token = "Bearer $token")
                    .scheduled()
                    .subscribe({
                        // Clearing first makes updateAlexaLinkedStateUi read a null token, so the
                        // button switches back to the link style.
                        Preferences.deleteAlexaPreferences()
                        updateAlexaLinkedStateUi()
                        showToast(R.string.account_unlink_successfully)
                    }, {
                        (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        showToast(R.string.account_unlink_failure)
                    })

                addDisposableToComposition(disposable)
            }
        }
    }

    /**
     * Trace of the retry budget: the first check fails with 403, retryTimes becomes 1, the token
     * is refreshed and the check repeats. That check fails again, retryTimes becomes 2, and after
     * the next refresh the guard rejects the call. So there are at most two skill checks before
     * the error toast.
     */
    private fun checkIfSkillIsEnabled(baseUrl: String, token: String?) {
        if(retryTimes < 2) {
            (activity as? WyndBaseActivity)?.showLoadingDialog()
            val disposable = App.context.buildCorrectService(baseUrl)
                .getSkillIsEnabled(token = "Bearer $token")
                .scheduled()
                .subscribe({
                    updateAlexaLinkedStateUi()
                }, {
                    // Incremented before branching, so every failure counts, whatever its cause.
                    retryTimes++
                    val lwaCode = Preferences.getLWACode()
                    val refreshToken = Preferences.getAlexaRefreshToken()
                    // On 403, fetch a new token with the refresh token and check again
                    if(it is HttpException && it.code() == 403 && lwaCode != null && refreshToken != null) {
                        val disposable1 = App.context.buildCorrectService(App.context.getString(R.string.amazon_api_url))
                            .getToken(request = AlexaAuthRequest(grant_type = "refresh_token", code = lwaCode, refresh_token = refreshToken))
                            .scheduled()
                            .subscribe({
                                Preferences.saveAlexaAuthResponse(it)
                                // The new access token is passed directly, and baseUrl stays the
                                // same endpoint.
                                checkIfSkillIsEnabled(baseUrl, it.accessToken)
                            }, {
                                showToast(R.string.oops_error)
                                updateAlexaLinkedStateUi()
                            })

                        addDisposableToComposition(disposable1)
                    } else if (App.context.isNetworkConnected()) {
                        Preferences.deleteAlexaPreferences()
                        updateAlexaLinkedStateUi()
                    } else if(!App.context.isNetworkConnected()) {
                        showToast(R.string.no_internet_error)
                        updateAlexaLinkedStateUi()
                    }
                })
            addDisposableToComposition(disposable)
        } else {
            showToast(R.string.oops_error)
            updateAlexaLinkedStateUi()
        }
    }

    /**
     * Resetting here gives each resume a fresh retry budget.
     */
    override fun onResume() {
        super.onResume()
        retryTimes = 0
        val endpoint = Preferences.getAlexaPreferredEndpoint()
        val token = Preferences.getAlexaToken()
        val linkedSkill = Preferences.getAlexaIsLinked()
        // Any missing piece clears all Alexa preferences, so partial link state is not kept
        // between visits.
        if(endpoint == null || token.isNullOrBlank() || !linkedSkill) {
            Preferences.deleteAlexaPreferences()
            updateAlexaLinkedStateUi()
        } else {
            checkIfSkillIsEnabled(endpoint, token)
        }
    }

    /**
     * Only acts while the fragment is visible. "Linked" here means a non-blank stored token, not
     * the linked flag.
     */
    private fun updateAlexaLinkedStateUi() {
        if(this.isVisible) {
            (activity as? WyndBaseActivity)?.hideLoadingDialog()
            val token = Preferences.getAlexaToken()
            val alexaLinked = token != null && !token.isBlank()
            binding.submitButton.background = ContextCompat.getDrawable(App.context, if (alexaLinked) R.drawable.bg_main_btn_red else R.drawable.bg_main_btn)
            binding.submitButton.text = getStringFromRes(if (alexaLinked) R.string.v2_link_with_honeywell_home_10_start_page_button_unlink_account else R.string.v2_link_with_honeywell_home_10_start_page_button_link_account)
        }

    }
}
