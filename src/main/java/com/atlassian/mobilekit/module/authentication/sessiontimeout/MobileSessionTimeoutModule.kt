/*
 * Gathers the session-timeout feature's object graph. Platform services, a dedicated preference
 * store, a clock and the lifecycle source are built here from a Context. Every other method binds
 * a concrete implementation to the interface the rest of the feature asks for. Binding methods
 * take an implementation that is already built and return it unchanged, so swapping one class for
 * another means changing only a parameter type. Every method is open, so a subclass can replace
 * any single binding, for instance with a fake, without touching the others.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.Application
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContractImpl
import com.atlassian.mobilekit.module.authentication.di.Default
import com.atlassian.mobilekit.module.authentication.initialize.Initialize
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntent
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotified
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotifiedImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListenerImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenter
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContext
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContextImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreen
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycle
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycleImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.time.DefaultTimeProvider
import com.atlassian.mobilekit.time.TimeProvider

/**
 * Holds no state of its own. Factory methods build a new value on every call and binding methods
 * forward what they receive, so whether an instance is shared depends only on how the caller
 * scopes it.
 */
open class MobileSessionTimeoutModule {

    /**
     * The MobileSessionTimeout qualifier keeps this store apart from any other PreferenceStore in
     * the graph. Every consumer of this binding reads and writes the store opened under the one
     * name "session_timeout".
     */
    @MobileSessionTimeout
    open fun providesSessionTimeoutStore(
        context: Context
    ): PreferenceStore {
        return SharedPreferenceStore(context, "session_timeout")
    }

    open fun provideAlarmManager(context: Context): AlarmManager {
        // AlarmManager is a process-wide system service, so any Context passed here yields the
        // same manager.
        return context.getSystemService(AlarmManager::class.java)
    }

    open fun provideNotificationManager(context: Context): NotificationManagerCompat {
        // NotificationManagerCompat wraps the platform notification service for the given context
        // and smooths over differences between API levels.
        return NotificationManagerCompat.from(context)
    }

    /**
     * Returns a new DefaultTimeProvider on each call. Overriding this is the one place to control
     * the clock injected wherever a TimeProvider is requested, such as the expiry comparison in
     * ScheduleSessionExpiredAlarmImpl.
     */
    open fun provideTimeProvider(): TimeProvider = DefaultTimeProvider()

    /**
     * The cast requires the application context to be the Application instance, as it is in a
     * normal app process; otherwise it throws ClassCastException.
     */
    open fun provideActivityTrackerApi(context: Context): ActivityTrackerApi =
        ActivityTrackerImpl(context.applicationContext as Application)

    /**
     * ProcessLifecycleOwner reports the lifecycle of the whole app process rather than of a single
     * activity, so observers see foreground and background transitions of the app as a whole.
     */
    open fun provideLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    /**
     * This Default-qualified binding coexists with the unqualified one below. Which one a consumer
     * receives depends only on whether its parameter carries the Default qualifier.
     */
    @Default
    open fun provideDefaultGetSessionTimeoutIntervals(
        impl: DefaultGetSessionTimeoutNotificationIntervals
    ): GetSessionTimeoutNotificationIntervals = impl

    /**
     * Unqualified binding of the same interface: a consumer without a qualifier gets
     * GetSessionTimeoutNotificationIntervalsImpl.
     */
    open fun provideGetSessionTimeoutIntervals(
        impl: GetSessionTimeoutNotificationIntervalsImpl
    ): GetSessionTimeoutNotificationIntervals = impl

    open fun provideIsAccountEligibleToBeNotifiedOfSessionTimeout(
        impl: IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl
    ): IsAccountEligibleToBeNotifiedOfSessionTimeout = impl

    open fun provideMakeSessionTimeoutScreenIntent(
        impl: MakeSessionTimeoutScreenIntentImpl
    ): MakeSessionTimeoutScreenIntent = impl

    open fun provideMarkAccountAsNotified(
        impl: MarkAccountAsNotifiedImpl
    ): MarkAccountAsNotified = impl

    /**
     * Brings the OAuth login contract from the wider authentication module into this feature's
     * graph.
     */
    open fun provideOAuthLoginContract(impl: OAuthLoginContractImpl): OAuthLoginContract = impl

    /**
     * OnSuccessfulReAuthImpl fans the call out to ServiceLoader providers, so other modules can
     * react to re-authentication without being bound here.
     */
    open fun provideOnSuccessfulReAuth(impl: OnSuccessfulReAuthImpl): OnSuccessfulReAuth = impl

    open fun provideSessionTimeoutAlarmRepository(
        impl: SessionTimeoutAlarmRepositoryImpl
    ): SessionTimeoutAlarmRepository = impl

    open fun provideSessionTimeoutContext(impl: SessionTimeoutPresenterContextImpl): SessionTimeoutPresenterContext = impl

    open fun provideSessionTimeoutPresenter(impl: SessionTimeoutPresenterImpl): SessionTimeoutPresenter = impl

    open fun provideShowSessionTimeoutScreen(impl: ShowSessionTimeoutScreenImpl): ShowSessionTimeoutScreen = impl

    open fun provideShowSessionTimeoutScreenForNextAccount(
        impl: ShowSessionTimeoutScreenForNextAccountImpl
    ): ShowSessionTimeoutScreenForNextAccount = impl

    open fun provideShowSessionTimeoutScreenFromLifecycle(
        impl: ShowSessionTimeoutScreenFromLifecycleImpl
    ): ShowSessionTimeoutScreenFromLifecycle = impl

    open fun provideStickySessionTimeoutLifecycleListener(
        impl: SessionTimeoutLifecycleListenerImpl
    ): SessionTimeoutLifecycleListener = impl

    /**
     * The cancel bindings cover both alarms and notifications for both the timeout warning and the
     * expired state, mirroring the schedule and show bindings further down.
     */
    open fun providesCancelSessionExpiredAlarm(impl: CancelSessionExpiredAlarmImpl): CancelSessionExpiredAlarm = impl

    open fun providesCancelSessionExpiredNotification(
        impl: CancelSessionExpiredNotificationImpl
    ): CancelSessionExpiredNotification = impl

    open fun providesCancelSessionTimeoutAlarm(impl: CancelSessionTimeoutAlarmImpl): CancelSessionTimeoutAlarm = impl

    open fun providesCancelSessionTimeoutNotification(
        impl: CancelSessionTimeoutNotificationImpl
    ): CancelSessionTimeoutNotification = impl

    /**
     * Follows the same two-binding pattern as the intervals: DefaultGetSessionTimeout under the
     * Default qualifier, and GetSessionTimeoutImpl without it.
     */
    @Default
    open fun providesDefaultGetSessionTimeout(default: DefaultGetSessionTimeout): GetSessionTimeout = default

    open fun providesGetSessionTimeout(impl: GetSessionTimeoutImpl): GetSessionTimeout = impl

    /**
     * The method name says changes, but the type it binds is GetSessionTimeoutEvents.
     */
    open fun providesGetSessionTimeoutChanges(impl: GetSessionTimeoutEventsImpl): GetSessionTimeoutEvents = impl

    open fun providesGetSignedInAccounts(impl: GetSignedInAccountsImpl): GetSignedInAccounts = impl

    /**
     * Exposes the feature's initializer as the generic Initialize type, so code that depends only
     * on Initialize can start this feature.
     */
    open fun providesInitializeMobileSessionTimeout(
        initialize: InitializeMobileSessionTimeout
    ): Initialize = initialize

    /**
     * The two alarm intent factories differ in action and data URI, so a timeout alarm and an
     * expiry alarm for the same account never match each other as PendingIntents.
     */
    open fun providesMakeAlarmIntent(impl: MakeSessionTimeoutAlarmIntentImpl): MakeSessionTimeoutAlarmIntent = impl

    open fun providesMakeSessionExpiredAlarmIntent(impl: MakeSessionExpiredAlarmIntentImpl): MakeSessionExpiredAlarmIntent = impl

    open fun providesNotificationIdRepository(impl: NotificationIdRepositoryImpl): NotificationIdRepository = impl

    /**
     * ScheduleSessionExpiredAlarmImpl draws on the alarm manager, the expired-alarm intent factory
     * and the time provider bound above.
     */
    open fun providesScheduleSessionExpiredAlarm(
        impl: ScheduleSessionExpiredAlarmImpl
    ): ScheduleSessionExpiredAlarm = impl

    open fun providesScheduleSessionTimeoutAlarm(
        impl: ScheduleSessionTimeoutAlarmImpl
    ): ScheduleSessionTimeoutAlarm = impl

    open fun providesScheduleSessionTimeoutNotifications(
        impl: ScheduleSessionTimeoutNotificationsImpl
    ): ScheduleSessionTimeoutNotifications = impl

    open fun providesShowSessionExpiredNotification(
        impl: ShowSessionExpiredNotificationImpl
    ): ShowSessionExpiredNotification = impl

    open fun providesShowSessionTimeoutNotification(
        impl: ShowSessionTimeoutNotificationImpl
    ): ShowSessionTimeoutNotification = impl
}
