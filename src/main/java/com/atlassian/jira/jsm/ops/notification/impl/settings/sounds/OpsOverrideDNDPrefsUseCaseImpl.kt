/*
 * An injectable implementation of the do-not-disturb override preference use case, with no
 * members.
 */
package com.atlassian.jira.jsm.ops.notification.impl.settings.sounds

import com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase
import javax.inject.Inject

class OpsOverrideDNDPrefsUseCaseImpl @Inject constructor() : OpsOverrideDNDPrefsUseCase
