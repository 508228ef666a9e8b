/*
 * Wraps the signed-in account in a single immutable value for the profile feature.
 */
package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.common.account.model.Account

data class AccountState(val account: Account)
