/*
 * Checks the analytics report built from a fetched policy response. With no policies it holds only
 * the account id; with several, it merges what they enforce.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class DevicePolicyReportHelperTest {

    @Test
    fun theReportOfAFetchedPolicyNamesWhatItEnforces() {
        // second is the report's attribute map; the first element of the pair is not checked here.
        assertEquals(mapOf("accountId" to "a"), DevicePolicyReportHelper.getReportEvent("a", AtlassianPolicyResponse()).second)

        val response = AtlassianPolicyResponse(
            listOf(
                MAMPolicyInfo("p", MAMPolicy(clipboardRestriction = 1, localAuthTimeout = 60L)),
                MAMPolicyInfo("q", MAMPolicy(screenshotRestricted = true, localAuthTimeout = 30L))
            )
        )
        val report = DevicePolicyReportHelper.getReportEvent("a", response).second

        // Only policy q restricts screenshots, which is enough for the merged report to show it
        // enforced.
        assertEquals(true, report["enforceScreenshotRestriction"])
        // only the blocking clipboard value (2) counts as enforced
        assertEquals(false, report["enforceClipboardRestriction"])
        // The two policies give 60 and 30, and the report keeps the smaller, 30. minOSRestriction
        // is -1 because neither policy sets one.
        assertEquals(30L, report["localAuthTimeout"])
        assertEquals(-1, report["minOSRestriction"])
    }
}
