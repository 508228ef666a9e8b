/*
 * Contract for a stream of ProjectView values for one location, keyed by location type, id and
 * parent key.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView

import rx.Observable

interface ProjectViewSelection {
    fun execute(locationType: LocationInfo.LocationType, id: Long, parentKey: Int): Observable<ProjectView>
}
