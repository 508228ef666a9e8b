package com.atlassian.android.jira.core.peripheral.push.registration.usecases

/**
 * Delete/Unregister registrations for all accounts that have been removed from the system
 */
internal interface CleanupRegistrations : SynchronousUseCase<Unit, Unit>
