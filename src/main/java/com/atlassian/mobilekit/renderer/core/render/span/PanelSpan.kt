/*
 * Draws a panel block as a PlateSpan whose background and icon come from the type-based background
 * and icon functions. After the plate draws, drawBackground picks the text colour. Built-in panels
 * and light custom panels get the theme text colour. A custom panel whose colour parses and is not
 * light gets R.color.N0.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.fabric.common.isLight
import com.atlassian.mobilekit.module.editor.content.CustomPanel
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class PanelSpan(
    private val context: Context,
    private val panel: Panel,
    emojiGetter: EmojiGetter?
) : PlateSpan(
    context,
    background(context, panel),
    icon(context, panel, emojiGetter),
    0
) {

    override fun drawBackground(canvas: Canvas, p: Paint, text: CharSequence, start: Int) {
        super.drawBackground(canvas, p, text, start)
        val customPanel = panel as? CustomPanel
        val isLight = if (customPanel != null) {
            // A colour string that fails to parse is treated as light.
            runCatching {
                Color.parseColor(customPanel.panelColor).isLight()
            }.getOrDefault(true)
        } else {
            true
        }

        // The colour is set only after super.drawBackground, so the plate's own drawing uses the
        // earlier paint colour.
        if (isLight) {
            p.color = context.getColorFromAttributes(R.attr.rendererPanelTextColor)
        } else {
            p.color = context.getColor(R.color.N0)
        }
    }
}
