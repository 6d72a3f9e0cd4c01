// Stand-in for MPAndroidChart's LineData (not served here): the data sets a LineChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData(ILineDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() { return mDataSets; }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) count += set.getEntryCount();
        return count;
    }

    /**
     * Recomputed from the sets on each call here; the library returns values cached when its data
     * last changed.
     */
    public float getXMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : mDataSets) m = Math.min(m, s.getXMin()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : mDataSets) m = Math.max(m, s.getXMax()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : mDataSets) m = Math.min(m, s.getYMin()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : mDataSets) m = Math.max(m, s.getYMax()); return m; }
}
