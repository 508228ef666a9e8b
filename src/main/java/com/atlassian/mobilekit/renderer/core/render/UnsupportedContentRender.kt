/*
 * Renders content the renderer cannot display as a short message and wraps it in a span. from
 * appends the message and reports the type to analytics when a tracker exists; end later sets an
 * UnsupportedContentSpan over the same range with the message built again. The message depends on
 * whether the node has children, its type label and the device language.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.UnsupportedContentSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch
import java.util.Locale

/**
 * The tracker is null when the context has no DI component or it has no analytics context; tracking is
 * then skipped.
 */
class UnsupportedContentRender(
    renderConfig: BaseRenderer,
    private val analyticsTracker: RendererAnalyticsTracker? = createAnalyticsTracker(renderConfig.context)
) : TypeRender(renderConfig) {

    private companion object {
        private fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker? {
            // The DI component is looked up through the context; any missing link in the chain
            // yields null rather than failing.
            val component = ContextSearch.getDiContextAsOrNull<NativeRendererComponent>(
                context,
                NativeRendererComponent::class.java
            )
            return component?.analyticsContextProvider()?.let {
                // The tracker is tagged with the native platform type.
                RendererAnalyticsTracker(it, PlatformType.NATIVE)
            }
        }

        /**
         * Any node with a child list counts as a block, even if that list is empty.
         */
        private fun isBlock(content: Content) = content.content != null
    }

    override fun from(out: Editable, content: Content) {
        val type = content.type
        val block = isBlock(content)
        out.append(unsupportedMessage(type, block))
        // Reports each time a node is rendered, with the same block flag and label the message
        // used.
        analyticsTracker?.trackUnsupportedContentEncountered(
            block,
            type.label
        )
    }

    override fun end(out: Editable, content: Content) {
        // The span is set only after super.end has run, and covers start to end around the
        // appended message.
        super.end(out, content)
        val type = content.type
        val block = isBlock(content)
        // Rebuilt with the same inputs as in from, so the span carries the text that was appended
        // while the locale is unchanged.
        val message = unsupportedMessage(type, block)
        out.setSpan(
            UnsupportedContentSpan(renderer.context, message),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun unsupportedMessage(type: Type, block: Boolean): String {
        return if (block) {
            unsupportedBlockMessage(type)
        } else {
            unsupportedInlineMessage(type)
        }
    }

    /**
     * In English with a label "foo", the result is the block string followed by ": foo"; otherwise
     * just the block string.
     */
    private fun unsupportedBlockMessage(type: Type): String {
        val msg = renderer.context.getString(R.string.editor_unsupported_content_block)
        return if (showDefaultMessage(type)) {
            msg
        } else {
            "$msg: ${type.label}"
        }
    }

    /**
     * The inline form puts the label into a formatted string resource instead of appending it.
     */
    private fun unsupportedInlineMessage(type: Type): String {
        return if (showDefaultMessage(type)) {
            renderer.context.getString(R.string.editor_unsupported_content)
        } else {
            renderer.context.getString(R.string.editor_unsupported_content_type, type.label)
        }
    }

    /**
     * The generic message is used for UNKNOWN types, empty labels, or any default language other
     * than English, so a French device never shows the label.
     */
    private fun showDefaultMessage(type: Type): Boolean =
        type == Type.UNKNOWN || type.label.isEmpty() ||
            !Locale.getDefault().getLanguage().equals("en", ignoreCase = true)
}
