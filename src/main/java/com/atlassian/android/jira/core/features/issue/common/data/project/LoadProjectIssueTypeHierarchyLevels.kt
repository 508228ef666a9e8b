/*
 * Loads one project's issue type hierarchy levels as an RxJava Observable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import rx.Observable

interface LoadProjectIssueTypeHierarchyLevels {
    fun execute(projectId: Long): Observable<ProjectIssueTypeHierarchyLevels>
}
