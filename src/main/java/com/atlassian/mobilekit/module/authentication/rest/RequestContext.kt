package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import rx.Single

/** The relative path of a request, as its service method declares it. */
internal typealias HttpPath = String

/**
 * Set in builds made for debugging: tracked calls of an unexpected form then fail at once instead
 * of passing through untracked. No such build flag reaches this module, so it is off.
 */
internal const val isDebug: Boolean = false

/** One tracked request: the host it goes to, its declared path and HTTP method. */
internal class RequestContext(
    val host: String,
    val path: HttpPath,
    val method: String,
    val isConnectedToVpn: Boolean,
)

/**
 * Reads the HTTP method and path of a service [method] from its annotation; null when it has none.
 */
internal fun RequestContext(host: String, method: Method, isConnectedToVpn: Boolean): RequestContext? {
    val (httpMethod, path) = method.annotations.firstNotNullOfOrNull { annotation ->
        when (annotation) {
            is GET -> "GET" to annotation.value
            is POST -> "POST" to annotation.value
            is PUT -> "PUT" to annotation.value
            is DELETE -> "DELETE" to annotation.value
            is PATCH -> "PATCH" to annotation.value
            is HEAD -> "HEAD" to annotation.value
            is HTTP -> annotation.method to annotation.path
            else -> null
        }
    } ?: return null
    return RequestContext(host, path, httpMethod, isConnectedToVpn)
}

/** Hosts of the staging environment name it in one of their labels. */
internal object Stg {
    operator fun contains(host: String): Boolean = host.hasLabel("stg")
}

/** Hosts of the development environment name it in one of their labels. */
internal object Dev {
    operator fun contains(host: String): Boolean = host.hasLabel("dev")
}

private fun String.hasLabel(label: String): Boolean =
    split('.', '-').any { it.equals(label, ignoreCase = true) }

internal object SingleResponse {
    /** True only for Single<Response<T>>. */
    fun contains(method: Method): Boolean = (method.genericReturnType as? ParameterizedType)
        ?.takeIf { it.rawType == Single::class.java }
        ?.let { (it.actualTypeArguments.first() as? ParameterizedType)?.rawType == Response::class.java }
        ?: false
}

internal object SuspendResponse {
    /** True only for a suspend function that returns Response<T>. */
    fun contains(method: Method): Boolean {
        val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType ?: return false
        if (continuation.rawType != Continuation::class.java) return false
        val result = continuation.actualTypeArguments.first().let { (it as? WildcardType)?.lowerBounds?.firstOrNull() ?: it }
        return (result as? ParameterizedType)?.rawType == Response::class.java
    }
}
