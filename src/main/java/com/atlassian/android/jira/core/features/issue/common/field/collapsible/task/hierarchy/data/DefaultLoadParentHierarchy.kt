/*
 * Streams an issue's parent from the same hierarchy key, converting it to a model and wrapping it
 * with Optional.of, so an issue without a parent yields Optional.of(null).
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.javaextensions.Optional

import rx.Observable

class DefaultLoadParentHierarchy(
    private val dao: KeyValueDao
) : LoadParentHierarchy {

    override fun execute(issueId: Long): Observable<out Optional<ParentIssue>> =
        dao.getStream(issueHierarchyKey(issueId))
            .map { it.parent }
            .map { Optional.of(it?.toModel()) }
}
