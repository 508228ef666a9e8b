/*
 * Shows an issue's pull requests in a list driven by the view model's LiveData state. Loading,
 * error and success each change which of the list, empty, error and loading views is visible. The
 * adapter lives as long as the fragment, but the binding exists only between onCreateView and
 * onDestroyView, so every view access goes through the nullable binding. Clicking a pull request
 * first records an analytics event and then opens the pull request's URL.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoPullRequestsBinding
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoPullRequestClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.openDevInfoUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.views.DevInfoItemDecoration

class DevInfoPullRequestsFragment(private val viewModel: PullRequestViewModelInterface) : Fragment() {

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment keeps no
     * reference to a destroyed view tree.
     */
    private var binding: FragmentDevInfoPullRequestsBinding? = null

    private val pullRequestsAdapter = PullRequestsAdapter(pullRequestClickListener = {
        viewModel.analytics.trackDevInfoPullRequestClicked()
        openDevInfoUrl(it.pullRequest.url)
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentDevInfoPullRequestsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pullRequests?.layoutManager = LinearLayoutManager(requireContext())
        // The decoration is limited to pull request rows, so instance header rows are not
        // decorated.
        binding?.pullRequests?.addItemDecoration(DevInfoItemDecoration(requireContext(), listOf(PullRequestsAdapter.VIEW_TYPE_PULL_REQUEST_ITEM)))
        binding?.pullRequests?.adapter = pullRequestsAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // also when binding becomes null.
        viewModel.pullRequests.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DevInfoState.Loading -> renderLoadingState(state)
                is DevInfoState.Error -> renderErrorState(state)
                is DevInfoState.Success -> renderSuccessState(state)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter unlinks the fragment-lived adapter from the discarded RecyclerView
        // before the binding is dropped.
        binding?.pullRequests?.adapter = null
        binding = null
    }

    private fun renderSuccessState(state: DevInfoState.Success<List<PullRequestLineItem>>) {
        binding?.errorView?.isGone = true
        binding?.loading?.isGone = true
        binding?.pullRequests?.isVisible = true

        pullRequestsAdapter.submitList(state.data)
        // An empty success still makes the list visible, with the empty view shown alongside it.
        if (state.data.isNotEmpty()) {
            binding?.emptyView?.isGone = true
        } else {
            binding?.emptyView?.isVisible = true
        }
    }

    private fun renderErrorState(state: DevInfoState.Error) {
        // While refreshing, both an error and loading (see renderLoadingState) leave the current
        // views untouched, so existing content stays on screen instead of being replaced.
        if (!state.isRefreshing) {
            binding?.loading?.isGone = true
            binding?.emptyView?.isGone = true
            binding?.pullRequests?.isGone = true
            binding?.errorView?.isVisible = true
        }
    }

    private fun renderLoadingState(state: DevInfoState.Loading) {
        if (!state.isRefreshing) {
            binding?.pullRequests?.isGone = true
            binding?.emptyView?.isGone = true
            binding?.errorView?.isGone = true
            binding?.loading?.isVisible = true
        }
    }
}
