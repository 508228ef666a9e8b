package com.atlassian.android.jira.core.features.mdm

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A managed device: the configuration that the device's manager sets in the app's restrictions (the account the
 * app must sign in with) is read and given to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ManagedDeviceTest {
    private val device = SignedInDevice(email = "dee@example.net", name = "Dee")

    @Test
    fun theAccountTheManagerSetsIsTheOneSignInAsksFor() {
        val app = RuntimeEnvironment.getApplication()
        val restrictions = app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply {
            putString("atlassian.devicePolicyLoginAccount", "dee@example.net")
        })
        app.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))

        val home = device.signIn()

        assertEquals("dee@example.net", device.authorizePage!!.getQueryParameter("login_hint"))
        assertEquals(MainActivity::class.java.name, home.component?.className)
    }
}
