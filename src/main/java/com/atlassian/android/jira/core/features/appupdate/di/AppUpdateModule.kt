/*
 * Dagger module that wires the app-update feature. It binds the data source, the repository and
 * the two use-case interfaces to their implementations. Its companion object supplies a
 * SharedPreferences-backed PreferenceStore and a Play AppUpdateManager.
 */
package com.atlassian.android.jira.core.features.appupdate.di

import android.app.Application
import com.atlassian.android.jira.core.di.gson
import com.atlassian.android.jira.core.features.appupdate.AppUpdate
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSource
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSourceImpl
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepositoryImpl
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCaseImpl
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCaseImpl
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface AppUpdateModule {
    @Binds
    fun appUpdateDataSource(impl: AppUpdateDataSourceImpl): AppUpdateDataSource

    @Binds
    fun appUpdateRepository(impl: AppUpdateRepositoryImpl): AppUpdateRepository

    @Binds
    fun getAppUpdateUseCase(impl: GetAppUpdateUseCaseImpl): GetAppUpdateUseCase

    @Binds
    fun saveFlexibleUpdateUseCase(imple: SaveFlexibleUpdateUseCaseImpl): SaveFlexibleUpdateUseCase

    companion object {
        @Provides
        @AppUpdate
        fun preferenceStore(
            application: Application
        ): PreferenceStore = SharedPreferenceStore(
            application = application,
            preferenceStoreMapper = PreferenceStoreMapperIml(gson)
        )

        /**
         * The provider has no scope annotation, so Dagger calls the factory and creates a new
         * AppUpdateManager for each injection.
         */
        @Provides
        fun appUpdateManager(application: Application): AppUpdateManager =
            AppUpdateManagerFactory.create(application)
    }
}
