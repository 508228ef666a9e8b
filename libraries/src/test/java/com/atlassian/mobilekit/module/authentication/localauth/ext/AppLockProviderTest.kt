/*
 * Checks that AppLockProvider asks for local authentication on a secure device while its extension
 * provider reports local auth enabled, and stops once the provider reports it disabled. The
 * provider is built on a real local-auth module and a detached lifecycle registry. The lock-down
 * call is expected to start LocalAuthActivity.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.testing.noOp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockProviderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prompt = LocalAuthPromptInfo(title = android.R.string.ok)
    /**
     * Read by the extension provider on each call, so the test can switch local auth off midway.
     */
    private var enabled = true
    /**
     * createUnsafe skips the registry's main-thread checks; the owner's lifecycle getter throws if
     * anything reads it.
     */
    private val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
    })

    @Test
    fun aSecuredDeviceIsLockedWhileLocalAuthIsRequired() {
        val localAuth = LocalAuthModuleApi.createModule(app, LocalAuthProductInfo(0, 0), noOp(), DevicePolicy)
        val lock = AppLockProvider(app, localAuth, object : LocalAuthExtProvider {
            override fun localAuthEnabled() = enabled
            override fun localAuthPromptInfo() = prompt
        }, lifecycle)

        // Marks the keyguard secure before the first check, so the device counts as secured.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
        assertTrue(lock.shouldLocalAuthNow())
        // Lock-down is expected to report success and launch LocalAuthActivity, as the next
        // assertion checks.
        assertTrue(localAuth.authenticateAndLockDown(prompt))
        assertEquals(LocalAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        enabled = false
        // With the flag off, the same provider must no longer ask for authentication.
        assertFalse(lock.shouldLocalAuthNow())
        // Runs work that was posted to the main looper during the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
