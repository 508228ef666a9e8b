/*
 * Keeps the latest snapshot of the notification stream and redraws the list from it whenever a
 * snapshot arrives or a sync completes. Each redraw resolves the parent that the path leads to,
 * sorts that level, turns it into line items and shows its unread count as the subtitle. Clicks
 * and menu actions call repository operations that report only errors back to the view, except a
 * cleared row, which also gets a confirmation. Every Rx subscription runs on the io scheduler, is
 * observed on the main scheduler, and is held in one CompositeSubscription that detaching clears.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.notification.data.Notification
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.android.jira.core.features.notification.di.NotificationListComponent
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.HeaderItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem.NotificationItemAction
import com.atlassian.android.jira.core.features.settings.push.analytics.DonotDisturbTracker
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.data.IsSnoozing
import com.atlassian.android.jira.core.features.settings.push.data.RelativeSnoozeTime
import com.atlassian.android.jira.core.features.settings.push.usecases.SnoozeNotificationsUseCase
import org.joda.time.LocalDate
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Presents one level of the notification list: the root list when [path] is empty, otherwise the
 * children of the notification that the ids in [path] lead to. The root list is grouped under
 * date headers, newest first; issue groups expand in place and collapse again on refresh.
 */
class NotificationListPresenter(
    component: NotificationListComponent,
    private val path: Array<String>
) : AuthenticatedPresenter<NotificationListPresenter.NotificationListMvpView>() {

    /**
     * Supplies the stream, sync, mark-as-read and discard operations that this presenter
     * subscribes to.
     */
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    @Inject
    lateinit var appInteractionRepository: AppInteractionRepository

    @Inject
    lateinit var mobileConfigProvider: MobileConfigProvider

    @Inject
    lateinit var mobileFeatures: MobileFeatures

    @Inject
    lateinit var doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var canInviteStore: CanInviteStore

    @Inject
    lateinit var myselfProvider: MyselfProvider

    @Inject
    lateinit var fetchIssue: PreFetchIssue

    /**
     * Work is subscribed on this scheduler so that repository calls stay off the main thread.
     */
    @Inject
    @field:Io
    lateinit var ioScheduler: Scheduler

    /**
     * Results are observed on this scheduler, so every view call in the callbacks runs on the main
     * thread.
     */
    @Inject
    @field:Main
    lateinit var mainScheduler: Scheduler

    @Inject
    override lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var dndTracker: DonotDisturbTracker

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var snoozeNotificationUseCase: SnoozeNotificationsUseCase

    @Inject
    lateinit var isSnoozing: IsSnoozing

    @Inject
    lateinit var relativeSnoozeTime: RelativeSnoozeTime

    /**
     * Holds every subscription made here; onDetachView clears it, so no callback runs against a
     * detached view after that point.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * The groups the user expanded, with the children that were unread when each was expanded.
     */
    private var expandedIds: Set<ExpandedGroup> = emptySet()

    /**
     * The top-level notifications of the last stream snapshot; display reads only this. It stays
     * empty until the first snapshot arrives.
     */
    private var notifications: List<Notification> = emptyList()

    init {
        // Fills the lateinit fields; it must run before any scheduler or repository is touched, so
        // it runs during construction.
        component.inject(this)
    }

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    override fun onAttachView(view: NotificationListMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // A subscription made on each attach; the previous one was cleared on detach, so only one
        // is live at a time.
        subscriptions += notificationRepository.getNotificationStream()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { notifications ->
                    this.notifications = notifications.notifications
                    // Each snapshot replaces the whole list and redraws it with the current
                    // expanded groups.
                    display()
                },
                { error -> if (isAttached) view.showError(error) }
            )
        // Runs on every attach, including after a configuration change, so the snooze indicator is
        // re-read each time.
        updateSnoozeStatus()
        if (!fromConfigChange) {
            // A first attach syncs without user-initiated progress; a reattach after a
            // configuration change relies on the stream alone and skips the sync.
            sync(userInitiated = false)
        }
    }

    override fun onDetachView() {
        subscriptions.clear()
        super.onDetachView()
    }

    /**
     * The public entry point reports the sync as user-initiated, both to showSyncProgress and to
     * any retry.
     */
    fun sync() = sync(userInitiated = true)

    private fun sync(userInitiated: Boolean) {
        // Uses the view without an isAttached check, so the presenter must be attached when a sync
        // starts.
        view.showSyncProgress(userInitiated)
        subscriptions += notificationRepository.sync()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    // A refresh collapses the groups expanded before it.
                    expandedIds = ClearExpandedGroups(expandedIds)
                    // Redraws straight away so that the collapse takes effect even if the stream
                    // emits nothing new.
                    display()
                    if (isAttached) view.hideSyncProgress()
                },
                { error ->
                    if (isAttached) {
                        view.hideSyncProgress()
                        // The retry repeats the sync with the same userInitiated flag as the one
                        // that failed.
                        view.showError(error) { sync(userInitiated) }
                    }
                }
            )
    }

    fun onReadAllNotifications() {
        // Completion is ignored here; only an error reaches the view.
        subscribe(notificationRepository.markAllAsRead())
    }

    fun onClearAllNotifications() {
        subscribe(notificationRepository.discardAll())
    }

    fun onLineItemCleared(item: NotificationLineItem) {
        // Only NotificationItem rows carry a notification, so header rows are ignored. A null
        // objectType is sent as an empty string.
        val notification = (item as? NotificationItem)?.notification ?: return
        subscriptions += notificationRepository
            .discard(notification.id, notification.objectType.orEmpty(), notification.objectId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { if (isAttached) view.displayNotificationClearedConfirmation(item) },
                { error -> if (isAttached) view.showError(error) }
            )
    }

    fun onActionClicked(item: NotificationItem) {
        when (item.action) {
            // Only CLEAR does anything; NONE leaves the row unchanged.
            NotificationItemAction.CLEAR -> onLineItemCleared(item)
            NotificationItemAction.NONE -> Unit
        }
    }

    /**
     * A collapsed issue group expands; any other row opens its issue and is marked as read.
     */
    fun onNotificationClicked(item: NotificationItem) {
        val notification = item.notification
        // A collapsed group with children only expands and returns, so it is neither marked as
        // read nor opened. An already expanded group falls through and behaves like a single row.
        if (notification.values.isNotEmpty() && !item.expanded) {
            // ExpandGroupAction(item) gives a function that maps the current set of expanded
            // groups to the new one.
            expandedIds = ExpandGroupAction(item)(expandedIds)
            display()
            return
        }
        if (!notification.isRead) {
            // Sent only for unread notifications; a null objectType becomes an empty string, as in
            // onLineItemCleared.
            subscribe(notificationRepository.markAsRead(notification.id, notification.objectType.orEmpty(), notification.objectId))
        }
        // An objectId that is not a number gives null, so the row is marked as read but no issue
        // opens. For example, "10001" opens issue 10001, while "ABC-1" opens nothing.
        val issueId = notification.objectId.toLongOrNull()
        if (issueId != null) {
            // No comment id is passed, so the issue opens at its top.
            view.openIssue(issueId, null)
        }
    }

    fun onInviteUsersClicked() {
        view.showInviteUi()
    }

    /**
     * Issue notifications with several updates become an expandable group; a single update is
     * shown as its own row.
     */
    internal fun addNotificationItemForIssue(
        notification: Notification,
        action: NotificationItemAction,
        expandedIds: Set<ExpandedGroup>
    ): Sequence<NotificationLineItem> =
        if (notification.values.size > 1) {
            // With three updates the notification becomes a group, whose rows depend on whether
            // expandedIds holds it.
            addNotificationItemForGroupedIssue(expandedIds, notification, action)
        } else {
            // With exactly one update that update is the row; with none, the notification itself
            // is the row.
            sequenceOf(NotificationItem(notification = notification.values.firstOrNull() ?: notification, action = action))
        }

    fun trackScreenEvent() {
        // The root level (empty path) and nested levels are tracked as two different screens.
        analytics.trackScreen(if (path.isEmpty()) AnalyticsScreenTypes.Notifications else AnalyticsScreenTypes.MoreNotifications)
    }

    fun trackSnoozeScreen() {
        dndTracker.trackSnoozeScreen()
    }

    fun trackSnoozeDuration(duration: String) {
        dndTracker.trackSnoozeDuration(duration)
    }

    fun enableSnooze() {
        subscriptions += doNotDisturbSettingsRepository.getDoNotDisturbSettings()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { settings ->
                    if (isAttached) {
                        // with brings the extension functions of isSnoozing and relativeSnoozeTime
                        // into scope for the settings object.
                        val snoozing = with(isSnoozing) { settings.isSnoozing() }
                        val snoozeTime = with(relativeSnoozeTime) { settings.getRelativeSnoozeTime() }
                        view.displaySnoozeOptions(snoozing, snoozeTime)
                    }
                },
                { error -> if (isAttached) view.showError(error) }
            )
    }

    /**
     * A positive duration snoozes notifications for that long; zero ends the snooze.
     */
    fun updateSnoozeSetting(snoozeDurationMillis: Long) {
        // The use case gets the raw duration, so zero and positive values both go through the same
        // call.
        subscriptions += snoozeNotificationUseCase.snooze(snoozeDurationMillis)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    // Success and failure are tracked even when the view is detached; only the
                    // view updates check isAttached.
                    dndTracker.trackSnoozeSuccess()
                    // Shows snoozing only for a positive duration; a zero duration shows that
                    // snoozing has ended.
                    if (isAttached) view.updateSnoozeStatus(snoozeDurationMillis > 0)
                },
                { error ->
                    dndTracker.trackSnoozeFailed(error)
                    if (isAttached) {
                        // On failure the view shows the opposite of the requested state. A failed
                        // 3600000 ms snooze shows not snoozing, and a failed call with 0 shows
                        // still snoozing.
                        view.updateSnoozeStatus(snoozeDurationMillis <= 0)
                        view.showError(error)
                    }
                }
            )
    }

    private fun updateSnoozeStatus() {
        subscriptions += doNotDisturbSettingsRepository.getDoNotDisturbSettings()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { settings -> if (isAttached) view.updateSnoozeStatus(with(isSnoozing) { settings.isSnoozing() }) },
                { }
            )
    }

    private fun display() {
        // Both callers can run after detaching, so nothing is drawn without a view.
        if (!isAttached) return
        // An empty path gives a null parent, which means the root level.
        val parent = findParent(path.toList(), notifications)
        if (path.isNotEmpty()) {
            // A nested path that no longer resolves, for example because the parent was discarded,
            // shows the empty state instead of the root list.
            if (parent == null) {
                view.displayEmptyState()
                return
            }
            view.setTitle(parent.title)
        }
        // A nested level shows the parent's children; the root level shows the whole snapshot.
        // Either way the list is sorted newest first before items are built.
        val shown = (parent?.values ?: notifications).sortedWith(NewestFirstNotificationComparator())
        if (shown.isEmpty()) {
            view.displayEmptyState()
            view.hideSubtitle()
            return
        }
        // Acts as a function from one notification to its line items, and carries the expanded
        // groups so that groups render open or closed.
        val toLineItems = NotificationToLineItems(parent, this, expandedIds)
        val lineItems = if (parent == null) {
            // Only the root level gets date headers; a nested level is a flat list.
            withDateHeaders(shown, toLineItems)
        } else {
            shown.asSequence().flatMap(toLineItems).toList()
        }
        view.displayLineItems(lineItems)
        // Counts unread among the notifications shown at this level. For example, 5 shown with 2
        // unread give the subtitle "2", and 0 unread hides it.
        val unread = shown.count { !it.isRead }
        if (unread > 0) {
            view.displaySubtitle(unread.toString())
        } else {
            view.hideSubtitle()
        }
    }

    /**
     * Puts each notification under the header of its day, week or month, counted from today.
     */
    private fun withDateHeaders(
        notifications: List<Notification>,
        toLineItems: (Notification) -> Sequence<NotificationLineItem>
    ): List<NotificationLineItem> {
        // Joda's LocalDate(long) takes the day in the default time zone, so "today" follows the
        // device zone.
        val today = LocalDate(dateTimeProvider.currentTimeMillis())
        val lineItems = mutableListOf<NotificationLineItem>()
        var currentHeader: HeaderItem? = null
        notifications.forEach { notification ->
            val header = headerOf(today, notification.timestamp.toLocalDate())
            // A header is added only when it differs, by equals, from the one before it. This
            // relies on the newest-first order keeping notifications with the same header next to
            // each other.
            if (header != currentHeader) {
                lineItems += header
                currentHeader = header
            }
            // A header is added before the notification's own items, so each group of rows follows
            // its date header.
            lineItems += toLineItems(notification)
        }
        return lineItems
    }

    /**
     * The first matching bucket wins, so the order of the checks matters. Today's date, which also
     * lies in this week and this month, gets Today, and yesterday gets Yesterday rather than
     * ThisWeek.
     */
    private fun headerOf(today: LocalDate, date: LocalDate): HeaderItem = when {
        HeaderItem.Today.contains(today, date) -> HeaderItem.Today
        HeaderItem.Yesterday.contains(today, date) -> HeaderItem.Yesterday
        HeaderItem.ThisWeek.contains(today, date) -> HeaderItem.ThisWeek
        HeaderItem.ThisMonth.contains(today, date) -> HeaderItem.ThisMonth
        // Older dates in the current year get a month header; dates from earlier years get a
        // month-and-year header.
        today.year == date.year -> HeaderItem.Month(date)
        else -> HeaderItem.MonthOfYear(date)
    }

    /**
     * Walks the path one id per level. For ["a", "b"] it finds "a" among the top-level
     * notifications, then "b" among a's values. A missing id at any level, or an empty path, gives
     * null.
     */
    private fun findParent(path: List<String>, notifications: List<Notification>): Notification? {
        val id = path.firstOrNull() ?: return null
        val notification = notifications.firstOrNull { it.id == id } ?: return null
        val rest = path.drop(1)
        return if (rest.isEmpty()) notification else findParent(rest, notification.values)
    }

    private fun subscribe(completable: rx.Completable) {
        // Success does nothing; an error reaches the view only while it is attached.
        subscriptions += completable
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({}, { error -> if (isAttached) view.showError(error) })
    }

    /**
     * Lets the subscriptions above use += to add to the composite.
     */
    private operator fun CompositeSubscription.plusAssign(subscription: Subscription) = add(subscription)

    /**
     * An expanded issue group: its id, and the ids of the children that were unread when it was
     * expanded.
     */
    data class ExpandedGroup(val id: String, val children: Set<String>)

    interface NotificationListMvpView : MvpView {
        fun openIssue(issueId: Long, commentId: Long?)
        fun displayEmptyState()
        fun displayLineItems(lineItems: List<NotificationLineItem>)
        fun displaySubtitle(subtitle: CharSequence)
        fun hideSubtitle()
        fun showMoreNotifications(path: Array<String>)
        fun displayNotificationClearedConfirmation(item: NotificationLineItem)
        fun displaySnoozeOptions(isSnoozing: Boolean, relativeSnoozeTime: CharSequence)
        fun updateSnoozeStatus(isSnoozing: Boolean)
        fun setTitle(title: CharSequence)
        fun setDefaultTitle()
        fun showSyncProgress(userInitiated: Boolean)
        fun hideSyncProgress()
        fun scrollToTop()
        fun showInviteUi()
    }
}
