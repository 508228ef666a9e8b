/*
 * Shows a colour picker panel with a title and optional back and close buttons, and inflates its
 * layout into itself. The colour list given at construction is reordered and handed once to the
 * recycler view. Picks reach onColorPicked with the colour and its analytics description, and
 * updateTextColorPicker marks the colour in use.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenColorToolbarBinding

class TextColourSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    value: List<TextColorPickerItem>? = null,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NextgenColorToolbarBinding.inflate(LayoutInflater.from(context), this)

    var onColorPicked: ((Int, String) -> Unit)? = null

    var onBackClicked: (() -> Unit)? = null
        set(value) {
            // A null handler hides the button, and the listener calls the handler passed to this
            // setter.
            binding.colorBackButton.isVisible = value != null
            binding.colorBackButton.setOnClickListener { value?.invoke() }
            field = value
        }

    var onCloseClicked: (() -> Unit)? = null
        set(value) {
            binding.colorCloseButton.isVisible = value != null
            binding.colorCloseButton.setOnClickListener { value?.invoke() }
            field = value
        }

    var title: CharSequence
        get() = binding.colorToolbarTitle.text
        set(value) {
            binding.colorToolbarTitle.text = value
        }

    init {
        var list = value
        // Reorder a list laid out in three columns so that it is read column by column
        list = list?.let {
            // A null list stays null, and a list whose size is not divisible by three keeps its
            // given order.
            if (it.size % 3 == 0) {
                val gridHeight = it.size / 3
                it.indices.map { i ->
                    val column = i % 3
                    val row = i / 3
                    // For six items the height is 2, so index 1 (column 1, row 0) takes item 2,
                    // which gives the order 0, 2, 4, 1, 3, 5.
                    val gridIndex = column * gridHeight + row
                    it[gridIndex]
                }
            } else {
                it
            }
        }

        // onColorPicked is read at pick time, so it may be set after construction.
        binding.textColorPickerRecyclerView.init(
            { colorItem -> onColorPicked?.invoke(colorItem.color, colorItem.analyticsDescription) },
            list,
            true,
        )
    }

    fun updateTextColorPicker(newTextColor: Int) {
        binding.textColorPickerRecyclerView.update(newTextColor, true)
    }
}
