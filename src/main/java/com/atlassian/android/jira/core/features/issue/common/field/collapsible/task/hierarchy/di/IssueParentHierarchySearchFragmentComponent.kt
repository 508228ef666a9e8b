/*
 * Abstract type whose implementations supply the issue parent hierarchy search fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment

abstract class IssueParentHierarchySearchFragmentComponent {
    /**
     * Each implementation provides the concrete fragment instance.
     */
    abstract val fragment: IssueParentHierarchySearchFragment
}
