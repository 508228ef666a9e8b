/*
 * Tells Dagger how to build the step-up graph: one shared event bus, the listeners and interceptor
 * that write into it, the processor that reads it, and the view manager, repository and helpers
 * around them. Bindings marked @Singleton are built once per component and reused, so consumers
 * share one DispatcherProvider, bus, view manager and decisions holder. Unscoped bindings build a
 * fresh object on each injection. Dagger matches providers by return type, so the order of methods
 * here does not matter, but each requested type needs exactly one binding.
 */
package com.atlassian.mobilekit.eus.di

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.PendingDecisionsHolder
import com.atlassian.mobilekit.eus.SitesRefresher
import com.atlassian.mobilekit.eus.SitesRefresherImpl
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.events.AccountUpdatesListenerApi
import com.atlassian.mobilekit.eus.events.AuthAccountUpdatesListener
import com.atlassian.mobilekit.eus.events.EUSAppLifecycleListener
import com.atlassian.mobilekit.eus.events.EUSEventBus
import com.atlassian.mobilekit.eus.events.EUSEventBusReadApi
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi
import com.atlassian.mobilekit.eus.events.EUSEventProcessor
import com.atlassian.mobilekit.eus.events.EUSResponseInterceptor
import com.atlassian.mobilekit.eus.events.EUSUserContextListener
import com.atlassian.mobilekit.eus.repo.StepUpRepository
import com.atlassian.mobilekit.eus.stepuperror.EUSErrorParser
import com.atlassian.mobilekit.eus.ui.StepUpStatusTracker
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi
import com.atlassian.mobilekit.eus.ui.StepUpViewManager
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.atlassian.mobilekit.module.user.UserContextProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Parameters not produced here, such as Application, AuthApi, UserContextProvider and
 * LogoutDelegate, come from the instances bound by the component factory.
 */
@Module
public class EUSDaggerModule {

    /**
     * A single instance is handed to the view manager, bus, listeners, decisions holder, sites
     * refresher and event processor.
     */
    @Provides
    @Singleton
    public fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    /**
     * logoutLocator is the LogoutDelegate bound by the component factory. Every injection of the
     * repository sees the same instance.
     */
    @Provides
    @Singleton
    public fun provideStepUpRepository(
        stepUpStatusTracker: StepUpStatusTrackerApi,
        logoutLocator: LogoutDelegate,
        analyticsTracker: EUSStepUpAnalytics,
    ): StepUpRepository {
        return StepUpRepository(
            stepUpStatusTracker,
            logoutLocator,
            analyticsTracker,
        )
    }

    /**
     * Built from the factory's Application. In this module only the view manager receives it.
     */
    @Provides
    @Singleton
    public fun provideActivityTracker(application: Application): ActivityTrackerApi = ActivityTrackerImpl(application)

    @Provides
    @Singleton
    public fun provideStepUpViewManager(
        authApi: AuthApi,
        activityTrackerApi: ActivityTrackerApi,
        dispatcherProvider: DispatcherProvider,
        stepUpStatusTracker: StepUpStatusTrackerApi,
    ): StepUpViewManagerApi {
        // The io scheduler is passed before the main-thread scheduler. Both are RxJava 1
        // schedulers passed by position, so their order must match the constructor's parameters.
        return StepUpViewManager(
            authApi,
            activityTrackerApi,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            dispatcherProvider,
            stepUpStatusTracker,
        )
    }

    /**
     * Tied to the process lifecycle owner below. This single bus is the object behind both the
     * read and the write interfaces.
     */
    @Provides
    @Singleton
    public fun provideEventBus(dispatcherProvider: DispatcherProvider, lifecycleOwner: LifecycleOwner): EUSEventBus =
        EUSEventBus(dispatcherProvider, lifecycleOwner)

    /**
     * Unscoped, so each request builds a new interceptor, yet every one writes into the same
     * singleton bus.
     */
    @Provides
    public fun provideResponseInterceptor(
        eventBus: EUSEventBusWriteApi,
        errorParser: EUSErrorParser,
        analyticsTracker: EUSStepUpAnalytics,
    ): EUSResponseInterceptorApi {
        return EUSResponseInterceptor(
            eventBus,
            errorParser,
            analyticsTracker,
        )
    }

    /**
     * Returns the lifecycle of the whole app process rather than of one activity. The bus and the
     * app lifecycle listener both receive it.
     */
    @Provides
    @Singleton
    public fun provideProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    /**
     * Unscoped, so each injection creates another listener on the same process lifecycle and bus.
     */
    @Provides
    public fun provideAppLifecycleListener(
        dispatcherProvider: DispatcherProvider,
        eventBus: EUSEventBusWriteApi,
        lifecycleOwner: LifecycleOwner,
        analyticsTracker: EUSStepUpAnalytics,
    ): EUSAppLifecycleListener {
        return EUSAppLifecycleListener(
            dispatcherProvider,
            eventBus,
            lifecycleOwner,
            analyticsTracker,
        )
    }

    @Provides
    @Singleton
    public fun provideAccountUpdatesListener(
        authApi: AuthApi,
        eventBus: EUSEventBusWriteApi,
        analyticsTracker: EUSStepUpAnalytics,
    ): AccountUpdatesListenerApi {
        // Uses the same io-then-main-thread scheduler order as the view manager.
        return AuthAccountUpdatesListener(
            authApi,
            eventBus,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            analyticsTracker,
        )
    }

    /**
     * Dagger builds the singleton AuthAccountUpdatesListener first and passes that same instance
     * in here.
     */
    @Provides
    @Singleton
    public fun provideUserContextListener(
        userContextProvider: UserContextProvider,
        eventBus: EUSEventBusWriteApi,
        accountUpdatesListenerApi: AccountUpdatesListenerApi,
        dispatcherProvider: DispatcherProvider,
        analyticsTracker: EUSStepUpAnalytics,
    ): EUSUserContextListener {
        return EUSUserContextListener(
            userContextProvider,
            eventBus,
            accountUpdatesListenerApi,
            dispatcherProvider,
            analyticsTracker,
        )
    }

    /**
     * Despite the method name, the bound type is PendingDecisionsHolder, and consumers request it
     * by that type.
     */
    @Provides
    @Singleton
    public fun providePendingCompletionStore(
        dispatcherProvider: DispatcherProvider,
        stepUpStatusTracker: StepUpStatusTrackerApi,
        analyticsTracker: EUSStepUpAnalytics,
    ): PendingDecisionsHolder {
        return PendingDecisionsHolder(dispatcherProvider, stepUpStatusTracker, analyticsTracker)
    }

    @Provides
    @Singleton
    public fun provideSitesRefresher(
        authApi: AuthApi,
        dispatcherProvider: DispatcherProvider,
    ): SitesRefresher {
        return SitesRefresherImpl(
            authApi,
            dispatcherProvider,
        )
    }

    /**
     * Serves as the reading side, taking the bus through EUSEventBusReadApi. Its view manager,
     * decisions holder and sites refresher are singletons, so it acts on the same objects the rest
     * of the graph uses.
     */
    @Provides
    @Singleton
    public fun provideEventProcessor(
        userContextProvider: UserContextProvider,
        eventBus: EUSEventBusReadApi,
        authApi: AuthApi,
        stepUpViewManagerApi: StepUpViewManagerApi,
        dispatcherProvider: DispatcherProvider,
        analyticsTracker: EUSStepUpAnalytics,
        pendingDecisionsHolder: PendingDecisionsHolder,
        sitesRefresher: SitesRefresher,
    ): EUSEventProcessor {
        return EUSEventProcessor(
            userContextProvider,
            eventBus,
            authApi,
            stepUpViewManagerApi,
            dispatcherProvider,
            analyticsTracker,
            pendingDecisionsHolder,
            sitesRefresher,
        )
    }

    /**
     * Both bus interfaces resolve to the one singleton EUSEventBus, so events written by the
     * interceptor and listeners reach the processor. These aliases add no new instance.
     */
    @Provides
    public fun provideEUSEventBusReadApi(eusEventBus: EUSEventBus): EUSEventBusReadApi {
        return eusEventBus
    }

    @Provides
    public fun provideEUSEventBusWriteApi(eusEventBus: EUSEventBus): EUSEventBusWriteApi {
        return eusEventBus
    }

    /**
     * Adds no scope of its own. Whether consumers share one StepUpStatusTracker depends on how
     * Dagger is told to build that class itself.
     */
    @Provides
    public fun provideStepUpStatusTracker(impl: StepUpStatusTracker): StepUpStatusTrackerApi = impl
}
