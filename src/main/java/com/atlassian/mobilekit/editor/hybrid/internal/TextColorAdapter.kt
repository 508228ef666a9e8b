/*
 * Feeds a list of color swatches to a RecyclerView, checks the swatches whose color equals the
 * current color, and reports taps. The companion builds the themed list: a default color that
 * depends on the theme comes first, then six fixed colors that are cached for the life of the
 * process. A tap calls setNewColor before the callback. setNewColor then rebinds every row, so the
 * check moves to the swatches that match the new color.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.common.isDarkTheme

/**
 * currentColor starts at -1, so no swatch is checked until a real color is set. Each item view is
 * given the fixed width and height passed in here.
 */
internal class TextColorAdapter(
    private var currentColor: Int = -1,
    private val onColorClicked: (TextColorPickerItem) -> Unit,
    private val itemWidth: Int,
    private val itemHeight: Int,
    colors: List<TextColorPickerItem>
) : RecyclerView.Adapter<ColorPickerViewHolder>() {

    /**
     * Kept in the order given, so an adapter position indexes straight into this list.
     */
    private val colorItems: List<TextColorPickerItem> = colors

    companion object {
        /**
         * Shared across all adapters. Once it is filled, later calls reuse the same items whatever
         * context or theme they are given.
         */
        private var defaultColorItems: List<TextColorPickerItem>? = null

        /**
         * Recomputed on every call, so unlike the cached list it follows the current theme: silver
         * on dark themes, dark gray otherwise.
         */
        fun getDefaultColor(context: Context) =
            if (context.isDarkTheme()) {
                TextColorPickerItem(
                    color = context.getColor(R.color.dark_theme_web_default_text),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_silver),
                    analyticsDescription = "silver"
                )
            } else {
                TextColorPickerItem(
                    color = context.getColor(R.color.N800),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_dark_gray),
                    analyticsDescription = "dark gray"
                )
            }

        /**
         * Builds the six-color list only on the first call and stores it in the companion field.
         * Every call after that returns that same list.
         */
        private fun getDefaultColors(context: Context): List<TextColorPickerItem> {
            var defaultColorItemsLocal = defaultColorItems
            if (defaultColorItemsLocal == null) {
                defaultColorItemsLocal = arrayListOf(
                    TextColorPickerItem(
                        color = context.getColor(R.color.N70),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_light_gray),
                        analyticsDescription = "light gray"
                    ),
                    TextColorPickerItem(
                        color = context.getColor(R.color.P300),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_purple),
                        analyticsDescription = "purple"
                    ),
                    TextColorPickerItem(
                        color = context.getColor(R.color.T300),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_teal),
                        analyticsDescription = "teal"
                    ),
                    TextColorPickerItem(
                        color = context.getColor(R.color.G400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_green),
                        analyticsDescription = "green"
                    ),
                    TextColorPickerItem(
                        color = context.getColor(R.color.R400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_red),
                        analyticsDescription = "red"
                    ),
                    TextColorPickerItem(
                        color = context.getColor(R.color.Y400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_yellow),
                        analyticsDescription = "yellow"
                    )
                )
                // Cache the list so later adapters skip the resource lookups.
                defaultColorItems = defaultColorItemsLocal
                return defaultColorItemsLocal
            }
            return defaultColorItemsLocal
        }

        /**
         * Yields seven items: the theme default at index 0, followed by the six cached colors.
         */
        fun getColorItemsForTheme(context: Context) =
            listOf(getDefaultColor(context)) + getDefaultColors(context)
    }

    /**
     * Creates the picker view in code at the adapter's item size with equal padding on all sides.
     * The click listener is attached once here, not in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val pickerView = TextColorPickerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            val paddingDimen = parent.context.getDimenPixels(R.dimen.color_picker_item_padding)
            setPadding(paddingDimen, paddingDimen, paddingDimen, paddingDimen)
        }
        return ColorPickerViewHolder(pickerView).also { holder ->
            pickerView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A holder that has been removed or is waiting for layout reports NO_POSITION,
                    // which is -1. Indexing the list with it would throw.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                    val item = colorItems[holder.adapterPosition]
                    // Updating the selection first means the check has already moved when the
                    // callback runs.
                    setNewColor(item.color)
                    onColorClicked.invoke(item)
                }
            })
        }
    }

    override fun getItemCount() = colorItems.size

    override fun onBindViewHolder(viewHolder: ColorPickerViewHolder, position: Int) {
        // A row is checked only when its color exactly equals currentColor. The values -2 and -1
        // therefore check nothing unless some item uses that color.
        viewHolder.onBind(colorItems[position], colorItems[position].color == currentColor)
    }

    /**
     * Does nothing when the color is unchanged. Otherwise every row is rebound, so both the old
     * and the new checks are redrawn.
     */
    fun setNewColor(newColor: Int) {
        if (currentColor != newColor) {
            currentColor = newColor
            findColorString(currentColor)
            notifyDataSetChanged()
        }
    }

    // -2 stands for a mixed selection, -1 for no color.
    private fun findColorString(color: Int): String {
        // The sentinel values are tested first, so they get fixed labels before the list is
        // searched.
        return if (color == -2) {
            "multiple colors"
        } else if (color == -1) {
            "no color"
        } else {
            // Uses the first item whose color matches. A color that is not in the list falls back
            // to a generic label.
            colorItems.firstOrNull { it.color == color }?.analyticsDescription ?: "non-default color"
        }
    }
}
