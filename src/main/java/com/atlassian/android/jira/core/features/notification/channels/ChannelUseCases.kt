/*
 * Contract for obtaining a ChannelUseCase for each event that changes notification channels: a
 * login, a logout of an account with its preferences, or a locale change.
 */
package com.atlassian.android.jira.core.features.notification.channels

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs

interface ChannelUseCases {
    fun userLogin(account: Account): ChannelUseCase
    fun userLogout(account: Account, appPrefs: AppPrefs): ChannelUseCase
    fun localeChanged(): ChannelUseCase
}
