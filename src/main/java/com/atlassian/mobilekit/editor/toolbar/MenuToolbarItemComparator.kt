package com.atlassian.mobilekit.editor.toolbar

import android.content.Context

/**
 * Compares the items for sorting based on the [MenuToolbarItemSortOrder] type
 */
internal class MenuToolbarItemComparator(private val context: Context) : Comparator<MenuToolbarItem>{
    /**
     * The ordering is
     * 1. PriorityItems (1,2,3.....n)
     * 2. Alphabetical items
     */
    override fun compare(o1: MenuToolbarItem, o2: MenuToolbarItem): Int {
        // The result puts Priority(1) and Priority(2) first, then alphabetical items by label. Two
        // Priority items with equal value compare as 0, so a stable sort keeps their input order.
        return when{
            //if the sort options are the same
            o1.sortOrder == o2.sortOrder ->
                //we should sort the items alphabetically
                if(o1.sortOrder == MenuToolbarItemSortOrder.Alphabetical){
                    // Compares the resolved labels, so the order follows the current locale's
                    // strings and is case-sensitive.
                    context.getString(o1.name).compareTo(context.getString(o2.name))
                }
                else{
                    //if their both priority sort then do nothing, they are equal
                    0
                }

            //if they are both priority sorts
            o1.sortOrder.type == o2.sortOrder.type && o1.sortOrder is MenuToolbarItemSortOrder.Priority ->{
                o1.sortOrder.value.compareTo((o2.sortOrder as MenuToolbarItemSortOrder.Priority).value)
            }

            //these are different sort orders now
            //if o1 is alphabetical, it goes after the priority item
            o1.sortOrder == MenuToolbarItemSortOrder.Alphabetical -> 1

            //default we want priority first
            else -> -1
        }
    }
}
