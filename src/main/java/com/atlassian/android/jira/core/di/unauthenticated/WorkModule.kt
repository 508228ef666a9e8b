/*
 * Binds WorkManager's WorkerFactory to a dispatching factory and registers FreshDataFetchWorker's
 * factory in a map keyed by worker class.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import androidx.work.WorkerFactory

import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker
import com.atlassian.android.jira.core.workmanager.DispatchingWorkerFactory
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.atlassian.android.jira.core.workmanager.WorkerFactoryKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class WorkModule {

    /**
     * Every request for WorkerFactory, including UnauthenticatedComponent.workerFactory(),
     * receives the DispatchingWorkerFactory.
     */
    @Binds
    abstract fun bindWorkerFactory(dispatchingWorkerFactory: DispatchingWorkerFactory): WorkerFactory

    /**
     * Adds one map entry. A second binding using the same worker key would fail at compile time as
     * a duplicate.
     */
    @Binds
    @IntoMap
    @WorkerFactoryKey(FreshDataFetchWorker::class)
    abstract fun bindFreshDataFetcherWorkerFactory(worker: FreshDataFetchWorker.Factory): SingleWorkerFactory
}
