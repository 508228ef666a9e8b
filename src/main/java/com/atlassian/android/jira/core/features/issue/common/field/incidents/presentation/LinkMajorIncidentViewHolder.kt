/*
 * Wraps an IncidentView and exposes it so the adapter can bind incidents and set click listeners.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.incidents.presentation.IncidentView

class LinkMajorIncidentViewHolder(val incidentView: IncidentView) : RecyclerView.ViewHolder(incidentView)
