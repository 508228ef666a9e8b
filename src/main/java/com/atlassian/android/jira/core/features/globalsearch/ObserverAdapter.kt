/*
 * Adapts a Kotlin (T) -> Unit function into an Observer. Equality and hashing both go through the
 * wrapped function, so two adapters around the same function are equal and share a hash code.
 */
package com.atlassian.android.jira.core.features.globalsearch

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as an Observer.
private class ObserverAdapter<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Any Observer that is also a FunctionAdapter can match, not only this class, provided its
     * delegate equals this one's function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
