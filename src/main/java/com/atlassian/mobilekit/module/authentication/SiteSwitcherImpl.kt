/*
 * Shows a bottom-sheet dialog that lists the sites of one account and reports the user's pick or
 * cancellation to a delegate taken from a dispatch strategy stored in the fragment arguments. The
 * companion factories build the argument bundle and, for a fragment strategy, set the target
 * fragment before returning the instance. In onCreateView the delegate is made from the strategy,
 * the presenter is fetched from a presenter delegate, and an adapter is wired so that clicks reach
 * the presenter. The presenter pushes data back through setSiteDisplayData or noSitesAvailable and
 * ends the flow through onSiteSelectionHandled or onSiteSelectionCanceled, which notify the
 * delegate and dismiss. A selection waiting on step-up is kept in the arguments so tracking can
 * restart when the view is rebuilt.
 */
package com.atlassian.mobilekit.module.authentication

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.content.DialogInterface
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegate
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegateCallback
import com.atlassian.mobilekit.module.authentication.adapter.AuthSiteSwitcherAdapter
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.siteselection.ActionDispatchStrategy
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SiteSwitcherImpl : BottomSheetDialogFragment(), SiteSwitcherExtended, SiteSwitcherView,
    FragmentPresenterDelegateCallback<SiteSwitcherView> {

    /**
     * Filled by DiInjector in onAttach; createPresenter depends on it, so injection has to come
     * first.
     */
    @Inject
    lateinit var presenterFactory: SiteSwitcherPresenter.Factory

    internal lateinit var presenter: SiteSwitcherPresenter

    /**
     * The list entry whose account local id matches the selected account; stays null until site
     * data arrives, and while null the cancel and add-sites tracking calls are skipped.
     */
    private var selectedAccountData: AuthSiteViewModel? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var siteAdapter: AuthSiteSwitcherAdapter
    private lateinit var siteSwitcherDelegate: SiteSwitcherDelegate

    /**
     * Created in onCreate with this fragment as its callback, so presenter creation goes through
     * createPresenter; it is released in onDestroy only when the activity is not changing
     * configurations.
     */
    private lateinit var fragmentPresenterDelegate: FragmentPresenterDelegate<SiteSwitcherView>

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenterFactory is set before any later lifecycle
        // step can ask for a presenter.
        DiInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentPresenterDelegate = FragmentPresenterDelegate(this, "SiteSwitcherRetainedChildFragment")
        fragmentPresenterDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.auth_site_selection_modal_sheet, container, false)
        recyclerView = view.findViewById(R.id.site_recycler_view)

        // Dispatch strategy is only available as an argument on construction.
        // It is necessary to create the delegate once the targetFragment is set,
        // so we wait to here to inspect the strategy and create the delegate.
        val strategy = getDispatchStrategy()
        // This delegate is shared by the adapter, the presenter and every result callback in this
        // class.
        siteSwitcherDelegate = strategy.getSiteSwitcherDelegate(this)

        // Once the delegate has been taken from a reference strategy it is detached;
        // attachDelegate can later attach a new reference.
        if (strategy is SiteSwitcherLauncher.ReferenceStrategy) {
            strategy.detach()
        }

        // The cast holds because createPresenter returns what presenterFactory builds; any other
        // presenter type would throw ClassCastException here.
        presenter = fragmentPresenterDelegate.getPresenter() as SiteSwitcherPresenter

        val selectedSiteCloudId = getSelectedSiteCloudId()
        val selectedAccountId = getSelectedAccountId()
        // requireArguments throws if the fragment has no arguments; a missing key reads as false.
        val supportsAddSites = getSupportsAddSites()

        // Site clicks go straight to the presenter, while the add-sites row calls addSitesClicked.
        siteAdapter = AuthSiteSwitcherAdapter(
            callingFragment = this,
            selectedSiteCloudId = selectedSiteCloudId,
            selectedAccountId = selectedAccountId,
            showAddSites = supportsAddSites,
            siteSwitcherDelegate = siteSwitcherDelegate,
            onSiteSelected = { selectedAuthSiteViewModel -> presenter.handleSiteSelection(selectedAuthSiteViewModel) },
            onAddSitesClicked = ::addSitesClicked
        )

        recyclerView.adapter = siteAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        presenter.setSiteSwitcherDelegate(siteSwitcherDelegate)

        // If saveSelection stored a site before the view was recreated, step-up tracking is
        // restarted for that site.
        val waitingForSiteSelection = this.arguments?.getParcelable<AuthSiteViewModel>(KEY_WAITING_FOR_STEP_UP)
        waitingForSiteSelection?.let { presenter.startStepUpTracking(it) }

        return view
    }

    /**
     * Only a reference strategy accepts a new delegate; for any other strategy the call does
     * nothing.
     */
    override fun attachDelegate(refDelegate: SiteSwitcherDelegate) {
        val strategy = getDispatchStrategy()
        if (strategy is SiteSwitcherLauncher.ReferenceStrategy) {
            strategy.attach(refDelegate)
        }
    }

    override fun setSiteDisplayData(
        list: List<AuthSiteViewModel>
    ) {
        val selectedAccountId = arguments?.getString(SELECTED_AUTH_ACCOUNT_ID)
        // findLast means that when several entries share the account id, the last one wins: with
        // [A(acc1), B(acc1)] and acc1 selected, B is kept; no match gives null.
        val selectedAuthAccountViewModel = list.findLast { it.accountLocalId == selectedAccountId }
        selectedAccountData = selectedAuthAccountViewModel

        siteAdapter.updateDisplayData(list)
    }

    override fun noSitesAvailable() {
        siteAdapter.noSitesAvailable()
    }

    override fun show(activity: FragmentActivity) {
        // showNow commits the transaction at once; both overloads use the same tag.
        showNow(activity.supportFragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun show(fragmentManager: FragmentManager) {
        showNow(fragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only after onCreateView has built siteAdapter, which
        // setSiteDisplayData and noSitesAvailable use.
        fragmentPresenterDelegate.onAttach(this, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation keeps the presenter alive; it is destroyed only when the activity exists and is
        // not changing configurations, so a null activity releases nothing.
        if (activity != null && (activity?.isChangingConfigurations == false)) {
            fragmentPresenterDelegate.onDestroy()
        }
    }

    override fun createPresenter(): BasePresenter<SiteSwitcherView> {
        val selectedSiteCloudId = getSelectedSiteCloudId()
        // getSelectedAccountId throws if the account id is missing; the cloud id is null for
        // instances built by newInstance.
        return presenterFactory.create(getSelectedAccountId(), selectedSiteCloudId)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Tracking needs the matched account data, but the delegate gets Cancelled either way.
        selectedAccountData?.let {
            presenter.trackSiteSwitcherCancelled(it)
        }

        siteSwitcherDelegate.onSiteSwitcherResult(Cancelled)
    }

    override fun onResume() {
        super.onResume()

        // This manages the scenario where a user is using a tablet or the device is in landscape
        activity?.let {
            val display = (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            // Only landscape or tablet layouts are resized; portrait phones keep the default sheet
            // size.
            if (isLandscape() || isTablet()) {
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    override fun saveSelection(selectedItem: AuthSiteViewModel) {
        // Kept in the arguments so it outlives view recreation and is read back in onCreateView;
        // throws if there are no arguments.
        requireArguments().putParcelable(KEY_WAITING_FOR_STEP_UP, selectedItem)
    }

    override fun onSiteSelectionHandled(selectedItem: AuthSiteViewModel) {
        // The result carries only the site and the account local id from the view model.
        val authSiteSelection = AuthSiteSelection(selectedItem.authSite, selectedItem.accountLocalId)
        siteSwitcherDelegate.onSiteSwitcherResult(SiteSelected(authSiteSelection))

        // Allowing state loss keeps the dismissal from throwing when it runs after the state has
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun onSiteSelectionCanceled() {
        siteSwitcherDelegate.onSiteSwitcherResult(Cancelled)

        dismissAllowingStateLoss()
    }

    private fun setPeekHeight(display: Display?) {
        // Set the collapsed sheet height to a fraction of the screen height
        (view?.parent as? View)?.let { view ->
            val screenHeight = Point().also { display?.getSize(it) }.y
            // The behavior comes from the parent of the fragment's view. Peek height is 60% of
            // screen height: 2000 px gives 1200 px. A null display leaves the Point at 0, giving a
            // peek height of 0.
            BottomSheetBehavior.from(view).apply {
                this.peekHeight = (screenHeight * DIALOG_HEIGHT_PERCENTAGE).toInt()
            }
        }
    }

    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.auth_site_switcher_custom_width)

        // Throws IllegalArgumentException when the dialog or its window is missing; the sheet is
        // centred with a fixed dimension width and full height.
        requireNotNull(dialog?.window).run {
            setGravity(Gravity.CENTER)
            setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Both factories store the strategy, so the !! only throws on a fragment built without them.
     */
    private fun getDispatchStrategy() =
        arguments?.getParcelable<ActionDispatchStrategy>(ACTION_DISPATCH_STRATEGY)!!

    /**
     * Nullable because only newSiteSwitcherInstance stores a cloud id.
     */
    private fun getSelectedSiteCloudId() =
        arguments?.getString(SELECTED_AUTH_SITE_CLOUD_ID)

    /**
     * Both factories store this id, so the !! throws only if the arguments lack it.
     */
    private fun getSelectedAccountId() =
        arguments?.getString(SELECTED_AUTH_ACCOUNT_ID)!!

    private fun getSupportsAddSites() =
        requireArguments().getBoolean(SUPPORT_ADDITIONAL_SITES)

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Read from a boolean resource, so the value follows the device's resource qualifiers.
     */
    private fun isTablet() = resources.getBoolean(R.bool.auth_is_tab)

    private fun addSitesClicked() {
        selectedAccountData?.let { presenter.trackAddSitesClicked(it) }
        // dismiss() does not trigger onCancel, so no Cancelled result is sent on this path.
        dismiss()
    }

    companion object {
        private const val ACTION_DISPATCH_STRATEGY = "site_selection_action_dispatch_strategy"
        private const val SELECTED_AUTH_SITE_CLOUD_ID = "selected_auth_site_cloud_id"
        private const val SELECTED_AUTH_ACCOUNT_ID = "selected_auth_account_id"
        private const val SUPPORT_ADDITIONAL_SITES = "support_additional_sites"
        /**
         * Public, unlike the other keys, and used for both saving and restoring the pending
         * step-up site.
         */
        const val KEY_WAITING_FOR_STEP_UP = "KEY_WAITING_FOR_STEP_UP"
        /**
         * Fraction of screen height used for the collapsed sheet.
         */
        private const val DIALOG_HEIGHT_PERCENTAGE = 0.60

        /**
         * Returns a [SiteSwitcherImpl] instance that will display sites for the specified account.
         * This method is meant to be used to support the case where a site selection is being initiated
         * when no site is currently selected, so no selected site cloud id is set in the arguments.
         */
        fun newInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): SiteSwitcherImpl =
            getSiteSelectorFragment(
                actionDispatchStrategy,
                buildArguments(actionDispatchStrategy, selectedAccountId, supportAddAdditionalSites)
            )

        /**
         * Returns a [SiteSwitcherImpl] instance that will display sites for the specified
         * selected site and account.
         */
        fun newSiteSwitcherInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedSiteCloudId: String,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): SiteSwitcherImpl {
            val arguments = buildArguments(actionDispatchStrategy, selectedAccountId, supportAddAdditionalSites)
            // Only this factory adds the selected site's cloud id.
            arguments.putString(SELECTED_AUTH_SITE_CLOUD_ID, selectedSiteCloudId)
            return getSiteSelectorFragment(actionDispatchStrategy, arguments)
        }

        private fun getSiteSelectorFragment(strategy: ActionDispatchStrategy, arguments: Bundle): SiteSwitcherImpl {
            val switcherImpl = SiteSwitcherImpl()

            switcherImpl.arguments = arguments

            // have to set targetFragment before we can create our presenter
            if (strategy is SiteSwitcherLauncher.FragmentStrategy) {
                // Set before the fragment is shown so the fragment strategy's delegate can be
                // built in onCreateView; request code 0 carries no meaning here.
                switcherImpl.setTargetFragment(strategy.getCallingFragment(), 0)
            }
            return switcherImpl
        }

        private fun buildArguments(
            strategy: ActionDispatchStrategy,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): Bundle {
            // Holds the three values every instance needs; the cloud id is added separately when
            // present.
            return Bundle().apply {
                putParcelable(ACTION_DISPATCH_STRATEGY, strategy)
                putString(SELECTED_AUTH_ACCOUNT_ID, selectedAccountId)
                putBoolean(SUPPORT_ADDITIONAL_SITES, supportAddAdditionalSites)
            }
        }
    }
}
