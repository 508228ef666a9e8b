/*
 * Checks that LocalAuthSettings counts the user as authenticated only while the time since the
 * last success is within the timeout, and that an enforced device policy timeout takes over from
 * the app's own timeout. A proxy policy returns the two mutable fields by method name, so the test
 * changes the policy between checks.
 */
package com.atlassian.mobilekit.module.authentication.localauth.storage

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalAuthSettingsTest {

    private var enforced = false
    private var policyTimeout = 0L
    /**
     * Calls other than the two named methods get null.
     */
    private val policy = Proxy.newProxyInstance(DevicePolicyApi::class.java.classLoader, arrayOf(DevicePolicyApi::class.java)) { _, method, _ ->
        when (method.name) {
            "getEnforceLocalAuth" -> enforced
            "getLocalAuthTimeout" -> policyTimeout
            else -> null
        }
    } as DevicePolicyApi
    private val settings = LocalAuthSettings(RuntimeEnvironment.getApplication(), policy, DispatcherProvider())

    @Test
    fun theUnlockHoldsOnlyForTheTimeoutThePolicyEnforces() {
        // Fresh settings with no recorded success report not authenticated.
        assertFalse(settings.isAuthenticated())

        settings.setTimeoutDuration(60_000L)
        settings.setLastSuccessTime(System.currentTimeMillis() - 10_000L)
        // 10 s have passed against a 60 s timeout, so the unlock still holds.
        assertTrue(settings.isAuthenticated())

        enforced = true
        policyTimeout = 5_000L
        // The enforced 5 s policy timeout is shorter than the 10 s elapsed, so the unlock has
        // lapsed even though the app's 60 s timeout has not.
        assertFalse(settings.isAuthenticated())
    }
}
