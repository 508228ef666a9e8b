/*
 * Fetches configuration values over the network and stores them in a local cache whose context
 * this client exposes. refreshConfigs asks the API client for values, writes them to the cache
 * only when the fetch succeeds, and reports the outcome as a Result without the values themselves.
 * Fetch failures are logged and returned, except coroutine cancellation, which is rethrown.
 */
package com.atlassian.mobilekit.dynamicconfig.impl

import android.content.Context
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigEnvironment
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigApiClient
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigCache
import com.atlassian.mobilekit.dynamicconfig.impl.editor.DynamicConfigEditorImpl
import java.util.concurrent.CancellationException

class DynamicConfigClientImpl internal constructor(
    private val cache: DynamicConfigCache,
    private val apiClient: DynamicConfigApiClient,
) : DynamicConfigClient {

    private val editor = DynamicConfigEditorImpl(cache)

    override val context: DynamicConfigContext = cache.context

    /**
     * Both collaborators get appContext.applicationContext, so neither keeps a reference to the
     * exact Context passed in.
     */
    constructor(
        appContext: Context,
        apiKey: String,
        context: DynamicConfigContext,
        cacheNameSuffix: String? = null,
        environment: DynamicConfigEnvironment = DynamicConfigEnvironment.PROD,
    ) : this(
        cache = DynamicConfigCache(context, appContext.applicationContext, cacheNameSuffix),
        apiClient = DynamicConfigApiClient(apiKey, environment, context, appContext.applicationContext),
    )

    override suspend fun refreshConfigs(): Result<Unit> {
        DynamicConfigLogger.d("DynamicConfig refresh started")
        // Only the fetch is guarded: onSuccess runs outside runCatching, so an exception from
        // cache.putValues propagates out of this method.
        val result = runCatching {
            apiClient.fetchFlags()
        }.onSuccess { values ->
            cache.putValues(values)
        }
        // runCatching also catches CancellationException; rethrowing it lets the calling
        // coroutine's cancellation proceed instead of becoming a failed Result.
        result.exceptionOrNull()?.let() {
            if(it is CancellationException) {
                throw it
            }
            DynamicConfigLogger.e(it, "Problem occurred during fetch")
        }
        return if(result.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }
}
