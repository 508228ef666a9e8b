/*
 * Starts background data refreshes from an incoming push notification through an Rx transformer.
 * applyActions first injects the lateinit fields from the account's authenticated component, then
 * appends the Completable from fetchData to the stream. fetchData starts two separate
 * subscriptions on the IO scheduler: a network-only issue fetch and a notification list sync. It
 * hands back an already-completed Completable, so neither subscription holds up the stream. The
 * issue fetch result is logged and reported to analytics, and failures are grouped by ErrorCodes.
 */
package com.atlassian.android.jira.core.peripheral.push.common

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.base.di.authenticated.AccountContext
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.appendCompletable
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.android.jira.core.peripheral.push.system.PushNotification
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

import retrofit2.HttpException

import com.atlassian.kotlinx.coroutines.rx1.asObservable
import rx.Completable
import rx.Observable
import rx.Scheduler

private const val TAG = "NotificationActionHelper"

class NotificationActionHelper @Inject constructor(
    private val context: Context,
    private val account: Account
) {
    /**
     * Resolved lazily, on first use during injection. The context given is the account's, whose application
     * context is the account's again: the app is the one it wraps.
     */
    private val component: AuthenticatedComponent by lazy { JiraApp.from((context as? AccountContext)?.baseContext ?: context).authenticatedComponentFor(account) }

    /**
     * This field and the other lateinit fields are only set by component.inject(this) inside
     * applyActions. Reading any of them before a transformer has been applied throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mobileFeatures: MobileFeatures

    @Inject
    lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    @field:Io
    lateinit var ioScheduler: Scheduler

    @Inject
    internal lateinit var fetchIssue: FetchIssue

    @Inject
    lateinit var issueProvider: IssueProvider

    @Inject
    lateinit var notificationRepository: NotificationRepository

    fun <T> applyActions(push: PushNotification): Observable.Transformer<T, T> {
        // Injection runs when the transformer is applied to a source, not when this helper is
        // built. Each application injects again.
        return Observable.Transformer<T, T> { source ->
            component.inject(this)
            source.appendCompletable(fetchData(push))
        }
    }

    /**
     * Both branches return Completable.complete(). The real work lives in subscriptions this
     * method starts and never returns.
     */
    private fun fetchData(push: PushNotification): Completable {
        val issueKey = push.issueKey
        val objectId = push.objectId
        // Both fields must be non-null and non-empty. If issueKey is "", nothing is fetched, even
        // when objectId is valid. Beyond this check, issueKey is not used.
        if (!issueKey.isNullOrEmpty() && !objectId.isNullOrEmpty()) {
            // The issue is fetched by numeric id only. An objectId such as "ABC-1" gives null
            // here, so the issue fetch is skipped, but the notification sync below still runs.
            objectId.toLongOrNull()?.also { id ->
                fetchIssue.execute(IdOrKey.IssueIdOrKey.IssueId(id), account, ResultSource.NETWORK_ONLY, false)
                    .asObservable().toCompletable()
                    .subscribeOn(ioScheduler)
                    .subscribe(::onFetchSuccess, ::onFetchError)
            }

            // Best effort call for application specific data; errors are not handled
            notificationRepository.sync()
                .subscribeOn(ioScheduler)
                .subscribeWithNoErrorHandling { Sawyer.safe.d(TAG, "Notification list fetch from push notification complete") }

            // The stream is not held until the fetch or the sync finishes.
            return Completable.complete()
        }
        Sawyer.safe.d(TAG, "Not fetching data from push as its missing fields")
        return Completable.complete()
    }

    private fun onFetchSuccess() {
        Sawyer.safe.d(TAG, "Issue fetch from push notification successful")
        // Success is tracked only on API 23 and above, the same gate as the failure event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            analytics.trackEvent("pushnotification.fetchissue.success")
        }
    }

    private fun onFetchError(throwable: Throwable) {
        Sawyer.unsafe.d(TAG, "Issue fetch from push notification failed. Exception: [%s]", throwable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Analytics for DOZE mode - only available in M and above
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // error_code is the enum constant's name. For example, a ConnectException while the
            // device is not idle is sent as "NETWORK_TIMEOUT".
            analytics.trackEvent("pushnotification.fetchissue.failure", mapOf("error_code" to ErrorCodes.analyticErrorCode(throwable, powerManager.isDeviceIdleMode).toString()))
        }
    }

    private enum class ErrorCodes {
        DEVICE_IDLE_MODE,
        HTTP_ERROR_CODE,
        NETWORK_TIMEOUT,
        OTHER;

        companion object {
            /**
             * The order of the branches matters: idle mode wins over the exception type. An
             * HttpException raised during device idle mode maps to DEVICE_IDLE_MODE, and any other
             * throwable while not idle maps to OTHER.
             */
            fun analyticErrorCode(throwable: Throwable, isDeviceIdleMode: Boolean): ErrorCodes {
                return when {
                    isDeviceIdleMode -> DEVICE_IDLE_MODE
                    throwable is HttpException -> HTTP_ERROR_CODE
                    throwable is ConnectException || throwable is SocketTimeoutException -> NETWORK_TIMEOUT
                    else -> OTHER
                }
            }
        }
    }
}
