/*
 * Keeps a one-to-one pairing between tracker and purifier addresses in two mirrored maps, one for
 * each direction. Each method updates both maps together, so that every entry in one map has its
 * reverse in the other.
 */
package com.selmetix.app.model.device;

import java.util.HashMap;

import javax.annotation.Nullable;

public class PairingData {
    private HashMap<String,String> trackerPurifierMap = new HashMap<>();

    private HashMap<String,String> purifierTrackerMap = new HashMap<>();


    /**
     * Old entries keyed by either new address, and their partners' reverse entries, are dropped
     * before the pair is stored in both directions.
     */
    public void addPairingData(String trackerAddress ,String purifierAddress){
        // For example, with T1 paired to P1, adding T1 with P2 removes P1's reverse entry, so only
        // the pair T1 and P2 remains.
        String oldPurifier = trackerPurifierMap.remove(trackerAddress);
        if (oldPurifier != null)
            purifierTrackerMap.remove(oldPurifier);
        String oldTracker = purifierTrackerMap.remove(purifierAddress);
        if (oldTracker != null)
            trackerPurifierMap.remove(oldTracker);
        trackerPurifierMap.put(trackerAddress,purifierAddress);
        purifierTrackerMap.put(purifierAddress,trackerAddress);
    }

    @Nullable
    public String getDevicePairedWithGiven(String deviceAddress){
        // Looks in the tracker map first, then the purifier map; returns null for an address found
        // in neither.
        if (trackerPurifierMap.containsKey(deviceAddress))
            return trackerPurifierMap.get(deviceAddress);
        if (purifierTrackerMap.containsKey(deviceAddress))
            return purifierTrackerMap.get(deviceAddress);

        return null;
    }

    public void removeDeviceFromPairing(String deviceAddress){
        // Removes the pair from both maps; an unknown address leaves both maps untouched.
        if (trackerPurifierMap.containsKey(deviceAddress)){
            String purifier = trackerPurifierMap.get(deviceAddress);
            trackerPurifierMap.remove(deviceAddress);
            purifierTrackerMap.remove(purifier);
        }
        else if (purifierTrackerMap.containsKey(deviceAddress)){
            String tracker = purifierTrackerMap.get(deviceAddress);
            purifierTrackerMap.remove(deviceAddress);
            trackerPurifierMap.remove(tracker);
        }
    }

}
