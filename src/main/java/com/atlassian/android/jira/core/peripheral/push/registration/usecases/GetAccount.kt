/*
 * Looks up, as an RxJava Single, the Account behind a registration id.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import com.atlassian.android.common.account.model.Account

import rx.Single

internal interface GetAccount {

    fun execute(registrationId: String): Single<Account>
}
