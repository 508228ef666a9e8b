package com.atlassian.mobilekit.function

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Usage:
 *
 * fun foo() {
 *     var action = SingleExecution.once { print("Action with id 1") }
 *
 *     action() //should print
 *     action() //should not print
 * }
 */
class SingleExecution private constructor(private val block: () -> Any) : () -> Unit {
    private val executed = AtomicBoolean(false)

    companion object Factory {
        fun once(block: () -> Any): SingleExecution {
            return SingleExecution(block)
        }
    }

    override operator fun invoke() {
        // Only the first caller, on any thread, runs block; it counts as executed even if block
        // throws.
        if (executed.compareAndSet(false, true)) {
            block()
        }
    }
}
