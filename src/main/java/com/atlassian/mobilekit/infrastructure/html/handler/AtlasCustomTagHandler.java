package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.Color;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Handles the coloured text of Atlassian markup, which is rendered as &lt;font color="#ff0000"&gt;:
 * the text takes that colour. A colour that doesn't parse leaves the text as it is.
 */
public class AtlasCustomTagHandler implements AtlasHtml.TagHandler {

    /**
     * The colour of each open font element, null where it has none that parses.
     */
    private final Stack<Integer> colors = new Stack<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        if (!"font".equals(tag)) {
            return false;
        }
        if (opening) {
            colors.push(parseColor(attributes.getValue("color")));
            SpanUtils.startSpan(output, new FontMarker());
        } else {
            Integer color = colors.isEmpty() ? null : colors.pop();
            if (color != null) {
                SpanUtils.endSpan(output, FontMarker.class, new ForegroundColorSpan(color));
            } else {
                SpanUtils.endSpan(output, FontMarker.class);
            }
        }
        return true;
    }

    private static Integer parseColor(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    private static class FontMarker {
    }
}
