/*
 * Provides the object graph for DevicePolicyCoreComponent: Android plumbing (context, scheduler,
 * clock, dispatchers), a Retrofit service chain, two data sources with their repositories, the
 * policy scheduler, and an analytics wrapper passed to most of them. Remote policy data flows from
 * the Retrofit creator to the service factory, then to AtlassianPolicyDataSource,
 * AtlassianPolicyRepository, and finally DevicePolicyScheduler and the push handler. No provider
 * here carries a scope annotation, so Dagger runs each one again whenever its type is requested.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DefaultBuildConfig
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.Module
import dagger.Provides

@Module
internal class DevicePolicyCoreDaggerModule {

    /**
     * Every Context in the graph resolves to the application context taken from the bound
     * Application, which feeds the scheduler and the app restrictions data source.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    fun provideMobileKitScheduler(context: Context): MobileKitScheduler {
        return MobileKitScheduler(context)
    }

    /**
     * Returns the DevicePolicyData object itself, so every consumer shares one instance even
     * though this provider has no scope.
     */
    @Provides
    fun provideDevicePolicyDataApi(): DevicePolicyDataApi {
        return DevicePolicyData
    }

    @Provides
    fun provideBuildConfig(): BuildConfigInfo {
        return DefaultBuildConfig()
    }

    @Provides
    fun provideDefaultValueWrapper(): AppRestrictionsValueWrapper {
        return AppRestrictionsValueWrapper()
    }

    @Provides
    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    /**
     * Consumers read time through Clock; this binding reports epoch milliseconds from
     * System.currentTimeMillis.
     */
    @Provides
    fun provideClock(): Clock {
        return object : Clock {
            override fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()
        }
    }

    @Provides
    fun provideRetrofitCreator(): DevicePolicyCoreRetrofitCreator {
        return DevicePolicyCoreRetrofitCreator()
    }

    @Provides
    fun provideServiceFactory(retrofitCreator: DevicePolicyCoreRetrofitCreator): AtlassianPolicyServiceFactory {
        return AtlassianPolicyServiceFactory(retrofitCreator)
    }

    @Provides
    fun provideAppRestrictionsDataSource(
        context: Context,
        valueWrapper: AppRestrictionsValueWrapper,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider,
    ): AppRestrictionsDataSource {
        return AppRestrictionsDataSource(
            context = context,
            valueWrapper = valueWrapper,
            analytics = analytics,
            dispatcherProvider = dispatcherProvider,
        )
    }

    /**
     * Receives the restrictions data source built just above and combines it with the shared
     * DevicePolicyData object.
     */
    @Provides
    fun provideAppRestrictionsRepository(
        dataSource: AppRestrictionsDataSource,
        devicePolicyDataApi: DevicePolicyDataApi,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider,
    ): AppRestrictionsRepository {
        return AppRestrictionsRepository(
            dataSource = dataSource,
            devicePolicyDataApi = devicePolicyDataApi,
            analytics = analytics,
            dispatcherProvider = dispatcherProvider,
        )
    }

    /**
     * The bound DevicePolicyConfiguration reaches the graph only through this provider.
     */
    @Provides
    fun provideAtlassianPolicyDataSource(
        atlassianPolicyServiceFactory: AtlassianPolicyServiceFactory,
        configuration: DevicePolicyConfiguration,
        analytics: DevicePolicyCoreAnalytics,
        clock: Clock,
    ): AtlassianPolicyDataSource {
        return AtlassianPolicyDataSource(
            serviceFactory = atlassianPolicyServiceFactory,
            configuration = configuration,
            analytics = analytics,
            clock = clock,
        )
    }

    /**
     * The analytics argument is passed under the parameter name coreAnalytics.
     */
    @Provides
    fun provideDevicePolicyRepository(
        dataSource: AtlassianPolicyDataSource,
        devicePolicyDataApi: DevicePolicyDataApi,
        clock: Clock,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider,
        buildConfig: BuildConfigInfo,
    ): AtlassianPolicyRepository {
        return AtlassianPolicyRepository(
            dataSource = dataSource,
            devicePolicyDataApi = devicePolicyDataApi,
            clock = clock,
            coreAnalytics = analytics,
            dispatcherProvider = dispatcherProvider,
            buildConfigInfo = buildConfig,
        )
    }

    /**
     * Receives a freshly built AtlassianPolicyRepository along with the same Clock binding used by
     * the repository.
     */
    @Provides
    fun provideDevicePolicyScheduler(
        repository: AtlassianPolicyRepository,
        dispatcherProvider: DispatcherProvider,
        devicePolicyDataApi: DevicePolicyDataApi,
        mobileKitScheduler: MobileKitScheduler,
        clock: Clock,
    ): DevicePolicyScheduler {
        return DevicePolicyScheduler(
            repository = repository,
            scheduler = mobileKitScheduler,
            devicePolicyDataApi = devicePolicyDataApi,
            clock = clock,
            dispatcherProvider = dispatcherProvider,
        )
    }

    /**
     * Each request wraps the single bound AtlassianAnonymousTracking, so all analytics wrappers
     * report through the same tracker.
     */
    @Provides
    fun provideDevicePolicyCoreAnalytics(tracker: AtlassianAnonymousTracking): DevicePolicyCoreAnalytics {
        return DevicePolicyCoreAnalytics(tracker = tracker)
    }

    /**
     * Each request builds a new ActivityTrackerImpl over the Application;
     * RemoteNotificationsHandlerImpl registers its listener on the instance it receives.
     */
    @Provides
    fun provideActivityTrackerApi(
        application: Application,
    ): ActivityTrackerApi {
        return ActivityTrackerImpl(
            application = application,
        )
    }

    @Provides
    fun provideRemoteNotificationHandler(
        impl: RemoteNotificationsHandlerImpl,
    ): RemoteNotificationsHandlerApi {
        return impl
    }

    /**
     * Binds the interface to the implementation, which Dagger must build from its own injectable
     * constructor, since no other provider for it exists here.
     */
    @Provides
    fun provideSilentPushNotificationsStore(
        impl: SilentPushNotificationStoreImpl,
    ): SilentPushNotificationStoreApi {
        return impl
    }
}
