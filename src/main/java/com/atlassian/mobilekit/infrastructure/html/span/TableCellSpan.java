/*
 * Draws one table cell's text in place of the original characters. Its width is the text padded
 * with spaces to the column size, measured, plus 40 pixels, so cells of the same column line up
 * under a monospaced font. draw fills a background box, strokes a border and then draws the text
 * 20 pixels in. The colors and boldness come from the config, chosen by whether the cell is a
 * header or a body cell.
 */
package com.atlassian.mobilekit.infrastructure.html.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.text.style.UpdateAppearance;

import com.atlassian.mobilekit.infrastructure.html.TableConfig;

/**
 * This TableCellSpan is used <b>internally</b> by the table tag handler to create a single
 * table cell.
 * Note that this class is not meant to be used directly unless you know very well what you're doing.
 */
public class TableCellSpan extends ReplacementSpan implements UpdateAppearance {

    private final int size;
    private final RectF bgRect;
    private final boolean isHeader;
    private final TableConfig config;

    public TableCellSpan(int size, boolean isHeader, TableConfig config) {
        this.size = size;
        this.bgRect = new RectF();
        this.isHeader = isHeader;
        this.config = config;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            // The paint's own metrics are copied in, so lines holding cells keep the height of
            // ordinary text.
            paint.getFontMetricsInt(fontMetricsInt);
        }
        return Math.round(measureText(paint, text, start, end));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // Rect
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box runs from ascent to descent around the baseline and is as wide as getSize
        // reported, so it covers exactly the space reserved for the cell.
        bgRect.set(x,
                y + fm.ascent,
                x + measureText(paint, text, start, end),
                y + fm.descent);
        paint.setColor(isHeader ? config.getHeaderBgColor() : config.getBodyBgColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bgRect, paint);

        // Rect border
        paint.setColor(config.getBorderColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(bgRect, paint);

        // Text
        paint.setColor(isHeader ? config.getHeaderTextColor() : config.getBodyTextColor());
        paint.setFakeBoldText(isHeader ? config.isHeaderBold() : config.isBodyBold());
        paint.setStyle(Paint.Style.FILL);
        // The text starts 20 pixels in, half of the 40 pixels added in measureText, which leaves
        // 20 pixels of padding on each side.
        canvas.drawText(text, start, end, x + 20, y, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        // Left-justifies the text in a field of size characters: size 5 with text "ab" gives "ab"
        // plus three spaces. Text longer than size is not cut.
        String buffer = String.format("%1$-" + size + "s", text.subSequence(start, end));
        return paint.measureText(buffer, 0, buffer.length()) + 40;
    }
}
