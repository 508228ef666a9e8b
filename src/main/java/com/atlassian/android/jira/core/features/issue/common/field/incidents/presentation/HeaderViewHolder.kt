/*
 * Holds a header row in a RecyclerView and binds no data to it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class HeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
