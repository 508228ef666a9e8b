/*
 * Defines the view hooks a settings tab fragment hands off to a presenter, and chooses the
 * presenter variant from the device's tablet and dual-screen traits.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

interface SettingsTabPresenter {
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
    val toolbar: Toolbar?

    companion object {
        // Both non-phone branches require the tablet resource flag. A dual-screen device whose
        // resources do not set is_tablet therefore still gets the phone presenter.
        fun newInstance(fragment: SettingsTabFragment): SettingsTabPresenter {
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            val isDualScreenDevice = fragment.requireContext().packageManager.isDualScreenDevice()
            return when {
                isTablet && isDualScreenDevice -> DualScreenSettingsTabPresenter(fragment)
                isTablet && !isDualScreenDevice -> TabletSettingsTabPresenter(fragment)
                else -> PhoneSettingsTabPresenter()
            }
        }
    }
}
