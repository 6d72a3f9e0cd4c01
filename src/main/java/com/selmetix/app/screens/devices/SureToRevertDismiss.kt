/*
 * Dismiss action for the revert dialog: it closes the dialog without reverting.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.base.fragment.SimpleDialogFragment

internal class SureToRevertDismiss(
    private val simpleDialogFragment: SimpleDialogFragment
) : () -> Unit {

    override fun invoke() = simpleDialogFragment.dismiss()

}
