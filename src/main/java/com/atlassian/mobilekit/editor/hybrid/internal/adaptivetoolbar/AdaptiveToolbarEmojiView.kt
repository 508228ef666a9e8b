/*
 * Builds the emoji button for the adaptive toolbar. It inflates a checkable image view, shows the
 * add-emoji icon, sends the item's id to the callback on each click and starts checked when the
 * item is selected.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.inflate
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView

@SuppressLint("InflateParams")
internal fun AdaptiveToolbarEmojiView(
    context: Context,
    item: AdaptiveToolbarEmojiItem,
    onClick: (String) -> Unit,
): View = (context.inflate(R.layout.adaptive_toolbar_checkable_button, null) as CheckableImageView).apply {
    setImageResource(R.drawable.ic_add_emoji)
    setOnClickListener { onClick(item.id) }
    val size = context.getDimenPixels(R.dimen.toolbar_item_size)
    // Width and height both use the toolbar item size, so the button is square, and the start
    // margin spaces it from the previous toolbar item.
    layoutParams = FrameLayout.LayoutParams(size, size).apply {
        marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
    }
    setChecked(item.selected)
}
