package com.atlassian.jira.feature.push.notification.registration.domain

import com.atlassian.android.common.account.model.Account

/**
 * The id under which this device is registered for push.
 */
interface GetPushRegistrationIdUseCase {

    /**
     * The id of the account's current registration (its site, the device's present token), or
     * null where there is none. Reads the token, so call it off the main thread.
     */
    fun execute(account: Account): String?
}
