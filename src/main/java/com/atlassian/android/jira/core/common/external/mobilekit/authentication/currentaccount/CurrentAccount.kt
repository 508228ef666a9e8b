/*
 * Immutable identifiers for one account: its local auth ID, account ID and cloud ID.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount

data class CurrentAccount(val localAuthId: String, val accountId: String, val cloudId: String)
