package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * What the app tells the sign-in library about itself: its products, the OAuth client and redirect,
 * the domains it may sign in to, and which tenants it accepts.
 */
data class AuthConfig(
    val productName: String,
    val productIds: List<ProductId>,
    val clientId: String,
    val clientVersion: String,
    val oauthRedirectUrl: String,
    val oauthScopes: Set<String>,
    val domains: List<DomainEntry>,
    val oauthInstantAppRedirectUrl: String? = null,
    val emailValidationStrategy: AuthEmailValidationStrategy = AuthEmailValidationStrategy.HARD,
    val atlassianTenantsType: AtlassianTenants = AtlassianTenants.SomeAtlassianTenants,
    val provisioningSoftwareName: String? = null,
    val provisioningSource: String? = null,
    val provisioningProductIds: List<ProductId>? = null,
    val helpConfig: HelpConfig? = null,
) {
    /** The domains users sign in to by default; a valid config has one. */
    val externalDomains: List<DomainEntry> get() = domains.filter { it.external }

    fun findDomainEntry(environment: AuthEnvironment): DomainEntry? =
        domains.firstOrNull { it.authEnvironment == environment }

    /** The domain whose suffix is [domainSuffix], as cut from a link's identity host. */
    fun findDomainEntry(domainSuffix: String): DomainEntry? =
        domains.firstOrNull { it.domainSuffix.equals(domainSuffix, ignoreCase = true) }
}
