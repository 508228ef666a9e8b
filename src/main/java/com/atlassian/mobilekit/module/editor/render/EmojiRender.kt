/*
 * Renders emoji nodes into editable text and converts them back. from looks up a drawable through
 * the handler and appends the text with an image span, or with an unknown marker when no drawable
 * is found; toContent reverses this using the data kept on those spans and markers.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.util.Pair
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.service.RefreshCallback
import com.atlassian.mobilekit.module.emoji.CodePoint
import com.atlassian.mobilekit.module.emoji.toEmojiCodePoints
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class EmojiRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {

    /**
     * Supplies the drawable lookup and the callback used when an emoji cannot be drawn; a null
     * getter means no images and no refresh.
     */
    interface Handler {
        val emojiGetter: EmojiGetter?
        val emojiRefreshCallback: RefreshCallback<String>?
    }

    class DefaultHandler(
        override val emojiGetter: EmojiGetter?,
        override val emojiRefreshCallback: RefreshCallback<String>? = null
    ) : Handler

    override fun from(out: Editable, content: Content) {
        val result = getEmojiResult(content)
        val enlarge = isEnlarged(content)
        val text = result.first
        val span = result.second

        if (span != null) {
            if (enlarge) {
                addEnlargedEmoji(out, text, span)
            } else {
                addEmoji(out, text, span)
            }
        } else {
            // Without a drawable the text stays plain, and the marker keeps the original content
            // so toContent can return it unchanged.
            out.append(text)

            out.setSpan(
                UnknownEmojiMarker(content),
                start,
                out.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // A refresh is requested by short name, only when a getter exists and a callback is
            // set.
            if (handler.emojiGetter != null) {
                refreshEmojiMetaData(content)
            }
        }
    }

    private fun addEmoji(out: Editable, text: String, span: ImageSpan) {
        out.append(text)
        out.setSpan(span, start, out.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addEnlargedEmoji(out: Editable, text: String, span: ImageSpan) {
        // Zero-width spaces surround the text so the image span sits inside a wider size span.
        // With start 10 and two-character text, out ends at 14, the image covers 11 to 13 and the
        // size span covers 10 to 14.
        out.append('\u200B')
        out.append(text)
        out.append('\u200B')

        out.setSpan(
            span,
            start + 1,
            out.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        out.setSpan(
            RelativeSizeSpan(2.0f),
            start,
            out.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun getEmojiResult(content: Content): Pair<String, ImageSpan?> {
        val id = getId(content)
        val shortName = getShortName(content)
        val fallback = getFallback(content)
        val text = getEmojiText(shortName, fallback)
        val enlarge = isEnlarged(content)
        val emojiGetter = handler.emojiGetter
            ?: return Pair(text, null)

        // Enlarged and normal lookups use separate getter methods. The id is tried before the
        // short name, and if neither is found the span is null.
        var drawable = if (enlarge) {
            emojiGetter.getEnlargedDrawableById(id)
        } else {
            emojiGetter.getDrawableById(id)
        }
        if (drawable == null) {
            drawable = if (enlarge) {
                emojiGetter.getEnlargedDrawable(shortName)
            } else {
                emojiGetter.getDrawable(shortName)
            }
        }
        val span: EmojiSpan? = drawable?.let { EmojiSpan(it, text, id, fallback, shortName) }
        return Pair(text, span)
    }

    /**
     * The stored text attribute wins; an empty one falls back to the short name.
     */
    private fun getEmojiText(shortName: String, fallback: String): String {
        return if (TextUtils.isEmpty(fallback)) shortName else fallback
    }

    private fun refreshEmojiMetaData(content: Content) {
        val shortName = getShortName(content)
        handler.emojiRefreshCallback?.refresh(shortName)
    }

    private fun getShortName(content: Content): String {
        return Content.getAttrOrEmptyString(content, "shortName")
    }

    private fun getId(content: Content): String {
        return Content.getAttrOrEmptyString(content, "id")
    }

    private fun getFallback(content: Content): String {
        return Content.getAttrOrEmptyString(content, "text")
    }

    /**
     * parseBoolean is true only for "true" in any letter case, so a missing or other value means
     * normal size.
     */
    private fun isEnlarged(content: Content): Boolean {
        return java.lang.Boolean.parseBoolean(Content.getAttrOrEmptyString(content, "enlarge"))
    }

    /**
     * Rebuilds content from the span found over the substring: an emoji span from its stored
     * fields, an unknown marker as its saved content, and a standard marker by parsing the
     * characters.
     */
    override fun toContent(substring: Spanned, `in`: Any?): Content = when (`in`) {
        is EmojiSpan -> Content.emoji(
            `in`.id,
            `in`.shortName,
            `in`.fallback
        )
        is UnknownEmojiMarker -> `in`.emoji
        is StandardEmojiMarker -> convertUnicodeEmoji(substring)
        else -> {

            // Any other span is logged as an error, and the text survives as plain text.
            Sawyer.safe.wtf(
                "EmojiRender",
                IllegalStateException(),
                "Span must be one of supported emoji spans or markers"
            )

            Content.plainText(substring.toString())
        }
    }

    companion object {

        /**
         * Builds the id from the first emoji in the text only, joining the hex form of each of its
         * code points with hyphens; for example, code points with hex a and b give a-b. The short
         * name and text are both the whole string. Text with no emoji becomes plain text.
         */
        private fun convertUnicodeEmoji(spanned: Spanned): Content {
            val emojiCodePoints = spanned.toEmojiCodePoints()
            if (emojiCodePoints.isNotEmpty()) {
                val codePoints = emojiCodePoints[0]

                val id = StringBuilder().also { stringBuilder ->
                    codePoints.iterator().takeIf(Iterator<CodePoint>::hasNext)?.let { iterator ->
                        stringBuilder.append(iterator.next().toHex())
                        while (iterator.hasNext()) {
                            stringBuilder.append("-")
                            stringBuilder.append(iterator.next().toHex())
                        }
                    }
                }.toString()
                val text = spanned.toString()

                return Content.emoji(id, text, text)
            }

            return Content.plainText(spanned.toString())
        }
    }
}
