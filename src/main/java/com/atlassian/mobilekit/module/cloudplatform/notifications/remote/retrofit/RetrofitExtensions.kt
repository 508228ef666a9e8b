/*
 * Runs Retrofit calls synchronously and turns the outcome into a Result: a successful status
 * becomes Result.Success, any other status becomes a NetworkError carrying the HTTP code, and an
 * IOException or RuntimeException thrown during execution becomes Result.Error. executeBlocking
 * decodes failed responses through extractNetworkError, which reads the error body once and builds
 * the message according to its media type. executeBlockingUnit never reads a body.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsNetworkError
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

/**
 * Shared Gson instance that extractNetworkError uses to parse JSON error bodies.
 */
private val gson = Gson()

internal fun <T> Call<T>.executeBlocking(): Result<T> = try {
    val response = execute()
    val code = response.code()
    if (response.isSuccessful) {
        // A successful status with no body, such as a 204, yields a NetworkError with that status
        // code rather than Success, because T is non-null here.
        response.body()?.let {
            Result.Success(it)
        } ?: NetworkError(NullPointerException("RemoteResponse body is null"), code)
    } else {
        response.extractNetworkError()
    }
} catch (e: IOException) {
    Result.Error(e)
} catch (e: RuntimeException) {
    Result.Error(e)
}

/**
 * For endpoints without a response body, success depends on the status alone, and a failure
 * carries only the code and reason phrase, e.g. "HTTP 404 Not Found", without the error body being
 * read.
 */
internal fun Call<Void>.executeBlockingUnit(): Result<Unit> = try {
    val response = execute()
    val code = response.code()
    if (response.isSuccessful) {
        Result.Success(Unit)
    } else {
        NetworkError(response.runtimeException(), code)
    }
} catch (e: IOException) {
    Result.Error(e)
} catch (e: RuntimeException) {
    Result.Error(e)
}

private fun <T> Response<T>.runtimeException(): RuntimeException =
    RuntimeException("HTTP ${code()} ${message()}")

private fun <T> Response<T>.extractNetworkError(): NetworkError {
    val errorBody = errorBody()
    // OkHttp's string() consumes and closes the body, so the text is captured once here and every
    // branch below reuses it.
    val rawContent = errorBody?.string()

    val contentType = errorBody
        ?.contentType()
        ?.let { mediaType ->
            // we only deserialize objects of type "application/json"
            mediaType.takeIf { it.type == "application" && it.subtype == "json" }
        }

    // This check runs first, so a missing or zero-length body gives the fixed "empty error body"
    // message with the HTTP code, whatever the media type.
    return if (errorBody == null || rawContent.isNullOrEmpty()) {
        NetworkError(RuntimeException("empty error body"), code())
    } else if (contentType != null) {
        try {
            // a null model fails here and falls back to the raw payload below
            val result: NotificationErrorModel = gson.fromJson(
                rawContent,
                NotificationErrorModel::class.java
            )

            // The service's own statusCode takes precedence over the HTTP code when present, e.g.
            // a 400 response whose JSON says statusCode 404 yields code 404.
            NotificationsNetworkError(
                RuntimeException(result.message),
                result.statusCode ?: code(),
                result.message
            )

        } catch (exception: Exception) {
            NetworkError(
                RuntimeException("type=${errorBody.contentType()} content=${rawContent}"),
                code()
            )
        }
    } else if (errorBody.contentType()?.takeIf { it.type == "text" && it.subtype == "plain" } != null) {
        // if the payload is a text/plain simply store the rawContent of the object
        NetworkError(RuntimeException(rawContent), code())
    } else {
        // store raw payload when online service producing unsupported error body content
        NetworkError(
            RuntimeException("type=${errorBody.contentType()} content=${rawContent}"),
            code()
        )
    }
}
