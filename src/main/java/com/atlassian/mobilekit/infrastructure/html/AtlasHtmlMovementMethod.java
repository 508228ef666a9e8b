/*
 * Handles touches on a TextView's text so that a ClickableSpan under the finger is shown pressed
 * and selected on down, released if the finger moves onto other content, and clicked on up. The
 * span found on down is kept in clickableSpan between events, and clearTouch resets it and, when
 * enabled, the selection. onTouchEvent reports every event as handled.
 */
package com.atlassian.mobilekit.infrastructure.html;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

public class AtlasHtmlMovementMethod extends LinkMovementMethod {
    /**
     * When true, which is the default, clearTouch also removes the text selection.
     */
    public boolean removeSelectionOnCleaTouch;
    public ClickableSpan clickableSpan;
    private final ViewConfiguration viewConfiguration;

    public AtlasHtmlMovementMethod(ViewConfiguration viewConfiguration) {
        removeSelectionOnCleaTouch = true;
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                clickableSpan = SpanUtils.getSpanForEvent(widget, viewConfiguration, event, ClickableSpan.class);
                if (clickableSpan != null) {
                    clickableSpan.setPressed(true);
                    // The selection covers exactly the span's range, which highlights the pressed
                    // span.
                    Selection.setSelection(buffer, buffer.getSpanStart(clickableSpan), buffer.getSpanEnd(clickableSpan));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                ClickableSpan span = SpanUtils.getSpanForEvent(widget, viewConfiguration, event, ClickableSpan.class);
                // Moving onto a different span or off all spans cancels the press; staying on the
                // same span keeps it.
                if (span != clickableSpan) {
                    clearTouch(buffer);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The span is looked up again at the up position, and the click fires only if a
                // span lies there.
                clickableSpan = SpanUtils.getSpanForEvent(widget, viewConfiguration, event, ClickableSpan.class);
                if (clickableSpan != null) {
                    clickableSpan.onClick(widget);
                    clearTouch(buffer);
                }
                break;
            }
            default: {
                // Any other action, such as cancel, clears the press before LinkMovementMethod
                // handles the event.
                clearTouch(buffer);
                super.onTouchEvent(widget, buffer, event);
                break;
            }
        }
        return true;
    }

    /**
     * Does nothing when no span is pressed, so the selection is removed only after a press.
     */
    public void clearTouch(Spannable buffer) {
        if (clickableSpan != null) {
            clickableSpan.setPressed(false);
            clickableSpan = null;
            if (removeSelectionOnCleaTouch) {
                Selection.removeSelection(buffer);
            }
        }
    }

}
