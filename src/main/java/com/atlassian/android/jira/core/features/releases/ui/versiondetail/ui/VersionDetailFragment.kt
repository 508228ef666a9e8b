/*
 * Shows a version and its issues, grouped by status category, in a RecyclerView. The view model
 * lives in this fragment's own store and is built from the navigation arguments. Its state
 * LiveData drives showState, which rebuilds the whole row list on every change. One-off events go
 * through VersionDetailEventHandler to handleVersionDetailEvent, which calls the NavController or
 * shows a retry snackbar. Menu taps, row taps and the scroll listeners all report back to the view
 * model, and the edit-result listener set in onCreate reloads the version after an edit is saved.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentVersionDetailBinding
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem
import com.google.android.material.snackbar.Snackbar
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Duration in milliseconds of the toolbar title fade in and fade out.
 */
private const val TOOLBAR_ANIMATION_DURATION: Long = 400

/**
 * Request key under which the version editor reports a saved version.
 */
private const val EDIT_VERSION_RESULT = "edit-version"

/**
 * A version and its issues in one section per status category; a section opens and closes from
 * its header and loads its next page near its end. The host opens issues, edits the version and
 * leaves the screen, through [NavController].
 */
class VersionDetailFragment @AssistedInject constructor(
    val viewModelFactory: VersionDetailViewModel.Factor,
    @Assisted("isInitialLoadVisible") private val isInitialLoadVisible: Boolean,
    @Assisted("isSplitScreen") private val isSplitScreen: Boolean,
    @Assisted private val splitStyle: Int,
    @Assisted private val navControllerFactory: NavController.Factory
) : Fragment() {

    /**
     * What the host does for the screen: go back, edit the version, open an issue, and where the
     * version editor's result arrives.
     */
    interface NavController {
        /**
         * onCreate registers the EDIT_VERSION_RESULT listener here, with this fragment as its
         * lifecycle owner.
         */
        val fragmentResultOwner: FragmentResultOwner

        fun navigateUp()

        fun editVersion(version: Version)

        fun openIssue(params: ViewIssueParams)

        /**
         * Given the fragment itself, so the host can reach its arguments, view model or fragment
         * managers.
         */
        interface Factory {
            fun create(fragment: VersionDetailFragment): NavController
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("isInitialLoadVisible") isInitialLoadVisible: Boolean,
            @Assisted("isSplitScreen") isSplitScreen: Boolean,
            splitStyle: Int,
            parentReleasesTab: NavController.Factory
        ): VersionDetailFragment
    }

    /**
     * Supplies the fallback version in showState and the inputs the view model is built from.
     */
    val args: VersionDetailFragmentArgs by navArgs()

    /**
     * The store comes from this fragment itself, because VersionDetailViewModelsOwner returns the
     * fragment, so the view model survives configuration changes but ends with the fragment. The
     * factory builds it from args.
     */
    val viewModel: VersionDetailViewModel by createViewModelLazy(
        VersionDetailViewModel::class,
        VersionDetailViewModelStoreProducer(VersionDetailViewModelsOwner(this)),
        factoryProducer = { VersionDetailViewModelProviderFactory(this) }
    )

    /**
     * Built on first use, which is the result-listener registration in onCreate, so the host
     * factory must be ready by then.
     */
    private val navController: NavController by lazy { navControllerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null saved state means a fresh start rather than a recreation, so the screen view is
        // tracked once and not again after rotation.
        if (savedInstanceState == null) {
            viewModel.trackScreen()
        }
        // A saved version is read again, so its name and dates show as edited.
        navController.fragmentResultOwner.setFragmentResultListener(EDIT_VERSION_RESULT, this) { _, _ ->
            viewModel.refreshVersionState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A splitStyle of 0 means no theme overlay. Any other value is used as a style resource
        // layered over the fragment's context for this layout only.
        val styledInflater = if (splitStyle != 0) {
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), splitStyle))
        } else {
            inflater
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return FragmentVersionDetailBinding.inflate(styledInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the root that onCreateView already inflated, instead of inflating a second
        // copy.
        val binding = FragmentVersionDetailBinding.bind(view)
        // The up arrow appears only in split-screen mode, and tapping it asks the host to navigate
        // up.
        if (isSplitScreen) {
            binding.titleTb.setNavigationIcon(R.drawable.jira_ic_up)
            binding.titleTb.setNavigationOnClickListener { navController.navigateUp() }
        }
        binding.titleTb.inflateMenu(R.menu.version_detail_menu)
        // Only the edit item is consumed. Returning false for other items lets them reach other
        // handlers.
        binding.titleTb.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.version_detail_edit) {
                // The view model replies with a StartEditVersionSession event, which
                // handleVersionDetailEvent turns into navController.editVersion.
                viewModel.startEditSession()
                true
            } else {
                false
            }
        }

        // Issue taps and section-header taps both go straight to the view model through small
        // function objects.
        val adapter = VersionDetailIssueAdapter(VersionDetailIssueClick(viewModel), VersionDetailSectionHeaderClick(viewModel))
        val layoutManager = LinearLayoutManager(view.context)
        binding.issuesInVersionRv.layoutManager = layoutManager
        binding.issuesInVersionRv.adapter = adapter
        // Requests further pages for a category as the user nears the end of its loaded issues.
        binding.issuesInVersionRv.addOnScrollListener(VersionDetailScrollListener(binding, this, layoutManager))
        // The title shows in the toolbar once the version's own row has scrolled away.
        binding.titleTv.alpha = 0f
        binding.issuesInVersionRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the last requested title state, so an animation starts only when visibility
            // flips, not on every scroll step.
            private var isTitleShown = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Position 0 is always the version row, because showState puts it first, so any
                // first position above 0 means that row has scrolled away.
                val showTitle = layoutManager.findFirstVisibleItemPosition() > 0
                if (showTitle != isTitleShown) {
                    isTitleShown = showTitle
                    binding.titleTv.animate().alpha(if (showTitle) 1f else 0f).setDuration(TOOLBAR_ANIMATION_DURATION)
                }
            }
        })

        // Each non-null state replaces the whole list. The binding and adapter captured here
        // belong to the current view only.
        viewModel.versionDetailIssueState.observeNonNull(viewLifecycleOwner) { state ->
            showState(binding, adapter, state)
        }
        // Events are delivered through the view lifecycle, so handleVersionDetailEvent runs only
        // while a view exists and requireView succeeds.
        viewLifecycleOwner.onEvent(viewModel.versionDetailEvent, VersionDetailEventHandler(this))
    }

    private fun showState(binding: FragmentVersionDetailBinding, adapter: VersionDetailIssueAdapter, state: IssueInVersionSearchState) {
        // Before the view model has a version, the one passed in the navigation arguments is
        // shown.
        val version = state.version ?: args.version
        val result = state.issueSearchResult
        binding.titleTv.text = version.name
        // The spinner shows only if the host asked for a visible initial load. Otherwise loading
        // shows just the version row.
        binding.loadingPb.isVisible = isInitialLoadVisible && result is Lce.Loading
        // The error view and the list are shown in turn, never together: an error hides the list,
        // and any other state hides the error view.
        binding.versionDetailsErrorStateV.isVisible = result is Lce.Error
        if (result is Lce.Error) {
            binding.versionDetailsErrorStateV.bind(
                R.drawable.ic_error,
                R.string.empty_state_fetch_fail_header,
                R.string.empty_state_fetch_fail_body
            )
        }
        binding.issuesInVersionRv.isVisible = result !is Lce.Error

        // The list always starts with the version row, so loading and error states still have one
        // item.
        val items = mutableListOf<VersionDetailIssueLineItem>(
            VersionDetailIssueLineItem.VersionDetailItem(ReleasesLineItem.VersionItem(version))
        )
        if (result is Lce.Content) {
            // Replaces category objects with their key strings, so sections can be looked up by
            // displayStatusCategory.key.
            val resultsByKey = result.value.mapKeys { (category, _) -> category.key }
            // all() is true on an empty map as well, so a result with no categories also shows the
            // no-issues row.
            if (resultsByKey.values.all { it.issues.isEmpty() }) {
                items += VersionDetailIssueLineItem.NoIssuesInVersionItem(version.name)
            } else {
                // Sections follow the declaration order of IssueStatusCategory, not the map's
                // order. A category with no result gets no header.
                IssueStatusCategory.values().forEach { category ->
                    val key = category.displayStatusCategory.key
                    val categoryResult = resultsByKey[key] ?: return@forEach
                    // A section holds its issues hidden until its header is tapped.
                    val isCollapsed = state.sectionState[category.name] != true
                    items += VersionDetailIssueLineItem.VersionDetailsIssueHeaderItem(
                        SectionHeaderState(category, categoryResult.total, isCollapsed)
                    )
                    if (!isCollapsed) {
                        items += categoryResult.issues.map { VersionDetailIssueLineItem.VersionDetailIssueItem(it) }
                        // The page-loading row is added only to an expanded section whose key has
                        // a pending load-more request.
                        if (state.isLoadMoreRequest[key] == true) {
                            items += VersionDetailIssueLineItem.NextPageLoadingItem
                        }
                    }
                }
            }
            // Runs on every Content state that reaches this method, not just the first one.
            viewModel.trackVersionDetailContentShown()
        }
        adapter.submitList(items)
    }

    /**
     * Public so VersionDetailEventHandler can call it. The when covers the three event types the
     * view model emits here.
     */
    fun handleVersionDetailEvent(event: VersionDetailViewModel.Event) {
        when (event) {
            is VersionDetailViewModel.Event.OpenIssueDetails -> navController.openIssue(
                ViewIssueParams(
                    issueKey = event.issue.key,
                    issueId = event.issue.id,
                    stackTrace = VersionDetailAnalyticsStackTrace()
                )
            )
            is VersionDetailViewModel.Event.StartEditVersionSession -> navController.editVersion(event.version)
            is VersionDetailViewModel.Event.ShowLoadMoreRetryForSection ->
                JiraViewUtils.makeSnackbar(requireView(), R.string.error_no_network, Snackbar.LENGTH_LONG)
                    .setAction(R.string.error_retry) { viewModel.loadNextPageInCategory(event.searchParams) }
                    .show()
        }
    }
}
