/*
 * Builds a lens from a getter and a curried setter, and composes lenses to read or replace a
 * nested part of an outer value.
 */
package com.atlassian.android.jira.core.arch

internal class DefaultLens<S, A>(
    val get: (S) -> A,
    val set: (A) -> (S) -> S
) : Lens<S, A> {

    override operator fun invoke(s: S): A = get.invoke(s)
    override operator fun invoke(s: S, a: A): S = set.invoke(a)(s)
    override operator fun <V> plus(other: Lens<A, V>): Lens<S, V> {

        val getter: (S) -> V = { s ->
            other(this@DefaultLens(s))
        }

        // Reads the part from s, sets v inside it, then writes that part back into s.
        val setter: (V) -> (S) -> S = { v ->
            val update: (S) -> S = { s ->
                this@DefaultLens(s, other(this@DefaultLens(s), v))
            }
            update
        }

        return Lens.invoke(getter, setter)
    }

    override operator fun invoke(s: S, f: (A) -> A): S = invoke(s, f(invoke(s)))
}
