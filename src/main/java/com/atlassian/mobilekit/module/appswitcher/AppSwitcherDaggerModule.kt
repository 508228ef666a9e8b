/*
 * Dagger module that supplies app-switcher dependencies from the Application and anonymous tracker
 * passed to its constructor. No provider is scoped, so each request builds a new instance. The
 * repository receives the application context through the context provider rather than an activity
 * context.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepositoryImpl
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides

@Module
class AppSwitcherDaggerModule(private val application: Application, private val analyticsTracking: AtlassianAnonymousTracking) {
    @Provides
    fun context(): Context = application.applicationContext

    /**
     * Each request wraps the same tracking object that was handed to the module.
     */
    @Provides
    internal fun analyticsTracker(): AppSwitcherAnalytics = AppSwitcherAnalytics(analyticsTracking)

    @Provides
    internal fun appSwitcher(): AppSwitcher = AppSwitcherImpl()

    @Provides
    internal fun launchPlayStore(): LaunchPlayStoreUseCase = LaunchPlayStoreUseCase()

    @Provides
    internal fun launchInstalledApp(): LaunchInstalledAppUseCase = LaunchInstalledAppUseCase()

    @Provides
    internal fun provideAltassianRepository(context: Context): AtlassianAppsRepository {
        return AtlassianAppsRepositoryImpl(context)
    }
}
