package com.atlassian.mobilekit.infrastructure.logging

/** A facade for messages that carry no personal data. */
abstract class SafeLogger : BaseLogger() {

    /** All planted trees that are [SafeLogTree]s. */
    val safeTrees: List<SafeLogTree>
        get() = forest.filterIsInstance(SafeLogTree::class.java)

    fun recordBreadcrumb(message: String, attributes: Map<String, String>) {
        safeTrees.forEach { it.recordBreadcrumb(message, attributes) }
    }
}
