/*
 * Streams a project's hierarchy levels from key-value storage under
 * projectHierarchyLevelsKey(projectId), and converts each stored entry with toModel.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import javax.inject.Inject
import rx.Observable

class DefaultLoadProjectHierarchyLevels @Inject constructor(private val keyValueDao: KeyValueDao) : LoadProjectHierarchyLevels {

  override fun execute(projectId: Long): Observable<ProjectHierarchyLevels> = keyValueDao.getStream(projectHierarchyLevelsKey(projectId)).map { it.toModel() }
}
