/*
 * Resolves smart-link URLs through the remote source and caches each successful entry locally.
 * When the remote call or the parsing throws, it falls back to the cache. Schema fetches go only
 * to the remote source, and their failures are logged and rethrown.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson

class SmartLinkRepository(
    private val remoteDataSource: SmartLinkRemoteDataSource,
    private val localDataSource: SmartLinkLocalDataSource
) {
    private val gson = Gson()

    fun resolveBatch(urls: List<String>): List<Result<String>> {
        return try {
            val rawResponse = remoteDataSource.resolveBatch(urls)
            val responseJson = gson.fromJson(rawResponse, BatchResolveList::class.java)

            // zip pairs URLs with results by position and stops at the shorter list, so only
            // positions present in both are cached.
            urls.zip(responseJson).forEach { (url, result) ->
                if (result.status == 200) {
                    localDataSource.put(url, result.body.toString())
                }
            }

            // The returned list follows the response's order and size; any status other than 200
            // becomes a failure that names that status.
            responseJson.map { result ->
                if (result.status == 200) {
                    Result.success(result.body.toString())
                } else {
                    Result.failure(Exception("Server returned status ${result.status}"))
                }
            }
        } catch (e: Exception) {
            // Fall back to cached entries; uncached urls fail with the original error
            localDataSource.resolveBatch(urls).map { if (it != null) Result.success(it) else Result.failure(e) }
        }
    }

    fun listOfLinksSchema(dataSourceId: String, dataSourceRequest: DataSourceRequest, timeZoneCanonicalId: String): String {
        return try {
            remoteDataSource.fetchSchema(dataSourceId, dataSourceRequest, timeZoneCanonicalId)
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, "Fetching schema failed")
            throw e
        }
    }

    companion object {
        private const val TAG = "SmartLinkRepository"
    }
}
