/*
 * Callback contract that receives issue fields and transitions together in one call, both passed
 * as lazily evaluated Kotlin sequences.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import kotlin.sequences.Sequence

interface OnIssueFieldsChanged {
    fun execute(fields: Sequence<IssueField>, transitions: Sequence<Transition>)
}
