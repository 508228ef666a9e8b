/*
 * Extension that converts an authentication Account into a CurrentAccount by copying only its
 * local auth id, account id and cloud id.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccount

internal fun Account.asCurrentAccount() = CurrentAccount(
    localAuthId = this.localAuthId,
    accountId = this.accountId,
    cloudId = this.cloudId
)
