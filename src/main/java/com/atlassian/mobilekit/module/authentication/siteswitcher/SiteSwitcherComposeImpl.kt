/*
 * Shows the site switcher as a frameless dialog fragment with Compose content and reports what the
 * user chose (a site, add sites, or cancel) to a SiteSwitcherDelegate. On attach it is injected
 * and finds the nearest parent fragment or host activity that implements the delegate, storing it
 * in the view model's delegate flow; detaching clears it. The Compose content collects that flow,
 * so a selected site is held in state and handed over only while a delegate is present. Callers
 * create it through newInstance, because onCreateView's content throws without the selected site
 * and local account id arguments.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SiteSwitcher
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

class SiteSwitcherComposeImpl : DialogFragment(), SiteSwitcher {

    init {
        // Setting the style in init makes it apply before the dialog is built; STYLE_NO_FRAME
        // drops the default frame so the custom theme controls the look.
        setStyle(STYLE_NO_FRAME, R.style.AuthSiteSwitcherDialog)
    }

    /**
     * Assigned only by inject; every member that reads it, including the lazy analytics, must run
     * after injection.
     */
    internal lateinit var siteSwitcherComponentViewModel: SiteSwitcherComponentViewModel
    private val analytics: SiteSwitcherAnalytics by lazy { siteSwitcherComponentViewModel.siteSwitcherAnalytics }

    /**
     * Kept in the view model's flow rather than a field so the Compose content can observe the
     * delegate appearing or disappearing.
     */
    private var siteSwitcherDelegate: SiteSwitcherDelegate?
        get() = siteSwitcherComponentViewModel.siteSwitcherDelegateFlow.value
        set(value) {
            siteSwitcherComponentViewModel.siteSwitcherDelegateFlow.value = value
        }

    /**
     * The provider is scoped to this fragment, so repeated calls with the same ViewModelStore
     * return the same view model and delegate flow.
     */
    fun inject(factory: ViewModelProviderFactory) {
        this.siteSwitcherComponentViewModel =
            ViewModelProvider(this, factory).get(SiteSwitcherComponentViewModel::class)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DiInjector.inject(this)

        // Must follow injection because the setter writes into the view model.
        siteSwitcherDelegate = getSiteSwitcherDelegateOrNull()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the flow stops callbacks from reaching a host this fragment is no longer
        // attached to.
        siteSwitcherDelegate = null
    }

    override fun show(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        show(fragmentManager)
    }

    override fun show(fragmentManager: FragmentManager) {
        // showNow commits the transaction synchronously, so the fragment is added when this
        // returns.
        showNow(fragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun onResume() {
        super.onResume()
        // Let the dialog content draw behind the system bars
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Held with remember, not rememberSaveable, so a pending selection is lost if the view
            // is recreated.
            val (selection, setSelection) = remember { mutableStateOf<SiteSelected?>(null) }
            val delegate = siteSwitcherComponentViewModel.siteSwitcherDelegateFlow.collectAsState().value

            // Deliver the selection once both it and a delegate are available
            if (selection != null && delegate != null) {
                // Keyed on the selection only: the effect starts once per distinct site, and again
                // only if the branch leaves and re-enters composition, for example when the
                // delegate becomes null and then returns.
                LaunchedEffect(selection) {
                    analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.SITE_SELECTED)
                    delegate.onSiteSwitcherResult(selection)
                    dismiss()
                }
            }

            AdsTheme {
                // Read during composition, so a fragment built without newInstance fails on its
                // first frame.
                val domainId =
                    arguments?.getParcelable<CloudId>(SELECTED_SITE_ID) ?: throw IllegalArgumentException(
                        "no selected site provided in arguments"
                    )
                val localAccountId =
                    arguments?.getString(LOCAL_ACCOUNT_ID) ?: throw IllegalArgumentException("no local account id provided in arguments")

                SiteSwitcherDialog(
                    localAccountId = LocalAccountId(localAccountId),
                    selectedSiteId = domainId,
                    onSiteSelected = { setSelection(it) },
                    onAddAccountSelected = ::onAddAccountSelected,
                    onDismiss = ::onDismiss,
                    presenter = siteSwitcherComponentViewModel.siteSwitcherPresenter,
                    analytics = analytics,
                )
            }
        }

        // Runs each time the view is created, not once per fragment.
        analytics.openSiteSwitcher()

        return composeView
    }

    /**
     * The result goes to whatever delegate is current; with none attached it is dropped, but the
     * dialog still closes.
     */
    internal fun onDismiss() {
        analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.CANCELLED)
        siteSwitcherDelegate?.onSiteSwitcherResult(Cancelled)
        dismiss()
    }

    internal fun onAddAccountSelected() {
        analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.ADD_SITES)
        siteSwitcherDelegate?.onSiteSwitcherResult(AddSites)
        dismiss()
    }

    /**
     * Walks up the parent fragment chain and returns the nearest delegate, falling back to the
     * activity. Example: delegate fragment A hosts plain fragment B, which hosts this dialog; B is
     * skipped and A is returned.
     */
    private fun getSiteSwitcherDelegateOrNull(): SiteSwitcherDelegate? {
        var parent = parentFragment
        while (parent != null && parent !is SiteSwitcherDelegate) {
            parent = parent.parentFragment
        }
        return parent as? SiteSwitcherDelegate ?: (activity as? SiteSwitcherDelegate)
    }

    companion object {

        private const val SELECTED_SITE_ID = "selectedSiteId"
        private const val LOCAL_ACCOUNT_ID = "localAccountId"

        /**
         * Packs both values into arguments so they survive fragment recreation by the framework.
         */
        internal fun newInstance(selectedSiteId: CloudId, localAccountId: String): SiteSwitcherComposeImpl {
            return SiteSwitcherComposeImpl().apply {
                arguments = bundleOf(
                    SELECTED_SITE_ID to selectedSiteId,
                    LOCAL_ACCOUNT_ID to localAccountId,
                )
            }
        }
    }
}
