/*
 * Renders mention nodes as display text plus a zero-width space, then covers them with a
 * MentionSpan built from the node's id, text, access level and user type. The span also gets the
 * handler's self-check and click listener. from appends the text and end attaches the span;
 * toContent reverses the process, turning a MentionSpan back into mention content. The handler
 * supplies the callbacks, and one analytics tracker is shared across every span.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

@Suppress("TooManyFunctions")
class MentionRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    provider: AnalyticsContextProvider?
) : TypeRender(renderer) {
    /**
     * There is one tracker per render instance, shared by every span this instance creates.
     */
    private val analyticsTracker = MentionsAnalyticsTracker(provider)

    override fun from(out: Editable, content: Content) {
        out.append(MentionSpan.getDisplayMentionString(Content.getAttrOrNull(content, "text"), renderer.context))
        // zero-width space separating the mention from following text
        out.append('\u200b')
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(getMentionSpan(content, renderer.context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getMentionSpan(node: Content, context: Context): MentionSpan {
        return MentionSpan(
            context,
            id = Content.getAttrOrEmptyString(node, "id"),
            text = Content.getAttrOrNull(node, "text"),
            isSelf = handler.selfMention?.let { { mentionId: String -> it(mentionId) } },
            accessLevel = Mention.AccessLevel.valueOfOrNull(Content.getAttrOrEmptyString(node, "accessLevel")),
            userType = Content.getAttrOrNull(node, "userType"),
            mentionClickListener = handler.mentionClickListener,
            analyticsTracker = analyticsTracker
        )
    }

    override fun toContent(node: Spanned, span: Any?): Content {
        // Turns the span back into a mention node; any other span, or null, yields empty content
        // and logs an IllegalArgumentException instead of throwing.
        return (span as? MentionSpan)?.let {
            Content.mention(
                it.id,
                it.mention,
                it.accessLevel.getAccessValue(),
                it.userType,
            )
        } ?: Content.emptyContent().also {
            Sawyer.safe.wtf("MentionRender", IllegalArgumentException(), "Span must be MentionSpan here")
        }
    }

    /**
     * Null stays null; otherwise the enum's toString becomes the stored accessLevel value.
     */
    private fun Mention.AccessLevel?.getAccessValue(): String? =
        this?.toString()

    interface Handler {
        var selfMention: ((String) -> Boolean)?
        val mentionClickListener: MentionClickListener?
    }

    class DefaultHandler(
        override var selfMention: ((String) -> Boolean)? = null,
        override val mentionClickListener: MentionClickListener? = null,
    ) : Handler

    companion object
}
