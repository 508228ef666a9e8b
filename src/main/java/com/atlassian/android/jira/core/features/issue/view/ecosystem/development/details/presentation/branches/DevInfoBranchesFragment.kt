/*
 * Shows a list of branch rows driven by the view model's LiveData, switching between loading,
 * error, empty and list views according to the DevInfoState each emission carries. The adapter's
 * three click callbacks each record an analytics event on the view model and then open a URL. The
 * view binding exists only between onCreateView and onDestroyView, so every view access goes
 * through the nullable binding. Observation is tied to viewLifecycleOwner, so updates stop
 * arriving once the view is destroyed.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoBranchesBinding
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBranchClicked
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBranchCreatePRClicked
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBranchRepositoryClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.openDevInfoUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.views.DevInfoItemDecoration

internal class DevInfoBranchesFragment(
    private val viewModel: BranchesViewModelInterface
) : Fragment() {

    private var binding: FragmentDevInfoBranchesBinding? = null
    /**
     * The adapter is a field and outlives each view instance. The create-pull-request callback
     * receives the URL itself, while the other two receive an item and read its url.
     */
    private val adapter = BranchesAdapter(
        branchClickListener = {
            viewModel.analytics.trackDevInfoBranchClicked()
            openDevInfoUrl(it.url)
        },
        repositoryClickListener = {
            viewModel.analytics.trackDevInfoBranchRepositoryClicked()
            openDevInfoUrl(it.url)
        },
        createPullRequestClickListener = {
            viewModel.analytics.trackDevInfoBranchCreatePRClicked()
            openDevInfoUrl(it)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDevInfoBranchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.branches?.layoutManager = LinearLayoutManager(requireContext())
        binding?.branches?.addItemDecoration(
            DevInfoItemDecoration(
                requireContext(),
                listOf(0)
            )
        )
        binding?.branches?.adapter = adapter

        // Each emission replaces the visible state entirely; update dispatches on the exhaustive
        // sealed type, so a new DevInfoState subtype would need a branch here.
        viewModel.branches.observe(viewLifecycleOwner) { update(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field lives longer than the view, so it is detached first and no longer
        // references the destroyed RecyclerView before the binding is dropped.
        binding?.branches?.adapter = null
        binding = null
    }

    private fun update(branches: DevInfoState<List<BranchLineItem>>) = when (branches) {
        is DevInfoState.Loading -> showLoadingState(branches)
        is DevInfoState.Error -> showErrorState(branches)
        is DevInfoState.Success -> showLoadedState(branches)
    }

    private fun showLoadingState(state: DevInfoState.Loading) {
        // During a refresh, the current views stay as they are, so an already shown list is not
        // replaced by the spinner.
        if (!state.isRefreshing) {
            binding?.loading?.isVisible = true
            binding?.branches?.isVisible = false
            binding?.errorView?.isVisible = false
            binding?.emptyView?.isVisible = false
        }
    }

    private fun showErrorState(state: DevInfoState.Error) {
        // A failed refresh likewise leaves the previous content on screen instead of the error
        // view.
        if (!state.isRefreshing) {
            binding?.loading?.isVisible = false
            binding?.branches?.isVisible = false
            binding?.errorView?.isVisible = true
            binding?.emptyView?.isVisible = false
        }
    }

    private fun showLoadedState(state: DevInfoState.Success<List<BranchLineItem>>) {
        binding?.loading?.isVisible = false
        binding?.branches?.isVisible = true
        binding?.errorView?.isVisible = false
        // The list stays visible even when empty, and the empty view is shown alongside it, for
        // example when data is an empty list.
        binding?.emptyView?.isVisible = state.data.isEmpty()

        adapter.submitList(state.data)
    }
}
