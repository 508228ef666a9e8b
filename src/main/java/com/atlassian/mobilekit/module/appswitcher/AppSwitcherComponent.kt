/*
 * Dagger component built from AppSwitcherDaggerModule, where each inject overload fills the
 * @Inject fields of one of the four listed app-switcher classes.
 */
package com.atlassian.mobilekit.module.appswitcher

import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import dagger.Component

@Component(modules = [AppSwitcherDaggerModule::class])
internal interface AppSwitcherComponent {
    fun inject(appSwitcherImpl: AppSwitcherImpl)
    fun inject(appSwitcherWrapper: MobileAppSwitcherWrapper)
    fun inject(appSwitcherAdapter: AppSwitcherAdapter)
    fun inject(appSwitcherViewModel: AppSwitcherViewModel)
}
