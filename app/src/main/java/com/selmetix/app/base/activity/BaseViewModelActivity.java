/*
 * Base for screens that pair a data-bound layout with a view model. onCreate inflates the layout
 * and lets subclasses create the view model and the handler of its view actions. It then binds the
 * view model to the layout's viewModel variable and passes each action the view model emits to
 * that handler. The IBaseViewAction methods here turn errors and messages into long toasts.
 */
package com.selmetix.app.base.activity;

import android.os.Bundle;
import android.widget.Toast;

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
 * An activity with a data-bound layout and a view model whose view actions it carries out.
 */
public abstract class BaseViewModelActivity<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding>
        extends BaseActivity implements IBaseViewAction {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, view model and action handler are created in this order.
        // createViewActionHandler may therefore call getViewModel(), both factories may call
        // getBinding(), and setupView sees all three.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        viewActionHandler = createViewActionHandler();
        binding.setVariable(BR.viewModel, viewModel);
        setupView();
        // the actions are carried out whether or not a subclass's setupObserverListener calls
        // super (WyndIotConnectionActivity's does not)
        viewModel.getActions().observe(this, action -> {
            // LiveData hands its latest value to each new observer, for example after rotation.
            // The view model is told the action is handled before it runs, and null values are
            // skipped.
            if (action != null) {
                viewModel.onActionHandled();
                action.handleAction(viewActionHandler);
            }
        });
        // This runs after the action observer exists, so subclass observers are added alongside
        // it.
        setupObserverListener();
    }

    /**
     * Sets the views up once the binding and the view model exist; subclasses override it.
     */
    protected void setupView() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, for example after returning from another
        // app.
        viewModel.onStart();
    }

    /**
     * Subclasses add their own observers here.
     */
    protected void setupObserverListener() {
    }

    /**
     * onCreate does not call this; subclasses that show the loading dialog call it themselves. A
     * null value hides the dialog.
     */
    protected void subscribeForLoading() {
        viewModel.getLoading().observe(this, loading -> {
            if (loading == null) hideLoadingDialog();
            else if (loading.closeListener != null) showLoadingDialog(loading.text, loading.closeListener);
            else showLoadingDialog(loading.text);
        });
    }

    @Override
    public void showAPIError(Throwable throwable) {
        showMessage(ApiUtils.getApiErrorMessage(this, throwable));
    }

    @Override
    public void showAPIError(ResponseBody responseBody) {
        showMessage(ApiUtils.getApiErrorMessage(this, responseBody));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int messageRes) {
        // The resource is resolved with getString and shown as a long toast, like a plain message.
        showMessage(getString(messageRes));
    }

    @Override
    public void showReAuthorizationScreen() {
        PreAuthorizationActivity.launchClearly(this);
    }

    @Override
    public void showUnknownError() {
        showMessage(R.string.unknown_error);
    }

    @Override
    public void finishScreen() {
        finish();
    }
}
