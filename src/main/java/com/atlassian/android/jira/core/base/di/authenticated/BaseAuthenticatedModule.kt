/*
 * Dagger module that builds the objects one signed-in account needs: REST and GraphQL clients,
 * analytics trackers, the SQLDelight database with its column adapters, and config, feature, site
 * and preference providers. Most inputs come from the injected Account and GlobalSiteProvider,
 * which fix each client's server URL, and from the shared Retrofit and OkHttpClient. Trackers form
 * a chain: the GAS v3 user tracker feeds JiraUserEventTracker, which GraphQLEventTracker wraps in
 * turn. Bindings marked AuthenticatedScope are created once per scoped component and then reused.
 * Unscoped bindings build a new object on every injection.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import android.app.Application
import android.content.Context

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.okHttpClient
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.base.di.gson
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionCode
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.DefaultMobileConfigProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.DefaultRestMobileConfigClient
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.RestMobileConfigClient
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.MobileConfigRemoteDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.user.DefaultMyselfProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticPropertiesHelper
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticScreenTrackingHelper
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHeaderProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountRepositoryAccountProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.DefaultAuthenticatedAccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.DefaultSiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.DefaultFeedbackProvider
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider
import com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.ExperimentalDevelopmentInformationInterceptor
import com.atlassian.android.jira.core.common.internal.util.error.UserErrorEventLogger
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId
import com.atlassian.android.jira.core.features.config.DefaultMobileFeatures
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.filter.presentation.FilterIssuesUIProviderImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType
import com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker
import com.atlassian.android.jira.core.features.issue.view.screen.data.local.dbFieldOrderAdapter
import com.atlassian.android.jira.core.features.notifications.DbNotifications
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.jira.feature.push.notification.NotificationCategory
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.AuthenticatedCoroutineScope
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.engagekit.EngageKit
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig
import com.atlassian.mobilekit.module.engagekit.EngageKitFactory
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.GraphQLEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.DefaultEnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DefaultDateTimeProvider
import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker as GraphQLUserEventTracker
import com.atlassian.android.jira.core.base.di.ConcurrencyModule
import dagger.Module
import dagger.Provides

import java.net.URL

import kotlinx.coroutines.CoroutineScope

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import rx.Scheduler

/**
 * Including ConcurrencyModule makes its bindings, such as the Io scheduler used below, part of any
 * component that installs this module.
 */
@Module(includes = [ConcurrencyModule::class])
internal open class BaseAuthenticatedModule {

    /**
     * Retrofit builds the UserApiInterface implementation here, so the provider receives a ready
     * API object together with the key-value store and the user event tracker.
     */
    @AuthenticatedScope
    @Provides
    fun provideMyselfProvider(
        keyValueDao: KeyValueDao,
        retrofit: Retrofit,
        analytics: JiraUserEventTracker
    ): MyselfProvider =
        DefaultMyselfProvider(keyValueDao, retrofit.create(UserApiInterface::class.java), analytics)

    /**
     * The feedback screen's settings live in the static feedback module, so each injection gets a
     * new provider over the same state.
     */
    @Provides
    fun provideFeedbackProvider(): FeedbackProvider = DefaultFeedbackProvider()

    /**
     * The Adapter's arguments follow the generated column order: the action-type enum column
     * first, then the list-of-strings column. EnumColumnAdapter stores each enum by its constant
     * name, so renaming a DbIssueFieldActionType constant makes rows already stored under the old
     * name fail to decode.
     */
    @AuthenticatedScope
    @Provides
    fun provideDbIssueFieldOperationsAdapter(
        listOfStringsAdapter: ListOfStringsAdapter
    ): DbIssueField.Adapter {
        return DbIssueField.Adapter(
            EnumColumnAdapter<DbIssueFieldActionType>(),
            listOfStringsAdapter
        )
    }

    /**
     * NotificationCategory values are stored by constant name through EnumColumnAdapter, so
     * renaming a constant breaks reading of existing notification rows.
     */
    @AuthenticatedScope
    @Provides
    fun provideDbNotificationsAdapter(): DbNotifications.Adapter {
        return DbNotifications.Adapter(
            EnumColumnAdapter<NotificationCategory>()
        )
    }

    /**
     * Uses the account-scoped feature flag client and the coroutine scope qualified as
     * authenticated, not global ones, so config is resolved against this account.
     */
    @AuthenticatedScope
    @Provides
    fun provideMobileConfigProvider(
        remoteDataSource: MobileConfigRemoteDataSource,
        keyValueDao: KeyValueDao,
        errorEventLogger: ErrorEventLogger,
        @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient,
        @AuthenticatedCoroutineScope authScope: CoroutineScope
    ): MobileConfigProvider {
        return DefaultMobileConfigProvider(
            keyValueDao = keyValueDao,
            errorEventLogger = errorEventLogger,
            featureFlagClient = featureFlagClient,
            mobileConfigRemoteDataSource = remoteDataSource,
            authScope = authScope
        )
    }

    /**
     * The site's apiPrivateUrl is an OkHttp HttpUrl. It is turned into text and then into
     * java.net.URL, the type passed as discoveryServicesUrl. The project key is fixed at "jira".
     */
    @AuthenticatedScope
    @Provides
    fun provideEngageKitConfig(globalSiteProvider: GlobalSiteProvider, account: Account): EngageKitConfig {
        val site = globalSiteProvider.getSite(account).apiPrivateUrl.toString()
        val url = URL(site)

        return EngageKitConfig(
            discoveryServicesUrl = url,
            cloudId = account.cloudId,
            defaultProjectKey = "jira"
        )
    }

    /**
     * EngageKit authenticates its requests through a header provider built from this account and
     * AuthApi.
     */
    @AuthenticatedScope
    @Provides
    fun provideEngageKit(
        application: Application,
        engageKitConfig: EngageKitConfig,
        account: Account,
        authApi: AuthApi
    ): EngageKit =
        EngageKitFactory.create(
            engageKitConfig = engageKitConfig,
            kitAuthHeaderProvider = AuthenticationHeaderProvider(account, authApi),
            androidContext = application
        )

    /**
     * The Set annotation JvmSuppressWildcards is needed because Kotlin would otherwise expose the
     * parameter to Dagger as a wildcard set, which does not match the multibound Set of
     * Destination. Destinations are attached before the tracker is handed to EngageKit, so
     * EngageKit's events go to every bound destination.
     */
    @AuthenticatedScope
    @Provides
    fun provideAtlassianAnonymousTracking(
        application: Application,
        product: Product,
        engageKit: EngageKit,
        destinations: Set<@JvmSuppressWildcards Destination>
    ): AtlassianAnonymousTracking {
        val tracking = AtlassianTrackingFactory.getAtlassianAnonymousTracker(
            application = application,
            product = product,
            defaultProperties = AnalyticPropertiesHelper.defaultProperties,
            defaultScreenTrackingAttributes = AnalyticScreenTrackingHelper.defaultScreenTracking
        ).addDestinations(destinations)

        engageKit.addTracker(tracking)

        return tracking
    }

    /**
     * Same construction as the default anonymous tracker, but with the GAS v3 product. It is not
     * registered with EngageKit.
     */
    @AuthenticatedScope
    @Provides
    @GlobalAnalyticsServerV3
    fun provideAtlassianAnonymousTrackingGasV3(
        application: Application,
        @GlobalAnalyticsServerV3 product: Product,
        destinations: Set<@JvmSuppressWildcards Destination>
    ): AtlassianAnonymousTracking =
        AtlassianTrackingFactory.getAtlassianAnonymousTracker(
            application = application,
            product = product,
            defaultProperties = AnalyticPropertiesHelper.defaultProperties,
            defaultScreenTrackingAttributes = AnalyticScreenTrackingHelper.defaultScreenTracking
        ).addDestinations(destinations)

    /**
     * Identifies the user by accountId and email, and passes the account's orgId as the data-use
     * policy identifier, so events carry both user and organisation.
     */
    @AuthenticatedScope
    @Provides
    @GlobalAnalyticsServerV3
    fun provideAtlassianUserTrackingGasV3(
        application: Application,
        @GlobalAnalyticsServerV3 product: Product,
        account: Account,
        destinations: Set<@JvmSuppressWildcards Destination>
    ): AtlassianUserTracking {
        return AtlassianTrackingFactory.getAtlassianUserTracker(
            application = application,
            product = product,
            userIdentifier = AtlassianAccountId(
                identifier = account.accountId,
                email = account.email
            ),
            defaultProperties = AnalyticPropertiesHelper.defaultProperties,
            defaultScreenTrackingAttributes = AnalyticScreenTrackingHelper.defaultScreenTracking,
            dataUsePolicyIdentifier = OrgId(account.orgId)
        ).addDestinations(destinations)
    }

    /**
     * Every event sent through JiraUserEventTracker goes out via the GAS v3 user tracker. App
     * interactions are recorded on the Io scheduler, and failures go to the error logger.
     */
    @AuthenticatedScope
    @Provides
    fun provideJiraUserEventTracker(
        @GlobalAnalyticsServerV3 gasV3UserTracking: AtlassianUserTracking,
        appInteractionRepository: AppInteractionRepository,
        @Io ioScheduler: Scheduler,
        errorEventLogger: ErrorEventLogger,
        jiraUfoExperienceTracker: JiraUfoExperienceTracker
    ): JiraUserEventTracker {
        return AuthenticatedEventTracker(
            gasV3UserTracking,
            appInteractionRepository,
            ioScheduler,
            errorEventLogger,
            jiraUfoExperienceTracker
        )
    }

    /**
     * Scoped, so all injections within one authenticated component share the same repository
     * instance.
     */
    @AuthenticatedScope
    @Provides
    fun provideAuthenticatedAccountRepository(): AuthenticatedAccountRepository {
        return DefaultAuthenticatedAccountRepository()
    }

    /**
     * Unscoped: each injection gets a new wrapper, but all wrappers read the same injected
     * AccountRepository.
     */
    @Provides
    fun provideAccountProvider(accountRepository: AccountRepository): AccountProvider {
        return AccountRepositoryAccountProvider(accountRepository)
    }

    /**
     * Wraps the themed application context with the account. This is the unqualified Context
     * binding of this module, which provideAuthenticatedSharedPrefs receives.
     */
    @AuthenticatedScope
    @Provides
    fun provideAuthenticatedContext(
        @DefaultAppTheme
        context: Context,
        account: Account
    ): Context {
        return AccountContext(context, account)
    }

    /**
     * The database constructor takes adapters in its own generated order (issue, issue field,
     * notifications, permissions), which differs from the parameter order here. Swapping two
     * adapters of different types fails to compile, so the order must follow the generated
     * signature.
     */
    @AuthenticatedScope
    @Provides
    fun provideAuthenticatedDelightDb(
        @AuthenticatedSqlDriver sqlDriver: SqlDriver,
        dbPermissionAdapter: DbPermissions.Adapter,
        dbIssueAdapter: DbIssue.Adapter,
        dbIssueFieldAdapter: DbIssueField.Adapter,
        dbNotificationsAdapter: DbNotifications.Adapter
    ): AuthenticatedDelightDatabase {
        return AuthenticatedDelightDatabase(
            sqlDriver,
            dbIssueAdapter,
            dbIssueFieldAdapter,
            dbNotificationsAdapter,
            dbPermissionAdapter
        )
    }

    @AuthenticatedScope
    @Provides
    fun provideDbPermissionsAdapter(listOfStringsAdapter: ListOfStringsAdapter): DbPermissions.Adapter {
        return DbPermissions.Adapter(listOfStringsAdapter)
    }

    /**
     * dbFieldOrderAdapter is a single shared value, and this scoped binding wraps it once per
     * component.
     */
    @AuthenticatedScope
    @Provides
    fun provideDbIssueAdapter(): DbIssue.Adapter {
        return DbIssue.Adapter(dbFieldOrderAdapter)
    }

    /**
     * Combines the injected Retrofit with the shared gson instance from the di package rather than
     * an injected one.
     */
    @AuthenticatedScope
    @Provides
    fun provideGenericRestClient(
        retrofit: Retrofit
    ): GenericRestClient {
        return GenericRestClient(
            retrofit = retrofit,
            gson = gson
        )
    }

    @AuthenticatedScope
    @Provides
    fun provideRestMobileConfigClient(retrofit: Retrofit): RestMobileConfigClient {
        return DefaultRestMobileConfigClient(retrofit)
    }

    /**
     * These two headers are attached to every Apollo client built in this module. The version
     * header carries the VersionCode string unchanged.
     */
    @AuthenticatedScope
    @Provides
    fun provideHttpHeaders(@VersionCode versionCode: String): List<HttpHeader> {
        return listOf(
            HttpHeader(name = "atl-client-name", value = "jira-mobile-android"),
            HttpHeader(name = "atl-client-version", value = versionCode)
        )
    }

    /**
     * newBuilder derives a client that shares the base OkHttpClient's connection pool and
     * dispatcher. The development-information interceptor is added only to this derived client, so
     * the other clients are not affected. addPathSegment appends "graphql" as an encoded path
     * segment, and a base path ending in a slash gains it as its last segment without leaving an
     * empty segment before it. httpExposeErrorBody(true) keeps the body of non-2xx responses
     * available on Apollo's HTTP exception.
     */
    @AuthenticatedScope
    @Provides
    @GraphQl(GraphQlType.ATLASSIAN_EXPERIMENTAL)
    fun provideJiraMobileExperimentalApolloClient(
        okHttpClient: OkHttpClient,
        globalSiteProvider: GlobalSiteProvider,
        account: Account,
        httpHeaders: List<HttpHeader>
    ): ApolloClient {
        return ApolloClient.Builder()
            .httpHeaders(httpHeaders)
            .httpExposeErrorBody(true)
            .okHttpClient(
                okHttpClient.newBuilder()
                    .addInterceptor(ExperimentalDevelopmentInformationInterceptor())
                    .build()
            )
            .serverUrl(
                globalSiteProvider.getSite(account)
                    .apiPrivateUrl
                    .newBuilder()
                    .addPathSegment("graphql")
                    .build()
                    .toString()
            )
            .build()
    }

    /**
     * Same endpoint as the experimental client (apiPrivateUrl plus "graphql") and the same
     * headers, but it uses the injected OkHttpClient as is, with no extra interceptor.
     */
    @AuthenticatedScope
    @Provides
    @GraphQl(GraphQlType.ATLASSIAN)
    fun provideMediaApolloClient(
        okHttpClient: OkHttpClient,
        globalSiteProvider: GlobalSiteProvider,
        account: Account,
        httpHeaders: List<HttpHeader>
    ): ApolloClient {
        return ApolloClient.Builder()
            .httpHeaders(httpHeaders)
            .httpExposeErrorBody(true)
            .okHttpClient(okHttpClient)
            .serverUrl(
                globalSiteProvider.getSite(account)
                    .apiPrivateUrl
                    .newBuilder()
                    .addPathSegment("graphql")
                    .build()
                    .toString()
            )
            .build()
    }

    /**
     * Differs from the other GraphQL clients only in its base: oauthStargateUrl rather than
     * apiPrivateUrl.
     */
    @AuthenticatedScope
    @Provides
    @GraphQl(GraphQlType.JIRA_MOBILE)
    fun provideJiraMobileApolloClient(
        okHttpClient: OkHttpClient,
        globalSiteProvider: GlobalSiteProvider,
        account: Account,
        httpHeaders: List<HttpHeader>
    ): ApolloClient {
        // The site's own GraphQL, reached through the gateway like the site's REST calls.
        return ApolloClient.Builder()
            .httpHeaders(httpHeaders)
            .httpExposeErrorBody(true)
            .okHttpClient(okHttpClient)
            .serverUrl(
                globalSiteProvider.getSite(account)
                    .oauthStargateUrl
                    .newBuilder()
                    .addPathSegment("graphql")
                    .build()
                    .toString()
            )
            .build()
    }

    /**
     * The server URL is built by plain string concatenation: the text of the BaseUrl-qualified
     * HttpUrl followed directly by "gira/1/". It is not resolved through HttpUrl, unlike the other
     * clients.
     */
    @AuthenticatedScope
    @Provides
    @GraphQl(GraphQlType.GIRA)
    fun provideGiraApolloClient(
        okHttpClient: OkHttpClient,
        @BaseUrl baseUrl: HttpUrl,
        httpHeaders: List<HttpHeader>
    ): ApolloClient {
        return ApolloClient.Builder()
            .httpHeaders(httpHeaders)
            .httpExposeErrorBody(true)
            .okHttpClient(okHttpClient)
            .serverUrl("$baseUrl" + "gira/1/")
            .build()
    }

    /**
     * The preference store is keyed by the account's sanitisedUniqueId, so different accounts get
     * separate stores.
     */
    @AuthenticatedScope
    @Provides
    fun provideAuthenticatedSharedPrefs(
        context: Context,
        account: Account
    ): AuthenticatedSharedPrefs {
        val accountUUId = account.sanitisedUniqueId()
        return AuthenticatedSharedPrefs(context, accountUUId)
    }

    /**
     * Feature checks combine the remote mobile config with local app preferences. This binding is
     * created after MobileConfigProvider, which it depends on.
     */
    @AuthenticatedScope
    @Provides
    fun provideMobileFeatures(
        mobileConfigProvider: MobileConfigProvider,
        appPrefs: AppPrefs
    ): MobileFeatures {
        return DefaultMobileFeatures(
            mobile = mobileConfigProvider,
            appPrefs = appPrefs
        )
    }

    /**
     * Binds a SiteProvider fixed to this account, so callers do not pass the account to
     * GlobalSiteProvider themselves.
     */
    @AuthenticatedScope
    @Provides
    fun provideSiteProvider(
        account: Account,
        globalSiteProvider: GlobalSiteProvider
    ): SiteProvider {
        return DefaultSiteProvider(account, globalSiteProvider)
    }

    /**
     * Unscoped: each injection site gets its own tracker, so elapsed times are never shared
     * between consumers.
     */
    @Provides
    fun provideJiraElapsedTimeTracker(): JiraElapsedTimeTracker {
        return JiraElapsedTimeTracker()
    }

    /**
     * Exposes the implementation under its interface. Being unscoped, each request yields whatever
     * instance Dagger builds for FilterIssuesUIProviderImpl.
     */
    @Provides
    internal fun issuesFilterUIProvider(
        impl: FilterIssuesUIProviderImpl
    ): FilterIssuesUIProvider {
        return impl
    }

    /**
     * The scope annotation makes every ErrorEventLogger request in the component receive the same
     * UserErrorEventLogger, even if that class is unscoped on its own.
     */
    @Provides
    @AuthenticatedScope
    fun provideUserErrorEventLogger(
        logger: UserErrorEventLogger
    ): ErrorEventLogger {
        return logger
    }

    /**
     * Unscoped, so each injection gets a new DefaultDateTimeProvider.
     */
    @Provides
    fun provideDateTimeProvider(): DateTimeProvider = DefaultDateTimeProvider()

    /**
     * Unscoped. Each injection builds a new provider over the same account and AuthApi.
     */
    @Provides
    fun provideEnvironmentProvider(account: Account, authApi: AuthApi): EnvironmentProvider =
        DefaultEnvironmentProvider(account, authApi)

    /**
     * The GraphQL clients' events go out through the signed-in user's tracker.
     */
    @Provides
    fun provideGraphQLEventTracker(tracker: JiraUserEventTracker): GraphQLUserEventTracker =
        GraphQLEventTracker(tracker)
}
