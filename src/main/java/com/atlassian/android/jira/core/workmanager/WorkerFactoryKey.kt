package com.atlassian.android.jira.core.workmanager

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * A [MapKey] for [ListenableWorker] implementations that matches the implementation type.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerFactoryKey(
        val type: KClass<out ListenableWorker>
)
