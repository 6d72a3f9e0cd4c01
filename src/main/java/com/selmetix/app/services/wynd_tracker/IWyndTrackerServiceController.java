/*
 * Lets a caller ask for a single device, named by its id, to be disconnected.
 */
package com.selmetix.app.services.wynd_tracker;

public interface IWyndTrackerServiceController {
    void disconnect(String id);
}
