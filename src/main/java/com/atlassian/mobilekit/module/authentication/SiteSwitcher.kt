package com.atlassian.mobilekit.module.authentication

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The site switcher the app shows to pick a site of a signed-in account.
 */
interface SiteSwitcher {
    fun show(activity: FragmentActivity)

    fun show(fragmentManager: FragmentManager)
}
