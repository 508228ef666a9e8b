/*
 * Checks that Sawyer.safe passes messages at INFO and above to a planted SafeLogTree, formatting
 * arguments and evaluating lazy messages, and forwards breadcrumbs with their attributes.
 */
package com.atlassian.mobilekit.infrastructure.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class SawyerTest {

    private class RecordingTree : SafeLogTree() {
        val lines = mutableListOf<String>()
        val breadcrumbs = mutableListOf<String>()
        /**
         * Anything below INFO is filtered out, which is why the debug message is expected to
         * vanish.
         */
        override fun isLoggable(priority: LoggingPriority) = priority >= LoggingPriority.INFO
        override fun log(priority: LoggingPriority, tag: String?, message: String, t: Throwable?) {
            lines += "$priority $tag $message"
        }
        override fun recordBreadcrumb(message: String, attributes: Map<String, String>) {
            breadcrumbs += "$message $attributes"
        }
    }

    @Test
    fun safeMessagesReachPlantedTreesAtTheirLevels() {
        val tree = RecordingTree()
        Sawyer.safe.plant(tree)

        Sawyer.safe.d("T", "dropped")
        Sawyer.safe.e("T", "failed %d", 3)
        Sawyer.safe.w("T") { "lazy" }
        Sawyer.safe.recordBreadcrumb("step", mapOf("k" to "v"))

        // Each line reads priority, tag, then the message with %d filled in by 3.
        assertEquals(listOf("ERROR T failed 3", "WARN T lazy"), tree.lines)
        assertEquals(listOf("step {k=v}"), tree.breadcrumbs)
    }
}
