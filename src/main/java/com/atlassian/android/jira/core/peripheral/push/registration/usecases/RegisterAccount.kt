/*
 * Synchronous use case that takes an Account and returns nothing.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import com.atlassian.android.common.account.model.Account

internal interface RegisterAccount : SynchronousUseCase<Account, Unit>
