/*
 * Fragment that shows a view model's build rows and switches between loading, error, empty and
 * list views as the state changes. Clicking a build or a provider header logs an analytics event,
 * then opens that entry's URL. The adapter is created once per fragment, but the view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoBuildsBinding
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBuildClicked
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBuildProviderClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.openDevInfoUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.views.DevInfoItemDecoration

class DevInfoBuildsFragment(
    private val viewModel: BuildsViewModelInterface
) : Fragment() {

    /**
     * Null outside the view lifecycle, which is why every access uses safe calls.
     */
    private var binding: FragmentDevInfoBuildsBinding? = null

    /**
     * Created with the fragment, not the view, so it survives view recreation and keeps its list.
     */
    private val adapter = BuildsAdapter(
        itemClickListener = {
            viewModel.analytics.trackDevInfoBuildClicked()
            openDevInfoUrl(it.url)
        },
        headerClickListener = {
            viewModel.analytics.trackDevInfoBuildProviderClicked()
            openDevInfoUrl(it.url)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDevInfoBuildsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.builds?.layoutManager = LinearLayoutManager(requireContext())
        // The decoration gets only the build-row type, not the header type.
        binding?.builds?.addItemDecoration(DevInfoItemDecoration(requireContext(), listOf(BuildsAdapter.VIEW_TYPE_ITEM)))
        binding?.builds?.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so update
        // never runs against a null binding for a stale view.
        viewModel.builds.observe(viewLifecycleOwner, ::update)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the longer-lived adapter unregisters the RecyclerView from it, so the
        // destroyed view hierarchy is not kept reachable.
        binding?.builds?.adapter = null
        binding = null
    }

    private fun update(state: DevInfoState<List<BuildLineItem>>) {
        when (state) {
            is DevInfoState.Loading -> showLoadingState(state)
            is DevInfoState.Error -> showErrorState(state)
            is DevInfoState.Success -> showLoadedState(state)
        }
    }

    private fun showLoadingState(state: DevInfoState.Loading) {
        // A refresh keeps the current screen, so existing rows stay visible while new data loads.
        if (!state.isRefreshing) {
            binding?.loading?.visibility = VISIBLE
            binding?.builds?.visibility = GONE
            binding?.errorView?.visibility = GONE
            binding?.emptyView?.visibility = GONE
        }
    }

    private fun showErrorState(state: DevInfoState.Error) {
        // A failed refresh also leaves the previous content on screen instead of replacing it with
        // the error view.
        if (!state.isRefreshing) {
            binding?.loading?.visibility = GONE
            binding?.builds?.visibility = GONE
            binding?.errorView?.visibility = VISIBLE
            binding?.emptyView?.visibility = GONE
        }
    }

    private fun showLoadedState(state: DevInfoState.Success<List<BuildLineItem>>) {
        binding?.loading?.visibility = GONE
        binding?.builds?.visibility = VISIBLE
        binding?.errorView?.visibility = GONE
        // For an empty list, the empty view and the now-empty RecyclerView are both visible.
        binding?.emptyView?.visibility = if (state.data.isEmpty()) View.VISIBLE else GONE

        adapter.submitList(state.data)
    }
}
