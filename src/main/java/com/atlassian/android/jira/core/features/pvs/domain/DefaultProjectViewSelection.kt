/*
 * Watches the stored project view choice for a location as a stream, decoding each stored
 * ProjectViewId through DomainMapper.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import javax.inject.Inject
import rx.Observable

class DefaultProjectViewSelection @Inject constructor(
    private val dao: KeyValueDao
) : ProjectViewSelection, DomainMapper {

    /**
     * Builds the same key that DefaultSelectProjectView writes to, so a write for the same
     * location type, id and parentKey is seen here. Unknown stored ids decode to Board.
     */
    override fun execute(
        locationType: LocationInfo.LocationType,
        id: Long,
        parentKey: Int
    ): Observable<ProjectView> = (locationType to id).toKey(parentKey)
        .let(dao::getStream)
        .map { projectViewId -> projectViewId.toProjectView() }
}
