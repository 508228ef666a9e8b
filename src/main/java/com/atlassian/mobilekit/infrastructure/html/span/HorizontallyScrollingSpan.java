/*
 * Shifts the covered lines sideways by a scroll offset, which it reports as the leading margin of
 * every line. Each time a line is drawn, the most negative offset still allowed is tightened to
 * fit the widest line seen so far. modifyOffset then keeps the offset between that limit and zero.
 */
package com.atlassian.mobilekit.infrastructure.html.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * This class is responsible for modifying the horizontal offset of
 * a span with the ability of having horizontal scroll.
 */
public class HorizontallyScrollingSpan implements LeadingMarginSpan {

    private float scrollEnd;
    private float scrollX = 0f;

    @Override
    public int getLeadingMargin(boolean first) {
        return (int) scrollX;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int lineNumber = layout.getLineForOffset(start);
        // The limit is the negative of how far the line overflows the canvas, plus 20 pixels of
        // slack; a 500 px line on a 400 px canvas gives -120. A line narrower than the canvas
        // gives a positive value, which never lowers the limit below its starting 0.
        float currentScrollEnd = -((layout.getLineWidth(lineNumber)) - canvas.getWidth() + 20f);
        if (currentScrollEnd < scrollEnd) {
            scrollEnd = currentScrollEnd;
        }
    }

    public void modifyOffset(float offset) {
        // A positive offset moves the content left. The result is clamped to the range from
        // scrollEnd to 0 and then truncated to whole pixels.
        float lastScrollX = scrollX - offset;
        if (lastScrollX > 0f) {
            scrollX = 0;
        } else if (lastScrollX < scrollEnd) {
            scrollX = scrollEnd;
        } else {
            scrollX = (int) lastScrollX;
        }
    }
}
