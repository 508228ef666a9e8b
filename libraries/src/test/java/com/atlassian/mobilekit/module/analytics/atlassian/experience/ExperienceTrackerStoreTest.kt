/*
 * Checks that the Room-backed experience stores keep started experiences across freshly opened
 * databases. A single experience is removed at most once, and concurrent experiences left from an
 * earlier store are reported as stale.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExperienceTrackerStoreTest {

    /** A database opened anew, as after the process restarts. */
    private fun openDatabase() = ExperienceTrackerDatabase.default(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread, as the code's own callers never use it. */
    private fun offMain(body: () -> Unit) {
        // get blocks until the body finishes and rethrows its failure wrapped in an
        // ExecutionException, so a failed assertion still fails the test.
        Executors.newSingleThreadExecutor().submit(Callable { body() }).get()
    }

    @Test
    fun aStartedExperienceOutlivesItsDatabaseAndIsRemovedOnce() = offMain {
        ExperienceTrackerStore.default(openDatabase()).add("load-board", "load", "id-1", 1_000)

        val store = ExperienceTrackerStore.default(openDatabase())
        // The experience added through one database instance is read back through another, then is
        // gone.
        assertEquals(StartedExperience("load-board", "load", "id-1", 1_000), store.remove("load-board"))
        assertNull(store.remove("load-board"))
    }

    @Test
    fun concurrentExperiencesOfAnEarlierSessionAreStale() = offMain {
        val earlier = ConcurrentExperienceTrackerStore.default(openDatabase())
        earlier.add("id-1", "load-board", "load", 1_000)
        earlier.add("id-2", "load-issue", "load", 2_000)
        // id-2 is removed within its own session, so only id-1 is left behind.
        assertEquals("load-issue", earlier.removeFromCurrentSession("id-2")?.name)

        val current = ConcurrentExperienceTrackerStore.default(openDatabase())
        // A store opened later reports the entry left over as stale.
        assertEquals(listOf("id-1"), current.staleExperiences().map { it.experienceId })
        assertNull(current.removeFromCurrentSession("id-2"))
    }
}
