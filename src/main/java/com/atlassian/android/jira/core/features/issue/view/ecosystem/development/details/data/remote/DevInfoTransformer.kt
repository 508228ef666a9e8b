/*
 * Maps the development-information GraphQL response into domain objects: instances are split into
 * authorized and unauthorized lists, and each authorized instance is walked down to repositories,
 * branches, commits, pull requests and build providers. Every mapper is an extension on a
 * generated response type, and only the Data mapper is public, so callers enter through
 * Data.toModel inside a with(transformer) scope. Many fields are unwrapped with requireNotNull, so
 * one missing value anywhere aborts the whole mapping with IllegalArgumentException, while absent
 * lists become empty lists. Most URLs pass through encodeUrlIfNotEncoded, which gives null for
 * strings OkHttp cannot parse.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote

import com.atlassian.android.jira.agql.graphql.GetDevelopmentInformationQuery
import com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Author
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.AuthorizedInstance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Branch
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Build
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildProvider
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Commit
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.PullRequest
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.PullRequestSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Reviewer
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.TestSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Holds no state, so one instance can map any number of responses. In the Data mapper, an instance
 * whose error message is neither empty nor exactly "unauthorized" (for example "timeout") lands in
 * neither list. Its timestamp records when mapping ran, not a server time.
 */
class DevInfoTransformer @Inject constructor() {

    // Instances without an error message are authorized; those flagged "unauthorized" are listed separately.
    fun GetDevelopmentInformationQuery.Data.toModel(): DevInfo =
        DevInfo(
            authorizedInstances = developmentInformation?.details?.instanceTypes
                ?.filterNot { !it.devStatusErrorMessage.isNullOrEmpty() }
                ?.map { it.toAuthorizedModel() }
                ?: emptyList(),
            unauthorizedInstances = developmentInformation?.details?.instanceTypes
                ?.filter { it.devStatusErrorMessage == "unauthorized" }
                ?.map { it.toUnauthorizedModel() }
                ?: emptyList(),
            timestamp = DateTime.now()
        )

    /**
     * The repository url is required and then normalised, so it can still end up null if
     * unparseable. Pull requests come through the shared IssueDevOpsPullRequestDetails fragment,
     * the same mapper used for dangling pull requests.
     */
    private fun GetDevelopmentInformationQuery.Repository.toModel() =
        Repository(
            name = name,
            url = requireNotNull(url).encodeUrlIfNotEncoded(),
            branches = branches?.map { it.toModel() } ?: emptyList(),
            commits = commits?.map { it.toModel() } ?: emptyList(),
            pullRequests = pullRequests?.map { it.issueDevOpsPullRequestDetails.toModel() } ?: emptyList()
        )

    /**
     * Branch pull requests use the lighter PullRequestSummary shape. The optional
     * create-pull-request link stays null when it is absent or cannot be parsed.
     */
    private fun GetDevelopmentInformationQuery.Branch.toModel() =
        Branch(
            name = name,
            url = requireNotNull(url).encodeUrlIfNotEncoded(),
            pullRequests = pullRequests?.map { it.toModel() } ?: emptyList(),
            createPullRequestUrl = createPullRequestUrl?.encodeUrlIfNotEncoded()
        )

    /**
     * Unlike repository and branch urls, the commit url is required but passed on as received,
     * without re-encoding. isMerge feeds merged.
     */
    private fun GetDevelopmentInformationQuery.Commit.toModel() =
        Commit(
            id = id,
            message = requireNotNull(message),
            displayId = requireNotNull(displayId),
            timeStamp = DateTime(requireNotNull(timestamp)),
            author = requireNotNull(author).toModel(),
            url = requireNotNull(url),
            merged = requireNotNull(isMerge)
        )

    /**
     * A missing or unparseable avatar URL becomes an empty string rather than null.
     */
    private fun GetDevelopmentInformationQuery.Author.toModel() =
        Author(
            name = name,
            avatarUrl = avatarUrl?.encodeUrlIfNotEncoded() ?: ""
        )

    /**
     * Same mapping as the query Author, applied to the fragment's own Author type.
     */
    private fun IssueDevOpsPullRequestDetails.Author.toModel() =
        Author(
            name = name,
            avatarUrl = avatarUrl?.encodeUrlIfNotEncoded() ?: ""
        )

    /**
     * The status is passed on in its string form, and the url is kept as received, not normalised.
     */
    private fun IssueDevOpsPullRequestDetails.toModel() =
        PullRequest(
            author = requireNotNull(author).toModel(),
            branchName = requireNotNull(branchName),
            name = requireNotNull(name),
            status = status.toString(),
            reviewers = reviewers?.map { it.toModel() } ?: emptyList(),
            id = id,
            lastUpdated = DateTime(requireNotNull(lastUpdate)),
            url = requireNotNull(url)
        )

    /**
     * isApproved is required, so a reviewer without an approval flag aborts the whole mapping.
     */
    private fun IssueDevOpsPullRequestDetails.Reviewer.toModel() =
        Reviewer(
            name = name,
            avatarUrl = avatarUrl?.encodeUrlIfNotEncoded() ?: "",
            isApproved = requireNotNull(isApproved)
        )

    /**
     * The provider url is normalised like repository urls, and builds default to an empty list.
     */
    private fun GetDevelopmentInformationQuery.BuildProvider.toModel() =
        BuildProvider(
            id = id,
            name = requireNotNull(name),
            url = requireNotNull(url).encodeUrlIfNotEncoded(),
            builds = builds?.map { it.toModel() } ?: emptyList()

        )

    /**
     * State text goes through parseBuildState, whose substring checks run in order. For example,
     * "FAILED" maps to FAIL, "INPROGRESS" to IN_PROGRESS, an exact "PENDING" to PENDING, and a
     * null or unmatched state to UNKNOWN. The test summary is optional, but its counts are
     * required once it is present.
     */
    private fun GetDevelopmentInformationQuery.Build.toModel() =
        Build(
            id = id,
            name = requireNotNull(name),
            url = requireNotNull(url).encodeUrlIfNotEncoded(),
            buildNumber = requireNotNull(buildNumber),
            lastUpdated = DateTime(requireNotNull(lastUpdated)),
            state = state?.parseBuildState() ?: BuildState.UNKNOWN,
            testSummary = testSummary?.toModel()
        )

    private fun GetDevelopmentInformationQuery.TestSummary.toModel() =
        TestSummary(
            numberPassed = requireNotNull(numberPassed),
            totalNumber = requireNotNull(totalNumber)
        )

    /**
     * Used only for pull requests listed under a branch.
     */
    private fun GetDevelopmentInformationQuery.PullRequest.toModel() =
        PullRequestSummary(
            status = status.toString(),
            lastUpdated = DateTime(requireNotNull(lastUpdate))
        )

    /**
     * Only the name, id and base URL are kept; no repositories or builds are mapped for
     * unauthorized instances.
     */
    private fun GetDevelopmentInformationQuery.InstanceType.toUnauthorizedModel() =
        UnauthorizedInstance(
            name = requireNotNull(name),
            id = id,
            baseUrl = requireNotNull(baseUrl)
        )

    /**
     * Repositories, build providers and dangling pull requests each default to an empty list when
     * absent.
     */
    private fun GetDevelopmentInformationQuery.InstanceType.toAuthorizedModel() =
        AuthorizedInstance(
            name = requireNotNull(name),
            baseUrl = requireNotNull(baseUrl),
            repositories = repository?.map { it.toModel() } ?: emptyList(),
            buildProviders = buildProviders?.map { it.toModel() } ?: emptyList(),
            danglingPullRequest = danglingPullRequests?.map { it.issueDevOpsPullRequestDetails.toModel() } ?: emptyList()
        )
}

const val ERROR_UNAUTHORIZED = "unauthorized"
