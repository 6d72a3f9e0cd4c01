/*
 * Base for data-bound fragments: onCreateView inflates the binding from layoutResId, onAttach
 * fills argument fields through FragmentArgs, and subclasses use the injected view-model factory.
 * Rx subscriptions added through addDisposableToComposition are cleared with the view. Coroutines
 * launched in this scope run on the IO dispatcher until onDestroy cancels them. Helpers look up
 * resources, swap child fragments, show toasts and close the screen.
 */
package com.selmetix.app.base.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.di.Injectable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class WyndBaseFragment<T : ViewDataBinding> : BaseSharedFragment(), Injectable, CoroutineScope {

    open val TAG = javaClass.simpleName

    /**
     * NONE_SELECTED here, in the fields below and in titleStringRes means "not set".
     */
    open val toolbarBackgroundColor: Int = NONE_SELECTED
    open var toolbarSecondaryButtonImage: Int = NONE_SELECTED
    open var toolbarSecondaryButtonStringRes: Int = NONE_SELECTED

    open var title: String? = null

    /**
     * Reference to the Data Binder.
     */
    lateinit var binding: T

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    open var titleStringRes: Int = NONE_SELECTED

    /**
     * Cleared rather than disposed in onDestroyView, so the same composite still accepts
     * subscriptions when the view is recreated from the back stack.
     */
    private var compositeDisposable = CompositeDisposable()

    companion object {
        const val NONE_SELECTED = -1
    }

    /**
     * Launched coroutines run on Dispatchers.IO, so UI updates need a switch to the main
     * dispatcher; the getter reads job on each call, so declaring job after it does no harm.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    private val job = Job()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; binding is lateinit and can't be read before this runs.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentArgs.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job is never replaced, so coroutines launched in this scope after onDestroy are
        // cancelled at once.
        job.cancel()
    }

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(App.context, drawableRes)
    }

    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(App.context, colorRes)
    }

    fun getStringFromRes(@StringRes stringRes: Int): String {
        return App.context.getString(stringRes)
    }

    fun getDimen(@DimenRes dimenRes: Int): Int {
        return App.context.resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * With addToBackStack the entry is named after the fragment's canonical class name, so
     * finishScreen called on the new child pops back to the previous one.
     */
    protected fun showFragment(@IdRes contentFrame: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        if (addToBackStack)
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        transaction.replace(contentFrame, fragment)
        transaction.commitAllowingStateLoss()
        // Executing pending transactions right after the commit attaches the new child before this
        // method returns.
        childFragmentManager.executePendingTransactions()
    }

    protected abstract val layoutResId: Int

    override fun onDestroyView() {
        disposeSubscriptions()
        super.onDestroyView()
    }

    protected open fun addDisposableToComposition(disposable: Disposable): Boolean {
        // Returns add's result when both are live; otherwise nothing is added, a warning names the
        // side that was already disposed, and false comes back.
        return if (!compositeDisposable.isDisposed && !disposable.isDisposed) {
            compositeDisposable.add(disposable)
        } else {
            if (compositeDisposable.isDisposed) {
                Log.w(
                    "BasePresenter",
                    "Attempted to add a disposable to this mPresenter but the composite disposable handled by it was previosuly disposed"
                )
            } else {
                Log.w(
                    "BasePresenter",
                    "Attempted to add a disposable to this mPresenter but the disposable itself was already disposed"
                )
            }
            false
        }
    }

    protected open fun disposeSubscriptions() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    fun finishScreen() {
        if (parentFragment != null) {
            parentFragment!!.childFragmentManager.popBackStack()
        } else {
            // The elvis binds tighter than the comparison, so with no activity the count becomes
            // -1 and -1 > 0 is false; the else branch then does nothing because the cast yields
            // null.
            if (activity?.supportFragmentManager?.backStackEntryCount ?: -1 > 0) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                (activity as? BaseActivity)?.forceBackPressed()
            }
        }
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun showToast(@StringRes message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
