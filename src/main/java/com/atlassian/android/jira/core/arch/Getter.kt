/*
 * A function from state to a value that chains with + and is built from a lambda.
 */
package com.atlassian.android.jira.core.arch

interface Getter<S, A> {
    operator fun invoke(state: S): A

    operator fun <B> plus(other: Getter<A, B>): Getter<S, B>

    companion object {
        operator fun <S, A> invoke(get: (S) -> A): Getter<S, A> = DefaultGetter(get)
    }
}
