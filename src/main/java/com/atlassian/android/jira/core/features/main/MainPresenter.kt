/*
 * Drives the main screen's analytics and Google API availability warning. On construction it may
 * track an account-switch shortcut event. On attach it checks Google API availability. On a resume
 * that is not from a configuration change it asks the view to track its current tab and publishes
 * mobile config for the home screen. The availability warning is throttled by two preferences, a
 * seen flag and a last-shown timestamp, with a 1-day window for a disabled service and a 7-day
 * window otherwise.
 */
package com.atlassian.android.jira.core.features.main

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.rx.single.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.google.android.gms.common.ConnectionResult
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit

class MainPresenter(
    override var analytics: JiraUserEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val googleApiProvider: GoogleApiProvider,
    private val mobileConfigPublisher: MobileConfigPublisher,
    private val appPrefs: AppPrefs,
    private val dateTimeProvider: DateTimeProvider,
    @GenericNotificationsClient private val notificationsClient: NotificationsClient,
    fromAccountSwitchShortcut: Boolean
) : AuthenticatedPresenter<MainPresenter.MainMvpView>() {

    /**
     * Callers supply only the shortcut flag when creating a presenter.
     */
    interface Factory {
        fun create(fromAccountSwitchShortcut: Boolean): MainPresenter
    }

    interface MainMvpView : MvpView {

        /**
         * Tell the current tab to track it's screen. This is useful if we rotate and have many
         * tabs in memory wich would result in multiple screen views for the same screen.
         */
        fun trackScreenForCurrentTab()
    }

    /**
     * Runs once per presenter instance, so the shortcut event is tracked once per construction.
     */
    init {
        if (fromAccountSwitchShortcut) {
            analytics.trackEvent("shortcut.account.switch")
        }
    }

    /**
     * The availability check runs on every attach, including after a configuration change, and the
     * preferences keep it from repeating the message.
     */
    override fun onAttachView(view: MainMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        checkGoogleApiAvailability()
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // Skipping configuration-change resumes avoids a second screen view and config event after
        // a rotation.
        if (fromConfigChange.not()) {
            view.trackScreenForCurrentTab()
            publishMobileConfigAsV3Event()
        }
    }

    /**
     * Both scheduler overrides hand the injected schedulers to the base presenter.
     */
    override fun getMainThreadScheduler(): Scheduler {
        return mainScheduler
    }

    override fun getIoThreadScheduler(): Scheduler {
        return ioScheduler
    }

    /**
     * Returns the notification client's LiveData unchanged.
     */
    fun observeNotificationChanges(): LiveData<List<CloudNotification>> {
        return notificationsClient.observeNotifications()
    }

    /**
     * Product tracking is reset to DEFAULT before the event, e.g. tabName "search" gives
     * "tabbar.search.open".
     */
    fun tabSelected(tabName: String) {
        changeProductTracking(ProductFamily.DEFAULT)
        analytics.trackEvent("tabbar.%s.open".format(tabName))
    }

    fun tabReSelected(tabName: String) {
        analytics.trackEvent("tabbar.%s.reselect".format(tabName))
    }

    /**
     * The Completable runs the suspend call only when subscribed. It is started here and not kept.
     */
    private fun publishMobileConfigAsV3Event() {
        rxCompletable { mobileConfigPublisher.publishMobileConfigAsV3Event(AnalyticsScreenTypes.HomeScreen) }
            .subscribeWithNoErrorHandling()
    }

    /**
     * Fetches the availability code inside a Single, then decides in the subscriber whether to
     * show the error.
     */
    private fun checkGoogleApiAvailability() {
        Single.fromCallable { googleApiProvider.googleApiAvailability }
            .withDefaultBindings(this)
            .subscribeWithNoErrorHandling { availabilityCode: Int? ->
                val timeSinceLastNotAvailableSeen =
                    dateTimeProvider.currentTimeMillis() - getLastSeenGoogleApiNotAvailableTime()
                // Example: a SERVICE_DISABLED code last shown 2 days ago (172,800,000 ms) passes
                // the 1-day limit of 86,400,000 ms. Any other failure code needs more than
                // 604,800,000 ms.
                val allowableTimeSinceLastShown = if (availabilityCode == ConnectionResult.SERVICE_DISABLED) {
                    // A disabled service is reported again sooner than other unavailable states.
                    GOOGLE_API_DISABLED_DAYS
                } else {
                    GOOGLE_API_NOT_AVAILABLE_DAYS
                }

                // On the first failure the seen flag is false, so the message shows even though
                // the timestamp was just set to now. After that, only the elapsed time reopens it.
                if (availabilityCode != ConnectionResult.SUCCESS &&
                    (!seenGoogleApiNotAvailableMessage() ||
                        timeSinceLastNotAvailableSeen > TimeUnit.DAYS.toMillis(allowableTimeSinceLastShown))
                ) {
                    // The code is passed both wrapped in GoogleApiNotAvailable and as the raw
                    // value.
                    view.showError(
                        GoogleApiProvider.GoogleApiNotAvailable(requireNotNull(availabilityCode)),
                        availabilityCode,
                        Message.DEFAULT_ACTION
                    )
                    // Recording the time and the flag after showing restarts the waiting window
                    // from this moment.
                    setLastSeenGoogleApiNotAvailableTime()
                    appPrefs.seenGoogleApiNotAvailableMessage().set(true)
                }
            }
    }

    /**
     * The seen flag is read fresh from preferences on each check.
     */
    private fun seenGoogleApiNotAvailableMessage() = appPrefs.seenGoogleApiNotAvailableMessage().get()

    /**
     * This getter can write. It stores the current time when no timestamp exists, even when the
     * availability code is SUCCESS.
     */
    private fun getLastSeenGoogleApiNotAvailableTime(): Long {
        return if (appPrefs.lastGoogleApiNotAvailableMillis().isSet) {
            appPrefs.lastGoogleApiNotAvailableMillis().get()
        } else {
            // If it hasn't been set we set it to now, so the full interval passes before
            // the message is shown again.
            setLastSeenGoogleApiNotAvailableTime()
        }
    }

    /**
     * @return the current time in milliseconds.
     */
    private fun setLastSeenGoogleApiNotAvailableTime(): Long {
        // The time is read once, so the stored value and the returned value match.
        val currentTimeMillis = dateTimeProvider.currentTimeMillis()
        appPrefs.lastGoogleApiNotAvailableMillis().set(currentTimeMillis)
        return currentTimeMillis
    }
}

/**
 * The number of days before we show the user the google api is disabled message again
 */
private const val GOOGLE_API_DISABLED_DAYS = 1L

/**
 * The number of days before we show the user the google api is not available message again
 */
private const val GOOGLE_API_NOT_AVAILABLE_DAYS = 7L
