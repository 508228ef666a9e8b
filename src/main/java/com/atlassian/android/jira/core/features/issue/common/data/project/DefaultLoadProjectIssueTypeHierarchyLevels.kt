/*
 * Streams a project's stored hierarchy levels from the key-value store as an RxJava 1 Observable.
 * It reads only the cache, using the same key that the fetcher writes, so a later fetch's write
 * reaches subscribers. Null emissions are dropped and each remaining db value is converted to the
 * model.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import rx.Observable

class DefaultLoadProjectIssueTypeHierarchyLevels @Inject constructor(private val keyValueDao: KeyValueDao, private val transformer: ProjectHierarchyLevelConversionTransformer) : LoadProjectIssueTypeHierarchyLevels {
    /**
     * with(transformer) brings the transformer's toModel extension into scope for the map step.
     */
    override fun execute(projectId: Long): Observable<ProjectIssueTypeHierarchyLevels> = with(transformer) {
        keyValueDao.stream(projectId.projectIssueTypeHierarchyLevelsKey())
            .filterNotNull()
            .map { it.toModel() }
            .asObservable()
    }
}
