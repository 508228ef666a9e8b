/*
 * Status states, each mapped to a top-right avatar badge drawable.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

enum class AvatarStatus {
    APPROVED,
    DECLINED,
    LOCKED,
}
