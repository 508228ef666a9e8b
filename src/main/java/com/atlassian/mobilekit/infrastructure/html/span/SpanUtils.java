/*
 * Helpers for building styled text while tags are parsed. An opening tag drops a zero-width marker
 * span at the current end. The matching close finds the latest marker of that type and replaces it
 * with the real style spans over the text appended since. getSpanForEvent maps a touch point to a
 * span of a given type under it.
 */
package com.atlassian.mobilekit.infrastructure.html.span;

import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Provides utility operations used by different implementation parts which
 * needs to manipulate spans.
 */
public class SpanUtils {

    public static void newline(Editable output) {
        // A newline is appended only when the text is non-empty and does not already end with one,
        // so empty output and back-to-back closings add no blank lines.
        if (!TextUtils.isEmpty(output)) {
            if (output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
        }
    }

    public static void span(Editable output, Object markTo, boolean opening, Object... spanStyle) {
        if (opening) {
            startSpan(output, markTo);
        } else {
            endSpan(output, markTo.getClass(), spanStyle);
        }
    }

    public static void startSpan(Editable output, Object opening) {
        int len = output.length();
        // The zero-length mark/mark marker keeps its start offset while later text is appended
        // after it, so endSpan can read where the tag opened.
        output.setSpan(opening, len, len, Spannable.SPAN_MARK_MARK);
    }

    public static void endSpan(Editable output, Class<?> kind, Object... spanStyleToReplace) {
        int len = output.length();
        Object[] spans = output.getSpans(0, len, kind);
        if (spans.length > 0) {
            // The last of the returned markers is taken as the one being closed.
            Object last = spans[spans.length - 1];
            int where = output.getSpanStart(last);
            output.removeSpan(last);

            // If nothing was appended since the opening, the marker is dropped and no style is
            // applied, so no empty spans are created.
            if (where != output.length()) {
                for (Object replace : spanStyleToReplace) {
                    output.setSpan(replace, where, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public static <T> T getLast(Spanned text, Class<T> spanType) {
        T[] spans = text.getSpans(0, text.length(), spanType);
        // Returns null when the text has no span of the requested type.
        return spans.length == 0 ? null : spans[spans.length - 1];
    }

    public static <T> T getSpanForEvent(TextView widget, ViewConfiguration configuration, MotionEvent e, Class<T> spanType) {
        T span = null;
        float slop = configuration.getScaledEdgeSlop();

        Layout layout = widget.getLayout();
        // Converts touch coordinates to layout coordinates by removing the padding and adding the
        // scroll.
        final float x = e.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final float y = e.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

        final int line = layout.getLineForVertical((int) y);

        boolean checkSpan = true;
        // A touch more than the edge slop outside the line's horizontal or vertical extent gives
        // null, so a tap beside a short line does not hit the span of its nearest character.
        if (x < layout.getLineLeft(line) - slop) {
            checkSpan = false;
        } else if (x > layout.getLineRight(line) + slop) {
            checkSpan = false;
        }
        if (y < layout.getLineTop(line) - slop) {
            checkSpan = false;
        } else if (y > layout.getLineBottom(line) + slop) {
            checkSpan = false;
        }

        if (checkSpan) {
            final int off = layout.getOffsetForHorizontal(line, x);
            if (widget.getText() instanceof Spannable) {
                // Only the first span at the touched offset is returned. Text that is not
                // Spannable gives null.
                T[] spans = ((Spannable) widget.getText()).getSpans(off, off, spanType);
                if (spans.length > 0) {
                    span = spans[0];
                }
            }
        }

        return span;
    }
}
