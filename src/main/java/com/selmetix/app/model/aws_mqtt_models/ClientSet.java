package com.selmetix.app.model.aws_mqtt_models;

import java.util.HashMap;
import java.util.Map;

public class ClientSet{
    private Map<String, String> clientIds;

    /**
     * Starts as an empty map. setClientIds can replace it with null, which getClientId allows.
     */
    public ClientSet() {
        clientIds = new HashMap<>();
    }

    public Map<String, String> getClientIds() {
        return clientIds;
    }

    /**
     * get the last key in the iteration order of the client set
     *
     * @return the last key, or null if the set is empty.
     */
    public String getClientId() {
        if(clientIds == null || clientIds.isEmpty()){
            return null;
        }

        // HashMap has no defined order, so "last" is whatever iteration reaches last. With one
        // entry, it is that key.
        int counter = 0;
        for(String clientId : clientIds.keySet()){
            if(counter == clientIds.keySet().size() - 1){
                return clientId;
            }
            counter++;
        }

        return null;
    }

    public void setClientIds(Map<String, String> clientIds) {
        this.clientIds = clientIds;
    }

    /**
     * add client to the client set, mapping the given id to the client Id
     *
     * @param id       the key to store the client Id under
     * @param clientId the client ID
     */
    public void addClient(String id, String clientId) {
        // Requires a non-null map. A repeated id overwrites the earlier client Id.
        this.clientIds.put(id, clientId);
    }
}
