/*
 * Chooses the background and icon drawables that PanelSpan passes to PlateSpan, based on the panel
 * type. Built-in types use fixed drawables, and their icons are tinted from theme attributes.
 * Custom panels build a rounded rectangle from their colour string and look up their icon as an
 * emoji through the optional EmojiGetter. If a custom colour fails to parse, or a custom icon
 * lookup fails, the function uses the info-panel drawable. The exception is an icon that is the
 * literal "null", which gets no fallback. JvmName fixes the name of the Java facade class.
 */
@file:JvmName("PanelSpanKt")

package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.CustomPanel
import com.atlassian.mobilekit.module.editor.content.ErrorPanel
import com.atlassian.mobilekit.module.editor.content.InfoPanel
import com.atlassian.mobilekit.module.editor.content.NotePanel
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.content.SuccessPanel
import com.atlassian.mobilekit.module.editor.content.WarningPanel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.renderer.nativerenderer.R

/**
 * Any getDrawable call here may return null; apply is then skipped and the icon is null.
 */
internal fun icon(context: Context, panel: Panel, emojiGetter: EmojiGetter?): Drawable? =
    when (panel) {
        is NotePanel -> context.getDrawable(R.drawable.ic_note_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelNormalIcon))
        }
        is SuccessPanel -> context.getDrawable(R.drawable.ic_success_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelSuccessIcon))
        }
        is ErrorPanel -> context.getDrawable(R.drawable.ic_error_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelErrorIcon))
        }
        is WarningPanel -> context.getDrawable(R.drawable.ic_warning_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelWarningIcon))
        }
        is InfoPanel -> infoPanelIcon(context)
        is CustomPanel -> if (panel.panelIcon != "null") {
            // When the icon is anything but the text "null", the lookup tries the id, then the
            // shortname, then the info-panel icon.
            getCustomPanelIcon(panel.panelIconId, panel.panelIcon, emojiGetter)
                ?: infoPanelIcon(context)
        } else {
            // Here the icon is the text "null". It is still passed to getDrawable with no
            // info-icon fallback, so the result is null if emojiGetter is null or finds nothing.
            emojiGetter?.getDrawable(panel.panelIcon)
        }
    }

private fun infoPanelIcon(context: Context) =
    context.getDrawable(R.drawable.ic_info_icon)
        ?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelInfoIcon))
        }

/**
 * Returns null when emojiGetter is null. Otherwise an id match wins, and the shortname is tried
 * only when the id lookup returns null.
 */
private fun getCustomPanelIcon(emojiId: String?, emojiShortname: String, emojiGetter: EmojiGetter?) =
    emojiGetter?.getDrawableById(emojiId) ?: emojiGetter?.getDrawable(emojiShortname)

/**
 * Every custom panel gets a new GradientDrawable on each call. Built-in types map directly to
 * resource drawables.
 */
internal fun background(context: Context, panel: Panel): Drawable? =
    when (panel) {
        is NotePanel -> context.getDrawable(R.drawable.panel_note_bg)
        is SuccessPanel -> context.getDrawable(R.drawable.panel_success_bg)
        is ErrorPanel -> context.getDrawable(R.drawable.panel_error_bg)
        is WarningPanel -> context.getDrawable(R.drawable.panel_warn_bg)
        is InfoPanel -> context.getDrawable(R.drawable.panel_info_bg)

        is CustomPanel -> runCatching {

            val rectangleRadius = context.getDimenPixels(R.dimen.rectangle_radius)

            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = rectangleRadius.toFloat()
                // Color.parseColor throws on an unrecognised string, and runCatching sends any
                // such failure to getOrElse.
                setColor(Color.parseColor(panel.panelColor))
            }
        }.getOrElse {
            // Logs the error together with the raw colour string, then uses the info-panel
            // background.
            Sawyer.safe.wtf("PanelSpan", it, "Unalbe to parse ${panel.panelColor} color")
            context.getDrawable(R.drawable.panel_info_bg)
        }
    }
