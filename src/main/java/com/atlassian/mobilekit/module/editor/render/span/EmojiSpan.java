/*
 * Draws an emoji image inline in text. Its height is scaled to the paint's line height, and its
 * width keeps the image's aspect ratio. getSize and draw both use getScaledBounds, so the width
 * reserved for the span matches what is drawn.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.renderer.core.CallbackSpan;

public class EmojiSpan extends VerticallyAlignedImageSpan implements NonEditableSpan, CallbackSpan, WeightSpan {
    private final String id;
    private final String source;
    private final String fallback;
    private final String shortName;

    public EmojiSpan(Drawable drawable, String emojiShortName, String emojiId, String emojiFallback, String emojiShortName2) {
        super(drawable, emojiShortName);
        this.id = emojiId;
        // The short name doubles as the text the span covers, and hasBeenEdited compares the text
        // against it.
        this.source = emojiShortName;
        this.fallback = emojiFallback;
        this.shortName = emojiShortName2;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is returned; fm is left unchanged, so the line height comes from the
        // surrounding text.
        return this.getScaledBounds(paint).width();
    }

    private Rect getScaledBounds(Paint paint) {
        Rect bounds = getCachedDrawable().getBounds();

        // Line height spans from ascent to descent; ascent is negative, so subtracting it adds its
        // size.
        float lineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        // Zero height is treated as 1 to avoid dividing by zero; for example, 40 by 20 bounds with
        // a 16 pixel line give a scale of 20/16 = 1.25.
        float scaleY = (bounds.height() == 0 ? 1f : bounds.height()) / lineHeight;

        // With that scale the width becomes 40/1.25 = 32, and the cast truncates any fraction.
        float scaledWidth = bounds.width() / scaleY;
        return new Rect(0, 0, (int) scaledWidth, (int) lineHeight);
    }

    @Override
    public boolean hasBeenEdited(CharSequence editableText) {
        // Any change to the covered text, even in letter case, counts as an edit.
        return !source.equals(editableText.toString());
    }

    @Override
    public void setCallback(Drawable.Callback callback) {
        getCachedDrawable().setCallback(callback);
    }

    public String getId() {
        return id;
    }

    public String getFallback() {
        return fallback;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public int getWeight() {
        return 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        Rect bounds = b.getBounds();
        Rect scaledBounds = getScaledBounds(paint);

        canvas.save();
        try {
            // Baseline y plus the negative ascent puts the image's top at the top of the text
            // line.
            canvas.translate(x, y + paint.getFontMetrics().ascent);
            // Both axes use the same height ratio, which keeps the aspect ratio; zero height is
            // again treated as 1.
            float scaleX = (scaledBounds.height() + 0f) / (bounds.height() == 0 ? 1f : bounds.height());
            float scaleY = (scaledBounds.height() + 0f) / (bounds.height() == 0 ? 1f : bounds.height());
            canvas.scale(scaleX, scaleY);
            b.draw(canvas);
        } finally {
            canvas.restore();
        }
    }
}
