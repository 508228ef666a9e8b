package com.atlassian.mobilekit.infrastructure.logging

/** A tree for messages that carry no personal data, such as a crash reporter's. */
abstract class SafeLogTree : LogTree() {

    /** Leaves a trail entry that later reports carry. */
    abstract fun recordBreadcrumb(message: String, attributes: Map<String, String>)
}
