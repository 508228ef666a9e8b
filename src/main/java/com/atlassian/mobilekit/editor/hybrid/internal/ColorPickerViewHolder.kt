/*
 * Binds one swatch's color, border color, accessibility description and checked state onto a
 * TextColorPickerView, so a recycled view shows the new item.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.recyclerview.widget.RecyclerView

internal class ColorPickerViewHolder(private val pickerView: TextColorPickerView) : RecyclerView.ViewHolder(pickerView) {

    fun onBind(colorItem: TextColorPickerItem, checked: Boolean) {
        pickerView.updateColor(colorItem.color, colorItem.borderColor)
        pickerView.contentDescription = colorItem.description
        pickerView.isChecked = checked
    }
}
