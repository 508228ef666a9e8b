package com.atlassian.jira.feature.project.pvs

import android.os.Bundle
import android.os.Parcelable
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import kotlinx.parcelize.Parcelize

/**
 * The view of a project to open, with what that view needs to open (a form's id, for one).
 */
@Parcelize
data class ProjectViewDestination(
    val projectView: ProjectView,
    val args: Bundle? = null
) : Parcelable
