package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.jira.core.app.BuildConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The products whose sites the app signs in to.
 */
val productIdsList: List<String> = listOf(
    "jira-software.ondemand",
    "jira-servicedesk.ondemand",
    "jira-core.ondemand"
)

/** The product name that sign-in shows, as the app's name (`jira_app_name`). */
private const val PRODUCT_NAME = "Issues"
private const val OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"
private const val OAUTH_REDIRECT_URL = "${BuildConfig.APPLICATION_ID}://oauth"
private val OAUTH_SCOPES = setOf("openid", "profile", "email", "offline_access")

/** The identity session cookie, with the environment's suffix outside production (as sign-in's account cookies). */
private const val SESSION_COOKIE = "cloud.session.token"

/**
 * A setting (a system property) that points production sign-in at another identity server, such as one on
 * this machine: its base URL (HTTPS, as production takes no other). The sites that sign-in hands out are
 * reached through the same private API host (its gateway), so they follow it.
 */
const val IDENTITY_URL_SETTING = "identity.url"

/**
 * The sign-in configuration of the app for [clientVersion]: its products, its OAuth client and
 * one domain for each identity environment, production being the one users sign in to.
 */
fun getJiraConsolidatedAuthConfig(clientVersion: String): AuthConfig = AuthConfig(
    productName = PRODUCT_NAME,
    productIds = productIdsList.map { ProductId(it) },
    clientId = OAUTH_CLIENT_ID,
    clientVersion = clientVersion,
    oauthRedirectUrl = OAUTH_REDIRECT_URL,
    oauthScopes = OAUTH_SCOPES,
    domains = listOf(
        domainEntry(AuthEnvironment.PROD, AtlassianConfig.PROD, external = true).atIdentityUrl(),
        domainEntry(AuthEnvironment.STG, AtlassianConfig.STG, external = false),
        domainEntry(AuthEnvironment.DEV, AtlassianConfig.DEV, external = false)
    )
)

/**
 * A domain built on the identity hosts of [config]: the sign-in host's first label is the fixed
 * subdomain, the rest of it the domain suffix that the other hosts share.
 */
private fun domainEntry(environment: AuthEnvironment, config: AtlassianConfig, external: Boolean): DomainEntry {
    val domainSuffix = config.idHost.substring(config.idHost.indexOf('.'))
    val name = environment.name.lowercase()
    return DomainEntry(
        name = name,
        authEnvironment = environment,
        external = external,
        domainSuffix = domainSuffix,
        subdomain = config.idHost.substringBefore('.'),
        loginSuffix = config.loginSuffix,
        loginWithMicrosoftSuffix = "${config.loginSuffix}/microsoft",
        loginWithGoogleSuffix = "${config.loginSuffix}/google",
        loginWithAppleSuffix = "${config.loginSuffix}/apple",
        loginWithSlackSuffix = "${config.loginSuffix}/slack",
        signUpSuffix = "/signup",
        restSuffix = "",
        apiPrivateHost = config.apiPrivateHost,
        cookieNames = listOf(SESSION_COOKIE + if (environment == AuthEnvironment.PROD) "" else ".$name"),
        cnasHost = "cnas$domainSuffix",
        cnasSuffix = domainSuffix,
        cnasRestEndPoint = "/rest",
        provisioningDomain = domainSuffix.removePrefix("."),
        oauthHost = "auth$domainSuffix",
        oAuthRestEndPoint = "/oauth/token",
        audience = config.apiPrivateHost,
        oauthClientId = OAUTH_CLIENT_ID
    )
}

/** The private API host (host:port) that the setting names, or null when it is not set. */
fun identityApiPrivateHost(): String? =
    System.getProperty(IDENTITY_URL_SETTING)?.toHttpUrl()?.let { "${it.host}:${it.port}" }

/** This domain with every identity host at the server that the setting names (unchanged when it is not set). */
private fun DomainEntry.atIdentityUrl(): DomainEntry = identityApiPrivateHost()?.let { host ->
    copy(apiPrivateHost = host, oauthHost = host, cnasHost = host)
} ?: this
