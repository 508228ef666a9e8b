package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.text.style.TypefaceSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.FillBackgroundColorSpan;
import com.atlassian.mobilekit.infrastructure.html.span.HorizontallyScrollingSpan;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Shows code in a monospaced font: inline for &lt;code&gt;, and for &lt;pre&gt; as a block of its
 * own lines on a filled background that scrolls sideways when its lines are too long.
 * The converter keeps the whitespace inside &lt;pre&gt; as it is.
 */
public class CodeTagHandler implements AtlasHtml.TagHandler {

    /** The block background, the table header's smoke grey. */
    private static final int CODE_BLOCK_COLOR = 0xFFF0F0F0;

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        switch (tag) {
            case "code":
                SpanUtils.span(output, new CodeMarker(), opening, new TypefaceSpan("monospace"));
                return true;
            case "pre":
                SpanUtils.newline(output);
                SpanUtils.span(output, new PreMarker(), opening,
                        new TypefaceSpan("monospace"),
                        new FillBackgroundColorSpan(CODE_BLOCK_COLOR),
                        new HorizontallyScrollingSpan());
                return true;
        }
        return false;
    }

    private static class CodeMarker {
    }

    private static class PreMarker {
    }
}
