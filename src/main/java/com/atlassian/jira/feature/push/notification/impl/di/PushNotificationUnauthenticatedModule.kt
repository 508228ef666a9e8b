/*
 * Wires the push flow that works without a signed-in account. Handlers for push messages and
 * handlers for notification-action intents are gathered into two sets. Each set is sorted into a
 * prioritized list by MessageHandlerUtil. Each list is paired with a singleton delegate. The two
 * services and the locale receiver get their @Inject fields through the injector entries declared
 * first. The companion supplies shared singletons such as the channel use cases and the action
 * utilities.
 */
package com.atlassian.jira.feature.push.notification.impl.di

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCaseFactory
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService
import com.atlassian.android.jira.core.peripheral.push.PushReceiverServiceEventDelegate
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventMessageHandler
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventNotificationActionHandler
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionEventDelegate
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHandler
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase
import com.atlassian.jira.feature.push.notification.impl.IsPushNotificationGrantedUseCaseImpl
import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver
import com.atlassian.jira.feature.push.notification.impl.devicepolicy.DevicePolicyNotificationsHandler
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import rx.Scheduler

/**
 * The push flow outside any account: the service that receives push messages and the handlers it
 * offers them to, the service that runs the actions of posted notifications, and the notification
 * channels.
 */
@Module
internal abstract class PushNotificationUnauthenticatedModule {

    @ContributesAndroidInjector
    abstract fun getPushReceiverService(): PushReceiverService

    /**
     * The same kind of entry for NotificationActionService, whose injected handlers come from the
     * Intent handler list built below.
     */
    @ContributesAndroidInjector
    abstract fun getNotificationActionService(): NotificationActionService

    /**
     * The AndroidInjection.inject call at the top of LocaleChangedReceiver.onReceive depends on
     * this entry. Without it, that call fails before channelUseCases is ever set.
     */
    @ContributesAndroidInjector
    abstract fun getLocaleChangedReceiver(): LocaleChangedReceiver

    /**
     * Providers in the companion need no module instance. They are reached as
     * PushNotificationUnauthenticatedModule.Companion methods, as the factories for this module
     * show.
     */
    companion object {

        /**
         * Exposes the database-backed registration repository under its interface. The binding has
         * no scope, so each request gets whatever instance the graph makes for
         * DbPushRegistrationRepositoryImpl.
         */
        @Provides
        fun provideDbPushRegistrationRepository(
            impl: DbPushRegistrationRepositoryImpl
        ): DbPushRegistrationRepository = impl

        /**
         * JiraEventNotificationActionHandlerUtils has no fields, so one singleton instance serves
         * every caller in this graph.
         */
        @Provides
        @Singleton
        fun provideJiraEventNotificationHandlerUtils(): JiraEventNotificationActionHandlerUtils =
            JiraEventNotificationActionHandlerUtils()

        /**
         * Because this is a singleton, the instance on which LocaleChangedReceiver calls
         * localeChanged is the same one every other user of this graph holds.
         * ChannelUseCaseFactory takes the main scheduler before the io one, which is the reverse
         * of this method's parameter order. Both have the type Scheduler, so swapping them would
         * still compile.
         */
        @Provides
        @Singleton
        fun provideChannelUseCases(
            @DefaultAppTheme context: Context,
            accountRepository: AccountRepository,
            @Main mainScheduler: Scheduler,
            @Io ioScheduler: Scheduler,
            appPrefs: AppPrefs
        ): ChannelUseCases = ChannelUseCaseFactory(mainScheduler, ioScheduler, context, accountRepository, appPrefs)

        /**
         * No scope here: each request builds a new wrapper. The wrapper holds only the Application
         * and asks NotificationManagerCompat on every execute call, so no instance keeps a stale
         * answer.
         */
        @Provides
        fun provideIsPushNotificationGrantedUseCaseImpl(
            application: Application
        ): IsPushNotificationGrantedUseCase = IsPushNotificationGrantedUseCaseImpl(application)

        /**
         * Shows the Jira event pushes of the signed-in accounts.
         */
        @Suppress("LongParameterList")
        @Provides
        @Singleton
        @IntoSet
        fun provideJiraPushMessageHandler(
            @DefaultAppTheme context: Context,
            notificationManager: NotificationManagerCompat,
            pushRegistrations: PushRegistrations,
            doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
            dateTimeProvider: DateTimeProvider,
            jiraUserEventTrackerRetriever: JiraUserEventTrackerRetriever,
            notificationIntentProvider: NotificationIntentProvider,
            notificationTabIntentProvider: NotificationTabIntentProvider,
            opsNotificationMessageHelperRetriever: OpsNotificationMessageHelperRetriever,
            notificationActionHelperRetriever: NotificationActionHelperRetriever,
            notificationSmartRepliesUseCaseRetriever: NotificationSmartRepliesUseCaseRetriever,
            openActionIntentProvider: OpenActionIntentProvider
        ): MessageHandler<PushMessage> = JiraEventMessageHandler(
            context,
            notificationManager,
            pushRegistrations,
            doNotDisturbSettingsRepository,
            dateTimeProvider,
            jiraUserEventTrackerRetriever,
            notificationIntentProvider,
            notificationTabIntentProvider,
            opsNotificationMessageHelperRetriever,
            notificationActionHelperRetriever,
            notificationSmartRepliesUseCaseRetriever,
            openActionIntentProvider
        )

        /**
         * Joins the same PushMessage set as the Jira event handler. Because the members sit in a
         * Set, their order in the sorted list comes from each handler's declared priority, not
         * from the order of these provider methods.
         */
        @Provides
        @Singleton
        @IntoSet
        fun provideDevicePolicyNotificationsHandler(
            devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi
        ): MessageHandler<PushMessage> = DevicePolicyNotificationsHandler(devicePolicyCoreModuleApi)

        /**
         * The push receiver offers a message to these handlers by descending priority.
         */
        @Provides
        @Singleton
        fun provideRemoteMessageHandlers(
            handlers: Set<@JvmSuppressWildcards MessageHandler<PushMessage>>
        ): List<MessageHandler<PushMessage>> = MessageHandlerUtil.toPrioritizedList(handlers)

        @Suppress("UNUSED_PARAMETER")
        @Provides
        @Singleton
        fun providePushReceiverServiceEventDelegate(
            @DefaultAppTheme context: Context
        ): MessageHandlerUtil.MessageHandlerDelegate<PushMessage> = PushReceiverServiceEventDelegate()

        @Provides
        @Singleton
        @IntoSet
        fun provideJiraEventNotificationHandler(
            @DefaultAppTheme context: Context,
            analytics: JiraV3EventTracker,
            @Main mainScheduler: Scheduler
        ): MessageHandler<Intent> = JiraEventNotificationActionHandler(context, analytics, mainScheduler)

        /**
         * Second member of the Intent handler set, next to the Jira event action handler. Which of
         * the two is offered an action first depends on their declared priorities once the set is
         * sorted.
         */
        @Suppress("LongParameterList")
        @Provides
        @Singleton
        @IntoSet
        fun provideNotificationCommentHandler(
            accountRepository: AccountRepository,
            @Io ioScheduler: Scheduler,
            @Main mainScheduler: Scheduler,
            notificationManager: NotificationManagerCompat,
            @DefaultAppTheme context: Context,
            jiraUserEventTrackerRetriever: JiraUserEventTrackerRetriever,
            deepLinkDispatchActivityProvider: DeepLinkDispatchActivityProvider,
            notificationCommentHelperRetriever: NotificationCommentHelperRetriever
        ): MessageHandler<Intent> = NotificationCommentHandler(
            accountRepository,
            ioScheduler,
            mainScheduler,
            notificationManager,
            context,
            jiraUserEventTrackerRetriever,
            deepLinkDispatchActivityProvider,
            notificationCommentHelperRetriever
        )

        /**
         * The action service offers a notification action to these handlers by descending
         * priority.
         */
        @Provides
        @Singleton
        fun provideNotificationActionHandlers(
            handlers: Set<@JvmSuppressWildcards MessageHandler<Intent>>
        ): List<MessageHandler<Intent>> = MessageHandlerUtil.toPrioritizedList(handlers)

        /**
         * The singleton delegate for the Intent side. The PushMessage side has its own delegate,
         * and the two are kept apart by the type argument of MessageHandlerDelegate, so the
         * bindings do not collide.
         */
        @Provides
        @Singleton
        fun provideNotificationActionEventDelegate(): MessageHandlerUtil.MessageHandlerDelegate<Intent> =
            NotificationActionEventDelegate()
    }
}
