/*
 * Chains reducers from left to right: compose(a, b)(s, x) equals b(a(s, x), x). Passing no
 * reducers throws IllegalArgumentException at compose time.
 */
@file:JvmName("StoreKt")

package com.atlassian.android.jira.core.arch

fun <StateType : Any, ActionType : Any> compose(
    vararg reducers: (StateType, ActionType) -> StateType
): (StateType, ActionType) -> StateType {
    require(reducers.isNotEmpty()) { "no reducers passed" }

    return { state, action ->
        reducers.fold(state) { s, r -> r(s, action) }
    }
}
