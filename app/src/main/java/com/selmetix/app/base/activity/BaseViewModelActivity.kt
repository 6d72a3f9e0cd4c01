package com.selmetix.app.base.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selmetix.app.BR
import com.selmetix.app.R
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity
import com.selmetix.app.utils.network.ApiUtils
import okhttp3.ResponseBody

/**
 * An activity with a data-bound layout and a view model whose view actions it carries out.
 */
abstract class BaseViewModelActivity<ActionT : IBaseViewAction, ViewModelT : BaseViewModel<ActionT>, DataBindingT : ViewDataBinding> :
    BaseActivity(), IBaseViewAction {

    lateinit var binding: DataBindingT
    lateinit var viewModel: ViewModelT
    private lateinit var viewActionHandler: ActionT

    protected abstract val layoutResId: Int

    protected abstract fun createViewModel(): ViewModelT

    protected abstract fun createViewActionHandler(): ActionT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        viewActionHandler = createViewActionHandler()
        binding.setVariable(BR.viewModel, viewModel)
        setupObserverListener()
    }

    /**
     * Carries out the view model's actions; subclasses add their own observers and call super.
     */
    protected open fun setupObserverListener() {
        viewModel.actions.observe(this) { action ->
            if (action != null) {
                viewModel.onActionHandled()
                action.handleAction(viewActionHandler)
            }
        }
    }

    protected fun subscribeForLoading() {
        viewModel.loading.observe(this) { loading ->
            if (loading == null) hideLoadingDialog()
            else if (loading.closeListener != null) showLoadingDialog(loading.text, loading.closeListener)
            else showLoadingDialog(loading.text)
        }
    }

    override fun showAPIError(throwable: Throwable) = showMessage(ApiUtils.getApiErrorMessage(this, throwable))

    override fun showAPIError(responseBody: ResponseBody) = showMessage(ApiUtils.getApiErrorMessage(this, responseBody))

    override fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun showReAuthorizationScreen() = PreAuthorizationActivity.launchClearly(this)

    override fun showUnknownError() = showMessage(R.string.unknown_error)

    override fun finishScreen() = finish()
}
