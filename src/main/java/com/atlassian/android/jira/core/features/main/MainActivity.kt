/*
 * Hosts the signed-in main screen: a ViewPager2 of tabs with swiping turned off, kept in step with
 * the bottom navigation and with every page kept alive offscreen. Tab changes flow through
 * selectTab and the page change callback, which reports each selected tab to MainViewModel and
 * tells the page fragment it was selected. Intent extras built by the companion factories pick the
 * starting tab and, on a fresh start only, a follow-up destination such as a filter, a pushed
 * issue or an operations screen, which waits until the target tab's fragment resumes. The view
 * model's flows are collected only while the screen is started, and the unread notification count
 * drives a badge on the notifications tab.
 */
package com.atlassian.android.jira.core.features.main

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.viewpager2.widget.ViewPager2
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.ActivityMainBinding
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi
import com.atlassian.android.jira.core.features.appupdate.ui.BaseAppUpdateUiDelegate
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment
import com.atlassian.android.jira.core.features.home.HomeTabFragment
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.DEFAULT_ON_CALL_SCREEN_TAB
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.widget.WidgetController
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.debugger.DebuggerUIProvider
import com.atlassian.jira.feature.profile.ProfileUIProvider
import com.atlassian.jira.feature.push.notification.request.permission.domain.RequestNotificationPermissionUseCase
import com.atlassian.jira.feature.push.notification.request.permission.presentation.RequestNotificationPermissionProvider
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.jsm.ops.alert.detail.FreshLaunch
import com.atlassian.jira.jsm.ops.home.OpsHomeItemType
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission
import com.atlassian.jira.jwm.summarytab.Navigation
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in app's main screen: its tabs (home, projects, issues, dashboards, notifications)
 * in a pager under the bottom navigation, opened on the tab an intent names.
 */
class MainActivity : BaseActivity(), HasAndroidInjector, MainScreen, AppUpdateUi.Delegate, AccountEntryPoint {

    override val account: Account by Account()

    @Inject
    lateinit var mobileFeatures: MobileFeatures

    @Inject
    lateinit var appSwitcher: AppSwitcher

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appUpdateUi: AppUpdateUi

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Used by the mainViewModel delegate to build the view model with the account switch shortcut
     * flag.
     */
    @Inject
    lateinit var mainViewModelFactory: MainViewModel.Factory

    @Inject
    lateinit var widgetController: WidgetController

    @Inject
    lateinit var profileUIProvider: ProfileUIProvider

    @Inject
    lateinit var showDNDPermission: OverrideDNDPermission

    @Inject
    lateinit var opsDndPrefs: OpsOverrideDNDPrefsUseCase

    @Inject
    lateinit var debuggerPrefs: DebuggerPrefs

    @Inject
    lateinit var debuggerUIProvider: DebuggerUIProvider

    @Inject
    lateinit var requestNotificationPermissionUseCase: RequestNotificationPermissionUseCase

    @Inject
    lateinit var requestNotificationPermissionProvider: RequestNotificationPermissionProvider

    /**
     * Injected rather than taken from viewModels; the fragment factory passes this same instance
     * to each ProfileTabFragment it builds, and its state drives the notifications badge.
     */
    @Inject
    lateinit var unseenNotificationViewModel: UnseenNotificationViewModel

    @Inject
    lateinit var appPrefs: AppPrefs

    /**
     * Set in onCreate from the first child of the content view; any member that reads it needs
     * onCreate to have run.
     */
    lateinit var binding: ActivityMainBinding

    private lateinit var tabAdapter: MainTabAdapter

    /**
     * Lazy, so it is built only when the first update prompt arrives, after binding exists.
     */
    private val appUpdateUiDelegate by lazy { BaseAppUpdateUiDelegate(binding.root) }

    /**
     * Whether the screen was opened from the account switch shortcut, which the view model reports.
     */
    val fromAccountSwitchShortcut: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_ACCOUNT_SWITCH_SHORTCUT, false)

    /**
     * Built through a single-initializer factory so the shortcut flag from the intent reaches
     * MainViewModel.Factory.create; the flag is read only when the view model is first created.
     */
    val mainViewModel: MainViewModel by viewModels {
        androidx.lifecycle.viewmodel.viewModelFactory { initializer { mainViewModelFactory.create(fromAccountSwitchShortcut) } }
    }

    override val layoutResource: Int = R.layout.activity_main

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that unseenNotificationViewModel, which the
        // fragment factory below uses, is ready when restored fragments are re-created.
        AndroidInjection.inject(this)
        // The tabs' avatar actions open the profile over this screen; restoring it in super.onCreate needs
        // this factory too, as the profile screen has no no-arg constructor.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == ProfileTabFragment::class.java.name) ProfileTabFragment(unseenNotificationViewModel)
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        // Set on every creation, including a re-creation after a configuration change.
        createdAtLeastOneTime = true
        binding = ActivityMainBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        tabAdapter = MainActivityBottomNavConfig(this).getTabAdapter()
        binding.mainVp.adapter = tabAdapter
        // With swiping off, pages change only through the bottom navigation or code.
        binding.mainVp.isUserInputEnabled = false
        // A page limit equal to the tab count keeps each tab's fragment alive once created, so
        // switching tabs does not destroy them.
        binding.mainVp.offscreenPageLimit = tabAdapter.itemCount
        binding.mainVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires for both navigation-driven and programmatic page changes;
            // startUfoExperienceForTab is called before the tab is reported as selected.
            override fun onPageSelected(position: Int) {
                val tabName = tabAdapter.getName(position)
                mainViewModel.startUfoExperienceForTab(tabName)
                mainViewModel.tabSelected(tabName)
                (tabAdapter.getPageFragment(position) as? SelectableTabFragment)?.onTabSelected()
            }
        })
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.mainVp.setCurrentItem(positionOf(item.itemId), false)
            true
        }
        // Tapping the tab already shown reports a reselection instead of moving the pager.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            mainViewModel.tabReSelected(tabAdapter.getName(positionOf(item.itemId)))
        }

        // Passes this activity, which implements AppUpdateUi.Delegate, so update prompts reach the
        // two show methods below.
        appUpdateUi.attach(this)
        unseenNotificationViewModel.state.observe(this) { state ->
            val unread = state.siteUnreadNotifications
            // A count of zero or less removes the badge rather than showing 0; for example, 3
            // unread shows a badge of 3.
            if (unread > 0) {
                binding.bottomNavigation.getOrCreateBadge(R.id.home_tab_notification).number = unread
            } else {
                binding.bottomNavigation.removeBadge(R.id.home_tab_notification)
            }
        }

        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and restarts on the next start,
            // so no UI updates arrive while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mainViewModel.stateFlow.collect(::updateUiState) }
                launch { mainViewModel.displayErrorFlow.collect(::showError) }
                launch {
                    mainViewModel.filterRequests.collect { navigation ->
                        when (navigation) {
                            is Navigation.Search -> navigateToIssuesTabAndSearch(navigation)
                        }
                    }
                }
            }
        }

        // On a re-creation from saved state these steps are skipped, so the starting tab and any
        // follow-up destination are not applied a second time.
        if (savedInstanceState == null) {
            mainViewModel.checkGoogleApiAvailability()
            // Without a tab extra the home tab opens; an id that matches no tab falls back to the
            // first page through positionOf.
            selectTab(intent.getIntExtra(EXTRA_TAB, R.id.home_tab_home))
            openFilterLink()
            openPushNotification()
            openOpsDestination()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so that onResume and fromAccountSwitchShortcut read
        // its extras. With no tab extra the current tab stays, and follow-up destinations in the
        // new intent are not opened here.
        setIntent(intent)
        selectTab(intent.getIntExtra(EXTRA_TAB, binding.bottomNavigation.selectedItemId))
    }

    override fun onResume() {
        super.onResume()
        // An account change (another account signed out, a switch) opens this screen on the account that becomes
        // the current one.
        val newAccount = AuthenticationDelegate.processIntent(intent).newAccountFromChange
        // Cleared so that a later resume with the same intent does not apply the account change
        // again.
        AuthenticationDelegate.clearIntent(intent)
        newAccount?.let { JiraApp.from(this).unauthenticatedComponent.accountRepository().setAccount(it) }
        // Runs on every resume, so the badge count is refreshed each time the screen comes back.
        unseenNotificationViewModel.sync()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The current tab's fragment gets the back press first; the activity handles it only when
        // that fragment is not a BackNavigationManager or does not consume the press.
        val current = tabAdapter.getPageFragment(binding.mainVp.currentItem)
        if ((current as? BackNavigationManager)?.handleBackPress() == true) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun getMessageDelegateTarget(): View = binding.root

    override fun setNavigationVisibility(isVisible: Boolean) {
        binding.bottomNavigation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showAppUpdateAvailable(callback: AppUpdateUi.UpdateCallback) {
        appUpdateUiDelegate.showAppUpdateAvailable(callback)
    }

    override fun showAppUpdateDownloaded(installUpdate: () -> Unit) {
        appUpdateUiDelegate.showAppUpdateDownloaded(installUpdate)
    }

    internal fun updateUiState(state: MainViewModel.State) {
        // When the view model asks for the widget promotion and no widget exists, the promotion is
        // recorded as shown; when widgets exist, nothing happens.
        if (state.displaysWidgetPromotionDialog && widgetController.hasWidgets().not()) {
            mainViewModel.onWidgetPromotionShown()
        }
    }

    private fun showError(error: MainViewModel.Error) {
        when (error) {
            is MainViewModel.SiteSwitcherError -> errorDelegate.handleError(error.cause)
        }
    }

    /**
     * Opens the issues tab on a search of the query.
     */
    internal fun navigateToIssuesTabAndSearch(navigation: Navigation.Search) {
        selectTab(R.id.home_tab_filter)
        // Posted so the page switch completes before the issues tab fragment is looked up; if that
        // page is not an IssuesTabFragment at that point, the search does nothing.
        binding.mainVp.post {
            (tabAdapter.getPageFragment(positionOf(R.id.home_tab_filter)) as? IssuesTabFragment)?.externalOpenSearch(navigation.jql)
        }
    }

    /**
     * Opens the issues of the filter a link named, on the issues tab that the link selected.
     */
    private fun openFilterLink() {
        // -1 is the default for a missing extra, so a filter id of -1 is treated as no link.
        val filterId = intent.getLongExtra(EXTRA_FILTER_ID, -1L).takeIf { it != -1L } ?: return
        // Posted so the lookup runs after the tab selected in onCreate is in place.
        binding.mainVp.post {
            (tabAdapter.getPageFragment(positionOf(R.id.home_tab_filter)) as? IssuesTabFragment)?.navigateToDeepLink(filterId.toString())
        }
    }

    /**
     * Opens the issue of the push notification the user tapped, on the notifications tab.
     */
    private fun openPushNotification() {
        // A missing extra, or one that is not ViewIssueParams, returns without opening anything.
        val params = intent.getSerializableExtra(EXTRA_PUSH_NOTIFICATION) as? ViewIssueParams ?: return
        onTabResumed<NotificationTabFragment> { it.openIssue(params) }
    }

    /**
     * Opens the operations screen that a link named over the home tab, or the notification settings over the
     * notifications tab.
     */
    private fun openOpsDestination() {
        // A missing destination, a value with no branch below, or alertDetails without an alert id
        // opens nothing beyond the selected tab.
        when (intent.getStringExtra(EXTRA_OPS_DESTINATION)) {
            "alerts" -> onTabResumed<HomeTabFragment> { it.openOpsScreen(OpsHomeItemType.Alert) }
            "alertDetails" -> intent.getStringExtra(EXTRA_ALERT_ID)?.let { alertId ->
                onTabResumed<HomeTabFragment> { it.launchAlertDetailsScreen(FreshLaunch(alertId)) }
            }
            "onCall" -> {
                val tab = IntentCompat.getParcelableExtra(intent, EXTRA_ON_CALL_SCREEN_TAB, WhoIsOnCallTab::class.java)
                // A missing on-call tab extra falls back to DEFAULT_ON_CALL_SCREEN_TAB.
                onTabResumed<HomeTabFragment> { it.openOpsScreen(OpsHomeItemType.OnCall(tab ?: DEFAULT_ON_CALL_SCREEN_TAB)) }
            }
            "notificationSettings" -> onTabResumed<NotificationTabFragment> { it.openNotificationSettings() }
        }
    }

    /**
     * Runs [block] once the tab's screen is resumed, so that what it opens comes after the tab's own first screen.
     */
    private inline fun <reified T : Fragment> onTabResumed(crossinline block: (T) -> Unit) {
        // The callback removes itself at the first resumed fragment of type T, so block runs at
        // most once. With recursive set to false, it sees only fragments of this activity's own
        // fragment manager, not child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is T) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    block(f)
                }
            }
        }, false)
    }

    /**
     * A linear scan of the tab ids; an id not among the tabs maps to position 0.
     */
    private fun positionOf(tabId: Int): Int =
        (0 until tabAdapter.itemCount).firstOrNull { tabAdapter.getId(it) == tabId } ?: 0

    private fun selectTab(tabId: Int) {
        val position = positionOf(tabId)
        // Each check skips a value that is already set, so an unchanged tab fires no extra
        // callbacks.
        if (binding.mainVp.currentItem != position) {
            binding.mainVp.setCurrentItem(position, false)
        }
        // The pager is moved first, so when setting selectedItemId triggers the item listener, its
        // setCurrentItem finds the pager already at that position.
        if (binding.bottomNavigation.selectedItemId != tabAdapter.getId(position)) {
            binding.bottomNavigation.selectedItemId = tabAdapter.getId(position)
        }
    }

    companion object {
        const val EXTRA_PUSH_NOTIFICATION = ".EXTRA_PUSH_NOTIFICATION"
        const val EXTRA_FILTER_ID = ".EXTRA_FILTER_ID"
        const val EXTRA_OPS_DESTINATION = ".EXTRA_OPS_DESTINATION"
        const val EXTRA_ALERT_ID = ".EXTRA_ALERT_ID"
        private const val EXTRA_ON_CALL_SCREEN_TAB = ".EXTRA_ON_CALL_SCREEN_TAB"
        private const val EXTRA_TAB = ".EXTRA_TAB"
        private const val EXTRA_FROM_ACCOUNT_SWITCH_SHORTCUT = ".EXTRA_FROM_ACCOUNT_SWITCH_SHORTCUT"

        /**
         * Whether the main screen has been created in this process, so a sign-in knows whether it
         * returns to it.
         */
        var createdAtLeastOneTime = false

        /**
         * A plain launch with no tab extra, so onCreate opens the home tab and onNewIntent keeps
         * the current one.
         */
        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        private fun getTabIntent(context: Context, tabId: Int): Intent = getIntent(context).putExtra(EXTRA_TAB, tabId)

        fun getHomeTabIntent(context: Context): Intent = getTabIntent(context, R.id.home_tab_home)

        fun getIssuesTabIntent(context: Context): Intent = getTabIntent(context, R.id.home_tab_filter)

        /**
         * Selects the issues tab and carries the filter that openFilterLink opens on a fresh
         * start.
         */
        fun getFilterTabIntent(context: Context, filterId: Long): Intent =
            getIssuesTabIntent(context).putExtra(EXTRA_FILTER_ID, filterId)

        fun getNotificationsTabIntent(context: Context): Intent = getTabIntent(context, R.id.home_tab_notification)

        /**
         * Combines the notifications tab with the notificationSettings destination handled in
         * openOpsDestination.
         */
        fun getNotificationSettingsIntent(context: Context): Intent =
            getNotificationsTabIntent(context).putExtra(EXTRA_OPS_DESTINATION, "notificationSettings")

        fun getOnCallIntent(context: Context): Intent = getOpsIntent(context, "onCall")

        fun getAlertsListIntent(context: Context): Intent = getOpsIntent(context, "alerts")

        /**
         * A null alertId is stored as a null extra, which openOpsDestination reads as absent, so
         * only the home tab opens.
         */
        fun getAlertDetailsIntent(context: Context, alertId: String?): Intent =
            getOpsIntent(context, "alertDetails").putExtra(EXTRA_ALERT_ID, alertId)

        fun getAlertRulesIntent(context: Context): Intent = getOpsIntent(context, "alertRules")

        fun getContactMethodsIntent(context: Context): Intent = getOpsIntent(context, "contactMethods")

        fun getForwardingRulesIntent(context: Context): Intent = getOpsIntent(context, "forwardingRules")

        fun getIncidentsListIntent(context: Context): Intent = getOpsIntent(context, "incidents")

        /**
         * The operations screens open over the home tab, which reads the destination.
         */
        private fun getOpsIntent(context: Context, destination: String): Intent =
            getHomeTabIntent(context).putExtra(EXTRA_OPS_DESTINATION, destination)
    }
}
