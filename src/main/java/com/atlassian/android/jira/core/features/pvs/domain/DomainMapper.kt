/*
 * Converts between ProjectView objects and the numeric ProjectViewId values kept in the key-value
 * store, and builds the storage key for a location. DefaultSelectProjectView encodes with it and
 * DefaultProjectViewSelection decodes with it. Both get these extensions in scope by implementing
 * the interface.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.project.data.LocationInfo.LocationType
import com.atlassian.android.jira.core.features.project.data.LocationInfo.LocationType.PROJECT
import com.atlassian.android.jira.core.features.project.data.LocationInfo.LocationType.USER
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Backlog
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Board
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Releases
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Reports
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Timeline
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.JwmSummary
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Forms
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Approvals
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.DEFAULT
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView.Settings
import com.atlassian.mobilekit.module.datakit.Key

interface DomainMapper {

    /**
     * This when has no else branch, so adding a ProjectView case stops compilation here until the
     * case is given an id.
     */
    fun ProjectView.toProjectViewId() = when (this) {
        Board -> PROJECT_VIEW_ID_BOARD
        Backlog -> PROJECT_VIEW_ID_BACKLOG
        Timeline -> PROJECT_VIEW_ID_ROADMAP
        Releases -> PROJECT_VIEW_ID_RELEASES
        Reports -> PROJECT_VIEW_ID_REPORTS
        Settings -> PROJECT_VIEW_ID_SETTINGS
        JwmSummary -> PROJECT_VIEW_ID_JWM_SUMMARY
        Forms -> PROJECT_VIEW_ID_FORMS
        Approvals -> PROJECT_VIEW_ID_APPROVALS
        DEFAULT -> PROJECT_VIEW_ID_DEFAULT
    }

    /**
     * Ids outside 0 to 9 fall back to Board instead of failing.
     */
    fun ProjectViewId.toProjectView() = when {
        // For example, a stored 3 decodes to Releases and 9 decodes to DEFAULT, matching the
        // encoding above, so each view round-trips.
        this == PROJECT_VIEW_ID_BOARD -> Board
        this == PROJECT_VIEW_ID_BACKLOG -> Backlog
        this == PROJECT_VIEW_ID_ROADMAP -> Timeline
        this == PROJECT_VIEW_ID_RELEASES -> Releases
        this == PROJECT_VIEW_ID_REPORTS -> Reports
        this == PROJECT_VIEW_ID_SETTINGS -> Settings
        this == PROJECT_VIEW_ID_JWM_SUMMARY -> JwmSummary
        this == PROJECT_VIEW_ID_FORMS -> Forms
        this == PROJECT_VIEW_ID_APPROVALS -> Approvals
        this == PROJECT_VIEW_ID_DEFAULT -> DEFAULT
        else -> Board
    }

    /**
     * For example, (PROJECT, 42L).toKey(1) gives "pvs/location_type:project/id:42/1", typed as
     * ProjectViewId. Changing this format leaves earlier saved choices under keys that nothing
     * reads.
     */
    fun Pair<LocationType, Long>.toKey(parentKey: Int) = Key(
        "pvs/location_type:${first.toName()}/id:${second}/$parentKey",
        ProjectViewId::class.java
    )

    /**
     * Covers USER and PROJECT with no else branch. These lowercase names become part of every
     * stored key.
     */
    private fun LocationType.toName(): String = when (this) {
        USER -> "user"
        PROJECT -> "project"
    }
}
