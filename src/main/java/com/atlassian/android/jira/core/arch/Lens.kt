/*
 * Defines a composable getter and setter pair. invoke(s) reads the focus, invoke with a value or a
 * function replaces it, and plus chains lenses.
 */
package com.atlassian.android.jira.core.arch

interface Lens<S, A> {
    operator fun invoke(s: S): A
    fun update(s: S, f: (A) -> A): S = invoke(s, f)
    operator fun invoke(s: S, a: A): S
    operator fun invoke(s: S, f: (A) -> A): S
    operator fun <V> plus(other: Lens<A, V>): Lens<S, V>

    companion object {
        operator fun <S> invoke(): Lens<S, S> = DefaultLens({ it }, { { _ -> it } })
        operator fun <S, A> invoke(get: (S) -> A, set: (A) -> (S) -> S): Lens<S, A> = DefaultLens(get, set)
    }
}
