/*
 * Converts remote version payloads into domain models. The page converter maps each entry through
 * the version converter, which in turn converts its nested status counts; releases() does the same
 * mapping but returns only the list and drops the paging fields.
 */
package com.atlassian.android.jira.core.features.releases.data.remote

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.releases.domain.IssuesStatusForFixVersion
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import javax.inject.Inject

class RestReleaseVersionsTransformer @Inject constructor(private val dateTimeProvider: DateTimeProvider) {
    /**
     * Each call reads the provider's current time on its own, so versions converted from one page
     * need not share one lastUpdated value.
     */
    fun RestVersion.toReleaseValues() = Version(
        archived = archived,
        description = description,
        expand = expand,
        id = id,
        issuesStatusForFixVersion = this.issuesStatusForFixVersion.toIssuesStatusForFixVersion(),
        name = name,
        overdue = overdue,
        projectId = projectId,
        releaseDate = releaseDate,
        released = released,
        self = self,
        startDate = startDate,
        userReleaseDate = userReleaseDate,
        userStartDate = userStartDate,
        lastUpdated = dateTimeProvider.currentTimeMillis()
    )

    fun RestIssuesStatusForFixVersion.toIssuesStatusForFixVersion() = IssuesStatusForFixVersion(
        done = done,
        inProgress = inProgress,
        toDo = toDo,
        unmapped = unmapped
    )

    fun RestReleaseVersions.toReleaseVersions() = ReleaseVersions(
        isLast = isLast,
        maxResults = maxResults,
        self = self,
        startAt = startAt,
        total = total,
        values = values.map { it.toReleaseValues() }
    )

    /**
     * These members are extensions declared inside the class, so callers need the transformer in
     * scope, e.g. with(transformer) { page.releases() }.
     */
    fun RestReleaseVersions.releases(): List<Version> {
        return this.values.map {
            it.toReleaseValues()
        }
    }
}
