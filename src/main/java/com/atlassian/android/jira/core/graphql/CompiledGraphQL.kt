package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Apollo's type wrappers under the names that Apollo's class CompiledGraphQL gives them on the JVM,
 * for the selections that call through that class (Kotlin cannot refer to it).
 */
object CompiledGraphQL {
    fun _notNull(type: CompiledType): CompiledNotNullType = type.notNull()

    fun _list_2(type: CompiledType): CompiledListType = type.list()
}
