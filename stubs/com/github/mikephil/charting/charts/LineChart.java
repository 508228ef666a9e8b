// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import java.util.List;

/** A chart of lines through the entries of each data set, optionally filled below. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        Transformer t = mLeftAxisTransformer;
        float bottom = mViewPortHandler.contentBottom();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (!set.isVisible() || values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            float lastY = 0f;
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = t.valueToPixelX(e.getX());
                float y = t.valueToPixelY(e.getY() * mPhaseY);
                if (i == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else {
                    // Only the stepped mode changes the path here, so in this stub the cubic and
                    // horizontal Bezier modes are drawn as straight segments, while MPAndroidChart
                    // draws them as curves.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        line.lineTo(x, lastY);
                    }
                    line.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // In this stub the fill always closes at the content bottom, while the library's
                // default fill formatter closes it at zero when the data crosses zero.
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(line, mRenderPaint);

            mRenderPaint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float x = t.valueToPixelX(e.getX());
                float y = t.valueToPixelY(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * mDensity, mRenderPaint);
                }
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextSize(mXAxis.getTextSize());
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // This stub labels points with the left axis formatter and the x-axis text
                    // size, while the library takes both from the data set.
                    canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - 4f * mDensity, mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    /** Lines through the highlighted point, across and down the content. */
    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (mHighlight == null || mHighlightedEntry == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null || !set.isVisible() || !set.isDrawHighlightIndicatorsEnabled()) {
            return;
        }
        float x = mLeftAxisTransformer.valueToPixelX(mHighlightedEntry.getX());
        float y = mLeftAxisTransformer.valueToPixelY(mHighlightedEntry.getY() * mPhaseY);
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
    }

    /** The visible entry nearest the touch across, and of those the nearest up or down. */
    @Override
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float x = mLeftAxisTransformer.valueToPixelX(e.getX());
                float y = mLeftAxisTransformer.valueToPixelY(e.getY());
                float dx = Math.abs(x - touchX);
                float dy = Math.abs(y - touchY);
                // This stub has no maximum highlight distance, so a touch anywhere selects the
                // nearest entry, unlike the library.
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), x, y, i);
                }
            }
        }
        return best;
    }
}
