package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.text.style.LeadingMarginSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Shows &lt;ul&gt; and &lt;ol&gt; lists: each &lt;li&gt; on a line of its own, led by a bullet or
 * by its number, and indented one step deeper for each list it sits in.
 */
public class ListTagHandler implements AtlasHtml.TagHandler {

    /** Indent of one nesting level, in pixels. */
    private static final int INDENT = 40;

    /**
     * One entry per open list: 0 for a bulleted list, otherwise the number of the next item.
     */
    private final Stack<Integer> lists = new Stack<>();

    /**
     * One entry per open list item: the nesting depth the item was opened at.
     */
    private final Stack<Integer> openItems = new Stack<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        switch (tag) {
            case "ul":
            case "ol":
                SpanUtils.newline(output);
                if (opening) {
                    lists.push("ol".equals(tag) ? 1 : 0);
                } else if (!lists.isEmpty()) {
                    lists.pop();
                }
                return true;
            case "li":
                listItem(output, opening);
                return true;
        }
        return false;
    }

    /**
     * An item outside any list is shown with a bullet at the first level.
     */
    private void listItem(Editable output, boolean opening) {
        SpanUtils.newline(output);
        int depth = Math.max(lists.size(), 1);
        if (opening) {
            SpanUtils.startSpan(output, new ListItemMarker());
            openItems.push(depth);
            if (!lists.isEmpty() && lists.peek() > 0) {
                int number = lists.pop();
                lists.push(number + 1);
                output.append(number + ". ");
            } else {
                output.append("\u2022 ");
            }
        } else {
            if (!openItems.isEmpty()) {
                openItems.pop();
            }
            // Enclosing items already indent this one up to their own depth.
            int enclosing = openItems.isEmpty() ? 0 : openItems.peek();
            SpanUtils.endSpan(output, ListItemMarker.class, new LeadingMarginSpan.Standard(INDENT * (depth - enclosing)));
        }
    }

    private static class ListItemMarker {
    }
}
