package com.atlassian.android.jira.core.peripheral.push.registration.token

import com.google.firebase.iid.FirebaseInstanceId

/**
 * Provides access to the FCM Token from [FirebaseInstanceId]
 */
class FcmTokenProvider(private val firebaseInstanceId: FirebaseInstanceId) : TokenProvider {

    /**
     * Firebase returns null until a token has been generated.
     */
    override val token: String?
        get() = firebaseInstanceId.token
}
