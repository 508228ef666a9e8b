package com.atlassian.jira.jsm.ops.notification.impl

import android.content.Intent
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager
import javax.inject.Inject

/**
 * The actions of an account's operations notifications: [ACTION_RESET_SOUND_LEVEL] puts the sound
 * level back through the account's [OpsNotificationManager]. Other actions are not handled.
 */
class OpsNotificationActionHelperImpl @Inject constructor(
    private val opsNotificationManager: OpsNotificationManager
) : OpsNotificationActionHelper {

    override suspend fun handleAction(intent: Intent): Boolean =
        when (intent.action) {
            ACTION_RESET_SOUND_LEVEL -> {
                opsNotificationManager.resetSoundLevel()
                true
            }
            else -> false
        }

    companion object {
        const val ACTION_RESET_SOUND_LEVEL = OpsNotificationActionHelper.ACTION_PREFIX + "RESET_SOUND_LEVEL"
    }
}
