/*
 * Hosts the issue search screen as Compose content driven by IssueSearchViewModel, and turns the
 * view model's one-off terminal events into navigation, picker dialogs, toasts and fragment
 * results. Injection happens first in onAttach, and the same step hands the view model to the
 * search type picker whenever one attaches. Once the view exists, the screen listens through the
 * nav controller for deleted and created issues. While the view is at least started, it also
 * collects the selected issue and the terminal events. The companion builds the argument bundle
 * under the keys declared at the top of this file.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchFragment
import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment
import com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment
import com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.SearchUIProvider
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Request key watched on the nav controller's fragment result owner; each result under it goes to
 * onIssueCreated.
 */
const val CREATE_ISSUE_REQUEST_KEY = "issue-search:create-issue"

/**
 * Tag under which a picker dialog is shown in the child fragment manager; showPicker also looks
 * the tag up, so each filter needs its own distinct tag.
 */
private const val COMPONENT_PICKER_TAG = "ISSUE_SEARCH_COMPONENT_PICKER"

private const val PROJECT_PICKER_TAG = "ISSUE_SEARCH_PROJECT_PICKER"

private const val ASSIGNEE_PICKER_TAG = "ISSUE_SEARCH_ASSIGNEE_PICKER"

private const val REPORTER_PICKER_TAG = "ISSUE_SEARCH_REPORTER_PICKER"

private const val VERSION_PICKER_TAG = "ISSUE_SEARCH_VERSION_PICKER"

private const val ISSUE_TYPE_PICKER_TAG = "ISSUE_SEARCH_ISSUE_TYPE_PICKER"

private const val STATUS_PICKER_TAG = "ISSUE_SEARCH_STATUS_PICKER"

private const val EPIC_PICKER_TAG = "ISSUE_SEARCH_EPIC_PICKER"

private const val SPRINT_PICKER_TAG = "ISSUE_SEARCH_SPRINT_PICKER"

private const val AFFECTS_VERSION_PICKER_TAG = "ISSUE_SEARCH_AFFECTS_VERSION_PICKER"

private const val ORDER_BY_PICKER_TAG = "ISSUE_SEARCH_ORDER_BY_PICKER"

private const val LABEL_PICKER_TAG = "ISSUE_SEARCH_LABEL_PICKER"

private const val RESOLUTION_PICKER_TAG = "ISSUE_SEARCH_RESOLUTION_PICKER"

/**
 * Argument key for the start view id; buildArguments writes it, defaulting to View.NO_ID.
 */
private const val ISSUE_SEARCH_START_VIEW_ID = "issue_search_start_view_id"

/**
 * Argument key read in onCreate, on first creation only, to preset the query label.
 */
const val ISSUE_SEARCH_QUERY_LABEL = "query_label"

const val ISSUE_FILTER = "filter"

const val ISSUE_SEARCH_JQL = "jql"

const val ISSUE_SEARCH_SRC = "src"

private const val SEARCH_TYPE_PICKER_TAG = "ISSUE_SEARCH_SEARCH_TYPE_PICKER"

/**
 * Keys read from the create-issue result bundle; a result without ISSUE_ID is ignored.
 */
private const val ISSUE_ID = "issueId"

private const val ISSUE_KEY = "issueKey"

/**
 * The issue search screen: the search (basic with its filter bar, or JQL) and its results, drawn
 * from the view model's state. Its pickers are its child fragments and are injected through it.
 */
class IssueSearchFragment(
    private val delegate: IssueSearchFragmentNavController,
) : Fragment(), HasAndroidInjector {

    /**
     * These fields are filled by AndroidSupportInjection in onAttach, so none of them may be read
     * before then.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var searchUIProvider: SearchUIProvider

    @Inject
    lateinit var viewModel: IssueSearchViewModel

    /**
     * Held by the fragment, not the view, so the same adapter serves every recreated view; its
     * click lambda reads viewModel only when an item is clicked, after onAttach has injected it.
     */
    private val adapter = IssueSearchAdapter { issue, view -> viewModel.onIssueItemClicked(issue, view) }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injector and view model are set before any
        // child fragment can need them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The search type picker is not injected: it is handed this screen's view model, also
        // when it is restored.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SearchTypePickerFragment) {
                fragment.viewModel = viewModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after the fragment is recreated from saved state, the argument
        // is not applied again.
        if (savedInstanceState == null) {
            // A null arguments bundle or a missing label skips the preset.
            arguments?.getString(ISSUE_SEARCH_QUERY_LABEL)?.let(viewModel::presetQueryLabel)
        }
    }

    /**
     * The whole screen is Compose content; the adapter is passed in so that the list uses the same
     * instance whose selected issue is set from the flow below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                IssueSearchContent(
                    viewModel = viewModel,
                    navController = delegate,
                    adapter = adapter,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are bound to the view lifecycle, so they are removed when the view is
        // destroyed and registered again with each new view.
        delegate.onIssueDeleted(viewLifecycleOwner) { issueId -> viewModel.onIssueDeleted(issueId) }
        delegate.fragmentResultOwner.setFragmentResultListener(CREATE_ISSUE_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            onIssueCreated(result)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so terminal events are not
            // handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Two child coroutines let both flows collect side by side; a collect in sequence
                // would suspend and never reach the second.
                launch { delegate.selectedIssue.collect { adapter.selectedIssue = it } }
                launch { viewModel.terminalEventFlow.collect(::onTerminalEvent) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.onViewResumed()
    }

    /**
     * Each event leads to exactly one UI action: navigation, a picker, an external view intent, a
     * result with a toast, or a toast alone.
     */
    private fun onTerminalEvent(event: IssueSearchViewModel.TerminalEvent) {
        when (event) {
            is IssueSearchViewModel.TerminalEvent.IssueSelected ->
                delegate.openIssue(event.issueId, event.searchSessionId)

            is IssueSearchViewModel.TerminalEvent.FilterSelected -> showPicker(event.filter)

            is IssueSearchViewModel.TerminalEvent.LearnMoreSelected ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))

            is IssueSearchViewModel.TerminalEvent.SaveSuccessResponse -> {
                // Posted on the nav controller's result owner rather than this fragment's own, so
                // a listener there receives the id; unlike an update, the screen stays open.
                delegate.fragmentResultOwner.setFragmentResult(
                    ISSUE_SEARCH_SAVE_FILTER_REQUEST_KEY,
                    bundleOf(SAVE_FILTER_KEY to event.filterId)
                )
                Toast.makeText(requireContext(), getString(R.string.search_save_success, event.filterName), Toast.LENGTH_SHORT).show()
            }

            is IssueSearchViewModel.TerminalEvent.UpdateSuccessResponse -> {
                Toast.makeText(requireContext(), getString(R.string.search_save_success, event.filter.name), Toast.LENGTH_SHORT).show()
                // After an existing filter is updated, the screen leaves by navigating up.
                delegate.navigateUp()
            }

            IssueSearchViewModel.TerminalEvent.LoadMoreFailed ->
                Toast.makeText(requireContext(), R.string.search_load_more_error, Toast.LENGTH_SHORT).show()

            // Shown without a tag check, unlike showPicker; its view model is set by the attach
            // listener registered in onAttach.
            IssueSearchViewModel.TerminalEvent.OpenSearchTypePicker ->
                SearchTypePickerFragment().show(childFragmentManager, SEARCH_TYPE_PICKER_TAG)
        }
    }

    private fun showPicker(filter: FilterBarItemType) {
        // Yields a picker and its tag; a new picker instance is built on every call, even when the
        // tag check below discards it.
        val (picker: DialogFragment, tag) = when (filter) {
            FilterBarItemType.PROJECT -> IssueSearchProjectPickerFragment() to PROJECT_PICKER_TAG
            // Pickers for type, assignee, status, label, both versions, epic and sprint come from
            // the injected SearchUIProvider; the other pickers are built here.
            FilterBarItemType.TYPE -> searchUIProvider.buildIssueTypePickerFragment() to ISSUE_TYPE_PICKER_TAG
            FilterBarItemType.ASSIGNEE -> searchUIProvider.buildAssigneePickerFragment() to ASSIGNEE_PICKER_TAG
            FilterBarItemType.REPORTER -> ReporterPickerFragment() to REPORTER_PICKER_TAG
            FilterBarItemType.STATUS -> searchUIProvider.buildStatusPickerFragment() to STATUS_PICKER_TAG
            FilterBarItemType.RESOLUTION -> ResolutionPickerFragment() to RESOLUTION_PICKER_TAG
            FilterBarItemType.LABEL -> searchUIProvider.buildLabelPickerFragment() to LABEL_PICKER_TAG
            FilterBarItemType.FIX_VERSION -> searchUIProvider.buildFixPickerFragment() to VERSION_PICKER_TAG
            FilterBarItemType.AFFECTS_VERSION -> searchUIProvider.buildAffectsPickerFragment() to AFFECTS_VERSION_PICKER_TAG
            FilterBarItemType.ORDER_BY -> OrderByPickerFragment() to ORDER_BY_PICKER_TAG
            FilterBarItemType.EPIC -> searchUIProvider.buildEpicPickerFragment() to EPIC_PICKER_TAG
            FilterBarItemType.SPRINT -> searchUIProvider.buildSprintPickerFragment() to SPRINT_PICKER_TAG
            FilterBarItemType.COMPONENT -> ComponentSearchFragment.newInstance() to COMPONENT_PICKER_TAG
        }
        // A picker already open for this filter is not opened twice.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            picker.show(childFragmentManager, tag)
        }
    }

    /**
     * An issue created from the search is offered to be opened.
     */
    private fun onIssueCreated(result: Bundle) {
        // A result without an issue id shows no snackbar.
        if (!result.containsKey(ISSUE_ID)) return
        val issueId = result.getLong(ISSUE_ID)
        // A missing issue key becomes an empty string in the message.
        val message = getString(R.string.create_success_snackbar, result.getString(ISSUE_KEY).orEmpty())
        // requireView holds here because the result listener only runs while the view lifecycle is
        // alive.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setAction(R.string.create_issue_snackbar_view) { viewModel.onOpenCreatedIssueSelected(issueId) }
            .show()
    }

    companion object {
        /**
         * The request key of the result given when a search is saved as a filter; the result holds
         * the new filter's id under [SAVE_FILTER_KEY].
         */
        const val ISSUE_SEARCH_SAVE_FILTER_REQUEST_KEY = "issue-search:save-filter"

        const val SAVE_FILTER_KEY = "saveFilterKey"

        /**
         * Null queryLabel, filter and jql are stored as null values, and onCreate reads a null
         * label the same as an absent one; viewId is View.NO_ID unless the caller gives a start
         * view.
         */
        fun buildArguments(
            src: String,
            queryLabel: String? = null,
            filter: Filter? = null,
            jql: String? = null,
            viewId: Int = View.NO_ID,
        ): Bundle = bundleOf(
            ISSUE_SEARCH_SRC to src,
            ISSUE_SEARCH_QUERY_LABEL to queryLabel,
            ISSUE_FILTER to filter,
            ISSUE_SEARCH_JQL to jql,
            ISSUE_SEARCH_START_VIEW_ID to viewId,
        )
    }
}
