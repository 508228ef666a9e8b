// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.components;

/** A vertical axis: the left one or the right one. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Leaves a tenth of the range free above the data, where no maximum was set. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        if (!mCustomAxisMax) {
            mAxisMaximum += getAxisRange() * 0.1f;
        }
    }
}
