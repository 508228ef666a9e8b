/*
 * Composes lookups: for (a + b)(s), a runs first and b is applied to its result.
 */
package com.atlassian.android.jira.core.arch

internal class DefaultGetter<S, A>(private val get: (S) -> A) : Getter<S, A> {

    override fun invoke(state: S): A {
        return get(state)
    }

    override fun <B> plus(other: Getter<A, B>): Getter<S, B> = DefaultGetter { state ->
        other(invoke(state))
    }
}
