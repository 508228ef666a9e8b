/*
 * Feeds the style picker list one row per BlockType and tracks which row carries the check mark.
 * Taps go from a row's click listener through the adapter's listener to the caller. The check
 * moves only when markSelection is called, and it redraws just the two affected positions with
 * notifyItemChanged.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.toolbar.databinding.TextStyleEntryBinding
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

internal class TextStyleEntryAdapter :
    RecyclerView.Adapter<TextStyleEntryAdapter.TextStyleEntryViewHolder>() {
    /**
     * Built once from every BlockType with all entries unselected; afterwards the entries are
     * changed in place.
     */
    private val options = BlockType.entries.map { TextStyleEntry(it) }
    var listener: (TextStyleEntry) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStyleEntryViewHolder {
        // Each holder keeps the listener that is current when it is created, so listener must be
        // set before the list creates its rows.
        return TextStyleEntryViewHolder(parent, listener)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: TextStyleEntryViewHolder, position: Int) {
        holder.bindTo(options[position])
    }

    fun markSelection(textStyleEntry: TextStyleEntry) {
        // Remove selection from previously selected option
        options.withIndex().find { it.value.isSelected }?.let {
            options[it.index].isSelected = false
            notifyItemChanged(it.index)
        }

        // Set selection to currently selected option
        options.withIndex().find { it.value.textStyle == textStyleEntry.textStyle }?.let {
            options[it.index].isSelected = true
            notifyItemChanged(it.index)
        }
    }

    class TextStyleEntryViewHolder(
        parent: ViewGroup,
        listener: (TextStyleEntry) -> Unit
    ) : BindingViewHolder<TextStyleEntry, TextStyleEntryBinding>(parent, TextStyleEntryBinding::inflate) {

        init {
            // textStyle is read at click time, so a tap before the first bind does nothing.
            itemView.setOnClickListener { textStyle?.let { listener(it) } }
        }

        private var textStyle: TextStyleEntry? = null

        override fun bindTo(item: TextStyleEntry) {
            textStyle = item
            updateTextStyle(item)
        }

        private fun updateTextStyle(textStyleEntry: TextStyleEntry) {
            textStyle = textStyleEntry
            textStyleEntry.textStyle?.let {
                binding.textStyleSample.text = context.getString(it.title)
                binding.textStyleSample.setTextAppearance(it.style)
            }
            // Set on every bind because a recycled holder may still show the check from a previous
            // row.
            binding.selectedCheck.visibility = if (textStyleEntry.isSelected) View.VISIBLE else View.GONE
        }
    }
}
