/*
 * Main signed-in screen. It hosts tab pages in a non-swipeable ViewPager2 driven by a bottom
 * navigation bar. On creation it injects dependencies, sets up window insets and the pager, and
 * restores the last selected tab from AppPrefs. Bottom navigation selection events switch pages
 * and then apply any pending deep link extras from the intent. Those extras are removed once used,
 * so each one applies a single time. onResume handles account changes reported by
 * AuthenticationDelegate and re-selects the tab named by the intent. An unseen-notification view
 * model drives the notification badge.
 */
package com.atlassian.android.jira.core.features.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import androidx.appcompat.app.ActionBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ActivityHomeBinding
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationInfo
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.AppInsets
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.Insets
import com.atlassian.android.jira.core.common.internal.presentation.LongPressTabFragment
import com.atlassian.android.jira.core.common.internal.presentation.ScrollingContentFragment
import com.atlassian.android.jira.core.common.internal.presentation.isTabletModeEnabled
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AuthenticationException
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableActivity
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import com.atlassian.android.jira.core.common.internal.util.getAndRemoveIntExtra
import com.atlassian.android.jira.core.common.internal.util.getAndRemoveLongExtra
import com.atlassian.android.jira.core.common.internal.util.getAndRemoveParcelableExtra
import com.atlassian.android.jira.core.common.internal.util.getAndRemoveSerializableExtra
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi
import com.atlassian.android.jira.core.features.appupdate.ui.BaseAppUpdateUiDelegate
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.board.features.presentation.BoardLauncher
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment
import com.atlassian.android.jira.core.features.home.presentation.HomeTabConfig
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.features.main.SelectableTabFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.features.profile.ProfileFragment
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment
import com.atlassian.android.jira.core.features.project.presentation.ProjectsNavigationManager
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Stored tab names. Their values equal the literals that storedTabInstanceToItemId and
 * getTabInstanceState use to persist the default tab.
 */
const val HOME_TAB = "home_tab"
const val ISSUES_TAB = "issues_tab"
const val PROJECTS_TAB = "projects_tab"
const val NOTIFICATIONS_TAB = "notifications_tab"
const val PROFILE_TAB = "profile_tab"
const val INVITE_DEEPLINK_BUNDLE = "INVITE_DEEPLINK_BUNDLE"
private const val ANALYTIC_STACK_TRACE_KEY = "analyticStackTrace"

class HomeActivity :
    PresentableActivity<HomePresenter.HomeMvpView, HomePresenter>(),
    HomePresenter.HomeMvpView,
    HasAndroidInjector,
    AccountEntryPoint,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    BoardLauncher,
    HomeScreen,
    AppUpdateUi.Delegate {

    companion object {
        const val ACCOUNT_SWITCH_SHORTCUT = ".ACCOUNT_SWITCH_SHORTCUT"
        const val EXTRA_SELECTED_TAB_ID = ".EXTRA_SELECTED_TAB_ID"
        const val EXTRA_FILTER_ID = ".EXTRA_FILTER_ID"
        const val EXTRA_BOARD_DESCRIPTION = ".EXTRA_BOARD_DESCRIPTION"
        const val EXTRA_DESTINATION = ".EXTRA_DESTINATION"
        const val EXTRA_PUSH_NOTIFICATION = ".PUSH_NOTIFICATION"
        /**
         * Set to true in onCreated and never reset by this class, so it stays true for the rest of
         * the process.
         */
        var createdAtLeastOneTime = false

        val PUSH_INTENT = Intent("push_received")

        fun getIntent(src: Context): Intent {
            return Intent(src, HomeActivity::class.java)
        }

        /**
         * Sentinel tab id meaning "keep the pager's current page" in selectTab.
         */
        private const val NO_SCREEN_ID = -1
        /**
         * Sentinel filter id meaning no filter deep link is pending.
         */
        private const val NO_FILTER_ID = -1L
        /**
         * The intent's tab id is consumed in onResume through refreshPager, which removes it from
         * the intent.
         */
        fun getTabIntent(src: Context, @HomeActivityTab screenId: Int): Intent {
            return getIntent(src).putExtra(EXTRA_SELECTED_TAB_ID, screenId)
        }

        @JvmStatic
        fun getNotificationsTabIntent(src: Context) = getTabIntent(src, R.id.home_tab_notification)

        fun getIssuesTabIntent(src: Context) = getTabIntent(src, R.id.home_tab_filter)

        /**
         * Opens the issues tab; onNavigationItemSelected then passes the filter id to
         * IssuesTabFragment.
         */
        fun getFilterTabIntent(src: Context, filterId: Long) = getTabIntent(src, R.id.home_tab_filter)
            .putExtra(EXTRA_FILTER_ID, filterId)

        /**
         * Both extras must be present for loadBoardIfDeepLInking to open the board; either alone
         * is consumed and ignored.
         */
        fun getBoardTabIntent(src: Context, boardDescription: BoardDescription, destination: ProjectView) = getTabIntent(src, R.id.home_tab_board)
            .putExtra(EXTRA_DESTINATION, destination)
            .putExtra(EXTRA_BOARD_DESCRIPTION, boardDescription)

        /**
         * The extra key has the same value as ANALYTIC_STACK_TRACE_KEY.
         */
        fun getProfileIntent(src: Context, analyticStackTrace: AnalyticStackTrace) = getTabIntent(src, R.id.home_tab_profile)
            .putExtra("analyticStackTrace", analyticStackTrace)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class HomeActivityTab

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var authenticatedComponent: AuthenticatedComponent

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appSwitcher: AppSwitcher

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var mobileFeatures: MobileFeatures

    @Inject
    lateinit var homeTabConfig: HomeTabConfig

    @Inject
    lateinit var appUpdateUi: AppUpdateUi

    /**
     * Delegated property; hasAccount reports whether this activity was started with one.
     */
    override val account: Account by Account()
    private val hasAccount: Boolean by HasAccount()

    /**
     * Lazy because viewModelFactory is injected only in onCreate. The fragment factory below calls
     * this after injection, when restored profile fragments are instantiated.
     */
    private val unseenNotificationViewModel: UnseenNotificationViewModel by lazy { ViewModelProvider(this, viewModelFactory)[UnseenNotificationViewModel::class.java] }
    private lateinit var tabAdapter: HomeTabAdapter

    /**
     * Assigned in setContentView; reading it before that throws IllegalStateException.
     */
    internal var binding by Delegates.notNull<ActivityHomeBinding>()
        private set
    private var tabPosition: Int = 0
    private val appUpdateUiDelegate by lazy { BaseAppUpdateUiDelegate(binding.root) }

    /**
     * Gates bottom navigation visibility in the window insets listener.
     */
    private var isBottomNavVisible = true
    /**
     * Elevation requested through setNavigationVisibility; null means the default dimension is
     * used in onCreate.
     */
    private var bottomNavElevation: Float? = null

    /**
     * Recreates the activity when the app locale preference changes, so UI text reloads in the new
     * language. It is registered only after an account change in onResume.
     */
    private val onLanguageChanged = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "appLocale") {
            recreate()
        }
    }

    /**
     * Pager positions follow this order, which matches the tab order built by
     * HomeActivityBottomNavConfig; the home tab is first when enabled.
     */
    private val tabIds: List<Int> by lazy {
        if (homeTabConfig.isHomeTabEnabled) {
            listOf(R.id.home_tab_home, R.id.home_tab_board, R.id.home_tab_filter, R.id.home_tab_notification, R.id.home_tab_profile)
        } else {
            listOf(R.id.home_tab_board, R.id.home_tab_filter, R.id.home_tab_notification, R.id.home_tab_profile)
        }
    }

    /**
     * Order matters: the fragment factory and injection come before super.onCreate. The factory is
     * used when restored fragments are recreated, and ProfileTabFragment needs the injected view
     * model factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.setFragmentFactory(object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
             ProfileTabFragment::class.java.name -> ProfileTabFragment(unseenNotificationViewModel)
                else -> super.instantiate(classLoader, className)
            }
        })
        AndroidInjection.inject(this)
        // Without an account, super.onCreate must still run, because Android requires it, before
        // the task is finished and removed; nothing else is set up.
        if (!hasAccount) {
            // Need to explicitly log that we do not have the required arguments
            logHasNoAccount(savedInstanceState)
            super.onCreate(savedInstanceState)
            // Finish the activity stack
            finishAndRemoveTask()
            return
        }

        // The tablet style is applied to the theme before super.onCreate inflates the layout.
        if (mobileFeatures.isTabletModeEnabled) {
            theme.applyStyle(R.style.TabletModeEnabled, true)
        }

        // The callback fires only for fragments directly in this fragment manager (recursive is
        // false). On dual-screen tablets in tablet mode, it relayouts each fragment as it resumes.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val isTablet = resources.getBoolean(R.bool.is_tablet)
                val dualScreenDevice = packageManager.isDualScreenDevice()
                val isTabletModeEnabled = isTabletModeEnabled()
                if (dualScreenDevice && isTabletModeEnabled && isTablet) {
                    f.view?.requestLayout()
                }
            }
        }, false)
        super.onCreate(savedInstanceState)

        binding.bottomNavigation.apply {
            // Uses the elevation requested before creation, if any, otherwise the default bottom
            // navigation elevation.
            setElevation(bottomNavElevation ?: resources.getDimension(R.dimen.elevation_bottom_navigation))
        }

        // Reports the bottom navigation height as the bottom app inset to the registered listeners
        val homeInsets = object : ViewTreeObserver.OnGlobalLayoutListener, AppInsets {
            private val listeners = mutableListOf<(Insets) -> Unit>()

            override val insets: Insets
                get() {
                    return Insets(
                        0,
                        0,
                        0,
                        if (binding.bottomNavigation.visibility == VISIBLE) {
                            binding.bottomNavigation.height
                        } else {
                            0
                        }
                    )
                }

            override fun addOnApplyAppInsetsListener(listener: (Insets) -> Unit) {
                listeners.add(listener)
            }

            override fun removeOnApplyAppInsetsListener(listener: (Insets) -> Unit) {
                listeners.remove(listener)
            }

            override fun onGlobalLayout() {
                listeners.forEach { it(insets) }
            }
        }
        // Stored as a tag on the home container, where views can find it under R.id.app_insets.
        with(binding.homeContainer) {
            setTag(R.id.app_insets, homeInsets)
            viewTreeObserver.addOnGlobalLayoutListener(homeInsets)
        }

        // Hides the bar whenever the bottom system inset exceeds the stable inset, for example
        // when the keyboard is open. With stable bottom 48 px and system bottom 900 px, the bar
        // becomes GONE. Otherwise the bar shows if isBottomNavVisible is true.
        ViewCompat.setOnApplyWindowInsetsListener(binding.homeContainer) { v, insets ->
            val currentInsets = v.rootWindowInsets
            binding.bottomNavigation.visibility =
                if (isBottomNavVisible && currentInsets.systemWindowInsetBottom <= currentInsets.stableInsetBottom) VISIBLE else GONE
            // Requests a layout on the next frame so the bar remeasures after its visibility
            // change.
            binding.bottomNavigation.post {
                binding.bottomNavigation.requestLayout()
            }
            // The container takes the system window insets as padding and then consumes them, so
            // child views do not apply them a second time.
            binding.homeContainer.setPadding(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
            insets.consumeSystemWindowInsets()
        }

        // Lets content lay out behind the status bar while keeping stable insets, so the insets
        // listener above receives the system bar sizes.
        binding.homeContainer.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        appUpdateUi.attach(this)
    }

    /**
     * Changes only the bar's elevation, not its visibility: default elevation when visible, zero
     * when not. Before the activity reaches CREATED, the value is only stored for onCreate.
     */
    override fun setNavigationVisibility(isVisible: Boolean) {
        bottomNavElevation = if (isVisible) {
            resources.getDimension(R.dimen.elevation_bottom_navigation)
        } else {
            0f
        }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            binding.bottomNavigation.elevation = bottomNavElevation ?: 0f
        }
    }

    /**
     * Inflates the layout into the view binding so binding is set before super.onCreate returns to
     * onCreate.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityHomeBinding.bind(layoutInflater.inflate(layoutResID, null, false))
        super.setContentView(binding.root)
    }

    override fun getMessageDelegateTarget() = binding.root

    /**
     * Forwards activity results to the fragment of the current tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        tabPosition.performOnFragmentAtPositionIfValid { onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Runs after the presenter is created. It builds the pager and bottom navigation, then selects
     * the stored default tab.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        createdAtLeastOneTime = true

        // Index of the stored default tab, or of the first tab when the stored one is not
        // available.
        tabPosition = tabIds.indexOf(parseTabInstanceState())

        val bottomNavigationConfig = HomeActivityBottomNavConfig(this, homeTabConfig.isHomeTabEnabled)
        tabAdapter = bottomNavigationConfig.getTabAdapter()

        binding.homeVp.apply {
            // The limit exceeds the tab count, so every tab page is kept alive once created.
            offscreenPageLimit = tabAdapter.itemCount + 1
            // Swiping is disabled; pages change only through the bottom navigation.
            isUserInputEnabled = false
            adapter = tabAdapter
        }

        binding.bottomNavigation.apply {
            addOnLayoutChangeListener(BottomNavigationLayoutChangeListener(this@HomeActivity, tabIds))
            // Listeners are set before inflating the menu and selecting the tab, so the first
            // selection is delivered to this activity.
            setOnNavigationItemSelectedListener(this@HomeActivity)
            setOnNavigationItemReselectedListener(this@HomeActivity)
            inflateMenu(bottomNavigationConfig.getBottomNavMenu())
            selectTab(parseTabInstanceState())
        }
        observeNotificationChanges()
    }

    /**
     * Replaces the intent, so onResume and the deep link handlers read the newest extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Authentication info is read and then cleared from the intent, so it is handled only
        // once.
        val authenticationInfo = AuthenticationDelegate.processIntent(intent)
        // Be sure to clear the intent once it's been received.
        AuthenticationDelegate.clearIntent(intent)

        val pendingUserAuth = authenticationInfo.newAccountFromChange
        // Registers the locale listener and asks the presenter to switch accounts.
        // beforeAccountChanged and afterAccountChanged below handle fragments around that switch.
        if (pendingUserAuth != null) {
            val sharedPreferences = appPrefs
            sharedPreferences.registerOnSharedPreferenceChangeListener(onLanguageChanged)
            presenter.changeAccount(pendingUserAuth)
        }

        if (authenticationInfo.isShowForcedOutDialog) {
            errorDelegate.handleError(AuthenticationException(pendingUserAuth != null), Message.DEFAULT_ACTION)
        }

        // Runs on every resume so a tab requested by a new intent is selected.
        refreshPager(authenticationInfo, intent)
    }

    override fun onDestroy() {
        appPrefs.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
        super.onDestroy()
    }

    override fun trackScreenForCurrentTab() {
        tabPosition.performOnFragmentAtPositionIfValid { triggerTrackScreen(this) }
    }

    override fun createPresenter(): HomePresenter {
        // The shortcut flag is read and removed, so a recreated presenter does not see it again.
        val accountSwitcherShortuct = intent.getBooleanExtra(ACCOUNT_SWITCH_SHORTCUT, false)
        intent.removeExtra(ACCOUNT_SWITCH_SHORTCUT)
        return HomePresenter(authenticatedComponent, accountSwitcherShortuct)
    }

    override val layoutResource = R.layout.activity_home
    override fun useBaseUpTaskStack() = false

    override fun applyToolbarStyles(actionBar: ActionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE)
    }

    override fun getMvpView() = this

    /**
     * An open profile overlay tagged PROFILE_TAB_TAG is closed first. Otherwise the current tab's
     * fragment may handle back if it is a BackNavigationManager, and only unhandled presses reach
     * the default behaviour.
     */
    override fun onBackPressed() {
        val openProfileFragments = supportFragmentManager.findFragmentByTag("PROFILE_TAB_TAG")
        if (openProfileFragments != null) {
            supportFragmentManager.transactionNow {
                remove(openProfileFragments)
            }
            return
        }
        val fragmentInPosition: BackNavigationManager? = tabAdapter.getPageFragment(binding.homeVp.currentItem) as? BackNavigationManager
        val handledByTab = fragmentInPosition?.handleBackPress() ?: false
        if (!handledByTab) {
            super.onBackPressed()
        }
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    /**
     * Switches the page without animation, then applies any pending deep links to the new page.
     * The screen is tracked only when the position actually changed, and the tab is saved as the
     * default for the next launch.
     */
    override fun onNavigationItemSelected(tab: MenuItem): Boolean {
        val selectedIndex = tabIds.indexOf(tab.itemId)
        // Throws IllegalArgumentException for a menu item that is not one of tabIds.
        require(selectedIndex >= 0)
        binding.homeVp.setCurrentItem(selectedIndex, false)
        selectedIndex.performOnFragmentAtPositionIfValid {
            applyFilterIfDeeplinking(this)
            notifySelectedTabFragment(this)
            loadBoardIfDeepLInking()
            applyIfDeeplinkToProfile(this)
            if (tabPosition != selectedIndex) {
                tabPosition = selectedIndex
                triggerTrackScreen(this)
            }
            // For example, selecting the board tab stores "projects_tab", which
            // storedTabInstanceToItemId maps back to the board tab.
            appPrefs.getDefaultTab().set(getTabInstanceState(tab.itemId))
        }
        presenter.tabSelected(tabAdapter.getName(selectedIndex))

        // Opening the notifications tab clears the unread count, which removes the badge through
        // the state observer.
        if (tab.itemId == R.id.home_tab_notification) {
            unseenNotificationViewModel.clearSiteUnreadNotifications()
        }
        return true
    }

    /**
     * Reselecting scrolls a scrolling page to the top and also applies any pending deep links.
     * Screen tracking and default-tab saving do not happen here.
     */
    override fun onNavigationItemReselected(tab: MenuItem) {
        val selectedIndex = tabIds.indexOf(tab.itemId)
        require(selectedIndex >= 0)

        selectedIndex.performOnFragmentAtPositionIfValid {
            applyReselectedUpdates(this)
            applyFilterIfDeeplinking(this)
            loadBoardIfDeepLInking()
            applyIfDeeplinkToProfile(this)
        }

        presenter.tabReSelected(tabAdapter.getName(selectedIndex))
    }

    /**
     * Synchronously removes every fragment except ProfileFragment instances before the account
     * switch.
     */
    override fun beforeAccountChanged() {
        supportFragmentManager.transactionNow {
            supportFragmentManager.fragments
                .filterNotNull()
                .filterNot { it is ProfileFragment }
                .forEach { fragment ->
                    remove(fragment)
                }
        }
    }

    /**
     * Re-injects to get the new account's component, resets the presenter with it, lets profile
     * fragments refresh, and makes the pager rebuild its pages.
     */
    override fun afterAccountChanged() {
        // new authenticated component for new account
        AndroidInjection.inject(this)
        presenter.resetState(authenticatedComponent)
        supportFragmentManager.fragments
            .filterNotNull()
            .filterIsInstance<ProfileFragment>()
            .forEach { it.afterAccountChanged() }
        binding.homeVp.adapter?.notifyDataSetChanged()
    }

    /**
     * selectTab runs on the next pre-draw, while showBoard is called on the board tab fragment
     * right away.
     */
    override fun showBoard(description: BoardDescription) {
        selectTab(R.id.home_tab_board)
        (tabAdapter.getPageFragment(tabIds.indexOf(R.id.home_tab_board)) as? ProjectsNavigationManager)?.showBoard(description)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun showAppUpdateAvailable(callback: AppUpdateUi.UpdateCallback) {
        appUpdateUiDelegate.showAppUpdateAvailable(callback)
    }

    override fun showAppUpdateDownloaded(installUpdate: () -> Unit) {
        appUpdateUiDelegate.showAppUpdateDownloaded(installUpdate)
    }

    /**
     * Starts a sync and shows a numbered badge while unread notifications exist and the
     * notifications tab is not selected; otherwise the badge is removed. Notification changes from
     * the presenter trigger another sync unless that tab is selected.
     */
    private fun observeNotificationChanges() {
        with(unseenNotificationViewModel) {
            sync()
            state.observe(this@HomeActivity) { state ->
                if (state.siteUnreadNotifications > 0 && tabPosition != tabIds.indexOf(R.id.home_tab_notification)) {
                    binding.bottomNavigation.getOrCreateBadge(R.id.home_tab_notification).apply {
                        this.number = state.siteUnreadNotifications
                        backgroundColor = getColor(R.color.destructive_color)
                        badgeTextColor = getColor(R.color.jira_white)
                    }
                } else {
                    binding.bottomNavigation.removeBadge(R.id.home_tab_notification)
                }
            }
        }
        presenter.observeNotificationChanges().observe(this, {
            if (tabPosition != tabIds.indexOf(R.id.home_tab_notification)) {
                unseenNotificationViewModel.sync()
            }
        })
    }

    /**
     * After a login meant to show the account on the profile tab, selects that tab and opens the
     * account switcher once the pager is about to draw. Otherwise it selects the tab named in the
     * intent, or keeps the current page when none is given.
     */
    private fun refreshPager(authenticationInfo: AuthenticationInfo, intent: Intent) {
        if (authenticationInfo.isAccountToBeViewedOnProfile) {
            selectTab(R.id.home_tab_profile)
            ViewUtils.onPreDraw(binding.homeVp) {
                tabIds.indexOf(R.id.home_tab_profile).performOnFragmentAtPositionIfValid {
                    if (this is ProfileTabFragment) {
                        showAccountSwitcherAfterLogin()
                    }
                }
            }
        } else {
            selectTab(intent.getAndRemoveIntExtra(EXTRA_SELECTED_TAB_ID, NO_SCREEN_ID))
        }
    }

    /**
     * Inverse of getTabInstanceState. Null, "projects_tab" and any unknown value all map to the
     * board tab.
     */
    private fun storedTabInstanceToItemId(storedTabInstance: String?): Int {
        return when (storedTabInstance) {
            "issues_tab" -> R.id.home_tab_filter
            "notifications_tab" -> R.id.home_tab_notification
            "profile_tab" -> R.id.home_tab_profile
            "home_tab" -> R.id.home_tab_home
            else -> R.id.home_tab_board
        }
    }

    private fun getTabInstanceState(menuItemId: Int): String = when (menuItemId) {
        R.id.home_tab_filter -> "issues_tab"
        R.id.home_tab_notification -> "notifications_tab"
        R.id.home_tab_profile -> "profile_tab"
        R.id.home_tab_home -> "home_tab"
        else -> "projects_tab"
    }

    /**
     * Falls back to the first tab when the stored tab is not in tabIds. For example, a stored
     * "home_tab" with the home tab disabled gives the board tab.
     */
    private fun parseTabInstanceState(): Int {
        return if (tabIds.contains(storedTabInstanceToItemId(appPrefs.getDefaultTab().get()))) {
            storedTabInstanceToItemId(appPrefs.getDefaultTab().get())
        } else {
            tabIds[0]
        }
    }

    /**
     * Runs block on the fragment at this index only when the adapter has created one.
     */
    private fun Int.performOnFragmentAtPositionIfValid(block: Fragment.() -> Unit) {
        val fragment = tabAdapter.getPageFragment(this)
        if (fragment != null) {
            fragment.block()
        }
    }

    /**
     * Deferred until the pager's next pre-draw. Setting selectedItemId goes through the navigation
     * listeners, so the page switch and deep link handling happen there. tabPosition is then
     * updated before the push-notification check, which relies on it.
     */
    private fun selectTab(tabToSelect: Int) {
        ViewUtils.onPreDraw(binding.homeVp) {
            val selectedItemId = if (tabToSelect == NO_SCREEN_ID) tabIds[binding.homeVp.currentItem] else tabToSelect
            binding.bottomNavigation.selectedItemId = selectedItemId
            tabPosition = tabIds.indexOf(selectedItemId)
            openPushNotificationIfExists(tabToSelect)
            if (tabToSelect == R.id.home_tab_notification) {
                unseenNotificationViewModel.clearSiteUnreadNotifications()
            }
        }
    }

    /**
     * Consumes the push-notification extra and opens that issue in the notification tab. Throws if
     * the fragment at the current position is not a NotificationTabFragment.
     */
    private fun openPushNotificationIfExists(tabToSelect: Int) {
        if (tabToSelect == R.id.home_tab_notification) {
            val params = intent.getAndRemoveSerializableExtra(EXTRA_PUSH_NOTIFICATION) as? ViewIssueParams
            if (params != null) {
                tabPosition.performOnFragmentAtPositionIfValid { requireNotNull(this as? NotificationTabFragment).openIssue(params) }
            }
        }
    }

    private fun applyReselectedUpdates(fragment: Fragment) {
        if (fragment is ScrollingContentFragment) {
            fragment.scrollToTop()
        }
    }

    private fun triggerTrackScreen(fragment: Fragment) {
        if (fragment is AnalyticsTrackingScreen) {
            fragment.trackScreen()
        }
    }

    /**
     * If the stored arguments exist, the deep link flag is nested in them under
     * INVITE_DEEPLINK_BUNDLE; otherwise the new bundle itself becomes the arguments. The deep link
     * extra is not removed from the intent.
     */
    private fun applyIfDeeplinkToProfile(page: Fragment) {
        // The Profile page holds the profile in its main container.
        val fragment = (page as? ProfileTabFragment)?.childFragmentManager?.findFragmentById(R.id.mainContainer) ?: page
        val isDeepLinkToProfile = intent.getBooleanExtra(".IS_DEEP_LINK", false)
        if (isDeepLinkToProfile && fragment is ProfileFragment) {
            val newArgs = Bundle()
            val existingArgs = fragment.arguments
            newArgs.putBoolean(".IS_DEEP_LINK", isDeepLinkToProfile)
            existingArgs?.putBundle("INVITE_DEEPLINK_BUNDLE", newArgs)
            fragment.arguments = existingArgs ?: newArgs
            fragment.navigateToInviteDeeplink()
        }
    }

    /**
     * The filter extra is removed only when the page is the issues tab, so it waits for that tab
     * to be selected.
     */
    private fun applyFilterIfDeeplinking(fragment: Fragment) {
        if (fragment !is IssuesTabFragment) return

        val filterId = intent.getAndRemoveLongExtra(EXTRA_FILTER_ID, NO_FILTER_ID)
        if (filterId != NO_FILTER_ID) {
            fragment.navigateToDeepLink(filterId.toString())
        }
    }

    /**
     * Both board extras are removed on every call. Only when both were present is the board tab
     * selected and the deep link forwarded to its fragment.
     */
    private fun loadBoardIfDeepLInking() {
        val destination: ProjectView? = intent.getAndRemoveSerializableExtra(EXTRA_DESTINATION) as? ProjectView
        val boardDescription: BoardDescription? = intent.getAndRemoveParcelableExtra(EXTRA_BOARD_DESCRIPTION)

        destination?.let {
            boardDescription?.let {
                val index = tabIds.indexOf(R.id.home_tab_board)
                selectTab(tabIds[index])
                ((tabAdapter.getPageFragment(index)) as? ProjectsNavigationManager)?.showDeepLink(destination, boardDescription)
            }
        }
    }

    private fun notifySelectedTabFragment(fragment: Fragment) {
        if (fragment is SelectableTabFragment) {
            fragment.onTabSelected()
        }
    }

    /**
     * Attaches long-press handlers to the bottom navigation item views once they exist after a
     * layout. The listener removes itself once it has found at least one item view.
     */
    class BottomNavigationLayoutChangeListener(val activity: HomeActivity, private val tabIds: List<Int>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (v.id == R.id.bottomNavigation) {
                for (menuItemId in tabIds) {
                    val menuItem = v.findViewById<View>(menuItemId) ?: continue
                    setLongClickListenerForItem(menuItemId, menuItem)
                    v.removeOnLayoutChangeListener(this)
                }
            }
        }

        /**
         * A long press acts only when the feature is enabled and the tab's fragment supports long
         * presses. It selects the tab, notifies the fragment and moves the pager to it. The long
         * click is reported as handled either way.
         */
        private fun setLongClickListenerForItem(menuItemId: Int, menuItem: View) {
            menuItem.setOnLongClickListener {
                val indexOf = tabIds.indexOf(menuItemId)
                activity.run {
                    indexOf.performOnFragmentAtPositionIfValid {
                        if (mobileFeatures.isBottomBarLongClickEnabled && this is LongPressTabFragment) {
                            binding.bottomNavigation.selectedItemId = menuItemId
                            onTabLongPress(menuItemId)
                            binding.homeVp.currentItem = indexOf
                        }
                    }
                }
                true
            }
        }
    }
}
