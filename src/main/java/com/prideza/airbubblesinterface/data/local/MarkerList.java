package com.prideza.airbubblesinterface.data.local;

import com.prideza.airbubblesinterface.model.MarkerAqi;

import java.util.ArrayList;

/*
 * Storage class for a list of MarkerAqi objects
 * - append markerAqi - add a markerAqi to the list
 * - getList - return the entire list as an ArrayList
 * - clear - clear the list
 */

public class MarkerList {

    private ArrayList<MarkerAqi> markerAqiArrayList;

    public MarkerList() {
        markerAqiArrayList = new ArrayList<>();
    }

    public void append(MarkerAqi markerAqi) {
        markerAqiArrayList.add(markerAqi);
    }

    /**
     * Returns the live backing list, so changes made by the caller also change this MarkerList.
     */
    public ArrayList<MarkerAqi> getList() {
        return markerAqiArrayList;
    }

    public void clear() {
        markerAqiArrayList.clear();
    }
}
