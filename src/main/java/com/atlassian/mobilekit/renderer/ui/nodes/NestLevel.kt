/*
 * Three nest levels; next cycles through them, so TERTIARY returns PRIMARY.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

enum class NestLevel {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    fun next(): NestLevel {
        return values()[(ordinal + 1) % values().size]
    }
}
