/*
 * Holds a typed reference to the row view, so the adapter can bind it without casting itemView.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView

class DevInfoAuthenticationAdapterViewHolder(
    val view: IconTitleSubtitleItemView,
) : RecyclerView.ViewHolder(view)
