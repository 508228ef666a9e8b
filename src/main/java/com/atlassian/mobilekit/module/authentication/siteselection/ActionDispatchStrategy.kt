package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Finds, from the switcher's fragment, the delegate that its result goes to; it travels in the
 * fragment's arguments.
 */
interface ActionDispatchStrategy : Parcelable {
    fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate
}
