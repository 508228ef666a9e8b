// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.highlight;

/** A selected entry: its values, where it is drawn on the chart and which data set it is in. */
public class Highlight {

    private final float mX;
    private final float mY;
    private final float mXPx;
    private final float mYPx;
    private final int mDataSetIndex;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        mX = x;
        mY = y;
        mXPx = xPx;
        mYPx = yPx;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /** The entry's x position on the chart view, in pixels. */
    public float getXPx() {
        return mXPx;
    }

    /** The entry's y position on the chart view, in pixels. */
    public float getYPx() {
        return mYPx;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public boolean equalTo(Highlight other) {
        return other != null && other.mDataSetIndex == mDataSetIndex && other.mX == mX && other.mY == mY;
    }
}
