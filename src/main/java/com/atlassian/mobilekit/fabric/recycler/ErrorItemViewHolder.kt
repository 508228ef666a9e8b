/*
 * Inflates the error item row through StateItemViewHolder and calls retryCallback each time its
 * retry button is clicked.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemErrorBinding

class ErrorItemViewHolder<T>(parent: ViewGroup, retryCallback: () -> Unit) :
    StateItemViewHolder<T, RecyclerViewItemErrorBinding>(
        parent,
        RecyclerViewItemErrorBinding::inflate
    ) {
    init {
        binding.pagedListRetryButton.setOnClickListener { retryCallback.invoke() }
    }
}
