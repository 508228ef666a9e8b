package com.atlassian.jira.infrastructure.account

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedAccountProvider

/**
 * The data that a signed-in account keeps, which is wiped when the account goes.
 */
interface AuthenticatedAccountRepository : AuthenticatedAccountProvider
