/*
 * ViewModel for the main tabbed screen. On creation it starts UI viewing tracking and logs
 * account-switch shortcut use and work-profile status; after that the screen calls it for tab
 * selection, Google Play checks, site switching and debugger or notification-permission analytics.
 * Results reach the screen in three ways: a StateFlow holding the widget-promotion flag, a Flow of
 * Error values for site-switch failures, and EventLiveData events for Play service errors and
 * home-screen tracking. Asynchronous work runs in viewModelScope, so it ends when the ViewModel is
 * cleared.
 */
package com.atlassian.android.jira.core.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.common.external.google.CheckGoogleApiAvailabilityUseCase
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase
import com.atlassian.jira.feature.dashboards.viewDashboardExperience
import com.atlassian.jira.feature.debugger.DebuggerAuthenticatedAnalyticsTracker
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.jira.feature.push.notification.request.permission.analytics.RequestNotificationPermissionTracker
import com.atlassian.jira.feature.widget.issue.counter.widget.domain.PromoteJNAWidgetUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.Command
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.jira.jwm.summarytab.Navigation
import com.atlassian.jira.jwm.summarytab.SummaryTabUIRequester
import com.atlassian.jira.workprofile.GetWorkProfileInfoUseCase
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Built through the assisted Factory: the caller passes fromAccountSwitchShortcut, and dependency
 * injection supplies every other argument.
 */
class MainViewModel @AssistedInject constructor(
    private val analytics: JiraUserEventTracker,
    private val mobileConfigPublisher: MobileConfigPublisher,
    private val checkGoogleApiAvailabilityUseCase: CheckGoogleApiAvailabilityUseCase,
    private val incrementIssuesTabInteractionUseCase: IncrementIssuesTabInteractionUseCase,
    private val promoteJnaWidgetUseCase: PromoteJNAWidgetUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val authenticationDelegate: AuthenticationDelegate,
    private val summaryTabUIRequester: SummaryTabUIRequester,
    private val debuggerAuthenticatedAnalyticsTracker: DebuggerAuthenticatedAnalyticsTracker,
    private val requestNotificationPermissionTracker: RequestNotificationPermissionTracker,
    private val getWorkProfileInfoUseCase: GetWorkProfileInfoUseCase,
    @GenericNotificationsClient
    private val notificationsClient: NotificationsClient,
    @Assisted fromAccountSwitchShortcut: Boolean
) : ViewModel() {

    /**
     * Screen state; only updateState writes it, and it always replaces the whole State with a new
     * copy.
     */
    private val _stateFlow: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()

    /**
     * siteSelected invokes this command directly as a function; collectors receive what it carries
     * through displayErrorFlow.
     */
    private val displayErrorCommand = Command<Error>()
    val displayErrorFlow: Flow<Error> = displayErrorCommand.asFlow()
    /**
     * Carries Google Play availability problems as Throwable events, kept apart from the Error
     * flow used for site switching.
     */
    val errors: EventLiveData<Throwable> = createEvent()

    val trackScreenForCurrentTabEvents: EventLiveData<Boolean> = createEvent()

    init {
        // The sub-product is set in the same chain, before viewing tracking starts.
        analytics
            .setSubProduct(ProductFamily.DEFAULT)
            .startUIViewingTracking()
        // A true value from the Factory logs one extra event here; false logs nothing.
        if (fromAccountSwitchShortcut) {
            analytics.trackEvent("shortcut.account.switch")
        }
        trackWorkProfileInfo()
    }

    fun checkGoogleApiAvailability() {
        // A thrown exception is wrapped in a failure via nonFatalOrThrow, and only onSuccess is
        // handled below, so a failed check dispatches nothing.
        val status = try {
            Result.success(checkGoogleApiAvailabilityUseCase.getGooglePlayStatus())
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        status
            .onSuccess {
                // A status that needs no error is dropped; otherwise the raw status is wrapped in
                // GoogleApiNotAvailable for the screen.
                if (it.shouldShowError) {
                    errors.dispatch(GoogleApiProvider.GoogleApiNotAvailable(it.status))
                }
            }
    }

    /**
     * A getter, so each access reads the requester's current navigation flow again.
     */
    val filterRequests: Flow<Navigation> get() = summaryTabUIRequester.navigation

    /**
     * The switch runs in a coroutine. Success emits nothing, and any non-fatal failure reaches
     * displayErrorFlow as a SiteSwitcherError that wraps the cause.
     */
    fun siteSelected(authSiteSelection: AuthSiteSelection) {
        viewModelScope.launch {
            val result = try {
                switchAccountUseCase.switchAccount(authSiteSelection)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure<Unit>(e.nonFatalOrThrow())
            }
            result
                .exceptionOrNull()
                ?.let { displayErrorCommand(SiteSwitcherError(it)) }
        }
    }

    fun requestNewAccountFlow() {
        authenticationDelegate.requestNewAccountFlow()
    }

    /**
     * The true event tells the observer to track the current tab, and the mobile config is then
     * published tagged as the home screen.
     */
    fun trackHomeScreen() {
        trackScreenForCurrentTabEvents.dispatch(true)
        publishMobileConfigAsV3Event()
    }

    fun observeNotificationChanges(): LiveData<List<CloudNotification>> = notificationsClient.observeNotifications()

    /**
     * Only "dashboards" starts an experience; any other tab name is ignored.
     */
    fun startUfoExperienceForTab(tabName: String) {
        when (tabName) {
            "dashboards" -> analytics.trackExperienceStarted(viewDashboardExperience)
        }
    }

    fun tabSelected(tabName: String) {
        // The name is built from the tab; for example, "filter" gives "tabbar.filter.open".
        analytics.trackEvent("tabbar.%s.open".format(tabName))
        startUfoExperienceForTab(tabName)
        // For the filter tab, the interaction increment and the promotion check run one after the
        // other in the same coroutine. A true result sets the dialog flag, and false leaves the
        // flag as it was.
        if (tabName == "filter") {
            viewModelScope.launch {
                incrementIssuesTabInteractionUseCase.execute()
                val shouldShow = promoteJnaWidgetUseCase.execute()
                if (shouldShow) {
                    updateState { copy(displaysWidgetPromotionDialog = true) }
                }
            }
        }
    }

    /**
     * Clears the flag set in tabSelected, so collectors of stateFlow stop seeing the dialog as
     * pending.
     */
    fun onWidgetPromotionShown() {
        updateState { copy(displaysWidgetPromotionDialog = false) }
    }

    fun tabReSelected(tabName: String) {
        // Reselection only logs an event, such as "tabbar.filter.reselect"; it starts no
        // experience and makes no promotion check.
        analytics.trackEvent("tabbar.%s.reselect".format(tabName))
    }

    private fun publishMobileConfigAsV3Event() {
        viewModelScope.launch {
            mobileConfigPublisher.publishMobileConfigAsV3Event(AnalyticsScreenTypes.homeScreen)
        }
    }

    /**
     * Applies block to the current value and stores the result as the new state.
     */
    private fun updateState(block: State.() -> State) {
        _stateFlow.value = _stateFlow.value.block()
    }

    fun trackOpenMainDebuggerScreenClicked() {
        debuggerAuthenticatedAnalyticsTracker.trackOpenMainDebuggerClicked()
    }

    fun trackOpenNetworkExecutorClicked() {
        debuggerAuthenticatedAnalyticsTracker.trackOpenApiExecutorClicked()
    }

    fun trackStartDebuggerClicked() {
        debuggerAuthenticatedAnalyticsTracker.trackStartDebuggerClicked()
    }

    fun trackNotificationSystemPermission(isGranted: Boolean) {
        // The second argument to the tracker is always false here.
        requestNotificationPermissionTracker.trackNotificationSystemPermission(isGranted, false)
    }

    /**
     * Runs once from init and reports isWorkProfile as an attribute of an Installed event on the
     * "android profile" subject, with the screen type unknown.
     */
    private fun trackWorkProfileInfo() {
        val isWorkProfile = getWorkProfileInfoUseCase.isWorkProfile()
        analytics.trackEvent(
            AnalyticsScreenTypes.unknown,
            AnalyticAction.Installed(ANDROID_PROFILE),
            attributes = mapOf("isWorkProfile" to isWorkProfile)
        )
    }

    /**
     * Defaults to false, so no promotion dialog is pending when the ViewModel is created.
     */
    data class State(val displaysWidgetPromotionDialog: Boolean = false)

    sealed class Error

    data class SiteSwitcherError(val cause: Throwable) : Error()

    /**
     * The single assisted value decides whether init logs "shortcut.account.switch".
     */
    @AssistedFactory
    interface Factory {
        fun create(fromAccountSwitchShortcut: Boolean): MainViewModel
    }

    companion object {
        private val ANDROID_PROFILE = AnalyticSubject("android profile")
    }
}
