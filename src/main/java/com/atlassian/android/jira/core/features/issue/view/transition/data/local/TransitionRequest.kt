/*
 * Holds a local request to perform a transition: the transition id plus field input and per-field
 * update operations, both empty unless given.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.local

import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput

data class TransitionRequest @JvmOverloads constructor(val transitionId: Long, val issueInput: IssueInput = IssueInput(mutableMapOf()),
                             val updates: Map<String, List<Operation>> = mapOf())
