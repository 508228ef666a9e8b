/*
 * Dagger module that puts the re-registration worker's factory into the map of worker factories.
 */
package com.atlassian.android.jira.core.app

import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.atlassian.android.jira.core.workmanager.WorkerFactoryKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ReRegisterForPushModule {
    /**
     * The map key is the worker class, so a lookup by ReRegistrationWorker returns this factory.
     */
    @Binds
    @IntoMap
    @WorkerFactoryKey(ReRegistrationWorker::class)
    fun bindPushWorker(worker: ReRegistrationWorker.Factory): SingleWorkerFactory
}
