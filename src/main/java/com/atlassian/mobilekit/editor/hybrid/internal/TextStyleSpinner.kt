/*
 * Drop-down for picking a paragraph or heading style, where each list position is the ordinal of a
 * BlockType. init installs a HeadingsAdapter and reports style changes and list openings to a
 * handler. It also keeps the adapter's highlighted position in step with the selection.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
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
            BlockType.values()[selectedItemPosition]
        } else {
            BlockType.NORMAL
        }
        set(value) {
            // Setting the style that is already shown does nothing.
            if (value != selectedTextStyle) {
                setSelected(value.ordinal)
            }
        }

    /**
     * Told when a style is picked from the list and when the list is opened.
     */
    interface TextStyleSpinnerHandler {
        fun onBlockTypeSelected(blockType: BlockType)

        fun onHeadingMenuTapped()
    }

    /**
     * Fills the list with the block types and reports picks and openings to [handler]; a pick of
     * the style already shown is not reported.
     */
    fun init(handler: TextStyleSpinnerHandler) {
        setAdapter(HeadingsAdapter())
        onItemSelectedListener = object : OnItemSelectedListener {
            // Seeded with the style shown when init runs, so that style is never reported as a
            // change.
            private var lastStyle = selectedTextStyle

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val style = selectedTextStyle
                // Updated even when the style is unchanged, so the highlighted row follows the
                // selection.
                headingsAdapter.selectedPosition = style.ordinal
                if (style != lastStyle) {
                    lastStyle = style
                    handler.onBlockTypeSelected(style)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) handler.onHeadingMenuTapped()
            // Returning false leaves the touch to the spinner, so the list still opens.
            false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // A disabled spinner draws at half opacity.
        alpha = if (enabled) 1f else 0.5f
        super.setEnabled(enabled)
    }

    init {
        // With no adapter yet the position is -1, which already reads as NORMAL, so this
        // assignment selects nothing.
        selectedTextStyle = BlockType.NORMAL
    }

    companion object
}
