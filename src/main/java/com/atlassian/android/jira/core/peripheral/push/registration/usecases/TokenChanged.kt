package com.atlassian.android.jira.core.peripheral.push.registration.usecases

/**
 * Disclaims all existing registrations and re-registers them to pick up the new push token.
 */
internal interface TokenChanged : SynchronousUseCase<Unit, Unit>
