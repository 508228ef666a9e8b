// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.List;

/** Draws the x axis: its labels, its grid lines and its limit lines. */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The space between the content and the labels, in pixels. */
    private final float mLabelMargin = 8f;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    /** The height that the labels need below (or above) the content, in pixels. */
    public float getLabelsHeight() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        return Utils.calcTextHeight(mAxisLabelPaint, "0") + 2 * mLabelMargin;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        for (float value : mXAxis.mEntries) {
            float x = mTrans.valueToPixelX(value);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        int textHeight = Utils.calcTextHeight(mAxisLabelPaint, "0");
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() + mLabelMargin + textHeight
                : mViewPortHandler.contentTop() - mLabelMargin;
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            String label = mXAxis.getFormattedLabel(i);
            float width = mAxisLabelPaint.measureText(label);
            float x = mTrans.valueToPixelX(entries[i]) - width / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(0f, Math.min(x, mViewPortHandler.getChartWidth() - width));
            }
            c.drawText(label, x, y, mAxisLabelPaint);
        }
    }

    /** Draws each limit line at its value with its label, the label 2 pixels below the content's top. */
    public void renderLimitLines(Canvas c) {
        List<LimitLine> lines = mXAxis.getLimitLines();
        for (LimitLine line : lines) {
            float[] position = new float[]{mTrans.valueToPixelX(line.getLimit()), 0f};
            if (position[0] < mViewPortHandler.contentLeft() || position[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            renderLimitLineLine(c, line, position);
            renderLimitLineLabel(c, line, position, 2f + line.getYOffset());
        }
    }

    /** A vertical line through the content at position[0], in the line's colour, width and dashes. */
    public void renderLimitLineLine(Canvas c, LimitLine limitLine, float[] position) {
        Path path = new Path();
        path.moveTo(position[0], mViewPortHandler.contentTop());
        path.lineTo(position[0], mViewPortHandler.contentBottom());
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(limitLine.getLineColor());
        mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());
        mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
        c.drawPath(path, mLimitLinePaint);
    }

    /** The line's label beside it (by the line's width and x offset), yOffset below the content's top. */
    public void renderLimitLineLabel(Canvas c, LimitLine limitLine, float[] position, float yOffset) {
        String label = limitLine.getLabel();
        if (label == null || label.isEmpty()) {
            return;
        }
        mLimitLinePaint.setStyle(Paint.Style.FILL);
        mLimitLinePaint.setPathEffect(null);
        mLimitLinePaint.setColor(limitLine.getTextColor());
        mLimitLinePaint.setStrokeWidth(0.5f);
        mLimitLinePaint.setTextSize(mXAxis.getTextSize());
        mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
        float xOffset = limitLine.getLineWidth() + limitLine.getXOffset();
        int textHeight = Utils.calcTextHeight(mLimitLinePaint, label);
        c.drawText(label, position[0] + xOffset, mViewPortHandler.contentTop() + yOffset + textHeight, mLimitLinePaint);
    }
}
