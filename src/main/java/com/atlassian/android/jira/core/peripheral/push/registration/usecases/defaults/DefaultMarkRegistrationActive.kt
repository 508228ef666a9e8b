/*
 * Records when a push registration was last active by passing the id and time from the parameters
 * straight to the repository.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive
import javax.inject.Inject

internal class DefaultMarkRegistrationActive @Inject constructor(
  private val pushRegistrationRepository: DbPushRegistrationRepository
) : MarkRegistrationActive {

  override fun execute(parameter: MarkRegistrationActive.Parameters) {
    pushRegistrationRepository.updateLastActivityDate(parameter.registrationId, parameter.time)
  }
}
