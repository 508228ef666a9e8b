/*
 * Forwards a successful re-authentication to every OnSuccessfulReAuth provider that ServiceLoader
 * finds, and ignores any failure.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import java.util.ServiceLoader

class OnSuccessfulReAuthImpl : OnSuccessfulReAuth {

    private val services: ServiceLoader<OnSuccessfulReAuth> = ServiceLoader.load(OnSuccessfulReAuth::class.java)

    override fun invoke(accountId: String) {
        // A throwing provider stops the remaining providers from running, and the error is
        // swallowed.
        runCatching {
            services.forEach { it(accountId) }
        }
    }
}
