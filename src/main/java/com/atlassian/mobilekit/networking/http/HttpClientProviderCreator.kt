package com.atlassian.mobilekit.networking.http

object HttpClientProviderCreator {

    /**
     * A new provider, whose clients all start from the shared default client.
     */
    fun HttpClientProvider(): HttpClientProvider = HttpClientProviderImpl()

    /**
     * One cache key for a list of client ids; atomic key values hold no '&', so the joined ids
     * stay apart.
     */
    internal fun constructKey(ids: List<String?>): String = ids.joinToString("&")
}
