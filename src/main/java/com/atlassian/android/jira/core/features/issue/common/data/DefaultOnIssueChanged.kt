/*
 * Passes an issue change on to two injected sets of targets. First every fields target gets the
 * issue's fields and its transitions as a sequence. Then every project-selection target gets the
 * issue's basic project.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import javax.inject.Inject

internal class DefaultOnIssueChanged @Inject constructor(
    private val issueFieldsChangedTargets: Set<@JvmSuppressWildcards OnIssueFieldsChanged>,
    private val issueProjectSelectionChangedTargets: Set<@JvmSuppressWildcards OnProjectSelectionChanged>
) : ViewModel(), OnIssueChanged {

    override fun execute(issue: Issue) {
        issueFieldsChangedTargets.forEach { target ->
            target.execute(issue.allFields, issue.transitions.asSequence())
        }

        // Runs only after all field targets have returned, and requireBasicProject is called once
        // per target.
        issueProjectSelectionChangedTargets.forEach { target ->
            target.execute(issue.requireBasicProject())
        }
    }
}
