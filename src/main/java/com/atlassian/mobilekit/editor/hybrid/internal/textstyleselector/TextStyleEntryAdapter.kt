/*
 * Shows text-style entries in a RecyclerView and calls the listener with an entry when its row is
 * tapped. The adapter flips the entries' isSelected flags in place. Each view holder reads that
 * flag to set the row's selected state and its check mark.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.editor.toolbar.databinding.TextStyleEntryBinding
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

internal class TextStyleEntryAdapter(
    private val options: List<TextStyleEntry>,
    private val listener: (TextStyleEntry) -> Unit
) : RecyclerView.Adapter<TextStyleEntryAdapter.TextStyleEntryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStyleEntryViewHolder {
        return TextStyleEntryViewHolder(parent, listener)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: TextStyleEntryViewHolder, position: Int) {
        holder.bindTo(options[position])
    }

    /**
     * Clears the first selected entry, then selects the first entry with an equal textStyle,
     * notifying each changed row. The argument need not be in options. If it matches the old
     * selection, that row is notified twice and ends up selected.
     */
    fun markSelection(textStyleEntry: TextStyleEntry) {
        val selectedIndex = options.indexOfFirst { it.isSelected }

        if (selectedIndex != -1) {
            options[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
        }

        val index = options.indexOfFirst { it.textStyle == textStyleEntry.textStyle }
        if (index != -1) {
            options[index].isSelected = true
            notifyItemChanged(index)
        }
    }

    internal class TextStyleEntryViewHolder(
        parent: ViewGroup,
        listener: (TextStyleEntry) -> Unit
    ) : BindingViewHolder<TextStyleEntry, TextStyleEntryBinding>(
        parent,
        TextStyleEntryBinding::inflate
    ) {
        private var textStyle: TextStyleEntry? = null

        init {
            // Reports whichever entry was last bound, so a recycled row gives its current item.
            // Taps before any bind do nothing.
            itemView.setOnClickListener { textStyle?.let { listener(it) } }
        }

        override fun bindTo(item: TextStyleEntry) {
            textStyle = item
            updateTextStyle(item)
        }

        private fun updateTextStyle(textStyle: TextStyleEntry) {
            this.textStyle = textStyle

            // With a null textStyle, the sample text and appearance keep whatever the row showed
            // before.
            textStyle.textStyle?.let {
                binding.textStyleSample.text = context.getString(it.title)
                binding.textStyleSample.setTextAppearance(it.style)
            }

            itemView.isSelected = textStyle.isSelected
            binding.selectedCheck.visibility = if (textStyle.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
