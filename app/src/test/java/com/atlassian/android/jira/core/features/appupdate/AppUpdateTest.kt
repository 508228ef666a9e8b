/*
 * Runs the main screen with AppStore shadowing the update manager factory, so the app's update
 * check gets the store library's testing manager. instrumentedPackages lets Robolectric instrument
 * that library's package, which the shadow needs in order to apply. The test offers a version
 * before the activity is built, waits for the update text, taps its action, and checks that the
 * testing manager shows its confirmation dialog.
 */
package com.atlassian.android.jira.core.features.appupdate

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The update prompt: when the store offers a newer version, the main screen says so, and the user's tap starts
 * the store's update.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [AppStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class AppUpdateTest {
    private val device = SignedInDevice()

    @Test
    fun aNewerVersionInTheStoreIsOfferedAndTheTapStartsTheUpdate() {
        // Int.MAX_VALUE is above any installed version code, so the offer always counts as newer.
        // It must be set before buildActivity, because create reads it when the app asks.
        AppStore.updateVersionCode = Int.MAX_VALUE
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()

        device.waitFor { main.viewWithText(main.getString(R.string.app_update_available)) }
        main.tapText(main.getString(R.string.app_update_available_action))

        // store is set only inside create, so this !! fails if the app never asked for an update
        // manager.
        assertTrue(AppStore.store!!.isConfirmationDialogVisible)
    }
}
