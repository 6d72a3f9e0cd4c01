/*
 * Carries a list of history rows for one request, together with totalNum and messageNum counters,
 * on top of the fields BaseMqttResponse holds.
 */
package com.selmetix.app.model.aws_mqtt_models;

import java.util.ArrayList;

public class GetAirQualityHistoryResponse extends BaseMqttResponse {
    private ArrayList<GetAirQualityHistoryObjectResponse> data;
    private int totalNum;
    private int messageNum;

    public ArrayList<GetAirQualityHistoryObjectResponse> getData() {
        return data;
    }

    public void setData(ArrayList<GetAirQualityHistoryObjectResponse> data) {
        this.data = data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    @Override
    public String toString() {
        // Null and empty data print the same short marker, which also keeps get(0) from failing on
        // an empty list.
        if (data == null || data.isEmpty()) {
            return "GetAirQualityHistoryResponse{data is empty}";
        }
        // Only the first and last rows are printed, keeping log lines short for long histories;
        // when there is a single row, both show the same point.
        String firstData = String.valueOf(data.get(0));
        String lastData = String.valueOf(data.get(data.size() - 1));
        return "GetAirQualityHistoryResponse{" +
                "first point =" + firstData +
                ", last point =" + lastData +
                ", totalNum=" + totalNum +
                ", messageNum=" + messageNum +
                '}';
    }
}
