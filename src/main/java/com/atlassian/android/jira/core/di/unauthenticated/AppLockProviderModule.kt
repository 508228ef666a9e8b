/*
 * Sets up app lock on top of a local-auth module built with the app's name and logo. The
 * AppLockProvider asks a LocalAuthExtProvider whether lock is needed; that answer is true when
 * device policy enforces local auth or the user preference is on. None of these providers is
 * scoped, so every injection of AppLockProvider builds a new one and starts another monitor.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import android.app.Application

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides

@Module
class AppLockProviderModule {

    @Provides
    fun provideLocalAuthApi(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        devicePolicyApi: DevicePolicyApi
    ): LocalAuthModuleApi = LocalAuthModuleApi.createModule(
        application,
        LocalAuthProductInfo(
            R.string.jira_app_name,
            R.drawable.jira_ic_white_jira_logo
        ),
        anonymousTracking,
        devicePolicyApi
    )

    @Provides
    fun provideLockDownMonitor(
        application: Application,
        localAuth: LocalAuthModuleApi,
        appPrefs: AppPrefs,
        dispatcherProvider: DispatcherProvider,
        devicePolicyApi: DevicePolicyApi
    ): AppLockProvider {
        // Captured once at provisioning, unlike localAuthEnabled() below, which re-reads policy
        // and preference on every call. A later preference change therefore doesn't update the
        // secure overlay until a new provider is built.
        val secureOverlay = devicePolicyApi.enforceLocalAuth || appPrefs.localAuthEnabled().get()
        // The monitor is started before the overlay flag is applied to the local-auth module; both
        // happen before the provider is returned to the caller.
        return AppLockProvider(
            application,
            localAuth,
            object : LocalAuthExtProvider {
                override fun localAuthEnabled(): Boolean {
                    return devicePolicyApi.enforceLocalAuth || appPrefs.localAuthEnabled().get()
                }

                override fun localAuthPromptInfo(): LocalAuthPromptInfo = AppEntryMvpView.localAuthPromptInfo
            },
            dispatcherProvider = dispatcherProvider
        ).also { it.startMonitor() }
            .also { localAuth.setSecureOverlay(secureOverlay) }
    }

    /**
     * Only the main dispatcher is fixed to Dispatchers.Main; the default and IO dispatchers come
     * from qualified bindings. The constructor order here is default, main, IO.
     */
    @Provides
    fun provideDispatcherProvider(
        @Scheduler(type = Scheduler.Type.Io) ioDispatcher: CoroutineDispatcher,
        @Scheduler(type = Scheduler.Type.Default) defaultDispatcher: CoroutineDispatcher
    ) = DispatcherProvider(defaultDispatcher, Dispatchers.Main, ioDispatcher)
}
