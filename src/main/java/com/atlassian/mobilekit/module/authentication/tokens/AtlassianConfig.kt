package com.atlassian.mobilekit.module.authentication.tokens

/**
 * The identity service's fixed hosts in each environment: the sign-in host with its login path, and
 * the private API host that the step-up checks accept responses from.
 */
enum class AtlassianConfig(
    val idHost: String,
    val loginSuffix: String,
    val apiPrivateHost: String,
) {
    PROD("id.company.example", "/login", "api-private.company.example"),
    STG("id.stg.company.example", "/login", "api-private.stg.company.example"),
    DEV("id.dev.company.example", "/login", "api-private.dev.company.example"),
}
