/*
 * Defines the per-account Dagger graph, built from one Account and an UnauthenticatedComponent
 * instance whose exposed bindings it reads. The listed modules contribute this graph's own
 * bindings. Bindings marked with either scope annotation are created once per component instance,
 * so each account kept by AuthenticatedComponentCache has its own copies. Code that Dagger does
 * not construct reaches the graph in three ways: provision methods that return a binding, inject
 * methods that fill an existing object, and androidInjector, which hands activities and fragments
 * to generated subcomponents. None of these is available until build() has returned.
 */
package com.atlassian.android.jira.core.di.authenticated

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.internal.data.pii.PersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.di.unauthenticated.UnauthenticatedComponent
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshData
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.android.jira.core.features.notification.di.NotificationListComponent
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.common.di.IssueScope
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper
import com.atlassian.android.jira.core.widget.JNAAppWidgetDataProvider
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCase
import com.atlassian.jira.feature.settings.AccountLocaleUseCase
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHelper
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.AuthenticatedCoroutineScope
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.jira.infrastructure.onboarding.OnboardingTourManager
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelper
import com.atlassian.jira.jsm.ops.oncall.impl.di.OnCallOnboardingTourManager
import com.atlassian.jira.jsm.ops.user.info.GetOpsUserInfoUseCase
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.engagekit.EngageKit
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import dagger.android.DispatchingAndroidInjector
import com.atlassian.android.jira.core.base.di.authenticated.BaseAuthenticatedModule
import com.atlassian.android.jira.core.features.dashboards.data.DashboardsDataModule
import com.atlassian.android.jira.core.features.home.data.recentissues.RecentIssuesDataModule
import com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessDataModule
import com.atlassian.android.jira.core.features.invite.InviteModule
import com.atlassian.android.jira.core.features.issue.common.di.ActivitySortOrderModule
import com.atlassian.android.jira.core.features.issue.common.di.AtlassianShareModule
import com.atlassian.android.jira.core.features.issue.common.di.IssueIncidentSearchModule
import com.atlassian.android.jira.core.features.issue.common.di.IssueModule
import com.atlassian.android.jira.core.features.issue.common.di.ProxyIssueProviderModule
import com.atlassian.android.jira.core.features.issue.common.di.RankDataModule
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.di.CmdbModule
import com.atlassian.android.jira.core.features.issue.create.di.CreateIssueFeatureFlagsModule
import com.atlassian.android.jira.core.features.issue.media.MediaAttachmentsModule
import com.atlassian.android.jira.core.features.issue.media.MediaModule
import com.atlassian.android.jira.core.features.issue.view.di.IssueFeatureFlagsModule
import com.atlassian.android.jira.core.features.project.ProjectDataModule
import com.atlassian.android.jira.core.features.releases.data.ReleasesDataModule
import com.atlassian.android.jira.core.features.screenrecorder.di.ScreenRecordingModule
import com.atlassian.android.jira.core.features.settings.debug.TemporaryFeatureFlagModule
import com.atlassian.android.jira.core.features.settings.push.di.NotificationSettingsModule
import com.atlassian.android.jira.core.graphql.GraphQLModule
import com.atlassian.android.jira.core.incidents.IncidentsDataModule
import dagger.BindsInstance
import com.atlassian.android.jira.core.features.issue.common.di.IssueActivityModule
import com.atlassian.android.jira.core.features.settings.general.di.SettingsActivityModule
import com.atlassian.android.jira.core.widget.di.JNAWidgetModule
import com.atlassian.android.jira.core.arch.ViewModelModule
import dagger.Component
import com.atlassian.android.jira.core.features.issue.create.di.CreateIssueFragmentsModule
import com.atlassian.android.jira.core.features.profile.di.ProfileModule
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardTabModule
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullScreenAdfEditorModule
import com.atlassian.android.jira.core.features.issue.common.di.IssueAndroidModule
import com.atlassian.android.jira.core.features.issue.common.di.AtlassianShareActivityModule
import com.atlassian.android.jira.core.features.settings.general.di.LanguageSettingsActivityModule
import com.atlassian.android.jira.core.features.project.boardless.di.BoardlessProjectUiModule
import com.atlassian.android.jira.core.features.search.di.IssueSearchFragmentModule
import com.atlassian.android.jira.core.features.project.di.ProjectsTabFragmentModule
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragmentModule
import com.atlassian.android.jira.core.features.notification.di.NotificationTabModule
import com.atlassian.android.jira.core.features.issue.common.data.project.di.IssueProjectModule
import com.atlassian.android.jira.core.features.issue.common.di.IssueIntentsApiModule
import com.atlassian.android.jira.core.features.issue.common.di.AppIssueFeatureModule
import com.atlassian.android.jira.core.features.roadmap.di.RoadmapModule
import com.atlassian.android.jira.core.features.project.di.ProjectSettingsDomainModule
import com.atlassian.android.jira.core.features.board.transition.BoardTransitionsModule
import dagger.android.AndroidInjectionModule
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.di.LinkedAlertsModule
import com.atlassian.jira.feature.debugger.impl.di.DebuggerAuthenticatedModule
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationAuthenticatedModule
import com.atlassian.jira.feature.board.impl.di.BoardFeatureModule
import com.atlassian.android.jira.core.features.reports.di.ReportsModule
import com.atlassian.jira.jsm.feature.jsmforms.impl.di.JsmFormsModule
import com.atlassian.jira.jwm.theme.impl.di.JwmThemeModule

/**
 * Dagger requires a component to carry every scope used by a scoped binding in its modules, so
 * both annotations are needed here; dropping one breaks compilation for bindings of that scope.
 * Through dependencies, these modules see only the types that UnauthenticatedComponent exposes
 * from its own provision methods. AndroidInjectionModule declares the injector-factory maps that
 * ContributesAndroidInjector modules such as AccountEntryPoints fill.
 */
@IssueScope
@AuthenticatedScope
@Component(
    dependencies = [UnauthenticatedComponent::class],
    modules = [
        AndroidInjectionModule::class,
        AuthenticatedModule::class,
        AuthenticatedDataModule::class,
        BaseAuthenticatedModule::class,
        NetworkModule::class,
        ActivitySortOrderModule::class,
        AtlassianShareModule::class,
        CmdbModule::class,
        CreateIssueFeatureFlagsModule::class,
        DashboardsDataModule::class,
        GraphQLModule::class,
        IncidentsDataModule::class,
        InviteModule::class,
        IssueFeatureFlagsModule::class,
        IssueIncidentSearchModule::class,
        IssueModule::class,
        MediaAttachmentsModule::class,
        MediaModule::class,
        NotificationSettingsModule::class,
        ProjectDataModule::class,
        ProxyIssueProviderModule::class,
        QuickAccessDataModule::class,
        RankDataModule::class,
        RecentIssuesDataModule::class,
        ReleasesDataModule::class,
        ScreenRecordingModule::class,
        TemporaryFeatureFlagModule::class,
        IssueActivityModule::class,
        SettingsActivityModule::class,
        JNAWidgetModule::class,
        ViewModelModule::class,
        AccountEntryPoints::class,
        CreateIssueFragmentsModule::class,
        ProfileModule::class,
        DashboardTabModule::class,
        FullScreenAdfEditorModule::class,
        IssueAndroidModule::class,
        AtlassianShareActivityModule::class,
        LanguageSettingsActivityModule::class,
        BoardlessProjectUiModule::class,
        IssueSearchFragmentModule::class,
        ProjectsTabFragmentModule::class,
        IssuesTabFragmentModule::class,
        NotificationTabModule::class,
        IssueProjectModule::class,
        IssueIntentsApiModule::class,
        AppIssueFeatureModule::class,
        RoadmapModule::class,
        ProjectSettingsDomainModule::class,
        BoardTransitionsModule::class,
        JsmFormsModule::class,
        LinkedAlertsModule::class,
        JwmThemeModule::class,
        DebuggerAuthenticatedModule::class,
        PushNotificationAuthenticatedModule::class,
        BoardFeatureModule::class,
        ReportsModule::class,
    ]
)
/**
 * Each no-argument method returns the graph's binding for its return type and qualifier, and
 * Dagger checks at compile time that every one resolves. A scoped binding returns the same
 * instance on every call to the same component.
 */
interface AuthenticatedComponent {
    fun application(): Application
    fun context(): Context
    // Returns the Account passed to Builder.account. AuthenticatedComponentCache reads it to
    // compare localAuthId with the account it is asked for.
    fun account(): Account
    fun appPrefs(): AppPrefs
    // Dispatches injection by the runtime class of the target, looking it up in the maps filled by
    // ContributesAndroidInjector methods. Injecting a class with no entry throws.
    fun androidInjector(): DispatchingAndroidInjector<Any>
    fun mobileFeatures(): MobileFeatures
    // The qualifier with Scope.Account selects the account-level client. Without it, Dagger would
    // look for an unqualified FeatureFlagClient, which is a separate binding.
    @ConfigClient(scope = ConfigClient.Scope.Account)
    fun provideFeatureFlagClient(): FeatureFlagClient
    fun atlassianAnonymousTracking(): AtlassianAnonymousTracking
    fun messageDelegate(): MessageDelegate
    fun errorDelegate(): ErrorDelegate
    fun connectivityManager(): ConnectivityManager

    // AuthenticatedComponentCache.removeComponent cancels this scope when it drops the component,
    // so coroutines launched here end with the account's graph. The qualifier keeps this scope
    // apart from other CoroutineScope bindings.
    @AuthenticatedCoroutineScope
    fun coroutineScope(): CoroutineScope
    fun siteProvider(): SiteProvider
    fun dynamicConfigClient(): DynamicConfigClient
    fun notificationListComponentBuilder(): NotificationListComponent.Builder
    fun tracker(): JiraUserEventTracker
    fun notificationSmartRepliesUseCase(): NotificationSmartRepliesUseCase
    fun jwmFeatureFlagsConfig(): JwmFeatureFlagsConfig
    fun myselfProvider(): MyselfProvider
    fun genericRestclient(): GenericRestClient
    // NotificationActionHelper is both provided here and injectable through inject below. This
    // method returns the graph's instance, while inject fills an instance created elsewhere.
    fun notificationActionHelper(): NotificationActionHelper
    // This NotificationCommentHelper comes from the feature.push.notification package. The inject
    // overload below takes a different class with the same simple name from
    // peripheral.push.system.comment.
    fun notificationCommentHelper(): NotificationCommentHelper
    // Same unqualified type as tracker(), so both methods resolve to one binding.
    fun jiraUserEventTracker(): JiraUserEventTracker
    fun opsNotificationActionHelper(): OpsNotificationActionHelper
    fun opsNotificationMessageHelper(): OpsNotificationMessageHelper
    // The qualifier picks one NotificationsClient binding. Injection sites must use the same
    // annotation to receive it.
    @GenericNotificationsClient
    fun genericNotificationsClient(): NotificationsClient
    // The return type is nullable, so the binding may supply null and callers must handle its
    // absence.
    @GlobalAnalyticsServerV3
    fun gasV3AtlassianUserTracking(): AtlassianUserTracking?
    @OnCallOnboardingTourManager
    fun provideOnCallOnboardingTourManager(): OnboardingTourManager
    fun mobileConfigProvider(): MobileConfigProvider
    fun globalSiteProvider(): GlobalSiteProvider
    fun accountRepository(): AccountRepository
    fun authenticatedSharedPrefs(): AuthenticatedSharedPrefs
    // As unqualified types, these two return the graph's default Retrofit and OkHttpClient. A
    // qualified binding of the same type is not reached through them.
    fun retrofit(): Retrofit
    fun okHttpClient(): OkHttpClient
    fun googleApiProvider(): GoogleApiProvider
    fun localeUseCase(): AccountLocaleUseCase
    fun personallyIdentifiableInformationCleaner(): PersonallyIdentifiableInformationCleaner
    // JnaAppWidgetDataProvider comes from the widget feature package. The inject method below
    // targets JNAAppWidgetDataProvider, a different class despite the similar name.
    fun jnaAppWidgetDataProvider(): JnaAppWidgetDataProvider
    fun engageKit(): EngageKit
    fun incrementIssueTabInteractionUseCase(): IncrementIssuesTabInteractionUseCase
    fun appInteractionRepository(): AppInteractionRepository
    fun baseUrlBuilder(): BaseUrlBuilder
    fun authenticationHelper(): AuthenticationHelper
    fun keyValueDao(): KeyValueDao
    // The get prefix makes no difference to Dagger; only the return type and qualifiers select the
    // binding.
    fun getOpsNotificationManager(): OpsNotificationManager
    fun getOpsUserInfoUseCase(): GetOpsUserInfoUseCase

    fun getFetchFreshData(): FetchFreshData
    fun prefetchIssue(): PreFetchIssue

    // These are members-injection methods: Dagger sets the @Inject fields and methods of an object
    // the caller already created, resolving each from this graph. The parameter's declared type
    // decides which members are filled, so @Inject members declared only in a subclass are left
    // unset.
    fun inject(jnaAppWidgetDataProvider: JNAAppWidgetDataProvider)
    fun inject(notificationActionHelper: NotificationActionHelper)
    // Fully qualified because the imported NotificationCommentHelper is a different class.
    fun inject(notificationCommentHelper: com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper)
    // The presenters here are built outside Dagger, and their injected members stay unset until
    // this method runs on them.
    fun inject(homePresenter: com.atlassian.android.jira.core.features.home.HomePresenter)
    fun inject(welcomePresenter: com.atlassian.android.jira.core.features.welcome.WelcomePresenter)

    // Dagger generates the implementation, and the setters may be called in any order. build()
    // throws IllegalStateException if account or component was not set.
    @Component.Builder
    interface Builder {
        // @BindsInstance makes this Account injectable anywhere in the graph, for example as the
        // account parameter of AuthenticatedDataModule.provideAuthenticatedSqlDriver.
        @BindsInstance
        fun account(account: Account): Builder
        // Supplies the dependency instance whose provision methods back every binding this graph
        // reads from UnauthenticatedComponent.
        fun component(component: UnauthenticatedComponent): Builder
        // Each call creates a new graph with fresh scoped instances. AuthenticatedComponentCache
        // keeps one graph per account key.
        fun build(): AuthenticatedComponent
    }
}
