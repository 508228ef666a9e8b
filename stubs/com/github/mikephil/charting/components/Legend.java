// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.components;

/** The row below the chart naming each data set beside its colour. */
public class Legend {

    private boolean mEnabled = true;

    /** The height the legend takes below the chart, in pixels; 0 while it is not shown. */
    public float mNeededHeight = 0f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
