/*
 * Synchronous use case taking a registration id paired with a DateTime and returning nothing.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import org.joda.time.DateTime

internal interface MarkRegistrationActive : SynchronousUseCase<MarkRegistrationActive.Parameters, Unit> {

    data class Parameters(val registrationId: String, val time: DateTime)
}
