package com.atlassian.mobilekit.editor.toolbar

/**
 * The type that each [MenuToolbarItemSortOrder] uses
 *
 */
enum class MenuToolbarItemSortType{
    /**
     * One constant per sort order subtype; the comparator checks it to tell two Priority items
     * apart.
     */
    PRIORITY,
    ALPHABETICAL
}
