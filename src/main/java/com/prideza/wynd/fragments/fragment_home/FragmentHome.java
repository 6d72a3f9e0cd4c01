/*
 * Builds the home screen from an overlay layer, a menu button and two child fragments, one for the
 * Bluetooth tracker and one for server data, each placed in its own container. It passes selected
 * child events up to the host activity through FragmentHomeListener. It also tints the overlay
 * from an AQI value that the server child reports. The listener is set in onAttach and cleared in
 * onDetach, so the click and relay paths depend on the fragment being attached.
 */
package com.prideza.wynd.fragments.fragment_home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.BaseFragment;

/**
 * Implements both child listener interfaces, so each child can call back into this fragment, which
 * then filters the event or forwards it.
 */
public class FragmentHome extends BaseFragment implements FragmentHomeBle.FragmentHomeBleListener, FragmentHomeServer.FragmentHomeServerListener {

    private static final String TAG = "FRAGMENT_HOME";

    private FragmentHomeBle fragmentHomeBle;
    private FragmentHomeServer fragmentHomeServer;

    private RelativeLayout rlOverlay;
    private ImageButton ibMenu;

    /**
     * Taken from the host activity in onAttach and set to null in onDetach; the menu click and the
     * relay methods call it without a null check.
     */
    private FragmentHomeListener fragmentHomeListener;
    public static final String FRAGMENT_HOME_OPEN_MENU = "FRAGMENT_HOME_OPEN_MENU";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        rlOverlay = (RelativeLayout) view.findViewById(R.id.rlOverlay);
        ibMenu = (ImageButton) view.findViewById(R.id.ibMenu);
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentHomeListener.fromFragmentHomeListener(FRAGMENT_HOME_OPEN_MENU);
            }
        });

        // The child manager is checked first, so after recreation the fragment it restored is
        // reused instead of a second copy being added to the same container.
        fragmentHomeBle = (FragmentHomeBle) getChildFragmentManager().findFragmentById(R.id.fragment_container_home_ble);
        if (fragmentHomeBle == null) {
            fragmentHomeBle = FragmentHomeBle.newInstance(this);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container_home_ble, fragmentHomeBle).addToBackStack(null).commit();
        }

        fragmentHomeServer = (FragmentHomeServer) getChildFragmentManager().findFragmentById(R.id.fragment_container_home_server);
        if (fragmentHomeServer == null) {
            fragmentHomeServer = FragmentHomeServer.newInstance(this);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container_home_server, fragmentHomeServer).addToBackStack(null).commit();
        }
        return view;
    }

    @Override
    public void fromFragmentHomeBleListener(String string) {
        // Only the pairing event is forwarded to the host; any other string is ignored.
        switch (string) {
            case FragmentHomeBle.FRAGMENT_HOME_BLE_OPEN_PAIRING: fragmentHomeListener.fromFragmentHomeListener(string); break;
        }
    }

    @Override
    public void fromFragmentHomeServerListener(String string, int aqi) {
        // The click event is passed up unchanged and its aqi is unused; the overlay event never
        // reaches the host and only recolours the overlay.
        switch (string) {
            case "FRAGMENT_HOME_SERVER_CLICK_NORMAL": fragmentHomeListener.fromFragmentHomeListener(string); break;
            case "FRAGMENT_HOME_SERVER_OVERLAY_AQI": updateUI(aqi); break;
        }
    }

    /**
     * Picks the first matching band; for example aqi 120 gives bg_2, and 300 stops at the bg_4
     * band before the hazardous check. A negative value gets bg_default and then matches no band.
     */
    private void updateUI(int aqi) {

        // Change the overlays
        // No data
        if (aqi < 0) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_default));
        }
        // Good
        if (aqi >= 0 && aqi <= 50) {
            // Clearing the background leaves the overlay transparent for good air, unlike the
            // tinted bands.
            rlOverlay.setBackgroundDrawable(null);
        }
        // Moderate
        else if (aqi >= 51 && aqi <= 100) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_1));
        }
        // Unhealthy for sensitive
        else if (aqi >= 101 && aqi <= 150) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_2));
        }
        // Unhealthy
        else if (aqi >= 151 && aqi <= 200) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_3));
        }
        // Very unhealthy
        else if (aqi >= 201 && aqi <= 300) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_4));
        }
        // Hazardous
        else if (aqi >= 300) {
            rlOverlay.setBackgroundColor(getResources().getColor(R.color.bg_5));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails attachment with a ClassCastException.
        if (context instanceof FragmentHomeListener) {
            this.fragmentHomeListener = (FragmentHomeListener) context;
        }
        else {
            throw new ClassCastException(context.toString() + " must implement FragmentHome.FragmentHomeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.fragmentHomeListener = null;
    }

    public interface FragmentHomeListener {
        void fromFragmentHomeListener(String string);
    }

}
