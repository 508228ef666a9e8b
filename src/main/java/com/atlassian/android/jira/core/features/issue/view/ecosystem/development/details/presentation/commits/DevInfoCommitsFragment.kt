/*
 * Shows the commits of a development panel as a list and switches between the loading, error,
 * empty and list views as the view model's state changes. One adapter lives as long as the
 * fragment and is attached to the RecyclerView each time a view is created. Each click first
 * records an analytics event and then opens the tapped item's URL. State arrives through LiveData
 * observed with the view lifecycle, and update routes each state to one of three show methods.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoCommitsBinding
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoCommitClicked
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoRepositoryClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.openDevInfoUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.views.DevInfoItemDecoration

class DevInfoCommitsFragment(
    private val viewModel: CommitsViewModelInterface
) : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Every access uses safe calls, so
     * a call made while no view exists does nothing.
     */
    private var binding: FragmentDevInfoCommitsBinding? = null

    /**
     * Created with the fragment rather than with its view, so the adapter survives view recreation
     * and keeps its current list.
     */
    private val commitsAdapter = CommitsAdapter(
        repositoryClickListener = {
            viewModel.analytics.trackDevInfoRepositoryClicked()
            openDevInfoUrl(it.url)
        },
        commitClickListener = {
            viewModel.analytics.trackDevInfoCommitClicked()
            openDevInfoUrl(it.url)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDevInfoCommitsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.commits?.layoutManager = LinearLayoutManager(requireContext())
        // Only the commit view type is passed to the decoration; header rows use the other view
        // type.
        binding?.commits?.addItemDecoration(DevInfoItemDecoration(requireContext(), listOf(CommitsAdapter.VIEW_TYPE_COMMIT_ITEM)))
        binding?.commits?.adapter = commitsAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and the
        // latest state is delivered again when a new view starts observing.
        viewModel.commits.observe(viewLifecycleOwner, ::update)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the destroyed RecyclerView's reference to it, because the
        // adapter outlives the view.
        binding?.commits?.adapter = null
        binding = null
    }

    private fun update(state: DevInfoState<List<CommitLineItem>>) {
        when (state) {
            is DevInfoState.Loading -> showLoadingState(state)
            is DevInfoState.Success -> showLoadedState(state)
            is DevInfoState.Error -> showErrorState(state)
        }
    }

    private fun showLoadingState(state: DevInfoState.Loading) {
        // A refreshing load leaves the screen as it is, so existing rows stay visible while the
        // refresh runs.
        if (!state.isRefreshing) {
            binding?.loading?.visibility = View.VISIBLE
            binding?.commits?.visibility = View.GONE
            binding?.errorView?.visibility = View.GONE
            binding?.emptyView?.visibility = View.GONE
        }
    }

    private fun showErrorState(state: DevInfoState.Error) {
        // An error during a refresh is ignored in the same way, so the last shown content stays on
        // screen instead of the error view.
        if (!state.isRefreshing) {
            binding?.loading?.visibility = View.GONE
            binding?.commits?.visibility = View.GONE
            binding?.errorView?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
        }
    }

    private fun showLoadedState(state: DevInfoState.Success<List<CommitLineItem>>) {
        binding?.loading?.visibility = View.GONE
        binding?.commits?.visibility = View.VISIBLE
        binding?.errorView?.visibility = View.GONE
        // The list stays visible even when it has no rows. For example, a Success with zero rows
        // shows emptyView next to an empty RecyclerView.
        binding?.emptyView?.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
        commitsAdapter.submitList(state.data)
    }
}
