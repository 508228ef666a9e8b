package com.atlassian.android.jira.core.features.pvs.ui

import com.atlassian.android.jira.core.arch.Lce

/**
 * Main data model for the PVS.
 */
data class PvsState(
    val title: String,
    val subtitle: String?,
    val projectViews: Lce<ProjectViews>
)
