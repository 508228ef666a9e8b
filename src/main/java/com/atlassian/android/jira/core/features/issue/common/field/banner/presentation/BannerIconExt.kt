/*
 * Maps each BannerIcon to what the banner draws: Info gives the rounded Material info icon and a
 * localized content description, and None gives null for both. Only the description getter is
 * composable, because it reads a string resource.
 */
package com.atlassian.android.jira.core.features.issue.common.field.banner.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerIcon

val BannerIcon.imageVector: ImageVector?
    get() = when (this) {
        BannerIcon.Info -> Icons.Rounded.Info
        BannerIcon.None -> null
    }

val BannerIcon.contentDescription: String?
    @Composable get() = when (this) {
        BannerIcon.Info -> stringResource(R.string.banner_icon_info_content_description)
        BannerIcon.None -> null
    }
