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

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DevInfoViewModel(
    private val getDevInfoUseCase: GetDevInfoUseCase,
    override val analytics: JiraUserEventTracker
) : ViewModel(),
    PullRequestViewModelInterface,
    CommitsViewModelInterface,
    BuildsViewModelInterface,
    BranchesViewModelInterface,
    DevInfoAuthViewModelInterface {

    /**
     * The single source of state. Every list below is derived from it, so one assignment updates
     * all five sections, including their Loading and Error states.
     */
    private val _devInfo = MutableLiveData<DevInfoState<DevInfo>>()

    val devInfo: LiveData<DevInfoState<DevInfo>>
        get() = _devInfo

    /**
     * LiveData.map recomputes this list from each new _devInfo value, and only while the result is
     * observed.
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
     * This goes through the refresh path, so the Loading state carries isRefreshing = true rather
     * than the first-load value.
     */
    override fun refreshAuthState(issueId: Long) {
        refreshDevInfo(issueId)
    }

    fun loadDevInfo(issueId: Long) {
        // This is set before launching, so observers see Loading at once. setValue must run on the
        // main thread, and viewModelScope uses the main dispatcher too.
        _devInfo.value = DevInfoState.Loading(isRefreshing = false)

        // collect can receive several emissions. Each one becomes a Success and sends its own
        // fetched event. After catch handles an error, the flow ends, so nothing follows the
        // Error.
        viewModelScope.launch {
            getDevInfoUseCase.getDevInfo(issueId)
                .catch { error ->
                    Sawyer.safe.e(TAG, "Error fetching Development Information", error)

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
        // isRefreshing = true lets observers tell a refresh from a first load. The Error below
        // keeps the same flag.
        _devInfo.value = DevInfoState.Loading(isRefreshing = true)

        viewModelScope.launch {
            // Fatal throwables are rethrown, everything else becomes a failed result
            val result = try {
                Result.success(getDevInfoUseCase.refreshDevInfo(issueId))
            } catch (error: Throwable) {
                Result.failure<DevInfo>(error.nonFatalOrThrow())
            }
            // Unlike loadDevInfo, this sends no analytics event for either outcome.
            result
                .onSuccess { state ->
                    _devInfo.value = DevInfoState.Success(state)
                }
                .onFailure { error ->
                    Sawyer.safe.e(TAG, "Error fetching Development Information", error)

                    _devInfo.value = DevInfoState.Error(error, isRefreshing = true)
                }
        }
    }

    companion object {
        private const val TAG = "DevInfoViewModel"
    }
}
