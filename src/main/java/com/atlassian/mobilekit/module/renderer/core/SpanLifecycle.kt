package com.atlassian.mobilekit.module.renderer.core

/**
 * A span that is told when it is added to an editable text and when it is removed from it.
 */
interface SpanLifecycle {
    fun onAdded()

    fun onRemoved()
}
