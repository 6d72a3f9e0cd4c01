package com.selmetix.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * A fragment with a data-bound layout and a view model whose view actions it carries out.
 */
abstract class BaseViewModelFragment<ActionT : IBaseViewAction, ViewModelT : BaseViewModel<ActionT>, DataBindingT : ViewDataBinding> :
    BaseFragment(), IBaseViewAction {

    lateinit var binding: DataBindingT
    lateinit var viewModel: ViewModelT
    private lateinit var viewActionHandler: ActionT

    protected abstract val layoutResId: Int

    protected abstract fun createViewModel(): ViewModelT

    protected abstract fun createViewActionHandler(): ActionT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = createViewModel()
        viewActionHandler = createViewActionHandler()
        binding.setVariable(BR.viewModel, viewModel)
        setupObserverListener()
        return binding.root
    }

    /**
     * Carries out the view model's actions; subclasses add their own observers and call super.
     */
    protected open fun setupObserverListener() {
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                viewModel.onActionHandled()
                action.handleAction(viewActionHandler)
            }
        }
    }

    protected fun subscribeForLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == null) hideLoadingDialog()
            else showLoadingDialog(loading.text, loading.closeListener)
        }
    }

    override fun showAPIError(throwable: Throwable) = showMessage(ApiUtils.getApiErrorMessage(requireContext(), throwable))

    override fun showAPIError(responseBody: ResponseBody) = showMessage(ApiUtils.getApiErrorMessage(requireContext(), responseBody))

    override fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun showReAuthorizationScreen() = PreAuthorizationActivity.launchClearly(requireContext())

    override fun showUnknownError() = showMessage(R.string.unknown_error)

    override fun finishScreen() {
        activity?.finish()
    }
}
