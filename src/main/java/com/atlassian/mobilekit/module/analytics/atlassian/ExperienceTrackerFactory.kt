/*
 * Builds experience trackers that share one database, one store of each kind and one single-thread
 * executor across the process. The companion's create and createPlatformConcurrentTracker wire a
 * DefaultExperienceTracker or DefaultConcurrentExperienceTracker to those shared objects, while
 * implementers of the interface supply only the concurrent entry point. The database and both
 * stores are each created at most once, using double-checked locking on the companion. As a
 * result, the Context passed on the first call is the one the database opens with, and later
 * contexts are not used.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context

import com.atlassian.mobilekit.module.analytics.atlassian.experience.ConcurrentExperienceTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.experience.ExperienceTrackerDatabase
import com.atlassian.mobilekit.module.analytics.atlassian.experience.ExperienceTrackerStore
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

interface ExperienceTrackerFactory {
    /**
     * The defaults let callers omit the default attributes and the listener.
     */
    fun createPlatformConcurrentTracker(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any> = emptyMap(),
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener? = null
    ): ConcurrentExperienceTracker

    companion object {
        internal fun create(
            context: Context,
            analyticsTracking: AnalyticsTracking,
            nestedExperienceCollection: NestedExperienceCollection,
            defaultScreenTrackingAttributes: Map<String, Any>
        ): ExperienceTracker = DefaultExperienceTracker(
            analyticsTracking = analyticsTracking,
            store = createSingletonStore(createSingletonDatabase(context)),
            nestedExperienceCollection = nestedExperienceCollection,
            executor = executor,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes
        )

        /**
         * Every tracker built here reports under the product key "platform". filterPredicate is
         * passed through unchanged as the tracker's event filter.
         */
        internal fun createPlatformConcurrentTracker(
            context: Context,
            analyticsTracking: AnalyticsTracking,
            defaultScreenTrackingAttributes: Map<String, Any>,
            concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
            filterPredicate: (event: ExperienceEvent) -> Boolean
        ): ConcurrentExperienceTracker = DefaultConcurrentExperienceTracker(
            analyticsTracking = analyticsTracking,
            productForEventKey = "platform",
            trackerStore = createSingletonConcurrentStore(createSingletonDatabase(context)),
            executor = executor,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            concurrentExperienceTrackerListener = concurrentExperienceTrackerListener,
            filter = filterPredicate
        )

        /**
         * Created on the first tracker creation and then shared by both tracker kinds, so their
         * work runs on the same single thread.
         */
        private val executor: ExecutorService by lazy {
            createExecutorService()
        }
        @Volatile private var database: ExperienceTrackerDatabase? = null
        @Volatile private var store: ExperienceTrackerStore? = null
        @Volatile private var concurrentStore: ConcurrentExperienceTrackerStore? = null

        /**
         * The second null check inside synchronized stops two threads that both saw null from each
         * opening a database.
         */
        internal fun createSingletonDatabase(context: Context): ExperienceTrackerDatabase {
            return database ?: synchronized(this) {
                database ?: ExperienceTrackerDatabase.default(context).also {
                    database = it
                }
            }
        }

        /**
         * The database argument matters only on the first call; afterwards the cached store is
         * returned even if a different database is passed.
         */
        internal fun createSingletonStore(database: ExperienceTrackerDatabase): ExperienceTrackerStore {
            return store ?: synchronized(this) {
                store ?: ExperienceTrackerStore.default(database).also {
                    store = it
                }
            }
        }

        /**
         * Same pattern as the other singletons and the same lock, so the database and the two
         * stores are never created concurrently.
         */
        internal fun createSingletonConcurrentStore(database: ExperienceTrackerDatabase): ConcurrentExperienceTrackerStore {
            return concurrentStore ?: synchronized(this) {
                concurrentStore ?: ConcurrentExperienceTrackerStore.default(database).also {
                    concurrentStore = it
                }
            }
        }
    }
}

/**
 * One thread, so the store sees each tracker's calls in the order they were made.
 */
private fun createExecutorService(): ExecutorService = Executors.newSingleThreadExecutor()
