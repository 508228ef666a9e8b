/*
 * Wraps a Retrofit service interface in a dynamic proxy so that its calls can be reported to a
 * NetworkRequestTracker. The proxy's invoke picks an environment from the host, asks DynamicConfig
 * whether tracking is on, and if so builds a request context and hooks the call by its return
 * kind. Observable and Single results get side-effect callbacks, and suspend calls get a wrapped
 * continuation. Each emitted Response ends in trackRequestCompleted or trackRequestFailed, and
 * each error ends in trackRequestFailed with code -1. When isDebug is set, unexpected shapes throw
 * IllegalArgumentException; otherwise the call falls back to the untracked delegate.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import retrofit2.Response
import rx.Observable
import rx.Single

/**
 * An instance of InvocationHandler that is used to proxy generated retrofit services - allowing the invocation of each
 * request to be tracked for analytics purposes.
 */
private class LoggingInvocationHandler private constructor(
    private val tracker: NetworkRequestTracker,
    private val dynamicConfig: DynamicConfig,
    private val isConnectedToVpn: IsConnectedToVpn,
    private val host: String,
    private val delegate: Any
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        // Calls the wrapped service directly, without any tracking
        fun invokeOriginal(): Any? = method.invoke(delegate, *(args ?: arrayOf()))

        // A host matched by neither Stg nor Dev falls through to PROD, so any other host is looked
        // up in the config as production.
        val environment = if (host in Stg) AuthEnvironment.STG else if (host in Dev) AuthEnvironment.DEV else AuthEnvironment.PROD
        val trackApiCalls = dynamicConfig.getTrackRestApiCalls(environment)

        if (!trackApiCalls) {
            return invokeOriginal()
        }

        val requestContext = RequestContext(host, method, isConnectedToVpn())

        // A null context means the call cannot be described for tracking. Under isDebug that is an
        // error; otherwise the call runs untracked.
        if (requestContext == null) {
            return if (isDebug) {
                throw IllegalArgumentException("Unknown method type")
            } else invokeOriginal()
        }

        if (isDebug && requestContext.path.isEmpty()) {
            throw IllegalArgumentException("Request path could not be determined")
        }

        // The return kind is judged from the reflected method, not from the value returned, and
        // the first matching check wins.
        val response = when {
            ObservableResponse.contains(method) -> invokeObservableApi(requestContext, ::invokeOriginal)
            SingleResponse.contains(method) -> invokeSingleAPi(requestContext, ::invokeOriginal)
            SuspendResponse.contains(method) -> invokeSuspendApi(requestContext, ::invokeOriginal, method, args)
            else -> if (isDebug) {
                throw IllegalArgumentException("Unsupported return type")
            } else invokeOriginal()
        }

        return response
    }

    private fun invokeSuspendApi(requestContext: RequestContext, invokeOriginal: () -> Any?, method: Method, args: Array<out Any?>?): Any? {
        // Seen through reflection, a suspend function takes its Continuation as its final
        // argument, so without one the call is not treated as suspend.
        val cont = args?.lastOrNull()
        if (args == null || cont !is Continuation<*>) {
            return if (isDebug) {
                throw IllegalArgumentException("Last argument expected to be a continuation")
            } else invokeOriginal()
        }

        @Suppress("UNCHECKED_CAST")
        cont as Continuation<Any?>

        // Wrap the original continuation so that we can track the response before it is returned
        val wrappedContinuation = object : Continuation<Any?> {
            override val context: CoroutineContext
                get() = cont.context

            // Tracking runs before the caller is resumed, on whichever thread completes the call.
            override fun resumeWith(result: Result<Any?>) {
                result.onSuccess { onEmission(requestContext, it) }
                    .onFailure { onError(requestContext, it) }
                // intercepted() sends the resume through the caller's dispatcher rather than
                // running it directly on the completing thread.
                cont.intercepted().resumeWith(result)
            }
        }

        // Every argument but the last is passed unchanged, and the original continuation is
        // swapped for the wrapper, so the delegate completes through it.
        return method.invoke(delegate, *(args.slice(0 until args.lastIndex) + wrappedContinuation).toTypedArray())
    }

    private fun invokeSingleAPi(requestContext: RequestContext, invokeOriginal: () -> Any?): Any? {
        return invokeOriginal().let { result ->
            val single = result as? Single<*>

            if (isDebug && single == null) {
                throw IllegalArgumentException("Unexpected value returned from single api call (${result?.javaClass?.simpleName})")
            }

            // doOnSuccess and doOnError return a new Single and that decorated one is returned;
            // the raw result is returned only when it is not a Single.
            single?.doOnSuccess { emission ->
                onEmission(requestContext, emission)
            }?.doOnError { error ->
                onError(requestContext, error)
            } ?: result
        }
    }

    private fun invokeObservableApi(requestContext: RequestContext, invokeOriginal: () -> Any?): Any? {
        return invokeOriginal().let { result ->
            val observable = result as? Observable<*>

            if (isDebug && observable == null) {
                throw IllegalArgumentException("Unexpected value returned from observable api call (${result?.javaClass?.simpleName})")
            }

            // doOnNext fires per emission, so an Observable that emits several Responses is
            // tracked once for each of them.
            observable?.doOnNext { emission ->
                onEmission(requestContext, emission)
            }?.doOnError { error ->
                onError(requestContext, error)
            } ?: result
        }
    }

    internal fun onEmission(requestContext: RequestContext, emission: Any?) {
        val response = emission as? Response<*>

        // Only Response emissions are tracked; any other value throws under isDebug and is
        // otherwise ignored.
        if (isDebug && response == null) {
            throw IllegalArgumentException("Unexpected emission type (${emission?.javaClass?.simpleName})")
        } else if (response != null) {
            onResult(requestContext, response)
        }
    }

    private fun onResult(requestContext: RequestContext, response: Response<*>) {
        // Retrofit counts a 2xx code as successful. Any other code is reported as a failure with
        // no throwable. For example, a 404 calls trackRequestFailed with code 404 plus the context
        // attributes.
        if (response.isSuccessful) {
            tracker::trackRequestCompleted
        } else {
            { endpoint: HttpPath, attributes: Map<String, Any> ->
                tracker.trackRequestFailed(endpoint, attributes, null)
            }
        }.invoke(
            requestContext.path,
            requestContext.analyticsAttributes + response.analyticsAttributes
        )
    }

    internal fun onError(requestContext: RequestContext, error: Throwable) {
        // The code -1 stands in the attributes where no HTTP response exists, because the context
        // attributes carry no code of their own.
        tracker.trackRequestFailed(
            requestContext.path,
            requestContext.analyticsAttributes + mapOf("code" to -1),
            error
        )
    }

    companion object {
        /** Wraps [delegate], the [service] built for [host], so that each of its calls is tracked. */
        fun <T : Any> wrap(
            service: Class<T>,
            delegate: T,
            host: String,
            tracker: NetworkRequestTracker,
            dynamicConfig: DynamicConfig,
            isConnectedToVpn: IsConnectedToVpn,
        ): T = service.cast(
            Proxy.newProxyInstance(
                service.classLoader,
                arrayOf(service),
                LoggingInvocationHandler(tracker, dynamicConfig, isConnectedToVpn, host, delegate)
            )
        )

        /**
         * These four entries are shared by success and failure reports. Response attributes are
         * added after them, so a duplicate key would take the response's value.
         */
        private val RequestContext.analyticsAttributes: Map<String, Any>
            get() = mapOf(
                "path" to path,
                "method" to method,
                "host" to host,
                "connectedToVpn" to isConnectedToVpn
            )

        private val Response<*>.analyticsAttributes: Map<String, Any>
            get() = buildMap {
                put("code", code())
                // Each trace header is copied only when present, so the map always has code and at
                // most two trace entries.
                headers().get("atl-traceid")?.let {
                    put("atlTraceId", it)
                }
                headers().get("x-trace-id")?.let {
                    put("xTraceId", it)
                }
            }
    }
}

/** The Retrofit service [delegate] for [host], with each call reported to [tracker]. */
internal fun <T : Any> trackedService(
    service: Class<T>,
    delegate: T,
    host: String,
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn,
): T = LoggingInvocationHandler.wrap(service, delegate, host, tracker, dynamicConfig, isConnectedToVpn)
