package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the workspace switcher ended with: a selected site, a cancel, or a request to add sites.
 */
abstract class SiteSwitcherResult : Parcelable

@Parcelize
object Cancelled : SiteSwitcherResult()

@Parcelize
object AddSites : SiteSwitcherResult()
