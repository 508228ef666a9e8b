package com.atlassian.android.jira.core.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

internal interface ProfileTabPresenter {
  fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View

  fun onViewCreated(view: View, savedInstanceState: Bundle?)

  companion object {
    // Used to handle the visual layout of ProfileTabFragment in different screen/configurations
    // Dual-screen layout only when the device is both a tablet and a dual-screen device
    // Phone DEFAULT
    fun newInstance(fragment: ProfileTabFragment): ProfileTabPresenter {
      // Both checks must hold: a tablet that is not dual-screen still gets the phone layout.
      val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
      val isDualScreenDevice = fragment.requireContext().packageManager.isDualScreenDevice()

      return when {
        isTablet && isDualScreenDevice -> DualScreenProfileTabPresenter()
        else -> PhoneProfileTabPresenter()
      }
    }
  }
}
