/*
 * Hosts a horizontal list built from the supplied adapter inside a ConstraintLayout, with a
 * vertical guideline at half the width. The guideline is public so other views can be constrained
 * against that midpoint.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.view

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ToolbarContentView(
    context: Context,
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
) : ConstraintLayout(context) {

    private val recyclerView = RecyclerView(context).apply {
        // Passing false for reverse layout keeps the items in adapter order.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.adapter = adapter
    }

    val guideline: Guideline = Guideline(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // 0.5f puts the guideline at 50 percent of this layout's width, so a 720px layout
            // places it at 360px.
            guidePercent = 0.5f
            orientation = ConstraintLayout.LayoutParams.VERTICAL
        }
    }

    init {
        addView(recyclerView)
        addView(guideline)
    }
}
