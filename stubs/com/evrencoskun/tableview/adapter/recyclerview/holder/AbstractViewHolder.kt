/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview.adapter.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of a cell, a column header or a row header.
 */
abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
