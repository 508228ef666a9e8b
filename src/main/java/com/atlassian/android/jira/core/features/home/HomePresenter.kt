/*
 * Drives the home screen. It injects its dependencies from the authenticated component, tracks
 * analytics for shortcut launches and tab taps, and publishes the mobile config event when the
 * view resumes, except after a configuration change. On attach it checks Google API availability
 * and may show an error, throttled by two stored prefs: a seen flag and the time the error was
 * last shown. Switching accounts wraps the account provider update in view callbacks before and
 * after it, and resetState re-injects every field from a new component.
 */
package com.atlassian.android.jira.core.features.home

import androidx.lifecycle.LiveData
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.rx.single.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.google.android.gms.common.ConnectionResult.SERVICE_DISABLED
import com.google.android.gms.common.ConnectionResult.SUCCESS
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import javax.inject.Inject
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit

class HomePresenter(component: AuthenticatedComponent, fromAccountSwitchShortcut: Boolean) :
    AuthenticatedPresenter<HomePresenter.HomeMvpView>() {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var googleApiProvider: GoogleApiProvider

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    @Inject
    @field:GenericNotificationsClient
    lateinit var notificationsClient: NotificationsClient

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var mobileConfigPublisher: MobileConfigPublisher

    @Inject
    @field:Io
    lateinit var ioScheduler: Scheduler

    @Inject
    @field:Main
    lateinit var mainScheduler: Scheduler

    @Inject
    override lateinit var analytics: JiraUserEventTracker

    init {
        // Injection has to happen first, because analytics is lateinit and reading it before
        // injection throws.
        component.inject(this)
        if (fromAccountSwitchShortcut) {
            analytics.trackEvent("shortcut.account.switch")
        }
    }

    override fun onAttachView(view: HomeMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // This runs on every attach, including after rotation, so the stored last-shown time is
        // what keeps the error from appearing again each time.
        checkGoogleApiAvailability()
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // A configuration change does not count as a new screen view, so it neither tracks the
        // screen nor republishes the config.
        if (!fromConfigChange) {
            view.trackScreenForCurrentTab()
            publishMobileConfigAsV3Event()
        }
    }

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    fun observeNotificationChanges(): LiveData<List<CloudNotification>> =
        notificationsClient.observeNotifications()

    fun changeAccount(newAccount: Account) {
        // The view is told before the provider switches accounts and again after the new account
        // is set.
        view.beforeAccountChanged()
        accountProvider.setAccount(newAccount)
        view.afterAccountChanged()
    }

    fun resetState(authenticatedComponent: AuthenticatedComponent) {
        // This re-assigns every injected field, including the schedulers and analytics, but it
        // does not replay the shortcut event from the constructor.
        authenticatedComponent.inject(this)
    }

    fun tabSelected(tabName: String) {
        changeProductTracking(ProductFamily.DEFAULT)
        // Product tracking is reset to the default family first; for example, tabName "search"
        // gives the event "tabbar.search.open".
        analytics.trackEvent("tabbar.%s.open".format(tabName))
    }

    fun tabReSelected(tabName: String) {
        analytics.trackEvent("tabbar.%s.reselect".format(tabName))
    }

    interface HomeMvpView : MvpView {

        fun beforeAccountChanged()

        fun afterAccountChanged()

        fun trackScreenForCurrentTab()
    }

    private fun publishMobileConfigAsV3Event() {
        // This is fire-and-forget, and any failure of the publish is not handled here.
        rxCompletable { mobileConfigPublisher.publishMobileConfigAsV3Event(AnalyticsScreenTypes.HomeScreen) }
            .subscribeWithNoErrorHandling()
    }

    private fun checkGoogleApiAvailability() {
        // The availability code is read inside the Single and handed to the lambda as it, after
        // withDefaultBindings applies this presenter's bindings.
        Single.fromCallable { googleApiProvider.googleApiAvailability }
            .withDefaultBindings(this)
            .subscribeWithNoErrorHandling {
                // Milliseconds since the error was last shown
                val daysElapsed =
                    (dateTimeProvider.currentTimeMillis() - getLastSeenGoogleApiNotAvailableTime())

                // SERVICE_DISABLED uses a 1-day window and any other status uses 7 days; TimeUnit
                // turns these into milliseconds, so 7 days is 604,800,000.
                val maxDaysAllowed =
                    if (it == SERVICE_DISABLED) GOOGLE_API_DISABLED_DAYS else GOOGLE_API_NOT_AVAILABLE_DAYS

                // Show the error again after a day if the service is disabled, otherwise after a week.
                if (
                    it != SUCCESS
                    && (!seenGoogleApiNotAvailableMessage()
                            || daysElapsed > TimeUnit.DAYS.toMillis(maxDaysAllowed))
                ) {
                    // The error is reached only when the status is not SUCCESS and the error has
                    // either never been shown or its window has passed; for example, a disabled
                    // service last shown 30 hours ago passes, since 30h is more than 24h.
                    view.showError(
                        GoogleApiProvider.GoogleApiNotAvailable(checkNotNull(it)),
                        checkNotNull(it),
                        Message.DEFAULT_ACTION
                    )
                    // Storing the time and the seen flag makes later attaches wait out the window
                    // before showing the error again.
                    setLastSeenGoogleApiNotAvailableTime()
                    appPrefs.seenGoogleApiNotAvailableMessage().set(true)
                }
            }
    }

    private fun seenGoogleApiNotAvailableMessage(): Boolean =
        appPrefs.seenGoogleApiNotAvailableMessage().get()

    /**
     * When no time is stored yet, the current time is written and returned, so the elapsed value
     * is 0 and the seen flag alone decides.
     */
    private fun getLastSeenGoogleApiNotAvailableTime(): Long =
        if (appPrefs.lastGoogleApiNotAvailableMillis().isSet) {
            appPrefs.lastGoogleApiNotAvailableMillis().get()
        } else {
            setLastSeenGoogleApiNotAvailableTime()
        }

    /**
     * It returns the value it stored so the getter above can use it directly as its result.
     */
    private fun setLastSeenGoogleApiNotAvailableTime(): Long {
        val currentTime = dateTimeProvider.currentTimeMillis()
        appPrefs.lastGoogleApiNotAvailableMillis().set(currentTime)
        return currentTime
    }
}
