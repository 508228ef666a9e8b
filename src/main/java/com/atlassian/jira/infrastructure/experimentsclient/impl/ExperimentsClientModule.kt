package com.atlassian.jira.infrastructure.experimentsclient.impl

import android.app.Application
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionName
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import com.atlassian.mobilekit.experiments.impl.ExperimentsClientFactory
import com.statsig.androidsdk.StatsigClient
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.atlassian.mobilekit.experiments.ExperimentsClient as MobileKitExperimentsClient

private const val EXPERIMENTS_CLIENT_KEY = "YOUR_EXPERIMENTS_CLIENT_KEY"

@Module
abstract class ExperimentsClientModule {

    @Singleton
    @Binds
    internal abstract fun providesExperimentsClient(impl: ExperimentsClientImpl): ExperimentsClient

    companion object {

        /**
         * One client for the process, started once with this version of the app; the sign-in,
         * device policy and compliance modules read it too. A client that can't start is logged
         * and answers every gate as closed.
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
                    sdkKey = EXPERIMENTS_CLIENT_KEY,
                    user = ExperimentsClientFactory.createStatsigUser(
                        identifiers = emptySet(),
                        appVersion = versionName,
                        appId = application.packageName
                    )
                )
            } catch (e: IllegalArgumentException) {
                errorEventLogger.logError(e, "Experiments client not started")
            }
        }
    }
}
