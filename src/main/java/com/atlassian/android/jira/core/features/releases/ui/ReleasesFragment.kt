/*
 * Shows a project's versions in a paged, pull-to-refresh list. The view model owns loading and
 * filtering. This fragment turns each ReleasesState into the visibility of the loading, error,
 * empty and list views, and turns one-off events into navigation or a retry snackbar. It tells the
 * host which version comes first in the list, and the host's displayed version flows back into the
 * adapter as the selected row. The filter and create actions enter through onFilterClicked and
 * onCreateVersionClicked.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReleasesBinding
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.ReleasesState
import com.atlassian.android.jira.core.features.releases.ReleasesViewModel
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.google.android.material.snackbar.Snackbar
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

// Default peek height of a bottom sheet
private const val DEFAULT_PEEK_HEIGHT = 70

/**
 * Key of the project whose versions are listed, in the fragment's arguments.
 */
private const val ARG_PROJECT_INFO = "PROJECT_INFO"

/**
 * Tag under which the filter sheet is added to the child fragment manager.
 */
private const val VERSION_FILTER_TAG = "version-filter"

/**
 * A project's versions, a page at a time, narrowed by the version status filter. The host decides
 * what opening a version or creating one does, through [NavController].
 */
class ReleasesFragment @AssistedInject constructor(
    val viewModelFactory: ReleasesViewModel.Factory,
    @Assisted private val navController: NavController
) : Fragment(R.layout.fragment_releases) {

    /**
     * What the host does for the list: show a version's details, create a version, and the version
     * it shows, which the list marks as selected.
     */
    interface NavController {
        /**
         * Observed for the view's lifetime, and each value becomes the adapter's selected version.
         */
        val displayedVersion: LiveData<Version?>

        /**
         * Called on every state shown, with the first version row, or null when there is none.
         */
        fun setFirstSelectableVersion(version: Version?)

        /**
         * Reached through the view model's OpenVersionDetails event, not directly from a row
         * click.
         */
        fun showVersionDetails(version: Version)

        fun createVersion()
    }

    @AssistedFactory
    interface Factory {
        fun create(navController: NavController): ReleasesFragment
    }

    /**
     * Created lazily with this fragment's own provider factory; the first use, such as trackScreen
     * in onCreate, builds it.
     */
    val releasesViewModel: ReleasesViewModel by createViewModelLazy(
        ReleasesViewModel::class,
        ViewModelStoreProducer(FragmentProducer(this)),
        factoryProducer = { ReleasesViewModelProviderFactory(this) }
    )

    private val actionsPresenter = ReleasesActionsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the restore, so a restored filter sheet is rebuilt with the view model.
        childFragmentManager.fragmentFactory = ReleasesFragmentFactory(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Tracked only on first creation, so a restore after a configuration change does not count
        // a second visit.
        if (savedInstanceState == null) {
            releasesViewModel.trackScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReleasesBinding.bind(view)
        // Row clicks go to the view model rather than straight to the host.
        val adapter = ReleasesAdapter(VersionItemClickListener(releasesViewModel))
        val layoutManager = LinearLayoutManager(view.context)
        binding.releasesRv.layoutManager = layoutManager
        binding.releasesRv.adapter = adapter
        binding.releasesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    // With 20 rows, a downward scroll that brings position 19 into view asks for
                    // the next page. dy > 0 keeps upward scrolls and still layouts from asking,
                    // but each further downward scroll at the bottom asks again.
                    releasesViewModel.loadNextPage()
                }
            }
        })
        // Reports the list as scrollable up whenever the RecyclerView is, so a pull refreshes only
        // from the top.
        binding.releasesSrl.setOnChildScrollUpCallback { _, _ -> binding.releasesRv.canScrollVertically(-1) }
        binding.releasesSrl.setOnRefreshListener {
            // A forced reload from the first page, kept apart from paging and the initial load.
            releasesViewModel.fetchVersions(loadNextPage = false, forceRefresh = true, initialLoad = false)
        }
        actionsPresenter.onViewCreated(view)

        releasesViewModel.releasesVersionState.observeNonNull(viewLifecycleOwner) { state ->
            showState(binding, adapter, state)
        }
        navController.displayedVersion.observe(viewLifecycleOwner) { version ->
            adapter.selectedVersion = version
        }
        viewLifecycleOwner.onEvent(releasesViewModel.releasesEvent) { event ->
            when (event) {
                is ReleasesViewModel.Event.OpenVersionDetails -> navController.showVersionDetails(event.version.versionInfo)
                ReleasesViewModel.Event.ShowLoadMoreRetry -> showLoadMoreRetry(view)
            }
        }
    }

    private fun showState(binding: FragmentReleasesBinding, adapter: ReleasesAdapter, state: ReleasesState) {
        val versions = state.versions
        // Uninitialized counts as loading, so the spinner shows before the first request finishes.
        binding.loadingPb.isVisible = versions is Lce.Loading || versions is Lce.Uninitialized
        binding.releasesSrl.isRefreshing = state.isRefreshing
        binding.releasesErrorStateV.isVisible = versions is Lce.Error
        if (versions is Lce.Error) {
            binding.releasesErrorStateV.bind(
                R.drawable.ic_error,
                R.string.empty_state_fetch_fail_header,
                R.string.empty_state_fetch_fail_body
            )
        }
        // value is null for states without data, which gives an empty list here.
        val lineItems = versions.value?.asReleaseLineItems().orEmpty()
        // The empty view needs content that has no rows, so an error with no rows shows only the
        // error view.
        binding.releasesEmptyStateV.isVisible = versions is Lce.Content && lineItems.isEmpty()
        if (versions is Lce.Content) {
            if (lineItems.isEmpty()) {
                binding.releasesEmptyStateV.bind(
                    R.drawable.jira_ic_empty_boards,
                    R.string.releases_empty_state_heading,
                    R.string.releases_empty_state_body
                )
            }
            // Tracked on every Content state, each page and refresh included.
            releasesViewModel.trackReleasesContentShown()
        }
        binding.releasesRv.isVisible = lineItems.isNotEmpty()
        // The loading row is added only to the submitted list, so the empty check above and the
        // first-version search below ignore it.
        adapter.submitList(if (state.isLoadMoreRequest) lineItems + ReleasesLineItem.NextPageLoadingItem else lineItems)
        // Rows that are not versions are skipped; null is sent when no row is a version, as with
        // an empty or failed list.
        navController.setFirstSelectableVersion(lineItems.asSequence().mapNotNull(ToVersionItem).map(ToVersionInfo).firstOrNull())
    }

    private fun showLoadMoreRetry(view: View) {
        // Retry asks for the next page again, not a full refresh.
        JiraViewUtils.makeSnackbar(view, R.string.error_no_network, Snackbar.LENGTH_LONG)
            .setAction(R.string.error_retry) { releasesViewModel.loadNextPage() }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        actionsPresenter.onCreateOptionsMenu(menu, inflater)
    }

    fun onFilterClicked() {
        releasesViewModel.trackFilterOnClicked()
        // The sheet is given this fragment's view model, the same one the list is drawn from.
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = VERSION_FILTER_TAG,
            fragmentCreator = { VersionFilterFragment(releasesViewModel) },
            peekHeightPercentage = DEFAULT_PEEK_HEIGHT
        )
    }

    fun onCreateVersionClicked() {
        navController.createVersion()
    }

    companion object {
        /**
         * Stores the project under the key this fragment's arguments use.
         */
        fun buildArguments(projectInfo: ProjectInfo): Bundle = bundleOf(ARG_PROJECT_INFO to projectInfo)
    }
}
