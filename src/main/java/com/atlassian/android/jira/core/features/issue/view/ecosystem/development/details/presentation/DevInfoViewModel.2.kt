package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.AuthorizedInstance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches.BranchLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds.BuildLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits.CommitLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests.PullRequestLineItem

/**
 * Yields, per instance whose repositories have commits, one header per repository followed by its
 * commits. Instances and repositories come in name order.
 */
private fun DevInfo.toCommits(): List<CommitLineItem> = authorizedInstances
    .sortedInstanceNamesAndRepos { it.commits.isNotEmpty() }
    .let { instanceNamesWithRepo ->
        val showInstanceName = instanceNamesWithRepo.size > 1
        val instanceCommitLineItems = instanceNamesWithRepo
            .flatMap { (instanceName, repositories) ->
                val instanceNameLabel = if (showInstanceName) {
                    instanceName
                } else {
                    null
                }
                repositories.flatMap { repository ->
                    listOf(CommitLineItem.CommitHeaderItem(repository, instanceNameLabel)) +
                        repository.commits.map { CommitLineItem.CommitItem(it) }
                }
            }

        instanceCommitLineItems
    }

/**
 * Unlike commits and branches, instances and providers keep their input order. Providers without
 * builds are dropped, and so are instances left with none.
 */
private fun DevInfo.toBuilds(): List<BuildLineItem> = authorizedInstances
    .map { instance ->
        instance.name to instance.buildProviders.filter { it.builds.isNotEmpty() }
    }
    .filter { (_, provider) -> provider.isNotEmpty() }
    .let { instanceNamesWithBuilds ->
        val showInstanceName = instanceNamesWithBuilds.size > 1
        val instanceBuildLineItems = instanceNamesWithBuilds
            .flatMap { (instanceName, providers) ->
                val instanceNameLabel = if (showInstanceName) {
                    instanceName
                } else {
                    null
                }
                providers.flatMap { provider ->
                    listOf(BuildLineItem.ProviderItem(provider, instanceNameLabel)) +
                        provider.builds.map { BuildLineItem.BuildItem(it) }
                }
            }

        instanceBuildLineItems
    }

private fun DevInfo.toPullRequests(): List<PullRequestLineItem> = authorizedInstances
    .flatMap { instance ->
        val pullRequests = instance
            .repositories
            .flatMap { it.pullRequests } + instance.danglingPullRequest
        // Sorting is stable, so status (descending) is the primary key and name breaks ties within
        // a status.
        val prItems = pullRequests
            .asSequence()
            .sortedBy { it.name }
            .sortedByDescending { it.status }
            .map {
                // sort reviewer so first is approved
                it.copy(reviewers = it.reviewers.sortedByDescending { reviewer -> reviewer.isApproved })
            }
            .map(PullRequestLineItem::PullRequestItem)

        // This counts all authorized instances, not only those with pull requests. So an instance
        // with pull requests beside an empty one still gets a header, and empty instances add
        // nothing.
        val instanceItem = if (authorizedInstances.size > 1 && pullRequests.isNotEmpty()) {
            listOf(PullRequestLineItem.InstanceItem(instanceName = instance.name))
        } else {
            emptyList()
        }

        instanceItem + prItems
    }

private fun DevInfo.toBranches(): List<BranchLineItem> = authorizedInstances
    .sortedInstanceNamesAndRepos { it.branches.isNotEmpty() }
    .let { instanceNamesWithBranches ->
        val showInstanceName = instanceNamesWithBranches.size > 1
        // for each authorized instance with repos that have branches, create a header item for each repo
        // followed by an item for each of its branches.
        val instanceBranchesItems = instanceNamesWithBranches
            .flatMap { (instanceName, repositories) ->
                val instanceNameLabel = if (showInstanceName) {
                    instanceName
                } else {
                    null
                }
                repositories.flatMap { repository ->
                    listOf(BranchLineItem.BranchHeaderItem(repository, instanceNameLabel)) +
                        repository.branches.map { BranchLineItem.BranchItem(it) }
                }
            }

        instanceBranchesItems
    }

/**
 * Pairs each instance name with its repositories that pass the filter, sorted by name. Instances
 * with none are dropped and the rest are sorted by name.
 */
private fun List<AuthorizedInstance>.sortedInstanceNamesAndRepos(
    filter: (Repository) -> Boolean
): List<Pair<String, List<Repository>>> {
    return asSequence()
        .map { instance ->
            instance.name to instance
                .repositories
                .asSequence()
                .filter(filter)
                .sortedBy { it.name }
                .toList()
        }
        .filter { (_, repositories) -> repositories.isNotEmpty() }
        .sortedBy { (instanceName, _) -> instanceName }
        .toList()
}

/**
 * Only Success data is transformed. Loading and Error keep their isRefreshing flag, and Error
 * keeps its throwable.
 */
internal fun <T, R> DevInfoState<T>.map(
    map: (T) -> R
): DevInfoState<R> = when (this) {
    is DevInfoState.Loading -> DevInfoState.Loading(isRefreshing = this.isRefreshing)
    is DevInfoState.Error -> DevInfoState.Error(throwable = this.throwable, isRefreshing = this.isRefreshing)
    is DevInfoState.Success -> DevInfoState.Success(data = map(this.data))
}
