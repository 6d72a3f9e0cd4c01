/*
 * Holds the help type parsed from the launching Intent and three LiveData strings for the header,
 * title and subtitle, which HelpActivity fills in setupView. The yes and no handlers become
 * HelpViewAction calls posted to the view, and the yes path carries the help type back for the
 * result.
 */
package com.selmetix.app.screens.connection.help;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import javax.inject.Inject;

public class HelpViewModel extends BaseViewModel<HelpViewModel.HelpViewAction> {

    private HelpActivity.HelpType helpType;
    private MutableLiveData<String> titleText = new MutableLiveData<>();
    private MutableLiveData<String> subtitleText = new MutableLiveData<>();
    private MutableLiveData<String> headerText = new MutableLiveData<>();

    /**
     * Leaves helpType null; HelpActivity builds its view model through the Intent constructor
     * instead.
     */
    @Inject
    HelpViewModel() {
    }

    public HelpViewModel(Intent intent) {
        parseIntent(intent);
    }

    private void parseIntent(Intent intent) {
        helpType = (HelpActivity.HelpType) intent.getSerializableExtra(HelpActivity.HELP_TYPE_EXTRA);
    }

    public void onYesClicked() {
        // The lambda reads helpType when it runs and passes the stored type back unchanged.
        postAction(action -> action.setResultAndLeaveFor(helpType));
    }

    public void onNoClicked() {
        postAction(HelpViewAction::showHelpEmailScreen);
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<String> getSubtitleText() {
        return subtitleText;
    }

    public MutableLiveData<String> getHeaderText() {
        return headerText;
    }

    public HelpActivity.HelpType getHelpType() {
        return helpType;
    }

    public interface HelpViewAction extends IBaseViewAction {

        void showHelpEmailScreen();

        void setResultAndLeaveFor(HelpActivity.HelpType helpType);
    }

}
