package com.atlassian.mobilekit.module.authentication.tokens

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry

/**
 * The sign-in settings the token module works with: the app's products, its OAuth redirect and
 * scopes, and one domain config per identity environment (production is required).
 */
data class AuthTokenConfig(
    val products: Set<String>,
    val oauthRedirectUrl: String,
    val oauthScopes: Set<String>,
    val oauthInstantAppRedirectUrl: String?,
    val productionTokenDomainConfig: AuthProductionTokenDomainConfig,
    val stagingTokenDomainConfig: AuthStagingTokenDomainConfig?,
    val devTokenDomainConfig: AuthDevTokenDomainConfig?,
    val emailValidationStrategy: AuthEmailValidationStrategy?,
) {
    private val domainConfigs: List<AuthTokenDomainConfig>
        get() = listOfNotNull(productionTokenDomainConfig, stagingTokenDomainConfig, devTokenDomainConfig)

    fun findDomainEntry(authEnvironment: AuthEnvironment): AuthTokenDomainConfig? =
        domainConfigs.firstOrNull { it.authEnvironment == authEnvironment }

    /** The domain config whose identity host is [host]. */
    fun findDomainEntry(host: String): AuthTokenDomainConfig? =
        domainConfigs.firstOrNull { it.idHost.equals(host, ignoreCase = true) }

    fun signupBaseUri(domainConfig: AuthTokenDomainConfig, email: String?, displayName: String?): Uri =
        domainConfig.idUri(domainConfig.signupSuffix).buildUpon()
            .apply { email?.let { appendQueryParameter("email", it) } }
            .apply { displayName?.let { appendQueryParameter("displayName", it) } }
            .build()

    fun microsoftBaseUri(domainConfig: AuthTokenDomainConfig): Uri = domainConfig.idUri(domainConfig.loginWithMicrosoftSuffix)

    fun googleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = domainConfig.idUri(domainConfig.loginWithGoogleSuffix)

    fun appleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = domainConfig.idUri(domainConfig.loginWithAppleSuffix)

    fun slackBaseUri(domainConfig: AuthTokenDomainConfig): Uri = domainConfig.idUri(domainConfig.loginWithSlackSuffix)

    /** The page where the account [aaId] confirms its email address again. */
    fun reverifyEmailBaseUri(domainConfig: AuthTokenDomainConfig, aaId: String): Uri =
        domainConfig.idUri(REVERIFY_EMAIL_PATH).buildUpon().appendQueryParameter("aaId", aaId).build()

    /** The page where the browser's signed-in accounts are managed and removed. */
    fun removeAccountBaseUri(domainConfig: AuthTokenDomainConfig): Uri = domainConfig.idUri(MANAGE_ACCOUNTS_PATH)

    private companion object {
        const val REVERIFY_EMAIL_PATH = "/verify-email/reverify"
        const val MANAGE_ACCOUNTS_PATH = "/manage-accounts"
    }
}

/**
 * One identity environment as the token module sees it: its OAuth client and endpoints and the
 * pages that the browser sign-in starts on, all read from the app's [domainEntry].
 */
sealed class AuthTokenDomainConfig(val domainEntry: DomainEntry) {
    abstract val authEnvironment: AuthEnvironment

    val oauthClientId: String get() = domainEntry.oauthClientId
    val oauthRestEndpoint: String get() = domainEntry.oauthRestEndpoint
    val oauthAuthorizationEndpoint: String get() = domainEntry.oAuthAuthorizeEndPoint
    val oauthAudience: String get() = domainEntry.audience
    val idHost: String get() = domainEntry.hostnameWithFixedSubDomain
    val signupSuffix: String get() = domainEntry.signUpSuffix
    val loginWithMicrosoftSuffix: String get() = domainEntry.loginWithMicrosoftSuffix
    val loginWithGoogleSuffix: String get() = domainEntry.loginWithGoogleSuffix
    val loginWithAppleSuffix: String get() = domainEntry.loginWithAppleSuffix
    val loginWithSlackSuffix: String get() = domainEntry.loginWithSlackSuffix

    /** The identity host's page [suffix] (a path, possibly with a query). */
    internal fun idUri(suffix: String): Uri =
        Uri.parse("${if (domainEntry.useHttp) "http" else "https"}://$idHost$suffix")
}

class AuthProductionTokenDomainConfig(domainEntry: DomainEntry) : AuthTokenDomainConfig(domainEntry) {
    override val authEnvironment: AuthEnvironment get() = AuthEnvironment.PROD
}

class AuthStagingTokenDomainConfig(domainEntry: DomainEntry) : AuthTokenDomainConfig(domainEntry) {
    override val authEnvironment: AuthEnvironment get() = AuthEnvironment.STG
}

class AuthDevTokenDomainConfig(domainEntry: DomainEntry) : AuthTokenDomainConfig(domainEntry) {
    override val authEnvironment: AuthEnvironment get() = AuthEnvironment.DEV
}
