package com.atlassian.jira.feature.project

import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState

/**
 * A sprint is active when its state says so, in any case.
 */
fun BasicSprint.isActive(): Boolean = state.equals(SprintState.Active.state, ignoreCase = true)
