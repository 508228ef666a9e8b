/*
 * Holds one switcher entry: the app, its subtext, an optional icon and whether it is installed and
 * enabled, with equality that ignores the icon.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.graphics.drawable.Drawable

data class AtlassianAppModel(
	val atlassianApp: AtlassianApp,
	val subtext: String,
	val appIcon: Drawable?,
	val isInstalled: Boolean,
) {

	// The icon is not part of equality
	override fun equals(other: Any?): Boolean {
		if (other !is AtlassianAppModel) return false
		return atlassianApp == other.atlassianApp && subtext == other.subtext && isInstalled == other.isInstalled
	}

	/**
	 * Hashes the same three fields that equals compares, so equal models hash alike whatever their
	 * icons.
	 */
	override fun hashCode(): Int {
		return (atlassianApp.hashCode() * 31 + subtext.hashCode()) * 31 + isInstalled.hashCode()
	}
}
