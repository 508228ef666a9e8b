/*
 * Handles errors that reach the RxJava error hook. Wrapper exceptions are unwrapped and handled
 * again, null-pointer and illegal-argument errors are passed to the thread's uncaught handler as
 * crashes, a set of network and database exceptions is dropped, and every other error goes to
 * ErrorEventLogger.
 */
package com.atlassian.android.jira.core.app

import android.database.sqlite.SQLiteBlobTooBigException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.MkAuthException
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * An [Consumer] that validates Apollo exception and then forwards the error calls onto
 * [ErrorEventLogger]
 */
object DefaultRxErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        when {
            t is UndeliverableException || t is ApolloNetworkException -> {
                // Recurses on the cause; requireNotNull throws IllegalArgumentException if a
                // wrapper has no cause.
                accept(requireNotNull(t.cause))
                return
            }
            // consider it a crash
            t is NullPointerException || t is IllegalArgumentException -> {
                // Hands the error to the current thread's uncaught exception handler instead of
                // logging it.
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t)
                return
            }
        }

        val isNetWorkException = when (t) {
            is UnknownHostException,
            is MkAuthException,
            is ConnectException,
            is SocketTimeoutException,
            is SSLHandshakeException,
            is SQLiteBlobTooBigException,
            is ApolloHttpException -> true
            else -> false
        }

        // Errors in the list above end here and are never logged.
        if (isNetWorkException) return

        ErrorEventLogger.logError(t, null, emptyMap(), emptyMap())
    }
}
