/*
 * Classifies a throwable, or a media upload error, into the analytics error type: an HTTP 4xx or
 * 5xx network error, a no-connection error, or other. The throwable path walks the throwable and
 * its causes, classifies each by exception type and status code, and keeps the first result that
 * is not OTHER. Status codes come from the Glide, Retrofit, Apollo and notification exceptions,
 * and are then mapped onto the inclusive 4xx and 5xx ranges.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType.Error
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType.Error.Network
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType.Error.Other
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName.NETWORK_4XX
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName.NETWORK_5XX
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName.NO_CONNECTION
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName.OTHER
import com.atlassian.android.jira.core.features.notification.data.NotificationNetworkException
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.API_ERROR
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.AUTHENTICATION_ERROR
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.CLIENT_ERROR
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.FILE_REJECTED
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.JWT_REQUEST_FAILED
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.NETWORK_ERROR
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.UNKNOWN
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError.USER_CANCELLED
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.StreamResetException

/**
 * Both ranges are inclusive, so 499 is 4xx and 599 is 5xx.
 */
val network4xxRange = 400..499
val network5xxRange = 500..599

/**
 * Used as the throwable message when the media error passed in is null.
 */
const val MEDIA_SERVICES_UNKNOWN_ERROR_MESSAGE = "onUploadError was called with null MediaServicesError"

/**
 * Converts a base [Throwable] into [AnalyticErrorType.Error]
 */
private fun Throwable.toAnalyticsErrorType(): Error {
    val networkErrorCode = getNetworkErrorCode(this)
    return when {
        // For a notification exception that carries a code, the Network result holds that
        // exception's own cause rather than the wrapper. If the code is null, the exception falls
        // through to the later branches.
        this is NotificationNetworkException && networkErrorCode != null -> Network(
            errorTypeFromNetworkErrorCode(networkErrorCode),
            cause,
            networkErrorCode
        )
        networkErrorCode != null -> Network(errorTypeFromNetworkErrorCode(networkErrorCode), this, networkErrorCode)
        // A GraphQL data error flagged as a network error counts as 4xx, and no status code is
        // recorded.
        this is GraphQLDataException && isNetworkException -> Network(NETWORK_4XX, this, null)
        this is TimeoutException ||
            this is SocketTimeoutException ||
            this is ConnectException ||
            this is ApolloNetworkException ||
            this is SSLHandshakeException ||
            this is SSLPeerUnverifiedException ||
            (this is CancellationException && cause is StreamResetException) ||
            this is UnknownHostException ->
            Other(NO_CONNECTION, this)
        else -> Other(OTHER, this)
    }
}

/**
 * For example, a RuntimeException wrapping an UnknownHostException gives NO_CONNECTION from the
 * cause. If every throwable in the chain classifies as OTHER, the result is the top-level
 * throwable classified as OTHER.
 */
fun Throwable.analyticErrorType(): Error {
    // Unpacks every cause, including all of Glide's causes, not only the root causes.
    return asSequence(this)
        .map { it.toAnalyticsErrorType() }
        .firstOrNull { it.type != OTHER }
        ?: toAnalyticsErrorType()
}

/**
 * Without this JVM name, this function and the extension above would both compile to
 * analyticErrorType(Throwable) in the same file class and clash.
 */
@JvmName("analyticErrorTypePlain")
fun analyticErrorType(error: Throwable): Error = error.analyticErrorType()

/**
 * Lazily yields the throwable first, then its causes depth-first. Because it is lazy, the walk
 * stops as soon as the caller finds a match.
 */
private fun asSequence(throwable: Throwable): Sequence<Throwable> {
    return sequence {
        yield(throwable)
        // A Glide exception can hold several causes, so each one is expanded in order instead of
        // only the single cause.
        if (throwable is GlideException) {
            throwable.causes.forEach { t ->
                yieldAll(asSequence(t))
            }
        } else {
            throwable.cause?.let { t ->
                yieldAll(asSequence(t))
            }
        }
    }
}

/**
 * The error's name becomes the message of the synthetic throwable. The when has no else branch, so
 * a new enum constant makes it fail to compile until that constant is mapped.
 */
fun MediaServicesError?.analyticErrorType(): Error {
    val throwable = MediaServicesErrorThrowable(this?.name ?: MEDIA_SERVICES_UNKNOWN_ERROR_MESSAGE)
    val errorCode = this?.errorCode
    return when (this) {
        null, JWT_REQUEST_FAILED, CLIENT_ERROR, USER_CANCELLED, UNKNOWN, FILE_REJECTED -> Other(OTHER, throwable)
        // These errors are Network even when their code is null or outside 400–599; in that case
        // the type is OTHER.
        API_ERROR, AUTHENTICATION_ERROR -> Network(errorTypeFromNetworkErrorCode(errorCode), throwable, errorCode)
        NETWORK_ERROR -> Other(NO_CONNECTION, throwable)
    }
}

/**
 * For example, 404 gives NETWORK_4XX, 503 gives NETWORK_5XX, and 302 or null gives OTHER.
 */
private fun errorTypeFromNetworkErrorCode(networkErrorCode: Int?): ErrorTypeName {
    return when {
        networkErrorCode != null && networkErrorCode in network4xxRange -> NETWORK_4XX
        networkErrorCode != null && networkErrorCode in network5xxRange -> NETWORK_5XX
        else -> OTHER
    }
}

/**
 * Extracts the HTTP status code from the known network exception types.
 *
 * @return [HttpException.getStatusCode] for glide [HttpException]
 *         [retrofit2.HttpException.code] for retrofit [retrofit2.HttpException]
 *         [ApolloHttpException.code] for [ApolloHttpException]
 *         the code of a [NotificationNetworkException]
 *         null for any other type.
 */
private fun getNetworkErrorCode(e: Throwable): Int? {
    // Glide's HttpException is checked before Retrofit's, and any type not listed here gives null.
    return when (e) {
        is HttpException -> {
            e.statusCode
        }
        is retrofit2.HttpException -> {
            e.code()
        }
        is ApolloHttpException -> {
            e.code()
        }
        is NotificationNetworkException -> {
            e.code
        }
        else -> {
            null
        }
    }
}
