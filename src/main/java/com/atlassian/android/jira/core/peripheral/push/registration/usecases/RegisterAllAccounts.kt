package com.atlassian.android.jira.core.peripheral.push.registration.usecases

/**
 * Registers the device for ALL accounts which do not already have an up-to-date registration.
 */
internal interface RegisterAllAccounts : SynchronousUseCase<Unit, Unit>
