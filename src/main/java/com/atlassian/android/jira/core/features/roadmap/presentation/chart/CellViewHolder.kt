/*
 * Binds one chart row, turning grid-cell units into pixels: width and margins are cell counts
 * times gridSize, and padding is a fraction of one cell.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.roadmap.databinding.ViewBarBinding

class CellViewHolder(
    private val binding: ViewBarBinding,
    private val onClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val bar : View get() = binding.bar

    fun bindBar(item: AdapterItem, gridSize: Int, rowHeight: Int) {
        val bar = item.bar
        // This is null when the params have no margins; size and margins then stay unchanged,
        // while tint and padding still apply.
        val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams

        binding.bar.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, bar.color)
        )
        params?.width = bar.size * gridSize
        params?.height = rowHeight
        params?.leftMargin = item.startSpacing * gridSize
        params?.rightMargin = item.endSpacing * gridSize
        // For example, gridSize 40 and startFraction 0.3 give 12px of start padding; toInt
        // truncates any remainder.
        itemView.setPadding(
            (bar.startFraction * gridSize).toInt(),
            itemView.paddingTop,
            (bar.endFraction * gridSize).toInt(),
            itemView.paddingBottom
        )
        itemView.setOnClickListener {
            onClicked(bar.id)
        }
    }
}
