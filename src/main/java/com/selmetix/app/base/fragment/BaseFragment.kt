/*
 * Common fragment base with an injected ViewModel factory that injects FragmentArgs on attach and
 * runs coroutines on the IO dispatcher under a job cancelled in onDestroy. It lazily creates one
 * LoadingAlertDialog that is shared by the show and hide helpers and hidden in onStop.
 * finishScreen pops the parent's child back stack if there is a parent, else the activity's back
 * stack if it has entries, else forces a back press; showFragment swaps child fragments in a
 * container.
 */
package com.selmetix.app.base.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.di.Injectable
import com.selmetix.app.widget.dialog.LoadingAlertDialog
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment : BaseSharedFragment(), Injectable, CoroutineScope {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    val TAG: String = this.javaClass.simpleName
    private var loadingAlertDialog: LoadingAlertDialog? = null

    /**
     * Cancelling this job in onDestroy cancels every coroutine launched in this scope, so none
     * outlive the fragment.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    protected fun getTitle(): String? {
        return null
    }

    protected fun getLoadingAlertDialog(): LoadingAlertDialog? = this.loadingAlertDialog

    protected fun setLoadingAlertDialog(dialog: LoadingAlertDialog?) {
        this.loadingAlertDialog = dialog
    }

    protected fun initAlertDialog(): LoadingAlertDialog = LoadingAlertDialog.Builder(context).buildAlertDialogWrapper()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentArgs.inject(this)
    }

    override fun onResume() {
        super.onResume()
        getTitle()?.also {
            activity?.title = it
        }
    }

    override fun onStop() {
        super.onStop()
        // Hidden on stop so a loading dialog is not left showing while the fragment is in the
        // background.
        hideLoadingDialog()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Creates the shared dialog on first use; a null text shows the please_wait string.
     */
    protected fun showLoadingDialog(text: String? = null) {
        if (this.loadingAlertDialog == null) {
            this.loadingAlertDialog = initAlertDialog()
        }
        if (text == null) {
            this.loadingAlertDialog?.showLoading(R.string.please_wait)
        } else {
            this.loadingAlertDialog?.showLoading(text)
        }
    }


    protected fun showLoadingDialog(text: String?, listener: LoadingAlertDialog.CloseDialogListener?) {
        if (this.loadingAlertDialog == null) {
            this.loadingAlertDialog = initAlertDialog()
        }
        if (text != null) {
            this.loadingAlertDialog?.setText(text)
        } else {
            this.loadingAlertDialog?.setText(R.string.please_wait)
        }

        this.loadingAlertDialog?.setListener(listener)
        this.loadingAlertDialog?.show()
    }

    fun hideLoadingDialog() {
        if (this.loadingAlertDialog == null) {
            this.loadingAlertDialog = initAlertDialog()
        }
        this.loadingAlertDialog?.hideLoading()
    }


    open fun finishScreen() {
        if (parentFragment != null) {
            parentFragment!!.childFragmentManager.popBackStack()
        } else {
            // Becomes -1 when no activity is attached, so nothing is popped; a count of 2, for
            // example, pops one entry.
            val backStackCount = activity?.supportFragmentManager?.backStackEntryCount ?: -1
            if (backStackCount > 0) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                (activity as? BaseActivity)?.forceBackPressed()
            }
        }
    }


    protected fun showFragment(contentFrame: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        }
        transaction.replace(contentFrame, fragment)
        transaction.commit()

        // Runs the commit at once so the new fragment is attached when this method returns.
        childFragmentManager.executePendingTransactions()
    }
}
