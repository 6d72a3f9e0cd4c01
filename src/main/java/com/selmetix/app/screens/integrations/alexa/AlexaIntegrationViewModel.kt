/*
 * An injectable ViewModel with no members, so it holds no state and exposes no behavior.
 */
package com.selmetix.app.screens.integrations.alexa

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class AlexaIntegrationViewModel @Inject constructor(
) : ViewModel() {

}
