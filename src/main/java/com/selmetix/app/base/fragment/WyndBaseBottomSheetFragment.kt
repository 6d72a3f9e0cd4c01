/*
 * Serves as the base for bottom sheet fragments that use data binding: subclasses give
 * layoutResId, and onCreateView inflates it into binding. FragmentArgs fills argument fields in
 * onAttach, and viewModelFactory is filled by injection. Rx subscriptions added through
 * addDisposableToComposition are cleared in onDestroyView. Coroutines launched in this scope run
 * on the IO dispatcher and are cancelled in onDestroy. The rest are helpers for resources, toasts
 * and leaving the screen.
 */
package com.selmetix.app.base.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.di.Injectable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class WyndBaseBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment(), Injectable, CoroutineScope {

    /**
     * Defaults to the runtime class's simple name, so each subclass gets its own tag.
     */
    open val TAG: String = javaClass.simpleName

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    protected abstract val layoutResId: Int


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var mCompositeDisposable = CompositeDisposable()

    private val job: CompletableJob = Job()

    /**
     * Combining the job with Dispatchers.IO keeps launched coroutines off the main thread and ties
     * them to job. The job is cancelled in onDestroy and never replaced, so any launch after that
     * is cancelled at once.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Passing false for attachToParent leaves adding the returned root to the framework.
        binding = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false)

        return binding.root
    }




    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so argument fields are filled before later lifecycle code reads
        // them.
        FragmentArgs.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
    fun getDrawable(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(App.context, drawableRes)

    fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(App.context, colorRes)

    fun getStringFromRes(@StringRes stringRes: Int): String {
      return  App.context.getString(stringRes)
    }

    fun getDimen(@DimenRes dimenRes: Int): Int = App.context.resources.getDimensionPixelSize(dimenRes)

    override fun onDestroyView() {
        // Subscriptions are cleared before super so that their callbacks stop before the view goes
        // away.
        disposeSubscriptions()
        super.onDestroyView()
    }


    /**
     * Returns the result of add only when neither the composite nor the given disposable is
     * disposed. Otherwise it logs which of the two was disposed and returns false.
     */
    protected open fun addDisposableToComposition(disposable: Disposable): Boolean {
        return if (mCompositeDisposable.isDisposed.not() && disposable.isDisposed.not()) {
            mCompositeDisposable.add(disposable)
        } else {
            if (mCompositeDisposable.isDisposed) {
                Log.w("BasePresenter", "Attempted to add a disposable to this mPresenter but the composite disposable handled by it was previosuly disposed")
            } else {
                Log.w("BasePresenter", "Attempted to add a disposable to this mPresenter but the disposable itself was already disposed")
            }
            false
        }
    }

    /**
     * clear disposes the held subscriptions but leaves the composite open, so new ones can be
     * added when the view is created again.
     */
    protected open fun disposeSubscriptions() {
        with(mCompositeDisposable) {
            if (mCompositeDisposable.isDisposed.not()) {
                mCompositeDisposable.clear()
            }
        }
    }




    /**
     * Inside a parent fragment, this pops the parent's child back stack. Otherwise it pops the
     * activity's back stack when it has entries. A null activity gives -1, which falls to the
     * BaseActivity call, and the safe cast makes that a no-op for other activities or null.
     */
    fun finishScreen() {
        if (parentFragment != null){
            parentFragment!!.childFragmentManager.popBackStack()
        }
        else {
            val backStack= activity?.supportFragmentManager?.backStackEntryCount ?: -1
            if(backStack > 0) activity?.supportFragmentManager?.popBackStack() else  (activity as? BaseActivity)?.forceBackPressed()
        }
    }


    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }


    /**
     * The Int overload of Toast.makeText treats message as a string resource id.
     */
    fun showToast(message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    companion object{
        const val NONE_SELECTED = -1
    }




}
