package com.atlassian.mobilekit.module.authentication.signup

import java.net.URL
import java.net.URLEncoder

/**
 * A "site is ready" link: its path holds [PATH], its query the id of the account ([userId]) whose
 * new site it opens. A link without the account throws [AuthSiteReadyLinkException].
 */
class AuthSiteReadyLink(val url: URL) {

    val userId: String = queryParameter(url, USER_ID_PARAMETER)
        ?: throw AuthSiteReadyLinkException("Missing user id in site ready link")

    companion object {
        private const val PATH = "site-ready"
        private const val USER_ID_PARAMETER = "userId"
        private const val PRODUCT_PARAMETER = "product"

        @JvmStatic
        fun matchesSiteCreation(url: String): Boolean = matchesPath(url, PATH)

        /** The link a new site at [siteAuthority] is expected to be opened with, for [accountId]. */
        @JvmStatic
        fun getExpectedSiteCreatedUrl(siteAuthority: String, productName: String, accountId: String): String =
            "https://$siteAuthority/$PATH?$PRODUCT_PARAMETER=${encode(productName)}&$USER_ID_PARAMETER=${encode(accountId)}"

        private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}

class AuthSiteReadyLinkException(message: String) : Exception(message)
