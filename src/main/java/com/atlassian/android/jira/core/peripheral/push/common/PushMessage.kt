package com.atlassian.android.jira.core.peripheral.push.common

import com.google.firebase.messaging.RemoteMessage

/**
 * A push message as the message handlers read it: the data entries of the received message.
 */
class PushMessage(private val remoteMessage: RemoteMessage) {

    /** Every data entry of the message. */
    val data: Map<String, String>
        get() = remoteMessage.data

    fun containsData(key: String): Boolean = remoteMessage.data.containsKey(key)

    /** The value under [key], or null when the message has none. */
    fun getNullableData(key: String): String? = remoteMessage.data[key]
}
