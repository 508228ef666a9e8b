// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the x and y axes share: their range (from the data unless set), their labels and how they
 * are drawn.
 */
public abstract class AxisBase {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    /** The values at which labels are drawn, worked out by {@link #computeLabels}. */
    public float[] mEntries = new float[0];

    private boolean mEnabled = true;
    private boolean mDrawGridLines = true;
    private boolean mCenterAxisLabels = false;
    private boolean mForceLabels = false;
    private int mLabelCount = 6;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 30f;
    private int mGridColor = Color.LTGRAY;
    private ValueFormatter mValueFormatter = null;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** The label text size in pixels. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly that many labels are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Labels sit in the middle between two label positions rather than on them. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    /** A null formatter gives the default one (up to two decimals). */
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index]);
    }

    /**
     * Sets the range from the data's minimum and maximum, where no minimum or maximum was set;
     * an empty range is widened by one on each side.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin) {
                min -= 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public float getAxisRange() {
        return Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /**
     * Works out the label positions: with a forced count, that many spread evenly; otherwise at
     * multiples of a round interval (one significant digit) that gives about the label count.
     */
    public void computeLabels() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        double range = Math.abs(max - min);
        if (mLabelCount <= 0 || range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        double interval;
        double first;
        int count;
        if (mForceLabels) {
            count = mLabelCount;
            interval = count > 1 ? range / (count - 1) : range;
            first = min;
        } else {
            double raw = range / mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            interval = Math.floor(raw / magnitude) * magnitude;
            first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            count = (int) Math.round((last - first) / interval) + 1;
        }
        double shift = mCenterAxisLabels ? interval / 2 : 0;
        float[] entries = new float[Math.max(count, 0)];
        int n = 0;
        for (int i = 0; i < count; i++) {
            double value = first + i * interval + shift;
            if (value <= max + interval * 1e-6) {
                entries[n++] = (float) value;
            }
        }
        mEntries = java.util.Arrays.copyOf(entries, n);
    }
}
