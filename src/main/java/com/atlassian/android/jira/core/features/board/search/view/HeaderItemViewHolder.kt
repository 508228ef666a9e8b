/*
 * Shows a section header's text. bind accepts only HeaderItem, smart-casts it to call the private
 * overload, and throws IllegalArgumentException for every other item kind.
 */
package com.atlassian.android.jira.core.features.board.search.view

import com.atlassian.android.jira.core.features.board.databinding.ViewSearchHeaderBinding

class HeaderItemViewHolder(
    private val binding: ViewSearchHeaderBinding
) : AdapterItemViewHolder(binding.root) {

    override fun bind(adapterItem: AdapterItem) {
        return when (adapterItem) {
            is HeaderItem -> bind(adapterItem)
            else ->
                throw IllegalArgumentException("cannot bind ${adapterItem::class.java.simpleName}")
        }
    }

    private fun bind(headerItem: HeaderItem) {
        binding.title.text = headerItem.text
    }
}
