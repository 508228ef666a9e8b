/*
 * Response wrapper for transitions; a missing list stays null, not empty.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.remote

data class RestTransitions(val transitions: List<RestTransition>?)
