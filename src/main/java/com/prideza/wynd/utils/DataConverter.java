/*
 * Turns PM2.5 samples into chart entries and formats x-axis labels for them; getArrayListFromList
 * refills a static list of timestamps that getInsightsLabel later reads by entry index, so it must
 * run first on the same data.
 */
package com.prideza.wynd.utils;

import android.text.format.DateFormat;

import com.github.mikephil.charting.data.Entry;
import com.prideza.wynd.model.DataPM25;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DataConverter {
    private static ArrayList<Long> labelsArrayList = new ArrayList<Long>();

    public static ArrayList<Entry> getArrayListFromList(List<DataPM25> dataPM25List){
        int aqi;
        long timeStamp;
        int i = 0;
        ArrayList<Entry> arrayListAQI = new ArrayList<Entry>();
        labelsArrayList  = new ArrayList<Long>();

        for(DataPM25 data : dataPM25List){
            timeStamp = data.getTimeStamp();
            aqi = Conversion.pm2_5_to_aqi(data.getPM25());

            // The x value is the sample's position in the list, not its time; the timestamp at
            // that same position goes into labelsArrayList.
            arrayListAQI.add(new Entry(i, aqi));

            labelsArrayList.add(timeStamp);
            i++;
        }


        return arrayListAQI;
    }

    public static String getInsightsLabel(float val, int period){
        long timeStamp;
        String label;
        timeStamp = labelsArrayList.get((int)val);

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Stored timestamps are in seconds, so they are scaled to milliseconds here.
        calendar.setTimeInMillis(timeStamp * 1000L);

        label = DateFormat.format("hh a", calendar).toString();
        // Period 1 gives hour and minute, 2 the weekday name, 3 day and month, 4 the month; any
        // other value keeps the "hh a" hour label set above.
        switch (period) {
            case 1:
                label = DateFormat.format("hh:mm a", calendar).toString();
                break;

            case 2:
                label = DateFormat.format("EEEE", calendar).toString();
                break;

            case 3:
                label = DateFormat.format("dd-MMM", calendar).toString();
                break;

            case 4:
                label = DateFormat.format("MMM", calendar).toString();
                break;
        }

        return label;
    }

}
