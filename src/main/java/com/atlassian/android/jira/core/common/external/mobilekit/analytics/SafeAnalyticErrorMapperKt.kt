/*
 * Turns a throwable into an analytics error string that holds only the class name, plus the status
 * code for a Retrofit HttpException, never the message.
 */
@file:JvmName("SafeAnalyticErrorMapperKt")

package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import retrofit2.HttpException

fun Throwable.toSafeErrorString(): String {
    return if (this is HttpException) {
        // The smart cast selects the HttpException overload below, so this is not a recursive
        // call.
        toSafeErrorString()
    } else {
        javaClass.name
    }
}

/**
 * For example, a 404 gives "retrofit2.HttpException status code: 404".
 */
fun HttpException.toSafeErrorString() = "${javaClass.name} status code: ${code()}"
