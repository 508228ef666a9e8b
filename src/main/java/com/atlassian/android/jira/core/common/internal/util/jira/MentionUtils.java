/*
 * Converts comment text between two mention forms: bracketed legacy markup such as [~name] in
 * plain strings, and MentionSpan spans over "@name" in editable text. legacyToMentionSpans parses
 * the markup with a regex and builds the spans. mentionSpansToLegacy rewrites each span back into
 * markup, adding an accountid: prefix when the span's id differs from its mention text. A span
 * built by the parser has the same id and mention, so it converts back to identical markup.
 */
package com.atlassian.android.jira.core.common.internal.util.jira;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionUtils {

    private static final String LEGACY_MENTION_START = "[~";

    private static final String LEGACY_MENTION_END = "]";

    /**
     * The match is non-greedy, so "[~a] x [~b]" yields two matches rather than one. Group 2 holds
     * the name, and because the dot excludes line breaks, a name split across lines is left as
     * plain text.
     */
    private static final Pattern LEGACY_PATTERN = Pattern.compile("(\\[~)(.*?)(\\])");

    private static final String ACCOUNT_ID_PREFIX = "accountid:";

    private static final String MENTION_PREFIX = "@";

    private MentionUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    /**
     * @return legacy representation of given {@link Editable}
     */
    @NonNull
    public static String mentionSpansToLegacy(Editable editable) {
        StateUtils.checkNotNull(editable, "MentionUtils::mentionSpansToLegacy() editable cannot be null");

        // Edits go to a copy, so the caller's editable keeps its text and spans.
        Editable copiedEditable = Editable.Factory.getInstance().newEditable(editable);

        int editableLength = copiedEditable.length();
        MentionSpan[] spans = editable.getSpans(0, editableLength, MentionSpan.class);

        // Positions are read from the copy on each pass, after earlier replacements, so length
        // changes from previous spans are already accounted for. Example: a span whose id and
        // mention are both "x" becomes "[~x]"; one with id "42" and a different mention becomes
        // "[~accountid:42]".
        for (MentionSpan span : spans) {
            int start = copiedEditable.getSpanStart(span);
            int end = copiedEditable.getSpanEnd(span);

            copiedEditable.removeSpan(span);
            copiedEditable.replace(start, end,
                    toLegacyMention(getMentionWithoutPrefix(formatMentionSpan(span))));
        }

        return copiedEditable.toString();
    }

    /**
     * @return a {@link CharSequence} with any mentions turned into {@link MentionSpan} spans
     */
    public static CharSequence legacyToMentionSpans(@NonNull Context context, @NonNull String str) {
        StateUtils.checkNotNull(str, "MentionUtils::legacyToMentionSpans() str cannot be null");
        StateUtils.checkNotNull(context, "MentionUtils::legacyToMentionSpans() context cannot be null");

        Matcher matcher = LEGACY_PATTERN.matcher(str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int end = 0;

        // Text between matches is copied as is and each match is replaced by a span, with end
        // marking where the previous match stopped. Example: "a [~u1] b" becomes "a @u1 b" with a
        // span over "@u1", and "[~]" gives an empty name with a span over just "@".
        while (matcher.find()) {
            spannableStringBuilder.append(str.substring(end, matcher.start()));
            end = matcher.end();
            spannableStringBuilder.append(getMention(MENTION_PREFIX, matcher.group(2), context));
        }

        // Appends the tail after the last match, or the whole string when nothing matched.
        spannableStringBuilder.append(str.substring(end, str.length()));

        return spannableStringBuilder;
    }

    /**
     * @return {@code [~<uniqueMention>]}
     */
    @NonNull
    public static String toLegacyMention(@NonNull String uniqueMention) {
        return LEGACY_MENTION_START + uniqueMention + LEGACY_MENTION_END;
    }

    @IntRange(from = 0)
    public static int countMentionSpans(@NonNull Editable text) {
        StateUtils.checkNotNull(text, "MentionUtils::countMentionSpans() text cannot be null");

        // Counts every MentionSpan across the whole text; the result is zero for empty text.
        return text.getSpans(0, text.length(), MentionSpan.class).length;
    }

    @NonNull
    private static CharSequence getMention(@NonNull String prefix, @NonNull String mention, Context context) {
        StateUtils.checkNotNull(prefix, "MentionUtils::getMention() prefix cannot be null");
        StateUtils.checkNotNull(mention, "MentionUtils::getMention() username cannot be null");
        StateUtils.checkNotNull(context, "MentionUtils::getMention() context cannot be null");

        // Produces the prefix followed by the name, e.g. "@u1", and the span set below covers that
        // entire string.
        String mentionString = String.format(prefix + "%s", mention);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mentionString);
        spannableStringBuilder.setSpan(new MentionSpan(context, mention, mention, null, null, null, null, null), 0,
                mentionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @NonNull
    private static String getMentionWithoutPrefix(@NonNull String mentionString) {
        // Strips at most one leading "@". An accountid: form never starts with it, so it passes
        // through unchanged.
        return mentionString.startsWith(MENTION_PREFIX) ?
                mentionString.substring(1) : mentionString;
    }

    @NonNull
    private static String formatMentionSpan(@NonNull MentionSpan mentionSpan) {
        // An id equal to the mention text is used bare; otherwise the id is tagged with the
        // accountid: prefix.
        return mentionSpan.getId().equals(mentionSpan.getMention()) ?
                mentionSpan.getId() :
                ACCOUNT_ID_PREFIX + mentionSpan.getId();
    }
}
