/*
 * Provides a ConstraintLayout-based picker that lists every BlockType and reports which one the
 * user taps. After construction, the caller must call init once: it wires the back and close
 * buttons and fills the RecyclerView through a TextStyleEntryAdapter. Tapping an entry passes its
 * block type to onStyleSelected. updateSelectedTextStyle then tells the adapter which entry to
 * show as chosen, and it only works after init has created that adapter.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenBlocktypeToolbarBinding
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback

internal class TextStyleSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the toolbar layout with this view as its parent, so the buttons and list live
     * inside this selector.
     */
    private val binding = NextgenBlocktypeToolbarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in init, so reading it earlier, for example through updateSelectedTextStyle,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var textStyleEntryAdapter: TextStyleEntryAdapter
    var callback: ToolbarCallback? = null

    fun init(onBackClicked: () -> Unit, onCloseClicked: () -> Unit, onStyleSelected: (blocktype: BlockType) -> Unit) {
        binding.blockTypeCloseButton.setOnClickListener {
            onCloseClicked()
        }
        binding.blockTypeBackButton.setOnClickListener {
            onBackClicked()
        }

        // Forwards the picked entry's block type to the caller
        val styleSelectorListener: (TextStyleEntry) -> Unit = { textStyleEntry ->
            textStyleEntry.textStyle?.let { onStyleSelected.invoke(it) }
        }

        // The list comes from the enum itself, so adding a BlockType constant adds a row with no
        // other change here.
        val textStyleEntries = generateTextStyleEntries()
        textStyleEntryAdapter = TextStyleEntryAdapter(textStyleEntries, styleSelectorListener)
        binding.blockTypePickerRecyclerView.apply {
            // The adapter is built once from a fixed list, so the list's own size does not depend
            // on item changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            addItemDecoration(dividerItemDecoration)
            adapter = textStyleEntryAdapter
            setAccessibilityDelegateCompat(TextStyleRVAccessibilityDelegate(this))
        }
    }

    private fun generateTextStyleEntries(): List<TextStyleEntry> {
        // Builds one entry per BlockType constant, in the enum's declaration order.
        return BlockType.values().map { TextStyleEntry(it) }
    }

    fun updateSelectedTextStyle(blockType: BlockType) {
        // Passes a fresh entry flagged true rather than an existing list item, so the adapter must
        // find the match by its own rules.
        textStyleEntryAdapter.markSelection(TextStyleEntry(blockType, true))
    }
}
