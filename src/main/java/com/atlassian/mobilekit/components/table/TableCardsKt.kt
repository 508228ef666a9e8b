/*
 * Holds one composable lambda that draws the menu drawable as an icon, described by the editor's
 * show-headers string.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.editor.R.string
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * The lambda is a val of an object, so one instance is created and then reused by every caller.
 */
object ComposableSingletonsTableCardsKt {
	// Menu icon tinted in the theme's info blue
	internal val `lambda-1`: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ak_menu),
			contentDescription = stringResource(id = string.editor_table_toolbar_show_headers_description),
			tint = AtlasTheme.colors.icon.infoBlue,
		)
	}

}
