/*
 * Contract that takes a ProjectView for a location, keyed by type, id and parent key, and reports
 * only completion or failure.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView

import rx.Completable

interface SelectProjectView {
    fun execute(
        locationType: LocationInfo.LocationType,
        id: Long,
        parentKey: Int,
        projectView: ProjectView
    ): Completable
}
