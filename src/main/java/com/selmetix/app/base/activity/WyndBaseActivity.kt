/*
 * Base activity that inflates a shared layout holding a toolbar and a fragment slot, puts the
 * subclass's fragment into that slot, and styles the toolbar from the fragment's or the activity's
 * own title, color and back-button settings. onCreate sets the data binding before anything else,
 * so every helper that touches binding must run after it. The toolbar is set up again in onStart,
 * so the title follows whatever fragment sits in the slot at that point. A coroutine job ties work
 * launched on the Default dispatcher to the activity and is cancelled in onDestroy. A lazily built
 * loading dialog and toast helpers complete it.
 */
package com.selmetix.app.base.activity

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.f2prateek.dart.Dart
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.ActivityWyndBaseBinding
import com.selmetix.app.utils.PermissionManager
import com.selmetix.app.utils.extensions.orIfNullOrBlank
import com.selmetix.app.utils.view_utils.visibleIf
import com.selmetix.app.widget.dialog.LoadingAlertDialog
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class WyndBaseActivity : BaseSharedActivity(), HasSupportFragmentInjector, CoroutineScope {
    companion object {
        /**
         * Sentinel for "not set" in the resource-id fields, checked by the title, background and
         * back-button logic.
         */
        const val NONE_SELECTED = -1
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityWyndBaseBinding
    private var loadingAlertDialog: LoadingAlertDialog? = null

    protected val context: Context
        get() = this

    protected open var title: String = ""
    private val permissionManager = PermissionManager.getInstance()

    @StringRes
    protected open var titleStringRes: Int = NONE_SELECTED

    /**
     * Coroutines launched from this scope run on Default, off the main thread, and all of them are
     * cancelled through job in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    private val job: CompletableJob = Job()

    @ColorRes
    open var toolbarBackgroundColor: Int = NONE_SELECTED

    @DrawableRes
    protected open var toolbarBackButtonDrawable: Int? = R.drawable.ic_blue_arrow

    @ColorRes
    protected open val toolbarTitleTextColor: Int = R.color.dark_greeny

    open var backArrow: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dart.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wynd_base)

        // After recreation the fragment manager restores the fragment in R.id.fragment, so adding
        // only when the slot is empty avoids a second copy; a null from createFragment leaves the
        // slot empty.
        if (getFragment() == null) {
            val fragment = createFragment()
            fragment?.let {
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fragment, it)
                        .commit()
            }
        }
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
    }

    private fun setupToolbar() {
        setupBackgroundColor()

        val fragment = getFragment()
        val wyndBaseFragment = fragment as? WyndBaseFragment<*>

        // Precedence is the fragment's string resource, then the fragment's title, then the
        // activity's string resource, then the activity's title. A WyndBaseFragment with
        // titleStringRes NONE_SELECTED and title "" yields "", not null, so the activity's own
        // title is never used.
        var fragmentTitle: String? = null
        if (wyndBaseFragment != null) {
            fragmentTitle = if (wyndBaseFragment.titleStringRes != NONE_SELECTED)
                App.context.getString(wyndBaseFragment.titleStringRes)
            else
                wyndBaseFragment.title
        }
        binding.actionBarTitle.text = fragmentTitle ?: if (titleStringRes == NONE_SELECTED) title else App.context.getString(titleStringRes)
        binding.actionBarTitle.setTextColor(ContextCompat.getColor(context, toolbarTitleTextColor))
        setupBackButton()
    }

    open fun setupBackgroundColor() {
        // Falls back to white when no color has been set.
        val backgroundColor = if (toolbarBackgroundColor == NONE_SELECTED) R.color.white else toolbarBackgroundColor
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    protected fun setupBackButton() {
        // A null drawable leaves the button's visibility and click handling untouched.
        // NONE_SELECTED hides the button and skips the image and listener. Any other drawable gets
        // its image and listener, but the button is shown only while backArrow is true.
        val backButton = toolbarBackButtonDrawable
        if (backButton != null) {
            binding.backButton visibleIf (backArrow && backButton != NONE_SELECTED)
            if (backButton != NONE_SELECTED) {
                binding.backButton.setImageDrawable(ContextCompat.getDrawable(this, backButton))
                setBackButtonAction()
            }
        }
    }

    protected open fun setBackButtonAction() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Called only from onCreate when the slot is empty; subclasses return the fragment to show.
     */
    protected abstract fun createFragment(): Fragment?

    fun setTitleDynamically(title: String) {
        binding.actionBarTitle.text = title
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    protected open fun getFragment() = supportFragmentManager.findFragmentById(R.id.fragment)

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    fun getStringFromRes(@StringRes stringRes: Int): String {
        return App.context.getString(stringRes)
    }

    protected fun initAlertDialog(): LoadingAlertDialog {
        return LoadingAlertDialog.Builder(this).buildAlertDialogWrapper()
    }

    /**
     * The dialog is built once and reused; with no text it shows the please_wait string.
     */
    fun showLoadingDialog(text: String? = null) {
        if (loadingAlertDialog == null) {
            loadingAlertDialog = initAlertDialog()
        }
        if (text != null) {
            loadingAlertDialog?.showLoading(text)
        } else {
            loadingAlertDialog?.showLoading(R.string.please_wait)
        }
    }

    /**
     * Builds the dialog if needed, so calling this before any show still reaches hideLoading.
     */
    fun hideLoadingDialog() {
        if (loadingAlertDialog == null) {
            loadingAlertDialog = initAlertDialog()
        }
        loadingAlertDialog?.hideLoading()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * A null or blank message is replaced by the oops_error string.
     */
    fun showErrorToast(message: String?) {
        Toast.makeText(this, message.orIfNullOrBlank(App.context.getString(R.string.oops_error)), Toast.LENGTH_LONG).show()
    }

    fun showToast(@StringRes message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
