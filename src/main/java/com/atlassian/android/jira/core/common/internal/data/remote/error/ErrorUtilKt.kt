package com.atlassian.android.jira.core.common.internal.data.remote.error

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import retrofit2.HttpException

/**
 * Determine if the [Throwable] corresponds to a [HttpException] and
 * if the [HttpException.code] corresponds to {@link java.net.HttpURLConnection#HTTP_NOT_FOUND}
 */
fun Throwable.isHttpNotFound(): Boolean {
    return isHttpStatus(HTTP_NOT_FOUND)
}

/**
 * Determine if the [Throwable] corresponds to a [HttpException] and
 * if the [HttpException.code] corresponds to {@link java.net.HttpURLConnection#HTTP_BAD_REQUEST}
 */
fun Throwable.isHttpBadRequest(): Boolean {
    return isHttpStatus(HTTP_BAD_REQUEST)
}

/**
 * Determine if the [Throwable] corresponds to a [HttpException] and
 * if the [HttpException.code] corresponds to {@link java.net.HttpURLConnection#HTTP_UNAUTHORIZED}
 */
fun Throwable.isHttpUnauthorized(): Boolean {
    return isHttpStatus(HTTP_UNAUTHORIZED)
}

/**
 * Determine if the [Throwable] corresponds to a [HttpException] and
 * if the [HttpException.code] corresponds to {@link java.net.HttpURLConnection#HTTP_CONFLICT}
 */
fun Throwable.isHttpConflict(): Boolean {
    return isHttpStatus(HTTP_CONFLICT)
}

/**
 * Only a direct HttpException matches. Network failures, other throwables and exceptions that
 * merely wrap an HttpException as their cause all return false.
 */
fun Throwable.isHttpStatus(httpStatusCode: Int): Boolean {
    return this is HttpException && code() == httpStatusCode
}
