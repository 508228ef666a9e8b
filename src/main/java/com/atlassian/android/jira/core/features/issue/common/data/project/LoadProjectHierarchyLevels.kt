/*
 * Contract for loading all of one project's hierarchy levels as a stream.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import rx.Observable

interface LoadProjectHierarchyLevels {
  fun execute(projectId: Long): Observable<ProjectHierarchyLevels>
}
