/*
 * Plots stored PM2.5 readings as a smooth filled line chart, with Day, Week, Month and Year
 * buttons choosing the range. onCreateView loads every reading from the local database into
 * InsightsData's static store, sets up the axes and shows the day range. For each range, getData
 * gets that range's readings from InsightsData, turns them into chart entries through
 * DataConverter and builds a gradient fill from ChartIntArray sized by the largest value.
 * displayData then sets the data, animates it and installs a label formatter keyed to the same
 * range. The menu button sends an open-drawer message to the host activity, which must implement
 * FragmentInsightsListener.
 */
package com.prideza.wynd.fragments.fragment_insights;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.prideza.wynd.R;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.storage.insights.InsightsData;
import com.prideza.wynd.utils.ChartIntArray;
import com.prideza.wynd.utils.DataConverter;

import java.util.ArrayList;

public class FragmentInsights extends BaseFragment implements View.OnClickListener {

    private static final String TAG = FragmentInsights.class.getSimpleName();

    /**
     * Range codes passed to InsightsData, to DataConverter for axis labels and to the button
     * tinting; all three must use the same code for one view.
     */
    private static final int STATE_DAY = 1;
    private static final int STATE_WEEK = 2;
    private static final int STATE_MONTH = 3;
    private static final int STATE_YEAR = 4;

    /**
     * The message sent to the host when the menu button is tapped.
     */
    public static final String FRAGMENT_INSIGHTS_OPEN_DRAWER = "OPEN DRAWER";

    private LineChart mChart;
    private ArrayList<String> stringArrayList;

    private Button bDay, bWeek, bMonth, bYear;
    private ImageButton ibMenu;
    FragmentInsightsListener fragmentInsightsListener;
    private LineData lineData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws ClassCastException.
        if (context instanceof FragmentInsightsListener) {
            fragmentInsightsListener = (FragmentInsightsListener) context;
        } else
            throw new ClassCastException(context.toString()
                    + " must implement FragmentHome.FragmentHomeListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insights, container, false);

        bDay = (Button) view.findViewById(R.id.bDay);
        bWeek = (Button) view.findViewById(R.id.bWeek);
        bMonth = (Button) view.findViewById(R.id.bMonth);
        bYear = (Button) view.findViewById(R.id.bYear);
        ibMenu = (ImageButton) view.findViewById(R.id.ibMenu);
        mChart = (LineChart) view.findViewById(R.id.chart);

        ibMenu.setOnClickListener(this);
        bDay.setOnClickListener(this);
        bWeek.setOnClickListener(this);
        bMonth.setOnClickListener(this);
        bYear.setOnClickListener(this);

        // The database load must come before the first getData, which reads InsightsData's store;
        // setupGraph runs before data is shown so the axis settings are in place.
        getDataFromLocalDb();
        setupGraph();

        updateButtonState(STATE_DAY);
        displayData(getData(STATE_DAY), STATE_DAY);

        return view;
    }

    private void getDataFromLocalDb() {
        // The application is cast to WyndApplication to reach its DAO session.
        WyndApplication wyndApplication = (WyndApplication) getActivity().getApplication();

        // Replaces the stored readings each time the view is created.
        InsightsData.setInsightsData(DaoHandler.getinstance().getDataPM25(wyndApplication.getDaoSession()));
    }

    private void displayData(LineData lineData, int state) {
        // Any exception while setting the data or formatter is printed rather than thrown, so view
        // creation carries on.
        try {
            mChart.setData(lineData);
            // The one-second ease-in rise along Y replays on every range change.
            mChart.animateY(1000, Easing.EasingOption.EaseInCubic);
            // The formatter is replaced with each new data set so labels follow the current range.
            mChart.getXAxis().setValueFormatter(getLabelFormatter(state));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The formatter captures the range and asks DataConverter for a label per x value; an
     * exception gives an empty label instead of failing the draw.
     */
    private IAxisValueFormatter getLabelFormatter(final int state) {
        IAxisValueFormatter iAxisValueFormatter = null;
        try {
            iAxisValueFormatter = new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String labelString = "";
                    try {
                        labelString = DataConverter.getInsightsLabel(value, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return labelString;
                }

                @Override
                public int getDecimalDigits() {
                    return 0;
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }

        return iAxisValueFormatter;
    }

    private LineData getData(int state) {
        // Entries come from InsightsData's readings for the given range.
        ArrayList<Entry> entryArrayList = DataConverter.getArrayListFromList(InsightsData.getInsightsData(state));

        LineDataSet lineDataSet = new LineDataSet(entryArrayList, "AQI");
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        // With zero line width and no circles or values, the shape is drawn by the fill alone.
        lineDataSet.setLineWidth(0f);
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Cubic Bézier mode with intensity 0.25 gives mild smoothing between points.
        lineDataSet.setCubicIntensity(0.25f);
        lineDataSet.setDrawFilled(true);

        // The largest Y value is rounded before it picks the gradient, so 87.6 becomes 88; the
        // colors run top to bottom across the fill.
        int yMax = Math.round(lineDataSet.getYMax());
        int[] intArray = ChartIntArray.getIntArray(yMax);
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArray);
        lineDataSet.setFillDrawable(gd);

        ArrayList<ILineDataSet> iLineDataSetList = new ArrayList<ILineDataSet>();
        iLineDataSetList.add(lineDataSet);

        LineData lineData = new LineData(iLineDataSetList);
        return lineData;
    }

    @Override
    public void onClick(View v) {
        // Each range button tints the buttons, rebuilds the data for its range and shows it.
        int viewId = v.getId();
        switch (viewId) {

            case R.id.ibMenu:
                fragmentInsightsListener.fromFragmentInsights(FRAGMENT_INSIGHTS_OPEN_DRAWER);
                break;

            case R.id.bDay:
                updateButtonState(STATE_DAY);
                lineData = getData(STATE_DAY);
                displayData(lineData, STATE_DAY);
                break;

            case R.id.bWeek:
                updateButtonState(STATE_WEEK);
                lineData = getData(STATE_WEEK);
                displayData(lineData, STATE_WEEK);
                break;

            case R.id.bMonth:
                updateButtonState(STATE_MONTH);
                lineData = getData(STATE_MONTH);
                displayData(lineData, STATE_MONTH);
                break;

            case R.id.bYear:
                updateButtonState(STATE_YEAR);
                lineData = getData(STATE_YEAR);
                displayData(lineData, STATE_YEAR);
                break;
        }
    }

    /**
     * The chosen button gets the active color and the other three the inactive color, applied as a
     * MULTIPLY filter on each background; an unknown state changes nothing.
     */
    private void updateButtonState(int state) {
        switch (state) {
            case STATE_DAY:
                bDay.getBackground().setColorFilter(getResources().getColor(R.color.insights_active), PorterDuff.Mode.MULTIPLY);
                bWeek.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bMonth.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bYear.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                break;

            case STATE_WEEK:
                bDay.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bWeek.getBackground().setColorFilter(getResources().getColor(R.color.insights_active), PorterDuff.Mode.MULTIPLY);
                bMonth.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bYear.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                break;

            case STATE_MONTH:
                bDay.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bWeek.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bMonth.getBackground().setColorFilter(getResources().getColor(R.color.insights_active), PorterDuff.Mode.MULTIPLY);
                bYear.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                break;

            case STATE_YEAR:
                bDay.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bWeek.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bMonth.getBackground().setColorFilter(getResources().getColor(R.color.insights_inactive), PorterDuff.Mode.MULTIPLY);
                bYear.getBackground().setColorFilter(getResources().getColor(R.color.insights_active), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }

    /**
     * Turns off the description, legend and right axis, and keeps the X labels inside the bottom
     * edge and the left labels outside the chart.
     */
    private void setupGraph() {
        mChart.setDescription(null);
        mChart.getLegend().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();

        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setAvoidFirstLastClipping(true);
        // Forces exactly three evenly spaced X labels, with steps of at least 20 X units from the
        // granularity below.
        xAxis.setLabelCount(3, true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setXOffset(50);
        xAxis.setYOffset(10f);
        xAxis.setGranularity(20f);

        YAxis left = mChart.getAxisLeft();
        left.setCenterAxisLabels(true);
        left.setDrawTopYLabelEntry(true);
        left.setDrawAxisLine(false);
        // The left axis also forces exactly three evenly spaced labels.
        left.setLabelCount(3, true);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * The host activity implements this; it receives FRAGMENT_INSIGHTS_OPEN_DRAWER when the menu
     * button is tapped.
     */
    public interface FragmentInsightsListener {
        void fromFragmentInsights(String msg);
    }
}
