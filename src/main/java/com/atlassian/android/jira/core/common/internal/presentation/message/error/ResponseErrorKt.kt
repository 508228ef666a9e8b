@file:JvmName("ResponseErrorKt")

package com.atlassian.android.jira.core.common.internal.presentation.message.error

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.google.gson.GsonBuilder
import java.io.IOException
import java.nio.charset.Charset
import okio.BufferedSource

/**
 * Attempts to parse this string into a [ResponseError], returning null if parsing fails.
 */
fun String.toResponseError(): ResponseError? {
    // Any parse failure is logged with the raw body and turned into null instead of thrown.
    return try {
        GsonBuilder().create()
            .fromJson(this, ResponseError::class.java)
    } catch (exception: Exception) {
        ErrorEventLogger.logError(
            "Failed to parse error body",
            extras = mapOf("error_body" to this, "exception" to "${exception.message}")
        )
        null
    }
}

/**
 * Reads this source with the default charset and attempts to parse it into a [ResponseError].
 */
@Throws(IOException::class)
fun BufferedSource.toResponseError(): ResponseError? = readString(Charset.defaultCharset()).toResponseError()
