package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.MentionSpan;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

import java.util.Arrays;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Shows an element whose class list holds the config's mention class (for example
 * &lt;a class="user-hover" rel="jsmith"&gt;John&lt;/a&gt;) as a mention of the user named by the
 * config's handle attribute, drawn apart when the user is the viewer. Such elements are claimed
 * whole, so no later handler makes them a link. Without a config nothing is handled.
 */
public class MentionTagHandler implements AtlasHtml.TagHandler {

    private final AtlasHtml.MentionConfig config;

    /**
     * One entry per open element that reached this handler: whether it is a mention. Closing tags
     * come without attributes, so this tells which of them close a mention.
     */
    private final Stack<Boolean> openElements = new Stack<>();

    public MentionTagHandler(AtlasHtml.MentionConfig config) {
        this.config = config;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        if (config == null) {
            return false;
        }
        if (opening) {
            String classes = attributes.getValue("class");
            boolean mention = classes != null && Arrays.asList(classes.trim().split("\\s+")).contains(config.getMentionClass());
            openElements.push(mention);
            if (mention) {
                SpanUtils.startSpan(output, new Mention(attributes.getValue(config.getMentionHandleAttribute())));
            }
            return mention;
        }
        if (openElements.isEmpty() || !openElements.pop()) {
            return false;
        }
        Mention mention = SpanUtils.getLast(output, Mention.class);
        if (mention != null) {
            SpanUtils.endSpan(output, Mention.class, new MentionSpan(config.getContext(), mention.handle,
                    config.isSelf(mention.handle), config.getMentionClickListener()));
        }
        return true;
    }

    private static class Mention {
        final String handle;

        Mention(String handle) {
            this.handle = handle;
        }
    }
}
