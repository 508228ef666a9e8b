/*
 * Defines the tab-level presenter the projects fragment works with, exposing its MVP view, layout
 * resource and view lifecycle hooks, plus a factory that picks an implementation from the device.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig

/**
 * Provides Projects Tab behavior based on provided Fragment
 * Determines based on the configuration to provide regular phone presenter or DualScreen presenter
 */
interface ProjectsTabPresenter {
    val mvpView: ProjectsPresenter.ProjectMvpView
    val layoutResource: Int

    fun showProjects(projectsState: UserProjectsState)
    fun onViewCreated(view: View)
    fun onDestroyView()
    fun onCreateView(rootView: View, savedInstanceState: Bundle?)

    companion object {
        fun newInstance(fragment: ProjectsFragment, jsdRebrandConfig: JsdRebrandConfig): ProjectsTabPresenter {
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            val isDualScreen = fragment.requireContext().packageManager.isDualScreenDevice()
            val isPortraitMode = fragment.requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            // The dual-screen presenter is chosen only when the device is a tablet, reports dual
            // screens and is not in portrait; for example, a dual-screen tablet held in portrait
            // gets the phone presenter. Orientation is read once at creation.
            return if (isTablet && isDualScreen && !isPortraitMode) {
                DualScreenProjectTabPresenter(jsdRebrandConfig, fragment)
            } else {
                PhoneProjectTabPresenter(jsdRebrandConfig, fragment)
            }
        }
    }
}
