package com.atlassian.mobilekit.infrastructure.html.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Represents a {@link ImageSpan} which can be clicked.
 */
public abstract class ClickableImageSpan extends ImageSpan implements ClickableSpan {

    /**
     * Defines a callback handler that will receive click events from the {@link ClickableImageSpan}.
     */
    public interface OnImageClickListener {

    }

    /**
     * Subclasses supply onClick from ClickableSpan.
     */
    public ClickableImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }
}
