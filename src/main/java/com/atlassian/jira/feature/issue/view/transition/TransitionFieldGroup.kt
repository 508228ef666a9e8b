package com.atlassian.jira.feature.issue.view.transition

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField

/**
 * The fields of a transition screen's tab, in the order the screen gives them.
 */
data class TransitionFieldGroup(
    val name: String,
    val fields: List<TransitionField>
)
