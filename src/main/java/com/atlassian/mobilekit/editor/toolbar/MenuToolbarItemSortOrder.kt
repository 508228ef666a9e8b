package com.atlassian.mobilekit.editor.toolbar

/**
 * An interface to define the order that we should sort the menu toolbar items.
 * See [MenuToolbarItemComparator] for sorter functionality.
 *
 * These are defined by the providers
 */
sealed interface MenuToolbarItemSortOrder{

    /**
     * The sort type of these items
     *
     * Plugin provider can define which items appear at the top of the more menu
     */
    val type: MenuToolbarItemSortType

    /**
     * Defines an alphabetical sort order
     *
     * This is the default
     */
    object Alphabetical : MenuToolbarItemSortOrder {
        /**
         * A single object, so == matches any two alphabetical items.
         */
        override val type: MenuToolbarItemSortType = MenuToolbarItemSortType.ALPHABETICAL
    }

    /**
     * Defines a priority sort order
     *
     * To implement this you just ensure your item has a lower value than all the others
     *
     * For example actions that we always want at the top of the list
     */
    class Priority(val value: Int) : MenuToolbarItemSortOrder {
        /**
         * Different Priority instances share this type, which lets the comparator detect two
         * priority items.
         */
        override val type: MenuToolbarItemSortType = MenuToolbarItemSortType.PRIORITY

        /**
         * Value equality makes the comparator's first branch treat equal priorities as the same
         * order. Different values fall through to the numeric comparison.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Priority) {
                this.type == other.type
                        && value == other.value
            } else {
                false
            }
        }

        /**
         * Built from the same fields as equals, keeping equal instances' hashes equal.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }
    }
}
