/*
 * Retrofit call adapter that executes each call synchronously and returns the body itself rather
 * than a Call.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.common.internal.util.error.NullResponseHttpException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class JsdCallAdapter<T>(
        private val responseType: Type
) : CallAdapter<T, T> {
    override fun adapt(call: Call<T>): T {
        // A non-2xx response throws NullResponseHttpException. A Unit response type returns Unit
        // without reading the body. Any other type throws if the body is null.
        call.execute().also { response ->
            if (!response.isSuccessful) {
                throw NullResponseHttpException(response)
            }
            @Suppress("UNCHECKED_CAST")
            return if (responseType == Unit::class.java) {
                Unit as T
            } else {
                response.body()!!
            }
        }
    }

    override fun responseType(): Type = responseType
}
