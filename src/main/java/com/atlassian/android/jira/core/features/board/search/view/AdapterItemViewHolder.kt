/*
 * Base view holder whose bind receives any AdapterItem, leaving each subclass to accept the kind
 * it renders.
 */
package com.atlassian.android.jira.core.features.board.search.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("UnnecessaryAbstractClass")
abstract class AdapterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(adapterItem: AdapterItem)
}
