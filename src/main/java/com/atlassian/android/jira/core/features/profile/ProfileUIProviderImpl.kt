/*
 * Both methods act only through the activity passed in and keep no state of their own, so one
 * instance can serve any activity. navigateToProfileTab adds the profile tab through
 * transactionNow. createProfileActionUIProvider hands the activity and its fragment manager to the
 * injected factory.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.core.view.ActionProvider
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import com.atlassian.jira.feature.profile.ProfileUIProvider
import javax.inject.Inject

/**
 * Opens the profile tab over the activity's screen, as the toolbar's avatar does, and builds that
 * avatar action.
 */
class ProfileUIProviderImpl @Inject constructor(
    private val profileActionProviderFactory: ProfileActionProvider.Factory
) : ProfileUIProvider {

    override fun navigateToProfileTab(activity: FragmentActivity) {
        val isTablet = activity.resources.getBoolean(R.bool.is_tablet)
        val isDualScreen = activity.packageManager.isDualScreenDevice()
        activity.supportFragmentManager.transactionNow {
            // A dual-screen device takes the phone path even when is_tablet is true, because true
            // && !true is false. The tablet path adds the fragment with no container, so its view
            // is not placed in mainContainer.
            if (isTablet && !isDualScreen) {
                add(ProfileTabFragment::class.java, null, PROFILE_TAB_TAG)
            } else {
                add(R.id.mainContainer, ProfileTabFragment::class.java, null, PROFILE_TAB_TAG)
            }
        }
    }

    /**
     * Each call builds a new action provider tied to this activity's fragment manager.
     */
    override fun createProfileActionUIProvider(activity: FragmentActivity): ActionProvider =
        profileActionProviderFactory.create(activity, activity.supportFragmentManager)
}
