package com.atlassian.mobilekit.networking.http

internal object HttpClientProviderCreator {

    /**
     * One cache key for a list of client ids; atomic key values hold no '&', so the joined ids
     * stay apart.
     */
    fun constructKey(ids: List<String?>): String = ids.joinToString("&")
}
