/*
 * A parcelable site switcher result that carries the chosen workspaces and the selected account
 * id.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteSelected(val authSiteSelection: AuthSiteSelection) : SiteSwitcherResult(), Parcelable
