/*
 * Dagger module that provides concurrency primitives, each under its own qualifier annotation. It
 * supplies RxJava io, main-thread and computation schedulers, the Default and IO coroutine
 * dispatchers, a coroutine scope tied to the process lifecycle, and a debounce interval. Every
 * provider is open, so a subclass module can return other schedulers or values.
 */
package com.atlassian.android.jira.core.base.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler as CoroutineScheduler
import com.atlassian.android.jira.core.base.di.qualifier.Debounce

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import dagger.Module
import dagger.Provides

@Module
open class ConcurrencyModule {

    @Provides
    @Io
    open fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    @Main
    open fun provideMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides
    @Computation
    open fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    @Provides
    @CoroutineScheduler(CoroutineScheduler.Type.Default)
    open fun providesDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @CoroutineScheduler(CoroutineScheduler.Type.Io)
    open fun providesIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * ProcessLifecycleOwner's lifecycleScope is cancelled only when that process-wide lifecycle is
     * destroyed, so coroutines launched in it outlive any single screen.
     */
    @Provides
    @Process
    open fun provideProcessCoroutineScope(): CoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }

    @Provides
    @Debounce
    open fun provideDebounceMillis(): Long = 200
}
