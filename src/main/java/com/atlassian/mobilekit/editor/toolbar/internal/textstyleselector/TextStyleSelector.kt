/*
 * Hosts the vertical list of text styles, with dividers, and connects it to the editor. init
 * passes the chosen BlockType to the caller when a row is tapped, and updateSelectedTextStyle
 * moves the check mark. A tap alone does not move the check; it moves only when
 * updateSelectedTextStyle is called.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.editor.toolbar.databinding.BlocktypeToolbarBinding
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarCallback

internal class TextStyleSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var callback : ToolbarCallback? = null
    private val binding = BlocktypeToolbarBinding.inflate(LayoutInflater.from(context), this)
    private val textStyleEntryAdapter = TextStyleEntryAdapter()

    init {

        with(binding.blockTypePickerRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = textStyleEntryAdapter
            setAccessibilityDelegateCompat(TextStyleRVAccessibilityDelegate(this))
        }
    }

    /**
     * Call this before the list lays out its rows, since each row holder keeps the listener that
     * is current when it is made.
     */
    fun init(onStyleSelected: (BlockType) -> Unit) {
        textStyleEntryAdapter.listener = { entry -> entry.textStyle?.let { onStyleSelected(it) } }
    }

    fun updateSelectedTextStyle(blockType: BlockType) {
        // markSelection does not read the true flag; it finds the row only by its block type.
        val selectedEntry = TextStyleEntry(blockType, true)
        textStyleEntryAdapter.markSelection(selectedEntry)
    }
}
