/*
 * Fragment lifecycle callbacks that put the secure flag on dialog fragments' windows while the
 * policy enforces the screenshot restriction. The checker registers it on each FragmentActivity's
 * support fragment manager, and it rechecks the policy on every callback.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

open class DeviceComplianceDialogFragmentTracker(
    private val devicePolicyApi: DevicePolicyApi
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState)
        secureDialogFragment(f)
    }

    /**
     * Applying the flag again on resume covers dialogs that are resumed later and picks up a
     * policy that turned on after creation.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        secureDialogFragment(f)
    }

    private fun secureDialogFragment(fragment: Fragment) {
        // Plain fragments are skipped because only DialogFragment has its own dialog window to
        // secure.
        if (fragment is DialogFragment && devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(fragment.dialog)
        }
    }
}
