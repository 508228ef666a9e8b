// Stand-in for the chart library, which Maven Central does not serve: only the classes and members
// that the app's reports call, written from those callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: it holds its data, an x axis, a left and a right y axis, a legend and a
 * description, and draws them scaled to its size. Touches highlight entries (see
 * {@link ChartTouchListener}); it neither zooms nor pans.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData = null;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    protected final float mDensity;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The highlighted entry and where it is, or null. */
    protected Highlight mHighlight = null;
    protected Entry mHighlightedEntry = null;
    /** The share of each y value drawn, raised from 0 to 1 by {@link #animateY}. */
    protected float mPhaseY = 1f;

    private OnChartValueSelectedListener mSelectionListener = null;
    private OnChartGestureListener mGestureListener = null;
    private final ChartTouchListener mTouchListener;
    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;
    private boolean mDoubleTapToZoom = true;
    private boolean mScaleEnabled = true;
    private boolean mCustomViewPortOffsets = false;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        // Builds a plain View, unlike the library's Chart, which is a ViewGroup; child views
        // cannot be added to this chart.
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        float textSize = 10f * context.getResources().getDisplayMetrics().scaledDensity;
        mXAxis.setTextSize(textSize);
        mAxisLeft.setTextSize(textSize);
        mAxisRight.setTextSize(textSize);
        mTextPaint.setTextSize(textSize);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mHighlightPaint.setStrokeWidth(mDensity);
        mTouchListener = new ChartTouchListener(this);
        setWillNotDraw(false);
    }

    /** Sets the data (the highlight is cleared) and works out the axes and offsets for it. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDrag;
    }

    /** Kept as set; the stand-in does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoom;
    }

    /** Kept as set; the stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    /** Fixes the content's offsets from the chart's edges, in pixels, instead of working them out. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    /** Works the content's offsets out again from the axes' labels and the legend. */
    public void resetViewPortOffsets() {
        mCustomViewPortOffsets = false;
        calculateOffsets();
    }

    public float getYMin() {
        return mData == null ? 0f : mData.getYMin();
    }

    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    /** Works out the axes' ranges and labels and the offsets for the current data. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        computeLabels();
        if (!mCustomViewPortOffsets) {
            calculateOffsets();
        }
        prepareTransformers();
    }

    /** Sets each axis's range from the data, where it has none of its own. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    private void computeLabels() {
        mXAxis.computeLabels();
        mAxisLeft.computeLabels();
        mAxisRight.computeLabels();
    }

    protected void calculateOffsets() {
        float margin = 8f * mDensity;
        float left = margin;
        float top = margin;
        float right = margin;
        float bottom = margin;
        if (mAxisLeft.isEnabled()) {
            left += maxLabelWidth(mAxisLeft) + margin;
        }
        if (mAxisRight.isEnabled()) {
            right += maxLabelWidth(mAxisRight) + margin;
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += mXAxisRenderer.getLabelsHeight();
            } else {
                top += mXAxisRenderer.getLabelsHeight();
            }
        }
        mLegend.mNeededHeight = mLegend.isEnabled() && mData != null
                ? Utils.calcTextHeight(mTextPaint, "0") + 2 * margin
                : 0f;
        bottom += mLegend.mNeededHeight;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float maxLabelWidth(AxisBase axis) {
        mTextPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    protected void prepareTransformers() {
        mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum,
                mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum,
                mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
    }

    /** Raises the drawn values from 0 to their full height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        if (!mCustomViewPortOffsets) {
            calculateOffsets();
        }
        prepareTransformers();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        return mTouchListener.onTouch(this, event);
    }

    /** The entry under the touch point and where it is drawn, or null where there is none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * Highlights the entry under the touch point and tells the selection listener; with toggle, a
     * touch on the entry already highlighted clears the highlight.
     */
    public void highlightTouch(float x, float y, boolean toggle) {
        if (mData == null) {
            return;
        }
        Highlight highlight = getHighlightByTouchPoint(x, y);
        if (highlight == null) {
            if (mHighlight != null || toggle) {
                highlightValue(null, true);
            }
        } else if (highlight.equalTo(mHighlight)) {
            if (toggle) {
                highlightValue(null, true);
            }
        } else {
            highlightValue(highlight, true);
        }
    }

    /** Highlights the given entry (null: none), telling the selection listener when asked to. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null ? null : entryForHighlight(highlight);
        if (entry == null) {
            mHighlight = null;
            mHighlightedEntry = null;
        } else {
            mHighlight = highlight;
            mHighlightedEntry = entry;
        }
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    private Entry entryForHighlight(Highlight highlight) {
        DataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getValues()) {
            // The x and y must both match exactly, so a highlight whose y is NaN finds no entry
            // here. The library's lookup accepts any entry at that x when the highlight's y is
            // NaN.
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    public Highlight[] getHighlighted() {
        // This stub holds at most one highlight, so the array has one element or the result is
        // null. The library's chart can highlight several entries at once and returns them all.
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing, while the library's chart writes its no-data text
        // in the middle of the view.
        if (mData == null) {
            return;
        }
        computeLabels();
        if (!mCustomViewPortOffsets) {
            calculateOffsets();
        }
        prepareTransformers();

        drawYGridLines(canvas);
        mXAxisRenderer.renderGridLines(canvas);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        drawHighlighted(canvas);
        canvas.restore();

        drawAxisLines(canvas);
        mXAxisRenderer.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlighted(Canvas canvas);

    private void drawYGridLines(Canvas canvas) {
        if (!mAxisLeft.isEnabled() || !mAxisLeft.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mAxisLeft.getGridColor());
        mGridPaint.setStrokeWidth(0f);
        for (float value : mAxisLeft.mEntries) {
            float y = mLeftAxisTransformer.valueToPixelY(value);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mGridPaint.setStrokeWidth(mDensity);
        if (mXAxis.isEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mGridPaint.setColor(mAxisLeft.getGridColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mGridPaint);
        }
        if (mAxisRight.isEnabled()) {
            mGridPaint.setColor(mAxisRight.getGridColor());
            canvas.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer transformer) {
        if (!axis.isEnabled()) {
            return;
        }
        float margin = 8f * mDensity;
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - margin : mViewPortHandler.contentRight() + margin;
        float half = Utils.calcTextHeight(mTextPaint, "0") / 2f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            canvas.drawText(axis.getFormattedLabel(i), x, transformer.valueToPixelY(axis.mEntries[i]) + half, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Each data set's colour and label, in a row along the chart's bottom. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.mNeededHeight == 0f) {
            return;
        }
        float margin = 8f * mDensity;
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float textHeight = Utils.calcTextHeight(mTextPaint, "0");
        float y = getHeight() - margin;
        float x = mViewPortHandler.contentLeft();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            canvas.drawRect(x, y - textHeight, x + textHeight, y, mRenderPaint);
            x += textHeight + margin / 2;
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + margin;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight(),
                getHeight() - mViewPortHandler.offsetBottom() - 4f * mDensity, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
