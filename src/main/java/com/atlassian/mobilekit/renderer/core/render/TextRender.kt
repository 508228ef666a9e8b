/*
 * Appends one text node to an Editable and lays spans over it, one or more per mark. Code text can
 * first have listed hidden characters rewritten and flagged with lozenge spans when the handler's
 * config enables the bidi warning. The Handler supplies the listeners for link and action marks
 * plus that config. toContent goes the other way, rebuilding rich-text Content from the MarkSpan
 * spans found in a Spanned.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Script
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.ActionMark
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.HiddenCharactersCodeLozenge
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark
import com.atlassian.mobilekit.renderer.core.render.span.UrlMark
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R

class TextRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {
    override fun from(out: Editable, content: Content) {
        // A null mark list gives null here, and comparing with true turns that into false.
        val hasCodeMark: Boolean = content.marks?.any { mark -> mark.type == MarkType.CODE } == true
        // The text is rewritten only when the config flag is on and the node carries a code mark;
        // otherwise it is appended unchanged.
        if (handler.textRendererConfig.enableCodeBidiWarning && hasCodeMark) {
            val textBuilder = StringBuilder(content.text ?: "")
            textBuilder.replaceAllCharsWithUnicode(
                HIDDEN_CHARACTERS_REPLACEMENT_LIST
            )
            out.append(textBuilder.toString())
            // The search patterns come from the same list used for the replacement, so each match
            // lines up with a rewritten character.
            val hiddenCharactersRegexString: List<String> = HIDDEN_CHARACTERS_REPLACEMENT_LIST.map {
                it.formatUnicode()
            }
            val indexesOfHiddenCharacters: List<Int> =
                textBuilder.indexesOfAny(hiddenCharactersRegexString)
            // Indexes are relative to the rewritten text, so they are shifted by start to land on
            // what was just appended, and each lozenge covers eight characters from its match.
            for (i in indexesOfHiddenCharacters) {
                out.setSpan(
                    HiddenCharactersCodeLozenge(renderer.context),
                    start + i,
                    start + i + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            out.append(content.text ?: "")
        }

        // Every mark span runs from start to the current end of out, so it covers this node's
        // whole text and nothing after it.
        val writeSpan: (Any) -> Unit = { span ->
            out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        content.marks?.forEach { mark ->
            when (mark.type) {
                MarkType.STRONG -> writeSpan(StyleMark(Typeface.BOLD))
                MarkType.EM -> writeSpan(StyleMark(Typeface.ITALIC))
                // A code mark sets two spans: the code styling and a body-text color from the
                // theme.
                MarkType.CODE -> {
                    writeSpan(CodeMarkSpan(renderer.context))
                    writeSpan(
                        ForegroundColorSpan(
                            renderer.context.getColorFromAttributes(R.attr.contentCoreTextBody)
                        )
                    )
                }
                // A link span is added only when the URL has a usable scheme; a relative URL such
                // as "page" has no scheme and stays plain text.
                MarkType.LINK -> {
                    val url = mark.attrs!!["href"].toString()
                    val uri = Uri.parse(url)
                    if (uri.scheme.isValidSchema()) {
                        writeSpan(UrlMark(url, handler.onUrlClickListener))
                    }
                }
                // A color string that cannot be parsed (or is empty) is only logged; the text keeps
                // its other spans.
                MarkType.TEXTCOLOR -> try {
                    val color = Color.parseColor(mark.attrs!!["color"].toString())
                    writeSpan(ForegroundColorSpan(color))
                } catch (ex: RuntimeException) {
                    Sawyer.unsafe.d("TextRender", ex, "Unable to parse textcolor")
                }
                MarkType.UNDERLINE -> writeSpan(UnderlineMark())
                MarkType.STRIKE -> writeSpan(StrikethroughMark())
                // For type "sub", Script.SUB yields a SubscriptSpan plus RelativeSizeSpan(0.6f); a
                // value that is neither sub nor sup sets a plain object and a 1.0f size, which
                // leaves the text as it was.
                MarkType.SUBSUP -> {
                    val type = mark.attrs!!["type"].toString()
                    val script = Script.from(type)
                    val size = if (script === Script.SUB || script === Script.SUP) {
                        0.6f
                    } else {
                        1.0f
                    }
                    writeSpan(
                        when (script) {
                            Script.SUB -> SubscriptSpan()
                            Script.SUP -> SuperscriptSpan()
                            else -> Any()
                        }
                    )

                    writeSpan(RelativeSizeSpan(size))
                }
                // Action marks without attributes get no span; otherwise the attribute map's
                // toString is handed to ActionMark.
                MarkType.ACTION -> {
                    mark.attrs?.let { attributes ->
                        writeSpan(ActionMark(attributes.toString(), handler.actionMarkListener))
                    }
                }
                else -> { }
            }
        }

        // The base render runs only after all mark spans are set on out.
        super.from(out, content)
    }

    /**
     * Null or empty schemes are rejected, and so is "file" in any case: "https" passes, "FILE"
     * does not.
     */
    private fun String?.isValidSchema() = if (isNullOrEmpty()) false else !"file".equals(this, true)

    /**
     * Supplies the listeners and config TextRender reads while rendering; either listener may be
     * null.
     */
    interface Handler {
        val onUrlClickListener: OnUrlClickListener?
        val actionMarkListener: ActionMarkListener?
        val textRendererConfig: NativeRendererConfig
    }

    /**
     * Both listeners default to null, so only the config must be given.
     */
    open class DefaultHandler(
        override val textRendererConfig: NativeRendererConfig,
        override val onUrlClickListener: OnUrlClickListener? = null,
        override val actionMarkListener: ActionMarkListener? = null
    ) : Handler

    companion object {}

    /**
     * The text becomes a rich-text Content, and each span the switcher reports adds its marks only
     * if it is a MarkSpan; other styles are ignored.
     */
    override fun toContent(substring: Spanned, mark: Any?): Content {
        val content = Content.richText(substring.toString())
        object : StyleSpanSwitcher<Void?>() {
            override fun applyResult(
                spanned: Spanned,
                span: CharacterStyle,
                spanStart: Int,
                end: Int
            ): Void? {
                (span as? MarkSpan)?.appendMarks(content)
                return null
            }
        }.impl(substring)
        return content.build()
    }
}
