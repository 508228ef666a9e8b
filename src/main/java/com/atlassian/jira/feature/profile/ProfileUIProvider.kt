package com.atlassian.jira.feature.profile

import androidx.core.view.ActionProvider
import androidx.fragment.app.FragmentActivity

/**
 * The profile screen as other screens open it: the profile tab, and the avatar action of a toolbar.
 */
interface ProfileUIProvider {

    fun navigateToProfileTab(activity: FragmentActivity)

    fun createProfileActionUIProvider(activity: FragmentActivity): ActionProvider
}
