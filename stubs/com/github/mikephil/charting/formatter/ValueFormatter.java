// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns axis values into label text; the default shows up to two decimals. */
public abstract class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
