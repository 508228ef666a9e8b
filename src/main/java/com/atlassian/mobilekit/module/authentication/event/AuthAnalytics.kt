package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

private fun DynamicConfig.getReportingDestinationForTag(
    tag: String,
    env: AuthEnvironment? = null
): ErrorReporterDestination {
    // Uses the PROD logging config when no environment is given.
    val logging = getLogging(env ?: AuthEnvironment.PROD)
    val loggedDestination = logging.destination
    val destinationToUse = if (loggedDestination != null) {
        // Case-insensitive substring match where the first matching enum constant wins. A missing
        // or unmatched destination means NOWHERE.
        enumValues<ErrorReporterDestination>().firstOrNull {
            it.name.contains(loggedDestination, ignoreCase = true)
        }
    } else {
        null
    } ?: return ErrorReporterDestination.NOWHERE

    // Tags outside the whitelist are never reported, even with a valid destination.
    return if (tag in logging.tagWhitelist) {
        destinationToUse
    } else {
        ErrorReporterDestination.NOWHERE
    }
}

/**
 * Walks the throwable, its causes and its suppressed exceptions breadth-first.
 */
internal fun Throwable.traverse(): Sequence<Throwable> = sequence {
    val queue = mutableListOf(this@traverse)
    while (queue.isNotEmpty()) {
        val e = queue.removeFirst()
        yield(e)
        e.cause?.let { queue.add(it) }
        queue.addAll(e.suppressedExceptions)
    }
}
