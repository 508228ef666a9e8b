package com.atlassian.android.jira.core.features.mdm

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow

/**
 * A managed device: the configuration that the device's manager sets in the app's restrictions (the account the
 * app must sign in with) is read when the app starts and given to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ManagedDeviceTest {
    private val device = SignedInDevice(email = "dee@example.net", name = "Dee")

    @Test
    fun theAccountTheManagerSetsIsTheOneSignInAsksFor() {
        // the device's manager has set the app's restrictions before the app starts
        val restrictions = Shadow.newInstance(RestrictionsManager::class.java,
            arrayOf(Context::class.java, Class.forName("android.content.IRestrictionsManager")), arrayOf(null, null))
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply {
            putString("atlassian.devicePolicyLoginAccount", "dee@example.net")
        })

        RuntimeEnvironment.getApplication()
        device.waitFor { DevicePolicy.enforceLoginAccount } // the app has started and read them

        val home = device.signIn()

        assertEquals("dee@example.net", device.authorizePage!!.getQueryParameter("login_hint"))
        assertEquals(MainActivity::class.java.name, home.component?.className)
    }
}
