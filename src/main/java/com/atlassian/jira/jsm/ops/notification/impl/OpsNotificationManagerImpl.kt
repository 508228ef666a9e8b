package com.atlassian.jira.jsm.ops.notification.impl

import android.content.Context
import android.media.AudioManager
import androidx.core.content.edit
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager
import javax.inject.Inject

/**
 * Keeps, per account, the sound level an alert raised the device from: the stream and its level
 * before the alert, under [KEY_STREAM] and [KEY_LEVEL]. [resetSoundLevel] sets that stream back to
 * the level and forgets it; with nothing kept it leaves the device as it is.
 */
class OpsNotificationManagerImpl @Inject constructor(
    @DefaultAppTheme private val context: Context,
    account: Account
) : OpsNotificationManager {

    private val prefs = context.getSharedPreferences("$PREFS_NAME.${account.uniqueId}", Context.MODE_PRIVATE)

    override suspend fun resetSoundLevel() {
        if (!prefs.contains(KEY_STREAM) || !prefs.contains(KEY_LEVEL)) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(prefs.getInt(KEY_STREAM, 0), prefs.getInt(KEY_LEVEL, 0), 0)
        prefs.edit {
            remove(KEY_STREAM)
            remove(KEY_LEVEL)
        }
    }

    companion object {
        const val PREFS_NAME = "ops_notification_sound_level"
        const val KEY_STREAM = "stream_before_alert"
        const val KEY_LEVEL = "level_before_alert"
    }
}
