package com.atlassian.mobilekit.module.authentication.fragment

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection

/**
 * The screen that hosts [JoinableSitesFragment]: it hears the site picked, the switch to site
 * creation and the cancel.
 */
interface JoinableSiteParentView {

    fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection)

    fun transitionToSiteCreationScreen()

    fun onJoinableSitesCanceled()

    fun trackSiteSelected()
}
