/*
 * One switcher row: a row type and its app model, null for section headers.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel

data class AtlassianAppUiModel(
	val itemType: ItemType,
	val appModel: AtlassianAppModel?,
)
