/*
 * Lists services in a RecyclerView whose adapter marks the selected id from the arguments. Item
 * clicks go through CreateMajorIncidentServiceItemClick, which gets this fragment. Scrolling down
 * at the end of the list requests more services, and typing in the query field starts a search. On
 * first creation, the view model is seeded with the services passed in the arguments. Each state
 * from the view model replaces the list, toggles the progress indicator, and, when loading is over
 * with no items, shows either a fetch-failure or a no-results empty state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.databinding.FragmentCreateMajorIncidentServiceBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.incidents.domain.Service
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the service of a new major incident: the services that the create meta offered first,
 * then more pages as the list is scrolled to its end, or the results of a search.
 */
class CreateMajorIncidentServiceFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned by inject during onAttach.
     */
    lateinit var viewModel: CreateMajorIncidentServiceViewModel

    /**
     * Set by the fragment that opens this sheet. It stays null until that fragment's dialog-ready
     * callback runs.
     */
    var onItemClick: ((Service) -> Unit)? = null

    private var binding: FragmentCreateMajorIncidentServiceBinding? = null

    @Inject
    fun inject(factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory)[CreateMajorIncidentServiceViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateMajorIncidentServiceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = requireNotNull(binding)
        val arguments = requireArguments()
        // The selected id is null when no service has been chosen yet.
        val adapter = CreateMajorServiceAdapter(
            arguments.getString(SELECTED_SERVICE_ID),
            CreateMajorIncidentServiceItemClick(this)
        )

        viewBinding.toolbar.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
        viewBinding.toolbar.setNavigationOnClickListener { dismiss() }
        viewBinding.content.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.content.adapter = adapter
        viewBinding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only downward scrolls count. With 20 items, the call fires once position 19 is
                // visible, and again on every further downward scroll event while it stays
                // visible.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreServices()
                }
            }
        })

        with(viewBinding.toolbarContent) {
            // Focusing the search field expands the sheet to full screen.
            serviceQuery.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setFullScreenAndExpand() }
            serviceQuery.doAfterTextChanged {
                ViewUtils.visibleIf(!it.isNullOrEmpty(), actionClearQuery)
                // Null text becomes an empty string, so clearing the field sends an empty query.
                viewModel.searchServices(it?.toString().orEmpty())
            }
            // Setting the text to null fires the text listener above, which hides this button and
            // searches with an empty query.
            actionClearQuery.setOnClickListener { serviceQuery.text = null }
            // Starts hidden because the query field starts empty.
            ViewUtils.visibleIf(false, actionClearQuery)
        }

        // Seeding happens only on first creation; after recreation the view model keeps its list.
        if (savedInstanceState == null) {
            viewModel.displayInitialServices(
                BundleCompat.getParcelableArrayList(arguments, INITIAL_SERVICES, Service::class.java).orEmpty()
            )
        }

        // Each state replaces the whole adapter list.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.services)
            ViewUtils.visibleIf(state.isLoading, viewBinding.toolbarContent.searchProgress)
            // The empty state appears only when loading has finished and the list is null or
            // empty. A network error chooses the failure art and text.
            val showEmptyState = !state.isLoading && state.services.isNullOrEmpty()
            if (showEmptyState) {
                if (state.networkError) {
                    viewBinding.issueSearchEmptyState.bind(
                        com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error,
                        getString(com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_header),
                        getString(com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body)
                    )
                } else {
                    viewBinding.issueSearchEmptyState.bind(
                        com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                        getString(com.atlassian.jira.infrastructure.ui.R.string.search_empty_state_heading),
                        getString(com.atlassian.jira.infrastructure.ui.R.string.search_empty_state_body)
                    )
                }
            }
            // Visibility is set on every state, so the empty state hides again once items arrive.
            ViewUtils.visibleIf(showEmptyState, viewBinding.issueSearchEmptyState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val SELECTED_SERVICE_ID = "SELECTED_SERVICE_ID"
        private const val INITIAL_SERVICES = "INITIAL_SERVICES"

        fun newInstance(selectedServiceId: String?, initialServices: List<Service>): CreateMajorIncidentServiceFragment =
            CreateMajorIncidentServiceFragment().apply {
                arguments = Bundle().apply {
                    putString(SELECTED_SERVICE_ID, selectedServiceId)
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type.
                    putParcelableArrayList(INITIAL_SERVICES, ArrayList(initialServices))
                }
            }
    }
}
