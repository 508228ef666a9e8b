package com.atlassian.mobilekit.module.authentication.config.model

import java.net.URL

/**
 * The hosts that an account's environment is reached at, as the host app needs them: the private
 * API that site-scoped requests go through.
 */
class AuthDomainConfig(private val domainEntry: DomainEntry) {

    /** The private API's base URL, e.g. https://api.example.com; the host may carry a port (host:port). */
    val apiPrivateURL: URL
        get() = URL("${if (domainEntry.useHttp) "http" else "https"}://${domainEntry.apiPrivateHost}")
}
