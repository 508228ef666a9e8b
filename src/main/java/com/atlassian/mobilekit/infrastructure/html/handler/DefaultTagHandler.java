/*
 * Turns known HTML tags into effects on the Editable as opening and closing tags stream past.
 * Block tags put their text on their own lines, and style tags hand SpanUtils a fresh marker at
 * each tag together with the span that covers the text between the pair. Links carry their URL
 * from the opening to the closing tag inside the marker.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.span.OverridableUrlSpan;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;

import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Handles the common text tags: line and paragraph breaks, headings, quotes, text styles and links.
 * It comes last, after the handlers of the special tags; any tag it does not know is left as plain
 * text.
 */
public class DefaultTagHandler implements AtlasHtml.TagHandler {

    /** Relative sizes of h1 to h6. */
    private static final float[] HEADING_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};

    /**
     * The link listener has no members to call, so links open themselves when tapped.
     */
    public DefaultTagHandler(AtlasHtml.LinkConfig linkConfig) {
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        // Locale.ROOT keeps matching independent of the device locale: under a Turkish locale a
        // default toLowerCase would turn "I" into a dotless i and miss case "i".
        String name = tag.toLowerCase(Locale.ROOT);
        switch (name) {
            case "br":
                // Only the opening event appends, so a self-closed br, which raises both an
                // opening and a closing event, yields one newline rather than two.
                if (opening) {
                    output.append('\n');
                }
                return true;
            case "p":
            case "div":
                // Runs for both the opening and the closing tag, so the element's text is set
                // apart from what comes before and after it.
                SpanUtils.newline(output);
                return true;
            case "blockquote":
                SpanUtils.newline(output);
                SpanUtils.span(output, new Quote(), opening, new QuoteSpan());
                return true;
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                SpanUtils.newline(output);
                // The digit picks the size: "h1" gives index '1' - '1' = 0 and 1.5f, "h3" gives 2
                // and 1.3f; only h1 to h6 reach here, so the index stays within 0 to 5.
                SpanUtils.span(output, new Heading(), opening,
                        new RelativeSizeSpan(HEADING_SIZES[name.charAt(1) - '1']), new StyleSpan(Typeface.BOLD));
                return true;
            case "b":
            case "strong":
                SpanUtils.span(output, new Bold(), opening, new StyleSpan(Typeface.BOLD));
                return true;
            case "i":
            case "em":
            case "cite":
            case "dfn":
                SpanUtils.span(output, new Italic(), opening, new StyleSpan(Typeface.ITALIC));
                return true;
            case "u":
            case "ins":
                SpanUtils.span(output, new Underline(), opening, new UnderlineSpan());
                return true;
            case "s":
            case "strike":
            case "del":
                SpanUtils.span(output, new Strikethrough(), opening, new StrikethroughSpan());
                return true;
            case "sup":
                SpanUtils.span(output, new Super(), opening, new SuperscriptSpan());
                return true;
            case "sub":
                SpanUtils.span(output, new Sub(), opening, new SubscriptSpan());
                return true;
            case "tt":
                SpanUtils.span(output, new Monospace(), opening, new TypefaceSpan("monospace"));
                return true;
            case "a":
                link(output, opening, attributes);
                return true;
        }
        return false;
    }

    /**
     * An anchor without href gets no link span; its text stays.
     */
    private void link(Editable output, boolean opening, Attributes attributes) {
        // Closing tags come without attributes, so the href is read now and kept in the marker
        // until the closing tag.
        if (opening) {
            SpanUtils.startSpan(output, new Href(attributes.getValue("href")));
        } else {
            Href href = SpanUtils.getLast(output, Href.class);
            // No link span is made when no marker is found or the anchor had no href; the range is
            // still closed through endSpan without one.
            if (href != null && href.url != null) {
                SpanUtils.endSpan(output, Href.class, new OverridableUrlSpan(href.url));
            } else {
                SpanUtils.endSpan(output, Href.class);
            }
        }
    }

    /**
     * Each style has its own empty marker class, so a closing tag ends only a range opened by its
     * own kind, even in nestings such as b around i.
     */
    private static class Quote {
    }

    private static class Heading {
    }

    private static class Bold {
    }

    private static class Italic {
    }

    private static class Underline {
    }

    private static class Strikethrough {
    }

    private static class Super {
    }

    private static class Sub {
    }

    private static class Monospace {
    }

    private static class Href {
        final String url;

        Href(String url) {
            this.url = url;
        }
    }
}
