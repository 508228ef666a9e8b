package com.atlassian.prosemirror.util

/**
 * When true, the library reports on standard output what it drops.
 */
var verbose: Boolean = false

/**
 * When true, reading JSON drops the nodes the schema can't read (unknown types, missing required
 * attributes) instead of failing for the whole document.
 */
var safeMode: Boolean = false

internal fun log(message: String) {
    if (verbose) println("prosemirror: $message")
}
