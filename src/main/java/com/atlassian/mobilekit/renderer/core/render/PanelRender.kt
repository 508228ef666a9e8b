/*
 * Renders a panel as a paragraph framed by two left-to-right marks. It then covers the range from
 * the inherited start to end offsets with a PanelSpan and plate padding. The Handler supplies the
 * emoji getter for the span and the renderer config, which decides whether attributes containing
 * the value "custom" reach Panel.from.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.PanelSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig

class PanelRender(
    renderConfig: BaseRenderer,
    private val handler: Handler,
) : ParagraphRender(renderConfig) {
    override fun start(
        out: Editable,
        content: Content,
    ) {
        super.start(out, content)
        // Puts a left-to-right mark at the panel's start in the output, so the panel text begins
        // with a fixed-direction character.
        out.append("\u200e")
    }

    override fun end(
        out: Editable,
        content: Content,
    ) {
        super.end(out, content)

        val context = renderer.context
        val panel = getPanel(content)

        // Closes the panel with a second left-to-right mark, matching the one appended in start.
        out.append("\u200e")
        applyPanelSpan(context, out, panel)
        // The padding spans go on the first and last characters of the same range; see
        // applyPlatePadding.
        applyPlatePadding(context, out, start, end)
    }

    /**
     * Passes null to Panel.from when custom panels are disabled and any attribute value equals
     * "custom", so such a panel is built like one without attributes.
     */
    private fun getPanel(content: Content): Panel {
        val panelAttrs =
            content.attrs
                ?.takeIf {
                    handler.nativeRendererConfig.isCustomPanelEnabled || !it.containsValue("custom")
                }
        return Panel.from(panelAttrs)
    }

    override fun isBlockContainer() = true

    private fun applyPanelSpan(
        context: Context,
        editable: Editable,
        panel: Panel,
    ) {
        val panelSpan = PanelSpan(context, panel, handler.emojiGetter)
        // SPAN_PRIORITY orders the panel span ahead of ordinary spans on the same text, and the
        // exclusive bounds keep it from growing over text inserted at either edge.
        editable.setSpan(panelSpan, start, end, Spanned.SPAN_PRIORITY or Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Supplies the emoji getter given to every PanelSpan and the config checked for custom panels;
     * DefaultHandler only holds the two values.
     */
    interface Handler {
        val emojiGetter: EmojiGetter?
        val nativeRendererConfig: NativeRendererConfig
    }

    class DefaultHandler(override val emojiGetter: EmojiGetter?, override val nativeRendererConfig: NativeRendererConfig) : Handler
}
