/*
 * Lets callers create a Retrofit service from a type argument instead of a Class.
 */
package com.atlassian.android.jira.core.common.internal.util.network

import retrofit2.Retrofit

internal inline fun <reified T> Retrofit.create(): T = create(T::class.java)
