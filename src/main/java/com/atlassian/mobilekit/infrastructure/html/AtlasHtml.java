/*
 * Converts an HTML string into an Android Spanned by running the TagSoup parser with a shared HTML
 * schema and feeding its SAX events to HtmlToSpannedConverter. Character data is appended to one
 * SpannableStringBuilder, with whitespace collapsed outside pre blocks. Every start and end tag is
 * offered to a chain of TagHandler objects in order until one claims it. fromHtml builds that
 * chain from a fixed set of default handlers plus any caller handlers. After parsing, paragraph
 * spans lose one of two trailing newlines, and spans left empty are removed.
 */
package com.atlassian.mobilekit.infrastructure.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ParagraphStyle;

import com.atlassian.mobilekit.infrastructure.html.handler.AtlasCustomTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.CodeTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.DefaultTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ImageTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ListTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.MentionTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.TableTagHandler;
import com.atlassian.mobilekit.infrastructure.html.span.ClickableImageSpan;
import com.atlassian.mobilekit.infrastructure.html.span.MentionSpan;
import com.atlassian.mobilekit.infrastructure.html.span.OverridableUrlSpan;
import com.atlassian.mobilekit.infrastructure.html.util.ArrayUtils;
import com.atlassian.mobilekit.infrastructure.html.util.SimpleContentHandler;

import java.io.IOException;
import java.io.StringReader;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public class AtlasHtml {
    /**
     * Built once and shared by every Parser created in convertHtml through the schema property.
     */
    private static final HTMLSchema HTML_SCHEMA = new HTMLSchema();

    public static Spanned fromHtml(String html) {
        // No handlers follow the four null configs, so the varargs parameter arrives as an empty
        // array, not null, and the concat branch runs with nothing extra to add.
        return fromHtml(html, null, null, null, null);
    }

    public static Spanned fromHtml(String html, ImageConfig imageConfig, MentionConfig mentionConfig, TableConfig tableConfig, LinkConfig linkConfig, TagHandler... handlers) {
        // New handler instances are created on each call, so no handler state carries over between
        // conversions. Order matters because the search stops at the first handler that returns
        // true, and DefaultTagHandler comes last.
        TagHandler[] defaultHandlers = {new CodeTagHandler(), new MentionTagHandler(mentionConfig), new AtlasCustomTagHandler(), new ListTagHandler(), new TableTagHandler(tableConfig), new ImageTagHandler(imageConfig), new DefaultTagHandler(linkConfig)};
        // Only an explicit null array skips ArrayUtils.concat and uses the defaults alone.
        return convertHtml(html, handlers != null ? ArrayUtils.concat(handlers, defaultHandlers) : defaultHandlers);
    }

    public static Spanned convertHtml(String html, TagHandler... tagHandlers) {
        Parser tagsoup = new Parser();
        try {
            // The two checked SAX exceptions are rethrown unchecked, so callers of fromHtml need
            // no try block.
            tagsoup.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HTML_SCHEMA);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return new HtmlToSpannedConverter(html, tagsoup, tagHandlers).convert();
    }

    /**
     * A SAX content handler that is used once. output collects the text and is also the Editable
     * each handler edits. preLevel counts the pre elements that are still open.
     */
    public static class HtmlToSpannedConverter extends SimpleContentHandler {
        private org.xml.sax.XMLReader reader;
        /**
         * While this is above zero, characters keeps spaces and newlines exactly as parsed.
         */
        private int preLevel = 0;
        private String source;
        private SpannableStringBuilder output;
        private TagHandler[] tagHandlers;

        public HtmlToSpannedConverter(String source, Parser parser, TagHandler... tagHandlers) {
            this.source = source;
            this.tagHandlers = tagHandlers;
            this.output = new SpannableStringBuilder();
            // Kept so convert can register this object on it and so every TagHandler receives it.
            reader = parser;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Handlers see localName; end tags pass null attributes, so handlers must not read
            // attributes when opening is false.
            handleTag(localName, attributes, true);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            handleTag(localName, null, false);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Builds the chunk in sb and appends it once. Outside pre, each space or newline
            // becomes one space and is dropped if the character before it is a space or newline.
            // Example: with output "a\n" and chunk "  b \n c", both leading spaces are dropped,
            // then "b", one space and "c" remain, giving "b c". Tabs and carriage returns pass
            // through unchanged.
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < length; i++) {
                char c = ch[i + start];

                if ((c == ' ' || c == '\n') && preLevel == 0) {
                    char pred;
                    int len = sb.length();
                    // When the chunk is still empty, the character before it is the end of output,
                    // which joins whitespace across separate characters calls.
                    if (len == 0) {
                        len = output.length();

                        if (len == 0) {
                            // Treating an empty document as if it followed a newline drops all
                            // leading whitespace.
                            pred = '\n';
                        } else {
                            pred = output.charAt(len - 1);
                        }
                    } else {
                        pred = sb.charAt(len - 1);
                    }
                    if (pred == ' ' || pred == '\n') {
                        continue;
                    } else {
                        // A newline that survives becomes a space, so source line breaks never
                        // reach the output.
                        c = ' ';
                    }
                }
                sb.append(c);
            }
            output.append(sb);
        }

        public Spanned convert() {
            // Must be set before parse. Parsing runs synchronously, so output is complete once
            // parse returns; IO and SAX errors come out as RuntimeException.
            reader.setContentHandler(this);
            try {
                reader.parse(new InputSource(new StringReader(source)));
            } catch (IOException | SAXException e) {
                throw new RuntimeException(e);
            }

            // Runs after every handler has finished adding spans, so it sees their final ranges.
            adjustForParagraphs(output);

            return output;
        }

        protected void handleTag(final String tag, final Attributes attributes, final boolean opening) {
            // The pre depth changes before the handlers run and whether or not one of them claims
            // the tag.
            checkForPreBlock(tag, opening);

            for (TagHandler tagHandler : tagHandlers) {
                // Tags that no handler claims are ignored, but their inner text is still appended
                // by characters.
                if (tagHandler.handleTag(opening, tag, attributes, output, reader)) {
                    return;
                }
            }
        }

        /**
         * For each ParagraphStyle span, a range ending in "\n\n" is shortened by one character;
         * for example, 0..6 over "item\n\n" becomes 0..5. The new end still follows a newline.
         * Spans that end up empty are removed, and the rest are set again with SPAN_PARAGRAPH.
         */
        protected void adjustForParagraphs(SpannableStringBuilder text) {
            int len = text.length();
            ParagraphStyle[] items = text.getSpans(0, len, ParagraphStyle.class);
            for (ParagraphStyle item : items) {
                int start = text.getSpanStart(item);
                int end = text.getSpanEnd(item);

                // The guard keeps charAt in range for spans ending before index 2. Only one
                // newline is trimmed, even when more follow.
                if (end - 2 >= 0) {
                    if (text.charAt(end - 1) == '\n' &&
                            text.charAt(end - 2) == '\n') {
                        end--;
                    }
                }

                if (end == start) {
                    text.removeSpan(item);
                } else {
                    text.setSpan(item, start, end, Spanned.SPAN_PARAGRAPH);
                }
            }
        }

        /**
         * Matches pre ignoring case. A closing pre at depth zero is ignored, so the counter never
         * goes below zero.
         */
        protected void checkForPreBlock(String tag, boolean opening) {
            if ("pre".equalsIgnoreCase(tag)) {
                if (opening) {
                    preLevel++;
                } else {
                    if (preLevel > 0) {
                        preLevel--;
                    }
                }
            }
        }
    }

    /**
     * Returning true claims the tag and stops later handlers in the chain; output is the shared
     * builder.
     */
    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader);
    }

    public interface ImageConfig {
        boolean isClickable(String url, Attributes attributes);

        ImageGetter getImageGetter();

        ClickableImageSpan.OnImageClickListener getImageClickListener();
    }

    public interface LinkConfig {
        OverridableUrlSpan.OnLinkClickListener getLinkClickListener();
    }

    public interface MentionConfig {
        Context getContext();

        String getMentionClass();

        String getMentionHandleAttribute();

        MentionSpan.OnMentionClickListener getMentionClickListener();

        boolean isSelf(String occurrenceKey);
    }

    public interface ImageGetter {
        Drawable getDrawable(String url, Attributes attributes);
    }
}
