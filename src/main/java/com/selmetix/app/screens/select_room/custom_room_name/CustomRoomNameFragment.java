/*
 * Shows the screen where the user names a new room or renames an existing one, backed by
 * CustomRoomNameViewModel. A caller creates the fragment through build, which packs room type,
 * room id, current name, location id and optimization type into the arguments. createViewModel
 * unpacks those arguments into the view model, together with the shared picker view model.
 * onCreate attaches observers, and onViewCreated picks the header, subtitle and button texts by
 * whether a room id was given. The view model calls finishScreen through the action handler this
 * fragment returns, and a back press unwinds the whole fragment back stack.
 */
package com.selmetix.app.screens.select_room.custom_room_name;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.prideza.wynd.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.interfaces.OnBackPressedListener;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentCustomRoomNameBinding;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.screens.select_room.SelectRoomUtils;
import com.selmetix.app.screens.select_room.base.BaseRoomFragment;

import java.util.Objects;

public class CustomRoomNameFragment extends BaseRoomFragment<CustomRoomNameViewModel.ICustomRoomNameViewAction, CustomRoomNameViewModel, FragmentCustomRoomNameBinding>
        implements CustomRoomNameViewModel.ICustomRoomNameViewAction, OnBackPressedListener {

    public static final String EXTRA_ROOM_TYPE = "EXTRA_ROOM_TYPE";
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String EXTRA_ROOM_NAME = "EXTRA_ROOM_NAME";
    public static final String EXTRA_LOCATION_ID = "EXTRA_LOCATION_ID";
    public static final String EXTRA_OPTIMIZATION_TYPE = "EXTRA_OPTIMIZATION_TYPE";

    /**
     * roomType must not be null, because the view model's constructor asks it for a default name;
     * it and the optimization type travel as Serializable and are cast back to the same enum types
     * in createViewModel.
     */
    public static CustomRoomNameFragment build(
            SelectRoomUtils.RoomType roomType,
            String roomId,
            String roomName,
            String locationId,
            OptimizationType optimizationType) {
        CustomRoomNameFragment customRoomNameFragment = new CustomRoomNameFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ROOM_TYPE, roomType);
        args.putString(EXTRA_ROOM_ID, roomId);
        args.putString(EXTRA_ROOM_NAME, roomName);
        args.putString(EXTRA_LOCATION_ID, locationId);
        args.putSerializable(EXTRA_OPTIMIZATION_TYPE, optimizationType);
        customRoomNameFragment.setArguments(args);
        return customRoomNameFragment;
    }

    @Override
    protected CustomRoomNameViewModel createViewModel() {
        // ViewModelProvider keeps one instance per fragment across configuration changes, so
        // createInstance, and with it the argument reads, runs only the first time; later calls
        // return the stored view model.
        CustomRoomNameViewModel viewModel = new ViewModelProvider(this, new GenericViewModelFactory<CustomRoomNameViewModel>() {
            @Override
            protected CustomRoomNameViewModel createInstance() {
                return new CustomRoomNameViewModel(
                        (SelectRoomUtils.RoomType) getArguments().getSerializable(EXTRA_ROOM_TYPE),
                        retrieveSharedViewModel(),
                        getArguments().getString(EXTRA_ROOM_ID),
                        getArguments().getString(EXTRA_ROOM_NAME),
                        getArguments().getString(EXTRA_LOCATION_ID),
                        (OptimizationType) getArguments().getSerializable(EXTRA_OPTIMIZATION_TYPE)
                );
            }
        }).get(CustomRoomNameViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupObservers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView header = view.findViewById(R.id.header_tv);
        // A null room id means a new room is being named, and any other id means an existing room
        // is being renamed; the same choice also sets the submit button text in the else branch
        // below.
        @StringRes int submitTextId = (Objects.requireNonNull(getViewModel()).getRoomId() == null)
                ? com.selmetix.app.R.string.room_name_name_room
                : com.selmetix.app.R.string.rename_this_room;
        header.setText(submitTextId);
        TextView subtitle = view.findViewById(R.id.subtitle_tv);
        String subtitleText;
        if (Objects.requireNonNull(getViewModel()).getRoomId() == null) {
            subtitle.setText(com.selmetix.app.R.string.room_name_tell_apart);
        } else {
            // The old name is whatever the view model's LiveData holds when the view is created,
            // and it is inserted into the subtitle format string.
            String oldRoomName = getViewModel().getCustomRoomName().getValue();
            subtitleText = App.getContext().getString(com.selmetix.app.R.string.please_enter_new_name_for_room, oldRoomName);
            subtitle.setText(subtitleText);
            AppCompatTextView submitButton = view.findViewById(R.id.submitButton);
            submitButton.setText(submitTextId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.selmetix.app.R.layout.fragment_custom_room_name;
    }

    private void setupObservers() {
        // The fragment itself is the lifecycle owner and this runs once from onCreate rather than
        // per view; the observer only logs each name change.
        getViewModel().getCustomRoomName().observe(this, text -> Log.d(TAG, "custom name: " + text));
        subscribeForLoading();
    }

    @Override
    protected CustomRoomNameViewModel.ICustomRoomNameViewAction createViewActionHandler() {
        return this;
    }

    @Override
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            // Pops back to and including the first back stack entry, so every fragment added to
            // this flow is removed in one step.
            FragmentManager.BackStackEntry first = activity.getSupportFragmentManager().getBackStackEntryAt(0);
            activity.getSupportFragmentManager().popBackStack(first.getId(), 0x1/*POP_BACK_STACK_INCLUSIVE*/);
        }
    }

    @Override
    public void finishScreen() {
        final FragmentActivity activity = getActivity();
        if (null != activity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finishAfterTransition();
        }
    }
}
