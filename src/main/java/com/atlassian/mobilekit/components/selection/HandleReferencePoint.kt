/*
 * Chooses which top point of a handle popup sits on the anchor position.
 */
package com.atlassian.mobilekit.components.selection

internal enum class HandleReferencePoint {
    TopLeft,
    TopRight,
    TopMiddle
}
