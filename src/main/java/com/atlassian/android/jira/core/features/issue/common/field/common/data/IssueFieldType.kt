package com.atlassian.android.jira.core.features.issue.common.field.common.data

/**
 * create and return a type info object of reified type T
 */
inline fun <reified T : Any> typeInfo(): TypeInfo = TypeInfo(T::class.java)
