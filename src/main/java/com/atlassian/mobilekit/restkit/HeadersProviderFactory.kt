package com.atlassian.mobilekit.restkit

class HeadersProviderFactory {

    companion object {
        /**
         * Returns a [HeadersProvider] that provides the given headers.
         */
        fun create(headers: Map<String, String>) : HeadersProvider =
            object : HeadersProvider {
                // Returns the given map itself, so later changes to a mutable map show up in the
                // headers.
                override fun getHeaders(): Map<String, String> = headers
            }
    }
}
