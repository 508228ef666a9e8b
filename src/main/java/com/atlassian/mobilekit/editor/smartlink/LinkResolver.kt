package com.atlassian.mobilekit.editor.smartlink

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.BatchResolver
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Client wrapper responsible for resolving a given link against the smart link api.
 * Extends [BatchResolver] to provide the batching functionality.
 */
class LinkResolver(
    private val coroutineScope: CoroutineScope,
    dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val smartLinkRepository: SmartLinkRepository,
    batchResolveWaitMs: Long = 50,
    batchResolveLongWaitMs: Long = 500,
) : BatchResolver<String, String>(
    dispatcherProvider = dispatcherProvider,
    batchResolveWaitMs = batchResolveWaitMs,
    batchResolveLongWaitMs = batchResolveLongWaitMs,
) {

    /**
     * Creates a LinkResolver backed by the remote and local smart link data sources.
     */
    constructor(
        coroutineScope: CoroutineScope,
        cloudConfig: CloudConfig,
        context: Context,
        dispatcherProvider: DispatcherProvider = DispatcherProvider(),
        fileStoreFactory: FileStoreFactory,
    ) : this(
        coroutineScope = coroutineScope,
        dispatcherProvider = dispatcherProvider,
        smartLinkRepository = SmartLinkRepository(
            SmartLinkRemoteDataSource(cloudConfig),
            SmartLinkLocalDataSource.getInstance(
                context,
                coroutineScope,
                dispatcherProvider,
                fileStoreFactory
            ),
        ),
    )

    /**
     * Resolve the given url. Can be used directly in a coroutine context.
     * Note the actual resolution of URL will be batched together with other URL resolution
     * to ensure only a single call is made to backend resolution service.
     *
     * This returns a failure if there's any issues with resolving link.
     *
     * @param [url] url to resolve
     */
    suspend fun resolveLinkWithBatch(url: String): Result<String> = enqueueRequest(url)

    /**
     * Resolve the given url. Can be used where suspension is not available.
     * Note the actual resolution of URL will be batched together with other URL resolution
     * to ensure only a single call is made to backend resolution service.
     *
     * This can return error if there's any issues with resolving link.
     *
     * @param [url] url to resolve
     * @param [onResult] called on completion of resolving with either success or failure
     */
    fun resolveLinkWithBatch(url: String, onResult: (Result<String>) -> Unit) {
        // This launches with the scope's own dispatcher, so onResult runs wherever coroutineScope
        // runs, not necessarily on main.
        coroutineScope.launch {
            onResult(resolveLinkWithBatch(url))
        }
    }

    /**
     * Fetch the schema for the given data source. The callback is invoked on the main dispatcher.
     *
     * @param [dataSourceId] id of the data source
     * @param [params] parameters to send to backend to resolve
     * @param [fields] fields query to send to backend
     * @param [pageSize] page size to send to backend
     * @param [pageCursor] page cursor query to send to backend
     * @param [timeZoneCanonicalId] models for client time zone, e.g. Etc/UTC Australia/Sydney America/San_Juan
     * @param [onResult] called on completion of fetching schema with either success or failure
     */
    fun fetchSchema(
        dataSourceId: String,
        params: Map<String, String>,
        fields: List<String>,
        pageSize: Int,
        pageCursor: String?,
        timeZoneCanonicalId: String,
        onResult: (Result<String>) -> Unit
    ) {
        coroutineScope.launch(dispatcherProvider.main) {
            try {
                val dataSourceRequest = DataSourceRequest(
                    parameters = params,
                    fields = fields,
                    pageSize = pageSize,
                    pageCursor = pageCursor,
                )
                // The repository call runs on io. Execution then returns to main, so onResult is
                // always invoked on the main dispatcher.
                val schema = withContext(dispatcherProvider.io) {
                    smartLinkRepository.listOfLinksSchema(dataSourceId, dataSourceRequest, timeZoneCanonicalId)
                }
                onResult(Result.success(schema))
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    override suspend fun processBatchRequest(toResolve: Map<String, List<CompletableDeferred<String>>>) {
        // unzip keeps each url at the same index as its list of waiters, so urls[i] and
        // deferredLinks[i] refer to the same request. Each url is a map key, so repeated requests
        // for one url share a single entry and are sent only once.
        val (urls, deferredLinks) = toResolve.toList().unzip()
        // Catching Exception here also catches CancellationException, so a cancelled batch fails
        // its waiters instead of leaving them pending.
        val resolvedLinks = try {
            withContext(dispatcherProvider.io) {
                smartLinkRepository.resolveBatch(urls)
            }
        } catch (e: Exception) {
            // A failure of the whole batch call fails every waiter, including all duplicates of a
            // url. The return skips the per-link completion below.
            deferredLinks.flatten().forEach { it.completeExceptionally(e) }
            return
        }
        // This relies on resolveBatch returning results in the same order as urls. zip stops at
        // the shorter list, so waiters beyond the size of resolvedLinks are not completed here.
        resolvedLinks.zip(deferredLinks).forEach { (resolvedLink, deferredLinks) ->
            deferredLinks.forEach { it.completeWith(resolvedLink) }
        }
    }
}
