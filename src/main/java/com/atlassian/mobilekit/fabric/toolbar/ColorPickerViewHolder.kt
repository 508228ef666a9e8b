/*
 * Holds one TextColorPickerView and, on bind, sets its colors, its content description and whether
 * it shows as the selected color.
 */
package com.atlassian.mobilekit.fabric.toolbar

import androidx.recyclerview.widget.RecyclerView

internal class ColorPickerViewHolder(private val pickerView: TextColorPickerView) :
    RecyclerView.ViewHolder(pickerView) {

    fun onBind(colorItem: TextColorPickerItem, isChecked: Boolean) {
        pickerView.updateColor(colorItem.color, colorItem.borderColor)
        pickerView.contentDescription = colorItem.description
        pickerView.isChecked = isChecked
    }
}
