/*
 * Caches one OkHttpClient per id string and hands out new builders derived from the cached
 * clients. A key is turned into a list of ids, which HttpClientProviderCreator.constructKey joins
 * into one map key. If that map key has a cached client it is reused; otherwise a client is built
 * and cached. A new client starts from the cached default client, which is created from the global
 * default the first time it is needed, with the stored mutation of the last id applied. All map
 * work reached from getHttpClientBaseBuilder runs while one reentrant lock is held.
 */
package com.atlassian.mobilekit.networking.http

import java.util.concurrent.locks.ReentrantLock

import okhttp3.OkHttpClient

open class HttpClientProviderImpl: HttpClientProvider {
    data class HttpClientEntry(
        val client: OkHttpClient? = null,
        val configMutation: ((OkHttpClient.Builder) -> OkHttpClient.Builder)? = null
    )

    private var map: MutableMap<String?, HttpClientEntry> = mutableMapOf()
    private val lock: ReentrantLock = ReentrantLock()
    private var defaultClientBuilder = HttpClientProvider.globalDefaultHttpClient.newBuilder()

    override fun getHttpClientBaseBuilder(key: HttpClientKey): OkHttpClient.Builder {
        lock.lock()
        try {
            val ids = extractIds(key)
            // Returning newBuilder lets callers customize without changing the cached client.
            return getHttpClientInternal(ids).newBuilder()
        } finally {
            lock.unlock()
        }
    }

    private fun getHttpClientInternal(ids: List<String?>): OkHttpClient {
        val id = HttpClientProviderCreator.constructKey(ids)
        val alreadyMappedClient = map[id]?.client

        return alreadyMappedClient ?: generateClientByIds(ids, id)
    }

    private fun getDefaultHttpClientBuilder(): OkHttpClient.Builder {
        val defaultClient = map[HttpClientKey.DefaultKey.value]?.client

        return if (defaultClient != null) {
            defaultClient.newBuilder()
        } else {
            val newClient = defaultClientBuilder.build()
            // Caches the default under DefaultKey's value, so later calls reuse this one client.
            map[HttpClientKey.DefaultKey.value] = HttpClientEntry(
                newClient,
                { newClient.newBuilder() }
            )
            newClient.newBuilder()
        }
    }

    internal open fun generateClientByIds(ids: List<String?>, id: String): OkHttpClient {
        val newClient = generateBuilderForIds(ids).build()
        // The stored mutation ignores its argument and returns a builder of this client.
        map[id] = HttpClientEntry(newClient, { newClient.newBuilder() })
        return newClient
    }

    internal open fun generateBuilderForIds(ids: List<String?>): OkHttpClient.Builder {
        val defaultBuilder = getDefaultHttpClientBuilder()
        // Only the last id's stored mutation is applied. An empty list looks up the null key.
        val lastId = ids.lastOrNull()
        return map[lastId]?.configMutation?.let { configMutation ->
            configMutation.invoke(defaultBuilder)
        } ?: defaultBuilder
    }

    private fun extractIds(key: HttpClientKey): List<String?> =
        if (key is HttpClientKey.CompositeKey) {
            key.listOfKeys.toList().map { it.value }
        } else {
            listOf(key.value)
        }
}
