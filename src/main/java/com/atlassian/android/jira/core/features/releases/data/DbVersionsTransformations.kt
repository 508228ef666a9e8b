/*
 * Converts versions and their issue status counts between the local database models and the domain
 * models. The mappers are extension functions declared as members, so callers need an instance in
 * scope, for example with(transformations) { dbVersion.toAppModel() }. Only the values list of
 * DbReleaseVersions is carried over, and the other ReleaseVersions arguments are fixed constants.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.features.releases.data.local.DbIssuesStatusForFixVersion
import com.atlassian.android.jira.core.features.releases.data.local.DbReleaseVersions
import com.atlassian.android.jira.core.features.releases.data.local.DbVersion
import com.atlassian.android.jira.core.features.releases.domain.IssuesStatusForFixVersion
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import javax.inject.Inject

class DbVersionsTransformations @Inject constructor() {

    /**
     * Each stored version is mapped, and the remaining constructor arguments are constants rather
     * than data from the database row.
     */
    fun DbReleaseVersions.toAppModel() =
        ReleaseVersions(false, 0, "", 0, 0, this.values.map { it.toAppModel() })

    /**
     * The arguments are positional and their order differs from the DbVersion constructor.
     * Reordering parameters that share a type would swap data without a compile error.
     */
    fun DbVersion.toAppModel() = Version(
        this.archived, this.description, this.expand,
        this.versionId, this.issuesStatusForFixVersion.toAppModel(),
        this.name, this.overdue, this.projectId, this.releaseDate,
        this.released, this.self, this.startDate,
        this.userReleaseDate, this.userStartDate, this.lastUpdated
    )

    /**
     * The four issue counts are copied in the same order.
     */
    fun DbIssuesStatusForFixVersion.toAppModel() =
        IssuesStatusForFixVersion(this.done, this.inProgress, this.toDo, this.unmapped)

    /**
     * The id is taken from Version.id and placed first, ahead of the issue status, which matches
     * DbVersion's positional order rather than Version's.
     */
    fun Version.toDbModel() = DbVersion(
        this.id, this.issuesStatusForFixVersion.toDbModel(),
        this.archived, this.description, this.expand, this.name,
        this.overdue, this.projectId, this.releaseDate, this.released,
        this.self, this.startDate, this.userReleaseDate, this.userStartDate,
        this.lastUpdated
    )

    fun IssuesStatusForFixVersion.toDbModel() =
        DbIssuesStatusForFixVersion(this.done, this.inProgress, this.toDo, this.unmapped)

}
