/*
 * Persists the chosen project view for a location in the key-value store as its numeric
 * ProjectViewId, under a key built from the location type, id and parentKey.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import javax.inject.Inject
import rx.Completable

class DefaultSelectProjectView @Inject constructor(
    private val dao: KeyValueDao
) : SelectProjectView, DomainMapper {

    /**
     * DefaultProjectViewSelection reads this key back, so the key format and the id values must
     * match on both sides.
     */
    override fun execute(
        locationType: LocationInfo.LocationType,
        id: Long,
        parentKey: Int,
        projectView: ProjectView
    ): Completable = (locationType to id)
        .toKey(parentKey)
        .let { dao.write(it, projectView.toProjectViewId()) }
}
