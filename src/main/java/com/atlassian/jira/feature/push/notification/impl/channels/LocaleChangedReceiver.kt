package com.atlassian.jira.feature.push.notification.impl.channels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Recreates the notification channels when the device language changes, so their names and
 * descriptions follow it.
 */
class LocaleChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var channelUseCases: ChannelUseCases

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            channelUseCases.localeChanged().execute()
        }
    }
}
