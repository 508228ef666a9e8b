/*
 * Dagger bindings for do-not-disturb. The repository interface resolves to
 * DoNotDisturbSettingsRepositoryImpl. The worker's factory joins a map of SingleWorkerFactory
 * entries keyed by worker class. Both bindings are singleton-scoped.
 */
package com.atlassian.android.jira.core.features.settings.push.di

import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationWorker
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepositoryImpl
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.atlassian.android.jira.core.workmanager.WorkerFactoryKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Singleton

/**
 * The do-not-disturb settings and the worker that ends a snooze, for the whole app.
 */
@Module
abstract class DoNotDisturbSettingsModule {

    /**
     * Singleton scope means every injection point in the component gets the same repository
     * instance.
     */
    @Singleton
    @Binds
    internal abstract fun dndSettingsRepository(impl: DoNotDisturbSettingsRepositoryImpl): DoNotDisturbSettingsRepository

    /**
     * The map key is DoNotDisturbNotificationWorker's class. Dagger rejects a second binding into
     * the map under the same key.
     */
    @Singleton
    @Binds
    @IntoMap
    @WorkerFactoryKey(DoNotDisturbNotificationWorker::class)
    internal abstract fun bindDNDNotificationWorkerFactory(worker: DoNotDisturbNotificationWorker.Factory): SingleWorkerFactory
}
