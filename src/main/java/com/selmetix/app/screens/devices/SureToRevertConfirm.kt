/*
 * Confirm action for the revert dialog: it runs the revert callback first, then dismisses the
 * dialog.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.base.fragment.SimpleDialogFragment

internal class SureToRevertConfirm(
    private val onRevertClicked: () -> Unit,
    private val simpleDialogFragment: SimpleDialogFragment
) : () -> Unit {

    override fun invoke() {
        onRevertClicked.invoke()
        simpleDialogFragment.dismiss()
    }

}
