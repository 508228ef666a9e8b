/*
 * Supplies the Dagger bindings for a signed-in account, turning the current Account and the
 * graph's Retrofit, OkHttp, database and scheduler objects into stores, data sources, use cases
 * and clients. Most methods either hand back an implementation Dagger can already build under its
 * interface type, or wrap a Retrofit-created endpoint proxy in a store. Methods marked
 * AuthenticatedScope are built once per authenticated component and shared; unmarked ones are
 * built again for each injection. Three NotificationsClient bindings, told apart by qualifier,
 * share one scoped NotificationsRemoteService. The account's id, cloud id and REST URI feed
 * database names, config contexts and the analytics product.
 */
package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.jira.core.features.filter.FilterScreenTracker
import com.atlassian.android.jira.core.features.filter.data.RenameFilterUseCaseImpl
import com.atlassian.android.jira.core.features.filter.data.DeleteFilterUseCaseImpl
import com.atlassian.android.jira.core.features.filter.data.GetFilterAssociationsUseCaseImpl
import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase
import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCaseImpl
import com.atlassian.jira.feature.issue.filter.RenameFilterUseCase
import com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase
import com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase
import com.atlassian.jira.feature.issue.filter.domain.DefaultFilterResultTransformer
import com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker
import com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase
import com.atlassian.jira.feature.inapp.notifications.data.NotificationIssueUpdatesUseCase
import com.atlassian.android.jira.core.peripheral.onboarding.data.DefaultOnboardingStore
import com.atlassian.android.jira.core.peripheral.onboarding.data.OnboardingStore
import com.atlassian.android.jira.core.peripheral.onboarding.data.RemoteOnboardingStore
import android.app.Application
import android.app.NotificationManager
import android.content.Context

import androidx.work.WorkManager

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.base.di.authenticated.DirectNotificationsClient
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.internal.data.keyvalue.DefaultKeyValueDao
import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase
import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCaseImpl
import com.atlassian.android.jira.core.common.internal.data.pii.DefaultImageCacheCleaner
import com.atlassian.android.jira.core.common.internal.data.pii.DefaultPersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.common.internal.data.pii.ImageCacheCleaner
import com.atlassian.android.jira.core.common.internal.data.pii.PersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.common.internal.issue.DefaultIssueActionHandler
import com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId
import com.atlassian.android.jira.core.features.config.FeatureFlagClient
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepository
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepositoryImpl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DefaultGetDevInfoUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient
import com.atlassian.android.jira.core.features.notifications.DbNotificationQueries
import com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore
import com.atlassian.android.jira.core.features.search.assignee.data.DefaultAssigneeSearchStore
import com.atlassian.android.jira.core.features.search.assignee.data.remote.RemoteAssigneeSearchStore
import com.atlassian.android.jira.core.features.search.component.data.ComponentRepositoryImpl
import com.atlassian.android.jira.core.features.search.component.data.SearchComponentsUseCase
import com.atlassian.android.jira.core.features.search.component.data.SearchComponentsUseCaseImpl
import com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi
import com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource
import com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSourceImpl
import com.atlassian.android.jira.core.features.search.component.data.remote.RestComponentTransformer
import com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase
import com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCaseImpl
import com.atlassian.android.jira.core.features.search.reporter.data.ReportersRepositoryImpl
import com.atlassian.android.jira.core.features.search.reporter.data.remote.RemoteReportersDataSource
import com.atlassian.android.jira.core.features.search.reporter.data.remote.RemoteReportersDataSourceImpl
import com.atlassian.android.jira.core.features.search.reporter.data.remote.RestReportersTransformer
import com.atlassian.android.jira.core.features.search.resolution.data.DefaultResolutionStore
import com.atlassian.android.jira.core.features.search.resolution.data.ResolutionStore
import com.atlassian.android.jira.core.features.search.resolution.data.remote.RemoteResolutionStore
import com.atlassian.android.jira.core.features.search.status.data.DefaultStatusSearchStore
import com.atlassian.android.jira.core.features.search.status.data.StatusSearchStore
import com.atlassian.android.jira.core.features.search.status.data.remote.RemoteStatusSearchStore
import com.atlassian.android.jira.core.peripheral.datasync.DefaultFetchFreshData
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshData
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.board.presentation.groupby.DefaultGroupByFunctionProvider
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunctionProvider
import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore
import com.atlassian.android.jira.core.features.board.features.data.DefaultBoardFeaturesStore
import com.atlassian.android.jira.core.features.board.features.data.remote.RemoteBoardFeatures
import com.atlassian.android.jira.core.features.invite.CanInvite
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore
import com.atlassian.android.jira.core.features.invite.data.DelegateCanInviteStore
import com.atlassian.android.jira.core.features.reports.charts.data.ChartsStore
import com.atlassian.android.jira.core.features.reports.charts.data.DelegatingChartsStore
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RemoteChartsStore
import com.atlassian.android.jira.core.features.board.data.local.BoardDao
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.android.jira.core.features.board.data.local.DbBoardTransformer
import com.atlassian.android.jira.core.features.board.data.local.DefaultDbBoardDataSource
import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRemoteDataSource
import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRemoteImpl
import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRestApi
import com.atlassian.android.jira.core.features.filter.data.remote.RestFavouriteFiltersTransformer
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCaseImpl
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.features.profile.DefaultProfileUseCasesFactory
import com.atlassian.android.jira.core.features.profile.ProfileUseCasesFactory
import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepositoryImpl
import com.atlassian.android.jira.core.features.board.data.DefaultBoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.DefaultBoardRepositoryFactory
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCaseImpl
import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepository
import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepositoryImpl
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersDao
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersDaoImpl
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSource
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider
import com.atlassian.android.jira.core.features.issue.view.DefaultAppTypeInfoProvider
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.DefaultGetJsdProject
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepositoryImpl
import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSource
import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSourceImpl
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCase
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCaseImpl
import com.atlassian.android.jira.core.base.di.qualifier.board.BoardSource
import com.atlassian.android.jira.core.base.di.qualifier.board.Type
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.SwimlaneDataSource
import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSource
import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSourceImpl
import com.atlassian.android.jira.core.features.board.data.remote.GqlBoardDataSource
import com.atlassian.android.jira.core.features.board.data.remote.GqlColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.remote.GqlSwimlaneDataSource
import com.atlassian.android.jira.core.features.board.data.remote.GqlTransitionOptionsDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteTransitionOptionsDataSource
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetNotificationTabLastSeenUseCase
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetNotificationTabLastSeenUseCaseImpl
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetSiteUnseenNotificationCountUseCase
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetSiteUnseenNotificationCountUseCaseImpl
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetUnseenNotificationCountUseCase
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetUnseenNotificationCountUseCaseImpl
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel
import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabLastSeenRepository
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabLastSeenRepositoryImpl
import com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCase
import com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCaseImpl
import com.atlassian.android.jira.core.common.external.newrelic.DefaultNewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedAccountProvider
import com.atlassian.android.jira.core.features.config.DefaultJsdRebrandConfig
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository
import com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OpsOverrideDNDPrefsUseCaseImpl
import com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OverrideDNDPermissionImpl
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource
import com.atlassian.android.jira.core.features.project.domain.GetProject
import com.atlassian.android.jira.core.features.project.domain.GetProjectImpl
import com.atlassian.android.jira.core.features.project.domain.GetQueueIssueCountUseCase
import com.atlassian.android.jira.core.features.project.domain.GetQueueIssueCountUseCaseImpl
import com.atlassian.android.jira.core.incidents.data.local.IncidentsDao
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.android.jira.core.features.notification.data.CloudNotificationTransformer
import com.atlassian.android.jira.core.features.notification.data.NotificationRepositoryImpl
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectPickerStore
import com.atlassian.android.jira.core.features.project.data.ProjectRepositoryImpl
import com.atlassian.jira.feature.push.notification.NotificationsFeatureFlagsConfig
import com.atlassian.jira.feature.push.notification.NOTIFICATIONS_INFLUENTS_API
import com.atlassian.jira.feature.push.notification.SHOW_UNSEEN_BADGE_ON_NOTIFICATION_TAB
import com.atlassian.jira.feature.settings.AuthenticatedExperimentKeys
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.jira.infrastructure.coroutine.AuthenticatedCoroutineScope
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigEnvironment
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit.NotificationsRetrofitService
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.datakit.databasestore.DefaultDatabasePurgerFactory
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider

import com.atlassian.android.jira.core.app.BuildConfig
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient
import com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_FILTERS
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.features.filter.data.FiltersRepositoryImpl
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCaseImpl
import com.atlassian.android.jira.core.features.project.data.local.UserProjectDao
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.jira.feature.filter.impl.data.local.db.DbFavouriteFilterQueries
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.features.search.data.DefaultSearchRemoteDataSource
import com.atlassian.android.jira.core.features.profile.FetchAvatarUseCase
import com.atlassian.android.jira.core.features.profile.FetchAvatarUseCaseImpl
import com.atlassian.android.jira.core.features.profile.avatar.AvatarStore
import com.atlassian.android.jira.core.features.profile.avatar.DefaultAvatarStore
import com.atlassian.android.jira.core.features.profile.avatar.ImageConverter
import com.atlassian.android.jira.core.features.profile.avatar.RemoteAvatarStore
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.features.filter.data.CreateFilterUseCaseImpl
import com.atlassian.android.jira.core.features.filter.data.EditFilterUseCaseImpl
import com.atlassian.android.jira.core.features.search.data.DefaultAdvancedSearchTooltipUseCase
import com.atlassian.jira.feature.issue.filter.AdvancedSearchTooltipUseCase
import com.atlassian.jira.feature.issue.filter.CreateFilterUseCase
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase
import dagger.Module
import dagger.Provides

import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import com.atlassian.android.jira.core.features.board.data.RestSwimlaneDataSource
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSource
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSourceImpl
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSourceImpl
import com.atlassian.android.jira.core.features.board.data.remote.RemoteSwimlaneStore
import retrofit2.Retrofit

/**
 * This module is for account-specific dependencies that are required for a logged in state.
 */
@Module
internal class AuthenticatedModule {

    /**
     * Scoped, so one store and one endpoint proxy serve the whole session; the graph's Retrofit
     * instance fixes the base URL and converters the proxy uses.
     */
    @Provides
    @AuthenticatedScope
    fun provideAssigneeSearchStore(
        retrofit: Retrofit
    ): AssigneeSearchStore {
        // Retrofit.create builds a runtime implementation of the endpoint interface, and that
        // proxy is the only thing the default store is given.
        return DefaultAssigneeSearchStore(retrofit.create(RemoteAssigneeSearchStore::class.java))
    }

    /**
     * Exposes the component endpoint proxy on its own so the component remote data source further
     * down can take it as a plain dependency.
     */
    @Provides
    @AuthenticatedScope
    fun provideComponentApi(retrofit: Retrofit): ComponentApi = retrofit.create(ComponentApi::class.java)

    /**
     * The user API proxy is what the reporter remote data source receives as its rest client, so
     * reporter search goes through this single scoped proxy.
     */
    @Provides
    @AuthenticatedScope
    fun provideReporterRestApi(
        retrofit: Retrofit
    ): UserApiInterface {
        // Each create call makes a new proxy; the scope is what keeps this to one per
        // authenticated component.
        return retrofit.create(UserApiInterface::class.java)
    }

    /**
     * Resolution lookups share one store for the session, built the same way as the assignee
     * store.
     */
    @Provides
    @AuthenticatedScope
    fun provideResolutionStore(retrofit: Retrofit): ResolutionStore {
        // The default store receives the resolution endpoint proxy made from the graph's Retrofit.
        return DefaultResolutionStore(retrofit.create(RemoteResolutionStore::class.java))
    }

    /**
     * Status search is scoped like its neighbours, so screens that inject it share the one
     * instance.
     */
    @Provides
    @AuthenticatedScope
    fun provideStatusSearchStore(retrofit: Retrofit): StatusSearchStore {
        // The status endpoint proxy is created once here and held by the default store.
        return DefaultStatusSearchStore(retrofit.create(RemoteStatusSearchStore::class.java))
    }

    /**
     * Unlike its neighbours this binding has no scope, so every injection gets a fresh store over
     * a fresh proxy.
     */
    @Provides
    fun provideOnboardingStore(retrofit: Retrofit): OnboardingStore {
        // Creates the onboarding endpoint proxy on each call and wraps it in the default store.
        return DefaultOnboardingStore(retrofit.create(RemoteOnboardingStore::class.java))
    }

    /**
     * The qualifier keeps this apart from any other CoroutineScope binding. SupervisorJob lets one
     * failing child fail alone without cancelling its siblings or the scope, and with no
     * dispatcher in the context, launches without one run on Dispatchers.Default.
     */
    @Provides
    @AuthenticatedScope
    @AuthenticatedCoroutineScope
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * Unscoped: each injection reads the query object straight off the database it is given.
     */
    @Provides
    fun provideDbNotificationQueries(db: AuthenticatedDelightDatabase): DbNotificationQueries {
        // The query object is a property of the Delight database, so callers reach the same tables
        // the database owns.
        return db.dbNotificationQueries
    }

    /**
     * The unqualified client, used where no qualifier is asked for, such as the notification
     * repository and the PII cleaner. It reads pages of 100, is limited to the account's cloud id
     * and the jira product, and names its store from the account's sanitised unique id, giving
     * each account its own database.
     */
    @Provides
    @AuthenticatedScope
    fun provideCloudNotificationClient(
        notificationsRemoteService: NotificationsRemoteService,
        account: Account,
        @DefaultAppTheme context: Context
    ): NotificationsClient {
        // The themed context from DefaultAppTheme is passed in, and a new
        // DefaultDatabasePurgerFactory is made for this client alone.
        return CloudNotificationsClient(
            context = context,
            atlassianId = account.accountId,
            databasePurgerFactory = DefaultDatabasePurgerFactory(),
            remoteService = notificationsRemoteService,
            limit = 100,
            cloudId = account.cloudId,
            product = "jira",
            databaseName = "notifications_${account.sanitisedUniqueId()}"
        )
    }

    /**
     * Same remote service, account id, cloud id, product and page size as the default client; only
     * the Direct.DirectOnly setting and the store name differ.
     */
    @Provides
    @DirectNotificationsClient
    @AuthenticatedScope
    fun provideDirectCloudNotificationClient(
        notificationsRemoteService: NotificationsRemoteService,
        account: Account,
        @DefaultAppTheme context: Context
    ): NotificationsClient {
        // Its own database, apart from the default client's, since it caches only direct notifications.
        return CloudNotificationsClient(
            context = context,
            atlassianId = account.accountId,
            databasePurgerFactory = DefaultDatabasePurgerFactory(),
            remoteService = notificationsRemoteService,
            direct = Direct.DirectOnly,
            limit = 100,
            cloudId = account.cloudId,
            product = "jira",
            databaseName = "notifications_direct_${account.sanitisedUniqueId()}"
        )
    }

    /**
     * Unlike the other two clients, this one has no cloudId and no product and reads 500 per page.
     * Its database name is the same for every account, not keyed by account id.
     */
    @Provides
    @GenericNotificationsClient
    @AuthenticatedScope
    fun provideGenericNotificationClient(
        notificationsRemoteService: NotificationsRemoteService,
        account: Account,
        @DefaultAppTheme context: Context
    ): NotificationsClient {
        // This client feeds the two unseen-count use cases further down, so counting runs over the
        // store that is not limited to one site or product.
        return CloudNotificationsClient(
            context = context,
            atlassianId = account.accountId,
            databasePurgerFactory = DefaultDatabasePurgerFactory(),
            remoteService = notificationsRemoteService,
            limit = 500,
            cloudId = null,
            product = null,
            databaseName = "notifications_all"
        )
    }

    /**
     * Scoped, so all three notification clients talk through this one service. Its base URL is the
     * account's site private API URL passed through createServiceBaseUrl with the notification-log
     * service name. It reuses the graph's OkHttpClient, carries the account's cloud id and sends
     * app-info headers built from the app name and version literals.
     */
    @Provides
    @AuthenticatedScope
    fun provideNotificationRemoteService(
        httpClient: OkHttpClient,
        account: Account,
        globalSiteProvider: GlobalSiteProvider
    ): NotificationsRemoteService = NotificationsRetrofitService(
        CloudConfig(
            okHttpClient = httpClient,
            baseUrl = BaseUrl(
                globalSiteProvider.getSite(account).apiPrivateUrl.toString()
            ).createServiceBaseUrl("notification-log"),
            cloudId = account.cloudId
        ),
        AppInfoHeadersProvider("jira-mobile", "158.1.4")
    )

    /**
     * Scoped handler built over whatever repository the graph gives; since the repository binding
     * is unscoped, the handler holds its own repository instance for the session.
     */
    @Provides
    @AuthenticatedScope
    fun provideIssueActionHandler(notificationRepository: NotificationRepository): IssueActionHandler {
        // The default handler is given only the notification repository.
        return DefaultIssueActionHandler(notificationRepository)
    }

    /**
     * Takes the concrete ReportersRepositoryImpl rather than an interface, so Dagger must be able
     * to build that class itself.
     */
    @Provides
    @AuthenticatedScope
    fun provideFetchReporterUseCase(reportersRepository: ReportersRepositoryImpl): FetchReportersUseCase {
        // The use case wraps the reporters repository directly.
        return FetchReportersUseCaseImpl(reportersRepository)
    }

    /**
     * Joins the scoped user API proxy from above with the REST reporter transformer.
     */
    @Provides
    @AuthenticatedScope
    fun provideReporterRemoteDataSource(
        restClient: UserApiInterface,
        transformer: RestReportersTransformer
    ): RemoteReportersDataSource {
        // Positional: the rest client comes first, then the transformer.
        return RemoteReportersDataSourceImpl(restClient, transformer)
    }

    /**
     * Like the reporter case, this takes the concrete component repository class and wraps it in
     * the use case.
     */
    @Provides
    @AuthenticatedScope
    fun provideSearchComponentsUseCase(componentRepository: ComponentRepositoryImpl): SearchComponentsUseCase {
        // The use case is built once per session because of the scope.
        return SearchComponentsUseCaseImpl(componentRepository)
    }

    /**
     * The component source gets the scoped component proxy, its REST transformer and the user
     * event tracker for analytics.
     */
    @Provides
    @AuthenticatedScope
    fun provideComponentRemoteDataSource(
        restClient: ComponentApi,
        transformer: RestComponentTransformer,
        analytics: JiraUserEventTracker
    ): RemoteComponentDataSource = RemoteComponentDataSourceImpl(restClient, transformer, analytics)

    /**
     * Scoped cleaner built over the themed application context.
     */
    @Provides
    @AuthenticatedScope
    fun provideImageCacheCleaner(@DefaultAppTheme context: Context): ImageCacheCleaner {
        // The default cleaner receives only the context.
        return DefaultImageCacheCleaner(context)
    }

    /**
     * Takes the unqualified client, so wiping PII clears only its per-account notification store.
     * The direct and generic clients are not passed in.
     */
    @Provides
    @AuthenticatedScope
    fun providePersonallyIdentifiableInformationCleaner(
        imageCacheCleaner: ImageCacheCleaner,
        delightDbWipeDataUseCase: DelightDbWipeDataUseCase,
        notificationClient: NotificationsClient
    ): PersonallyIdentifiableInformationCleaner {
        // Arguments are positional: the image cleaner, then the Delight database wipe, then the
        // notification client; the first two come from scoped bindings, so the cleaner shares them
        // with the rest of the session.
        return DefaultPersonallyIdentifiableInformationCleaner(
            imageCacheCleaner,
            delightDbWipeDataUseCase,
            notificationClient
        )
    }

    /**
     * Scoped so one iframe client exists per session.
     */
    @Provides
    @AuthenticatedScope
    fun provideFetchIFrameClient(retrofit: Retrofit): FetchIFrameClient {
        // Given the Retrofit instance itself rather than a created interface.
        return FetchIFrameClient(retrofit)
    }

    /**
     * Unscoped; the dev info queries are read from the Delight database on each injection.
     */
    @Provides
    fun provideDevInfoDao(db: AuthenticatedDelightDatabase): DbDevInfoQueries {
        // Returns the database's own dev info query object.
        return db.dbDevInfoQueries
    }

    /**
     * Scoped key-value DAO over the database's key-value queries, the presentation
     * DateTimeProvider and the IO dispatcher picked by the Scheduler qualifier. This one instance
     * is what the can-invite store, charts store, board database source and filters repository
     * further down receive.
     */
    @Provides
    @AuthenticatedScope
    fun provideKeyValueDao(
        db: AuthenticatedDelightDatabase,
        dateTimeProvider: DateTimeProvider,
        @Scheduler(Scheduler.Type.Io) ioDispatcher: CoroutineDispatcher
    ): KeyValueDao =
        DefaultKeyValueDao(
            dbQueries = db.keyValueQueries,
            dateTimeProvider = dateTimeProvider,
            ioDispatcher = ioDispatcher
        )

    /**
     * Qualified with the Account config scope so it does not clash with other FeatureFlagClient
     * bindings; built from the application, the account and the anonymous tracker.
     */
    @Provides
    @AuthenticatedScope
    @ConfigClient(ConfigClient.Scope.Account)
    fun provideFeatureFlagClient(
        application: Application,
        account: Account,
        tracker: AtlassianAnonymousTracking
    ): FeatureFlagClient = FeatureFlagClient(
        application,
        account,
        tracker
    )

    /**
     * Dynamic config is set up for the jira_android context with two identifiers, the account id
     * and the account's cloud id as tenant. The environment is fixed to PROD here, and the app id
     * is the literal given as the first argument.
     */
    @Provides
    @AuthenticatedScope
    fun provideDynamicConfigClient(
        application: Application,
        account: Account
    ): DynamicConfigClient = DynamicConfigClient(
        "DYNAMIC_CONFIG_APP_ID",
        DynamicConfigContext(
            application,
            "jira_android",
            setOf(
                DynamicConfigContext.Identifier.AtlassianAccountID(account.accountId),
                DynamicConfigContext.Identifier.TenantID(account.cloudId)
            )
        ),
        DynamicConfigEnvironment.PROD,
        application.applicationContext
    )

    /**
     * Analytics product for this account: the tenant is the host part of the account's REST URI,
     * parsed with OkHttp's toHttpUrl, which throws IllegalArgumentException if the URI is not a
     * well-formed http or https URL. The GASv3 tenant identifier is the cloud id, and the
     * sub-product comes from the Android product family value.
     */
    @Provides
    @AuthenticatedScope
    fun provideProduct(account: Account): Product = Product(
        name = "jira",
        subProductName = ProductFamily.ANDROID.value,
        version = "158.1.4",
        tenant = account.restUri.toHttpUrl().host,
        gasv3TenantIdentifier = GASv3TenantIdentifier.cloudId(account.cloudId)
    )

    /**
     * DevicePolicy is an object, so this binds that single instance to its API interface.
     */
    @Provides
    @AuthenticatedScope
    fun provideDevicePolicyApi(): DevicePolicyApi = DevicePolicy

    /**
     * Asks the themed context for the system notification service and casts it to
     * NotificationManager.
     */
    @Provides
    @AuthenticatedScope
    fun provideNotificationManager(
        @DefaultAppTheme context: Context
    ): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * WorkManager.getInstance returns the process-wide WorkManager for the given context.
     */
    @Provides
    @AuthenticatedScope
    fun provideWorkManager(
        @DefaultAppTheme context: Context
    ): WorkManager = WorkManager.getInstance(context)

    /**
     * Unscoped: a new set holding the two notification keys is built for each injection under the
     * AuthenticatedExperimentKeys qualifier.
     */
    @Provides
    @AuthenticatedExperimentKeys
    internal fun provideExperimentAndGateKeys(): Set<ExperimentKey> {
        // Just two keys: the notifications influents API and the unseen badge on the notification
        // tab.
        return setOf(
            NOTIFICATIONS_INFLUENTS_API,
            SHOW_UNSEEN_BADGE_ON_NOTIFICATION_TAB
        )
    }

    /**
     * Unscoped, so each injection gets a new repository with its own CloudNotificationTransformer,
     * while all of them share the scoped unqualified client.
     */
    @Provides
    fun provideNotificationRepository(
        @Io ioScheduler: rx.Scheduler,
        notificationsClient: NotificationsClient,
        analyticsTracking: JiraUserEventTracker
    ): NotificationRepository = NotificationRepositoryImpl(
        ioScheduler,
        notificationsClient,
        analyticsTracking,
        CloudNotificationTransformer()
    )

    /**
     * Scoping the binding caches the impl once for the session, whether or not the impl class
     * carries a scope of its own.
     */
    @Provides
    @AuthenticatedScope
    fun provideDelightDbWipeDataUseCase(
        impl: DelightDbWipeDataUseCaseImpl
    ): DelightDbWipeDataUseCase = impl

    /**
     * Same scoped binding of an implementation Dagger builds to the interface callers ask for.
     */
    @Provides
    @AuthenticatedScope
    fun provideFetchFreshData(fetchFreshData: DefaultFetchFreshData): FetchFreshData {
        // The default implementation is returned unchanged.
        return fetchFreshData
    }

    /**
     * Republishes the scoped Product under the GlobalAnalyticsServerV3 qualifier; the return type
     * is inferred as Product, so qualified and unqualified requests get the same object.
     */
    @Provides
    @GlobalAnalyticsServerV3
    @AuthenticatedScope
    fun provideGasV3Product(product: Product) = product

    /**
     * Scoped binding of the default dev info use case to its interface.
     */
    @Provides
    @AuthenticatedScope
    fun provideGetDevInfoUseCase(default: DefaultGetDevInfoUseCase): GetDevInfoUseCase {
        // The default use case is returned as is.
        return default
    }

    /**
     * Scoped so one org id repository exists per session.
     */
    @Provides
    @AuthenticatedScope
    fun provideOrgIdRepository(impl: OrgIdRepositoryImpl): OrgIdRepository = impl

    /**
     * ProjectRepositoryImpl is handed out as the project picker store, so the picker reads from
     * the project repository.
     */
    @Provides
    @AuthenticatedScope
    fun provideProjectPickerStore(projectRepository: ProjectRepositoryImpl): ProjectPickerStore = projectRepository

    /**
     * Replies written on a push notification are posted by the account's comment helper.
     */
    @Provides
    fun provideNotificationCommentHelper(
        helper: com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper
    ): NotificationCommentHelper = helper

    /**
     * The account's board, project and notification tab bindings: each interface is bound to the
     * implementation the feature gives.
     */
    @Provides
    fun provideGetLocalTransitionOptionsDataSource(source: LocalTransitionOptionsDataSourceImpl): LocalTransitionOptionsDataSource = source

    /**
     * The GraphQL source is what callers get for remote transition options; this binding has no
     * qualifier.
     */
    @Provides
    fun provideGetRemoteTransitionOptionsDataSource(source: GqlTransitionOptionsDataSource): RemoteTransitionOptionsDataSource = source

    /**
     * Qualified GRAPHQL; the REST swimlane source at the end of the module fills the REST slot of
     * the same type, and callers pick one by qualifier.
     */
    @Provides
    @BoardSource(Type.GRAPHQL)
    fun provideGqlSwimlaneDataSource(source: GqlSwimlaneDataSource): SwimlaneDataSource = source

    /**
     * Column management is bound only under the GRAPHQL qualifier.
     */
    @Provides
    @BoardSource(Type.GRAPHQL)
    fun provideGraphqlColumnManagementDataSource(source: GqlColumnManagementDataSource): ColumnManagementDataSource = source

    /**
     * Remote board data likewise comes only from the GraphQL source under this qualifier.
     */
    @Provides
    @BoardSource(Type.GRAPHQL)
    fun provideGraphqlRemoteBoardDataSource(source: GqlBoardDataSource): RemoteBoardDataSource = source

    /**
     * Unscoped binding of the project getter to its interface.
     */
    @Provides
    fun provideGetProject(getProject: GetProjectImpl): GetProject = getProject

    /**
     * Built here from the remote and local project sources, remote first.
     */
    @Provides
    fun provideQueueIssueCountUseCase(
        remoteProjectDataSource: RemoteProjectDataSource,
        localProjectDataSource: LocalProjectDataSource
    ): GetQueueIssueCountUseCase = GetQueueIssueCountUseCaseImpl(remoteProjectDataSource, localProjectDataSource)

    /**
     * The account's Room database, opened once per authenticated graph.
     */
    @Provides
    @AuthenticatedScope
    fun provideAuthenticatedRoomDatabase(account: Account, context: Context): AuthenticatedRoomDatabase =
        AuthenticatedRoomDatabase.initDb(account, context)

    /**
     * Both DAOs come from the one scoped Room database, so their reads and writes share its file.
     */
    @Provides
    fun provideIncidentsDao(db: AuthenticatedRoomDatabase): IncidentsDao = db.incidentsDao

    /**
     * Board DAO taken from the same scoped Room database.
     */
    @Provides
    fun provideBoardDao(db: AuthenticatedRoomDatabase): BoardDao = db.boardDao

    /**
     * Uses the local datetime DateTimeProvider, a different type from the presentation one given
     * to the key-value DAO, together with the account and app prefs.
     */
    @Provides
    fun provideLastSeenNotificationRepository(
        account: Account,
        dateTimeProvider: com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider,
        appPrefs: AppPrefs
    ): NotificationTabLastSeenRepository = NotificationTabLastSeenRepositoryImpl(account, dateTimeProvider, appPrefs)

    /**
     * The get use case reads through whichever last-seen repository the graph supplies; that
     * binding is unscoped, so each use case has its own repository.
     */
    @Provides
    fun provideGetNotificationTabLastSeenUseCase(
        repository: NotificationTabLastSeenRepository
    ): GetNotificationTabLastSeenUseCase = GetNotificationTabLastSeenUseCaseImpl(repository)

    /**
     * The save side is bound straight to its implementation.
     */
    @Provides
    fun provideSaveNotificationTabLastSeenUseCase(
        useCase: SaveNotificationTabLastSeenUseCaseImpl
    ): SaveNotificationTabLastSeenUseCase = useCase

    /**
     * Logs to New Relic as the signed-in account's user.
     */
    @Provides
    fun provideNewRelicLogger(account: Account): NewRelicLogger = DefaultNewRelicLogger(account)

    /**
     * The rebrand flag is read from the mobile config when the config is built.
     */
    @Provides
    fun provideJsdRebrandConfig(mobileFeatures: MobileFeatures): JsdRebrandConfig =
        DefaultJsdRebrandConfig(mobileFeatures.isJSDRebrandEnabled)

    /**
     * The account's data wipe is done by the authenticated account repository.
     */
    @Provides
    fun provideAuthenticatedAccountProvider(
        repository: AuthenticatedAccountRepository
    ): AuthenticatedAccountProvider = repository

    /**
     * Binds the ops do-not-disturb prefs use case to its interface.
     */
    @Provides
    fun provideOpsOverrideDNDPrefsUseCase(useCase: OpsOverrideDNDPrefsUseCaseImpl): OpsOverrideDNDPrefsUseCase = useCase

    /**
     * Binds the do-not-disturb override permission check to its interface.
     */
    @Provides
    fun provideOverrideDNDPermission(permission: OverrideDNDPermissionImpl): OverrideDNDPermission = permission

    /**
     * Counts unseen notifications from the generic client, using the account and the tab's
     * last-seen value.
     */
    @Provides
    fun provideGetNotificationCountUseCase(
        @GenericNotificationsClient notificationClient: NotificationsClient,
        account: Account,
        getNotificationTabLastSeenUseCase: GetNotificationTabLastSeenUseCase
    ): GetUnseenNotificationCountUseCase =
        GetUnseenNotificationCountUseCaseImpl(notificationClient, account, getNotificationTabLastSeenUseCase)

    /**
     * Site-level variant over the same generic client; its constructor takes the last-seen use
     * case before the account, the reverse of the count use case above.
     */
    @Provides
    fun provideGetSiteUnreadNotificationCountUseCase(
        @GenericNotificationsClient notificationClient: NotificationsClient,
        getNotificationTabLastSeenUseCase: GetNotificationTabLastSeenUseCase,
        account: Account
    ): GetSiteUnseenNotificationCountUseCase =
        GetSiteUnseenNotificationCountUseCaseImpl(notificationClient, getNotificationTabLastSeenUseCase, account)

    /**
     * The unseen notification counts, for the screens that ask the account's view model factory for them.
     */
    @Provides
    @IntoMap
    @ViewModelKey(UnseenNotificationViewModel::class)
    fun bindUnreadNotificationViewModel(viewModel: UnseenNotificationViewModel): ViewModel = viewModel

    /**
     * The board, filter, service project, settings and issue view interfaces bound to the implementations
     * their features give, as the module's generated factories show.
     */
    @Provides
    fun provideBoardCommonsRepository(commonsRepository: DefaultBoardCommonsRepository): BoardCommonsRepository = commonsRepository

    /**
     * Binds the default board repository factory to its interface.
     */
    @Provides
    fun provideBoardRepositoryFactory(factory: DefaultBoardRepositoryFactory): BoardRepositoryFactory = factory

    /**
     * Board search repository bound to its implementation.
     */
    @Provides
    fun provideBoardSearchRepository(repository: BoardSearchRepositoryImpl): BoardSearchRepository = repository

    /**
     * Agile board use case bound to its implementation.
     */
    @Provides
    fun provideGetAgileBoardUseCase(impl: GetAgileBoardUseCaseImpl): GetAgileBoardUseCase = impl

    /**
     * Favourite filters DAO bound to its implementation.
     */
    @Provides
    fun provideFavouriteFiltersDao(dao: FavouriteFiltersDaoImpl): FavouriteFiltersDao = dao

    /**
     * Favourite filters local source bound to its implementation.
     */
    @Provides
    fun provideFavouriteFiltersLocalDataSource(impl: FavouriteFiltersLocalDataSourceImpl): FavouriteFiltersLocalDataSource = impl

    /**
     * Favourite filters repository bound to its implementation.
     */
    @Provides
    fun provideGetFavouriteFiltersRepository(repository: FavouriteFiltersRepositoryImpl): FavouriteFiltersRepository = repository

    /**
     * Service project getter bound to its default implementation.
     */
    @Provides
    fun provideGetJsdProject(getJsdProject: DefaultGetJsdProject): GetJsdProject = getJsdProject

    /**
     * Notification settings local source bound to its implementation.
     */
    @Provides
    fun provideNotificationSettingsLocalDataSource(impl: NotificationSettingsLocalDataSourceImpl): NotificationSettingsLocalDataSource = impl

    /**
     * Notification settings repository bound to its implementation.
     */
    @Provides
    fun provideNotificationSettingsRepository(impl: NotificationSettingsRepositoryImpl): NotificationSettingsRepository = impl

    /**
     * Incident flag use case bound to its implementation.
     */
    @Provides
    fun provideOpsgenieIncidentFlagUseCase(impl: GetOpsgenieIncidentEnabledFlagUseCaseImpl): GetOpsgenieIncidentEnabledFlagUseCase = impl

    /**
     * App type info provider bound to its default implementation.
     */
    @Provides
    fun provideAppTypeInfoProvider(impl: DefaultAppTypeInfoProvider): AppTypeInfoProvider = impl

    /**
     * Group-by function provider bound to its default implementation.
     */
    @Provides
    fun bindGroupByFunctionProvider(provider: DefaultGroupByFunctionProvider): GroupByFunctionProvider = provider

    /**
     * Unscoped: each injection makes a new board features proxy and store.
     */
    @Provides
    fun provideBoardFeaturesStore(retrofit: Retrofit): BoardFeaturesStore =
        DefaultBoardFeaturesStore(retrofit.create(RemoteBoardFeatures::class.java))

    /**
     * The can-invite store is given the CanInvite source and the scoped key-value DAO.
     */
    @Provides
    fun provideCanInviteStore(canInvite: CanInvite, keyValueDao: KeyValueDao): CanInviteStore =
        DelegateCanInviteStore(canInvite, keyValueDao)

    /**
     * Charts store over a new charts endpoint proxy, the scoped key-value DAO and the rx IO
     * scheduler.
     */
    @Provides
    fun provideChartsStore(retrofit: Retrofit, keyValueDao: KeyValueDao, @Io ioScheduler: rx.Scheduler): ChartsStore =
        DelegatingChartsStore(retrofit.create(RemoteChartsStore::class.java), keyValueDao, ioScheduler)

    /**
     * The board database source combines the Room board DAO, the key-value DAO, the local datetime
     * provider, the rx IO scheduler and the DB board transformer, in that constructor order.
     */
    @Provides
    fun provideDbBoardDataSource(
        boardDao: BoardDao,
        keyValueStore: KeyValueDao,
        dateTimeProvider: com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider,
        @Io ioScheduler: rx.Scheduler,
        dbBoardTransformer: DbBoardTransformer
    ): DbBoardDataSource = DefaultDbBoardDataSource(boardDao, keyValueStore, dateTimeProvider, ioScheduler, dbBoardTransformer)

    /**
     * Creates the favourite filters endpoint proxy here and pairs it with the REST transformer.
     */
    @Provides
    fun provideFavouriteFiltersRemoteDataSource(
        retrofit: Retrofit,
        transformer: RestFavouriteFiltersTransformer
    ): FavouriteFiltersRemoteDataSource = FavouriteFiltersRemoteImpl(retrofit.create(FavouriteFiltersRestApi::class.java), transformer)

    /**
     * Takes the local project source first, then the remote one, the reverse of the queue issue
     * count binding.
     */
    @Provides
    fun provideGetJsdCategoriesUseCase(
        localProjectDataSource: LocalProjectDataSource,
        remoteProjectDataSource: RemoteProjectDataSource
    ): GetJSDCategoriesUseCase = GetJSDCategoriesUseCaseImpl(localProjectDataSource, remoteProjectDataSource)

    /**
     * The profile use cases factory is built from the authentication delegate alone.
     */
    @Provides
    fun provideProfilesUseCasesFactory(authenticationDelegate: AuthenticationDelegate): ProfileUseCasesFactory =
        DefaultProfileUseCasesFactory(authenticationDelegate)

    /**
     * The filters, their default list, their favourites' queries on the account's database, and the
     * account's projects as the filter and project features give them.
     */
    @Provides
    fun provideFilterProvider(
        restClient: RestClient,
        restIssueClient: SearchRemoteDataSource,
        dbIssueSearchClient: DbIssueSearchClient,
        defaultFilters: List<Filter>,
        account: Account,
        @Io ioScheduler: rx.Scheduler,
        keyValueDao: KeyValueDao,
        authenticatedSharedPrefs: AuthenticatedSharedPrefs
    ): FiltersRepository = FiltersRepositoryImpl(
        restClient,
        restIssueClient,
        dbIssueSearchClient,
        defaultFilters,
        account.accountId,
        ioScheduler,
        keyValueDao,
        authenticatedSharedPrefs,
        BuildConfig.APPLICATION_ID
    )

    /**
     * The only List<Filter> binding here, so any unqualified List<Filter> injection, including the
     * filters repository, gets the DEFAULT_FILTERS constant.
     */
    @Provides
    fun provideDefaultFilters(): List<Filter> = DEFAULT_FILTERS

    /**
     * A new query object is built over the authenticated SQL driver on each injection.
     */
    @Provides
    fun provideFavouriteFiltersQueries(@AuthenticatedSqlDriver sqlDriver: SqlDriver): DbFavouriteFilterQueries =
        DbFavouriteFilterQueries(sqlDriver)

    /**
     * The same implementation class serves both tracker interfaces; both bindings are unscoped, so
     * each injection gets its own instance.
     */
    @Provides
    fun provideFilterScreenTracker(screenTracker: FilterScreenTrackerImpl): FilterScreenTracker = screenTracker

    /**
     * The list screen tracker is FilterScreenTrackerImpl as well.
     */
    @Provides
    fun provideFilterListScreenTracker(screenTracker: FilterScreenTrackerImpl): FilterListScreenTracker = screenTracker

    /**
     * Filters use case bound to its implementation.
     */
    @Provides
    fun provideGetFiltersUseCase(impl: GetFiltersUseCaseImpl): GetFiltersUseCase = impl

    /**
     * User projects DAO taken from the scoped Room database.
     */
    @Provides
    fun provideUserProjectDao(db: AuthenticatedRoomDatabase): UserProjectDao = db.userProjectsDao

    /**
     * The default search remote source is what the filters repository gets as its issue client.
     */
    @Provides
    fun provideSearchRemoteDataSource(dataSource: DefaultSearchRemoteDataSource): SearchRemoteDataSource = dataSource

    /**
     * Avatar fetch use case bound to its implementation.
     */
    @Provides
    fun provideFetchAvatarUseCase(impl: FetchAvatarUseCaseImpl): FetchAvatarUseCase = impl

    /**
     * Takes the unqualified Context, not the themed one used by the notification bindings, and
     * passes only the account id on to the store, with a new avatar endpoint proxy.
     */
    @Provides
    fun provideAvatarStore(
        retrofit: Retrofit,
        imageConverter: ImageConverter,
        account: Account,
        imageLoader: ImageLoader,
        context: Context
    ): AvatarStore = DefaultAvatarStore(
        retrofit.create(RemoteAvatarStore::class.java),
        imageConverter,
        account.accountId,
        imageLoader,
        context
    )

    /**
     * FilterUtils is an object, so this hands out that single instance.
     */
    @Provides
    fun provideFilterUtils(): FilterUtils = FilterUtils

    /**
     * Advanced search tooltip use case bound to its default implementation.
     */
    @Provides
    fun provideAdvancedSearchTooltipUseCase(useCase: DefaultAdvancedSearchTooltipUseCase): AdvancedSearchTooltipUseCase = useCase

    /**
     * The create, edit, rename, delete and associations use cases each take the Retrofit instance
     * itself, not a created endpoint.
     */
    @Provides
    fun provideCreateFilterUseCase(retrofit: Retrofit): CreateFilterUseCase = CreateFilterUseCaseImpl(retrofit)

    /**
     * Edit filter use case built from Retrofit.
     */
    @Provides
    fun provideEditFilterUseCase(retrofit: Retrofit): EditFilterUseCase = EditFilterUseCaseImpl(retrofit)

    /**
     * Rename filter use case built from Retrofit.
     */
    @Provides
    fun provideRenameFilterUseCase(retrofit: Retrofit): RenameFilterUseCase = RenameFilterUseCaseImpl(retrofit)

    /**
     * Delete filter use case built from Retrofit.
     */
    @Provides
    fun provideDeleteFilterUseCase(retrofit: Retrofit): DeleteFilterUseCase = DeleteFilterUseCaseImpl(retrofit)

    /**
     * Filter associations use case built from Retrofit.
     */
    @Provides
    fun provideGetFilterAssociationsUseCase(retrofit: Retrofit): GetFilterAssociationsUseCase =
        GetFilterAssociationsUseCaseImpl(retrofit)

    /**
     * Favourite filters setter bound to its implementation.
     */
    @Provides
    fun provideSetFavouriteFiltersUseCase(impl: SetFavouriteFiltersUseCaseImpl): SetFavouriteFiltersUseCase = impl

    /**
     * Filter result transformer bound to its default implementation.
     */
    @Provides
    fun provideFilterResultTransformer(impl: DefaultFilterResultTransformer): FilterResultTransformer = impl

    /**
     * Issue updates are served by the notification issue updates use case.
     */
    @Provides
    fun provideGetIssueUpdatesUseCase(impl: NotificationIssueUpdatesUseCase): GetIssueUpdatesUseCase = impl

    /**
     * The board search's stored and remote sources, and the classic boards' swimlane source over
     * the REST store.
     */
    @Provides
    fun provideLocalBoardSearchDataSource(impl: LocalBoardSearchDataSourceImpl): LocalBoardSearchDataSource = impl

    /**
     * Remote board search source bound to its implementation.
     */
    @Provides
    fun provideRemoteBoardSearchDataSource(impl: RemoteBoardSearchDataSourceImpl): RemoteBoardSearchDataSource = impl

    /**
     * The REST counterpart of the GRAPHQL swimlane binding: a new swimlane endpoint proxy wrapped
     * in the REST data source for each injection.
     */
    @Provides
    @BoardSource(Type.REST)
    fun provideRemoteSwimlaneStore(retrofit: Retrofit): SwimlaneDataSource =
        RestSwimlaneDataSource(retrofit.create(RemoteSwimlaneStore::class.java))
}
