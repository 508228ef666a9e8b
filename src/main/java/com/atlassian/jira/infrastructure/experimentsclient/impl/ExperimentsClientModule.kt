package com.atlassian.jira.infrastructure.experimentsclient.impl

import android.app.Application
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionName
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import com.atlassian.mobilekit.experiments.impl.ExperimentsClientFactory
import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigOptions
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.atlassian.mobilekit.experiments.ExperimentsClient as MobileKitExperimentsClient

private const val EXPERIMENTS_CLIENT_KEY = "YOUR_EXPERIMENTS_CLIENT_KEY"

/**
 * Settings (unset in production) that point the experiments client at another service: the address of
 * its API, and the client key it is started with there.
 */
const val EXPERIMENTS_URL_SETTING = "experiments.url"
const val EXPERIMENTS_KEY_SETTING = "experiments.key"

@Module
abstract class ExperimentsClientModule {

    @Singleton
    @Binds
    internal abstract fun providesExperimentsClient(impl: ExperimentsClientImpl): ExperimentsClient

    companion object {

        /**
         * One client for the process, started once with this version of the app; the sign-in,
         * device policy and compliance modules read it too. A client that can't start is logged.
         */
        @Singleton
        @Provides
        fun providesMutableExperimentsClient(
            application: Application,
            @VersionName versionName: String,
            errorEventLogger: ErrorEventLogger
        ): MobileKitExperimentsClient = ExperimentsClientFactory.createStatsigClient(StatsigClient()).apply {
            try {
                initializeAsync(
                    application = application,
                    sdkKey = System.getProperty(EXPERIMENTS_KEY_SETTING) ?: EXPERIMENTS_CLIENT_KEY,
                    user = ExperimentsClientFactory.createStatsigUser(
                        identifiers = emptySet(),
                        appVersion = versionName,
                        appId = application.packageName
                    ),
                    options = StatsigOptions().apply {
                        System.getProperty(EXPERIMENTS_URL_SETTING)?.let { api = it; eventLoggingAPI = it }
                    }
                )
            } catch (e: IllegalArgumentException) {
                errorEventLogger.logError(e, "Experiments client not started")
            }
        }
    }
}
