/*
 * Builds a team recommendations request from the signed-in account, the current site's cloud ID,
 * the org ID and the caller's query. It then returns whatever the remote data source's search
 * yields. The org ID is fetched again on every call, and this class caches nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.domain

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepository
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.RecommendationsRequestBody
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import javax.inject.Inject

class TeamSearchUseCaseImpl @Inject constructor(
    private val siteProvider: SiteProvider,
    private val account: Account,
    private val orgIdRepository: OrgIdRepository,
    private val teamRemoteDataSource: TeamRemoteDataSource
) : TeamSearchUseCase {

    override suspend fun execute(
        query: String
    ): List<TeamContent> {
        val orgId = orgIdRepository.fetchOrgId()
        val cloudId = siteProvider.site.cloudId
        // Arguments are positional: account ID, cloud ID, query, org ID. Any exception thrown
        // while fetching the org ID propagates before this request is built, so no search is sent.
        val body = RecommendationsRequestBody(
            account.accountId,
            cloudId,
            query,
            orgId
        )
        return teamRemoteDataSource.searchTeam(body)
    }
}
