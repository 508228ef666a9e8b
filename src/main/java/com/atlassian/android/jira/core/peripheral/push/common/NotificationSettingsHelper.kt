package com.atlassian.android.jira.core.peripheral.push.common

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings
import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSourceImpl
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import rx.Single

/**
 * Applies the sound and vibration that [account] chose in its notification settings to a
 * notification: no sound chosen means the default sound, the "none" sound means silence.
 * From Android O on the notification's channel holds these, and the system ignores them here.
 */
class NotificationSettingsHelper(
    private val context: Context,
    private val account: Account
) : Single.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {

    override fun call(builder: Single<NotificationCompat.Builder>): Single<NotificationCompat.Builder> =
        builder.zipWith(settings()) { notification, settings -> notification.apply(settings) }

    private fun settings(): Single<NotificationSettings> =
        NotificationSettingsLocalDataSourceImpl(AuthenticatedSharedPrefs(context, account.sanitisedUniqueId())).settings

    private fun NotificationCompat.Builder.apply(settings: NotificationSettings): NotificationCompat.Builder {
        val sound = settings.sound
        val defaultSound = if (sound == null) NotificationCompat.DEFAULT_SOUND else 0
        val defaultVibration = if (settings.isVibrate) NotificationCompat.DEFAULT_VIBRATE else 0
        setDefaults(defaultSound or defaultVibration)
        when (sound) {
            null -> Unit
            NotificationSettings.NOTIFICATION_SOUND_NONE -> setSound(null)
            else -> setSound(Uri.parse(sound))
        }
        return this
    }
}
