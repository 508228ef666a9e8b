package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Apollo's adapters and adapter wrappers under the names that Apollo's class Adapters gives them on
 * the JVM. Kotlin cannot refer to that class (it holds top-level declarations), so the adapters
 * that call through Adapters use this object, which hands each call to Apollo.
 */
object Adapters {
    val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    val IntAdapter: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    val DoubleAdapter: Adapter<Double> = com.apollographql.apollo3.api.DoubleAdapter
    val LongAdapter: Adapter<Long> = com.apollographql.apollo3.api.LongAdapter
    val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
    val NullableStringAdapter: NullableAdapter<String> = com.apollographql.apollo3.api.NullableStringAdapter
    val NullableIntAdapter: NullableAdapter<Int> = com.apollographql.apollo3.api.NullableIntAdapter
    val NullableBooleanAdapter: NullableAdapter<Boolean> = com.apollographql.apollo3.api.NullableBooleanAdapter
    val NullableAnyAdapter: NullableAdapter<Any> = com.apollographql.apollo3.api.NullableAnyAdapter

    fun <T : Any> nullable(adapter: Adapter<T>): NullableAdapter<T> = adapter.nullable()

    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.obj(buffered)

    fun <T : Any> _nullable(adapter: Adapter<T>): NullableAdapter<T> = adapter.nullable()

    fun <T> _obj(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.obj(buffered)

    fun <T> _list_2(adapter: Adapter<T>): ListAdapter<T> = adapter.list()

    fun <T> _present(adapter: Adapter<T>): PresentAdapter<T> = adapter.present()
}
