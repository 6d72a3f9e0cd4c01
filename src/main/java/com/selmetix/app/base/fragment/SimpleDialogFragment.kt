/*
 * Shows a configurable dialog: callers set title, description, button labels and click callbacks
 * on the fields before it is shown, and onViewCreated reads them once to fill the
 * dialog_fragment_simple layout. If none of the content fields checked by hasInfo is set, the
 * dialog dismisses itself instead of binding anything. Each button runs its own optional callback,
 * and only buttons with a callback are visible. Separate callbacks fire when the dialog is
 * cancelled and when its view is destroyed.
 */
package com.selmetix.app.base.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleHiddenIf
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.android.synthetic.main.dialog_fragment_simple.view.*

open class SimpleDialogFragment : AppCompatDialogFragment() {

    // Runs from onCancel after super, so it fires when the dialog is cancelled, not when one of
    // its buttons is clicked.
    @JvmField
    var onCancelled: (() -> Unit)? = null
    var onDestroyed: (() -> Unit)? = null
    @JvmField
    var onNegativeButtonClicked: (() -> Unit)? = null
    @JvmField
    var onPositiveButtonClicked: (() -> Unit)? = null
    @JvmField
    var onCancelButtonClicked: (() -> Unit)? = null
    // String resource id, used only when descriptionTextString is null.
    @JvmField
    var descriptionText: Int? = null
    @JvmField
    var descriptionTextString: String? = null
    // Read once in onViewCreated, so changing it after the view exists does not update the
    // spinner.
    var ladingSpinnerVisible: Boolean = false
    @JvmField
    var titleStringRes: Int? = null
    // Applied after titleStringRes, so it wins when both are set.
    @JvmField
    var titleString: String? = null
    @JvmField
    var positiveButtonText: Int? = null
    @JvmField
    var cancelButtonText: Int? = null

    // Callers set these through setters, as on a Java class
    fun setOnCancelled(value: (() -> Unit)?) { onCancelled = value }
    fun setOnNegativeButtonClicked(value: (() -> Unit)?) { onNegativeButtonClicked = value }
    fun setOnPositiveButtonClicked(value: (() -> Unit)?) { onPositiveButtonClicked = value }
    fun setOnCancelButtonClicked(value: (() -> Unit)?) { onCancelButtonClicked = value }
    fun setDescriptionText(value: Int?) { descriptionText = value }
    fun setDescriptionTextString(value: String?) { descriptionTextString = value }
    fun setTitleStringRes(value: Int?) { titleStringRes = value }
    fun setTitleString(value: String?) { titleString = value }
    fun setPositiveButtonText(value: Int?) { positiveButtonText = value }
    fun setCancelButtonText(value: Int?) { cancelButtonText = value }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_simple, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every binding step sits behind this check, so a dialog with none of the content fields
        // set is dismissed as soon as its view is created.
        if (hasInfo()) {
            requireView().closeButton.setOnClickListener {
                onNegativeButtonClicked?.invoke()
            }
            requireView().okButton.setOnClickListener {
                onPositiveButtonClicked?.invoke()
            }

            requireView().loadingSpinner.visibleIf(ladingSpinnerVisible)

            // The literal string takes precedence over the resource id, and the description view
            // is made visible only when one of the two is set.
            if (descriptionTextString != null) {
                requireView().dialog_description.text = descriptionTextString ?: ""
                requireView().dialog_description.visible()
            } else {
                descriptionText?.let {
                    requireView().dialog_description.text = App.context.getString(it)
                    requireView().dialog_description.visible()
                }
            }

            titleStringRes?.let {
                requireView().dialog_title.text = App.context.getString(it)
            }

            titleString?.let { requireView().dialog_title.text = it }

            positiveButtonText?.let {
                requireView().okButton.text = App.context.getString(it)
            }

            // The cancel button is made visible only when it has a label. Its click listener is
            // attached separately below and only when a callback exists, so a labelled button with
            // no callback has no listener from this code.
            cancelButtonText?.let {
                requireView().cancelButton.text = App.context.getString(it)
                requireView().cancelButton.visible()
            }

            if (onCancelButtonClicked != null) {
                requireView().cancelButton.setOnClickListener {
                    onCancelButtonClicked?.invoke()
                }
            }

            // A transparent window background lets only the layout's own drawing show around the
            // dialog content.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            // Button visibility follows whether a callback is set. For example, with only
            // onPositiveButtonClicked set, the ok button is shown and visibleHiddenIf receives
            // false for the close button.
            requireView().closeButton.visibleHiddenIf(onNegativeButtonClicked != null)
            requireView().okButton.visibleIf(onPositiveButtonClicked != null)
        } else {
            dismiss()
        }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled?.invoke()
    }

    // Open so subclasses can change the rule. Callbacks and cancelButtonText are not counted.
    // Setting only positiveButtonText returns true, so the dialog shows with the layout's default
    // title and description.
    protected open fun hasInfo(): Boolean {
        return descriptionText != null || descriptionTextString != null || titleStringRes != null || positiveButtonText != null || titleString != null
    }

    // Fires after super.onDestroyView, each time the dialog's view is torn down.
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyed?.invoke()
    }
}
