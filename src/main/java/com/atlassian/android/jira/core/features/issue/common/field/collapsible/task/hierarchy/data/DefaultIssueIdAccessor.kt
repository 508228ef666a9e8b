/*
 * ViewModel that holds a nullable issue id; it is volatile, so a write on one thread is visible on
 * others.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import androidx.lifecycle.ViewModel
import javax.inject.Inject

internal class DefaultIssueIdAccessor @Inject constructor() : ViewModel(), IssueIdAccessor {
    @Volatile
    override var issueId: Long? = null
}
