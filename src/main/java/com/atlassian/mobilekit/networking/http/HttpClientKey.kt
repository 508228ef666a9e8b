/*
 * Defines the keys that select an HTTP client: a fixed default key, plain string keys, and
 * composite keys whose value is null.
 */
package com.atlassian.mobilekit.networking.http

sealed class HttpClientKey (val value: String?) {
    object DefaultKey : AtomicKey("com.atlassian.mobilekit.networking.http.default")
    open class AtomicKey(value: String): HttpClientKey(value) {
        init {
            // A value containing '&' makes construction throw IllegalArgumentException.
            require(!value.contains('&')) { "CustomKey cannot contain & characters" }
        }
    }

    class CompositeKey protected constructor() : HttpClientKey(null) {
        internal lateinit var listOfKeys: List<HttpClientKey>
            private set
    }
}
