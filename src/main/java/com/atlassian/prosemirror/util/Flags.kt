package com.atlassian.prosemirror.util

/**
 * When true, the library reports what it refuses or repairs (invalid content, failed steps).
 */
var verbose: Boolean = false

/**
 * When true, content that the schema does not allow is repaired or dropped where possible
 * instead of making the operation fail.
 */
var safeMode: Boolean = false

internal fun log(message: String) {
    if (verbose) println("prosemirror: $message")
}
