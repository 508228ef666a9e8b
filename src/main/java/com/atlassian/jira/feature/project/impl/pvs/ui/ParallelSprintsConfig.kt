package com.atlassian.jira.feature.project.impl.pvs.ui

/**
 * Whether a team-managed board may run several sprints at once.
 */
data class ParallelSprintsConfig(val isTmpParallelSprintsEnabled: Boolean)
