/*
 * Lets use cases with a Unit parameter be run as execute() instead of execute(Unit).
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import java.io.IOException

@Throws(IOException::class)
internal fun SynchronousUseCase<Unit, *>.execute() = execute(Unit)
