/*
 * Backs the outside map. Each time the camera settles, onCameraIdle asks the repository for
 * readings in the visible box and publishes them through markerData, which the screen observes to
 * draw markers. The display mode lives in Preferences, so a change here is saved there and
 * markerData is re-posted to trigger a redraw. The selected point is only held for the screen to
 * read back. The button handlers post actions to the view.
 */
package com.selmetix.app.screens.tabs.outside;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.repository.AQIRepository;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the outside air readings inside the visible map area and keeps the display mode (shared
 * with the home screen) and the selected point.
 */
public class AirBubblesViewModel extends BaseViewModel<AirBubblesViewModel.AirBubblesViewAction> {

    /**
     * Created here rather than injected, so each view model instance has its own repository.
     */
    private final AQIRepository repository = new AQIRepository();
    /**
     * Holds the last successful result, and is null until the first load completes.
     */
    private final MutableLiveData<ArrayList<OutsideAQI>> markerData = new MutableLiveData<>();
    /**
     * A plain field, not LiveData, so nothing is notified when it changes.
     */
    private OutsideAQI currentPointAQI;

    @Inject
    AirBubblesViewModel() {
    }

    /**
     * Ignores its arguments and sets nothing beyond the field initialisers.
     */
    public AirBubblesViewModel(Bundle arguments) {
    }

    public LiveData<ArrayList<OutsideAQI>> getMarkerData() {
        return markerData;
    }

    public LiveData<AirQualityType> getDisplayMode() {
        // Returns the LiveData held by Preferences, so observers here and on the home screen see
        // the same mode.
        return Preferences.getDisplayModeLiveData();
    }

    public OutsideAQI getCurrentPointAQI() {
        return currentPointAQI;
    }

    public void setCurrentPointAQI(OutsideAQI currentPointAQI) {
        this.currentPointAQI = currentPointAQI;
    }

    /**
     * Asks for the readings in the box between the region's north-west and south-east corners.
     */
    public void onCameraIdle(VisibleRegion visibleRegion) {
        // farLeft and nearRight are the top-left and bottom-right corners of the visible area.
        LatLng northWest = visibleRegion.farLeft;
        LatLng southEast = visibleRegion.nearRight;
        repository.getAirBubbles(northWest.latitude, northWest.longitude, southEast.latitude, southEast.longitude,
                new BaseApiRepository.CompleteListener<ArrayList<OutsideAQI>>() {
                    @Override
                    public void onCompleted(ArrayList<OutsideAQI> data) {
                        // Replaces the whole list, so points outside the new box are no longer in
                        // it.
                        markerData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The markers already shown stay; the next camera move asks again.
                        logError("Air bubbles: " + t.getMessage());
                    }
                });
    }

    public void onDisplayModeChanged(AirQualityType mode) {
        // Compares enum values by reference. Choosing the mode that is already set neither saves
        // it nor redraws.
        if (Preferences.getDisplayModeLiveData().getValue() != mode) {
            Preferences.saveDisplayMode(mode);
            // Posted after the new mode, so the markers are redrawn with it.
            markerData.postValue(markerData.getValue());
        }
    }

    public void onInfoClicked() {
        // postAction hands the action to the view handler that the screen registered.
        postAction(AirBubblesViewAction::showInfoScreen);
    }

    public void onMyLocationClicked() {
        postAction(AirBubblesViewAction::showCurrentLocation);
    }

    public void onShareClicked() {
        postAction(AirBubblesViewAction::shareInfo);
    }

    public interface AirBubblesViewAction extends IBaseViewAction {
        void showInfoScreen();

        void showCurrentLocation();

        void shareInfo();
    }
}
