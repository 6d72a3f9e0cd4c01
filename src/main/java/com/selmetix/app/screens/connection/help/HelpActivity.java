/*
 * Shows a numbered list of troubleshooting steps chosen by a HelpType that the caller puts in the
 * launching Intent. The view model reads that type from the Intent. setupView switches on it to
 * post header, title and subtitle strings to the view model's LiveData, set up or hide the single
 * action button, and build the HelpAdapter from one of the private list builders. The view model's
 * onYesClicked and onNoClicked come back here through the HelpViewAction callbacks: one opens a
 * contact-us email, the other returns the type as an activity result and closes the screen. launch
 * and launchForResult are the two entry points that build the Intent.
 */
package com.selmetix.app.screens.connection.help;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityHelpBinding;

import java.util.ArrayList;

public class HelpActivity extends BaseViewModelActivity<HelpViewModel.HelpViewAction, HelpViewModel, ActivityHelpBinding> implements HelpViewModel.HelpViewAction {

    /**
     * Request code passed by launchForResult; a caller's onActivityResult compares against it to
     * tell this screen's result apart from others.
     */
    public static final int HELP_REQUEST_CODE = 101;
    /**
     * Extra key under which launch and launchForResult store the HelpType as a Serializable, which
     * enums are. HelpViewModel reads the same key, so the two must stay in step.
     */
    public static final String HELP_TYPE_EXTRA = "HELP_TYPE_EXTRA";
    /**
     * Extra key on the result Intent built in setResultAndLeaveFor; it holds the same HelpType the
     * screen was opened with.
     */
    public static final String HELP_RESULT_EXTRA = "HELP_RESULT_EXTRA";

    /**
     * Assigned in setupView by the branch matching the help type, then attached to the
     * RecyclerView.
     */
    private HelpAdapter adapter;

    @Override
    protected HelpViewModel createViewModel() {
        // ViewModelProvider returns the HelpViewModel already held in this activity's
        // ViewModelStore if there is one. The anonymous factory, and with it the Intent parsing,
        // therefore runs only the first time, and a configuration change keeps the same help type
        // and LiveData values.
        return new ViewModelProvider(this, new GenericViewModelFactory<HelpViewModel>() {

            @Override
            protected HelpViewModel createInstance() {
                // Uses the Intent constructor rather than the injectable no-argument one, because
                // only this constructor fills in the help type that setupView switches on.
                return new HelpViewModel(getIntent());
            }

        }).get(HelpViewModel.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected HelpViewModel.HelpViewAction createViewActionHandler() {
        // The activity itself receives the view model's actions, so the view model's clicks end up
        // in showHelpEmailScreen and setResultAndLeaveFor below.
        return this;
    }

    @Override
    protected void setupView() {
        // Every HelpType constant has a case, so adapter is always assigned here; a new constant
        // needs its own case or the RecyclerView gets a null adapter. If the Intent carried no
        // type, getHelpType returns null and this switch throws NullPointerException, as switching
        // on a null enum does in Java.
        switch (getViewModel().getHelpType()) {
            case WYND_ESSENTIAL_HELP:
            // Both Wynd purifier types share one text set. Neither Wynd branch sets a subtitle or
            // touches the action button, so the subtitle LiveData keeps what it held (null on a
            // fresh view model) and the button keeps its layout state.
            case WYND_PLUS_HELP: {
                // postValue hands the string to the main thread asynchronously, so observers see
                // it after setupView returns rather than during it.
                getViewModel().getHeaderText().postValue(getString(R.string.device_to_pair_with_wynd));
                getViewModel().getTitleText().postValue(getString(R.string.device_wynd_purifier_setup_help));
                adapter = new HelpAdapter(getWyndPurifierHelp());
                break;
            }
            case WYND_TRACKER_AFTER_WIND_PLUS_HELP:
            // Both tracker types show the same three-line list from getWyndTrackHelp.
            case WYND_TRACKER_HELP: {
                getViewModel().getHeaderText().postValue(getString(R.string.help_tracker_header));
                getViewModel().getTitleText().postValue(getString(R.string.wynd_tracker_help_title));
                adapter = new HelpAdapter(getWyndTrackHelp());
                break;
            }
            case HP_WIFI_TROUBLESHOOTING: {
                getViewModel().getHeaderText().postValue(getString(R.string.help_wifi_troubleshooting));
                getViewModel().getTitleText().postValue(getString(R.string.home_purifier_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.help_hp_having_trouble_connecting));
                // The HP branches keep the action button visible and only change its label to the
                // factory-reset text.
                setActionButtonText(getString(R.string.help_hp_factory_reset));
                adapter = new HelpAdapter(getHomePurifierWifiHelp());
                break;
            }
            case HALO_WIFI_TROUBLESHOOTING: {
                getViewModel().getHeaderText().postValue(getString(R.string.help_wifi_troubleshooting));
                getViewModel().getTitleText().postValue(getString(R.string.halo_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.help_halo_having_trouble_connecting));
                setActionButtonText(getString(R.string.help_halo_factory_reset));
                adapter = new HelpAdapter(getHaloWifiHelp());
                break;
            }
            case HP_LIGHTS_WONT_TURN: {
                getViewModel().getHeaderText().postValue(getString(R.string.help_hp_wont_turn_on));
                getViewModel().getTitleText().postValue(getString(R.string.home_purifier_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.help_hp_troubleshooting));
                setActionButtonText(getString(R.string.help_hp_factory_reset));
                adapter = new HelpAdapter(getHomePurifierNoLightsHelp());
                break;
            }
            case HALO_LIGHTS_WONT_TURN: {
                getViewModel().getHeaderText().postValue(getString(R.string.halo_help_lights_not_working));
                getViewModel().getTitleText().postValue(getString(R.string.halo_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.halo_lights_troubleshooting));
                // The Halo lights and tutorial cases hide the button, unlike the Halo Wi-Fi case,
                // which relabels it.
                setActionButtonVisible(false);
                adapter = new HelpAdapter(getHaloNoLightsHelp());
                break;
            }
            case HALO_DONT_SEE_TUTORIAL: {
                getViewModel().getHeaderText().postValue(getString(R.string.halo_help_i_dont_see_tutorial));
                getViewModel().getTitleText().postValue(getString(R.string.halo_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.halo_help_troubleshootings));
                setActionButtonVisible(false);
                adapter = new HelpAdapter(getHaloNoTutorialHelp());
                break;
            }
            case HP_LIGHT_DOESNT_FLASH: {
                getViewModel().getHeaderText().postValue(getString(R.string.help_hp_isnt_blinking));
                getViewModel().getTitleText().postValue(getString(R.string.home_purifier_help_setup));
                getViewModel().getSubtitleText().postValue(getString(R.string.help_hp_power_light));
                setActionButtonText(getString(R.string.help_hp_factory_reset));
                adapter = new HelpAdapter(getHomePurifierLightFlashHelp());
                break;
            }
        }

        // Runs after the switch so that the chosen list is shown; the adapter numbers each row
        // from 1.
        getBinding().recyclerView.setAdapter(adapter);

    }

    /**
     * Each builder returns a fresh list of single-segment HelpTextItems in display order. The
     * adapter numbers rows by position, so reordering the add calls renumbers the steps on screen.
     */
    private ArrayList<HelpTextItem> getHomePurifierLightFlashHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.hp_light_flash_help_1)));
        textItems.add(new HelpTextItem(getString(R.string.hp_light_flash_help_2)));
        textItems.add(new HelpTextItem(getString(R.string.hp_light_flash_help_3)));
        textItems.add(new HelpTextItem(getString(R.string.hp_light_flash_help_4)));
        textItems.add(new HelpTextItem(getString(R.string.hp_light_flash_help_5)));
        return textItems;
    }

    private ArrayList<HelpTextItem> getHaloNoTutorialHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.helo_no_tutorial_1)));
        textItems.add(new HelpTextItem(getString(R.string.helo_no_tutorial_2)));
        textItems.add(new HelpTextItem(getString(R.string.helo_no_tutorial_3)));
        textItems.add(new HelpTextItem(getString(R.string.helo_no_tutorial_4)));
        textItems.add(new HelpTextItem(getString(R.string.helo_no_tutorial_5)));
        return textItems;
    }

    private void setActionButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        getBinding().helpActiveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setActionButtonText(String text) {
        getBinding().helpActiveButton.setText(text);
    }

    private ArrayList<HelpTextItem> getWyndEssentialHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.wynd_essential_help_line_1)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_essential_help_line_2)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_3)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_4)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_5)));
        return textItems;
    }

    /**
     * Three steps, so the tracker screens show rows numbered 1 to 3.
     */
    private ArrayList<HelpTextItem> getWyndTrackHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.wynd_tracker_help_line_1)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_tracker_help_line_3)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_tracker_help_line_4)));
        return textItems;
    }

    private ArrayList<HelpTextItem> getWyndPlusHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_1)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_2)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_3)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_4)));
        textItems.add(new HelpTextItem(getString(R.string.wynd_plus_help_line_5)));
        return textItems;
    }

    /**
     * Two steps, used for both Wynd purifier types.
     */
    private ArrayList<HelpTextItem> getWyndPurifierHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.device_wynd_is_next)));
        textItems.add(new HelpTextItem(getString(R.string.purifier_you_have_held)));
        return textItems;
    }

    private ArrayList<HelpTextItem> getHaloNoLightsHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.halo_lights_help_line_1)));
        textItems.add(new HelpTextItem(getString(R.string.halo_lights_help_line_2)));
        textItems.add(new HelpTextItem(getString(R.string.halo_lights_help_line_3_new)));
        textItems.add(new HelpTextItem(getString(R.string.halo_lights_help_line_4)));
        return textItems;
    }

    /**
     * Nine steps; the HP Wi-Fi builder below has the same length.
     */
    private ArrayList<HelpTextItem> getHaloWifiHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_1)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_2)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_3)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_4)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_5)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_6)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_7)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_8)));
        textItems.add(new HelpTextItem(getString(R.string.halo_wifi_help_9)));
        return textItems;
    }

    private ArrayList<HelpTextItem> getHomePurifierNoLightsHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();

        textItems.add(new HelpTextItem(getString(R.string.help_purifier_lights_1)));
        textItems.add(new HelpTextItem(getString(R.string.help_purifier_lights_2)));
        textItems.add(new HelpTextItem(getString(R.string.help_purifier_lights_3)));
        textItems.add(new HelpTextItem(getString(R.string.help_purifier_lights_4)));
        textItems.add(new HelpTextItem(getString(R.string.help_purifier_lights_5)));
        return textItems;
    }

    private ArrayList<HelpTextItem> getHomePurifierWifiHelp() {
        ArrayList<HelpTextItem> textItems = new ArrayList<>();

        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_1)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_2)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_3)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_4)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_5)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_6)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_7)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_8)));
        textItems.add(new HelpTextItem(getString(R.string.hp_wifi_help_9)));
        return textItems;
    }

    @Override
    public void showHelpEmailScreen() {
        // The returned disposable is handed to addDisposableToComposition so that the base
        // activity holds it.
        addDisposableToComposition(App.context.sendContactUsEmail(this));
    }

    @Override
    public void setResultAndLeaveFor(HelpActivity.HelpType helpType) {
        Log.d(TAG, "setResultAndLeaveFor: "+helpType);
        // A fresh result Intent carries the help type back. A caller started through
        // launchForResult reads it under HELP_RESULT_EXTRA with request code HELP_REQUEST_CODE. A
        // screen opened with launch was started by startActivity, which has no result receiver, so
        // the result goes nowhere.
        Intent helpResult = new Intent();
        helpResult.putExtra(HELP_RESULT_EXTRA, helpType);
        setResult(Activity.RESULT_OK, helpResult);
        // setResult comes before finishScreen because a result set after the activity finishes is
        // not delivered.
        finishScreen();
    }

    /**
     * Selects the text set in setupView and travels in both Intent extras; enum serialization
     * records the constant's name.
     */
    public enum HelpType {
        WYND_PLUS_HELP,
        WYND_ESSENTIAL_HELP,
        WYND_TRACKER_AFTER_WIND_PLUS_HELP,
        WYND_TRACKER_HELP,
        HALO_WIFI_TROUBLESHOOTING,
        HALO_LIGHTS_WONT_TURN,
        HALO_DONT_SEE_TUTORIAL,
        HP_LIGHT_DOESNT_FLASH,
        HP_WIFI_TROUBLESHOOTING,
        HP_LIGHTS_WONT_TURN
    }

    public static void launch(Activity launchingActivity, HelpType type) {
        Intent intent = new Intent(launchingActivity, HelpActivity.class);
        intent.putExtra(HelpActivity.HELP_TYPE_EXTRA, type);
        // ORed into the existing flags so that no other flag on the Intent is lost. With
        // NO_HISTORY, the screen is not kept on the back stack once the user leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        launchingActivity.startActivity(intent);
    }

    public static void launchForResult(Activity launchingActivity, HelpType type) {
        Intent intent = new Intent(launchingActivity, HelpActivity.class);
        intent.putExtra(HelpActivity.HELP_TYPE_EXTRA, type);
        // No NO_HISTORY flag here. The result arrives in the launching activity's onActivityResult
        // with request code HELP_REQUEST_CODE.
        launchingActivity.startActivityForResult(intent, HELP_REQUEST_CODE);
    }

}
