package com.atlassian.jira.infrastructure.account

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHelper

/**
 * Finds the authentication helper of an account's own component.
 */
interface AuthenticationHelperRetriever {

    fun getAuthenticationHelper(context: Context, account: Account): AuthenticationHelper
}
