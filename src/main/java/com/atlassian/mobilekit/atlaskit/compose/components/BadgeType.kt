/*
 * Lists the badge styles, and each one selects a single color pair in getBadgeColors.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

public enum class BadgeType {
    Default,
    Primary,
    PrimaryInverted,
    Important,
    Added,
    Removed,
}
