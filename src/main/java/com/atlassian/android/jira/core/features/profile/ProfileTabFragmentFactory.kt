/*
 * Builds the profile tab's fragments by class name so each one receives the owning
 * ProfileTabFragment through its constructor. A FragmentManager only uses this factory once its
 * fragmentFactory is set to it, and it then calls instantiate both for new fragments and when
 * restoring saved ones, so every listed fragment is tied to the same ProfileTabFragment.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.about.AboutFragment
import com.atlassian.android.jira.core.features.about.AttributionFragment
import com.atlassian.android.jira.core.features.invite.InviteFragment
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment
import com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment
import com.atlassian.android.jira.core.features.settings.theme.ThemeFragment

internal class ProfileTabFragmentFactory(
  private val profileTabFragment: ProfileTabFragment
) : FragmentFactory() {

  /**
   * The match is on the fully qualified class name. Any name not listed goes to the default
   * FragmentFactory, which needs a public no-argument constructor, so a new fragment that takes
   * constructor parameters must get its own branch here.
   */
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    return when (className) {
      // ProfileFragment is the only one that also takes the tab fragment's
      // unseenNotificationViewModel.
      ProfileFragment::class.java.name -> ProfileFragment(profileTabFragment, profileTabFragment.unseenNotificationViewModel)
      SettingsFragment::class.java.name -> SettingsFragment(profileTabFragment)
      AboutFragment::class.java.name -> AboutFragment(profileTabFragment)
      AttributionFragment::class.java.name -> AttributionFragment(profileTabFragment)
      ThemeFragment::class.java.name -> ThemeFragment(profileTabFragment)
      LanguageSettingsFragment::class.java.name -> LanguageSettingsFragment(profileTabFragment)
      NotificationSettingsFragment::class.java.name -> NotificationSettingsFragment(profileTabFragment)
      DoNotDisturbFragment::class.java.name -> DoNotDisturbFragment(profileTabFragment)
      InviteFragment::class.java.name -> InviteFragment(profileTabFragment)
      else -> super.instantiate(classLoader, className)
    }
  }
}
