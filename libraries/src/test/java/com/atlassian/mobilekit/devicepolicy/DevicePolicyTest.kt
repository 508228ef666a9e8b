/*
 * Checks that the DevicePolicy facade reads its restrictions from whatever DevicePolicyData has
 * stored. Each test writes a policy or config through DevicePolicyData and then reads the matching
 * DevicePolicy property. The save helper wraps one MAMPolicy in a response with a single entry
 * under the key "account". It stamps that entry with a save time pushed back by a given age, so
 * tests can vary the org association and how old the policy is. Both DevicePolicyData and
 * PolicyData are shared singletons, so each test depends on the order of its own writes.
 */
package com.atlassian.mobilekit.devicepolicy

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.testing.PolicyData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicePolicyTest {

    @Before
    fun setUp() {
        PolicyData.initialize()
    }

    @Test
    fun complianceRestrictionsFollowTheStoredPolicyWhileMamIsOn() {
        // screenshotRestricted is left at its default here, and the facade reports false for it.
        save(MAMPolicy(deviceEncryptionRequired = true, minOSVersion = 30))

        assertTrue(DevicePolicy.enforceDeviceEncryptionRestriction)
        assertEquals(30, DevicePolicy.minOSRestriction)
        assertFalse(DevicePolicy.enforceScreenshotRestriction)

        // Turning MAM off makes the facade stop enforcing the saved policy: encryption reads false
        // and minOS reads null, though nothing was saved again.
        DevicePolicyData.setMAMEnabled(false)
        assertFalse(DevicePolicy.enforceDeviceEncryptionRestriction)
        assertEquals(null, DevicePolicy.minOSRestriction)
    }

    @Test
    fun withTheOrgGateOnOnlyTheCurrentOrgsPoliciesCount() {
        // With the gate on, a policy counts only when its association names the org of the current
        // user context, which is org-1 here.
        PolicyData.orgGateOn = true
        PolicyData.userContext.value = OrgContext("local", "remote", "org-1")

        // This policy is associated with org-2 only, so screenshots stay unrestricted.
        save(MAMPolicy(screenshotRestricted = true), association = listOf("ari:org/org-2"))
        assertFalse(DevicePolicy.enforceScreenshotRestriction)

        // The second save writes a config whose only entry is associated with org-1, and the
        // restriction now applies.
        save(MAMPolicy(screenshotRestricted = true), association = listOf("ari:org/org-1"))
        assertTrue(DevicePolicy.enforceScreenshotRestriction)
    }

    @Test
    fun aPolicyOlderThanTwoDaysIsStale() {
        // The boundary lies between these two ages: at 47 hours the policy is not stale, and at 49
        // hours it is, which brackets two days (48 hours).
        save(MAMPolicy(appPasscodeRequired = true), age = TimeUnit.HOURS.toMillis(47))
        assertFalse(DevicePolicy.hasStalePolicy)

        save(MAMPolicy(appPasscodeRequired = true), age = TimeUnit.HOURS.toMillis(49))
        assertTrue(DevicePolicy.hasStalePolicy)
    }

    @Test
    fun theLoginAccountThatDeviceManagementSetsIsEnforced() {
        // The login account comes from the app restrictions config rather than from the MAM
        // policies, and a null account clears the enforcement.
        DevicePolicyData.saveAppRestrictionsConfigData(DevicePolicyConfig("someone@example.com"))
        assertEquals("someone@example.com", DevicePolicy.enforceLoginAccount)

        DevicePolicyData.saveAppRestrictionsConfigData(DevicePolicyConfig(null))
        assertEquals(null, DevicePolicy.enforceLoginAccount)
    }

    /**
     * The policy gets the id "p" and is saved for the PROD environment with a timestamp of now
     * minus age. runBlocking lets a plain test method make the save and wait for it.
     */
    private fun save(policy: MAMPolicy, association: List<String> = emptyList(), age: Long = 0L) = runBlocking {
        val response = AtlassianPolicyResponse(listOf(MAMPolicyInfo("p", policy, policyAssociation = association)))
        val entry = AtlassianPolicyEntry(response, DevicePolicyEnvironment.PROD, System.currentTimeMillis() - age)
        DevicePolicyData.saveAtlassianPoliciesData(AtlassianPolicyConfig(mapOf("account" to entry)))
    }
}
