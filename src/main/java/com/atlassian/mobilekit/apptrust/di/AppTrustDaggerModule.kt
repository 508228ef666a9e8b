/*
 * Supplies the object graph behind AppTrustRepository. The repository is assembled from a network
 * data source, a Play Integrity token provider, context-backed storage, analytics that wrap the
 * anonymous tracker, and the Play services availability checker. Context and
 * AtlassianAnonymousTracking are not created here and come from the component builder. Every
 * binding is singleton-scoped, so one component instance hands the same object to every consumer.
 */
package com.atlassian.mobilekit.apptrust.di

import android.content.Context
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorageImpl
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal class AppTrustDaggerModule {

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    /**
     * Through singleton scope, one instance is shared by the data source, the token provider and
     * the repository, so all their events go through one tracking wrapper.
     */
    @Provides
    @Singleton
    fun provideAppTrustAnalytics(atlassianAnonymousTracking: AtlassianAnonymousTracking): AppTrustAnalytics {
        return AppTrustAnalytics(atlassianAnonymousTracking)
    }

    @Provides
    @Singleton
    fun provideAppTrustRepository(
        context: Context,
        appTrustDataSource: AppTrustDataSource,
        integrityTokenProvider: IntegrityTokenProvider,
        appTrustStorage: AppTrustStorage,
        appTrustAnalytics: AppTrustAnalytics,
        googleApiAvailability: GoogleApiAvailability
    ) = AppTrustRepository(
        context,
        appTrustDataSource,
        integrityTokenProvider,
        appTrustStorage,
        appTrustAnalytics,
        googleApiAvailability
    )

    /**
     * Only a fresh Retrofit.Builder is handed over here; the base URL and logging are chosen
     * later, on each createService call.
     */
    @Provides
    @Singleton
    fun provideAppTrustServiceFactory(): AppTrustServiceFactory {
        return AppTrustServiceFactory(Retrofit.Builder())
    }

    @Provides
    @Singleton
    fun provideAppTrustDataSource(
        appTrustServiceFactory: AppTrustServiceFactory,
        appTrustAnalytics: AppTrustAnalytics
    ): AppTrustDataSource {
        return AppTrustDataSource(appTrustServiceFactory, appTrustAnalytics)
    }

    /**
     * Built from the bound Context and consumed only by IntegrityTokenProvider below.
     */
    @Provides
    @Singleton
    fun provideAppTrustIntegrityManager(context: Context): IntegrityManager {
        return IntegrityManagerFactory.create(context)
    }

    @Provides
    @Singleton
    fun provideIntegrityTokenProvider(
        integrityManager: IntegrityManager,
        appTrustAnalytics: AppTrustAnalytics
    ): IntegrityTokenProvider {
        return IntegrityTokenProvider(integrityManager, appTrustAnalytics)
    }

    @Provides
    @Singleton
    fun provideAppTrustStorage(context: Context): AppTrustStorage = AppTrustStorageImpl(context)

    /**
     * Returns the process-wide Play services instance as a binding, so the repository receives it
     * by injection.
     */
    @Provides
    @Singleton
    fun provideGoogleAvailabilityApi(): GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
