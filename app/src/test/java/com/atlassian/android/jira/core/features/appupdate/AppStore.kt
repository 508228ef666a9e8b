package com.atlassian.android.jira.core.features.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The app store on the test's device, in place of the store's update service that the app asks through
 * `AppUpdateManagerFactory`: the store library's own fake, which answers "no update" unless a test sets one
 * through [updateVersionCode] before the app asks.
 */
@Implements(className = "com.google.android.play.core.appupdate.AppUpdateManagerFactory")
class AppStore {
    companion object {
        /** The version that the store offers as a flexible update; none when null. */
        var updateVersionCode: Int? = null
        var store: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).also { fake ->
            updateVersionCode?.let { fake.setUpdateAvailable(it, com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE) }
            store = fake
        }

        @JvmStatic
        @Resetter
        fun reset() {
            updateVersionCode = null
            store = null
        }
    }
}
