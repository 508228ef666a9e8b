/*
 * Declares a lookup that emits, for a given issue id, an optional parent issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.mobilekit.javaextensions.Optional
import rx.Observable

interface LoadParentHierarchy {
    fun execute(issueId: Long): Observable<out Optional<ParentIssue>>
}
