/*
 * A link span whose text color switches between a normal and a pressed color through setPressed.
 * Whether it is underlined is fixed at construction, and both settings replace the link color and
 * underline that URLSpan applies.
 */
package com.atlassian.mobilekit.infrastructure.html.span;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * This class makes {@link android.text.style.URLSpan} a bit more simple.
 */
public class PrettyUrlSpan extends URLSpan implements ClickableSpan {

    private final boolean underline;
    private int current;
    private final int normal;
    private final int pressed;

    public PrettyUrlSpan(String url) {
        // Both default colors share the same RGB and differ only in alpha: pressed is about half
        // opaque (0x7F against 0xFF). The default has no underline.
        this(url, 0xFF0052CC, 0x7F0052CC, false);
    }

    public PrettyUrlSpan(String url, int normal, int pressed, boolean underline) {
        super(url);
        this.normal = normal;
        this.pressed = pressed;
        this.underline = underline;
        // A new span starts in the unpressed color.
        this.current = this.normal;
    }

    @Override
    public void setPressed(boolean isPressed) {
        current = isPressed ? pressed : normal;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);  // calls ds.linkColor for color and ds.setUnderlineText(true) for underline
        ds.setColor(current);
        ds.setUnderlineText(underline);
    }
}
