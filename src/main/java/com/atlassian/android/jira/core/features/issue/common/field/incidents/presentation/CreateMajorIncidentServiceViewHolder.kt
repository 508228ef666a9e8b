package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView

/**
 * ViewHolder for a major incident service item.
 */
class CreateMajorIncidentServiceViewHolder(val view: IconTitleSubtitleItemView) :
    RecyclerView.ViewHolder(view)
