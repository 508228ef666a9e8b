/*
 * Keeps an issue's development information in one LiveData state and derives the pull request,
 * commit, build, branch and unauthorized-instance lists from it. loadDevInfo collects a flow from
 * the use case, while refreshDevInfo makes a single refresh call. Each path first posts Loading,
 * then posts Success or Error. Every derived LiveData re-runs its list builder whenever that state
 * changes. The private builders turn authorized instances into flat rows of headers followed by
 * items, and DevInfoState.map changes only Success data while carrying Loading and Error flags
 * across.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoDetailsFetched
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoDetailsFetchedFailed
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches.BranchLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches.BranchesViewModelInterface
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds.BuildLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds.BuildsViewModelInterface
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits.CommitLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits.CommitsViewModelInterface
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests.PullRequestLineItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests.PullRequestViewModelInterface
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.AuthorizedInstance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository

/**
 * Serves all four development tabs and the auth screen from one shared state, and answers the auth
 * interface's refresh request by running a refresh of the same issue.
 */
class DevInfoViewModel @Inject constructor(
    private val getDevInfoUseCase: GetDevInfoUseCase,
    override val analytics: JiraUserEventTracker
) : ViewModel(),
    PullRequestViewModelInterface,
    CommitsViewModelInterface,
    BuildsViewModelInterface,
    BranchesViewModelInterface,
    DevInfoAuthViewModelInterface {

    /**
     * Stays unset until loadDevInfo or refreshDevInfo is called, so the derived LiveData emit
     * nothing before that first call.
     */
    private val _devInfo = MutableLiveData<DevInfoState<DevInfo>>()

    val devInfo: LiveData<DevInfoState<DevInfo>>
        get() = _devInfo

    /**
     * Runs on every state change, Loading and Error included, but builds pull request rows only
     * from Success data.
     */
    override val pullRequests: LiveData<DevInfoState<List<PullRequestLineItem>>> =
        _devInfo.map { it.map { dev -> dev.toPullRequests() } }

    override val commits: LiveData<DevInfoState<List<CommitLineItem>>> =
        _devInfo.map { it.map { dev -> dev.toCommits() } }

    override val builds: LiveData<DevInfoState<List<BuildLineItem>>> =
        _devInfo.map { it.map { dev -> dev.toBuilds() } }

    override val branches: LiveData<DevInfoState<List<BranchLineItem>>> =
        _devInfo.map { it.map { dev -> dev.toBranches() } }

    override val unauthorizedInstances: LiveData<DevInfoState<List<UnauthorizedInstance>>> =
        _devInfo.map { state -> state.map { it.unauthorizedInstances } }

    /**
     * Uses the refresh path, so the UI sees isRefreshing = true and no fetch analytics are sent.
     */
    override fun refreshAuthState(issueId: Long) {
        refreshDevInfo(issueId)
    }

    fun loadDevInfo(issueId: Long) {
        // Set synchronously through value before the coroutine starts, so observers see Loading at
        // once; this call must therefore happen on the main thread.
        _devInfo.value = DevInfoState.Loading(isRefreshing = false)

        viewModelScope.launch {
            // Every value the flow emits replaces the state with Success and sends one fetched
            // event, so a flow that emits twice is tracked twice.
            getDevInfoUseCase.getDevInfo(issueId)
                .catch { error ->
                    Sawyer.safe.e(TAG, "Error fetching Development Information", error)

                    // An upstream failure ends collection, so no later Success follows this Error;
                    // isRefreshing = false marks it as a first-load failure.
                    _devInfo.value = DevInfoState.Error(error, isRefreshing = false)
                    analytics.trackDevInfoDetailsFetchedFailed(error)
                }
                .collect { state ->
                    _devInfo.value = DevInfoState.Success(state)
                    analytics.trackDevInfoDetailsFetched()
                }
        }
    }

    fun refreshDevInfo(issueId: Long) {
        // Unlike loadDevInfo, this path sends no analytics on either success or failure.
        _devInfo.value = DevInfoState.Loading(isRefreshing = true)

        viewModelScope.launch {
            // Fatal throwables are rethrown, everything else becomes a failed result
            val result = try {
                Result.success(getDevInfoUseCase.refreshDevInfo(issueId))
            } catch (error: Throwable) {
                Result.failure<DevInfo>(error.nonFatalOrThrow())
            }
            result
                .onSuccess { state ->
                    _devInfo.value = DevInfoState.Success(state)
                }
                .onFailure { error ->
                    Sawyer.safe.e(TAG, "Error fetching Development Information", error)

                    // Keeps isRefreshing = true so observers can tell a failed refresh from a
                    // failed first load.
                    _devInfo.value = DevInfoState.Error(error, isRefreshing = true)
                }
        }
    }

    companion object {
        private const val TAG = "DevInfoViewModel"
    }
}

/**
 * Keeps only repositories with commits, sorted by instance name and then repository name. Each
 * repository becomes one header followed by its commits. If only instance A has such repositories,
 * headers get a null label; if A and B both do, each header carries its instance name.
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
 * Unlike commits and branches, builds are not sorted: instances and providers keep their given
 * order. Providers with no builds, and instances left with no providers, are dropped.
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

/**
 * Pools each instance's repository pull requests with its dangling pull requests, so pull rows are
 * not grouped by repository.
 */
private fun DevInfo.toPullRequests(): List<PullRequestLineItem> = authorizedInstances
    .flatMap { instance ->
        val pullRequests = instance
            .repositories
            .flatMap { it.pullRequests } + instance.danglingPullRequest
        // The second sort is stable, so the result is ordered by descending status, and name
        // breaks ties between equal statuses.
        val prItems = pullRequests
            .asSequence()
            .sortedBy { it.name }
            .sortedByDescending { it.status }
            .map {
                // sort reviewer so first is approved
                it.copy(reviewers = it.reviewers.sortedByDescending { reviewer -> reviewer.isApproved })
            }
            .map(PullRequestLineItem::PullRequestItem)

        // Counts all authorized instances, not just those with pull requests. With two instances
        // where only one has pull requests, that one still gets a title row, whereas the commit
        // and branch lists would hide the label.
        val instanceItem = if (authorizedInstances.size > 1 && pullRequests.isNotEmpty()) {
            listOf(PullRequestLineItem.InstanceItem(title = instance.name))
        } else {
            emptyList()
        }

        instanceItem + prItems
    }

/**
 * Follows the same rules as the commit list, but uses repositories that have branches.
 */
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
 * Turns each instance into a name paired with its filtered repositories sorted by name, drops
 * instances left empty, and sorts by instance name. For example, [B:{z,a}, A:{}] gives
 * [(B,[a,z])].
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
 * Rebuilds Loading and Error with the same flags under the new type parameter; only Success calls
 * the transform.
 */
internal fun <T, R> DevInfoState<T>.map(
    map: (T) -> R
): DevInfoState<R> = when (this) {
    is DevInfoState.Loading -> DevInfoState.Loading(isRefreshing = this.isRefreshing)
    is DevInfoState.Error -> DevInfoState.Error(throwable = this.throwable, isRefreshing = this.isRefreshing)
    is DevInfoState.Success -> DevInfoState.Success(data = map(this.data))
}
