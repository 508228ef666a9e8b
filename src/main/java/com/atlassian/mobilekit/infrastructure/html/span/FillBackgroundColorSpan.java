/*
 * Fills the whole area of each line the span covers with one solid color, drawn behind the text,
 * and then puts back the color the shared paint had before.
 */
package com.atlassian.mobilekit.infrastructure.html.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class FillBackgroundColorSpan implements LineBackgroundSpan {

    private final int color;

    public FillBackgroundColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
        // The original color is saved and restored because the same Paint is used afterwards to
        // draw the line's text.
        int paintColor = paint.getColor();
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(paintColor);
    }
}
