/*
 * Plain holder for a row view; all binding happens in the adapter.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class JsdItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
