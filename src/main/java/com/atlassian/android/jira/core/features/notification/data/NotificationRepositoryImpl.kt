/*
 * Wraps a NotificationsClient as a reactive notification repository: the client's notification
 * flow is turned into an RxJava 1 Observable of Notifications through the transformer, and user
 * actions become Completables. Each mark-read or clear action calls the client first and then
 * chains sync(), which fetches notifications again so observers see the change. sync() runs only
 * after the action succeeds. All work is moved onto ioScheduler with detach. Client Result values
 * are turned into stream errors or thrown exceptions, and outcomes are reported through track or
 * direct tracker events.
 */
package com.atlassian.android.jira.core.features.notification.data

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.data.detach
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Observable
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single

/**
 * analyticsTracker may be null; every tracking call goes through ?., so analytics is then silently
 * skipped while the operations still run.
 */
class NotificationRepositoryImpl @Inject constructor(
    private val ioScheduler: Scheduler,
    private val notificationsClient: NotificationsClient,
    private val analyticsTracker: JiraUserEventTracker? = null,
    private val transformer: CloudNotificationTransformer
) : NotificationRepository {

    /**
     * Each flow emission is converted to app models and wrapped in Notifications. An error is
     * tracked as an OBSERVE event with an Unknown screen and then still ends the stream.
     * distinctUntilChanged drops emissions equal to the previous one.
     */
    override fun getNotificationStream(): Observable<Notifications> {
        return notificationsClient.observeNotificationsFlow()
            .asObservable()
            .map { cloud ->
                with(transformer) { Notifications(cloud.toAppModel()) }
            }
            .doOnError {
                track(
                    action = Action.OBSERVE,
                    screen = AnalyticsScreenTypes.Unknown,
                    error = it.analyticErrorType()
                )
            }
            .distinctUntilChanged()
    }

    override fun markAsRead(
        id: String,
        objectType: String,
        objectId: String
    ): Completable {
        return Completable
            .fromEmitter {
                // Interruptions propagate; any other failure becomes a Result.Error
                val result = try {
                    // If the cached notification with this id has a grouping object, the whole
                    // group is marked read by that object's id. Here the lambda's objectId is that
                    // grouping id, not the method argument. Otherwise only the single id is
                    // marked.
                    getNotificationGroupingObjId(notificationsClient, id)?.let {
                            objectId ->
                        notificationsClient.markGroupAsRead(objectId)
                    } ?: notificationsClient.markAsRead(id)
                } catch (e: Throwable) {
                    if (e is InterruptedException) throw e
                    Result.Error(e)
                }
                // Emitting onError here stops the chain, so the following sync() runs only when
                // the client reported success.
                when (result) {
                    is Result.Error -> it.onError(result.cause)
                    is Result.Success -> it.onCompleted()
                }
            }
            .andThen(sync())
            .detach(ioScheduler)
    }

    override fun discard(
        id: String,
        objectType: String,
        objectId: String
    ): Completable {
        return Completable
            .fromEmitter {
                // Interruptions propagate; any other failure becomes a Result.Error
                val result = try {
                    // Same grouping choice as markAsRead: the whole group is cleared when the
                    // notification has a grouping object id, else only this id.
                    getNotificationGroupingObjId(notificationsClient, id)?.let {
                            objectId ->
                        notificationsClient.clearGroup(objectId)
                    } ?: notificationsClient.clear(id)
                } catch (e: Throwable) {
                    if (e is InterruptedException) throw e
                    Result.Error(e)
                }
                when (result) {
                    is Result.Error -> it.onError(result.cause)
                    is Result.Success -> it.onCompleted()
                }
            }
            .andThen(sync())
            .detach(ioScheduler)
    }

    override fun discardAll(): Completable {
        return Completable
            .fromCallable {
                // A Result.Error from the client is thrown inside the callable, which fails the
                // Completable and skips sync(); a success result is simply dropped.
                val result = notificationsClient.clearAll()
                if (result is Result.Error) throw result.cause
            }
            .andThen(sync())
            .detach(ioScheduler)
    }

    override fun markAllAsRead(): Completable {
        return Completable
            .fromCallable {
                val result = notificationsClient.markAllAsRead()
                if (result is Result.Error) throw result.cause
            }
            .andThen(sync())
            .detach(ioScheduler)
    }

    override fun markIssueAsRead(issueId: String): Completable {
        return Completable
            .fromCallable {
                // Reads the client's current notification list and converts each to the app model.
                // It keeps the ids of unread ones on this issue. For example, two unread and one
                // read notification for issue "10001" give two ids.
                val ids = notificationsClient.getNotifications()
                    .map { cloud -> with(transformer) { cloud.toAppModel() } }
                    .filter { it.objectId == issueId && !it.isRead }
                    .map { it.id }

                // With no matching unread notifications, the client is not called and nothing is
                // tracked here. doOnCompleted below still records a successful UPDATED event.
                if (ids.isNotEmpty()) {
                    val responseResult = notificationsClient.markAsRead(ids)

                    // A Result.Error from markAsRead is only reported to analytics here and is not
                    // thrown. The Completable still completes, and doOnCompleted also fires.
                    track(
                        action = Action.UPDATED,
                        updatedItems = listOf(UpdatedItem(UpdatedItem.Name.READ)),
                        error = withResult(responseResult)
                    )
                }
            }
            .doOnError {
                track(action = Action.UPDATED, updatedItems = listOf(UpdatedItem(UpdatedItem.Name.READ)), error = it.analyticErrorType())
            }
            .doOnCompleted {
                track(action = Action.UPDATED, updatedItems = listOf(UpdatedItem(UpdatedItem.Name.READ)))
            }
            .andThen(sync())
            .detach(ioScheduler)
    }

    /**
     * Only exceptions thrown by markSeen reach doOnError; its return value is ignored. Unlike the
     * other actions, no sync() follows.
     */
    override fun markAllAsSeen(): Completable =
        Completable.fromCallable { notificationsClient.markSeen(null) }
            .doOnCompleted {
                analyticsTracker?.trackEvent("notifications.platform.markAllAsSeen.success")
            }
            .doOnError { throwable ->
                analyticsTracker?.trackEvent(
                    "notifications.platform.markAllAsSeen.failed",
                    mapOf(
                        "error_code" to throwable.toSafeErrorString()
                    )
                )
            }
            .detach(ioScheduler)

    /**
     * Fetches notifications and converts the Result with getOrThrow, so client errors become
     * stream errors. The fetched list itself is discarded by toCompletable; success and failure
     * are both tracked as LOADED with an Unknown screen.
     */
    override fun sync(): Completable {
        return Single.fromCallable {
            notificationsClient.fetchNotifications().getOrThrow()
        }.doOnError {
            track(
                screen = AnalyticsScreenTypes.Unknown,
                action = Action.LOADED,
                error = it.analyticErrorType()
            )
        }.doOnSuccess {
            track(
                screen = AnalyticsScreenTypes.Unknown,
                action = Action.LOADED
            )
        }.toCompletable().detach(ioScheduler)
    }

    /**
     * Only delegates to the client; no sync follows, so the stream is not refreshed here.
     */
    override fun clearCache(): Completable {
        return Completable
            .fromCallable { notificationsClient.clearCache() }
            .detach(ioScheduler)
    }

    private fun getNotification(
        client: NotificationsClient,
        id: String
    ): CloudNotification? {
        // Linear search over the client's current list; returns null when no notification has this
        // id.
        return client.getNotifications().firstOrNull { it.id == id }
    }

    private fun getNotificationGroupingObjId(
        client: NotificationsClient,
        id: String
    ): String? {
        // Yields null when the notification, its grouping or the grouping's obj is absent, which
        // sends callers to the single-id path.
        return getNotification(client, id)?.grouping?.obj?.id
    }

    private fun track(
        action: Action,
        screen: AnalyticsScreenTypes = AnalyticsScreenTypes.Notifications,
        subject: AnalyticSubject = AnalyticSubject.NOTIFICATION,
        error: AnalyticErrorType = AnalyticErrorType.NoError,
        updatedItems: List<UpdatedItem> = emptyList()
    ) {
        // Maps the local Action to the analytics action type, carrying the subject and error into
        // it.
        val analyticAction = when (action) {
            Action.DELETED -> AnalyticAction.Deleted(subject = subject, error = error)
            Action.UPDATED -> AnalyticAction.Updated(subject = subject, error = error)
            Action.LOADED -> AnalyticAction.Loaded(subject = subject, error = error)
            Action.OBSERVE -> AnalyticAction.Observe(subject = subject, error = error)
        }

        // Failures are sent as operational events and successes as regular events, both with the
        // same screen, action and updated items.
        if (error != AnalyticErrorType.NoError) {
            analyticsTracker?.trackOperationalEvent(
                screen = screen,
                action = analyticAction,
                updatedItems = updatedItems
            )
        } else {
            analyticsTracker?.trackEvent(
                screen = screen,
                action = analyticAction,
                updatedItems = updatedItems
            )
        }
    }

    /**
     * Any Result other than Result.Error counts as NoError.
     */
    private fun withResult(result: com.atlassian.mobilekit.model.Result<*>): AnalyticErrorType {
        return when (result) {
            is Result.Error -> result.cause.analyticErrorType()
            else -> AnalyticErrorType.NoError
        }
    }

    /**
     * The NetworkError branch comes before the generic Result.Error branch. A NetworkError is
     * therefore wrapped in NotificationNetworkException with its code, not rethrown as its raw
     * cause.
     */
    private fun com.atlassian.mobilekit.model.Result<List<CloudNotification>>.getOrThrow(): List<CloudNotification> {
        return when (this) {
            is Result.Success -> value
            is NetworkError -> throw NotificationNetworkException(
                cause = this.cause, code = code
            )
            is Result.Error -> throw cause
        }
    }

    /**
     * Local action kinds that track translates into AnalyticAction variants.
     */
    private enum class Action {
        DELETED, UPDATED, LOADED, OBSERVE
    }
}
