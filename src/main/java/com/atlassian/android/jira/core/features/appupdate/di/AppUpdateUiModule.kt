/*
 * Dagger module that generates an Android injector for AppUpdateFragment. It also provides
 * AppUpdateFragment, used as a value, wherever an AppUpdateUi is needed.
 */
package com.atlassian.android.jira.core.features.appupdate.di

import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment
import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface AppUpdateUiModule {

    @ContributesAndroidInjector
    fun getAppUpdateFragment(): AppUpdateFragment

    companion object {
        @Provides
        fun appUpdateUI(): AppUpdateUi = AppUpdateFragment
    }
}
