/*
 * Settings screen that ties its switches and buttons to stored preferences, navigation and data
 * export. Before building the view, it finds a callback object from its host activity or parent
 * fragment. The account, notifications and contact-us actions, which arrive as view-action
 * callbacks from SettingsViewModel, are passed on to that object. The run-in-background switch
 * saves its value through Preferences and may first show a warning dialog; a shared flag lets a
 * cancelled dialog put the switch back without saving again. Each export button waits for a file
 * Uri from the view model behind a loading dialog, then opens a share chooser.
 */
package com.selmetix.app.screens.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.BaseViewModelFragment
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.databinding.FragmentSettingsBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryRequest
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.extensions.scheduled
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own view-action handler (see createViewActionHandler), so view model
 * callbacks land directly on the overrides below.
 */
class SettingsFragment : BaseViewModelFragment<SettingsViewModel.SettingsViewAction, SettingsViewModel, FragmentSettingsBinding>(), SettingsViewModel.SettingsViewAction {

    override fun getLayoutResId() = R.layout.fragment_settings

    /**
     * Set in onCreateView. The click overrides dereference it with !!, so they depend on
     * onCreateView having already run.
     */
    private var listener: ISettingsFragmentAction? = null

    // Set to false to ignore the check change caused by resetting the switch after the warning dialog is cancelled
    private var listenNextRunInBackgroundCheckChange = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity is checked before the parent fragment, so if both implement the interface,
        // the activity's handler is used. If neither does, the throw fails view creation.
        listener = if (activity is IGetSettingsFragmentAction) {
            (activity as IGetSettingsFragmentAction?)?.getSettingsFragmentAction()
        } else if (parentFragment != null && parentFragment is IGetSettingsFragmentAction) {
            (parentFragment as IGetSettingsFragmentAction).getSettingsFragmentAction()
        } else {
            throw IllegalStateException("Parent activity/fragment does not implement communication interface")
        }

        // The binding is dereferenced with !! only after this base-class call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The stored value is applied before the listener is attached, so showing it neither
        // prompts nor saves.
        binding!!.runnInBackgrondSwitch.isChecked = Preferences.getRunInBackground()
        binding!!.runnInBackgrondSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!listenNextRunInBackgroundCheckChange) {
                listenNextRunInBackgroundCheckChange = true
                return@setOnCheckedChangeListener
            }
            // While the warning preference is true, every toggle goes through the dialog.
            // Confirming it stores false, so later toggles apply at once.
            Preferences.getDisplayRunInBackgroundWarning().let { displayBackgroundWarning ->
                if (displayBackgroundWarning) {
                    showWarningDialog(isChecked)
                } else {
                    changeRunInBackground(isChecked)
                }
            }
        }

        binding!!.unitsItemLayout.setOnClickListener {
            startActivity(Henson.with(activity).gotoUnitsActivity().build())
        }
        // The integrations row is only made clickable while the fragment has an activity.
        if (activity != null) {
            binding!!.integratonsFrame.setOnClickListener {
                startActivity(Henson.with(context).gotoIntegrationsActivity().build())
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The third callback runs when the stream completes without emitting a Uri, which is shown
        // as "no data to export". The isAdded checks stop getString from running on a fragment
        // that detached before the export finished.
        binding?.exportHaloData?.setOnClickListener {
            showLoadingDialog()
            viewModel?.onExportHaloDataClicked()?.scheduled()?.subscribe({
                hideLoadingDialog()
                shareFile(it)
            }, {
                hideLoadingDialog()
                if (isAdded) showMessage(getString(R.string.oops_error))
            }, {
                hideLoadingDialog()
                if (isAdded) showMessage(getString(R.string.no_data_to_export))
            })
        }
        // Same flow as the Halo export, using the view model's tracker export stream.
        binding?.exportTrackerData?.setOnClickListener {
            showLoadingDialog()
            viewModel?.onExportTrackerDataClicked()?.scheduled()?.subscribe({
                hideLoadingDialog()

                shareFile(it)
            }, {
                hideLoadingDialog()
                if (isAdded) showMessage(getString(R.string.oops_error))
            }, {
                hideLoadingDialog()
                if (isAdded) showMessage(getString(R.string.no_data_to_export))
            })
        }
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it wraps the CSV share intent in a
     * chooser titled with the export string and sends it through sendShareIntent.
     */
    fun shareFile(uri: Uri) {
        if (isAdded) {
            hideLoadingDialog()
            val sendIntent = IntentUtils.getShareCSVIntent(uri)
            activity?.let {
                // A null result means no installed app can handle the CSV share intent, so a
                // message is shown instead of the chooser.
                if (sendIntent.resolveActivity(it.packageManager) != null) {
                    val text = App.context.getString(R.string.export_halo_aqi_data)
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, text)
                    val shareSheetIntent = Intent.createChooser(sendIntent, text).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, sendIntent)
                    }
                    sendShareIntent(shareSheetIntent)
                } else {
                    showMessage(getString(R.string.outside_no_csv_app))
                }
            }
        }
    }

    private fun share() {
        launch {
            val content = TrackerHistoryRequest.hardcodeHistory()
            //create outputfile
            val file = App.context.getExternalFilesDir("SHARE_TRACKER") ?: return@launch
            if (!file.exists()) {
                file.mkdir()
            }
            var fis: ByteArrayInputStream? = null
            var bis: BufferedInputStream? = null
            var fos: FileOutputStream? = null
            var bos: BufferedOutputStream? = null
            try {
                val outputFile = File(file, "tracker_data.txt")
                val stringToReader = content.toByteArray(Charsets.UTF_8)
                fis = ByteArrayInputStream(stringToReader)
                bis = BufferedInputStream(fis)
                fos = FileOutputStream(outputFile)
                bos = BufferedOutputStream(fos)
                val buf = ByteArray(1024 * 32)
                var len: Int
                while (bis.read(buf).also { len = it } > 0) {
                    bos.write(buf, 0, len)
                }
                withContext(Dispatchers.Main) {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = URLConnection.guessContentTypeFromName(outputFile.name)
                    share.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            App.context,
                            App.context.getString(R.string.fileprovider_authority),
                            outputFile
                        )
                    )
                    startActivityForResult(
                        Intent.createChooser(share, "Db to send"),
                        222
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Out of memory error: ${e.message ?: ""}")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Out of memory error: ${e.message ?: ""}"))
            } finally {
                bis?.close()
                bos?.close()
                fis?.close()
                fos?.close()
            }
        }
    }

    /**
     * The cancel and negative buttons both revert the switch. Only the positive button applies
     * isChecked, and it also turns the warning off for later toggles.
     */
    private fun showWarningDialog(isChecked: Boolean) {
        val dialog = SimpleDialogFragment().apply {
            setTitleStringRes(R.string.run_in_background_warning)
            setDescriptionText(R.string.run_in_background_warning_description)
            setPositiveButtonText(R.string.ok)
            setCancelButtonText(R.string.cancel)
        }

        dialog.setOnCancelButtonClicked {
            cancelRunInBackgroundDialog()
            dialog.dismiss()
        }

        dialog.setOnPositiveButtonClicked {
            Preferences.saveDisplayRunInBackgroundWarning(false)
            changeRunInBackground(isChecked)
            dialog.dismiss()
        }

        dialog.setOnNegativeButtonClicked {
            cancelRunInBackgroundDialog()
            dialog.dismiss()
        }

        fragmentManager?.let { dialog.show(it, null) }
    }

    /**
     * The dialog path never saved the new value, so rereading the preference flips the switch back
     * to its old state. That fires the change listener once, and the cleared flag absorbs it.
     */
    private fun cancelRunInBackgroundDialog() {
        if (isAdded) {
            listenNextRunInBackgroundCheckChange = false
            binding!!.runnInBackgrondSwitch.isChecked = Preferences.getRunInBackground()
        }
    }

    /**
     * Stores the choice first, then asks the application object to apply it.
     */
    private fun changeRunInBackground(runInBackground: Boolean) {
        Preferences.saveRunInBackground(runInBackground)
        App.context.updateRunInBackground()
    }

    /**
     * The anonymous factory builds SettingsViewModel with its no-argument constructor.
     * ViewModelProvider returns an existing instance scoped to this fragment when there is one.
     */
    override fun createViewModel(): SettingsViewModel {
        return ViewModelProvider(this,
                object : GenericViewModelFactory<SettingsViewModel>() {
                    override fun createInstance(): SettingsViewModel {
                        return SettingsViewModel()
                    }
                }).get(SettingsViewModel::class.java)
    }

    override fun createViewActionHandler(): SettingsViewModel.SettingsViewAction {
        return this
    }

    override fun onResume() {
        super.onResume()
        subscribeForReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterForReceiver()
    }

    private fun subscribeForReceiver() {
    }

    private fun unregisterForReceiver() {
    }

    /**
     * These delegations throw if they are invoked before onCreateView has set the listener.
     */
    override fun onContactUsClicked() {
        listener!!.onContactUsBtnClicked()
    }

    override fun onNotificationsClicked() {
        listener!!.onNotificationsClicked()
    }

    override fun onAccountClicked() {
        listener!!.onAccountBtnClicked()
    }

    /**
     * Opens the help link stored in the link_zendesk string resource.
     */
    override fun openHelp() {
        IntentUtils.startOpenLinkIntent(context, getString(R.string.link_zendesk))
    }

    /**
     * Starts the intent from the hosting activity; if the fragment has no activity, nothing
     * happens.
     */
    override fun sendShareIntent(sendIntent: Intent) {
        if (sendIntent != null) {
            activity?.startActivity(sendIntent)
        }
    }

    /**
     * Navigation actions that the host handles for this screen.
     */
    interface ISettingsFragmentAction {
        fun onNotificationsClicked()
        fun onContactUsBtnClicked()
        fun onAccountBtnClicked()
    }

    /**
     * Implemented by the host activity or parent fragment; queried each time onCreateView runs.
     */
    interface IGetSettingsFragmentAction {
        fun getSettingsFragmentAction(): ISettingsFragmentAction
    }
}
