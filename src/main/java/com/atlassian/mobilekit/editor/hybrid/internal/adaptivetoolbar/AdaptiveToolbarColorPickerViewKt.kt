/*
 * Builds a square colour picker button that shows the item's default colour and border, calls
 * onClick when tapped, and takes the item's accessibility label as its content description.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView

@SuppressLint("InflateParams")
internal fun AdaptiveToolbarColorPickerView(
    context: Context,
    item: AdaptiveToolbarColorPickerSelectItem,
    onClick: () -> Unit
): View {
    val textColorPickerView = TextColorPickerView(context).apply {
        updateColor(item.defaultColor, item.defaultBorderColor)
        setOnClickListener {
            onClick()
        }
        // One dimension is used for both width and height, so the button is always square.
        val buttonSize = context.getDimenPixels(R.dimen.color_picker_toolbar_button_size)
        layoutParams = FrameLayout.LayoutParams(
            buttonSize,
            buttonSize
        ).apply {
            marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
        }
        contentDescription = item.accessibilityLabel
    }
    return textColorPickerView
}
