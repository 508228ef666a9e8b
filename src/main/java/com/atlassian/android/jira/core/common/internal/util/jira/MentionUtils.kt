/*
 * Converts text between mention spans and bracketed mentions. Outgoing, each MentionSpan in a copy
 * of the editable is replaced by "[~id]", or by "[~accountid:id]" when the span's id differs from
 * its mention text. Incoming, each bracketed match becomes "@" plus the bracket's inner text,
 * carrying a new MentionSpan whose id and mention are both that text. For example,
 * "[~accountid:abc]" renders as "@accountid:abc".
 */
package com.atlassian.android.jira.core.common.internal.util.jira

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import java.util.regex.Pattern

private const val MENTION_PREFIX = "@"
/**
 * The lazy match stops at the first "]", so "[~a] and [~b]" yields two matches rather than one.
 */
private val legacyPattern = Pattern.compile("(\\[~)(.*?)(])")

/**
 * Converts mention spans into old style mentions "[~accountid:id]" (or "[~id]") given an input editable
 */
fun mentionSpansToLegacy(editable: Editable): String {
    val copiedEditable = Editable.Factory().newEditable(editable)
    val mentionSpans = editable.getSpans(0, copiedEditable.length, MentionSpan::class.java)

    mentionSpans.forEach {
        val mentionStart = copiedEditable.getSpanStart(it)
        val mentionEnd = copiedEditable.getSpanEnd(it)

        copiedEditable.removeSpan(it)
        // Offsets are read from the copy on each pass, so earlier replacements that change its
        // length don't misplace later ones.
        copiedEditable.replace(mentionStart, mentionEnd, toLegacyMention(
            getMentionWithoutPrefix(formatMentionSpan(it))
        ))
    }

    return copiedEditable.toString()
}

/**
 * Converts old style mentions "[~id]" into mentions for rendering based on the
 * input string
 */
fun legacyToMentionSpans(context: Context, str: String): CharSequence {
    val matcher = legacyPattern.matcher(str)
    var startIndex = 0
    val ssb = SpannableStringBuilder()

    while (matcher.find()) {
        val currentStart = matcher.start(0)

        val prefix = str.substring(startIndex until currentStart)
        ssb.append(prefix)

        // Moving past the match makes the next prefix and the final suffix begin after the closing
        // bracket.
        startIndex = matcher.end(0)
        val formattedId = matcher.group(2)
        ssb.append(getMention(formattedId, context))
    }

    val suffix = str.substring(startIndex)
    ssb.append(suffix)

    return ssb
}

private fun toLegacyMention(mention: String) = "[~$mention]"
private fun getMentionWithoutPrefix(mention: String) = mention.removePrefix(MENTION_PREFIX)
private fun formatMentionSpan(mentionSpan: MentionSpan): String {
    // For example, id "abc" with mention "@Ann" gives "accountid:abc", while an id equal to its
    // mention is used bare.
    return if (mentionSpan.id != mentionSpan.mention) {
        "accountid:${mentionSpan.id}"
    } else {
        mentionSpan.id
    }
}

private fun getMention(mentionId: String, context: Context): CharSequence {
    val mentionTitle = String.format("$MENTION_PREFIX%s", mentionId)
    return SpannableStringBuilder(mentionTitle).also {
        val mentionSpan = MentionSpan(
            context,
            mentionId,
            mentionId,
            null,
            null,
            null,
            null,
            null
        )
        it.setSpan(mentionSpan, 0, mentionTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
