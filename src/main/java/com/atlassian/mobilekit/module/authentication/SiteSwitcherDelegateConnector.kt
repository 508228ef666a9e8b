package com.atlassian.mobilekit.module.authentication

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

/**
 * The tag must equal the one used when the site switcher fragment is added. Calling this before
 * the fragment exists, or with another tag, does nothing.
 */
object SiteSwitcherDelegateConnector {

    /**
     * Connects a [SiteSwitcherDelegate] to the fragment after the creation.
     * If the shown fragment is not extended from [SiteSwitcherExtended],
     * it does not perform any action.
     */
    @JvmStatic
    fun connectIfRequired(activity: FragmentActivity, delegate: SiteSwitcherDelegate) {
        (activity.supportFragmentManager.findFragmentByTag(
            "MobileKitAuthSiteSwitcherImpl"
        ) as? SiteSwitcherExtended)?.attachDelegate(delegate)
    }
}
