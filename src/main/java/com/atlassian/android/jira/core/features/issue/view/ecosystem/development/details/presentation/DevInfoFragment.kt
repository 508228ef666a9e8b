/*
 * Shows an issue's development information as a dialog with four tab pages (pull requests,
 * commits, builds and branches) in a ViewPager2, and an authorization-required empty state. Dagger
 * injection in onAttach creates the fragment-scoped DevInfoViewModel. onCreate then hands that
 * view model to a DevInfoFragmentFactory on the child fragment manager, so every page and the
 * authorization dialog are built around the same instance. The view observes devInfo to choose
 * between the pager and the authorization prompt, and swipe-to-refresh asks the view model to
 * reload.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoBinding
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBranchesShown
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoBuildsShown
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoCommitsShown
import com.atlassian.android.jira.core.features.issue.view.trackDevInfoPullRequestsShown
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.atlassian.jira.infrastructure.ui.R as JiraInfrastructureR

class DevInfoFragment : AppCompatDialogFragment() {

    companion object {

        /**
         * Bundle keys written by newInstance and read back by the lazy issueId and preselectedTab
         * properties.
         */
        private const val ISSUE_ID = "ISSUE_ID"
        private const val TAB = "TAB"

        /**
         * The tab travels as a Serializable enum in the arguments, so the fragment can read it
         * again after recreation.
         */
        fun newInstance(issueId: Long, tab: DevInfoTab): DevInfoFragment =
                DevInfoFragment().apply {
                    arguments = bundleOf(
                        ISSUE_ID to issueId,
                        TAB to tab,
                    )
                }
    }

    @Inject
    lateinit var analytics: JiraUserEventTracker

    /**
     * Holds a value only between onCreateView and onDestroyView; every use goes through a safe
     * call, so callbacks that arrive later do nothing.
     */
    private var binding: FragmentDevInfoBinding? = null

    private lateinit var viewModel: DevInfoViewModel

    private val issueFragmentDelegate = DialogFragmentDelegate(this)

    /**
     * requireArguments throws when no arguments were set, so build the fragment through
     * newInstance.
     */
    private val issueId by lazy { requireArguments().getLong(ISSUE_ID) }
    /**
     * requireNotNull throws when the TAB key is absent.
     */
    private val preselectedTab by lazy { requireNotNull(requireArguments().getSerializable(TAB)) as DevInfoTab }

    override fun onAttach(context: Context) {
        // Injection must come first, because it calls inject(factory), which creates viewModel,
        // and onCreate needs viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to be set before super.onCreate, because super.onCreate restores saved child
        // fragments and they must be rebuilt through DevInfoFragmentFactory with the view model.
        childFragmentManager.fragmentFactory = DevInfoFragmentFactory(viewModel, issueId)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = issueFragmentDelegate.onCreateDialog()

    override fun onResume() {
        super.onResume()
        issueFragmentDelegate.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDevInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initEmptyState()
        // The preselected tab is applied only on a fresh start, when there is no saved state;
        // after recreation it is not applied again.
        initTabs(savedInstanceState == null)

        // Any emitted state stops the refresh spinner.
        viewModel.devInfo.observe(viewLifecycleOwner) { state ->
            binding?.swipeRefresh?.isRefreshing = false

            // Only an Error that comes from a refresh shows a toast; other Error states show
            // nothing here.
            if (state is DevInfoState.Error && state.isRefreshing) {
                Toast.makeText(requireContext(), R.string.dev_info_error_to_refresh, Toast.LENGTH_SHORT)
                    .show()
            }

            if (state is DevInfoState.Success) {
                // Example: unauthorized [A] and no authorized instances shows the prompt and hides
                // the pager. Unauthorized [A] and authorized [B] keeps the pager and shows the
                // toolbar button instead. No unauthorized instances hides both the prompt and the
                // button.
                val showAuthorisation = state.data.unauthorizedInstances.isNotNullOrEmpty() &&
                    state.data.authorizedInstances.isEmpty()

                binding?.authorizationRequiredContainer?.isVisible = showAuthorisation
                binding?.viewPager?.isVisible = !showAuthorisation
                showUnauthorizedMenuItem(
                    state.data.unauthorizedInstances.isNotEmpty() && !showAuthorisation
                )
            }
        }

        // Runs each time the view is created.
        viewModel.loadDevInfo(issueId)

        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.refreshDevInfo(issueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        binding = null
    }

    private fun initEmptyState() {
        binding?.authorizationRequiredEmptyState?.bind(
            JiraInfrastructureR.drawable.jira_ic_error_permission,
            R.string.dev_info_auth_required,
            R.string.dev_info_auth_required_body
        )
        binding?.authorizeTv?.setOnClickListener { navigateAuthFragment() }
    }

    private fun navigateAuthFragment() {
        // The dialog is a child of this fragment with tag "development-info-auth", so on
        // restoration it is rebuilt through DevInfoFragmentFactory.
        childFragmentManager.showDialogFragment("development-info-auth", fragmentCreator = {
            DevInfoAuthorizationFragment.newInstance(issueId, viewModel)
        })
    }

    private fun initTabs(initialLoad: Boolean) {
        val adapter = DevInfoPagerAdapter(childFragmentManager, lifecycle)

        binding?.viewPager?.adapter = adapter
        // Swiping is disabled, so pages change only through the tabs.
        binding?.viewPager?.isUserInputEnabled = false

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position maps straight to DevInfoTab because the adapter builds its tabs in
                // DevInfoTab.values() order.
                trackSelected(DevInfoTab.values()[tab.position])
            }
        })

        // autoRefresh is true and smoothScroll is false; tab titles come from the adapter's tabs
        // list.
        TabLayoutMediator(requireNotNull(binding?.tabLayout), requireNotNull(binding?.viewPager), true, false
        ) { tab, tabPosition -> tab.text = getString(adapter.tabs[tabPosition].title) }.attach()

        if (initialLoad) {
            // The ordinal is a valid tab position for the same ordering reason.
            val tab = binding!!.tabLayout.getTabAt(preselectedTab.ordinal)

            // The listener does the tracking: attaching the mediator above fired it for the first
            // tab, and select() fires it for any other.
            tab?.select()
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.setNavigationIcon(JiraInfrastructureR.drawable.jira_ic_up)
        binding?.toolbar?.setNavigationOnClickListener { dismiss() }
        binding?.toolbar?.inflateMenu(R.menu.devinfo_menu)
        // Menu clicks go through onOptionsItemSelected, so the authorization button opens the
        // dialog.
        binding?.toolbar?.setOnMenuItemClickListener { onOptionsItemSelected(it) }
    }

    /**
     * Makes sure to correctly inject the ViewModel to all the sub-screen fragments.
     */
    @Inject
    fun inject(factory: ViewModelProvider.Factory) {
        // The view model is scoped to this fragment, and this one instance is passed to every
        // child screen.
        viewModel = ViewModelProvider(this, factory).get(DevInfoViewModel::class.java)
    }

    private fun showUnauthorizedMenuItem(show: Boolean) {
        // Looks the item up in the inflated menu on each call.
        binding?.toolbar?.menu?.findItem(R.id.authorization_req_menu_btn)?.isVisible = show
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.authorization_req_menu_btn) {
            navigateAuthFragment()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun trackSelected(tab: DevInfoTab) {
        // Sends one analytics event per tab; the tab listener triggers it for taps and for the
        // initial selection.
        when (tab) {
            DevInfoTab.PULL_REQUESTS -> analytics.trackDevInfoPullRequestsShown()
            DevInfoTab.COMMITS -> analytics.trackDevInfoCommitsShown()
            DevInfoTab.BUILDS -> analytics.trackDevInfoBuildsShown()
            DevInfoTab.BRANCHES -> analytics.trackDevInfoBranchesShown()
        }
    }
}
