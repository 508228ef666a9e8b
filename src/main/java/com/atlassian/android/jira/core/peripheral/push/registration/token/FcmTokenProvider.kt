package com.atlassian.android.jira.core.peripheral.push.registration.token

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * Provides access to the FCM Token from [FirebaseMessaging]
 */
class FcmTokenProvider @Inject constructor() : TokenProvider {

    /**
     * Waits for Firebase's token, so read it off the main thread. Null until a token has been
     * generated, or where Firebase isn't set up.
     */
    override val token: String?
        get() = try {
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (e: Exception) {
            null
        }
}
