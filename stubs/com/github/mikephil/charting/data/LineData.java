// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The lines of a line chart; null sets are left out. */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
