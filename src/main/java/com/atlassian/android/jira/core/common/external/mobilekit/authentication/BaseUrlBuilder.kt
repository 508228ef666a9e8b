package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import okhttp3.HttpUrl

/**
 * Gives the base URL that an account's REST calls go to.
 */
interface BaseUrlBuilder {
    fun buildBaseUrl(account: Account): HttpUrl
}
