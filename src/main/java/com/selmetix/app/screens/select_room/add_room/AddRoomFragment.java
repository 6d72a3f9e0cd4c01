/*
 * Shows the default rooms as a RecyclerView of HaloRoomView rows. The fragment builds its
 * AddRoomViewModel from its arguments and the activity-held RoomPickerViewModel. In onViewCreated
 * it sets up the adapter before observing the view model's default room list, and each emitted
 * list goes into the adapter. Row clicks and long clicks are forwarded to the view model, and the
 * fragment acts as its own view action handler.
 */
package com.selmetix.app.screens.select_room.add_room;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selmetix.app.R;
import com.selmetix.app.base.adapter.BaseAdapter;
import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentAddRoomBinding;
import com.selmetix.app.screens.connection.wynd_halo.HaloRoomView;
import com.selmetix.app.screens.connection.wynd_halo.RoomItem;
import com.selmetix.app.screens.select_room.base.BaseRoomFragment;

public class AddRoomFragment extends BaseRoomFragment<AddRoomViewModel.IAddRoomViewAction, AddRoomViewModel, FragmentAddRoomBinding> implements AddRoomViewModel.IAddRoomViewAction {

    /**
     * Argument key under which build(String) stores the location id; it is package-visible so
     * other classes in this package can use the same key.
     */
    static final String LOCATION_ID = "LOCATION_ID";
    private BaseAdapter<RoomItem> adapter;

    public AddRoomFragment() {
    }

    /**
     * Sets an empty arguments bundle rather than none, so getArguments handed to the view model is
     * not null even when no location is given.
     */
    public static AddRoomFragment build() {

        AddRoomFragment addRoomFragment = new AddRoomFragment();
        addRoomFragment.setArguments(new Bundle());

        return addRoomFragment;
    }

    public static AddRoomFragment build(String locationId) {

        AddRoomFragment addRoomFragment = new AddRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ID, locationId);
        addRoomFragment.setArguments(bundle);

        return addRoomFragment;
    }

    @Override
    protected AddRoomViewModel createViewModel() {
        // The anonymous factory runs only when the ViewModelProvider holds no AddRoomViewModel for
        // this fragment yet, so the arguments used are those present at first creation.
        // retrieveSharedViewModel throws if no activity is attached at that moment.
        return new ViewModelProvider(this, new GenericViewModelFactory<AddRoomViewModel>() {
            @Override
            protected AddRoomViewModel createInstance() {
                return new AddRoomViewModel(AddRoomFragment.this.getArguments(), AddRoomFragment.this.retrieveSharedViewModel());
            }
        }).get(AddRoomViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before observers are set, because the observer callback writes
        // into adapter.
        setupAdapter();
        setupObservers();

    }

    private void setupAdapter() {
        adapter = new BaseAdapter<RoomItem>() {

            @Override
            public RecyclerViewHolder<RoomItem> onCreateViewHolder(ViewGroup parent, int viewType) {

                // The listeners call getViewModel at click time instead of capturing the view
                // model when the row is created.
                final HaloRoomView TAG_haloRoomView = new HaloRoomView(parent.getContext(), new HaloRoomView.OnHaloRoomItemClicked() {
                    @Override
                    public void onItemClick(RoomItem roomItem) {
                        getViewModel().onHaloRoomClicked(roomItem);
                    }

                    @Override
                    public void onLongClickListner(RoomItem roomItem) {
                        getViewModel().onLongClickListner(roomItem);
                    }
                });

                setDefaultLayoutParams(TAG_haloRoomView);

                return new RecyclerViewHolder<RoomItem>(TAG_haloRoomView);
            }
        };

        ((SimpleItemAnimator) getBinding().roomRv.getItemAnimator()).setSupportsChangeAnimations(false);
        getBinding().roomRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off nested scrolling on the list, so scroll gestures are not passed on as nested
        // scrolls to an enclosing scrolling parent.
        getBinding().roomRv.setNestedScrollingEnabled(false);
        getBinding().roomRv.setAdapter(adapter);
    }

    private void setupObservers(){
        // Using the view lifecycle owner stops updates once the view is destroyed; each emitted
        // list is handed to adapter.setData.
        getViewModel().getDefaultRooms().observe(getViewLifecycleOwner(), rooms -> adapter.setData(rooms));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_room;
    }

    @Override
    protected AddRoomViewModel.IAddRoomViewAction createViewActionHandler() {
        // The fragment implements IAddRoomViewAction itself, so actions the view model issues are
        // delivered to this instance.
        return this;
    }

}
