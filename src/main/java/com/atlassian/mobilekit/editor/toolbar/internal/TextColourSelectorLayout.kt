/*
 * A text colour picker grid: the constructor reorders the colours for a three-row staggered list,
 * each pick is forwarded to onColorPicked with the colour and its analytics description, and
 * updateTextColorPicker passes the current colour to the list.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.toolbar.databinding.ColorToolbarBinding
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerItem

@Deprecated("")
class TextColourSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    colors: List<TextColorPickerItem>? = null,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ColorToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by the owner; while it is null, picks are dropped.
     */
    var onColorPicked: ((color: Int, descriptionId: String) -> Unit)? = null

    init {
        // Transposes the list so that a three-row grid reads column by column.
        val pickerColors = colors
            ?.let {
                // For 6 colours, itemsPerColumn is 2, so indices 0 to 5 take source items 0, 2, 4,
                // 1, 3, 5.
                val itemsPerColumn = colors.size / 3
                if (colors.size % 3 == 0) {
                    colors.mapIndexed { index, _ ->
                        colors[(index % 3) * itemsPerColumn + (index / 3)]
                    }
                } else {
                    // Sizes not divisible by three keep their order, as does a null list.
                    colors
                }
            }
        binding.textColorPickerRecyclerView.init(
            onTextColorPickerClicked = { colorItem -> onColorPicked?.invoke(colorItem.color, colorItem.analyticsDescription) },
            colors = pickerColors,
            staggeredLayout = true
        )
    }

    fun updateTextColorPicker(color: Int) {
        binding.textColorPickerRecyclerView.update(color)
    }
}
