package com.selmetix.app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.BR;
import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.utils.network.ApiUtils;

import okhttp3.ResponseBody;

/**
 * A fragment with a data-bound layout and a view model whose view actions it carries out.
 */
public abstract class BaseViewModelFragment<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding>
        extends BaseFragment implements IBaseViewAction {

    private DataBindingT binding;
    private ViewModelT viewModel;
    private ActionT viewActionHandler;

    protected abstract int getLayoutResId();

    protected abstract ViewModelT createViewModel();

    protected abstract ActionT createViewActionHandler();

    public DataBindingT getBinding() {
        return binding;
    }

    public ViewModelT getViewModel() {
        return viewModel;
    }

    // The view model exists from onCreate on: subclasses observe it there, before their view.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewActionHandler = createViewActionHandler();
        binding.setVariable(BR.viewModel, viewModel);
        setupObserverListener();
        return binding.getRoot();
    }

    /**
     * Carries out the view model's actions; subclasses add their own observers and call super.
     */
    protected void setupObserverListener() {
        viewModel.getActions().observe(getViewLifecycleOwner(), action -> {
            if (action != null) {
                viewModel.onActionHandled();
                action.handleAction(viewActionHandler);
            }
        });
    }

    protected void subscribeForLoading() {
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading == null) hideLoadingDialog();
            else showLoadingDialog(loading.text, loading.closeListener);
        });
    }

    @Override
    public void showAPIError(Throwable throwable) {
        showMessage(ApiUtils.getApiErrorMessage(requireContext(), throwable));
    }

    @Override
    public void showAPIError(ResponseBody responseBody) {
        showMessage(ApiUtils.getApiErrorMessage(requireContext(), responseBody));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    @Override
    public void showReAuthorizationScreen() {
        PreAuthorizationActivity.launchClearly(requireContext());
    }

    @Override
    public void showUnknownError() {
        showMessage(R.string.unknown_error);
    }

    @Override
    public void finishScreen() {
        if (getActivity() != null) getActivity().finish();
    }
}
