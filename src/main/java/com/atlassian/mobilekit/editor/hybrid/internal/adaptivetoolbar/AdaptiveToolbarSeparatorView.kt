/*
 * Creates the thin vertical divider placed between adaptive toolbar items, sized from the
 * separator dimensions and offset by the shared item margin.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

internal class AdaptiveToolbarSeparatorView(context: Context) : View(context) {
    init {
        layoutParams = FrameLayout.LayoutParams(
            context.getDimenPixels(R.dimen.toolbar_separator_width),
            context.getDimenPixels(R.dimen.toolbar_separator_height),
        ).apply {
            marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
        }
        // The background color comes from the theme attribute, so the divider follows the theme of
        // the given context.
        context.getColorFromAttributes(R.attr.editorCoreDivider).let { setBackgroundColor(it) }
    }
}
