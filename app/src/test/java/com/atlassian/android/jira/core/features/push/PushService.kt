package com.atlassian.android.jira.core.features.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The push service on the test's device, in place of the one the app asks through `FirebaseMessaging`: it gives
 * the device's push token ([token]), as the service does once the device has one.
 */
@Implements(FirebaseMessaging::class)
class PushService {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        /** The token that the service gave this device. */
        const val token = "device-token-1"

        /**
         * The service's client: made without its constructor, which needs the app's service configuration that
         * a test device hasn't got, and given this stand-in as its shadow.
         */
        private val client: FirebaseMessaging by lazy {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val client = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseMessaging::class.java)
            FirebaseMessaging::class.java.getDeclaredField("__robo_data__").apply { isAccessible = true }.set(client, PushService())
            client as FirebaseMessaging
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = client
    }
}
