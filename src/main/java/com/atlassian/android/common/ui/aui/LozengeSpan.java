/*
 * Replaces a span of text with a lozenge: a rounded rectangle in the background color, with the
 * text drawn bold and centered on it in the text color at the small text size. getSize reports the
 * text width plus padding so the line reserves that space. draw recomputes the same width to size
 * the rectangle. Colors and text size are resolved once in the constructor.
 */
package com.atlassian.android.common.ui.aui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.text.style.UpdateAppearance;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.atlassian.android.common.ui.R;

/**
 * Span that draws its text in bold on a rounded, colored background.
 */
public class LozengeSpan extends ReplacementSpan implements UpdateAppearance {

    /**
     * The corner radius is this share of the rectangle height, so a 40px-tall lozenge gets 4px
     * corners.
     */
    private static final float RADIUS_RATIO = 0.1f;

    /**
     * These are raw pixels on each side, not scaled by density, so 48px are added to every text
     * width.
     */
    private static final int HORIZONTAL_PADDING = 24;

    private static final boolean BOLD = true;

    private final int bgColor;

    private final int textColor;

    private final RectF backgroundRect;

    private final float textSize;

    public LozengeSpan(Context context, @ColorRes int backgroundColorRes, @ColorRes int textColorRes) {
        final Resources resources = context.getResources();
        bgColor = ResourcesCompat.getColor(resources, backgroundColorRes, null);
        textColor = ResourcesCompat.getColor(resources, textColorRes, null);
        textSize = resources.getDimension(R.dimen.ui_utils_text_size_small);
        backgroundRect = new RectF(); // We reuse this RectF to avoid unneeded allocations.
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // fm is filled before the text size changes, so the line height follows the
            // surrounding text, not the smaller lozenge size.
            paint.getFontMetricsInt(fm);
        }

        // The shared paint is changed here so the width is measured at the same size draw uses.
        paint.setTextSize(textSize);
        // we have extra width to allow for radius and padding of rectangle and centering text
        return Math.round(measureText(paint, text, start, end));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        final Paint.FontMetrics fm = paint.getFontMetrics();

        // we have extra width to allow for radius and padding of rectangle and centering text
        paint.setTextSize(textSize);
        paint.setFakeBoldText(BOLD);
        // The rectangle runs from fm.top to fm.bottom around baseline y. fm was read before
        // setTextSize, so its height follows the paint's original size.
        backgroundRect.set(
                x,
                y + fm.top,
                x + measureText(paint, text, start, end),
                y + fm.bottom
        );

        final float radius = RADIUS_RATIO * backgroundRect.height();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);

        // Subtracting half of ascent plus descent centers the glyphs vertically. With an ascent of
        // -30 and a descent of 8, the baseline sits 11px below centerY.
        canvas.drawText(text, start, end, backgroundRect.centerX(), backgroundRect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        // A text 100px wide measures as 148px.
        return paint.measureText(text, start, end) + HORIZONTAL_PADDING * 2;
    }
}
