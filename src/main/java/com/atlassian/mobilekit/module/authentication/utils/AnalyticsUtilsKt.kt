package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

/**
 * Delegates to the account type, so a token carries the same analytics properties as its account
 * type.
 */
internal fun AuthToken.eventPropertiesForAnalytics(): MutableMap<String, Any> =
    getAuthAccountType().eventPropertiesForAnalytics()

/**
 * AA maps to auth_type 0 and OAUTH to 1. Any other type yields an empty map. The map is mutable so
 * callers can add their own keys.
 */
internal fun AuthAccountType.eventPropertiesForAnalytics(): MutableMap<String, Any> {
    return hashMapOf<String, Any>().apply {
        when (this@eventPropertiesForAnalytics) {
            AuthAccountType.AA -> this["auth_type"] = 0
            AuthAccountType.OAUTH -> this["auth_type"] = 1
            else -> {} // do nothing
        }
    }
}

/** The same properties, for callers that pass the token. */
@JvmName("eventPropertiesOfToken")
internal fun eventPropertiesForAnalytics(authToken: AuthToken): MutableMap<String, Any> =
    authToken.eventPropertiesForAnalytics()

/** The same properties, for callers that pass the account type. */
@JvmName("eventPropertiesOfAccountType")
internal fun eventPropertiesForAnalytics(accountType: AuthAccountType): MutableMap<String, Any> =
    accountType.eventPropertiesForAnalytics()
