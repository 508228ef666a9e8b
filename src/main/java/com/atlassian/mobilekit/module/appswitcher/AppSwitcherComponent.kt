package com.atlassian.mobilekit.module.appswitcher

import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import dagger.Component

@Component(modules = [AppSwitcherDaggerModule::class])
interface AppSwitcherComponent {
    fun inject(appSwitcherImpl: AppSwitcherImpl)
    fun inject(mobileAppSwitcherWrapper: MobileAppSwitcherWrapper)
    fun inject(appSwitcherAdapter: AppSwitcherAdapter)
    fun inject(appSwitcherViewModel: AppSwitcherViewModel)
}
