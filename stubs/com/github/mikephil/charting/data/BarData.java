// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The bar series of a bar chart. */
public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /** The width of each bar, in x units. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the bars of the same index of every set side by side as one group: the groups follow
     * each other from fromX, each as wide as its bars and the spaces between them plus groupSpace,
     * and each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount == 0) {
            return;
        }
        int groups = 0;
        for (BarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = setCount * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < setCount; j++) {
                BarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount()) {
                    float barStart = start + j * (mBarWidth + barSpace) + barSpace / 2f;
                    set.getEntryForIndex(i).setX(barStart + mBarWidth / 2f);
                }
            }
        }
    }
}
