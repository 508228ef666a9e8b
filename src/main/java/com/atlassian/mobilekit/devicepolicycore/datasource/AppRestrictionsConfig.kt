/*
 * Holds the login account value read from app restrictions, or null.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource

data class AppRestrictionsConfig(
    val loginAccount: String?,
)
