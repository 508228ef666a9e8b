/*
 * Tests Consent.request and Consent.handle. The PermissionRequest records "granted" or "declined",
 * and a launcher lambda records which permissions were asked for under which request code.
 * Permissions that are already held are granted without a launch. handle is passed the code the
 * launcher recorded, which is how a result is matched to its pending request.
 */
package com.atlassian.mobilekit.fabric.consent

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val outcomes = mutableListOf<String>()
    /**
     * Each launch adds the permissions it asked for, paired with the request code.
     */
    private val launched = mutableListOf<Pair<List<String>, Int>>()

    private fun request(vararg permissions: String) = Consent.request(
        object : PermissionRequest(activity, arrayOf(*permissions)) {
            override fun onPermissionsGranted() { outcomes += "granted" }
            override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) { outcomes += "declined" }
        },
        { _, asked, code -> launched += asked.toList() to code }
    )

    @Test
    fun heldPermissionsAreGrantedAtOnceWithoutAsking() {
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        request(Manifest.permission.CAMERA)
        assertEquals(listOf("granted"), outcomes)
        assertTrue(launched.isEmpty())
    }

    @Test
    fun onlyMissingPermissionsAreAskedForAndEachResultIsHandledOnce() {
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Only RECORD_AUDIO is asked for, because CAMERA is already held.
        val (asked, code) = launched.single()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked)

        Consent.handle(code, asked.toTypedArray(), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A second result with the same code changes nothing, so only the first result's
        // "declined" is recorded.
        Consent.handle(code, asked.toTypedArray(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("declined"), outcomes)
    }

    @Test
    fun aCancelledRequestFiresNeitherOutcome() {
        request(Manifest.permission.RECORD_AUDIO)
        // Empty permission and result arrays, as Android delivers for a cancelled dialog, fire
        // neither callback. The next request is then still granted normally.
        Consent.handle(launched.single().second, emptyArray(), intArrayOf())
        request(Manifest.permission.RECORD_AUDIO)
        Consent.handle(launched.last().second, launched.last().first.toTypedArray(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted"), outcomes)
    }
}
