package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.SpinnerAdapter
import com.atlassian.mobilekit.module.editor.BlockType

internal class TextStyleSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SpinnerPlus(context, attrs, defStyleAttr) {

    val headingsAdapter: HeadingsAdapter
        get() = adapter as HeadingsAdapter

    fun setAdapter(value: HeadingsAdapter) {
        setAdapter(value as SpinnerAdapter)
    }

    var selectedTextStyle: BlockType
        get() = if (selectedItemPosition >= 0) {
            // Assumes adapter positions match BlockType ordinals. With no selection (a negative
            // position) the style reads as NORMAL.
            BlockType.values()[selectedItemPosition]
        } else {
            BlockType.NORMAL
        }
        set(value) {
            // setSelected is called only when the style actually changes.
            if (value != selectedTextStyle) {
                setSelected(value.ordinal)
            }
        }

    override fun setEnabled(enabled: Boolean) {
        // A disabled spinner is drawn at half opacity.
        alpha = if (enabled) 1f else 0.5f
        super.setEnabled(enabled)
    }

    init {
        selectedTextStyle = BlockType.NORMAL
    }

    companion object
}
