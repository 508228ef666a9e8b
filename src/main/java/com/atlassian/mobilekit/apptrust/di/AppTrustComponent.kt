/*
 * Dagger entry point that exposes AppTrustRepository and DispatcherProvider, both built by
 * AppTrustDaggerModule. Callers must pass appContext and atlassianAnonymousTracking to the Builder
 * before build(), because the module's providers depend on both values and create neither.
 */
package com.atlassian.mobilekit.apptrust.di

import android.content.Context
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        AppTrustDaggerModule::class
    ]
)
@Singleton
internal interface AppTrustComponent {
    val appTrustRepository: AppTrustRepository
    val dispatcherProvider: DispatcherProvider

    @Component.Builder
    interface Builder {

        fun build(): AppTrustComponent

        @BindsInstance
        fun appContext(context: Context): Builder

        @BindsInstance
        fun atlassianAnonymousTracking(atlassianAnonymousTracking: AtlassianAnonymousTracking): Builder
    }
}
