package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * The former form of an account's products: product ids and the sites they share. Kept to move
 * stored state to [AuthProductV2].
 */
@Deprecated("Please use AuthProductV2 instead.")
public data class AuthProduct(
    val productIds: List<String>,
    val siteList: List<AuthSite>,
)
