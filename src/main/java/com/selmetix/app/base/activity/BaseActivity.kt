/*
 * Base activity that wires in Dagger fragment injection, Dart intent-extra injection, a coroutine
 * scope, a shared loading dialog, fragment navigation inside R.id.container, back-press delegation
 * and RxJava subscription tracking. In onCreate, Dart fills annotated fields from the intent. In
 * onStop the loading dialog is hidden. In onDestroy the disposable composite and the coroutine job
 * are both ended, so Rx work and coroutines launched from this activity stop with it. A back press
 * goes to whichever fragment inside the container implements OnBackPressedListener, and falls back
 * to the default handling otherwise.
 */
package com.selmetix.app.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.f2prateek.dart.Dart
import com.selmetix.app.R
import com.selmetix.app.base.interfaces.OnBackPressedListener
import com.selmetix.app.utils.PermissionManager
import com.selmetix.app.widget.dialog.LoadingAlertDialog
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : BaseSharedActivity(), CoroutineScope, HasSupportFragmentInjector {
	/**
	 * Filled by Dagger member injection; being lateinit, reading it before injection has run
	 * throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
	@JvmField
	val TAG = javaClass.simpleName
	private val permissionManager = PermissionManager.getInstance()
	private var loadingAlertDialog: LoadingAlertDialog? = null

	private var compositeDisposable: CompositeDisposable = CompositeDisposable()

	protected val context: Context
		get() = this
	/**
	 * Pairs the activity's job with Dispatchers.IO, so coroutines launched in this scope run off
	 * the main thread and are cancelled together when onDestroy cancels job.
	 */
	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.IO

	override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
		return dispatchingAndroidInjector
	}

	/**
	 * One job serves the whole scope, and a cancelled Job cannot be restarted, so nothing launched
	 * in this scope after onDestroy will run.
	 */
	private val job = Job()

	protected fun initAlertDialog(): LoadingAlertDialog {
		return LoadingAlertDialog.Builder(this).buildAlertDialogWrapper()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Dart.inject copies intent extras into this activity's Dart-annotated fields, so those
		// fields hold their values only after onCreate.
		Dart.inject(this)
	}

	override fun onStop() {
		super.onStop()
		// Hides the dialog so that it is not left showing while the activity is not visible.
		hideLoadingDialog()
	}

	/**
	 * The dialog is built lazily once and then reused by every show and hide call; a null text
	 * shows the please_wait string resource instead.
	 */
	fun showLoadingDialog(text: String? = null) {
		if (loadingAlertDialog == null) {
			loadingAlertDialog = initAlertDialog()
		}
		if (text != null) loadingAlertDialog?.showLoading(text)
		else loadingAlertDialog?.showLoading(R.string.please_wait)
	}

	/**
	 * Unlike the public overload, this one sets the text and the close listener and then calls
	 * show() directly; the listener stays on the shared dialog for later calls.
	 */
	protected fun showLoadingDialog(text: String?,
																	listener: LoadingAlertDialog.CloseDialogListener) {
		if (loadingAlertDialog == null) {
			loadingAlertDialog = initAlertDialog()
		}
		if (text != null) {
			loadingAlertDialog?.setText(text)
		} else
			loadingAlertDialog?.setText(R.string.please_wait)
		loadingAlertDialog?.setListener(listener)
		loadingAlertDialog?.show()
	}

	/**
	 * Builds the dialog if none exists yet, so hideLoading always has a target; an onStop before
	 * any show therefore creates a dialog only to hide it.
	 */
	fun hideLoadingDialog() {
		if (loadingAlertDialog == null) {
			loadingAlertDialog = initAlertDialog()
		}
		loadingAlertDialog?.hideLoading()
	}

	fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
		showFragment(R.id.container, fragment, addToBackStack)
	}

	fun showFragment(contentFrame: Int, fragment: Fragment) {
		showFragment(contentFrame, fragment, false)
	}

	/**
	 * The back-stack entry is named by the fragment's canonical class name, which
	 * popBackStack(Class) relies on to find it later.
	 */
	protected fun showFragment(contentFrame: Int, fragment: Fragment, addToBackStack: Boolean) {
		val transaction = supportFragmentManager.beginTransaction()

		if (addToBackStack) {
			transaction.addToBackStack(fragment.javaClass.canonicalName)
		}
		//show the fragment
		transaction.replace(contentFrame, fragment)
		transaction.commit()
		// Runs the committed transaction at once instead of queueing it, so the fragment is
		// attached to the container when this method returns.
		supportFragmentManager.executePendingTransactions()
	}

	/**
	 * Pops back to the entry whose name is the class's canonical name, and removes that entry too
	 * when inclusive is true; a null class passes a null name, which pops only the top entry.
	 */
	protected fun popBackStack(popFragmentClass: Class<*>?, inclusive: Boolean) {
		supportFragmentManager.popBackStack(
				popFragmentClass?.canonicalName,
				if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
									 )
	}

	/**
	 * The four animations cover enter and exit on the way forward and on pop; unlike showFragment,
	 * the back-stack entry has no name, so popBackStack(Class) cannot target it, and the commit is
	 * not executed immediately.
	 */
	fun showFragmentWithLeftToRightAnimation(fragment: Fragment?, addToBackStack: Boolean) {
		if (fragment == null) return
		val transaction = supportFragmentManager
			.beginTransaction()
			.setCustomAnimations(
					R.anim.enter_from_left, R.anim.exit_to_right,
					R.anim.enter_from_right, R.anim.exit_to_left
								)
			.replace(R.id.container, fragment)
		if (addToBackStack) {
			transaction.addToBackStack(null)
		}
		transaction.commit()
	}

	protected fun openActivityCleared(intent: Intent) {
		// CLEAR_TASK with NEW_TASK wipes the current task so the target becomes its root; finish()
		// then closes this activity as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		startActivity(intent)
		finish()
	}

	/**
	 * For example, an empty container gets the default back handling; a container fragment that
	 * has child fragments passes the press to the last child in its list; otherwise the container
	 * fragment itself is asked.
	 */
	override fun onBackPressed() {
		val fragment = supportFragmentManager.findFragmentById(R.id.container)
		if (fragment == null) {
			forceBackPressed()
		} else {
			// Delegate to the most recent child fragment if there is one
			val fragmentStack = fragment.childFragmentManager.fragments
			if (fragmentStack.isEmpty()) {
				checkBackPressedListener(fragment)
			} else {
				//dangerous method fetching the last fragment from the list
				val dangerousFragment = fragmentStack[fragmentStack.size - 1]
				checkBackPressedListener(dangerousFragment)
			}
		}
	}

	/**
	 * The fragment handles the press only if it implements OnBackPressedListener; in every other
	 * case, including null, the default handling runs.
	 */
	private fun checkBackPressedListener(fragment: Fragment?) {
		if (fragment != null && fragment is OnBackPressedListener) {
			(fragment as OnBackPressedListener).onBackPressed()
		} else {
			forceBackPressed()
		}
	}


	/**
	 * Calls AppCompatActivity's own back handling and skips the fragment delegation; it is open so
	 * subclasses can change what the fallback does.
	 */
	open fun forceBackPressed() {
		super.onBackPressed()
	}

	/**
	 * Returns true only when the disposable was added. If either the composite or the disposable
	 * is already disposed, it logs a warning and returns false, and the rejected disposable is not
	 * disposed here.
	 */
	protected open fun addDisposableToComposition(disposable: Disposable): Boolean {
		val composite = compositeDisposable
		if (!composite.isDisposed && !disposable.isDisposed) {
			return composite.add(disposable)
		} else if (composite.isDisposed) {
			Log.w("BasePresenter",
					"Attempted to add a disposable to this mPresenter but the composite disposable handled by it was previosuly disposed")
		} else {
			Log.w("BasePresenter",
					"Attempted to add a disposable to this mPresenter but the disposable itself was already disposed")
		}
		return false
	}

	override fun onDestroy() {
		super.onDestroy()
		// After this the composite stays disposed and is never recreated, so later calls to
		// addDisposableToComposition return false.
		disposeSubscriptions()
		job.cancel()
	}

	protected open fun disposeSubscriptions() {
		if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
	}

	companion object {
		const val BASE_TRANSITION_DURATION = 400
	}


}
