/*
 * Checks Debouncer on the main looper, with Robolectric's idleFor advancing the clock.
 */
package com.atlassian.mobilekit.fabric.coroutines

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebouncerTest {

    @Test
    fun onlyTheLastBlockRunsAfterItsTimeoutAndCancelDropsIt() {
        val ran = mutableListOf<String>()
        val debouncer = Debouncer()
        val main = shadowOf(Looper.getMainLooper())

        // The second call at 60 ms replaces the first and restarts the 100 ms wait. At 120 ms
        // nothing has run yet, and by 180 ms only "second" has run.
        debouncer.debounce(100) { ran += "first" }
        main.idleFor(Duration.ofMillis(60))
        debouncer.debounce(100) { ran += "second" }
        main.idleFor(Duration.ofMillis(60))
        assertEquals(emptyList<String>(), ran)
        main.idleFor(Duration.ofMillis(60))
        assertEquals(listOf("second"), ran)

        debouncer.debounce(100) { ran += "third" }
        // cancel drops the pending block, so nothing more runs even after 200 ms.
        debouncer.cancel()
        main.idleFor(Duration.ofMillis(200))
        assertEquals(listOf("second"), ran)
    }
}
