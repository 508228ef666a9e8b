/*
 * The two list kinds, bullet or ordered, that ListStyle carries.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

enum class ListType {
    BULLET,
    ORDERED
}
