// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's bottom right corner; none when the chart's description is null. */
public class Description {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
