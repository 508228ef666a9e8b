/*
 * Contract for loading the hierarchy level of one issue type within a project.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import rx.Observable

interface LoadProjectHierarchyLevel {
  fun execute(projectId: Long, issueTypeId: Long): Observable<ProjectHierarchyLevel?>
}
