/*
 * Shares one log tag among the channel use cases and provides a helper that keeps the accounts
 * with a matching account id.
 */
@file:JvmName("ChannelUseCaseFactoryKt")

package com.atlassian.android.jira.core.features.notification.channels

import com.atlassian.android.common.account.model.Account

internal const val LOG_TAG = "ChannelUseCaseFactory"

internal fun List<Account>.withSameAccountId(account: Account) = filter { it.accountId == account.accountId }
