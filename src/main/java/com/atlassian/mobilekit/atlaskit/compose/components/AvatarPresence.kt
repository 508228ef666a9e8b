/*
 * Presence states, each mapped to a bottom-right avatar badge drawable.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

enum class AvatarPresence {
    BUSY,
    FOCUS,
    OFFLINE,
    ONLINE,
}
