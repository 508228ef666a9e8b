package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Checks, before the token module is built, that [config] holds what the browser sign-in reads:
 * at least one product, a redirect URL and an OAuth client for each environment.
 */
internal class AuthTokenConfigValidator(private val config: AuthTokenConfig) {

    /** Throws IllegalArgumentException naming every missing value. */
    fun validate() {
        val errors = buildList {
            if (config.products.isEmpty()) add("no product ids")
            if (config.oauthRedirectUrl.isBlank()) add("no OAuth redirect URL")
            listOfNotNull(config.productionTokenDomainConfig, config.stagingTokenDomainConfig, config.devTokenDomainConfig)
                .filter { it.oauthClientId.isBlank() }
                .forEach { add("no OAuth client id for ${it.authEnvironment}") }
        }
        require(errors.isEmpty()) { "Invalid auth token config: ${errors.joinToString()}" }
    }
}
