/*
 * Looks up the hierarchy level of one issue type in a project by filtering the stream of that
 * project's hierarchy levels.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import javax.inject.Inject
import rx.Observable

class DefaultLoadProjectHierarchyLevel @Inject constructor(private val loadProjectHierarchyLevels: LoadProjectHierarchyLevels) : LoadProjectHierarchyLevel {

  /**
   * Each emitted set gives its first level whose issueTypeId matches. A set with no match emits
   * nothing, so this method never emits null itself.
   */
  override fun execute(projectId: Long, issueTypeId: Long): Observable<ProjectHierarchyLevel?> = loadProjectHierarchyLevels
      .execute(projectId)
      .flatMap { projectHierarchyLevels ->
        projectHierarchyLevels.hierarchyLevels.find { hierarchyLevel ->
          hierarchyLevel.issueTypeId == issueTypeId
        }?.let { Observable.just(it) } ?: Observable.empty()
      }
}
