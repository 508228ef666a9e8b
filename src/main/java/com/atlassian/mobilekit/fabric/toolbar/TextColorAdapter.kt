/*
 * Supplies the rows of the text color picker. Each row is a TextColorPickerView sized by itemWidth
 * and itemHeight, and a row is shown checked when its color equals currentColor. A click records
 * the clicked color through setNewColor, which rebinds all rows, and then passes the item to
 * onColorClicked. The companion builds the palette for a context: a theme-dependent default text
 * color followed by six fixed colors, with the fixed list cached after its first build.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import com.atlassian.mobilekit.fabric.shared.R
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

internal class TextColorAdapter(
    private val onColorClicked: (item: TextColorPickerItem) -> Unit,
    private val itemWidth: Int,
    private val itemHeight: Int,
    colors: List<TextColorPickerItem>
) : RecyclerView.Adapter<ColorPickerViewHolder>() {

    private val colorItems: List<TextColorPickerItem> = colors

    /**
     * Color of the selected row; setNewColor changes it, and onBindViewHolder compares each item's
     * color against it.
     */
    private var currentColor: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val pickerView = TextColorPickerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            val padding = parent.context.getDimenPixels(R.dimen.color_picker_item_padding)
            setPadding(padding, padding, padding, padding)
        }
        val viewHolder = ColorPickerViewHolder(pickerView)
        pickerView.setOnClickListener {
            // The position is read at click time because a holder is reused for different rows;
            // NO_POSITION means the holder has no current row, so the click is ignored.
            val itemIndex = viewHolder.adapterPosition
            if (itemIndex == RecyclerView.NO_POSITION) return@setOnClickListener
            val colorItem = colorItems[itemIndex]
            // The clicked color becomes the selection before onColorClicked receives the item.
            setNewColor(colorItem.color)
            onColorClicked(colorItem)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return colorItems.size
    }

    override fun onBindViewHolder(viewHolder: ColorPickerViewHolder, position: Int) {
        // A row is checked only when its color equals currentColor; if two items share that color,
        // both show as checked.
        viewHolder.onBind(colorItems[position], colorItems[position].color == currentColor)
    }

    fun setNewColor(newColor: Int) {
        // Setting the same color again does nothing; a change rebinds every row, because the old
        // and new checked rows are not tracked by position.
        if (currentColor != newColor) {
            currentColor = newColor
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * This cache is shared by all adapters. Once it is set, later calls return it unchanged,
         * with colors and strings resolved from the context of the first call.
         */
        private var defaultColorItems: List<TextColorPickerItem>? = null

        private fun getDefaultColor(context: Context): TextColorPickerItem {
            // Unlike the fixed list, this item is built on every call, so it follows the dark or
            // light theme of the given context.
            return if (context.isDarkTheme()) {
                TextColorPickerItem(
                    context.getColor(R.color.dark_theme_web_default_text),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_silver),
                    analyticsDescription = "silver"
                )
            } else {
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.N800),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_dark_gray),
                    analyticsDescription = "dark gray"
                )
            }
        }

        private fun getDefaultColors(context: Context): List<TextColorPickerItem> {
            return defaultColorItems ?: arrayListOf(
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.N70),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_light_gray),
                    analyticsDescription = "light gray"
                ),
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.P300),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_purple),
                    analyticsDescription = "purple"
                ),
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.T300),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_teal),
                    analyticsDescription = "teal"
                ),
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.G400),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_green),
                    analyticsDescription = "green"
                ),
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.R400),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_red),
                    analyticsDescription = "red"
                ),
                TextColorPickerItem(
                    context.getColor(AtlaskitR.color.Y400),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_yellow),
                    analyticsDescription = "yellow"
                )
            ).apply { defaultColorItems = this }
        }

        fun getColorItemsForTheme(context: Context): List<TextColorPickerItem> {
            val defaultColor = getDefaultColor(context)
            val defaultColors = getDefaultColors(context)
            // The default color always comes first, giving seven items: the theme default plus the
            // six fixed colors.
            return listOf(defaultColor) + defaultColors
        }
    }
}
