/*
 * Makes DeepLinkDispatchActivity injectable through a generated subcomponent and binds the
 * deep-link navigation interface to its implementation.
 */
package com.atlassian.android.jira.core.features.deeplink.di

import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.jira.core.features.main.DeepLinkNavigationProviderImpl
import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class DeeplinkDispatchActivityModule {
    /**
     * The generated subcomponent installs DeepLinkDispatchDependenciesModule and binds the
     * activity instance, which lets that module's providers take DeepLinkDispatchActivity as a
     * parameter.
     */
    @ContributesAndroidInjector(modules = [DeepLinkDispatchDependenciesModule::class])
    abstract fun getDeepLinkDispatchActivity(): DeepLinkDispatchActivity

    @Binds
    internal abstract fun provideDeepLinkNavigation(impl: DeepLinkNavigationProviderImpl): DeepLinkNavigationProvider
}
