/*
 * Lets callers ask a purifier service to disconnect one device by address.
 */
package com.selmetix.app.services.wynd_essential;

public interface IWyndPurifierServiceController {
    void disconnect(String address);
}
