// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.data;

import java.util.List;

/** One series of bars. */
public class BarDataSet extends DataSet<BarEntry> {

    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** The opacity (0 to 255) of the shade laid over a highlighted bar. */
    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }
}
