package com.atlassian.mobilekit.infrastructure.html.span;

import android.view.View;

/**
 * Implemented by spans that react to taps. Pressed state is optional.
 */
public interface ClickableSpan {

    void onClick(View view);

    /**
     * Contains the logic for setting the color depending on whether the span has been pressed or not.
     */
    default void setPressed(boolean isPressed) { }
}
