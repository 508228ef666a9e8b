package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * Apollo's type-condition checks under Apollo's class BooleanExpressions, for the adapters that
 * call through that class (Kotlin cannot refer to it).
 */
object BooleanExpressions {
    fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> =
        com.apollographql.apollo3.api.possibleTypes(*typenames)

    fun evaluate(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>,
        typename: String?,
        adapterContext: AdapterContext,
        path: List<Any>?
    ): Boolean = expression.evaluate(variables, typename, adapterContext, path)
}
