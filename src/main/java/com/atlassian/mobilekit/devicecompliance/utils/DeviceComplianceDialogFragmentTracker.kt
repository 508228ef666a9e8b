/*
 * Fragment lifecycle callback that sets the secure flags on the dialog window of a DialogFragment
 * each time it resumes, but only while the screenshot restriction is enforced. Dialogs draw in
 * their own windows, so the flag set on the activity does not cover them. Flags are never cleared
 * here.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class DeviceComplianceDialogFragmentTracker(private val devicePolicyApi: DevicePolicyApi) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        secureDialogFragment(fragment)
    }

    private fun secureDialogFragment(fragment: Fragment?) {
        if (fragment is DialogFragment && devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.setSecureFlags(fragment.dialog)
        }
    }
}
