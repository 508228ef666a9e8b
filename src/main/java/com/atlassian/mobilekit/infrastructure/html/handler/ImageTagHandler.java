package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.ClickableImageSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Shows each &lt;img&gt; as the drawable that the config's image getter gives for its src. Images
 * the config calls clickable get a span that takes taps. Without a config, or without a drawable,
 * the image is left out.
 */
public class ImageTagHandler implements AtlasHtml.TagHandler {

    private final AtlasHtml.ImageConfig config;

    public ImageTagHandler(AtlasHtml.ImageConfig config) {
        this.config = config;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        if (!"img".equals(tag)) {
            return false;
        }
        if (opening && config != null && config.getImageGetter() != null) {
            String src = attributes.getValue("src");
            Drawable drawable = src == null ? null : config.getImageGetter().getDrawable(src, attributes);
            if (drawable != null) {
                int start = output.length();
                output.append('\uFFFC');
                Object span = config.isClickable(src, attributes)
                        ? new TappableImageSpan(drawable, src)
                        : new ImageSpan(drawable, src);
                output.setSpan(span, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return true;
    }

    /**
     * The image click listener has no members to call, so a tap is taken and changes nothing.
     */
    private static class TappableImageSpan extends ClickableImageSpan {

        TappableImageSpan(Drawable drawable, String source) {
            super(drawable, source);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
