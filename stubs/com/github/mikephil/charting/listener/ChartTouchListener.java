// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.charts.Chart;

/**
 * Handles the touches on a chart: a tap highlights the entry under it (a second tap on it clears
 * the highlight), a drag highlights the entries it passes, each as the chart allows; every touch
 * is reported to the chart's gesture listener.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * The library's enum also has X_ZOOM, Y_ZOOM, PINCH_ZOOM and ROTATE, which this stub lacks
     * because it never zooms or rotates.
     */
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private final Chart<?> mChart;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private float mDownX;
    private float mDownY;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                if (listener != null) listener.onChartGestureStart(event, mLastGesture);
                mLastGesture = ChartGesture.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag past the touch slop only highlights here, while the library's bar-line
                // charts pan the chart on a drag when dragging is enabled.
                if (mLastGesture == ChartGesture.DRAG
                        || Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mLastGesture = ChartGesture.DRAG;
                    if (mChart.isHighlightPerDragEnabled()) {
                        mChart.highlightTouch(event.getX(), event.getY(), false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChartGestureEnd(event, mLastGesture);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) listener.onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled()) {
            mChart.highlightTouch(e.getX(), e.getY(), true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only reports the double tap, while the library's bar-line charts also zoom in on it when
        // double-tap zoom is on.
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) listener.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) listener.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) listener.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
