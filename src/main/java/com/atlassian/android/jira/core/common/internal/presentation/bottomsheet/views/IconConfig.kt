/*
 * Describes a row icon: either a URL with an optional fallback drawable and an icon type, or no
 * icon at all.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import androidx.annotation.DrawableRes

sealed class IconConfig {
    data class Icon(
        val url: String?,
        @DrawableRes val defaultResource: Int? = null,
        val iconType: IconType = IconType.Container
    ) : IconConfig()

    object NoIcon : IconConfig()
}
