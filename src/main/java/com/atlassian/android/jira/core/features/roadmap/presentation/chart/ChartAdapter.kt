/*
 * Shows chart rows as a diffed list and binds each row with the shared gridSize and rowHeight. The
 * row whose bar id equals selection is marked as selected. Changing selection rebinds only the old
 * and new selected rows.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.roadmap.databinding.ViewBarBinding
import kotlin.properties.Delegates

class ChartAdapter(
    private val onBarClicked: (String) -> Unit
) : ListAdapter<AdapterItem, CellViewHolder>(
    AdapterItemDiffUtil.wrapDiffUtilItemCallback()
) {
    /**
     * Both ids are looked up in the current list; a null id or one that isn't found causes no
     * rebind.
     */
    var selection: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    /**
     * These are read only at bind time; changing them does not rebind rows that are already shown.
     */
    var gridSize: Int = 0
    var rowHeight: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val binding = ViewBarBinding.inflate(parent.layoutInflater, parent, false)
        return CellViewHolder(binding, onBarClicked)
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val item = getItem(position)

        holder.bindBar(item, gridSize, rowHeight)
        holder.itemView.isSelected = item.bar.id == selection
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Returns -1 when no bar has this id.
     */
    private fun getPositionForId(id: String?): Int =
        currentList.indexOfFirst { it.bar.id == id }

    private fun notifyItemChanged(id: String?) {
        getPositionForId(id).takeIf {
            it != -1
        }?.let {
            notifyItemChanged(it)
        }
    }
}
