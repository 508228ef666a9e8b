package com.atlassian.mobilekit.module.authentication.tokens

/**
 * The identity environment an account signs in to. Accounts, links and parcels store it by name.
 */
enum class AuthEnvironment {
    PROD,
    STG,
    DEV,
}
