// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

/** A chart of bars rising from 0, each centred on its entry's x and as wide as the data's bar width. */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The x range takes in the whole width of the outer bars; the y range takes in 0. */
    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    /** Groups the bars of the same index of every data set side by side (see {@link BarData#groupBars}). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** The bar's rectangle on the chart, in pixels. */
    public void getBarBounds(BarEntry entry, RectF outputRect) {
        if (mData == null) {
            outputRect.setEmpty();
            return;
        }
        barRect(entry, 1f, outputRect);
    }

    private void barRect(BarEntry entry, float phase, RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        float y = entry.getY() * phase;
        outputRect.set(
                mLeftAxisTransformer.valueToPixelX(entry.getX() - half),
                mLeftAxisTransformer.valueToPixelY(Math.max(y, 0f)),
                mLeftAxisTransformer.valueToPixelX(entry.getX() + half),
                mLeftAxisTransformer.valueToPixelY(Math.min(y, 0f)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF rect = new RectF();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                barRect(e, mPhaseY, rect);
                mRenderPaint.setColor(set.getColor());
                canvas.drawRect(rect, mRenderPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextSize(mXAxis.getTextSize());
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()),
                            rect.centerX(), rect.top - 4f * mDensity, mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    /** A dark shade over the highlighted bar, as opaque as its data set's highlight alpha. */
    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (mHighlight == null || !(mHighlightedEntry instanceof BarEntry)) {
            return;
        }
        BarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null || !set.isVisible()) {
            return;
        }
        RectF rect = new RectF();
        barRect((BarEntry) mHighlightedEntry, mPhaseY, rect);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(Color.BLACK);
        mRenderPaint.setAlpha(set.getHighLightAlpha());
        canvas.drawRect(rect, mRenderPaint);
    }

    /** The bar under the touch; else the bar whose centre is nearest across. */
    @Override
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        RectF rect = new RectF();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                barRect(e, 1f, rect);
                float dx = rect.left <= touchX && touchX <= rect.right ? 0f : Math.abs(rect.centerX() - touchX);
                if (dx < bestDx) {
                    bestDx = dx;
                    best = new Highlight(e.getX(), e.getY(), rect.centerX(), rect.top, i);
                }
            }
        }
        return best;
    }
}
