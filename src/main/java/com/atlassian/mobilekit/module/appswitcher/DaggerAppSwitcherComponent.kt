/*
 * Builds the app switcher's dependency graph from a single AppSwitcherDaggerModule. Each inject
 * call asks the module for the objects and assigns them to the target, either directly or through
 * the MembersInjector helpers. Create an instance with
 * builder().appSwitcherDaggerModule(module).build(). Nothing is scoped, so every injection calls
 * the module's factory methods again.
 */
package com.atlassian.mobilekit.module.appswitcher

import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter_MembersInjector
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel_MembersInjector
import javax.inject.Provider

/**
 * The app switcher's component: every binding comes from AppSwitcherDaggerModule, unscoped.
 */
internal class DaggerAppSwitcherComponent private constructor(
    private val module: AppSwitcherDaggerModule
) : AppSwitcherComponent {

    /**
     * analyticsTracker() is called once per inject, so each target receives the result of its own
     * call.
     */
    override fun inject(appSwitcherImpl: AppSwitcherImpl) {
        appSwitcherImpl.appSwitcherAnalytics = module.analyticsTracker()
    }

    override fun inject(appSwitcherWrapper: MobileAppSwitcherWrapper) {
        // The provider defers creation: every get() calls module.appSwitcher() again.
        appSwitcherWrapper.appSwitcherProvider = Provider { module.appSwitcher() }
    }

    override fun inject(appSwitcherAdapter: AppSwitcherAdapter) {
        AppSwitcherAdapter_MembersInjector.injectLaunchInstalledAppUseCase(appSwitcherAdapter, module.launchInstalledApp())
        AppSwitcherAdapter_MembersInjector.injectLaunchPlayStoreUseCase(appSwitcherAdapter, module.launchPlayStore())
        AppSwitcherAdapter_MembersInjector.injectAppSwitcherAnalytics(appSwitcherAdapter, module.analyticsTracker())
    }

    override fun inject(appSwitcherViewModel: AppSwitcherViewModel) {
        // The repository is built from the module's context each time a view model is injected.
        AppSwitcherViewModel_MembersInjector.injectAtlassianAppsRepository(
            appSwitcherViewModel,
            module.provideAltassianRepository(module.context())
        )
        AppSwitcherViewModel_MembersInjector.injectAppSwitcherAnalytics(appSwitcherViewModel, module.analyticsTracker())
    }

    class Builder internal constructor() {
        private var appSwitcherDaggerModule: AppSwitcherDaggerModule? = null

        fun appSwitcherDaggerModule(appSwitcherDaggerModule: AppSwitcherDaggerModule): Builder = apply {
            this.appSwitcherDaggerModule = appSwitcherDaggerModule
        }

        /**
         * Throws IllegalStateException when no module was given before build().
         */
        fun build(): AppSwitcherComponent = DaggerAppSwitcherComponent(
            checkNotNull(appSwitcherDaggerModule) { "AppSwitcherDaggerModule must be set" }
        )
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
